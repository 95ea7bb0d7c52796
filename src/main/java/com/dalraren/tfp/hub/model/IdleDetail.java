/*
 * Holds one idle segment as a mutable Gson-bound bean: its times, start position, vehicle and
 * employee keys, approved and unapproved fuel and duration, temperature readings and two
 * classifying enums. Callers fill it with the fluent methods or the setters, which assign without
 * checks. On reading, CustomTypeAdapterFactory parses the input into a JsonObject and runs
 * validateJsonObject against the openapiFields and openapiRequiredFields sets built in the static
 * block. Only then does Gson's delegate adapter bind the fields. The enum adapters turn
 * unrecognized strings into UNKNOWN_DEFAULT_OPEN_API instead of failing, and equals, hashCode and
 * toString each cover all 24 fields.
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
 * No constructor is declared, so callers and Gson start from the implicit no-argument constructor
 * with every field null. No field is primitive, so a key absent from the JSON stays null rather
 * than becoming 0 or false.
 */
public class IdleDetail {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  /**
   * vehicleId is a required key, and during reading its nested object is also passed to
   * VehicleKey.validateJsonObject before any binding happens.
   */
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

  /**
   * The altitude, fuel, duration and temperature fields are boxed Double values that carry their
   * unit only in the key name. Nothing in this class converts or range-checks them, so negative or
   * out-of-order values pass through exactly as given.
   */
  public static final String SERIALIZED_NAME_START_ALTITUDE_FEET = "startAltitudeFeet";
  @SerializedName(SERIALIZED_NAME_START_ALTITUDE_FEET)
  private Double startAltitudeFeet;

  public static final String SERIALIZED_NAME_VEHICLE_VERSION = "vehicleVersion";
  @SerializedName(SERIALIZED_NAME_VEHICLE_VERSION)
  private String vehicleVersion;

  public static final String SERIALIZED_NAME_EMPLOYEE_ID = "employeeId";
  @SerializedName(SERIALIZED_NAME_EMPLOYEE_ID)
  private EmployeeKey employeeId;

  public static final String SERIALIZED_NAME_END_DATE = "endDate";
  @SerializedName(SERIALIZED_NAME_END_DATE)
  private OffsetDateTime endDate;

  public static final String SERIALIZED_NAME_IDLE_START_DATE = "idleStartDate";
  @SerializedName(SERIALIZED_NAME_IDLE_START_DATE)
  private OffsetDateTime idleStartDate;

  public static final String SERIALIZED_NAME_IDLE_DETAIL_TYPE = "idleDetailType";
  @SerializedName(SERIALIZED_NAME_IDLE_DETAIL_TYPE)
  private IdleDetailTypeEnum idleDetailType;

  public static final String SERIALIZED_NAME_IDLE_SOURCE = "idleSource";
  @SerializedName(SERIALIZED_NAME_IDLE_SOURCE)
  private IdleSourceEnum idleSource;

  /**
   * Approved and unapproved fuel are separate values with no stored total. No code here checks
   * that either is non-negative or relates it to the duration fields.
   */
  public static final String SERIALIZED_NAME_APPROVED_FUEL_USED_GALLONS = "approvedFuelUsedGallons";
  @SerializedName(SERIALIZED_NAME_APPROVED_FUEL_USED_GALLONS)
  private Double approvedFuelUsedGallons;

  public static final String SERIALIZED_NAME_UNAPPROVED_FUEL_USED_GALLONS = "unapprovedFuelUsedGallons";
  @SerializedName(SERIALIZED_NAME_UNAPPROVED_FUEL_USED_GALLONS)
  private Double unapprovedFuelUsedGallons;

  /**
   * highRpmLimit is the only Integer field, and validateJsonObject does not inspect it. A
   * fractional JSON number such as 1500.5 passes validation and then fails when Gson binds it as
   * an Integer.
   */
  public static final String SERIALIZED_NAME_HIGH_RPM_LIMIT = "highRpmLimit";
  @SerializedName(SERIALIZED_NAME_HIGH_RPM_LIMIT)
  private Integer highRpmLimit;

  public static final String SERIALIZED_NAME_LONG_IDLE_DURATION_THRESHOLD_MINUTES = "longIdleDurationThresholdMinutes";
  @SerializedName(SERIALIZED_NAME_LONG_IDLE_DURATION_THRESHOLD_MINUTES)
  private Double longIdleDurationThresholdMinutes;

  public static final String SERIALIZED_NAME_DURATION_APPROVED_MINUTES = "durationApprovedMinutes";
  @SerializedName(SERIALIZED_NAME_DURATION_APPROVED_MINUTES)
  private Double durationApprovedMinutes;

