/*
 * Holds one record of twenty-four JSON properties (dates, start and end coordinates and altitudes,
 * vehicle and employee keys, distance, fuel, precipitation and cruise active/override totals) and
 * converts it to and from JSON through Gson. Fluent and plain setters write the same private
 * fields, and equals, hashCode and toString each read all twenty-four. Reading takes a strict
 * path: CustomTypeAdapterFactory parses the input into a JsonElement tree, validateJsonObject
 * checks that tree against the static openapiFields and openapiRequiredFields sets and the nested
 * key validators, and only then does Gson's delegate adapter bind the tree to fields. Writing
 * skips validation. fromJson and toJson both go through the Gson returned by JSON.getGson().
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

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * CruiseOpportunity
 */

public class CruiseOpportunity {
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

  public static final String SERIALIZED_NAME_DISTANCE_MILES = "distanceMiles";
  @SerializedName(SERIALIZED_NAME_DISTANCE_MILES)
  private Double distanceMiles;

  public static final String SERIALIZED_NAME_FUEL_USED_GALLONS = "fuelUsedGallons";
  @SerializedName(SERIALIZED_NAME_FUEL_USED_GALLONS)
  private Double fuelUsedGallons;

  public static final String SERIALIZED_NAME_PRECIPITATION = "precipitation";
  @SerializedName(SERIALIZED_NAME_PRECIPITATION)
  private Boolean precipitation;

  public static final String SERIALIZED_NAME_DURATION_CRUISE_ACTIVE_MINUTES = "durationCruiseActiveMinutes";
  @SerializedName(SERIALIZED_NAME_DURATION_CRUISE_ACTIVE_MINUTES)
  private Double durationCruiseActiveMinutes;

  public static final String SERIALIZED_NAME_DISTANCE_CRUISE_ACTIVE_MILES = "distanceCruiseActiveMiles";
  @SerializedName(SERIALIZED_NAME_DISTANCE_CRUISE_ACTIVE_MILES)
  private Double distanceCruiseActiveMiles;

  public static final String SERIALIZED_NAME_FUEL_USED_CRUISE_ACTIVE_GALLONS = "fuelUsedCruiseActiveGallons";
  @SerializedName(SERIALIZED_NAME_FUEL_USED_CRUISE_ACTIVE_GALLONS)
  private Double fuelUsedCruiseActiveGallons;

  public static final String SERIALIZED_NAME_DURATION_CRUISE_OVERRIDE_MINUTES = "durationCruiseOverrideMinutes";
  @SerializedName(SERIALIZED_NAME_DURATION_CRUISE_OVERRIDE_MINUTES)
  private Double durationCruiseOverrideMinutes;

  public static final String SERIALIZED_NAME_DISTANCE_CRUISE_OVERRIDE_MILES = "distanceCruiseOverrideMiles";
  @SerializedName(SERIALIZED_NAME_DISTANCE_CRUISE_OVERRIDE_MILES)
  private Double distanceCruiseOverrideMiles;

  public static final String SERIALIZED_NAME_FUEL_USED_CRUISE_OVERRIDE_GALLONS = "fuelUsedCruiseOverrideGallons";
  @SerializedName(SERIALIZED_NAME_FUEL_USED_CRUISE_OVERRIDE_GALLONS)
  private Double fuelUsedCruiseOverrideGallons;

  public static final String SERIALIZED_NAME_START_LOCATION = "startLocation";
  @SerializedName(SERIALIZED_NAME_START_LOCATION)
  private String startLocation;

  public static final String SERIALIZED_NAME_END_LOCATION = "endLocation";
  @SerializedName(SERIALIZED_NAME_END_LOCATION)
  private String endLocation;


  /**
   * Fluent setters like this one assign the field and return this, so a record can be built in one
   * chain, for example new CruiseOpportunity().vehicleId(k).startDate(d).endDate(e). No argument
   * is checked, and null is stored as given.
   */
  public CruiseOpportunity updateDate(OffsetDateTime updateDate) {
    
    this.updateDate = updateDate;
    return this;
  }

