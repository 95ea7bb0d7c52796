/*
 * Plays the builtin and file-based notification sounds through one SoundPool and tells registered
 * listeners when a stream ends. The constructor loads every builtin sound and stores each pool id
 * and duration on the translator's resource attributes; file sounds are loaded on their first play
 * instead. Each play schedules one CompletionNotifier on a Handler, delayed by the clip's
 * duration, and replaces any earlier one. stop runs the pending notifier at once, so listeners
 * hear about the newest stream whether it ends or is stopped.
 */
package com.dalraren.tfp.common.player;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;

import com.dalraren.tfp.wrappers.audio.AndroidResourceTranslator;
import com.dalraren.tfp.wrappers.audio.ResourceTranslator;
import com.dalraren.tfp.wrappers.context.AndroidContext;
import com.dalraren.tfp.wrappers.context.Context;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VnomicsAndroidSoundPlayer extends VnomicsSoundPlayer {

	private static final Logger log = LoggerFactory.getLogger(VnomicsAndroidSoundPlayer.class);
	

	private final AndroidResourceTranslator rt =
			(AndroidResourceTranslator) ResourceTranslator.getInstance();
	/**
	 * Built once in the constructor on the notification stream type, with at most
	 * MAX_SOUND_STREAMS streams playing at once.
	 */
	private final SoundPool soundPool;
	/**
	 * Only the most recent play keeps a notifier; this field and handler are set together and
	 * cleared together under this object's lock.
	 */
	private CompletionNotifier completionNotifier;
	private Handler handler;

	private static final int MAX_SOUND_STREAMS = 5;
	private static final int LOAD_PRIORITY = 1;
	/**
	 * A loop mode of 0 plays the clip once, and a rate of 1 is normal speed.
	 */
	private static final int PLAYBACK_LOOP_MODE = 0;
	private static final int PLAYBACK_PRIORITY = 0;
	private static final int PLAYBACK_RATE = 1;

	public VnomicsAndroidSoundPlayer(Context context) {

		SoundPool.Builder spb = new SoundPool.Builder();
		spb.setMaxStreams(MAX_SOUND_STREAMS);
		AudioAttributes.Builder aab = new AudioAttributes.Builder();
		aab.setLegacyStreamType(AudioManager.STREAM_NOTIFICATION);
		AudioAttributes attrs = aab.build();
		spb.setAudioAttributes(attrs);
		soundPool = spb.build();

		loadSounds(context);
	}

	@Override
	public synchronized void loadSounds(Context context) {

		for (ResourceTranslator.BuiltinSounds sound : ResourceTranslator.BuiltinSounds.values()) {

			// The attributes object belongs to the translator, so the ids set below are what
			// play() later reads for this sound.
			AndroidResourceTranslator.AndroidSoundResourceAttributes rsc = (AndroidResourceTranslator.AndroidSoundResourceAttributes)rt.getResourceAttributes(sound);

			int resId = rsc.getResourceId();
			int soundPoolId = soundPool.load(((AndroidContext)context).getWrapped(), resId, LOAD_PRIORITY);
			
			// Duration in milliseconds, later used as the delay before the completion callback.
			int duration = getDuration(context, resId);

			rsc.setSoundPoolId(soundPoolId);
			rsc.setDuration(duration);

			log.trace("soundpool[NOTIFICATION]: loaded {} --> resourceid: {}, soundpoolid: {}, duration: {}",
					sound, resId, soundPoolId, duration);
		}
	}

	@Override
	public synchronized int play(ResourceTranslator.Sound sound, float relativeVolume) {

		AndroidResourceTranslator.CommonAndroidSoundAttributes rsc = (AndroidResourceTranslator.CommonAndroidSoundAttributes)rt.getResourceAttributes(sound);

		// Sounds read from a file are loaded lazily, the first time they are played.
		if(rsc instanceof AndroidResourceTranslator.AndroidSoundFileResourceAttributes){
			AndroidResourceTranslator.AndroidSoundFileResourceAttributes fsc = (AndroidResourceTranslator.AndroidSoundFileResourceAttributes)rsc;
			if(!fsc.isInitialized())
				initializeAndroidSoundFileResourceAttributes(fsc);
		}

		int soundPoolId = rsc.getSoundPoolId();
		int duration = rsc.getDuration();

		// SoundPool returns 0 when the stream cannot start; that id is still given to the notifier
		// and returned.
		int streamId = soundPool.play(soundPoolId, relativeVolume,
				relativeVolume, PLAYBACK_PRIORITY,
				PLAYBACK_LOOP_MODE, PLAYBACK_RATE);

		addCompletionNotifier(streamId, duration);
		log.debug("soundpool[NOTIFICATION]: play({}, {}), streamId = {}, duration = {}", sound, relativeVolume, streamId, duration);

		return streamId;
	}

	private void initializeAndroidSoundFileResourceAttributes(AndroidResourceTranslator.AndroidSoundFileResourceAttributes fsc) {

		int soundPoolId = soundPool.load(fsc.getFile().getAbsolutePath(), LOAD_PRIORITY);
		int duration;
		try {
			duration = getDurationMs(fsc.getFile());
		} catch (IOException | NumberFormatException e) {
			log.error("Error loading duration of a sound clip from a file", e);
			// -1 marks an unknown duration and is still used as the notifier delay.
			duration = -1;
		}
		fsc.initialize(soundPoolId, duration);
	}
	private synchronized void addCompletionNotifier(int streamId, int duration) {
		// Cancels the previous clip's callback, so after a new play only the newest stream gets a
		// completion notice.
		removeCompletionNotifier();
		completionNotifier = new CompletionNotifier(streamId);
		// A new Handler binds to the Looper of the calling thread, so the callback runs on
		// whichever thread called play().
		handler = new Handler();
		handler.postDelayed(completionNotifier, duration);
	}

	private synchronized void removeCompletionNotifier() {
		if (handler != null) {
			handler.removeCallbacks(completionNotifier);
			completionNotifier = null;
			handler = null;
		}
	}

	private synchronized void activateCompletionNotifier() {
		// Read before removeCompletionNotifier clears the field, then run directly so listeners
		// are told now rather than after the delay.
		final CompletionNotifier tmpCompletionNotifier = completionNotifier;
		removeCompletionNotifier();
		if (tmpCompletionNotifier != null) {
			tmpCompletionNotifier.run();
		}
	}

	@Override
	public synchronized void stop(int streamId) {

		log.trace("soundpool[NOTIFICATION]: stop({})", streamId);
		soundPool.stop(streamId);
		// Fires the pending notifier even if it holds a different stream id than the one stopped.
		activateCompletionNotifier();
	}

	@Override
	public synchronized void release() {

		removeCompletionNotifier();
		soundPool.release();
	}

	@Override
	protected void finalize() throws Throwable {
		release();
		super.finalize();
	}

	private int getDuration(Context context, final int resId) {
		MediaPlayer mp = MediaPlayer.create(((AndroidContext)context).getWrapped(), resId);
		int duration = mp.getDuration();
		mp.release();
		return duration;
	}

	private int getDurationMs(File file) throws IOException {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(file.getAbsolutePath());
			// The metadata duration is a decimal string in milliseconds; a missing or non-numeric
			// value raises NumberFormatException, which the caller catches.
			return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		} finally {
			retriever.release();
		}
	}

	/**
	 * Notifies the listeners that playback of a stream has completed.
	 */
	private final class CompletionNotifier implements Runnable {
		private final int streamId;

		public CompletionNotifier(int streamId) {
			super();
			this.streamId = streamId;
		}

		@Override
		public void run() {
			synchronized (VnomicsAndroidSoundPlayer.this) {
				// A notifier that has already been replaced leaves the newer notifier's fields
				// untouched.
				if (completionNotifier == this) {
					completionNotifier = null;
					handler = null;
				}
			}
			// Every registered listener gets this stream id, including 0 when the play failed.
			for (final VnomicsSoundPlayerListener listener : listeners) {
				listener.onPlaybackCompletion(streamId);
			}
		}
	}
}