  public static final String SERIALIZED_NAME_DURATION_UNAPPROVED_MINUTES = "durationUnapprovedMinutes";
  @SerializedName(SERIALIZED_NAME_DURATION_UNAPPROVED_MINUTES)
  private Double durationUnapprovedMinutes;

  public static final String SERIALIZED_NAME_OUTSIDE_TEMPERATURE_MIN_F = "outsideTemperatureMinF";
  @SerializedName(SERIALIZED_NAME_OUTSIDE_TEMPERATURE_MIN_F)
  private Double outsideTemperatureMinF;

  public static final String SERIALIZED_NAME_OUTSIDE_TEMPERATURE_MAX_F = "outsideTemperatureMaxF";
  @SerializedName(SERIALIZED_NAME_OUTSIDE_TEMPERATURE_MAX_F)
  private Double outsideTemperatureMaxF;

  /**
   * location is required and must be a JSON primitive, but a number or boolean also counts as a
   * primitive. Gson's String binding then stores that value's text form, so 42 arrives as "42".
   */
  public static final String SERIALIZED_NAME_LOCATION = "location";
  @SerializedName(SERIALIZED_NAME_LOCATION)
  private String location;

  public static final String SERIALIZED_NAME_APPROVED_BELOW_TEMPERATURE_F = "approvedBelowTemperatureF";
  @SerializedName(SERIALIZED_NAME_APPROVED_BELOW_TEMPERATURE_F)
  private Double approvedBelowTemperatureF;

  public static final String SERIALIZED_NAME_APPROVED_ABOVE_TEMPERATURE_F = "approvedAboveTemperatureF";
  @SerializedName(SERIALIZED_NAME_APPROVED_ABOVE_TEMPERATURE_F)
  private Double approvedAboveTemperatureF;

  /**
   * The fluent form assigns the value and returns this so calls can chain, e.g. new
   * IdleDetail().updateDate(t).vehicleId(k). There is no null check, not even for keys listed as
   * required.
   */
  public IdleDetail updateDate(OffsetDateTime updateDate) {
    this.updateDate = updateDate;
    return this;
  }

  /**
   * Get updateDate
   *
   * @return updateDate
   */
  @Nullable
  public OffsetDateTime getUpdateDate() {
    return updateDate;
  }

  /**
   * The plain setter does the same assignment as the fluent method but returns nothing, which
   * suits bean-style tools.
   */
  public void setUpdateDate(OffsetDateTime updateDate) {
    this.updateDate = updateDate;
  }

  public IdleDetail vehicleId(VehicleKey vehicleId) {
    this.vehicleId = vehicleId;
    return this;
  }

  /**
   * Get vehicleId
   *
   * @return vehicleId
   */
  @Nonnull
  public VehicleKey getVehicleId() {
    // @Nonnull is only an annotation here: a freshly built object returns null until vehicleId is
    // set. Only reading through the validating adapter guarantees that the key was present in the
    // input.
    return vehicleId;
  }

  public void setVehicleId(VehicleKey vehicleId) {
    this.vehicleId = vehicleId;
  }

  public IdleDetail startDate(OffsetDateTime startDate) {
    this.startDate = startDate;
    return this;
  }

  /**
   * Get startDate
   *
   * @return startDate
   */
  @Nonnull
  public OffsetDateTime getStartDate() {
    return startDate;
  }

  public void setStartDate(OffsetDateTime startDate) {
    this.startDate = startDate;
  }

  public IdleDetail tripStartDate(OffsetDateTime tripStartDate) {
    this.tripStartDate = tripStartDate;
    return this;
  }

  /**
   * Get tripStartDate
   *
   * @return tripStartDate
   */
  @Nonnull
  public OffsetDateTime getTripStartDate() {
    return tripStartDate;
  }

  public void setTripStartDate(OffsetDateTime tripStartDate) {
    this.tripStartDate = tripStartDate;
  }

  public IdleDetail startLatitude(Double startLatitude) {
    this.startLatitude = startLatitude;
    return this;
  }

  /**
   * Get startLatitude
   *
   * @return startLatitude
   */
  @Nullable
  public Double getStartLatitude() {
    return startLatitude;
  }

  public void setStartLatitude(Double startLatitude) {
    this.startLatitude = startLatitude;
  }

  public IdleDetail startLongitude(Double startLongitude) {
    this.startLongitude = startLongitude;
    return this;
  }

  /**
   * Get startLongitude
   *
   * @return startLongitude
   */
  @Nullable
  public Double getStartLongitude() {
    return startLongitude;
  }

  public void setStartLongitude(Double startLongitude) {
    this.startLongitude = startLongitude;
  }

