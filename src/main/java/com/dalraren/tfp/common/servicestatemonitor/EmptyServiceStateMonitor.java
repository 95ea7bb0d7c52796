package com.dalraren.tfp.common.servicestatemonitor;

import java.io.Serializable;

/**
 * Implementation of {@link ServiceStateMonitor} that ignores every state change.
 *
 * <p>Every method does nothing and is empty.
 */
public class EmptyServiceStateMonitor implements ServiceStateMonitor, Serializable {

    /**
     * No fields, so serializing an instance stores nothing and every copy behaves the same.
     */
    @Override
    public void onReady() {

    }

    @Override
    public void onCollecting() {

    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onStopped() {

    }
}