   /**
   * Get updateDate
   * @return updateDate
  **/
  @Nullable

  public OffsetDateTime getUpdateDate() {
    return updateDate;
  }


  /**
   * Plain setters write the same field as the fluent form but return nothing; the two forms can be
   * mixed freely on one instance.
   */
  public void setUpdateDate(OffsetDateTime updateDate) {
    this.updateDate = updateDate;
  }


  public CruiseOpportunity vehicleId(VehicleKey vehicleId) {
    
    this.vehicleId = vehicleId;
    return this;
  }

   /**
   * Get vehicleId
   * @return vehicleId
  **/
  @Nonnull

  public VehicleKey getVehicleId() {
    // The stored reference is returned as is. The Nonnull mark is not checked anywhere in this
    // class, so an instance built through setters that never set vehicleId returns null here;
    // presence is enforced only when JSON is read through validateJsonObject.
    return vehicleId;
  }


  public void setVehicleId(VehicleKey vehicleId) {
    this.vehicleId = vehicleId;
  }


  public CruiseOpportunity startDate(OffsetDateTime startDate) {
    
    this.startDate = startDate;
    return this;
  }

   /**
   * Get startDate
   * @return startDate
  **/
  @Nonnull

  public OffsetDateTime getStartDate() {
    // startDate, tripStartDate and endDate are required on read, but their values are not
    // type-checked by validateJsonObject; turning the JSON text into an OffsetDateTime is left to
    // the delegate adapter.
    return startDate;
  }


  public void setStartDate(OffsetDateTime startDate) {
    this.startDate = startDate;
  }


  public CruiseOpportunity tripStartDate(OffsetDateTime tripStartDate) {
    
    this.tripStartDate = tripStartDate;
    return this;
  }

   /**
   * Get tripStartDate
   * @return tripStartDate
  **/
  @Nonnull

  public OffsetDateTime getTripStartDate() {
    return tripStartDate;
  }


  public void setTripStartDate(OffsetDateTime tripStartDate) {
    this.tripStartDate = tripStartDate;
  }


  public CruiseOpportunity startLatitude(Double startLatitude) {
    
    this.startLatitude = startLatitude;
    return this;
  }

   /**
   * Get startLatitude
   * @return startLatitude
  **/
  @Nullable

  public Double getStartLatitude() {
    // Coordinates, altitudes, distances, fuel figures and durations are boxed Doubles, so null
    // means absent rather than zero; callers unboxing them must handle null.
    return startLatitude;
  }


  public void setStartLatitude(Double startLatitude) {
    this.startLatitude = startLatitude;
  }


  public CruiseOpportunity startLongitude(Double startLongitude) {
    
    this.startLongitude = startLongitude;
    return this;
  }

   /**
   * Get startLongitude
   * @return startLongitude
  **/
  @Nullable

  public Double getStartLongitude() {
    return startLongitude;
  }


  public void setStartLongitude(Double startLongitude) {
    this.startLongitude = startLongitude;
  }


  public CruiseOpportunity startAltitudeFeet(Double startAltitudeFeet) {
    
    this.startAltitudeFeet = startAltitudeFeet;
    return this;
  }

   /**
   * Get startAltitudeFeet
   * @return startAltitudeFeet
  **/
  @Nullable

  public Double getStartAltitudeFeet() {
    return startAltitudeFeet;
  }


  public void setStartAltitudeFeet(Double startAltitudeFeet) {
    this.startAltitudeFeet = startAltitudeFeet;
  }


  public CruiseOpportunity vehicleVersion(String vehicleVersion) {
    
    this.vehicleVersion = vehicleVersion;
    return this;
  }

   /**
   * Get vehicleVersion
   * @return vehicleVersion
  **/
  @Nullable

  public String getVehicleVersion() {
    return vehicleVersion;
  }


  public void setVehicleVersion(String vehicleVersion) {
    this.vehicleVersion = vehicleVersion;
  }