  public IdleDetail startAltitudeFeet(Double startAltitudeFeet) {
    this.startAltitudeFeet = startAltitudeFeet;
    return this;
  }

  /**
   * altitude
   * @return startAltitudeFeet
   */
  @Nullable
  public Double getStartAltitudeFeet() {
    return startAltitudeFeet;
  }

  public void setStartAltitudeFeet(Double startAltitudeFeet) {
    this.startAltitudeFeet = startAltitudeFeet;
  }

  public IdleDetail vehicleVersion(String vehicleVersion) {
    this.vehicleVersion = vehicleVersion;
    return this;
  }

  /**
   * Get vehicleVersion
   *
   * @return vehicleVersion
   */
  @Nullable
  public String getVehicleVersion() {
    return vehicleVersion;
  }

  public void setVehicleVersion(String vehicleVersion) {
    this.vehicleVersion = vehicleVersion;
  }

  public IdleDetail employeeId(EmployeeKey employeeId) {
    this.employeeId = employeeId;
    return this;
  }

  /**
   * Get employeeId
   *
   * @return employeeId
   */
  @Nonnull
  public EmployeeKey getEmployeeId() {
    return employeeId;
  }

  public void setEmployeeId(EmployeeKey employeeId) {
    this.employeeId = employeeId;
  }

  public IdleDetail endDate(OffsetDateTime endDate) {
    this.endDate = endDate;
    return this;
  }

  /**
   * Get endDate
   *
   * @return endDate
   */
  @Nonnull
  public OffsetDateTime getEndDate() {
    return endDate;
  }

  public void setEndDate(OffsetDateTime endDate) {
    this.endDate = endDate;
  }

  public IdleDetail idleStartDate(OffsetDateTime idleStartDate) {
    this.idleStartDate = idleStartDate;
    return this;
  }

  /**
   * Get idleStartDate
   *
   * @return idleStartDate
   */
  @Nonnull
  public OffsetDateTime getIdleStartDate() {
    return idleStartDate;
  }

  public void setIdleStartDate(OffsetDateTime idleStartDate) {
    this.idleStartDate = idleStartDate;
  }

  public IdleDetail idleDetailType(IdleDetailTypeEnum idleDetailType) {
    this.idleDetailType = idleDetailType;
    return this;
  }

  /**
   * <pre>The reason for this idle segment.      Possible values:     &#39;UNKNOWN&#39;,     &#39;STANDARD&#39;,
   * &#39;PTO&#39;,     &#39;TRAFFIC&#39;,     &#39;REGEN&#39;,     &#39;EXTREME_TEMPERATURE&#39;,     &#39;AUTO_IDLE&#39;</pre>
   *
   * @return idleDetailType
   */
  @Nonnull
  public IdleDetailTypeEnum getIdleDetailType() {
    // An unrecognized string read from JSON arrives here as UNKNOWN_DEFAULT_OPEN_API, so callers
    // switching on this value need a branch for that constant as well as for UNKNOWN.
    return idleDetailType;
  }

  public void setIdleDetailType(IdleDetailTypeEnum idleDetailType) {
    this.idleDetailType = idleDetailType;
  }

  public IdleDetail idleSource(IdleSourceEnum idleSource) {
    this.idleSource = idleSource;
    return this;
  }

  /**
   * <pre>The source for this idle segment.      Possible values:
   * &#39;UNKNOWN&#39;,     &#39;HIGH_RPM_LIMIT&#39;,     &#39;GOVERNOR&#39;,     &#39;WHEEL_SPEED&#39;,
   * &#39;DPF_REGEN_ACTIVE&#39;</pre>
   *
   * @return idleSource
   */
  @Nonnull
  public IdleSourceEnum getIdleSource() {
    // Same rule as idleDetailType: input outside the five listed values becomes
    // UNKNOWN_DEFAULT_OPEN_API rather than causing an error.
    return idleSource;
  }

  public void setIdleSource(IdleSourceEnum idleSource) {
    this.idleSource = idleSource;
  }

  public IdleDetail approvedFuelUsedGallons(Double approvedFuelUsedGallons) {
    this.approvedFuelUsedGallons = approvedFuelUsedGallons;
    return this;
  }

  /**
   * fuel used during an approved period
   * @return approvedFuelUsedGallons
   */
  @Nullable
  public Double getApprovedFuelUsedGallons() {
    return approvedFuelUsedGallons;
  }

  public void setApprovedFuelUsedGallons(Double approvedFuelUsedGallons) {
    this.approvedFuelUsedGallons = approvedFuelUsedGallons;
  }

  public IdleDetail unapprovedFuelUsedGallons(Double unapprovedFuelUsedGallons) {
    this.unapprovedFuelUsedGallons = unapprovedFuelUsedGallons;
    return this;
  }

