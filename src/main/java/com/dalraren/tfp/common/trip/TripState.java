/*
 * Mutable holder for whether a trip is running, plus the driver and vehicle data attached to it.
 * Setters swap whole driver or vehicle objects and flip the active flag. The copy constructor
 * builds a snapshot that takes its own DriverPartnerData and VehiclePartnerData from their copy
 * constructors. equals and hashCode both use all three fields.
 */
package com.dalraren.tfp.common.trip;

import com.dalraren.tfp.common.driver.DriverPartnerData;
import com.dalraren.tfp.common.vehicle.VehiclePartnerData;

import java.util.Objects;

/**
 * Contains the current trip state of:
 * - whether a trip is active
 * - the driver of the current trip
 * - the vehicle the driver is currently in
 */
public class TripState {
    private boolean isTripActive;
    private DriverPartnerData driverData;
    private VehiclePartnerData vehicleData;

    public TripState(DriverPartnerData driverData,
                     VehiclePartnerData vehicleData,
                     boolean isTripActive) {
        this.driverData = driverData;
        this.isTripActive = isTripActive;
        this.vehicleData = vehicleData;
    }

    /**
     * The source must not be null, since its fields are read directly. The copy gets fresh driver
     * and vehicle objects, so later setter calls on either TripState leave the other untouched.
     */
    public TripState(TripState tripState) {
        this.isTripActive = tripState.isTripActive;
        this.driverData = new DriverPartnerData(tripState.driverData);
        this.vehicleData = new VehiclePartnerData(tripState.vehicleData);
    }

    public boolean isTripActive() {
        return isTripActive;
    }

    public DriverPartnerData getDriverData() {
        return driverData;
    }

    public VehiclePartnerData getVehicleData() {
        return vehicleData;
    }

    public void setTripActive(boolean tripActive) {
        isTripActive = tripActive;
    }

    /**
     * Stores the given reference without copying, unlike the copy constructor, so the caller and
     * this state share the object.
     */
    public void setDriverData(DriverPartnerData driverData) {
        this.driverData = driverData;
    }

    public void setVehicleData(VehiclePartnerData vehicleData) {
        this.vehicleData = vehicleData;
    }

    @Override
    public String toString() {
        return "TripState{" +
                "driverData=" + driverData +
                ", vehicleData=" + vehicleData +
                ", isTripActive=" + isTripActive +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TripState assumedTripState = (TripState) o;
        // Compares the flag first, then driver and vehicle through their own equals; a null field
        // matches only null.
        return isTripActive == assumedTripState.isTripActive &&
                Objects.equals(driverData, assumedTripState.driverData) &&
                Objects.equals(vehicleData, assumedTripState.vehicleData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(driverData, vehicleData, isTripActive);
    }
}
