/*
 * Holds one per-gear record of fuel and engine figures and converts it to and from JSON with Gson.
 * The record carries vehicle and employee keys, a time window, start and end positions, gear and
 * RPM values, and fuel amounts with their thresholds. Each property has a serialized-name
 * constant, a fluent setter that returns this, a getter and a plain setter. Reading JSON goes
 * through CustomTypeAdapterFactory: the input is parsed into a JsonObject, checked by
 * validateJsonObject against openapiFields and openapiRequiredFields, and only then bound by
 * Gson's delegate adapter. fuelModel is the only enum property and has its own string adapter,
 * which maps unrecognised text to a fallback constant instead of failing.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dalraren.tfp.hub.handler.JSON;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * equals, hashCode, toString and openapiFields each list all 32 properties by hand. A new property
 * must be added to each of them, with a SERIALIZED_NAME constant that matches its entry in
 * openapiFields.
 */
public class FuelInGear {
    public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
    @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
    private OffsetDateTime updateDate;

    /**
     * vehicleId and employeeId are nested objects; validateJsonObject hands their JSON to
     * VehicleKey.validateJsonObject and EmployeeKey.validateJsonObject.
     */
    public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";
    @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
    private VehicleKey vehicleId;

    public static final String SERIALIZED_NAME_START_DATE = "startDate";
    @SerializedName(SERIALIZED_NAME_START_DATE)
    private OffsetDateTime startDate;

    public static final String SERIALIZED_NAME_EMPLOYEE_ID = "employeeId";
    @SerializedName(SERIALIZED_NAME_EMPLOYEE_ID)
    private EmployeeKey employeeId;

    /**
     * Gets or Sets fuelModel
     */
    @JsonAdapter(FuelModelEnum.Adapter.class)
    public enum FuelModelEnum {
        /**
         * Each constant carries its exact wire string. UNKNOWN is a value the JSON can name
         * explicitly and is distinct from the fallback constant below.
         */
        UNKNOWN("UNKNOWN"),

        SIMPLE("SIMPLE"),

        TORQUE("TORQUE"),

        /**
         * fromValue returns this constant for any text that matches no other constant, so
         * unexpected input still deserializes. Writing it back emits its own string, not the text
         * that was originally read.
         */
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

        private String value;

        /**
         * The wire string is fixed by each constant's literal and never reassigned afterwards.
         */
        FuelModelEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Yields the wire string, not the constant name: TORQUE prints as "TORQUE", but
            // UNKNOWN_DEFAULT_OPEN_API prints as "unknown_default_open_api".
            return String.valueOf(value);
        }