  /**
   * fuel used during an unapproved period
   * @return unapprovedFuelUsedGallons
   */
  @Nullable
  public Double getUnapprovedFuelUsedGallons() {
    return unapprovedFuelUsedGallons;
  }

  public void setUnapprovedFuelUsedGallons(Double unapprovedFuelUsedGallons) {
    this.unapprovedFuelUsedGallons = unapprovedFuelUsedGallons;
  }

  public IdleDetail highRpmLimit(Integer highRpmLimit) {
    this.highRpmLimit = highRpmLimit;
    return this;
  }

  /**
   * Get highRpmLimit
   *
   * @return highRpmLimit
   */
  @Nullable
  public Integer getHighRpmLimit() {
    return highRpmLimit;
  }

  public void setHighRpmLimit(Integer highRpmLimit) {
    this.highRpmLimit = highRpmLimit;
  }

  public IdleDetail longIdleDurationThresholdMinutes(Double longIdleDurationThresholdMinutes) {
    this.longIdleDurationThresholdMinutes = longIdleDurationThresholdMinutes;
    return this;
  }

  /**
   * Get longIdleDurationThresholdMinutes
   *
   * @return longIdleDurationThresholdMinutes
   */
  @Nullable
  public Double getLongIdleDurationThresholdMinutes() {
    return longIdleDurationThresholdMinutes;
  }

  public void setLongIdleDurationThresholdMinutes(Double longIdleDurationThresholdMinutes) {
    this.longIdleDurationThresholdMinutes = longIdleDurationThresholdMinutes;
  }

  public IdleDetail durationApprovedMinutes(Double durationApprovedMinutes) {
    this.durationApprovedMinutes = durationApprovedMinutes;
    return this;
  }

  /**
   * approved duration of this particular idle segment
   * @return durationApprovedMinutes
   */
  @Nullable
  public Double getDurationApprovedMinutes() {
    return durationApprovedMinutes;
  }

  public void setDurationApprovedMinutes(Double durationApprovedMinutes) {
    this.durationApprovedMinutes = durationApprovedMinutes;
  }

  public IdleDetail durationUnapprovedMinutes(Double durationUnapprovedMinutes) {
    this.durationUnapprovedMinutes = durationUnapprovedMinutes;
    return this;
  }

  /**
   * unapproved duration of this particular idle segment
   * @return durationUnapprovedMinutes
   */
  @Nullable
  public Double getDurationUnapprovedMinutes() {
    return durationUnapprovedMinutes;
  }

  public void setDurationUnapprovedMinutes(Double durationUnapprovedMinutes) {
    this.durationUnapprovedMinutes = durationUnapprovedMinutes;
  }

  public IdleDetail outsideTemperatureMinF(Double outsideTemperatureMinF) {
    this.outsideTemperatureMinF = outsideTemperatureMinF;
    return this;
  }

  /**
   * Get outsideTemperatureMinF
   *
   * @return outsideTemperatureMinF
   */
  @Nullable
  public Double getOutsideTemperatureMinF() {
    return outsideTemperatureMinF;
  }

  public void setOutsideTemperatureMinF(Double outsideTemperatureMinF) {
    this.outsideTemperatureMinF = outsideTemperatureMinF;
  }

  public IdleDetail outsideTemperatureMaxF(Double outsideTemperatureMaxF) {
    this.outsideTemperatureMaxF = outsideTemperatureMaxF;
    return this;
  }

  /**
   * Get outsideTemperatureMaxF
   *
   * @return outsideTemperatureMaxF
   */
  @Nullable
  public Double getOutsideTemperatureMaxF() {
    return outsideTemperatureMaxF;
  }

  public void setOutsideTemperatureMaxF(Double outsideTemperatureMaxF) {
    this.outsideTemperatureMaxF = outsideTemperatureMaxF;
  }

  public IdleDetail location(String location) {
    this.location = location;
    return this;
  }

