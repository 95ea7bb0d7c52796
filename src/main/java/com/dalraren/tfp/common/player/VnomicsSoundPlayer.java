/*
 * Abstract base for the sound players; it keeps the first instance ever constructed as the
 * process-wide player that getPlayer hands out, and manages listeners through BaseObservable.
 */
package com.dalraren.tfp.common.player;

import com.dalraren.tfp.common.utils.BaseObservable;
import com.dalraren.tfp.wrappers.audio.ResourceTranslator;
import com.dalraren.tfp.wrappers.context.Context;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class VnomicsSoundPlayer extends BaseObservable<VnomicsSoundPlayerListener> implements VnomicsSoundPlayerObservable {

	private static final Logger log = LoggerFactory.getLogger(VnomicsSoundPlayer.class);

	protected VnomicsSoundPlayer() {
		// Later instances do not replace the first; getPlayer returns null until one exists and
		// does not use its context.
		if (singleton == null) {
			singleton = this;
		}
	}

	public abstract void loadSounds(Context context);

	public abstract int play(ResourceTranslator.Sound sound, float relativeVolume);

	public abstract void stop(int playingMusicId);

	public abstract void release();

	protected static VnomicsSoundPlayer singleton;

	public static VnomicsSoundPlayer getPlayer(Context context) {
		return singleton;
	}
}
