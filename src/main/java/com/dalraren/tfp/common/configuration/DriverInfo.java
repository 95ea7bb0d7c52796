/*
 * Mutable driver record holding an id, first and last name, and a string-to-string parameter map,
 * filled through a constructor or chaining with-methods. As a Cacheable it supplies its driver id
 * as the index key, and equality, hash and toString cover all four fields.
 */
package com.dalraren.tfp.common.configuration;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.dalraren.tfp.common.configuration.cache.Cacheable;

import java.util.Map;
import java.util.Objects;

/**
 * Data element that represents an individual Driver
 */
public class DriverInfo implements Cacheable {
    /**
     * Public parameter-name constants; no method of this class reads them, so which entries the
     * map holds is decided by whoever supplies it.
     */
    public static final String DEFAULT_VOLUME_PARAMETER_NAME = "DEFAULT_VOLUME";
    public static final String SHIFT_THRESHOLD_PARAMETER_NAME = "SHIFT_THRESHOLD_PERCENT";
    public static final String SOUND_OVERRIDE_IDLING_PARAMETER_NAME = "SOUND_OVERRIDE_IDLING";
    public static final String SOUND_OVERRIDE_SPEEDING_PARAMETER_NAME = "SOUND_OVERRIDE_SPEEDING";
    public static final String SOUND_OVERRIDE_CRUISE_PARAMETER_NAME = "SOUND_OVERRIDE_CRUISE";
    public static final String SOUND_OVERRIDE_ENGINE_CONTROL_PARAMETER_NAME = "SOUND_OVERRIDE_ENGINE_CONTROL";
    public static final String COACHING_ENABLED_MASTER_PARAMETER_NAME = "COACHING_ENABLED_MASTER";
    public static final String COACHING_ENABLED_SPEED_PARAMETER_NAME = "COACHING_ENABLED_SPEED";
    public static final String COACHING_ENABLED_IDLE_PARAMETER_NAME = "COACHING_ENABLED_IDLE";
    public static final String COACHING_ENABLED_CRUISE_PARAMETER_NAME = "COACHING_ENABLED_CRUISE";
    public static final String COACHING_ENABLED_ENGINE_CONTROL_PARAMETER_NAME = "COACHING_ENABLED_ENGINE_CONTROL";
    public static final String COACHING_ENABLED_ENGINE_CONTROL_DURING_CRUISE_PARAMETER_NAME = "COACHING_ENGINE_CONTROL_DURING_CRUISE";
    public static final String COACHING_ENGINE_CONTROL_SQUELCH_DURATION_MINUTES_PARAMETER_NAME = "COACHING_ENGINE_CONTROL_SQUELCH_DURATION_MINUTES";
    public static final String COACHING_ENGINE_CONTROL_MAX_TONES_PER_MINUTE_PARAMETER_NAME = "COACHING_ENGINE_CONTROL_MAX_TONES_PER_MINUTE";
    public static final String COACHING_SPEED_LIMIT_MPH_PARAMETER_NAME = "COACHING_SPEED_LIMIT_MPH";

    /**
     * Kept as the exact map passed to withDriverParameters and returned as that same reference, so
     * changes made through either side show up here and alter equals and hashCode.
     */
    private Map<String, String> driverParameters;
    private String driverId;
    private String firstName;
    private String lastName;

    /**
     * Leaves driverParameters null.
     */
    public DriverInfo(String driverId, String firstName, String lastName) {
        this.driverId = driverId;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Leaves every field null, including the parameter map.
     */
    public DriverInfo() {
    }

    public String getDriverId() {
        return driverId;
    }

    public DriverInfo withDriverId(String driverId) {
        this.driverId = driverId;
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    public DriverInfo withFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public DriverInfo withLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public Map<String, String> getDriverParameters() {
        return driverParameters;
    }

    public DriverInfo withDriverParameters(Map<String, String> driverParameters) {
        this.driverParameters = driverParameters;
        return this;
    }

    @Override
    public String toString() {
        return "DriverInfo{" +
                "driverId='" + driverId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", driverParameters=" + driverParameters +
                '}';
    }

    @JsonIgnore
    @Override
    public String getIndexKey() {
        return driverId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DriverInfo that = (DriverInfo) o;
        // Maps compare with Map.equals, so two drivers with the same id but different parameters
        // are not equal; null fields compare equal to null.
        return Objects.equals(driverId, that.driverId) &&
                Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName, that.lastName) &&
                Objects.equals(driverParameters, that.driverParameters);
    }

    @Override
    public int hashCode() {
        return Objects.hash(driverId, firstName, lastName, driverParameters);
    }
}