  public CruiseOpportunity endDate(OffsetDateTime endDate) {
    
    this.endDate = endDate;
    return this;
  }

   /**
   * Get endDate
   * @return endDate
  **/
  @Nonnull

  public OffsetDateTime getEndDate() {
    return endDate;
  }


  public void setEndDate(OffsetDateTime endDate) {
    this.endDate = endDate;
  }


  public CruiseOpportunity endLatitude(Double endLatitude) {
    
    this.endLatitude = endLatitude;
    return this;
  }

   /**
   * Get endLatitude
   * @return endLatitude
  **/
  @Nullable

  public Double getEndLatitude() {
    return endLatitude;
  }


  public void setEndLatitude(Double endLatitude) {
    this.endLatitude = endLatitude;
  }


  public CruiseOpportunity endLongitude(Double endLongitude) {
    
    this.endLongitude = endLongitude;
    return this;
  }

   /**
   * Get endLongitude
   * @return endLongitude
  **/
  @Nullable

  public Double getEndLongitude() {
    return endLongitude;
  }


  public void setEndLongitude(Double endLongitude) {
    this.endLongitude = endLongitude;
  }


  public CruiseOpportunity endAltitudeFeet(Double endAltitudeFeet) {
    
    this.endAltitudeFeet = endAltitudeFeet;
    return this;
  }

   /**
   * Get endAltitudeFeet
   * @return endAltitudeFeet
  **/
  @Nullable

  public Double getEndAltitudeFeet() {
    return endAltitudeFeet;
  }


  public void setEndAltitudeFeet(Double endAltitudeFeet) {
    this.endAltitudeFeet = endAltitudeFeet;
  }


  public CruiseOpportunity employeeId(EmployeeKey employeeId) {
    
    this.employeeId = employeeId;
    return this;
  }

   /**
   * Get employeeId
   * @return employeeId
  **/
  @Nonnull

  public EmployeeKey getEmployeeId() {
    return employeeId;
  }


  public void setEmployeeId(EmployeeKey employeeId) {
    this.employeeId = employeeId;
  }


  public CruiseOpportunity distanceMiles(Double distanceMiles) {
    
    this.distanceMiles = distanceMiles;
    return this;
  }

   /**
   * Get distanceMiles
   * @return distanceMiles
  **/
  @Nullable

  public Double getDistanceMiles() {
    return distanceMiles;
  }


  public void setDistanceMiles(Double distanceMiles) {
    this.distanceMiles = distanceMiles;
  }


  public CruiseOpportunity fuelUsedGallons(Double fuelUsedGallons) {
    
    this.fuelUsedGallons = fuelUsedGallons;
    return this;
  }

   /**
   * Get fuelUsedGallons
   * @return fuelUsedGallons
  **/
  @Nullable

  public Double getFuelUsedGallons() {
    return fuelUsedGallons;
  }


  public void setFuelUsedGallons(Double fuelUsedGallons) {
    this.fuelUsedGallons = fuelUsedGallons;
  }


  public CruiseOpportunity precipitation(Boolean precipitation) {
    
    this.precipitation = precipitation;
    return this;
  }

   /**
   * Get precipitation
   * @return precipitation
  **/
  @Nullable

  public Boolean getPrecipitation() {
    // precipitation is a boxed Boolean with three states: true, false, or null when the key was
    // absent or null in the JSON.
    return precipitation;
  }


  public void setPrecipitation(Boolean precipitation) {
    this.precipitation = precipitation;
  }


  public CruiseOpportunity durationCruiseActiveMinutes(Double durationCruiseActiveMinutes) {
    
    this.durationCruiseActiveMinutes = durationCruiseActiveMinutes;
    return this;
  }

   /**
   * Get durationCruiseActiveMinutes
   * @return durationCruiseActiveMinutes
  **/
  @Nullable

  public Double getDurationCruiseActiveMinutes() {
    return durationCruiseActiveMinutes;
  }


