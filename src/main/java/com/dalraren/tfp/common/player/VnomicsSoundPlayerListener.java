package com.dalraren.tfp.common.player;

/**
 * Listens for sound player callbacks; use with VnomicsSoundPlayerObservable
 */
public interface VnomicsSoundPlayerListener {

	/**
	 * Called when playback of a stream completes or is stopped.
	 * @param streamId the stream whose playback ended
	 */
	void onPlaybackCompletion(int streamId);
}
