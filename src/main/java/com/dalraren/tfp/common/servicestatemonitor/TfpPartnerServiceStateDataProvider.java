/*
 * Service state checks plus monitor registration, with the same signatures as
 * ServiceStateMonitorManager's public methods.
 */
package com.dalraren.tfp.common.servicestatemonitor;

public interface TfpPartnerServiceStateDataProvider {

    boolean isReady();
    boolean isCollecting();
    boolean isIdle();
    boolean isStopped();
    void addServiceStateMonitor(ServiceStateMonitor serviceStateMonitor);
    void removeServiceStateMonitor(ServiceStateMonitor serviceStateMonitor);
    void reset();

}