  public void setDurationCruiseActiveMinutes(Double durationCruiseActiveMinutes) {
    this.durationCruiseActiveMinutes = durationCruiseActiveMinutes;
  }


  public CruiseOpportunity distanceCruiseActiveMiles(Double distanceCruiseActiveMiles) {
    
    this.distanceCruiseActiveMiles = distanceCruiseActiveMiles;
    return this;
  }

   /**
   * Get distanceCruiseActiveMiles
   * @return distanceCruiseActiveMiles
  **/
  @Nullable

  public Double getDistanceCruiseActiveMiles() {
    return distanceCruiseActiveMiles;
  }


  public void setDistanceCruiseActiveMiles(Double distanceCruiseActiveMiles) {
    this.distanceCruiseActiveMiles = distanceCruiseActiveMiles;
  }


  public CruiseOpportunity fuelUsedCruiseActiveGallons(Double fuelUsedCruiseActiveGallons) {
    
    this.fuelUsedCruiseActiveGallons = fuelUsedCruiseActiveGallons;
    return this;
  }

   /**
   * Get fuelUsedCruiseActiveGallons
   * @return fuelUsedCruiseActiveGallons
  **/
  @Nullable

  public Double getFuelUsedCruiseActiveGallons() {
    return fuelUsedCruiseActiveGallons;
  }


  public void setFuelUsedCruiseActiveGallons(Double fuelUsedCruiseActiveGallons) {
    this.fuelUsedCruiseActiveGallons = fuelUsedCruiseActiveGallons;
  }


  public CruiseOpportunity durationCruiseOverrideMinutes(Double durationCruiseOverrideMinutes) {
    
    this.durationCruiseOverrideMinutes = durationCruiseOverrideMinutes;
    return this;
  }

   /**
   * Get durationCruiseOverrideMinutes
   * @return durationCruiseOverrideMinutes
  **/
  @Nullable

  public Double getDurationCruiseOverrideMinutes() {
    return durationCruiseOverrideMinutes;
  }


  public void setDurationCruiseOverrideMinutes(Double durationCruiseOverrideMinutes) {
    this.durationCruiseOverrideMinutes = durationCruiseOverrideMinutes;
  }


  public CruiseOpportunity distanceCruiseOverrideMiles(Double distanceCruiseOverrideMiles) {
    
    this.distanceCruiseOverrideMiles = distanceCruiseOverrideMiles;
    return this;
  }

   /**
   * Get distanceCruiseOverrideMiles
   * @return distanceCruiseOverrideMiles
  **/
  @Nullable

  public Double getDistanceCruiseOverrideMiles() {
    return distanceCruiseOverrideMiles;
  }


  public void setDistanceCruiseOverrideMiles(Double distanceCruiseOverrideMiles) {
    this.distanceCruiseOverrideMiles = distanceCruiseOverrideMiles;
  }


  public CruiseOpportunity fuelUsedCruiseOverrideGallons(Double fuelUsedCruiseOverrideGallons) {
    
    this.fuelUsedCruiseOverrideGallons = fuelUsedCruiseOverrideGallons;
    return this;
  }

   /**
   * Get fuelUsedCruiseOverrideGallons
   * @return fuelUsedCruiseOverrideGallons
  **/
  @Nullable

  public Double getFuelUsedCruiseOverrideGallons() {
    return fuelUsedCruiseOverrideGallons;
  }


  public void setFuelUsedCruiseOverrideGallons(Double fuelUsedCruiseOverrideGallons) {
    this.fuelUsedCruiseOverrideGallons = fuelUsedCruiseOverrideGallons;
  }


  public CruiseOpportunity startLocation(String startLocation) {
    
    this.startLocation = startLocation;
    return this;
  }

   /**
   * Get startLocation
   * @return startLocation
  **/
  @Nonnull

  public String getStartLocation() {
    // startLocation is required and must be a JSON primitive on read, so a number such as 5 is
    // accepted and bound by Gson as the string "5", while an object or array is rejected.
    return startLocation;
  }


  public void setStartLocation(String startLocation) {
    this.startLocation = startLocation;
  }


