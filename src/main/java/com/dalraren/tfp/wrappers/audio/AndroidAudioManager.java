/*
 * Adapts the platform audio manager to the AudioManager interface. Volume calls pass straight
 * through to the held instance. The flag and stream-type getters return the platform constants, so
 * callers never reference the platform class directly.
 */
package com.dalraren.tfp.wrappers.audio;

public class AndroidAudioManager implements AudioManager {
	private final android.media.AudioManager audioManager;

	public AndroidAudioManager(android.media.AudioManager audioManager) {
		this.audioManager = audioManager;
	}

	@Override
	public int getStreamVolume(int streamType) { return audioManager.getStreamVolume(streamType); }

	@Override
	public void setStreamVolume(int streamType, int volume, int flags) { audioManager.setStreamVolume(streamType, volume, flags); }

	@Override
	public int getStreamMaxVolume(int streamType) { return audioManager.getStreamMaxVolume(streamType); }

	@Override
	public int getFlagRemoveSoundAndVibrate() {
		return android.media.AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE;
	}

	@Override
	public int getStreamTypeNotification() {
		return android.media.AudioManager.STREAM_NOTIFICATION;
	}
}
