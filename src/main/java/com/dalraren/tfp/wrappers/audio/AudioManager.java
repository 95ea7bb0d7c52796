/*
 * Platform-neutral volume control for audio streams, with stream types and flags passed as ints.
 */
package com.dalraren.tfp.wrappers.audio;

public interface AudioManager
{
	int getStreamVolume(int streamType);
	void setStreamVolume(int streamType, int volume, int flags);
	int getStreamMaxVolume(int streamType);
	int getFlagRemoveSoundAndVibrate();
	int getStreamTypeNotification();
}
