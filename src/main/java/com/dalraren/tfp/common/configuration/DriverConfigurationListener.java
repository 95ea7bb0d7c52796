/*
 * Receives DriverInfo updates that ConfigurationManager dispatches to implementers of this
 * interface.
 */
package com.dalraren.tfp.common.configuration;

public interface DriverConfigurationListener extends ConfigurationListener {
    void onDriverUpdate(DriverInfo driverInfo);
}
