/*
 * Plays one configured tone with the notification stream at its maximum level and puts the user's
 * volume back when the tone ends. playTone saves the user's level, raises the stream and plays the
 * sound scaled by the driver's DEFAULT_VOLUME percentage. The stream id it keeps is cleared when
 * the player reports completion or when stopPlayingTone runs. A DEFAULT_VOLUME of 0 turns toning
 * off, but a tone already playing can still be stopped and its volume restored. stopManager
 * removes both listener registrations.
 */
package com.dalraren.tfp.common.player;

import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.configuration.DriverConfigurationListener;
import com.dalraren.tfp.common.configuration.DriverInfo;
import com.dalraren.tfp.wrappers.audio.AudioManager;
import com.dalraren.tfp.wrappers.audio.ResourceTranslator;

import java.io.File;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VnomicsSoundPlayerManager implements DriverConfigurationListener, VnomicsSoundPlayerListener {
	private static final Logger log = LoggerFactory.getLogger(VnomicsSoundPlayerManager.class);
	public static final int VOLUME_MUTE_VALUE = 0;

	private final AudioManager audioManager;
	private final VnomicsSoundPlayer soundPlayer;
	private ResourceTranslator.Sound soundId;
	private final int maxStreamVolume;
	private Integer defaultVolume;
	private float relativeVolume = 1.0f;
	private int userVolume;
	/**
	 * 0 means no tone is in progress; a nonzero id also keeps stop and restore working after
	 * toning is disabled.
	 */
	private int streamId;
	private final ConfigurationManager configManager;

	VnomicsSoundPlayerManager(AudioManager audioManager, VnomicsSoundPlayer soundPlayer, ResourceTranslator.Sound soundId, ConfigurationManager configManager) {
		if (audioManager == null) {
			throw new IllegalArgumentException("Audio Manager cannot be null");
		}
		if (soundPlayer == null) {
			throw new IllegalArgumentException("Sound Player cannot be null");
		}
		if (soundId == null) {
			throw new IllegalArgumentException("Sound cannot be null");
		}
		if (configManager == null) {
			throw new IllegalArgumentException("Configuration Manager cannot be null");
		}

		this.audioManager = audioManager;
		this.soundPlayer = soundPlayer;
		this.soundId = soundId;
		this.configManager = configManager;

		configManager.addConfigurationListener(this);
		// Runs now so defaultVolume and relativeVolume match the current driver before any tone
		// plays.
		onDriverUpdate(configManager.getDriverInfo());

		soundPlayer.addListener(this);

		maxStreamVolume = audioManager.getStreamMaxVolume(audioManager.getStreamTypeNotification());
	}

	public synchronized void playTone() {
		if (isToningEnabled()) {
			// The user's volume is saved so it can be restored after the tone, unless a tone is
			// already in progress and the stream is already raised.
			if (streamId == 0)
				this.userVolume = audioManager.getStreamVolume(audioManager.getStreamTypeNotification());
			log.trace("soundpool[NOTIFICATION]: playTone(), stream = {}, defVol = {}, userVol = {}, maxStreamVol = {}, relVol = {}",
					streamId, defaultVolume, userVolume, maxStreamVolume, relativeVolume);
			// The loudness comes from relativeVolume rather than the stream level; for example,
			// DEFAULT_VOLUME 40 plays at 0.4 of a stream at its maximum.
			changeToToningVolume();

			// A repeat call replaces streamId, so only the newest tone's completion restores the
			// volume.
			streamId = soundPlayer.play(soundId, relativeVolume);
			log.info("Toned {} at volume {}", soundId, defaultVolume);
		} else
			log.info("Play skipped (toning volume is zero)");
	}


	public synchronized void stopPlayingTone() {
		// The streamId check lets a tone started before toning was disabled still be stopped and
		// its volume restored.
		if (isToningEnabled() || streamId != 0) {
			if (streamId != 0) {

				log.trace("soundpool[NOTIFICATION]: stopPlayingTone(), stream = {}", streamId);
				// With the Android player this runs the pending completion notifier on this
				// thread, which can re-enter onPlaybackCompletion and restore the volume and zero
				// streamId before the next lines.
				soundPlayer.stop(streamId);
				changeToUserVolume();
				streamId = 0;

			}
		} else
			log.debug("default volume set to 0, not stopping tone...");
	}

	/**
	 * Stops any playing tone and unregisters this manager's listeners.
	 */
	public void stopManager(){
		stopPlayingTone();
		log.info("Removing listener: {}", this.getClass().getSimpleName());
		configManager.removeConfigurationListener(this);
		soundPlayer.removeListener(this);
	}

	@Override
	public void onDriverUpdate(DriverInfo driverInfo) {

		// Cleared first so a missing or unparsable value leaves null, which means full relative
		// volume and toning on.
		defaultVolume = null;

		try {
			defaultVolume = Optional.ofNullable(driverInfo)
					.map(DriverInfo::getDriverParameters)
					.map(parms -> parms.get("DEFAULT_VOLUME"))
					.map(Integer::parseInt)
					.orElse(null);

			log.debug("Default volume: {}", defaultVolume);
		}catch(NumberFormatException nfe){
			log.error("Number format error in parameter: " +
					"DEFAULT_VOLUME" + ": '" +
					((driverInfo != null && driverInfo.getDriverParameters() != null)
					? driverInfo.getDriverParameters().get("DEFAULT_VOLUME")
					: "null") +
					"'");

		}
		// For example, "40" gives 40/100 = 0.4f and null gives 1.0f; "0" gives 0.0f, but
		// isToningEnabled then blocks playing.
		relativeVolume = defaultVolume == null ? 1.0f : (float)defaultVolume/100.0f;
		log.trace("setting relative volume to {}", relativeVolume);
	}

	@Override
	public synchronized void onPlaybackCompletion(int completedStreamId) {
		if (isToningEnabled() || streamId != 0) {
			// Completions of other streams are ignored, so they cannot restore the volume while
			// the current tone plays.
			if (completedStreamId == streamId) {
				log.debug("soundpool[NOTIFICATION]: onPlaybackCompletion({}), this.streamId = {} (defVol: {}, relVol: {}, userVol: {})",
						completedStreamId, streamId, defaultVolume, relativeVolume, userVolume);
				changeToUserVolume();
				streamId = 0;
			}
		} else
			log.debug("default volume set to 0, not restoring volume...");
	}

	private synchronized void changeToToningVolume() {
		if (isToningEnabled()) {
			try {
				log.debug("soundpool[NOTIFICATION]: changeToToningVolume({})", maxStreamVolume);
				// Failures are only logged; playTone still plays the tone.
				audioManager.setStreamVolume(audioManager.getStreamTypeNotification(), maxStreamVolume, audioManager.getFlagRemoveSoundAndVibrate());
			} catch (Exception ex) {
				log.info("soundpool[NOTIFICATION]: changeToToningVolume: {}: exception: {}", maxStreamVolume, ex.getLocalizedMessage());
			}
		} else
			log.debug("Not setting toning volume...");
	}

	private synchronized void changeToUserVolume() {
		if (isToningEnabled() || streamId != 0) {
			try {
				log.debug("soundpool[NOTIFICATION]: changeToUserVolume({}), streamId = {}", userVolume, streamId);
				audioManager.setStreamVolume(audioManager.getStreamTypeNotification(), userVolume, audioManager.getFlagRemoveSoundAndVibrate());
			} catch (Exception ex) {
				log.info("soundpool[NOTIFICATION]: changeToUserVolume: {}: exception: {}", userVolume, ex.getLocalizedMessage());
			}
		} else
			log.debug("default volume set to 0, not setting user volume...");
	}

	/**
	 * Toning is disabled only when a default volume of zero has been configured.
	 * @return true unless the configured default volume is zero
	 */
	private boolean isToningEnabled() {
		return defaultVolume == null ||	defaultVolume != VnomicsSoundPlayerManager.VOLUME_MUTE_VALUE;
	}

	public void overrideSound(File file) {
		// Takes effect on the next playTone; a tone already playing is not changed.
		soundId = new ResourceTranslator.SoundFromFile(file);
	}
}