  /**
   * location for idle
   * @return location
   */
  @Nonnull
  public String getLocation() {
    return location;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public IdleDetail approvedBelowTemperatureF(Double approvedBelowTemperatureF) {
    this.approvedBelowTemperatureF = approvedBelowTemperatureF;
    return this;
  }

  /**
   * Get approvedBelowTemperatureF
   *
   * @return approvedBelowTemperatureF
   */
  @Nullable
  public Double getApprovedBelowTemperatureF() {
    return approvedBelowTemperatureF;
  }

  public void setApprovedBelowTemperatureF(Double approvedBelowTemperatureF) {
    this.approvedBelowTemperatureF = approvedBelowTemperatureF;
  }

  public IdleDetail approvedAboveTemperatureF(Double approvedAboveTemperatureF) {
    this.approvedAboveTemperatureF = approvedAboveTemperatureF;
    return this;
  }

  /**
   * Get approvedAboveTemperatureF
   *
   * @return approvedAboveTemperatureF
   */
  @Nullable
  public Double getApprovedAboveTemperatureF() {
    return approvedAboveTemperatureF;
  }

  public void setApprovedAboveTemperatureF(Double approvedAboveTemperatureF) {
    this.approvedAboveTemperatureF = approvedAboveTemperatureF;
  }

  @Override
  public boolean equals(Object o) {
    // The identity shortcut skips the field comparison when an object is compared with itself.
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance never equals a
    // plain IdleDetail, even with identical fields. This keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IdleDetail idleDetail = (IdleDetail) o;
    // Each field is compared with Objects.equals, so two nulls match. Double fields follow
    // Double.equals, so 0.0 and -0.0 differ while NaN matches NaN. OffsetDateTime.equals also
    // compares the offset, so the same instant written as +00:00 and as +02:00 is unequal.
    return Objects.equals(this.updateDate, idleDetail.updateDate) &&
        Objects.equals(this.vehicleId, idleDetail.vehicleId) &&
        Objects.equals(this.startDate, idleDetail.startDate) &&
        Objects.equals(this.tripStartDate, idleDetail.tripStartDate) &&
        Objects.equals(this.startLatitude, idleDetail.startLatitude) &&
        Objects.equals(this.startLongitude, idleDetail.startLongitude) &&
        Objects.equals(this.startAltitudeFeet, idleDetail.startAltitudeFeet) &&
        Objects.equals(this.vehicleVersion, idleDetail.vehicleVersion) &&
        Objects.equals(this.employeeId, idleDetail.employeeId) &&
        Objects.equals(this.endDate, idleDetail.endDate) &&
        Objects.equals(this.idleStartDate, idleDetail.idleStartDate) &&
        Objects.equals(this.idleDetailType, idleDetail.idleDetailType) &&
        Objects.equals(this.idleSource, idleDetail.idleSource) &&
        Objects.equals(this.approvedFuelUsedGallons, idleDetail.approvedFuelUsedGallons) &&
        Objects.equals(this.unapprovedFuelUsedGallons, idleDetail.unapprovedFuelUsedGallons) &&
        Objects.equals(this.highRpmLimit, idleDetail.highRpmLimit) &&
        Objects.equals(this.longIdleDurationThresholdMinutes, idleDetail.longIdleDurationThresholdMinutes) &&
        Objects.equals(this.durationApprovedMinutes, idleDetail.durationApprovedMinutes) &&
        Objects.equals(this.durationUnapprovedMinutes, idleDetail.durationUnapprovedMinutes) &&
        Objects.equals(this.outsideTemperatureMinF, idleDetail.outsideTemperatureMinF) &&
        Objects.equals(this.outsideTemperatureMaxF, idleDetail.outsideTemperatureMaxF) &&
        Objects.equals(this.location, idleDetail.location) &&
        Objects.equals(this.approvedBelowTemperatureF, idleDetail.approvedBelowTemperatureF) &&
        Objects.equals(this.approvedAboveTemperatureF, idleDetail.approvedAboveTemperatureF);
  }

  @Override
  public int hashCode() {
    // Hashes the same 24 fields that equals compares, so equal objects get equal hashes. Any field
    // added to equals must be added here too, or hash-based collections will misbehave.
    return Objects.hash(updateDate, vehicleId, startDate, tripStartDate, startLatitude, startLongitude, startAltitudeFeet, vehicleVersion, employeeId, endDate, idleStartDate, idleDetailType, idleSource, approvedFuelUsedGallons, unapprovedFuelUsedGallons, highRpmLimit, longIdleDurationThresholdMinutes, durationApprovedMinutes, durationUnapprovedMinutes, outsideTemperatureMinF, outsideTemperatureMaxF, location, approvedBelowTemperatureF, approvedAboveTemperatureF);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one "name: value" line per field, indented four spaces inside
    // "class IdleDetail { ... }". Nested values go through toIndentedString so their own line
    // breaks keep that indentation.
    StringBuilder sb = new StringBuilder();
    sb.append("class IdleDetail {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    vehicleId: ").append(toIndentedString(vehicleId)).append("\n");
    sb.append("    startDate: ").append(toIndentedString(startDate)).append("\n");
    sb.append("    tripStartDate: ").append(toIndentedString(tripStartDate)).append("\n");
    sb.append("    startLatitude: ").append(toIndentedString(startLatitude)).append("\n");
    sb.append("    startLongitude: ").append(toIndentedString(startLongitude)).append("\n");
    sb.append("    startAltitudeFeet: ").append(toIndentedString(startAltitudeFeet)).append("\n");
    sb.append("    vehicleVersion: ").append(toIndentedString(vehicleVersion)).append("\n");
    sb.append("    employeeId: ").append(toIndentedString(employeeId)).append("\n");
    sb.append("    endDate: ").append(toIndentedString(endDate)).append("\n");
    sb.append("    idleStartDate: ").append(toIndentedString(idleStartDate)).append("\n");
    sb.append("    idleDetailType: ").append(toIndentedString(idleDetailType)).append("\n");
    sb.append("    idleSource: ").append(toIndentedString(idleSource)).append("\n");
    sb.append("    approvedFuelUsedGallons: ").append(toIndentedString(approvedFuelUsedGallons)).append("\n");
    sb.append("    unapprovedFuelUsedGallons: ").append(toIndentedString(unapprovedFuelUsedGallons)).append("\n");
    sb.append("    highRpmLimit: ").append(toIndentedString(highRpmLimit)).append("\n");
    sb.append("    longIdleDurationThresholdMinutes: ").append(toIndentedString(longIdleDurationThresholdMinutes)).append("\n");
    sb.append("    durationApprovedMinutes: ").append(toIndentedString(durationApprovedMinutes)).append("\n");
    sb.append("    durationUnapprovedMinutes: ").append(toIndentedString(durationUnapprovedMinutes)).append("\n");
    sb.append("    outsideTemperatureMinF: ").append(toIndentedString(outsideTemperatureMinF)).append("\n");
    sb.append("    outsideTemperatureMaxF: ").append(toIndentedString(outsideTemperatureMaxF)).append("\n");
    sb.append("    location: ").append(toIndentedString(location)).append("\n");
    sb.append("    approvedBelowTemperatureF: ").append(toIndentedString(approvedBelowTemperatureF)).append("\n");
    sb.append("    approvedAboveTemperatureF: ").append(toIndentedString(approvedAboveTemperatureF)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text "null" instead of throwing on the toString call below.
    if (o == null) {
      return "null";
    }
    // Only line breaks are changed: "a\nb" becomes "a\n    b". The first line gets no extra indent
    // because it already follows the "name: " prefix.
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * Public, static and mutable, this set holds every key that validateJsonObject accepts. Reading
   * fails on any key outside it, so a new field that is missing from this set makes valid input
   * throw.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    // Entries must match the SERIALIZED_NAME constants exactly, including case, because the
    // validation lookup uses HashSet.contains.
    openapiFields.add("updateDate");
    openapiFields.add("vehicleId");
    openapiFields.add("startDate");
    openapiFields.add("tripStartDate");
    openapiFields.add("startLatitude");
    openapiFields.add("startLongitude");
    openapiFields.add("startAltitudeFeet");
    openapiFields.add("vehicleVersion");
    openapiFields.add("employeeId");
    openapiFields.add("endDate");
    openapiFields.add("idleStartDate");
    openapiFields.add("idleDetailType");
    openapiFields.add("idleSource");
    openapiFields.add("approvedFuelUsedGallons");
    openapiFields.add("unapprovedFuelUsedGallons");
    openapiFields.add("highRpmLimit");
    openapiFields.add("longIdleDurationThresholdMinutes");
    openapiFields.add("durationApprovedMinutes");
    openapiFields.add("durationUnapprovedMinutes");
    openapiFields.add("outsideTemperatureMinF");
    openapiFields.add("outsideTemperatureMaxF");
    openapiFields.add("location");
    openapiFields.add("approvedBelowTemperatureF");
    openapiFields.add("approvedAboveTemperatureF");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    // vehicleId and employeeId also get nested validation, and idleDetailType, idleSource and
    // location get a primitive-type check. The date keys in this set only need to exist.
    openapiRequiredFields.add("vehicleId");
    openapiRequiredFields.add("startDate");
    openapiRequiredFields.add("tripStartDate");
    openapiRequiredFields.add("employeeId");
    openapiRequiredFields.add("endDate");
    openapiRequiredFields.add("idleStartDate");
    openapiRequiredFields.add("idleDetailType");
    openapiRequiredFields.add("idleSource");
    openapiRequiredFields.add("location");
  }

  /**
   * Validates the JSON Object and throws an exception if issues found
   *
   * @param jsonObj JSON Object
   * @throws IllegalArgumentException if the JSON Object is invalid with respect to IdleDetail
   */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
    // Because the static block fills the required set, a null object ends here with an
    // IllegalArgumentException whose message lists every required key name.
    if (jsonObj == null) {
      if (!IdleDetail.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
        throw new IllegalArgumentException(String.format("The required field(s) %s in IdleDetail is not found in the empty JSON string", IdleDetail.openapiRequiredFields.toString()));
      }
    }

    // Unknown keys are rejected before required ones are checked. For example,
    // {"vehicleId":{...},"speed":1} fails on "speed" even though other required keys are missing,
    // and the message echoes the whole JSON.
    for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
      if (!IdleDetail.openapiFields.contains(entry.getKey())) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `IdleDetail` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
      }
    }

