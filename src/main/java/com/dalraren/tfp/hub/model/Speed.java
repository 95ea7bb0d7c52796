/*
 * Holds one speeding activity record: 28 nullable fields covering trip dates, start, end and
 * first-max-speed positions, distances, speeds, fuel loss, and vehicle and employee keys. Gson
 * maps each field to a JSON key through @SerializedName. When reading through
 * CustomTypeAdapterFactory, the JSON is first parsed into a tree. validateJsonObject then checks
 * that tree against the static openapiFields and openapiRequiredFields sets, and only after that
 * does the delegate adapter bind the fields. Writing uses no validation, so the object can be
 * serialized with required fields still null. Fluent methods and setters mutate the instance in
 * place, and equals, hashCode and toString cover all 28 fields.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dalraren.tfp.hub.handler.JSON;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Speeding Trip Activity
 */
public class Speed {
    /**
     * Each SERIALIZED_NAME constant is the JSON key its field is read from and written to. The
     * same text is also written as a literal in openapiFields, in openapiRequiredFields and in
     * validateJsonObject, so renaming a key means changing every one of those places. If any of
     * them is missed, valid JSON is rejected as containing an unknown field.
     */
    public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
    @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
    private OffsetDateTime updateDate;

    public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";
    @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
    private VehicleKey vehicleId;

    public static final String SERIALIZED_NAME_START_DATE = "startDate";
    @SerializedName(SERIALIZED_NAME_START_DATE)
    private OffsetDateTime startDate;

    public static final String SERIALIZED_NAME_TRIP_START_DATE = "tripStartDate";
    @SerializedName(SERIALIZED_NAME_TRIP_START_DATE)
    private OffsetDateTime tripStartDate;

    public static final String SERIALIZED_NAME_START_LATITUDE = "startLatitude";
    @SerializedName(SERIALIZED_NAME_START_LATITUDE)
    private Double startLatitude;

    public static final String SERIALIZED_NAME_START_LONGITUDE = "startLongitude";
    @SerializedName(SERIALIZED_NAME_START_LONGITUDE)
    private Double startLongitude;

    public static final String SERIALIZED_NAME_START_ALTITUDE_FEET = "startAltitudeFeet";
    @SerializedName(SERIALIZED_NAME_START_ALTITUDE_FEET)
    private Double startAltitudeFeet;

    public static final String SERIALIZED_NAME_VEHICLE_VERSION = "vehicleVersion";
    @SerializedName(SERIALIZED_NAME_VEHICLE_VERSION)
    private String vehicleVersion;

    public static final String SERIALIZED_NAME_END_DATE = "endDate";
    @SerializedName(SERIALIZED_NAME_END_DATE)
    private OffsetDateTime endDate;

    public static final String SERIALIZED_NAME_END_LATITUDE = "endLatitude";
    @SerializedName(SERIALIZED_NAME_END_LATITUDE)
    private Double endLatitude;

    public static final String SERIALIZED_NAME_END_LONGITUDE = "endLongitude";
    @SerializedName(SERIALIZED_NAME_END_LONGITUDE)
    private Double endLongitude;

    public static final String SERIALIZED_NAME_END_ALTITUDE_FEET = "endAltitudeFeet";
    @SerializedName(SERIALIZED_NAME_END_ALTITUDE_FEET)
    private Double endAltitudeFeet;

    public static final String SERIALIZED_NAME_EMPLOYEE_ID = "employeeId";
    @SerializedName(SERIALIZED_NAME_EMPLOYEE_ID)
    private EmployeeKey employeeId;

    public static final String SERIALIZED_NAME_START_LOCATION = "startLocation";
    @SerializedName(SERIALIZED_NAME_START_LOCATION)
    private String startLocation;

    public static final String SERIALIZED_NAME_END_LOCATION = "endLocation";
    @SerializedName(SERIALIZED_NAME_END_LOCATION)
    private String endLocation;

    public static final String SERIALIZED_NAME_FIRST_MAX_SPEED_DATE = "firstMaxSpeedDate";
    @SerializedName(SERIALIZED_NAME_FIRST_MAX_SPEED_DATE)
    private OffsetDateTime firstMaxSpeedDate;

    public static final String SERIALIZED_NAME_FIRST_MAX_SPEED_LATITUDE = "firstMaxSpeedLatitude";
    @SerializedName(SERIALIZED_NAME_FIRST_MAX_SPEED_LATITUDE)
    private Double firstMaxSpeedLatitude;