        /**
         * Linear, case-sensitive scan over values(). For example "TORQUE" returns TORQUE, while
         * "torque" or a null argument matches nothing and falls through to
         * UNKNOWN_DEFAULT_OPEN_API. No input makes it throw.
         */
        public static FuelModelEnum fromValue(String value) {
            for (FuelModelEnum b : FuelModelEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            return UNKNOWN_DEFAULT_OPEN_API;
        }

        public static class Adapter extends TypeAdapter<FuelModelEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final FuelModelEnum enumeration) throws IOException {
                // Writes the wire string from getValue, so the JSON never contains the Java
                // constant name where the two differ.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public FuelModelEnum read(final JsonReader jsonReader) throws IOException {
                // nextString also accepts a JSON number and returns its text, which then goes
                // through fromValue like any other string.
                String value = jsonReader.nextString();
                return FuelModelEnum.fromValue(value);
            }
        }
    }

    /**
     * Required key; validateJsonObject insists it is present and primitive before
     * FuelModelEnum.Adapter maps its text.
     */
    public static final String SERIALIZED_NAME_FUEL_MODEL = "fuelModel";
    @SerializedName(SERIALIZED_NAME_FUEL_MODEL)
    private FuelModelEnum fuelModel;

    public static final String SERIALIZED_NAME_END_DATE = "endDate";
    @SerializedName(SERIALIZED_NAME_END_DATE)
    private OffsetDateTime endDate;

    public static final String SERIALIZED_NAME_TRIP_START_DATE = "tripStartDate";
    @SerializedName(SERIALIZED_NAME_TRIP_START_DATE)
    private OffsetDateTime tripStartDate;

    /**
     * Position and measurement fields are boxed, so a property absent from the JSON stays null
     * instead of becoming zero. validateJsonObject does not check their types, so a non-numeric
     * value is rejected only when Gson binds the field.
     */
    public static final String SERIALIZED_NAME_START_LATITUDE = "startLatitude";
    @SerializedName(SERIALIZED_NAME_START_LATITUDE)
    private Double startLatitude;

    public static final String SERIALIZED_NAME_START_LONGITUDE = "startLongitude";
    @SerializedName(SERIALIZED_NAME_START_LONGITUDE)
    private Double startLongitude;

    public static final String SERIALIZED_NAME_START_ALTITUDE_FEET = "startAltitudeFeet";
    @SerializedName(SERIALIZED_NAME_START_ALTITUDE_FEET)
    private Double startAltitudeFeet;

    public static final String SERIALIZED_NAME_END_LATITUDE = "endLatitude";
    @SerializedName(SERIALIZED_NAME_END_LATITUDE)
    private Double endLatitude;

    public static final String SERIALIZED_NAME_END_LONGITUDE = "endLongitude";
    @SerializedName(SERIALIZED_NAME_END_LONGITUDE)
    private Double endLongitude;

    public static final String SERIALIZED_NAME_END_ALTITUDE_FEET = "endAltitudeFeet";
    @SerializedName(SERIALIZED_NAME_END_ALTITUDE_FEET)
    private Double endAltitudeFeet;

    /**
     * Gear and RPM values are boxed Integers and likewise stay null when the key is missing.
     */
    public static final String SERIALIZED_NAME_PREVIOUS_GEAR = "previousGear";
    @SerializedName(SERIALIZED_NAME_PREVIOUS_GEAR)
    private Integer previousGear;

    public static final String SERIALIZED_NAME_CURRENT_GEAR = "currentGear";
    @SerializedName(SERIALIZED_NAME_CURRENT_GEAR)
    private Integer currentGear;

    public static final String SERIALIZED_NAME_MAX_RPM = "maxRpm";
    @SerializedName(SERIALIZED_NAME_MAX_RPM)
    private Integer maxRpm;

    public static final String SERIALIZED_NAME_MIN_RPM = "minRpm";
    @SerializedName(SERIALIZED_NAME_MIN_RPM)
    private Integer minRpm;

    public static final String SERIALIZED_NAME_SPEEDING_THRESHOLD_MPH = "speedingThresholdMph";
    @SerializedName(SERIALIZED_NAME_SPEEDING_THRESHOLD_MPH)
    private Double speedingThresholdMph;

    public static final String SERIALIZED_NAME_FUEL_USED_GALLONS = "fuelUsedGallons";
    @SerializedName(SERIALIZED_NAME_FUEL_USED_GALLONS)
    private Double fuelUsedGallons;

    public static final String SERIALIZED_NAME_FUEL_LOSS_RED_GALLONS = "fuelLossRedGallons";
    @SerializedName(SERIALIZED_NAME_FUEL_LOSS_RED_GALLONS)
    private Double fuelLossRedGallons;

    public static final String SERIALIZED_NAME_RED_THRESHOLD_RPM = "redThresholdRpm";
    @SerializedName(SERIALIZED_NAME_RED_THRESHOLD_RPM)
    private Integer redThresholdRpm;

    public static final String SERIALIZED_NAME_FUEL_LOSS_YELLOW_GALLONS = "fuelLossYellowGallons";
    @SerializedName(SERIALIZED_NAME_FUEL_LOSS_YELLOW_GALLONS)
    private Double fuelLossYellowGallons;

    public static final String SERIALIZED_NAME_YELLOW_THRESHOLD_RPM = "yellowThresholdRpm";
    @SerializedName(SERIALIZED_NAME_YELLOW_THRESHOLD_RPM)
    private Integer yellowThresholdRpm;

    public static final String SERIALIZED_NAME_FUEL_LOSS_GEARING_GALLONS = "fuelLossGearingGallons";
    @SerializedName(SERIALIZED_NAME_FUEL_LOSS_GEARING_GALLONS)
    private Double fuelLossGearingGallons;

    public static final String SERIALIZED_NAME_GEARING_THRESHOLD_RPM = "gearingThresholdRpm";
    @SerializedName(SERIALIZED_NAME_GEARING_THRESHOLD_RPM)
    private Integer gearingThresholdRpm;

    /**
     * Numerator and denominator are stored separately; nothing in this class divides them, so a
     * zero denominator is kept as given.
     */
    public static final String SERIALIZED_NAME_ENGINE_CONTROL_SCORE_NUMERATOR = "engineControlScoreNumerator";
    @SerializedName(SERIALIZED_NAME_ENGINE_CONTROL_SCORE_NUMERATOR)
    private Double engineControlScoreNumerator;

    public static final String SERIALIZED_NAME_ENGINE_CONTROL_SCORE_DENOMINATOR = "engineControlScoreDenominator";
    @SerializedName(SERIALIZED_NAME_ENGINE_CONTROL_SCORE_DENOMINATOR)
    private Double engineControlScoreDenominator;

    /**
     * vehicleVersion and fuelMapModelVersion are the only optional properties whose JSON type
     * validateJsonObject checks.
     */
    public static final String SERIALIZED_NAME_VEHICLE_VERSION = "vehicleVersion";
    @SerializedName(SERIALIZED_NAME_VEHICLE_VERSION)
    private String vehicleVersion;

    public static final String SERIALIZED_NAME_SHIFT_TONE_COUNT = "shiftToneCount";
    @SerializedName(SERIALIZED_NAME_SHIFT_TONE_COUNT)
    private Integer shiftToneCount;

    public static final String SERIALIZED_NAME_SHIFT_TONE_RPM = "shiftToneRpm";
    @SerializedName(SERIALIZED_NAME_SHIFT_TONE_RPM)
    private Integer shiftToneRpm;

    public static final String SERIALIZED_NAME_SHIFT_TONE_THRESHOLD_PERCENT = "shiftToneThresholdPercent";
    @SerializedName(SERIALIZED_NAME_SHIFT_TONE_THRESHOLD_PERCENT)
    private Double shiftToneThresholdPercent;

    public static final String SERIALIZED_NAME_FUEL_MAP_MODEL_VERSION = "fuelMapModelVersion";
    @SerializedName(SERIALIZED_NAME_FUEL_MAP_MODEL_VERSION)
    private String fuelMapModelVersion;

    public FuelInGear updateDate(OffsetDateTime updateDate) {

        this.updateDate = updateDate;
        return this;
    }

    /**
     * Get updateDate
     * @return updateDate
     */
    @Nullable
    public OffsetDateTime getUpdateDate() {
        // Not in openapiRequiredFields, so this is null whenever the JSON omitted updateDate.
        return updateDate;
    }


    /**
     * JavaBean-style counterpart of updateDate(...); it returns nothing, so it cannot be chained.
     */
    public void setUpdateDate(OffsetDateTime updateDate) {
        this.updateDate = updateDate;
    }


    public FuelInGear vehicleId(VehicleKey vehicleId) {

        this.vehicleId = vehicleId;
        return this;
    }

    /**
     * Get vehicleId
     * @return vehicleId
     */
    @Nonnull
    public VehicleKey getVehicleId() {
        // @Nonnull only documents the requirement. On a fresh instance the field is null until it
        // is set or filled from JSON.
        return vehicleId;
    }


    public void setVehicleId(VehicleKey vehicleId) {
        this.vehicleId = vehicleId;
    }


    public FuelInGear startDate(OffsetDateTime startDate) {

        this.startDate = startDate;
        return this;
    }

    /**
     * Get startDate
     * @return startDate
     */
    @Nonnull
    public OffsetDateTime getStartDate() {
        // Like the other @Nonnull getters, this returns the stored reference with no null check.
        return startDate;
    }


    public void setStartDate(OffsetDateTime startDate) {
        this.startDate = startDate;
    }


    public FuelInGear employeeId(EmployeeKey employeeId) {

        this.employeeId = employeeId;
        return this;
    }

    /**
     * Get employeeId
     * @return employeeId
     */
    @Nonnull
    public EmployeeKey getEmployeeId() {
        return employeeId;
    }


    public void setEmployeeId(EmployeeKey employeeId) {
        this.employeeId = employeeId;
    }


    /**
     * Accepts any FuelModelEnum constant, including UNKNOWN_DEFAULT_OPEN_API.
     */
    public FuelInGear fuelModel(FuelModelEnum fuelModel) {

        this.fuelModel = fuelModel;
        return this;
    }

    /**
     * Get fuelModel
     * @return fuelModel
     */
    @Nonnull
    public FuelModelEnum getFuelModel() {
        return fuelModel;
    }


    public void setFuelModel(FuelModelEnum fuelModel) {
        this.fuelModel = fuelModel;
    }


    public FuelInGear endDate(OffsetDateTime endDate) {

        this.endDate = endDate;
        return this;
    }

    /**
     * Get endDate
     * @return endDate
     */
    @Nonnull
    public OffsetDateTime getEndDate() {
        return endDate;
    }


    public void setEndDate(OffsetDateTime endDate) {
        this.endDate = endDate;
    }


    /**
     * Required together with startDate and endDate; nothing in this class relates the three dates
     * to each other.
     */
    public FuelInGear tripStartDate(OffsetDateTime tripStartDate) {

        this.tripStartDate = tripStartDate;
        return this;
    }

    /**
     * Get tripStartDate
     * @return tripStartDate
     */
    @Nonnull
    public OffsetDateTime getTripStartDate() {
        return tripStartDate;
    }


    public void setTripStartDate(OffsetDateTime tripStartDate) {
        this.tripStartDate = tripStartDate;
    }


    /**
     * No range check is applied; any Double, including NaN or null, is stored as given.
     */
    public FuelInGear startLatitude(Double startLatitude) {

        this.startLatitude = startLatitude;
        return this;
    }

    /**
     * Get startLatitude
     * @return startLatitude
     */
    @Nullable
    public Double getStartLatitude() {
        return startLatitude;
    }


    public void setStartLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
    }


    public FuelInGear startLongitude(Double startLongitude) {

        this.startLongitude = startLongitude;
        return this;
    }

    /**
     * Get startLongitude
     * @return startLongitude
     */
    @Nullable
    public Double getStartLongitude() {
        return startLongitude;
    }


    public void setStartLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
    }


    public FuelInGear startAltitudeFeet(Double startAltitudeFeet) {

        this.startAltitudeFeet = startAltitudeFeet;
        return this;
    }

    /**
     * Get startAltitudeFeet
     * @return startAltitudeFeet
     */
    @Nullable
    public Double getStartAltitudeFeet() {
        return startAltitudeFeet;
    }


    public void setStartAltitudeFeet(Double startAltitudeFeet) {
        this.startAltitudeFeet = startAltitudeFeet;
    }


    public FuelInGear endLatitude(Double endLatitude) {

        this.endLatitude = endLatitude;
        return this;
    }

    /**
     * Get endLatitude
     * @return endLatitude
     */
    @Nullable
    public Double getEndLatitude() {
        return endLatitude;
    }


    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }


    public FuelInGear endLongitude(Double endLongitude) {

        this.endLongitude = endLongitude;
        return this;
    }

    /**
     * Get endLongitude
     * @return endLongitude
     */
    @Nullable
    public Double getEndLongitude() {
        return endLongitude;
    }


    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }


    public FuelInGear endAltitudeFeet(Double endAltitudeFeet) {

        this.endAltitudeFeet = endAltitudeFeet;
        return this;
    }

    /**
     * Get endAltitudeFeet
     * @return endAltitudeFeet
     */
    @Nullable
    public Double getEndAltitudeFeet() {
        return endAltitudeFeet;
    }


    public void setEndAltitudeFeet(Double endAltitudeFeet) {
        this.endAltitudeFeet = endAltitudeFeet;
    }


    /**
     * previousGear and currentGear are independent values; neither setter looks at the other.
     */
    public FuelInGear previousGear(Integer previousGear) {

        this.previousGear = previousGear;
        return this;
    }

    /**
     * Get previousGear
     * @return previousGear
     */
    @Nullable
    public Integer getPreviousGear() {
        return previousGear;
    }


    public void setPreviousGear(Integer previousGear) {
        this.previousGear = previousGear;
    }


    public FuelInGear currentGear(Integer currentGear) {

        this.currentGear = currentGear;
        return this;
    }

    /**
     * Get currentGear
     * @return currentGear
     */
    @Nullable
    public Integer getCurrentGear() {
        return currentGear;
    }


    public void setCurrentGear(Integer currentGear) {
        this.currentGear = currentGear;
    }


    /**
     * maxRpm and minRpm are set independently, and nothing here requires minRpm to be at most
     * maxRpm.
     */
    public FuelInGear maxRpm(Integer maxRpm) {

        this.maxRpm = maxRpm;
        return this;
    }

    /**
     * Get maxRpm
     * @return maxRpm
     */
    @Nullable
    public Integer getMaxRpm() {
        return maxRpm;
    }


    public void setMaxRpm(Integer maxRpm) {
        this.maxRpm = maxRpm;
    }


    public FuelInGear minRpm(Integer minRpm) {

        this.minRpm = minRpm;
        return this;
    }

    /**
     * Get minRpm
     * @return minRpm
     */
    @Nullable
    public Integer getMinRpm() {
        return minRpm;
    }


    public void setMinRpm(Integer minRpm) {
        this.minRpm = minRpm;
    }


    public FuelInGear speedingThresholdMph(Double speedingThresholdMph) {

        this.speedingThresholdMph = speedingThresholdMph;
        return this;
    }

    /**
     * Get speedingThresholdMph
     * @return speedingThresholdMph
     */
    @Nullable
    public Double getSpeedingThresholdMph() {
        return speedingThresholdMph;
    }


    public void setSpeedingThresholdMph(Double speedingThresholdMph) {
        this.speedingThresholdMph = speedingThresholdMph;
    }


    /**
     * Fuel amounts are stored as plain Doubles with no unit conversion or sign check.
     */
    public FuelInGear fuelUsedGallons(Double fuelUsedGallons) {

        this.fuelUsedGallons = fuelUsedGallons;
        return this;
    }

    /**
     * Get fuelUsedGallons
     * @return fuelUsedGallons
     */
    @Nullable
    public Double getFuelUsedGallons() {
        return fuelUsedGallons;
    }


    public void setFuelUsedGallons(Double fuelUsedGallons) {
        this.fuelUsedGallons = fuelUsedGallons;
    }


    public FuelInGear fuelLossRedGallons(Double fuelLossRedGallons) {

        this.fuelLossRedGallons = fuelLossRedGallons;
        return this;
    }

    /**
     * Get fuelLossRedGallons
     * @return fuelLossRedGallons
     */
    @Nullable
    public Double getFuelLossRedGallons() {
        return fuelLossRedGallons;
    }


    public void setFuelLossRedGallons(Double fuelLossRedGallons) {
        this.fuelLossRedGallons = fuelLossRedGallons;
    }


    public FuelInGear redThresholdRpm(Integer redThresholdRpm) {

        this.redThresholdRpm = redThresholdRpm;
        return this;
    }

    /**
     * Get redThresholdRpm
     * @return redThresholdRpm
     */
    @Nullable
    public Integer getRedThresholdRpm() {
        return redThresholdRpm;
    }


    public void setRedThresholdRpm(Integer redThresholdRpm) {
        this.redThresholdRpm = redThresholdRpm;
    }


    public FuelInGear fuelLossYellowGallons(Double fuelLossYellowGallons) {

        this.fuelLossYellowGallons = fuelLossYellowGallons;
        return this;
    }

    /**
     * Get fuelLossYellowGallons
     * @return fuelLossYellowGallons
     */
    @Nullable
    public Double getFuelLossYellowGallons() {
        return fuelLossYellowGallons;
    }


    public void setFuelLossYellowGallons(Double fuelLossYellowGallons) {
        this.fuelLossYellowGallons = fuelLossYellowGallons;
    }


    public FuelInGear yellowThresholdRpm(Integer yellowThresholdRpm) {

        this.yellowThresholdRpm = yellowThresholdRpm;
        return this;
    }

    /**
     * Get yellowThresholdRpm
     * @return yellowThresholdRpm
     */
    @Nullable
    public Integer getYellowThresholdRpm() {
        return yellowThresholdRpm;
    }


    public void setYellowThresholdRpm(Integer yellowThresholdRpm) {
        this.yellowThresholdRpm = yellowThresholdRpm;
    }


    public FuelInGear fuelLossGearingGallons(Double fuelLossGearingGallons) {

        this.fuelLossGearingGallons = fuelLossGearingGallons;
        return this;
    }

    /**
     * Get fuelLossGearingGallons
     * @return fuelLossGearingGallons
     */
    @Nullable
    public Double getFuelLossGearingGallons() {
        return fuelLossGearingGallons;
    }


    public void setFuelLossGearingGallons(Double fuelLossGearingGallons) {
        this.fuelLossGearingGallons = fuelLossGearingGallons;
    }


    public FuelInGear gearingThresholdRpm(Integer gearingThresholdRpm) {

        this.gearingThresholdRpm = gearingThresholdRpm;
        return this;
    }

    /**
     * Get gearingThresholdRpm
     * @return gearingThresholdRpm
     */
    @Nullable
    public Integer getGearingThresholdRpm() {
        return gearingThresholdRpm;
    }


    public void setGearingThresholdRpm(Integer gearingThresholdRpm) {
        this.gearingThresholdRpm = gearingThresholdRpm;
    }


    public FuelInGear engineControlScoreNumerator(Double engineControlScoreNumerator) {

        this.engineControlScoreNumerator = engineControlScoreNumerator;
        return this;
    }

    /**
     * Get engineControlScoreNumerator
     * @return engineControlScoreNumerator
     */
    @Nullable
    public Double getEngineControlScoreNumerator() {
        return engineControlScoreNumerator;
    }


    public void setEngineControlScoreNumerator(Double engineControlScoreNumerator) {
        this.engineControlScoreNumerator = engineControlScoreNumerator;
    }


    public FuelInGear engineControlScoreDenominator(Double engineControlScoreDenominator) {

        this.engineControlScoreDenominator = engineControlScoreDenominator;
        return this;
    }

    /**
     * Get engineControlScoreDenominator
     * @return engineControlScoreDenominator
     */
    @Nullable
    public Double getEngineControlScoreDenominator() {
        return engineControlScoreDenominator;
    }


    public void setEngineControlScoreDenominator(Double engineControlScoreDenominator) {
        this.engineControlScoreDenominator = engineControlScoreDenominator;
    }


    /**
     * Stored as text; validateJsonObject only requires it to be a JSON primitive when present.
     */
    public FuelInGear vehicleVersion(String vehicleVersion) {

        this.vehicleVersion = vehicleVersion;
        return this;
    }

    /**
     * Get vehicleVersion
     * @return vehicleVersion
     */
    @Nullable
    public String getVehicleVersion() {
        return vehicleVersion;
    }


    public void setVehicleVersion(String vehicleVersion) {
        this.vehicleVersion = vehicleVersion;
    }


    public FuelInGear shiftToneCount(Integer shiftToneCount) {

        this.shiftToneCount = shiftToneCount;
        return this;
    }

    /**
     * Get shiftToneCount
     * @return shiftToneCount
     */
    @Nullable
    public Integer getShiftToneCount() {
        return shiftToneCount;
    }


    public void setShiftToneCount(Integer shiftToneCount) {
        this.shiftToneCount = shiftToneCount;
    }


    public FuelInGear shiftToneRpm(Integer shiftToneRpm) {

        this.shiftToneRpm = shiftToneRpm;
        return this;
    }

    /**
     * Get shiftToneRpm
     * @return shiftToneRpm
     */
    @Nullable
    public Integer getShiftToneRpm() {
        return shiftToneRpm;
    }


    public void setShiftToneRpm(Integer shiftToneRpm) {
        this.shiftToneRpm = shiftToneRpm;
    }


    public FuelInGear shiftToneThresholdPercent(Double shiftToneThresholdPercent) {

        this.shiftToneThresholdPercent = shiftToneThresholdPercent;
        return this;
    }

    /**
     * Get shiftToneThresholdPercent
     * @return shiftToneThresholdPercent
     */
    @Nullable
    public Double getShiftToneThresholdPercent() {
        return shiftToneThresholdPercent;
    }


    public void setShiftToneThresholdPercent(Double shiftToneThresholdPercent) {
        this.shiftToneThresholdPercent = shiftToneThresholdPercent;
    }


    /**
     * Same rules as vehicleVersion: optional, and checked for primitiveness only when present and
     * non-null.
     */
    public FuelInGear fuelMapModelVersion(String fuelMapModelVersion) {

        this.fuelMapModelVersion = fuelMapModelVersion;
        return this;
    }

    /**
     * Get fuelMapModelVersion
     * @return fuelMapModelVersion
     */
    @Nullable
    public String getFuelMapModelVersion() {
        return fuelMapModelVersion;
    }


    public void setFuelMapModelVersion(String fuelMapModelVersion) {
        this.fuelMapModelVersion = fuelMapModelVersion;
    }


    /**
     * Because the classes are compared with getClass, a subclass instance never equals a
     * FuelInGear, even when every property matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FuelInGear fuelInGear = (FuelInGear) o;
        // Objects.equals calls each field's own equals, so Double properties compare by
        // Double.equals: two NaN values are equal, while 0.0 and -0.0 are not. Dates compare with
        // OffsetDateTime.equals, which also compares the offset, so the same instant at +01:00 and
        // at Z counts as different.
        return Objects.equals(this.updateDate, fuelInGear.updateDate) &&
                Objects.equals(this.vehicleId, fuelInGear.vehicleId) &&
                Objects.equals(this.startDate, fuelInGear.startDate) &&
                Objects.equals(this.employeeId, fuelInGear.employeeId) &&
                Objects.equals(this.fuelModel, fuelInGear.fuelModel) &&
                Objects.equals(this.endDate, fuelInGear.endDate) &&
                Objects.equals(this.tripStartDate, fuelInGear.tripStartDate) &&
                Objects.equals(this.startLatitude, fuelInGear.startLatitude) &&
                Objects.equals(this.startLongitude, fuelInGear.startLongitude) &&
                Objects.equals(this.startAltitudeFeet, fuelInGear.startAltitudeFeet) &&
                Objects.equals(this.endLatitude, fuelInGear.endLatitude) &&
                Objects.equals(this.endLongitude, fuelInGear.endLongitude) &&
                Objects.equals(this.endAltitudeFeet, fuelInGear.endAltitudeFeet) &&
                Objects.equals(this.previousGear, fuelInGear.previousGear) &&
                Objects.equals(this.currentGear, fuelInGear.currentGear) &&
                Objects.equals(this.maxRpm, fuelInGear.maxRpm) &&
                Objects.equals(this.minRpm, fuelInGear.minRpm) &&
                Objects.equals(this.speedingThresholdMph, fuelInGear.speedingThresholdMph) &&
                Objects.equals(this.fuelUsedGallons, fuelInGear.fuelUsedGallons) &&
                Objects.equals(this.fuelLossRedGallons, fuelInGear.fuelLossRedGallons) &&
                Objects.equals(this.redThresholdRpm, fuelInGear.redThresholdRpm) &&
                Objects.equals(this.fuelLossYellowGallons, fuelInGear.fuelLossYellowGallons) &&
                Objects.equals(this.yellowThresholdRpm, fuelInGear.yellowThresholdRpm) &&
                Objects.equals(this.fuelLossGearingGallons, fuelInGear.fuelLossGearingGallons) &&
                Objects.equals(this.gearingThresholdRpm, fuelInGear.gearingThresholdRpm) &&
                Objects.equals(this.engineControlScoreNumerator, fuelInGear.engineControlScoreNumerator) &&
                Objects.equals(this.engineControlScoreDenominator, fuelInGear.engineControlScoreDenominator) &&
                Objects.equals(this.vehicleVersion, fuelInGear.vehicleVersion) &&
                Objects.equals(this.shiftToneCount, fuelInGear.shiftToneCount) &&
                Objects.equals(this.shiftToneRpm, fuelInGear.shiftToneRpm) &&
                Objects.equals(this.shiftToneThresholdPercent, fuelInGear.shiftToneThresholdPercent) &&
                Objects.equals(this.fuelMapModelVersion, fuelInGear.fuelMapModelVersion);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal objects share a hash. Changing any
        // property changes the hash, so an instance should not be mutated while it is a key in a
        // hash-based collection.
        return Objects.hash(updateDate, vehicleId, startDate, employeeId, fuelModel, endDate, tripStartDate, startLatitude, startLongitude, startAltitudeFeet, endLatitude, endLongitude, endAltitudeFeet, previousGear, currentGear, maxRpm, minRpm, speedingThresholdMph, fuelUsedGallons, fuelLossRedGallons, redThresholdRpm, fuelLossYellowGallons, yellowThresholdRpm, fuelLossGearingGallons, gearingThresholdRpm, engineControlScoreNumerator, engineControlScoreDenominator, vehicleVersion, shiftToneCount, shiftToneRpm, shiftToneThresholdPercent, fuelMapModelVersion);
    }

    @Override
    public String toString() {
        // Builds one line per property, indented by four spaces, with each value passed through
        // toIndentedString. For example, an unset maxRpm prints as "    maxRpm: null".
        StringBuilder sb = new StringBuilder();
        sb.append("class FuelInGear {\n");
        sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
        sb.append("    vehicleId: ").append(toIndentedString(vehicleId)).append("\n");
        sb.append("    startDate: ").append(toIndentedString(startDate)).append("\n");
        sb.append("    employeeId: ").append(toIndentedString(employeeId)).append("\n");
        sb.append("    fuelModel: ").append(toIndentedString(fuelModel)).append("\n");
        sb.append("    endDate: ").append(toIndentedString(endDate)).append("\n");
        sb.append("    tripStartDate: ").append(toIndentedString(tripStartDate)).append("\n");
        sb.append("    startLatitude: ").append(toIndentedString(startLatitude)).append("\n");
        sb.append("    startLongitude: ").append(toIndentedString(startLongitude)).append("\n");
        sb.append("    startAltitudeFeet: ").append(toIndentedString(startAltitudeFeet)).append("\n");
        sb.append("    endLatitude: ").append(toIndentedString(endLatitude)).append("\n");
        sb.append("    endLongitude: ").append(toIndentedString(endLongitude)).append("\n");
        sb.append("    endAltitudeFeet: ").append(toIndentedString(endAltitudeFeet)).append("\n");
        sb.append("    previousGear: ").append(toIndentedString(previousGear)).append("\n");
        sb.append("    currentGear: ").append(toIndentedString(currentGear)).append("\n");
        sb.append("    maxRpm: ").append(toIndentedString(maxRpm)).append("\n");
        sb.append("    minRpm: ").append(toIndentedString(minRpm)).append("\n");
        sb.append("    speedingThresholdMph: ").append(toIndentedString(speedingThresholdMph)).append("\n");
        sb.append("    fuelUsedGallons: ").append(toIndentedString(fuelUsedGallons)).append("\n");
        sb.append("    fuelLossRedGallons: ").append(toIndentedString(fuelLossRedGallons)).append("\n");
        sb.append("    redThresholdRpm: ").append(toIndentedString(redThresholdRpm)).append("\n");
        sb.append("    fuelLossYellowGallons: ").append(toIndentedString(fuelLossYellowGallons)).append("\n");
        sb.append("    yellowThresholdRpm: ").append(toIndentedString(yellowThresholdRpm)).append("\n");
        sb.append("    fuelLossGearingGallons: ").append(toIndentedString(fuelLossGearingGallons)).append("\n");
        sb.append("    gearingThresholdRpm: ").append(toIndentedString(gearingThresholdRpm)).append("\n");
        sb.append("    engineControlScoreNumerator: ").append(toIndentedString(engineControlScoreNumerator)).append("\n");
        sb.append("    engineControlScoreDenominator: ").append(toIndentedString(engineControlScoreDenominator)).append("\n");
        sb.append("    vehicleVersion: ").append(toIndentedString(vehicleVersion)).append("\n");
        sb.append("    shiftToneCount: ").append(toIndentedString(shiftToneCount)).append("\n");
        sb.append("    shiftToneRpm: ").append(toIndentedString(shiftToneRpm)).append("\n");
        sb.append("    shiftToneThresholdPercent: ").append(toIndentedString(shiftToneThresholdPercent)).append("\n");
        sb.append("    fuelMapModelVersion: ").append(toIndentedString(fuelMapModelVersion)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Adds four spaces after every newline in a value's toString, so a nested multi-line value
     * stays indented under its key. For example "a\nb" becomes "a\n    b", and a null value prints
     * as the text null.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }


    /**
     * Every JSON key FuelInGear accepts; validateJsonObject rejects any other key. Both sets are
     * public, static and read on each validation, so changing them changes what every later call
     * accepts.
     */
    public static HashSet<String> openapiFields;
    /**
     * Keys that must be present. The check covers presence only, not a non-null value.
     */
    public static HashSet<String> openapiRequiredFields;

    static {
        // Runs once at class initialization, so both sets are filled before any call to
        // validateJsonObject can read them.
        openapiFields = new HashSet<String>();
        openapiFields.add("updateDate");
        openapiFields.add("vehicleId");
        openapiFields.add("startDate");
        openapiFields.add("employeeId");
        openapiFields.add("fuelModel");
        openapiFields.add("endDate");
        openapiFields.add("tripStartDate");
        openapiFields.add("startLatitude");
        openapiFields.add("startLongitude");
        openapiFields.add("startAltitudeFeet");
        openapiFields.add("endLatitude");
        openapiFields.add("endLongitude");
        openapiFields.add("endAltitudeFeet");
        openapiFields.add("previousGear");
        openapiFields.add("currentGear");
        openapiFields.add("maxRpm");
        openapiFields.add("minRpm");
        openapiFields.add("speedingThresholdMph");
        openapiFields.add("fuelUsedGallons");
        openapiFields.add("fuelLossRedGallons");
        openapiFields.add("redThresholdRpm");
        openapiFields.add("fuelLossYellowGallons");
        openapiFields.add("yellowThresholdRpm");
        openapiFields.add("fuelLossGearingGallons");
        openapiFields.add("gearingThresholdRpm");
        openapiFields.add("engineControlScoreNumerator");
        openapiFields.add("engineControlScoreDenominator");
        openapiFields.add("vehicleVersion");
        openapiFields.add("shiftToneCount");
        openapiFields.add("shiftToneRpm");
        openapiFields.add("shiftToneThresholdPercent");
        openapiFields.add("fuelMapModelVersion");

        // These six names are exactly the properties whose getters are marked @Nonnull.
        openapiRequiredFields = new HashSet<String>();
        openapiRequiredFields.add("vehicleId");
        openapiRequiredFields.add("startDate");
        openapiRequiredFields.add("employeeId");
        openapiRequiredFields.add("fuelModel");
        openapiRequiredFields.add("endDate");
        openapiRequiredFields.add("tripStartDate");
    }


    

    /**
     * Throws IllegalArgumentException at the first broken rule, in this order: null input, unknown
     * key, missing required key, then the nested-key and type checks. It returns normally only
     * when every check passes, and it never changes jsonObj.
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        if (jsonObj == null) {
            // openapiRequiredFields holds six names after static initialization, so a null jsonObj
            // throws here.
            if (!FuelInGear.openapiRequiredFields.isEmpty()) { 
                throw new IllegalArgumentException(String.format("The required field(s) %s in FuelInGear is not found in the empty JSON string", FuelInGear.openapiRequiredFields.toString()));
            }
        }

        // Strict key check. Given {"vehicleId":{...},"color":"red"}, it throws on "color" before
        // required keys are even looked at, and the message includes the whole JSON text.
        for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
            if (!FuelInGear.openapiFields.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `FuelInGear` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
            }
        }
 
        // jsonObj.get returns null only for an absent key, so a key present with JSON null holds a
        // JsonNull and passes. HashSet iteration order is unspecified, so when several keys are
        // missing, which one is reported is not fixed.
        for (String requiredField : FuelInGear.openapiRequiredFields) {
            if (jsonObj.get(requiredField) == null) {
                throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
            }
        }
        // validate the required field `vehicleId`
        VehicleKey.validateJsonObject(jsonObj.getAsJsonObject("vehicleId"));
        // validate the required field `employeeId`
        EmployeeKey.validateJsonObject(jsonObj.getAsJsonObject("employeeId"));
        // The loop above guarantees fuelModel is present, so get cannot return null here. Only
        // primitiveness is checked; mapping the text to a constant, including the fallback,
        // happens later in FuelModelEnum.Adapter during binding.
        if (!jsonObj.get("fuelModel").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `fuelModel` to be a primitive type in the JSON string but got `%s`", jsonObj.get("fuelModel").toString()));
        }
        // Absent or JSON null is allowed; any other value must be a primitive, so an object or
        // array throws. A number or boolean also passes, because only primitiveness is tested.
        if ((jsonObj.get("vehicleVersion") != null && !jsonObj.get("vehicleVersion").isJsonNull()) && !jsonObj.get("vehicleVersion").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `vehicleVersion` to be a primitive type in the JSON string but got `%s`", jsonObj.get("vehicleVersion").toString()));
        }
        // Same rule as vehicleVersion, applied to fuelMapModelVersion.
        if ((jsonObj.get("fuelMapModelVersion") != null && !jsonObj.get("fuelMapModelVersion").isJsonNull()) && !jsonObj.get("fuelMapModelVersion").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `fuelMapModelVersion` to be a primitive type in the JSON string but got `%s`", jsonObj.get("fuelMapModelVersion").toString()));
        }
    }

    /**
     * Parses through the shared Gson from JSON.getGson(). When that Gson carries
     * CustomTypeAdapterFactory, validateJsonObject runs first and its IllegalArgumentException
     * reaches the caller.
     */
    public static FuelInGear fromJson(String jsonString) throws IOException {
        return JSON.getGson().fromJson(jsonString, FuelInGear.class);
    }

    /**
     * Serializes with the same shared Gson. Writing applies no validation, so an instance missing
     * required properties still produces JSON.
     */
    public String toJson() {
        return JSON.getGson().toJson(this);
    }

    /**
     * Inserts validation into Gson's reading of FuelInGear while leaving the field-by-field
     * mapping to the delegate adapter.
     */
    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
           // Returning null tells Gson this factory does not handle the type, so Gson tries its
           // other factories. isAssignableFrom also matches subclasses of FuelInGear.
           if (!FuelInGear.class.isAssignableFrom(type.getRawType())) {
                return null;
           }
           // The JsonElement adapter reads and writes raw trees, which lets read inspect the whole
           // object before any binding.
           final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
           // getDelegateAdapter skips this factory and returns the next adapter Gson has for
           // FuelInGear. Calling gson.getAdapter here instead would return this same wrapper and
           // recurse without end.
           final TypeAdapter<FuelInGear> thisAdapter
                        = (TypeAdapter<FuelInGear>) gson.getDelegateAdapter(this, TypeToken.get(FuelInGear.class));

           // nullSafe wraps the adapter so that JSON null reads as a null FuelInGear and a null
           // value writes JSON null, without reaching read or write.
           return (TypeAdapter<T>) new TypeAdapter<FuelInGear>() {
               @Override
               public void write(JsonWriter out, FuelInGear value) throws IOException {
                   // Builds the tree with the delegate and then writes it, so the output matches
                   // what the delegate would write directly.
                   JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
                   elementAdapter.write(out, obj);
               }

               @Override
               public FuelInGear read(JsonReader in) throws IOException {
                   // getAsJsonObject throws if the top-level value is not a JSON object, such as
                   // an array, before validation runs.
                   JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
                   // Must run before fromJsonTree, so unknown or missing keys are rejected rather
                   // than left for the delegate to bind.
                   FuelInGear.validateJsonObject(jsonObj);
                   // Binding uses the tree that already passed validation; per-field type errors,
                   // such as text in a numeric field, surface here.
                   return thisAdapter.fromJsonTree(jsonObj);
               }

           }.nullSafe();
        }
    }
}