  public CruiseOpportunity endLocation(String endLocation) {
    
    this.endLocation = endLocation;
    return this;
  }

   /**
   * Get endLocation
   * @return endLocation
  **/
  @Nonnull

  public String getEndLocation() {
    return endLocation;
  }


  public void setEndLocation(String endLocation) {
    this.endLocation = endLocation;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // Identity short-cut: an instance always equals itself, which also covers the case where every
    // field is null.
    if (this == o) {
      return true;
    }
    // getClass comparison, not instanceof, so an instance of any subclass never equals a plain
    // CruiseOpportunity even when all fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CruiseOpportunity cruiseOpportunity = (CruiseOpportunity) o;
    // Every field is compared with Objects.equals, so two nulls match. For the Double fields this
    // uses Double.equals: two NaN values count as equal, while 0.0 and -0.0 do not.
    return Objects.equals(this.updateDate, cruiseOpportunity.updateDate) &&
        Objects.equals(this.vehicleId, cruiseOpportunity.vehicleId) &&
        Objects.equals(this.startDate, cruiseOpportunity.startDate) &&
        Objects.equals(this.tripStartDate, cruiseOpportunity.tripStartDate) &&
        Objects.equals(this.startLatitude, cruiseOpportunity.startLatitude) &&
        Objects.equals(this.startLongitude, cruiseOpportunity.startLongitude) &&
        Objects.equals(this.startAltitudeFeet, cruiseOpportunity.startAltitudeFeet) &&
        Objects.equals(this.vehicleVersion, cruiseOpportunity.vehicleVersion) &&
        Objects.equals(this.endDate, cruiseOpportunity.endDate) &&
        Objects.equals(this.endLatitude, cruiseOpportunity.endLatitude) &&
        Objects.equals(this.endLongitude, cruiseOpportunity.endLongitude) &&
        Objects.equals(this.endAltitudeFeet, cruiseOpportunity.endAltitudeFeet) &&
        Objects.equals(this.employeeId, cruiseOpportunity.employeeId) &&
        Objects.equals(this.distanceMiles, cruiseOpportunity.distanceMiles) &&
        Objects.equals(this.fuelUsedGallons, cruiseOpportunity.fuelUsedGallons) &&
        Objects.equals(this.precipitation, cruiseOpportunity.precipitation) &&
        Objects.equals(this.durationCruiseActiveMinutes, cruiseOpportunity.durationCruiseActiveMinutes) &&
        Objects.equals(this.distanceCruiseActiveMiles, cruiseOpportunity.distanceCruiseActiveMiles) &&
        Objects.equals(this.fuelUsedCruiseActiveGallons, cruiseOpportunity.fuelUsedCruiseActiveGallons) &&
        Objects.equals(this.durationCruiseOverrideMinutes, cruiseOpportunity.durationCruiseOverrideMinutes) &&
        Objects.equals(this.distanceCruiseOverrideMiles, cruiseOpportunity.distanceCruiseOverrideMiles) &&
        Objects.equals(this.fuelUsedCruiseOverrideGallons, cruiseOpportunity.fuelUsedCruiseOverrideGallons) &&
        Objects.equals(this.startLocation, cruiseOpportunity.startLocation) &&
        Objects.equals(this.endLocation, cruiseOpportunity.endLocation);
  }

  @Override
  public int hashCode() {
    // Hashes the same twenty-four fields in the order equals compares them, keeping equal
    // instances on equal hashes; a null field contributes 0. Changing any field afterwards changes
    // the hash, so an instance kept in a HashSet or as a HashMap key must not be mutated.
    return Objects.hash(updateDate, vehicleId, startDate, tripStartDate, startLatitude, startLongitude, startAltitudeFeet, vehicleVersion, endDate, endLatitude, endLongitude, endAltitudeFeet, employeeId, distanceMiles, fuelUsedGallons, precipitation, durationCruiseActiveMinutes, distanceCruiseActiveMiles, fuelUsedCruiseActiveGallons, durationCruiseOverrideMinutes, distanceCruiseOverrideMiles, fuelUsedCruiseOverrideGallons, startLocation, endLocation);
  }

