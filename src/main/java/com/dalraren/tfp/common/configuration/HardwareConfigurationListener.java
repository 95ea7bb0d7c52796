/*
 * Receives HardwareInfo updates that ConfigurationManager dispatches to implementers of this
 * interface.
 */
package com.dalraren.tfp.common.configuration;

public interface HardwareConfigurationListener extends ConfigurationListener {
    void onHardwareUpdate(HardwareInfo hardwareInfo);
}
