/*
 * Holds one time-stamped sample of vehicle telemetry: a fixed millisecond timestamp plus fifteen
 * optional Double readings that stay null until set. Readings are filled through chained with*
 * calls, each of which mutates the instance and returns it, so a sample is built as new
 * TripPartnerData(ts).withRpm(...).withLatitude(...). equals compares every field, hashCode covers
 * fewer of them, and toString prints them all.
 */
package com.dalraren.tfp.common.trip;

import java.util.Objects;

/**
 * Collection of trip data sampled at a single timestamp.
 */
public class TripPartnerData {
    /**
     * The only value fixed at construction; every other field can change after the object is
     * built.
     */
    private final long timestampMs;
    /**
     * Each reading is a boxed Double where null means not sampled, which differs from a reading of
     * 0.0 in equals and in toString output.
     */
    private Double rpm;
    private Double wheelSpeedKpH;
    private Double fuelRateLpH;
    private Double latitude;
    private Double longitude;
    private Double engineTorque;
    private Double transmissionGearRatio;

    private Double referenceTorque;
    private Double ptoGovernorState;
    private Double cruiseControlState;
    private Double dieselPartFilterRegenInhibitSwitch;
    private Double dieselPartFilterActiveRegenStatus;
    private Double dieselPartFilterActiveRegenInhibited;

    private Double altitudeM;
    private Double acceleratorPedalPositionPercent;

