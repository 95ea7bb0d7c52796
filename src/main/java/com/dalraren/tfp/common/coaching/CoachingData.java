/*
 * Mutable sample of vehicle signals stamped with a time, built by chaining with* setters that
 * return the same instance. Every signal is a nullable Double, and null means the value was not
 * supplied. CoachingBehavior receives these samples in onUpdate and hands them to the subclass
 * checks, and it reads the cruise control state itself.
 */
package com.dalraren.tfp.common.coaching;

import java.util.Objects;

public class CoachingData {
    /**
     * Only the timestamp is fixed at construction; every signal starts null until a with* call
     * sets it.
     */
    private final long time;
    private Double rpm;
    private Double wheelSpeedKph;
    private Double acceleratorPedalPositionPercent;
    /**
     * Numeric state code stored as a Double; CoachingBehavior.isCruiseControlActive truncates it
     * to an int.
     */
    private Double cruiseControlState;
    private Double ptoState;
    private Double regenState;


    public CoachingData(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public Double getRpm() {
        return rpm;
    }

    /**
     * Each with* method mutates this instance and returns it, so new
     * CoachingData(t).withRpm(1200.0).withWheelSpeedKph(40.0) builds one object, and every holder
     * of a shared instance sees later changes.
     */
    public CoachingData withRpm(Double rpm) {
        this.rpm = rpm;
        return this;
    }

    public Double getWheelSpeedKph() {
        return wheelSpeedKph;
    }

    public CoachingData withWheelSpeedKph(Double speed) {
        this.wheelSpeedKph = speed;
        return this;
    }

    public Double getAcceleratorPedalPositionPercent() {
        return acceleratorPedalPositionPercent;
    }

    public CoachingData withAcceleratorPedalPositionPercent(Double acceleratorPedalPositionPercent) {
        this.acceleratorPedalPositionPercent = acceleratorPedalPositionPercent;
        return this;
    }

    public Double getCruiseControlState() {
        return cruiseControlState;
    }

    public CoachingData withCruiseControlState(Double cruiseControlState) {
        this.cruiseControlState = cruiseControlState;
        return this;
    }

    public Double getPtoState() {
        return ptoState;
    }

    public CoachingData withPtoState(Double ptoState) {
        this.ptoState = ptoState;
        return this;
    }

    public Double getRegenState() {
        return regenState;
    }

    public CoachingData withRegenState(Double regenState) {
        this.regenState = regenState;
        return this;
    }

    @Override
    public String toString() {
        return "CoachingData{" +
                "time=" + time +
                ", rpm=" + rpm +
                ", wheelSpeedKph=" + wheelSpeedKph +
                ", acceleratorPedalPositionPercent=" + acceleratorPedalPositionPercent +
                ", cruiseControlState=" + cruiseControlState +
                ", ptoState=" + ptoState +
                ", regenState=" + regenState +
                '}';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        CoachingData that = (CoachingData) other;
        return time == that.time && Objects.equals(that.rpm, rpm) && Objects.equals(that.wheelSpeedKph, wheelSpeedKph) && Objects.equals(that.acceleratorPedalPositionPercent, acceleratorPedalPositionPercent) && Objects.equals(that.ptoState, ptoState) && Objects.equals(that.regenState, regenState);
    }

    @Override
    public int hashCode() {
        return Objects.hash(time, rpm, wheelSpeedKph, acceleratorPedalPositionPercent, ptoState, regenState);
    }
}
