package com.dalraren.tfp.common.player;

import com.dalraren.tfp.common.utils.Observable;

/**
 * Source of sound player callbacks; see VnomicsSoundPlayerListener
 */
interface VnomicsSoundPlayerObservable extends Observable<VnomicsSoundPlayerListener> {
}