  @Override
  public String toString() {
    // Prints one line per field between braces, each field's value passed through toIndentedString
    // so that values spanning several lines stay indented under their label.
    StringBuilder sb = new StringBuilder();
    sb.append("class CruiseOpportunity {\n");
    // Nested values such as the vehicle and employee keys print through their own toString, which
    // this class does not control.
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
    sb.append("    distanceMiles: ").append(toIndentedString(distanceMiles)).append("\n");
    sb.append("    fuelUsedGallons: ").append(toIndentedString(fuelUsedGallons)).append("\n");
    sb.append("    precipitation: ").append(toIndentedString(precipitation)).append("\n");
    sb.append("    durationCruiseActiveMinutes: ").append(toIndentedString(durationCruiseActiveMinutes)).append("\n");
    sb.append("    distanceCruiseActiveMiles: ").append(toIndentedString(distanceCruiseActiveMiles)).append("\n");
    sb.append("    fuelUsedCruiseActiveGallons: ").append(toIndentedString(fuelUsedCruiseActiveGallons)).append("\n");
    sb.append("    durationCruiseOverrideMinutes: ").append(toIndentedString(durationCruiseOverrideMinutes)).append("\n");
    sb.append("    distanceCruiseOverrideMiles: ").append(toIndentedString(distanceCruiseOverrideMiles)).append("\n");
    sb.append("    fuelUsedCruiseOverrideGallons: ").append(toIndentedString(fuelUsedCruiseOverrideGallons)).append("\n");
    sb.append("    startLocation: ").append(toIndentedString(startLocation)).append("\n");
    sb.append("    endLocation: ").append(toIndentedString(endLocation)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null becomes the text "null" rather than throwing, so a partly filled instance can still be
    // printed.
    if (o == null) {
      return "null";
    }
    // Every newline gains four spaces after it; for example "a\nb" becomes "a\n    b", which lines
    // a nested object's inner lines up under its field label.
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * These sets are public, static and mutable, and validateJsonObject reads them on each call.
   * Adding a key to openapiFields makes reads accept it, and removing one from
   * openapiRequiredFields drops its presence check.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    // All twenty-four JSON keys; any key in the input that is not listed here makes validation
    // throw.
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
    openapiFields.add("distanceMiles");
    openapiFields.add("fuelUsedGallons");
    openapiFields.add("precipitation");
    openapiFields.add("durationCruiseActiveMinutes");
    openapiFields.add("distanceCruiseActiveMiles");
    openapiFields.add("fuelUsedCruiseActiveGallons");
    openapiFields.add("durationCruiseOverrideMinutes");
    openapiFields.add("distanceCruiseOverrideMiles");
    openapiFields.add("fuelUsedCruiseOverrideGallons");
    openapiFields.add("startLocation");
    openapiFields.add("endLocation");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    // The seven keys that must appear in every JSON object read; the other seventeen may be
    // absent.
    openapiRequiredFields.add("vehicleId");
    openapiRequiredFields.add("startDate");
    openapiRequiredFields.add("tripStartDate");
    openapiRequiredFields.add("endDate");
    openapiRequiredFields.add("employeeId");
    openapiRequiredFields.add("startLocation");
    openapiRequiredFields.add("endLocation");
  }

 /**
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IllegalArgumentException if the JSON Object is invalid with respect to CruiseOpportunity
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // A null object is rejected before any lookup, since the required set is never empty.
      if (jsonObj == null) {
        // With seven required keys this condition is always true, so null input always ends in an
        // IllegalArgumentException naming the whole required set.
        if (!CruiseOpportunity.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in CruiseOpportunity is not found in the empty JSON string", CruiseOpportunity.openapiRequiredFields.toString()));
        }
      }

      // check to see if the JSON string contains additional fields
      for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
        if (!CruiseOpportunity.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `CruiseOpportunity` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : CruiseOpportunity.openapiRequiredFields) {
        // get returns Java null only when the key is absent. A key present with a JSON null value
        // returns JsonNull and passes this check; the type checks that follow decide whether that
        // is accepted.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
      // Hands the nested vehicleId object to VehicleKey's own validator. If vehicleId holds a JSON
      // null, a string or an array, the cast inside getAsJsonObject fails before VehicleKey sees
      // it.
      VehicleKey.validateJsonObject(jsonObj.getAsJsonObject("vehicleId"));
      // vehicleVersion is optional: absent or JSON null is skipped, and a string, number or
      // boolean passes because all are primitives. Only an object or array is rejected.
      if ((jsonObj.get("vehicleVersion") != null && !jsonObj.get("vehicleVersion").isJsonNull()) && !jsonObj.get("vehicleVersion").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `vehicleVersion` to be a primitive type in the JSON string but got `%s`", jsonObj.get("vehicleVersion").toString()));
      }
      // The same nested validation as for vehicleId, applied to the required employeeId object.
      EmployeeKey.validateJsonObject(jsonObj.getAsJsonObject("employeeId"));
      // No null guard is needed because the required check above proved the key is present; a JSON
      // null value fails here, since JsonNull is not a primitive.
      if (!jsonObj.get("startLocation").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `startLocation` to be a primitive type in the JSON string but got `%s`", jsonObj.get("startLocation").toString()));
      }
      // Same rule as startLocation: present, not JSON null, and not an object or array.
      if (!jsonObj.get("endLocation").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `endLocation` to be a primitive type in the JSON string but got `%s`", jsonObj.get("endLocation").toString()));
      }
  }

  /**
   * Parses with the shared Gson. Unknown keys and missing required keys are rejected only when
   * that Gson has CustomTypeAdapterFactory registered; otherwise Gson binds whatever fields match.
   */
  public static CruiseOpportunity fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, CruiseOpportunity.class);
  }

  /**
   * Serializes with the shared Gson. No validation runs on this path, so an instance missing
   * required values is written as it stands.
   */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  /**
   * Registered with a GsonBuilder, this factory puts validateJsonObject in front of normal field
   * binding for reads of this class.
   */
  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // Returning null tells Gson this factory does not handle the requested type, so Gson moves
       // on to the next factory.
       if (!CruiseOpportunity.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'CruiseOpportunity' and its subtypes
       }
       // The JsonElement adapter reads and writes raw trees and is used on both sides to move
       // between the stream and a parsed tree.
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // getDelegateAdapter skips this factory and returns the adapter Gson would otherwise use,
       // which binds fields by @SerializedName. Calling gson.getAdapter here would return this
       // same factory's adapter again and recurse without end.
       final TypeAdapter<CruiseOpportunity> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(CruiseOpportunity.class));

       // nullSafe wraps the adapter so a JSON null reads as Java null and a null value writes as
       // JSON null, without reaching read or write. A null top-level value therefore never reaches
       // validateJsonObject.
       return (TypeAdapter<T>) new TypeAdapter<CruiseOpportunity>() {
           @Override
           public void write(JsonWriter out, CruiseOpportunity value) throws IOException {
             // Builds the tree through the delegate, then streams it out unchanged; nothing here
             // checks required fields on the way out.
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }

           @Override
           public CruiseOpportunity read(JsonReader in) throws IOException {
             // The whole value is read into a tree first so it can be checked before any field is
             // bound; this buffers the entire object in memory.
             JsonElement jsonElement = elementAdapter.read(in);
             // getAsJsonObject throws if the top-level value is an array or primitive, and
             // validateJsonObject throws IllegalArgumentException on any key or type problem, so
             // no partly bound instance is returned.
             validateJsonObject(jsonElement.getAsJsonObject());
             // Binding from the already validated tree; date parsing and number conversion happen
             // here in the delegate, not in validation.
             return thisAdapter.fromJsonTree(jsonElement);
           }

       }.nullSafe();
    }
  }
}
