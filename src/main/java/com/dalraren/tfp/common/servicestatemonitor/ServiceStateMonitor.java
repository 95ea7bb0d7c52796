/*
 * Callbacks for the four service states: ready, collecting, idle and stopped.
 */
package com.dalraren.tfp.common.servicestatemonitor;

public interface ServiceStateMonitor {

    void onReady();

    void onCollecting();

    void onIdle();

    void onStopped();

}
