/*
 * Builds sound player managers that share the wrapped context's audio service and the process-wide
 * player.
 */
package com.dalraren.tfp.common.player;

import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.wrappers.audio.AudioManager;
import com.dalraren.tfp.wrappers.audio.ResourceTranslator;
import com.dalraren.tfp.wrappers.context.Context;

public class VnomicsSoundPlayerManagerFactory {
	private final Context context;

	public VnomicsSoundPlayerManagerFactory(final Context context) {
		this.context = context;
	}

	public VnomicsSoundPlayerManager getNewSoundPlayerManager(final ResourceTranslator.Sound soundId, final ConfigurationManager configManager) {
		final AudioManager audioManager = (AudioManager) context.getSystemService("audio");
		// This is null until a concrete player has been constructed, and the manager constructor
		// then throws IllegalArgumentException.
		final VnomicsSoundPlayer soundPlayer = VnomicsSoundPlayer.getPlayer(context);
		return new VnomicsSoundPlayerManager(audioManager, soundPlayer, soundId, configManager);
	}
}
