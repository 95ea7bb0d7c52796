/*
 * Checks that a trip log carries a fleet id and a vehicle id, builds a vehicle key from them, and
 * submits the log's file to the trip service.
 */
package com.dalraren.tfp.common.logsender;

import com.dalraren.tfp.common.utils.AndroidTripLogsStorageSystem.TripLogInfo;
import com.dalraren.tfp.hub.model.CustomerKey;
import com.dalraren.tfp.hub.model.VehicleKey;
import com.dalraren.tfp.trip.service.sdk.TripServiceSdk;
import com.dalraren.tfp.trip.service.sdk.TripServiceSdkException;

/**
 * Submits trip log files to the trip service
 */
public class TripLogSender {
    private final TripServiceSdk client;

    public TripLogSender(TripServiceSdk client) {
        this.client = client;
    }

    public void send(final TripLogInfo info) throws TripServiceSdkException, IllegalArgumentException {
        if (info == null) {
            throw new IllegalArgumentException("The info cannot be null");
        }
        if (info.getFleetId() == null || info.getFleetId().isEmpty()) {
            throw new IllegalArgumentException("The fleetId cannot be null or empty");
        }
        if (info.getVehicleId() == null || info.getVehicleId().isEmpty()) {
            throw new IllegalArgumentException("The vehicleId cannot be null or empty");
        }
        // The key is rebuilt from the log's own ids, not taken from the key of the request that
        // selected it.
        final CustomerKey customerKey = new CustomerKey().shortName(info.getFleetId());
        final VehicleKey vehicleKey = new VehicleKey().customerId(customerKey).name(info.getVehicleId());

        // Any TripServiceSdkException from the submit is passed to the caller, which counts it as
        // a failed send.
        client.submitTripLog(vehicleKey, info.getFile());
    }
}