    // check to make sure all required properties/fields are present in the JSON string
    for (String requiredField : IdleDetail.openapiRequiredFields) {
      // This is a presence test only. JsonObject.get returns null for a missing key, but a key
      // given as JSON null yields JsonNull and passes here. For idleDetailType, idleSource and
      // location, the primitive checks below then reject that JsonNull.
      if (jsonObj.get(requiredField) == null) {
        throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
      }
    }
    // validate the required field `vehicleId`
    VehicleKey.validateJsonObject(jsonObj.getAsJsonObject("vehicleId"));
    // vehicleVersion is optional, so an absent key or a JSON null is accepted and only an object
    // or array is refused. A number or boolean counts as a primitive and passes.
    if ((jsonObj.get("vehicleVersion") != null && !jsonObj.get("vehicleVersion").isJsonNull()) && !jsonObj.get("vehicleVersion").isJsonPrimitive()) {
      throw new IllegalArgumentException(String.format("Expected the field `vehicleVersion` to be a primitive type in the JSON string but got `%s`", jsonObj.get("vehicleVersion").toString()));
    }
    // validate the required field `employeeId`
    EmployeeKey.validateJsonObject(jsonObj.getAsJsonObject("employeeId"));
    // Any string passes this check, because an unknown value is later turned into
    // UNKNOWN_DEFAULT_OPEN_API by the enum adapter rather than rejected. A JSON number passes too
    // and maps to that fallback.
    if (!jsonObj.get("idleDetailType").isJsonPrimitive()) {
      throw new IllegalArgumentException(String.format("Expected the field `idleDetailType` to be a primitive type in the JSON string but got `%s`", jsonObj.get("idleDetailType").toString()));
    }
    // Same rule for idleSource. The required date keys get no type check in this method, so their
    // format is judged only when Gson binds them after validation.
    if (!jsonObj.get("idleSource").isJsonPrimitive()) {
      throw new IllegalArgumentException(String.format("Expected the field `idleSource` to be a primitive type in the JSON string but got `%s`", jsonObj.get("idleSource").toString()));
    }
    // The last check: once location is confirmed primitive, the method returns normally and the
    // caller goes on to bind the fields.
    if (!jsonObj.get("location").isJsonPrimitive()) {
      throw new IllegalArgumentException(String.format("Expected the field `location` to be a primitive type in the JSON string but got `%s`", jsonObj.get("location").toString()));
    }
  }

  /**
   * Parses with the shared Gson instance from JSON. Validation runs only if that instance has
   * CustomTypeAdapterFactory registered, and then invalid input surfaces as the
   * IllegalArgumentException thrown by validateJsonObject.
   */
  public static IdleDetail fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, IdleDetail.class);
  }

  /**
   * Writing does no validation, so an object whose required fields are still null is serialized
   * without error.
   */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  /**
   * Gson TypeAdapter for JSON Object
   */
  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * The suppression covers the unchecked cast of the IdleDetail adapter to TypeAdapter<T> in the
     * return statement below.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // Returning null tells Gson that this factory does not handle the type, so Gson asks the
       // next factory. isAssignableFrom also lets subclasses of IdleDetail through.
       if (!IdleDetail.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'IdleDetail' and its subtypes
       }
       // The JsonElement adapter reads and writes raw trees, so the whole object can be inspected
       // before it is bound.
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // getDelegateAdapter skips this factory and returns the adapter Gson would otherwise choose
       // for IdleDetail. Calling gson.getAdapter here instead would hand back this same wrapper
       // and recurse without end.
       final TypeAdapter<IdleDetail> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(IdleDetail.class));

       // nullSafe wraps the anonymous adapter so a JSON null reads as a null IdleDetail and a null
       // value writes as JSON null. Neither case reaches validateJsonObject.
       return (TypeAdapter<T>) new TypeAdapter<IdleDetail>() {
           @Override
           public void write(JsonWriter out, IdleDetail value) throws IOException {
             // The delegate turns the value into a tree, which is then written unchanged; there is
             // no validation on output.
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }

           @Override
           public IdleDetail read(JsonReader in) throws IOException {
             // Reads the complete value into a tree first. getAsJsonObject throws
             // IllegalStateException when the value is an array or a primitive instead of an
             // object.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             // Validation must run before binding, so failing input throws without ever producing
             // a partly filled IdleDetail.
             validateJsonObject(jsonObj);
             // Binds from the tree that was already parsed, so the input stream is read only once.
             // The enum fields use their own @JsonAdapter classes during this step.
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

  /**
   * The reason for this idle segment.      Possible values:     &#39;UNKNOWN&#39;,     &#39;STANDARD&#39;,
   * &#39;PTO&#39;,     &#39;TRAFFIC&#39;,     &#39;REGEN&#39;,     &#39;EXTREME_TEMPERATURE&#39;,     &#39;AUTO_IDLE&#39;
   */
  @JsonAdapter(IdleDetailTypeEnum.Adapter.class)
  public enum IdleDetailTypeEnum {
    /**
     * Each constant's wire value equals its name, except for the final fallback constant.
     */
    UNKNOWN("UNKNOWN"),
    
    STANDARD("STANDARD"),
    
    PTO("PTO"),
    
    TRAFFIC("TRAFFIC"),
    
    REGEN("REGEN"),
    
    EXTREME_TEMPERATURE("EXTREME_TEMPERATURE"),
    
    AUTO_IDLE("AUTO_IDLE"),
    
    /**
     * fromValue returns this fallback for any unmatched string. It is written back out as its own
     * lowercase value, so an unrecognized input does not round-trip to its original text.
     */
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * The exact JSON string for the constant; matching against it is case-sensitive.
     */
    private String value;

    IdleDetailTypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire value rather than the constant name, which only differs for the fallback.
      return String.valueOf(value);
    }

    /**
     * A linear scan over the eight constants with exact string matching. "PTO" gives PTO, while
     * "pto" gives UNKNOWN_DEFAULT_OPEN_API, and a null argument also gives the fallback because
     * b.value.equals(null) is false.
     */
    public static IdleDetailTypeEnum fromValue(String value) {
      for (IdleDetailTypeEnum b : IdleDetailTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      return UNKNOWN_DEFAULT_OPEN_API;
    }

    public static class Adapter extends TypeAdapter<IdleDetailTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final IdleDetailTypeEnum enumeration) throws IOException {
        // Writes the wire value as a JSON string, so the fallback is written as
        // "unknown_default_open_api".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public IdleDetailTypeEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a JSON number and returns its text, so 3 becomes "3" and maps to
        // the fallback. An object or array here makes nextString throw.
        String value =  jsonReader.nextString();
        return IdleDetailTypeEnum.fromValue(value);
      }
    }
  }
  /**
   * The source for this idle segment.      Possible values:
   * &#39;UNKNOWN&#39;,     &#39;HIGH_RPM_LIMIT&#39;,     &#39;GOVERNOR&#39;,     &#39;WHEEL_SPEED&#39;,
   * &#39;DPF_REGEN_ACTIVE&#39;
   */
  @JsonAdapter(IdleSourceEnum.Adapter.class)
  public enum IdleSourceEnum {
    /**
     * Uses the same scheme as IdleDetailTypeEnum, with six constants whose wire values equal their
     * names apart from the fallback.
     */
    UNKNOWN("UNKNOWN"),
    
    HIGH_RPM_LIMIT("HIGH_RPM_LIMIT"),
    
    GOVERNOR("GOVERNOR"),
    
    WHEEL_SPEED("WHEEL_SPEED"),
    
    DPF_REGEN_ACTIVE("DPF_REGEN_ACTIVE"),
    
    /**
     * The same fallback rule applies: unmatched input maps here and is written back as the
     * lowercase value.
     */
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    private String value;

    IdleSourceEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * "DPF_REGEN_ACTIVE" gives DPF_REGEN_ACTIVE, while "dpf_regen_active" or null gives
     * UNKNOWN_DEFAULT_OPEN_API. The literal "unknown_default_open_api" matches the fallback
     * constant directly.
     */
    public static IdleSourceEnum fromValue(String value) {
      for (IdleSourceEnum b : IdleSourceEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      return UNKNOWN_DEFAULT_OPEN_API;
    }

    public static class Adapter extends TypeAdapter<IdleSourceEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final IdleSourceEnum enumeration) throws IOException {
        // Writes the constant's wire value as a JSON string.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public IdleSourceEnum read(final JsonReader jsonReader) throws IOException {
        // Reads the raw text and passes it to fromValue, so unexpected values become the fallback
        // instead of causing an error.
        String value =  jsonReader.nextString();
        return IdleSourceEnum.fromValue(value);
      }
    }
  }
}