    public static final String SERIALIZED_NAME_FIRST_MAX_SPEED_LONGITUDE = "firstMaxSpeedLongitude";
    @SerializedName(SERIALIZED_NAME_FIRST_MAX_SPEED_LONGITUDE)
    private Double firstMaxSpeedLongitude;

    public static final String SERIALIZED_NAME_FIRST_MAX_SPEED_ALTITUDE_FEET = "firstMaxSpeedAltitudeFeet";
    @SerializedName(SERIALIZED_NAME_FIRST_MAX_SPEED_ALTITUDE_FEET)
    private Double firstMaxSpeedAltitudeFeet;

    public static final String SERIALIZED_NAME_FIRST_MAX_SPEED_LOCATION = "firstMaxSpeedLocation";
    @SerializedName(SERIALIZED_NAME_FIRST_MAX_SPEED_LOCATION)
    private String firstMaxSpeedLocation;

    public static final String SERIALIZED_NAME_FUEL_LOSS_GALLONS = "fuelLossGallons";
    @SerializedName(SERIALIZED_NAME_FUEL_LOSS_GALLONS)
    private Double fuelLossGallons;

    public static final String SERIALIZED_NAME_DISTANCE_WHEEL_MILES = "distanceWheelMiles";
    @SerializedName(SERIALIZED_NAME_DISTANCE_WHEEL_MILES)
    private Double distanceWheelMiles;

    public static final String SERIALIZED_NAME_DISTANCE_GPS_MILES = "distanceGpsMiles";
    @SerializedName(SERIALIZED_NAME_DISTANCE_GPS_MILES)
    private Double distanceGpsMiles;

    public static final String SERIALIZED_NAME_DURATION_SAVED_MINUTES = "durationSavedMinutes";
    @SerializedName(SERIALIZED_NAME_DURATION_SAVED_MINUTES)
    private Double durationSavedMinutes;

    public static final String SERIALIZED_NAME_MAX_SPEED_MPH = "maxSpeedMph";
    @SerializedName(SERIALIZED_NAME_MAX_SPEED_MPH)
    private Double maxSpeedMph;

    public static final String SERIALIZED_NAME_MAX_SPEED_GPS_MPH = "maxSpeedGpsMph";
    @SerializedName(SERIALIZED_NAME_MAX_SPEED_GPS_MPH)
    private Double maxSpeedGpsMph;

    public static final String SERIALIZED_NAME_SPEEDING_THRESHOLD_MPH = "speedingThresholdMph";
    @SerializedName(SERIALIZED_NAME_SPEEDING_THRESHOLD_MPH)
    private Double speedingThresholdMph;

    public static final String SERIALIZED_NAME_FUEL_MAP_MODEL_VERSION = "fuelMapModelVersion";
    @SerializedName(SERIALIZED_NAME_FUEL_MAP_MODEL_VERSION)
    private String fuelMapModelVersion;

    /**
     * Leaves every field null, including the ones marked required. Presence is checked only when
     * JSON is read through the custom adapter, so an instance built here and filled partially can
     * be used and serialized without any error.
     */
    public Speed() {
    }

    /**
     * Each fluent method assigns its field and returns this, so calls can chain, for example new
     * Speed().vehicleId(v).startDate(d). The matching setX method makes the same assignment
     * without returning anything.
     */
    public Speed updateDate(OffsetDateTime updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    /**
     * When this trip was updated
     * @return updateDate
     */
    @jakarta.annotation.Nullable
    public OffsetDateTime getUpdateDate() {
        return updateDate;
    }

    /**
     * Setters store the reference exactly as given, with no validation, so null is accepted even
     * for fields whose getter is annotated Nonnull.
     */
    public void setUpdateDate(OffsetDateTime updateDate) {
        this.updateDate = updateDate;
    }


    public Speed vehicleId(VehicleKey vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    /**
     * Get vehicleId
     * @return vehicleId
     */
    @jakarta.annotation.Nonnull
    public VehicleKey getVehicleId() {
        // The Nonnull annotation only records intent. This getter returns null until vehicleId is
        // set, because nothing in the class enforces the annotation outside the JSON read path.
        return vehicleId;
    }

    public void setVehicleId(VehicleKey vehicleId) {
        this.vehicleId = vehicleId;
    }


    public Speed startDate(OffsetDateTime startDate) {
        this.startDate = startDate;
        return this;
    }

    /**
     * When this trip started
     * @return startDate
     */
    @jakarta.annotation.Nonnull
    public OffsetDateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(OffsetDateTime startDate) {
        this.startDate = startDate;
    }


    public Speed tripStartDate(OffsetDateTime tripStartDate) {
        this.tripStartDate = tripStartDate;
        return this;
    }

    /**
     * When the entire trip started
     * @return tripStartDate
     */
    @jakarta.annotation.Nonnull
    public OffsetDateTime getTripStartDate() {
        return tripStartDate;
    }

    public void setTripStartDate(OffsetDateTime tripStartDate) {
        this.tripStartDate = tripStartDate;
    }


    /**
     * The boxed Double lets null mean the value is absent, which keeps it distinct from a measured
     * 0.0. Unboxing the getter's result into a double throws NullPointerException when the field
     * is unset.
     */
    public Speed startLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
        return this;
    }

    /**
     * latitude where this trip started
     * @return startLatitude
     */
    @jakarta.annotation.Nullable
    public Double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
    }


