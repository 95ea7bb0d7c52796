/*
 * Describes one vehicle by vehicle id and VIN, together with its drivetrain, transmission and
 * engine records and a string-to-string parameter map. The with-methods change this instance and
 * return it, so calls chain. As a Cacheable its index key is the vehicle id, so an InfoCache files
 * it under that id and a later item with the same id replaces it there. equals and hashCode cover
 * all six fields.
 */
package com.dalraren.tfp.common.configuration;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.dalraren.tfp.common.configuration.cache.Cacheable;
import com.dalraren.tfp.hub.model.Drivetrain;
import com.dalraren.tfp.hub.model.Engine;
import com.dalraren.tfp.hub.model.Transmission;

import java.util.Map;
import java.util.Objects;

/**
 * Data element that represents an individual vehicle
 */
public class VehicleInfo implements Cacheable {
    /**
     * Stored by reference, not copied. Changing the map afterwards changes equals and hashCode.
     */
    private Map<String, String> vehicleParameters;
    private String vehicleId;
    private String vin;
    private Drivetrain drivetrain;
    private Transmission transmission;
    private Engine engine;

    /**
     * Takes the VIN first and the vehicle id second, so swapping the two arguments files the item
     * under the wrong cache key; the other four fields stay null.
     */
    public VehicleInfo(String vin, String vehicleId) {
        this.vin = vin;
        this.vehicleId = vehicleId;
    }

    /**
     * Leaves every field, the parameter map included, null.
     */
    public VehicleInfo() {
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public VehicleInfo withVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    public String getVin() {
        return vin;
    }

    public VehicleInfo withVin(String vin) {
        this.vin = vin;
        return this;
    }

    /**
     * Hands back the stored map itself, not a copy, so a caller's changes also show in toString.
     */
    public Map<String, String> getVehicleParameters() {
        return vehicleParameters;
    }

    public VehicleInfo withVehicleParameters(Map<String, String> vehicleParameters) {
        this.vehicleParameters = vehicleParameters;
        return this;
    }

    public Drivetrain getDrivetrain() {
        return drivetrain;
    }

    public VehicleInfo withDrivetrain(Drivetrain drivetrain) {
        this.drivetrain = drivetrain;
        return this;
    }

    public Transmission getTransmission() {
        return transmission;
    }

    public VehicleInfo withTransmission(Transmission transmission) {
        this.transmission = transmission;
        return this;
    }

    public Engine getEngine() {
        return engine;
    }

    public VehicleInfo withEngine(Engine engine) {
        this.engine = engine;
        return this;
    }

    @Override
    public String toString() {
        return "VehicleInfo{" +
                "vehicleId='" + vehicleId + '\'' +
                ", vin='" + vin + '\'' +
                ", vehicleParameters=" + vehicleParameters +
                ", drivetrain=" + drivetrain +
                ", transmission=" + transmission +
                ", engine=" + engine +
                '}';
    }

    /**
     * JsonIgnore keeps the key out of the written JSON, because it only repeats the vehicle id; a
     * null vehicle id makes the cache's HashMap store the item under the null key.
     */
    @JsonIgnore
    @Override
    public String getIndexKey() {
        return vehicleId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VehicleInfo that = (VehicleInfo) o;
        // Compares all six fields with Objects.equals, so the parameter maps match by their
        // entries and the drivetrain, transmission and engine by their own equals.
        return Objects.equals(vehicleId, that.vehicleId) &&
                Objects.equals(vin, that.vin) &&
                Objects.equals(vehicleParameters, that.vehicleParameters) &&
                Objects.equals(drivetrain, that.drivetrain) &&
                Objects.equals(transmission, that.transmission) &&
                Objects.equals(engine, that.engine);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields in the same order that equals compares, so two equal vehicles
        // always hash alike.
        return Objects.hash(vehicleId, vin, vehicleParameters, drivetrain, transmission, engine);
    }
}
