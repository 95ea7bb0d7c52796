/*
 * Receives SoftwareInfo updates that ConfigurationManager dispatches to implementers of this
 * interface.
 */
package com.dalraren.tfp.common.configuration;

public interface SoftwareConfigurationListener extends ConfigurationListener {
    void onSoftwareUpdate(SoftwareInfo softwareInfo);
}
