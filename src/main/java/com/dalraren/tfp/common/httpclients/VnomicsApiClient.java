package com.dalraren.tfp.common.httpclients;

import com.dalraren.tfp.common.configuration.DriverInfo;
import com.dalraren.tfp.common.configuration.VehicleInfo;

import java.io.File;
import java.io.IOException;

/**
 * Client for the backend API.
 */
public interface VnomicsApiClient {
    /**
     * Calls an API of loading a blob file from backend.
     *
     * @param blobName name of blob
     * @return a File handle of blob, or null if blob is missing
     * @throws IOException for uncaught API errors
     */
    File getBlob(String blobName) throws IOException;

    /**
     * Gets or creates a driver with the given information.
     *
     * @param driverId   driver ID from device
     * @param firstName  first name
     * @param lastName   last name
     * @return driver info for the given object
     * @throws IOException for uncaught API errors
     */
    DriverInfo getOrCreateDriverInfo(String driverId, String firstName, String lastName)
            throws IOException;

    /**
     * Gets or creates a vehicle with the given information.
     *
     * @param vin          VIN
     * @param vehicleId    vehicle ID from device
     * @return vehicle info for the given object
     * @throws IOException for uncaught API errors
     */
    VehicleInfo getOrCreateVehicleInfo(String vin, String vehicleId) throws IOException;
}
