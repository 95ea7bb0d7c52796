/*
 * Receives VehicleInfo updates that ConfigurationManager dispatches to implementers of this
 * interface.
 */
package com.dalraren.tfp.common.configuration;

public interface VehicleConfigurationListener extends ConfigurationListener {
    void onVehicleUpdate(VehicleInfo vehicleInfo);
}