    /**
     * The timestamp is taken as given with no range check, so 0 or negative values are accepted.
     */
    public TripPartnerData(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    public long getTimestampMs() {
        return timestampMs;
    }

    public Double getRpm() {
        return rpm;
    }

    public Double getWheelSpeedKpH() {
        return wheelSpeedKpH;
    }

    public Double getFuelRateLpH() {
        return fuelRateLpH;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getEngineTorque() {
        return engineTorque;
    }

    public Double getTransmissionGearRatio() {
        return transmissionGearRatio;
    }

    public Double getReferenceTorque() {
        return referenceTorque;
    }

    public Double getPtoGovernorState() {
        return ptoGovernorState;
    }

    public Double getCruiseControlState() {
        return cruiseControlState;
    }

    public Double getDieselPartFilterRegenInhibitSwitch() {
        return dieselPartFilterRegenInhibitSwitch;
    }

    public Double getDieselPartFilterActiveRegenStatus() {
        return dieselPartFilterActiveRegenStatus;
    }

    public Double getDieselPartFilterActiveRegenInhibited() {
        return dieselPartFilterActiveRegenInhibited;
    }

    public Double getAltitudeM() {
        return altitudeM;
    }

    public Double getAcceleratorPedalPositionPercent() {
        return acceleratorPedalPositionPercent;
    }

    /**
     * Fluent setters overwrite any earlier value and accept null, which clears the reading;
     * calling a setter twice keeps only the second value.
     */
    public TripPartnerData withAltitudeM(Double altitudeM) {
        this.altitudeM = altitudeM;
        return this;
    }

    public TripPartnerData withAcceleratorPedalPositionPercent(Double acceleratorPedalPositionPercent) {
        this.acceleratorPedalPositionPercent = acceleratorPedalPositionPercent;
        return this;
    }

    public TripPartnerData withRpm(Double rpm) {
        this.rpm = rpm;
        return this;
    }

    public TripPartnerData withWheelSpeedKpH(Double wheelSpeedKpH) {
        this.wheelSpeedKpH = wheelSpeedKpH;
        return this;
    }

    public TripPartnerData withFuelRateLpH(Double fuelRateLpH) {
        this.fuelRateLpH = fuelRateLpH;
        return this;
    }

    public TripPartnerData withLatitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    public TripPartnerData withLongitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    public TripPartnerData withEngineTorque(Double engineTorque) {
        this.engineTorque = engineTorque;
        return this;
    }

    public TripPartnerData withTransmissionGearRatio(Double transmissionGearRatio) {
        this.transmissionGearRatio = transmissionGearRatio;
        return this;
    }

    public TripPartnerData withReferenceTorque(Double referenceTorque) {
        this.referenceTorque = referenceTorque;
        return this;
    }

    public TripPartnerData withPtoGovernorState(Double ptoGovernorState) {
        this.ptoGovernorState = ptoGovernorState;
        return this;
    }

    public TripPartnerData withCruiseControlState(Double cruiseControlState) {
        this.cruiseControlState = cruiseControlState;
        return this;
    }

    public TripPartnerData withDieselPartFilterRegenInhibitSwitch(Double dieselPartFilterRegenInhibitSwitch) {
        this.dieselPartFilterRegenInhibitSwitch = dieselPartFilterRegenInhibitSwitch;
        return this;
    }

    public TripPartnerData withDieselPartFilterActiveRegenStatus(Double dieselPartFilterActiveRegenStatus) {
        this.dieselPartFilterActiveRegenStatus = dieselPartFilterActiveRegenStatus;
        return this;
    }

    public TripPartnerData withDieselPartFilterActiveRegenInhibited(Double dieselPartFilterActiveRegenInhibited) {
        this.dieselPartFilterActiveRegenInhibited = dieselPartFilterActiveRegenInhibited;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Fast path for the same reference, skipping the fifteen reading comparisons.
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance with identical values is
        // never equal to a plain TripPartnerData.
        if (o == null || getClass() != o.getClass()) return false;
        TripPartnerData that = (TripPartnerData) o;
        // Readings compare through Objects.equals, that is Double.equals: two NaN readings count
        // as equal, 0.0 and -0.0 do not, and null matches only null. For example, rpm 1500.0
        // against rpm null with the same timestamp gives false.
        return timestampMs == that.timestampMs &&
                Objects.equals(rpm, that.rpm) &&
                Objects.equals(wheelSpeedKpH, that.wheelSpeedKpH) &&
                Objects.equals(fuelRateLpH, that.fuelRateLpH) &&
                Objects.equals(latitude, that.latitude) &&
                Objects.equals(longitude, that.longitude) &&
                Objects.equals(altitudeM, that.altitudeM) &&
                Objects.equals(engineTorque, that.engineTorque) &&
                Objects.equals(transmissionGearRatio, that.transmissionGearRatio) &&
                Objects.equals(referenceTorque, that.referenceTorque) &&
                Objects.equals(ptoGovernorState, that.ptoGovernorState) &&
                Objects.equals(cruiseControlState, that.cruiseControlState) &&
                Objects.equals(dieselPartFilterRegenInhibitSwitch, that.dieselPartFilterRegenInhibitSwitch) &&
                Objects.equals(dieselPartFilterActiveRegenStatus, that.dieselPartFilterActiveRegenStatus) &&
                Objects.equals(dieselPartFilterActiveRegenInhibited, that.dieselPartFilterActiveRegenInhibited) &&
                Objects.equals(acceleratorPedalPositionPercent, that.acceleratorPedalPositionPercent);
    }

    @Override
    public int hashCode() {
        // Hashes the timestamp and thirteen readings but not altitudeM or
        // acceleratorPedalPositionPercent. Because those fields are left out, objects that are
        // equal still get equal hashes, but samples differing only in altitude or pedal position
        // land on the same hash. Since with* calls change fields that feed the hash, a sample used
        // as a hash key must not be modified afterwards.
        return Objects
                .hash(timestampMs, rpm, wheelSpeedKpH, fuelRateLpH, latitude, longitude, engineTorque,
                      transmissionGearRatio, referenceTorque, ptoGovernorState, cruiseControlState,
                      dieselPartFilterRegenInhibitSwitch, dieselPartFilterActiveRegenStatus,
                      dieselPartFilterActiveRegenInhibited);
    }

    @Override
    public String toString() {
        // Prints every field, but the pedal reading appears under the key
        // acceleratorPedalPosition, without the Percent suffix, which matters when searching logs.
        return "TripPartnerData{" +
                "timestampMs=" + timestampMs +
                ", rpm=" + rpm +
                ", wheelSpeedKpH=" + wheelSpeedKpH +
                ", fuelRateLpH=" + fuelRateLpH +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", altitudeM=" + altitudeM +
                ", engineTorque=" + engineTorque +
                ", transmissionGearRatio=" + transmissionGearRatio +
                ", referenceTorque=" + referenceTorque +
                ", ptoGovernorState=" + ptoGovernorState +
                ", cruiseControlState=" + cruiseControlState +
                ", dieselPartFilterRegenInhibitSwitch=" + dieselPartFilterRegenInhibitSwitch +
                ", dieselPartFilterActiveRegenStatus=" + dieselPartFilterActiveRegenStatus +
                ", dieselPartFilterActiveRegenInhibited=" + dieselPartFilterActiveRegenInhibited +
                ", acceleratorPedalPosition=" + acceleratorPedalPositionPercent +
                '}';
    }
}