    public Speed startLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
        return this;
    }

    /**
     * longitude where this trip started
     * @return startLongitude
     */
    @jakarta.annotation.Nullable
    public Double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
    }


    public Speed startAltitudeFeet(Double startAltitudeFeet) {
        this.startAltitudeFeet = startAltitudeFeet;
        return this;
    }

    /**
     * altitude where this trip started
     * @return startAltitudeFeet
     */
    @jakarta.annotation.Nullable
    public Double getStartAltitudeFeet() {
        return startAltitudeFeet;
    }

    public void setStartAltitudeFeet(Double startAltitudeFeet) {
        this.startAltitudeFeet = startAltitudeFeet;
    }


    public Speed vehicleVersion(String vehicleVersion) {
        this.vehicleVersion = vehicleVersion;
        return this;
    }

    /**
     * Version of the vehicle during this trip.
     * @return vehicleVersion
     */
    @jakarta.annotation.Nullable
    public String getVehicleVersion() {
        return vehicleVersion;
    }

    public void setVehicleVersion(String vehicleVersion) {
        this.vehicleVersion = vehicleVersion;
    }


    public Speed endDate(OffsetDateTime endDate) {
        this.endDate = endDate;
        return this;
    }

    /**
     * When this trip ended
     * @return endDate
     */
    @jakarta.annotation.Nonnull
    public OffsetDateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(OffsetDateTime endDate) {
        this.endDate = endDate;
    }


    public Speed endLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
        return this;
    }

    /**
     * latitude where this trip ended
     * @return endLatitude
     */
    @jakarta.annotation.Nullable
    public Double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }


    public Speed endLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
        return this;
    }

    /**
     * longitude where this trip ended
     * @return endLongitude
     */
    @jakarta.annotation.Nullable
    public Double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }


    public Speed endAltitudeFeet(Double endAltitudeFeet) {
        this.endAltitudeFeet = endAltitudeFeet;
        return this;
    }

    /**
     * altitude where this trip ended
     * @return endAltitudeFeet
     */
    @jakarta.annotation.Nullable
    public Double getEndAltitudeFeet() {
        return endAltitudeFeet;
    }

    public void setEndAltitudeFeet(Double endAltitudeFeet) {
        this.endAltitudeFeet = endAltitudeFeet;
    }


    public Speed employeeId(EmployeeKey employeeId) {
        this.employeeId = employeeId;
        return this;
    }

    /**
     * Get employeeId
     * @return employeeId
     */
    @jakarta.annotation.Nonnull
    public EmployeeKey getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(EmployeeKey employeeId) {
        this.employeeId = employeeId;
    }


    public Speed startLocation(String startLocation) {
        this.startLocation = startLocation;
        return this;
    }

    /**
     * Start location
     * @return startLocation
     */
    @jakarta.annotation.Nonnull
    public String getStartLocation() {
        // This field is required on read, but validateJsonObject only checks that it is a JSON
        // primitive. A number or a boolean passes that check, and an empty string passes as well.
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }


    public Speed endLocation(String endLocation) {
        this.endLocation = endLocation;
        return this;
    }

    /**
     * End location
     * @return endLocation
     */
    @jakarta.annotation.Nonnull
    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }


    public Speed firstMaxSpeedDate(OffsetDateTime firstMaxSpeedDate) {
        this.firstMaxSpeedDate = firstMaxSpeedDate;
        return this;
    }

    /**
     * The date of the first max speed that occurred in this trip.
     * @return firstMaxSpeedDate
     */
    @jakarta.annotation.Nonnull
    public OffsetDateTime getFirstMaxSpeedDate() {
        // This field is required on read like startDate, tripStartDate and endDate. Its date
        // format is never checked by validateJsonObject, so a malformed value fails only when Gson
        // binds the tree.
        return firstMaxSpeedDate;
    }

    public void setFirstMaxSpeedDate(OffsetDateTime firstMaxSpeedDate) {
        this.firstMaxSpeedDate = firstMaxSpeedDate;
    }


    public Speed firstMaxSpeedLatitude(Double firstMaxSpeedLatitude) {
        this.firstMaxSpeedLatitude = firstMaxSpeedLatitude;
        return this;
    }

    /**
     * latitude where the first max speed exception occurred in this trip.
     * @return firstMaxSpeedLatitude
     */
    @jakarta.annotation.Nullable
    public Double getFirstMaxSpeedLatitude() {
        return firstMaxSpeedLatitude;
    }

    public void setFirstMaxSpeedLatitude(Double firstMaxSpeedLatitude) {
        this.firstMaxSpeedLatitude = firstMaxSpeedLatitude;
    }


    public Speed firstMaxSpeedLongitude(Double firstMaxSpeedLongitude) {
        this.firstMaxSpeedLongitude = firstMaxSpeedLongitude;
        return this;
    }

    /**
     * longitude where the first max speed exception occurred in this trip.
     * @return firstMaxSpeedLongitude
     */
    @jakarta.annotation.Nullable
    public Double getFirstMaxSpeedLongitude() {
        return firstMaxSpeedLongitude;
    }

    public void setFirstMaxSpeedLongitude(Double firstMaxSpeedLongitude) {
        this.firstMaxSpeedLongitude = firstMaxSpeedLongitude;
    }


    public Speed firstMaxSpeedAltitudeFeet(Double firstMaxSpeedAltitudeFeet) {
        this.firstMaxSpeedAltitudeFeet = firstMaxSpeedAltitudeFeet;
        return this;
    }

    /**
     * altitude where the first max speed exception occurred in this trip.
     * @return firstMaxSpeedAltitudeFeet
     */
    @jakarta.annotation.Nullable
    public Double getFirstMaxSpeedAltitudeFeet() {
        return firstMaxSpeedAltitudeFeet;
    }

    public void setFirstMaxSpeedAltitudeFeet(Double firstMaxSpeedAltitudeFeet) {
        this.firstMaxSpeedAltitudeFeet = firstMaxSpeedAltitudeFeet;
    }


    public Speed firstMaxSpeedLocation(String firstMaxSpeedLocation) {
        this.firstMaxSpeedLocation = firstMaxSpeedLocation;
        return this;
    }

    /**
     * Location where the first max speed exception occurred in this trip.
     * @return firstMaxSpeedLocation
     */
    @jakarta.annotation.Nonnull
    public String getFirstMaxSpeedLocation() {
        return firstMaxSpeedLocation;
    }

    public void setFirstMaxSpeedLocation(String firstMaxSpeedLocation) {
        this.firstMaxSpeedLocation = firstMaxSpeedLocation;
    }


    public Speed fuelLossGallons(Double fuelLossGallons) {
        this.fuelLossGallons = fuelLossGallons;
        return this;
    }

    /**
     * Calculated Fuel Loss (gallons) from this trip
     * @return fuelLossGallons
     */
    @jakarta.annotation.Nullable
    public Double getFuelLossGallons() {
        return fuelLossGallons;
    }

    public void setFuelLossGallons(Double fuelLossGallons) {
        this.fuelLossGallons = fuelLossGallons;
    }


    public Speed distanceWheelMiles(Double distanceWheelMiles) {
        this.distanceWheelMiles = distanceWheelMiles;
        return this;
    }

    /**
     * Wheel-based distance of this trip in miles
     * @return distanceWheelMiles
     */
    @jakarta.annotation.Nullable
    public Double getDistanceWheelMiles() {
        return distanceWheelMiles;
    }

    public void setDistanceWheelMiles(Double distanceWheelMiles) {
        this.distanceWheelMiles = distanceWheelMiles;
    }


    public Speed distanceGpsMiles(Double distanceGpsMiles) {
        this.distanceGpsMiles = distanceGpsMiles;
        return this;
    }

    /**
     * GPS-based distance of this trip in miles
     * @return distanceGpsMiles
     */
    @jakarta.annotation.Nullable
    public Double getDistanceGpsMiles() {
        return distanceGpsMiles;
    }

    public void setDistanceGpsMiles(Double distanceGpsMiles) {
        this.distanceGpsMiles = distanceGpsMiles;
    }


    public Speed durationSavedMinutes(Double durationSavedMinutes) {
        this.durationSavedMinutes = durationSavedMinutes;
        return this;
    }

    /**
     * Calculated number of minutes saved by this trip
     * @return durationSavedMinutes
     */
    @jakarta.annotation.Nullable
    public Double getDurationSavedMinutes() {
        return durationSavedMinutes;
    }

    public void setDurationSavedMinutes(Double durationSavedMinutes) {
        this.durationSavedMinutes = durationSavedMinutes;
    }


    public Speed maxSpeedMph(Double maxSpeedMph) {
        this.maxSpeedMph = maxSpeedMph;
        return this;
    }

    /**
     * Absolute maximum speed the vehicle achieved in miles per hour
     * @return maxSpeedMph
     */
    @jakarta.annotation.Nullable
    public Double getMaxSpeedMph() {
        return maxSpeedMph;
    }

    public void setMaxSpeedMph(Double maxSpeedMph) {
        this.maxSpeedMph = maxSpeedMph;
    }


    public Speed maxSpeedGpsMph(Double maxSpeedGpsMph) {
        this.maxSpeedGpsMph = maxSpeedGpsMph;
        return this;
    }

    /**
     * Absolute maximum gps speed the vehicle achieved in miles per hour
     * @return maxSpeedGpsMph
     */
    @jakarta.annotation.Nullable
    public Double getMaxSpeedGpsMph() {
        return maxSpeedGpsMph;
    }

    public void setMaxSpeedGpsMph(Double maxSpeedGpsMph) {
        this.maxSpeedGpsMph = maxSpeedGpsMph;
    }


    /**
     * This field is stored independently of maxSpeedMph and maxSpeedGpsMph. No code here checks
     * that either speed is above it, or that any of the three values is non-null or positive.
     */
    public Speed speedingThresholdMph(Double speedingThresholdMph) {
        this.speedingThresholdMph = speedingThresholdMph;
        return this;
    }

    /**
     * Threshold speed that qualifies this trip as containing speeding events
     * @return speedingThresholdMph
     */
    @jakarta.annotation.Nullable
    public Double getSpeedingThresholdMph() {
        return speedingThresholdMph;
    }

    public void setSpeedingThresholdMph(Double speedingThresholdMph) {
        this.speedingThresholdMph = speedingThresholdMph;
    }


    public Speed fuelMapModelVersion(String fuelMapModelVersion) {
        this.fuelMapModelVersion = fuelMapModelVersion;
        return this;
    }

    /**
     * Version of the fuel map used to determine the fuel loss.
     * @return fuelMapModelVersion
     */
    @jakarta.annotation.Nullable
    public String getFuelMapModelVersion() {
        return fuelMapModelVersion;
    }

    public void setFuelMapModelVersion(String fuelMapModelVersion) {
        this.fuelMapModelVersion = fuelMapModelVersion;
    }


    /**
     * The getClass comparison means an instance of a subclass never equals a plain Speed. Doubles
     * are compared with Double.equals, so NaN equals NaN while 0.0 and -0.0 differ.
     * OffsetDateTime.equals compares both the local time and the offset, so 10:00Z and 11:00+01:00
     * are unequal even though they mark the same instant.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Speed speed = (Speed) o;
        return Objects.equals(this.updateDate, speed.updateDate) &&
                Objects.equals(this.vehicleId, speed.vehicleId) &&
                Objects.equals(this.startDate, speed.startDate) &&
                Objects.equals(this.tripStartDate, speed.tripStartDate) &&
                Objects.equals(this.startLatitude, speed.startLatitude) &&
                Objects.equals(this.startLongitude, speed.startLongitude) &&
                Objects.equals(this.startAltitudeFeet, speed.startAltitudeFeet) &&
                Objects.equals(this.vehicleVersion, speed.vehicleVersion) &&
                Objects.equals(this.endDate, speed.endDate) &&
                Objects.equals(this.endLatitude, speed.endLatitude) &&
                Objects.equals(this.endLongitude, speed.endLongitude) &&
                Objects.equals(this.endAltitudeFeet, speed.endAltitudeFeet) &&
                Objects.equals(this.employeeId, speed.employeeId) &&
                Objects.equals(this.startLocation, speed.startLocation) &&
                Objects.equals(this.endLocation, speed.endLocation) &&
                Objects.equals(this.firstMaxSpeedDate, speed.firstMaxSpeedDate) &&
                Objects.equals(this.firstMaxSpeedLatitude, speed.firstMaxSpeedLatitude) &&
                Objects.equals(this.firstMaxSpeedLongitude, speed.firstMaxSpeedLongitude) &&
                Objects.equals(this.firstMaxSpeedAltitudeFeet, speed.firstMaxSpeedAltitudeFeet) &&
                Objects.equals(this.firstMaxSpeedLocation, speed.firstMaxSpeedLocation) &&
                Objects.equals(this.fuelLossGallons, speed.fuelLossGallons) &&
                Objects.equals(this.distanceWheelMiles, speed.distanceWheelMiles) &&
                Objects.equals(this.distanceGpsMiles, speed.distanceGpsMiles) &&
                Objects.equals(this.durationSavedMinutes, speed.durationSavedMinutes) &&
                Objects.equals(this.maxSpeedMph, speed.maxSpeedMph) &&
                Objects.equals(this.maxSpeedGpsMph, speed.maxSpeedGpsMph) &&
                Objects.equals(this.speedingThresholdMph, speed.speedingThresholdMph) &&
                Objects.equals(this.fuelMapModelVersion, speed.fuelMapModelVersion);
    }

    /**
     * The hash is built from exactly the fields that equals compares, which keeps equal objects at
     * equal hashes. Because every field is mutable, changing one after the object is placed in a
     * HashSet or used as a HashMap key changes its hash, and the entry can no longer be found.
     */
    @Override
    public int hashCode() {
        return Objects.hash(updateDate, vehicleId, startDate, tripStartDate, startLatitude, startLongitude, startAltitudeFeet, vehicleVersion, endDate, endLatitude, endLongitude, endAltitudeFeet, employeeId, startLocation, endLocation, firstMaxSpeedDate, firstMaxSpeedLatitude, firstMaxSpeedLongitude, firstMaxSpeedAltitudeFeet, firstMaxSpeedLocation, fuelLossGallons, distanceWheelMiles, distanceGpsMiles, durationSavedMinutes, maxSpeedMph, maxSpeedGpsMph, speedingThresholdMph, fuelMapModelVersion);
    }

    /**
     * Each field is printed on its own line as name: value, and unset fields print as null. Nested
     * values go through toIndentedString so that their extra lines stay inside the braces.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Speed {\n");
        sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
        sb.append("    vehicleId: ").append(toIndentedString(vehicleId)).append("\n");
        sb.append("    startDate: ").append(toIndentedString(startDate)).append("\n");
        sb.append("    tripStartDate: ").append(toIndentedString(tripStartDate)).append("\n");
        sb.append("    startLatitude: ").append(toIndentedString(startLatitude)).append("\n");
        sb.append("    startLongitude: ").append(toIndentedString(startLongitude)).append("\n");
        sb.append("    startAltitudeFeet: ").append(toIndentedString(startAltitudeFeet)).append("\n");
        sb.append("    vehicleVersion: ").append(toIndentedString(vehicleVersion)).append("\n");
        sb.append("    endDate: ").append(toIndentedString(endDate)).append("\n");
        sb.append("    endLatitude: ").append(toIndentedString(endLatitude)).append("\n");
        sb.append("    endLongitude: ").append(toIndentedString(endLongitude)).append("\n");
        sb.append("    endAltitudeFeet: ").append(toIndentedString(endAltitudeFeet)).append("\n");
        sb.append("    employeeId: ").append(toIndentedString(employeeId)).append("\n");
        sb.append("    startLocation: ").append(toIndentedString(startLocation)).append("\n");
        sb.append("    endLocation: ").append(toIndentedString(endLocation)).append("\n");
        sb.append("    firstMaxSpeedDate: ").append(toIndentedString(firstMaxSpeedDate)).append("\n");
        sb.append("    firstMaxSpeedLatitude: ").append(toIndentedString(firstMaxSpeedLatitude)).append("\n");
        sb.append("    firstMaxSpeedLongitude: ").append(toIndentedString(firstMaxSpeedLongitude)).append("\n");
        sb.append("    firstMaxSpeedAltitudeFeet: ").append(toIndentedString(firstMaxSpeedAltitudeFeet)).append("\n");
        sb.append("    firstMaxSpeedLocation: ").append(toIndentedString(firstMaxSpeedLocation)).append("\n");
        sb.append("    fuelLossGallons: ").append(toIndentedString(fuelLossGallons)).append("\n");
        sb.append("    distanceWheelMiles: ").append(toIndentedString(distanceWheelMiles)).append("\n");
        sb.append("    distanceGpsMiles: ").append(toIndentedString(distanceGpsMiles)).append("\n");
        sb.append("    durationSavedMinutes: ").append(toIndentedString(durationSavedMinutes)).append("\n");
        sb.append("    maxSpeedMph: ").append(toIndentedString(maxSpeedMph)).append("\n");
        sb.append("    maxSpeedGpsMph: ").append(toIndentedString(maxSpeedGpsMph)).append("\n");
        sb.append("    speedingThresholdMph: ").append(toIndentedString(speedingThresholdMph)).append("\n");
        sb.append("    fuelMapModelVersion: ").append(toIndentedString(fuelMapModelVersion)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Returning the literal text null here avoids calling toString on a missing value.
        if (o == null) {
            return "null";
        }
        // Every newline in the nested text gets four spaces after it, so "a\nb" becomes "a\n
        // b". The first line is not indented here because the caller has already placed it after
        // the field label.
        return o.toString().replace("\n", "\n    ");
    }


    /**
     * This set is public, static and mutable, and every instance and every validation call share
     * it. It holds all 28 accepted JSON keys, and validateJsonObject rejects any key that is not
     * in it.
     */
    public static HashSet<String> openapiFields;
    /**
     * This set holds the 9 keys that must be present when reading. It is the same shared, mutable
     * set on every call.
     */
    public static HashSet<String> openapiRequiredFields;

    static {
        // a set of all properties/fields (JSON key names)
        openapiFields = new HashSet<String>();
        // These entries must match the @SerializedName values. If a new field is left out of this
        // list, JSON that contains its key fails validation.
        openapiFields.add("updateDate");
        openapiFields.add("vehicleId");
        openapiFields.add("startDate");
        openapiFields.add("tripStartDate");
        openapiFields.add("startLatitude");
        openapiFields.add("startLongitude");
        openapiFields.add("startAltitudeFeet");
        openapiFields.add("vehicleVersion");
        openapiFields.add("endDate");
        openapiFields.add("endLatitude");
        openapiFields.add("endLongitude");
        openapiFields.add("endAltitudeFeet");
        openapiFields.add("employeeId");
        openapiFields.add("startLocation");
        openapiFields.add("endLocation");
        openapiFields.add("firstMaxSpeedDate");
        openapiFields.add("firstMaxSpeedLatitude");
        openapiFields.add("firstMaxSpeedLongitude");
        openapiFields.add("firstMaxSpeedAltitudeFeet");
        openapiFields.add("firstMaxSpeedLocation");
        openapiFields.add("fuelLossGallons");
        openapiFields.add("distanceWheelMiles");
        openapiFields.add("distanceGpsMiles");
        openapiFields.add("durationSavedMinutes");
        openapiFields.add("maxSpeedMph");
        openapiFields.add("maxSpeedGpsMph");
        openapiFields.add("speedingThresholdMph");
        openapiFields.add("fuelMapModelVersion");

        // a set of required properties/fields (JSON key names)
        openapiRequiredFields = new HashSet<String>();
        // Being required here only makes validateJsonObject insist that the key exists. The three
        // location strings also get a primitive-type check, and the two key objects get passed to
        // their own validators.
        openapiRequiredFields.add("vehicleId");
        openapiRequiredFields.add("startDate");
        openapiRequiredFields.add("tripStartDate");
        openapiRequiredFields.add("endDate");
        openapiRequiredFields.add("employeeId");
        openapiRequiredFields.add("startLocation");
        openapiRequiredFields.add("endLocation");
        openapiRequiredFields.add("firstMaxSpeedDate");
        openapiRequiredFields.add("firstMaxSpeedLocation");
    }

    /**
     * Validates the JSON Object and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     * @throws IllegalArgumentException if the JSON Object is invalid with respect to Speed
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // With the required set filled by the static block, a null object is rejected at this
        // point with IllegalArgumentException, listing every required key.
        if (jsonObj == null) {
            if (!Speed.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
                throw new IllegalArgumentException(String.format("The required field(s) %s in Speed is not found in the empty JSON string", Speed.openapiRequiredFields.toString()));
            }
        }

        // The check is strict: the first key that is not in openapiFields throws. For example,
        // {"speed":1,...} fails here even if every other field is valid.
        Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
        // check to see if the JSON string contains additional fields
        for (Map.Entry<String, JsonElement> entry : entries) {
            if (!Speed.openapiFields.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `Speed` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
            }
        }

        // check to make sure all required properties/fields are present in the JSON string
        for (String requiredField : Speed.openapiRequiredFields) {
            // The test catches only keys that are missing entirely, so a key that is present with
            // a JSON null value passes. For vehicleId and employeeId, the getAsJsonObject calls
            // that follow cast the member, so a null or non-object value there throws
            // ClassCastException instead of IllegalArgumentException.
            if (jsonObj.get(requiredField) == null) {
                throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
            }
        }
        // validate the required field `vehicleId`
        VehicleKey.validateJsonObject(jsonObj.getAsJsonObject("vehicleId"));
        // Optional string fields may be absent or JSON null. Any primitive passes, including a
        // number or a boolean, so "vehicleVersion": 3 is accepted while "vehicleVersion": [1]
        // throws.
        if ((jsonObj.get("vehicleVersion") != null && !jsonObj.get("vehicleVersion").isJsonNull()) && !jsonObj.get("vehicleVersion").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `vehicleVersion` to be a primitive type in the JSON string but got `%s`", jsonObj.get("vehicleVersion").toString()));
        }
        // validate the required field `employeeId`
        EmployeeKey.validateJsonObject(jsonObj.getAsJsonObject("employeeId"));
        // The earlier presence loop guarantees that get() returns non-null here. A JSON null value
        // is not a primitive, though, so "startLocation": null is rejected at this check.
        if (!jsonObj.get("startLocation").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `startLocation` to be a primitive type in the JSON string but got `%s`", jsonObj.get("startLocation").toString()));
        }
        if (!jsonObj.get("endLocation").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `endLocation` to be a primitive type in the JSON string but got `%s`", jsonObj.get("endLocation").toString()));
        }
        // Date and numeric fields get no check in this method. A malformed date or a non-numeric
        // value surfaces only when the delegate adapter binds the tree, and it surfaces as Gson's
        // exception rather than this method's.
        if (!jsonObj.get("firstMaxSpeedLocation").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `firstMaxSpeedLocation` to be a primitive type in the JSON string but got `%s`", jsonObj.get("firstMaxSpeedLocation").toString()));
        }
        if ((jsonObj.get("fuelMapModelVersion") != null && !jsonObj.get("fuelMapModelVersion").isJsonNull()) && !jsonObj.get("fuelMapModelVersion").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `fuelMapModelVersion` to be a primitive type in the JSON string but got `%s`", jsonObj.get("fuelMapModelVersion").toString()));
        }
    }

    /**
     * Validation runs only if the Gson instance from JSON.getGson has CustomTypeAdapterFactory
     * registered; otherwise the string is bound by the plain adapter alone.
     */
    public static Speed fromJson(String jsonString) throws IOException {
        return JSON.getGson().fromJson(jsonString, Speed.class);
    }

    /**
     * Nothing is validated on the way out. A Speed with required fields still null serializes
     * without error, but the result may then fail validation when it is read back.
     */
    public String toJson() {
        return JSON.getGson().toJson(this);
    }

    /**
     * Registered with a Gson builder, this factory adds a validation step in front of Gson's
     * ordinary binding for Speed.
     */
    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null tells Gson that this factory does not handle the type, so Gson moves
            // on to the next registered factory.
            if (!Speed.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'Speed' and its subtypes
            }
            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // getDelegateAdapter skips this factory and returns the next adapter able to handle
            // Speed. Asking for the plain adapter instead would find this same factory again and
            // recurse without end.
            final TypeAdapter<Speed> thisAdapter
                    = gson.getDelegateAdapter(this, TypeToken.get(Speed.class));

            // nullSafe wraps the adapter so that a JSON null reads as a null Speed without calling
            // validateJsonObject, and a null Speed is written as JSON null.
            return (TypeAdapter<T>) new TypeAdapter<Speed>() {
                @Override
                public void write(JsonWriter out, Speed value) throws IOException {
                    // Writing goes through a JsonObject tree built by the delegate, then out
                    // through the element adapter. No validation happens on this path.
                    JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
                    elementAdapter.write(out, obj);
                }

                @Override
                public Speed read(JsonReader in) throws IOException {
                    // The whole value is read into a tree first, because validation has to see
                    // every key before binding begins and a JsonReader cannot be rewound. A
                    // top-level array or primitive makes getAsJsonObject throw
                    // IllegalStateException.
                    JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
                    // When this throws, no Speed has been built yet. The IllegalArgumentException
                    // propagates out of fromJson to the caller.
                    validateJsonObject(jsonObj);
                    // The validated tree is bound by the delegate adapter, which sets each field
                    // from its @SerializedName key and leaves absent optional fields null.
                    return thisAdapter.fromJsonTree(jsonObj);
                }

            }.nullSafe();
        }
    }

}
