/*
 * Holds one idle-event record of sixteen properties and converts it to and from JSON with Gson.
 * Each property has a serialized-name constant, a fluent method that sets it and returns this, a
 * getter and a setter. Two nested enums map wire strings to constants and fall back to
 * UNKNOWN_DEFAULT_OPEN_API for any string that matches no other constant. When reading through
 * CustomTypeAdapterFactory, the JSON is first parsed into a tree and checked by validateJsonObject
 * against the static openapiFields and openapiRequiredFields sets. Only then does Gson's delegate
 * adapter bind it to fields; writing does no validation. equals, hashCode and toString all cover
 * the same sixteen fields.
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
import java.util.Set;

/**
 * IdleDetailAllOf
 */
public class IdleDetailAllOf {
  public static final String SERIALIZED_NAME_EMPLOYEE_ID = "employeeId";
  @SerializedName(SERIALIZED_NAME_EMPLOYEE_ID)
  private EmployeeKey employeeId;

  public static final String SERIALIZED_NAME_END_DATE = "endDate";
  @SerializedName(SERIALIZED_NAME_END_DATE)
  private OffsetDateTime endDate;

  public static final String SERIALIZED_NAME_IDLE_START_DATE = "idleStartDate";
  @SerializedName(SERIALIZED_NAME_IDLE_START_DATE)
  private OffsetDateTime idleStartDate;

  /**
   * Gets or Sets idleDetailType
   */
  @JsonAdapter(IdleDetailTypeEnum.Adapter.class)
  public enum IdleDetailTypeEnum {
    /**
     * Each constant carries its wire string in value. The last constant is the catch-all that
     * fromValue returns for any string matching none of the others, so an unrecognized type string
     * does not fail the read.
     */
    UNKNOWN("UNKNOWN"),
    STANDARD("STANDARD"),
    PTO("PTO"),
    TRAFFIC("TRAFFIC"),
    REGEN("REGEN"),
    EXTREME_TEMPERATURE("EXTREME_TEMPERATURE"),
    AUTO_IDLE("AUTO_IDLE"),
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    /**
     * This is the wire form written by Adapter.write and matched by fromValue. It equals the
     * constant name except for the catch-all, whose wire string is lowercase.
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
      // Returns the wire string rather than the constant name, so printing or concatenating a
      // constant shows its JSON form; the catch-all, for example, prints unknown_default_open_api.
      return String.valueOf(value);
    }

    /**
     * Does a linear scan with case-sensitive equals on each constant's value. "PTO" returns PTO,
     * while "pto" or null match nothing and return UNKNOWN_DEFAULT_OPEN_API; no exception is
     * thrown.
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
        // Writes getValue, so a value that was read as the catch-all is written back as the
        // catch-all's own lowercase string, not as the unmatched text that was originally read.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public IdleDetailTypeEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a JSON number token and returns its text, which matches no
        // constant and so yields the catch-all.
        String value = jsonReader.nextString();
        return IdleDetailTypeEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_IDLE_DETAIL_TYPE = "idleDetailType";
  @SerializedName(SERIALIZED_NAME_IDLE_DETAIL_TYPE)
  private IdleDetailTypeEnum idleDetailType;

  /**
   * Gets or Sets idleSource
   */
  @JsonAdapter(IdleSourceEnum.Adapter.class)
  public enum IdleSourceEnum {
    UNKNOWN("UNKNOWN"),
    HIGH_RPM_LIMIT("HIGH_RPM_LIMIT"),
    GOVERNOR("GOVERNOR"),
    WHEEL_SPEED("WHEEL_SPEED"),
    DPF_REGEN_ACTIVE("DPF_REGEN_ACTIVE"),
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
     * Case-sensitive, like the other enum: "GOVERNOR" returns GOVERNOR, while "governor" or null
     * fall through to UNKNOWN_DEFAULT_OPEN_API.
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
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public IdleSourceEnum read(final JsonReader jsonReader) throws IOException {
        String value = jsonReader.nextString();
        return IdleSourceEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_IDLE_SOURCE = "idleSource";
  @SerializedName(SERIALIZED_NAME_IDLE_SOURCE)
  private IdleSourceEnum idleSource;

  /**
   * The optional numeric properties use boxed Double and Integer, so an absent key stays null
   * instead of becoming 0. None of them is in openapiRequiredFields or checked by
   * validateJsonObject.
   */
  public static final String SERIALIZED_NAME_APPROVED_FUEL_USED_GALLONS = "approvedFuelUsedGallons";
  @SerializedName(SERIALIZED_NAME_APPROVED_FUEL_USED_GALLONS)
  private Double approvedFuelUsedGallons;

  public static final String SERIALIZED_NAME_UNAPPROVED_FUEL_USED_GALLONS = "unapprovedFuelUsedGallons";
  @SerializedName(SERIALIZED_NAME_UNAPPROVED_FUEL_USED_GALLONS)
  private Double unapprovedFuelUsedGallons;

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
   * location is the only String property and one of the six required keys. validateJsonObject
   * requires a JSON primitive, so a number or boolean passes but an object or array is rejected.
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
   * Assigns the value and returns this so calls can chain, for example new
   * IdleDetailAllOf().employeeId(k).location(s).highRpmLimit(1800). None of the fluent methods or
   * setters checks for null or range.
   */
  public IdleDetailAllOf employeeId(EmployeeKey employeeId) {
    
    this.employeeId = employeeId;
    return this;
  }

   /**
   * Get employeeId
   * @return employeeId
  **/
  @Nonnull
  public EmployeeKey getEmployeeId() {
    // The @Nonnull annotation is not enforced here: the field is null until it is set or read from
    // JSON.
    return employeeId;
  }


  public void setEmployeeId(EmployeeKey employeeId) {
    this.employeeId = employeeId;
  }


  /**
   * Neither this method nor validateJsonObject compares endDate with idleStartDate, so an end
   * before the start is stored as given.
   */
  public IdleDetailAllOf endDate(OffsetDateTime endDate) {
    
    this.endDate = endDate;
    return this;
  }

   /**
   * end date
   * @return endDate
  **/
  @Nonnull
  public OffsetDateTime getEndDate() {
    return endDate;
  }


  public void setEndDate(OffsetDateTime endDate) {
    this.endDate = endDate;
  }


  /**
   * validateJsonObject checks only that idleStartDate and endDate are present, not their text
   * format; parsing the date text is left to the Gson that binds this class.
   */
  public IdleDetailAllOf idleStartDate(OffsetDateTime idleStartDate) {
    
    this.idleStartDate = idleStartDate;
    return this;
  }

   /**
   * idle start date
   * @return idleStartDate
  **/
  @Nonnull
  public OffsetDateTime getIdleStartDate() {
    return idleStartDate;
  }


  public void setIdleStartDate(OffsetDateTime idleStartDate) {
    this.idleStartDate = idleStartDate;
  }


  public IdleDetailAllOf idleDetailType(IdleDetailTypeEnum idleDetailType) {
    
    this.idleDetailType = idleDetailType;
    return this;
  }

   /**
   * Get idleDetailType
   * @return idleDetailType
  **/
  @Nonnull
  public IdleDetailTypeEnum getIdleDetailType() {
    return idleDetailType;
  }


  public void setIdleDetailType(IdleDetailTypeEnum idleDetailType) {
    this.idleDetailType = idleDetailType;
  }


  public IdleDetailAllOf idleSource(IdleSourceEnum idleSource) {
    
    this.idleSource = idleSource;
    return this;
  }

   /**
   * Get idleSource
   * @return idleSource
  **/
  @Nonnull
  public IdleSourceEnum getIdleSource() {
    return idleSource;
  }


  public void setIdleSource(IdleSourceEnum idleSource) {
    this.idleSource = idleSource;
  }


  /**
   * Approved and unapproved gallons are independent nullable values. Nothing here adds them
   * together or checks that either is non-negative.
   */
  public IdleDetailAllOf approvedFuelUsedGallons(Double approvedFuelUsedGallons) {
    
    this.approvedFuelUsedGallons = approvedFuelUsedGallons;
    return this;
  }

   /**
   * Approved fuel used
   * @return approvedFuelUsedGallons
  **/
  @Nullable
  public Double getApprovedFuelUsedGallons() {
    return approvedFuelUsedGallons;
  }


  public void setApprovedFuelUsedGallons(Double approvedFuelUsedGallons) {
    this.approvedFuelUsedGallons = approvedFuelUsedGallons;
  }


  public IdleDetailAllOf unapprovedFuelUsedGallons(Double unapprovedFuelUsedGallons) {
    
    this.unapprovedFuelUsedGallons = unapprovedFuelUsedGallons;
    return this;
  }

   /**
   * Unapproved fuel used
   * @return unapprovedFuelUsedGallons
  **/
  @Nullable
  public Double getUnapprovedFuelUsedGallons() {
    return unapprovedFuelUsedGallons;
  }


  public void setUnapprovedFuelUsedGallons(Double unapprovedFuelUsedGallons) {
    this.unapprovedFuelUsedGallons = unapprovedFuelUsedGallons;
  }


  /**
   * This is the only Integer property, so a fractional JSON value such as 1800.5 makes Gson's
   * binding fail rather than being truncated.
   */
  public IdleDetailAllOf highRpmLimit(Integer highRpmLimit) {
    
    this.highRpmLimit = highRpmLimit;
    return this;
  }

   /**
   * High rpm limit
   * @return highRpmLimit
  **/
  @Nullable
  public Integer getHighRpmLimit() {
    return highRpmLimit;
  }


  public void setHighRpmLimit(Integer highRpmLimit) {
    this.highRpmLimit = highRpmLimit;
  }


  public IdleDetailAllOf longIdleDurationThresholdMinutes(Double longIdleDurationThresholdMinutes) {
    
    this.longIdleDurationThresholdMinutes = longIdleDurationThresholdMinutes;
    return this;
  }

   /**
   * Get longIdleDurationThresholdMinutes
   * @return longIdleDurationThresholdMinutes
  **/
  @Nullable
  public Double getLongIdleDurationThresholdMinutes() {
    return longIdleDurationThresholdMinutes;
  }


  public void setLongIdleDurationThresholdMinutes(Double longIdleDurationThresholdMinutes) {
    this.longIdleDurationThresholdMinutes = longIdleDurationThresholdMinutes;
  }


  /**
   * Approved and unapproved minutes are stored separately. Nothing here derives either one from
   * the other or from the two dates.
   */
  public IdleDetailAllOf durationApprovedMinutes(Double durationApprovedMinutes) {
    
    this.durationApprovedMinutes = durationApprovedMinutes;
    return this;
  }

   /**
   * approved duration minutes
   * @return durationApprovedMinutes
  **/
  @Nullable
  public Double getDurationApprovedMinutes() {
    return durationApprovedMinutes;
  }


  public void setDurationApprovedMinutes(Double durationApprovedMinutes) {
    this.durationApprovedMinutes = durationApprovedMinutes;
  }


  public IdleDetailAllOf durationUnapprovedMinutes(Double durationUnapprovedMinutes) {
    
    this.durationUnapprovedMinutes = durationUnapprovedMinutes;
    return this;
  }

   /**
   * unapproved duration minutes
   * @return durationUnapprovedMinutes
  **/
  @Nullable
  public Double getDurationUnapprovedMinutes() {
    return durationUnapprovedMinutes;
  }


  public void setDurationUnapprovedMinutes(Double durationUnapprovedMinutes) {
    this.durationUnapprovedMinutes = durationUnapprovedMinutes;
  }


  /**
   * The minimum and maximum outside temperatures are not checked against each other, so a minimum
   * above the maximum is kept as given.
   */
  public IdleDetailAllOf outsideTemperatureMinF(Double outsideTemperatureMinF) {
    
    this.outsideTemperatureMinF = outsideTemperatureMinF;
    return this;
  }

   /**
   * Minimum Outside temperature
   * @return outsideTemperatureMinF
  **/
  @Nullable
  public Double getOutsideTemperatureMinF() {
    return outsideTemperatureMinF;
  }


  public void setOutsideTemperatureMinF(Double outsideTemperatureMinF) {
    this.outsideTemperatureMinF = outsideTemperatureMinF;
  }


  public IdleDetailAllOf outsideTemperatureMaxF(Double outsideTemperatureMaxF) {
    
    this.outsideTemperatureMaxF = outsideTemperatureMaxF;
    return this;
  }

   /**
   * Maximum Outside temperature
   * @return outsideTemperatureMaxF
  **/
  @Nullable
  public Double getOutsideTemperatureMaxF() {
    return outsideTemperatureMaxF;
  }


  public void setOutsideTemperatureMaxF(Double outsideTemperatureMaxF) {
    this.outsideTemperatureMaxF = outsideTemperatureMaxF;
  }


  public IdleDetailAllOf location(String location) {
    
    this.location = location;
    return this;
  }

   /**
   * idle location
   * @return location
  **/
  @Nonnull
  public String getLocation() {
    return location;
  }


  public void setLocation(String location) {
    this.location = location;
  }


  /**
   * Both approval temperature thresholds are stored as given. No code here compares them with the
   * outside temperatures or uses them to set idleDetailType.
   */
  public IdleDetailAllOf approvedBelowTemperatureF(Double approvedBelowTemperatureF) {
    
    this.approvedBelowTemperatureF = approvedBelowTemperatureF;
    return this;
  }

   /**
   * Get approvedBelowTemperatureF
   * @return approvedBelowTemperatureF
  **/
  @Nullable
  public Double getApprovedBelowTemperatureF() {
    return approvedBelowTemperatureF;
  }


  public void setApprovedBelowTemperatureF(Double approvedBelowTemperatureF) {
    this.approvedBelowTemperatureF = approvedBelowTemperatureF;
  }


  public IdleDetailAllOf approvedAboveTemperatureF(Double approvedAboveTemperatureF) {
    
    this.approvedAboveTemperatureF = approvedAboveTemperatureF;
    return this;
  }

   /**
   * Get approvedAboveTemperatureF
   * @return approvedAboveTemperatureF
  **/
  @Nullable
  public Double getApprovedAboveTemperatureF() {
    return approvedAboveTemperatureF;
  }


  public void setApprovedAboveTemperatureF(Double approvedAboveTemperatureF) {
    this.approvedAboveTemperatureF = approvedAboveTemperatureF;
  }


  /**
   * Compares all sixteen fields with Objects.equals, so two nulls count as equal. Double fields
   * use Double.equals, under which NaN equals NaN but 0.0 does not equal -0.0. Because of the
   * getClass test, a subclass instance never equals a plain IdleDetailAllOf, even with identical
   * fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IdleDetailAllOf idleDetailAllOf = (IdleDetailAllOf) o;
    return Objects.equals(this.employeeId, idleDetailAllOf.employeeId) &&
        Objects.equals(this.endDate, idleDetailAllOf.endDate) &&
        Objects.equals(this.idleStartDate, idleDetailAllOf.idleStartDate) &&
        Objects.equals(this.idleDetailType, idleDetailAllOf.idleDetailType) &&
        Objects.equals(this.idleSource, idleDetailAllOf.idleSource) &&
        Objects.equals(this.approvedFuelUsedGallons, idleDetailAllOf.approvedFuelUsedGallons) &&
        Objects.equals(this.unapprovedFuelUsedGallons, idleDetailAllOf.unapprovedFuelUsedGallons) &&
        Objects.equals(this.highRpmLimit, idleDetailAllOf.highRpmLimit) &&
        Objects.equals(this.longIdleDurationThresholdMinutes, idleDetailAllOf.longIdleDurationThresholdMinutes) &&
        Objects.equals(this.durationApprovedMinutes, idleDetailAllOf.durationApprovedMinutes) &&
        Objects.equals(this.durationUnapprovedMinutes, idleDetailAllOf.durationUnapprovedMinutes) &&
        Objects.equals(this.outsideTemperatureMinF, idleDetailAllOf.outsideTemperatureMinF) &&
        Objects.equals(this.outsideTemperatureMaxF, idleDetailAllOf.outsideTemperatureMaxF) &&
        Objects.equals(this.location, idleDetailAllOf.location) &&
        Objects.equals(this.approvedBelowTemperatureF, idleDetailAllOf.approvedBelowTemperatureF) &&
        Objects.equals(this.approvedAboveTemperatureF, idleDetailAllOf.approvedAboveTemperatureF);
  }

  /**
   * Hashes the same sixteen fields that equals compares, so equal objects get equal hashes.
   * Changing a field of an instance already stored in a HashSet, or used as a HashMap key, changes
   * its hash and leaves it unreachable there.
   */
  @Override
  public int hashCode() {
    return Objects.hash(employeeId, endDate, idleStartDate, idleDetailType, idleSource, approvedFuelUsedGallons, unapprovedFuelUsedGallons, highRpmLimit, longIdleDurationThresholdMinutes, durationApprovedMinutes, durationUnapprovedMinutes, outsideTemperatureMinF, outsideTemperatureMaxF, location, approvedBelowTemperatureF, approvedAboveTemperatureF);
  }

  /**
   * Prints each field on its own line, passing each value through toIndentedString so that a
   * nested object's multi-line output stays indented under its label; null fields print as null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IdleDetailAllOf {\n");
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
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null argument becomes the text null instead of throwing. Otherwise four spaces are added
    // after each newline, so "a\nb" becomes "a\n    b" and only lines after the first are
    // indented.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }


  // all properties/fields (JSON key names)
  public static HashSet<String> openapiFields;
  // required properties/fields (JSON key names)
  public static HashSet<String> openapiRequiredFields;

  static {
    // openapiFields lists all sixteen JSON keys and serves as the allow-list for
    // validateJsonObject, so any other key in the input makes the read fail. Adding a property
    // means adding its key here, or input containing that key will be rejected.
    openapiFields = new HashSet<String>();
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

    // These are the six required keys. The per-field checks in validateJsonObject call methods on
    // jsonObj.get(...) for four of them, which relies on the presence check against this set
    // passing first.
    openapiRequiredFields = new HashSet<String>();
    openapiRequiredFields.add("employeeId");
    openapiRequiredFields.add("endDate");
    openapiRequiredFields.add("idleStartDate");
    openapiRequiredFields.add("idleDetailType");
    openapiRequiredFields.add("idleSource");
    openapiRequiredFields.add("location");
  }

  /**
   * Create an instance of IdleDetailAllOf given an JSON string
   *
   * @param jsonString JSON string
   * @return An instance of IdleDetailAllOf
   */
  public static IdleDetailAllOf fromJson(String jsonString) throws IOException {
    // Delegates to the shared Gson from JSON.getGson(). validateJsonObject runs only if that Gson
    // has CustomTypeAdapterFactory registered, because nothing else in this class calls it.
    return JSON.getGson().fromJson(jsonString, IdleDetailAllOf.class);
  }

  /**
   * Convert an instance of IdleDetailAllOf to an JSON string
   *
   * @return JSON string
   */
  public String toJson() {
    // Writes through the same Gson; the factory's write path does no validation, so an instance
    // whose required fields are null still serializes.
    return JSON.getGson().toJson(this);
  }

    /**
     * Validates the JSON Object and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // openapiRequiredFields is filled in the static block and is never emptied in this class,
        // so a null argument always throws at this point.
        if (jsonObj == null) {
            if (!IdleDetailAllOf.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
                throw new IllegalArgumentException(String.format("The required field(s) %s in IdleDetailAllOf is not found in the empty JSON string", IdleDetailAllOf.openapiRequiredFields.toString()));
            }
        }

        // Rejects any key not in openapiFields, so an extra or misspelled property fails the whole
        // read; the message names the offending key and includes the full JSON.
        Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
        // check to see if the JSON string contains additional fields
        for (Map.Entry<String, JsonElement> entry : entries) {
            if (!IdleDetailAllOf.openapiFields.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `IdleDetailAllOf` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
            }
        }

        // check to make sure all required properties/fields are present in the JSON string
        for (String requiredField : IdleDetailAllOf.openapiRequiredFields) {
            // JsonObject.get returns Java null only for an absent key. An explicit JSON null
            // yields a JsonNull instance and passes this presence check.
            if (jsonObj.get(requiredField) == null) {
                throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
            }
        }
        // validate the required field `employeeId`
        EmployeeKey.validateJsonObject(jsonObj.getAsJsonObject("employeeId"));
        // JsonNull is not a primitive, so an explicit null for idleDetailType, idleSource or
        // location is rejected here. A string passes, and the enum Adapter resolves its value
        // later.
        if (!jsonObj.get("idleDetailType").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `idleDetailType` to be a primitive type in the JSON string but got `%s`", jsonObj.get("idleDetailType").toString()));
        }
        if (!jsonObj.get("idleSource").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `idleSource` to be a primitive type in the JSON string but got `%s`", jsonObj.get("idleSource").toString()));
        }
        if (!jsonObj.get("location").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `location` to be a primitive type in the JSON string but got `%s`", jsonObj.get("location").toString()));
        }
    }

    /**
     * Gson asks each registered factory for an adapter. This one answers for IdleDetailAllOf and
     * its subtypes and returns null for every other type, so Gson moves on to other factories.
     */
    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (!IdleDetailAllOf.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'IdleDetailAllOf' and its subtypes
            }
            // elementAdapter converts between the stream and a JsonElement tree. thisAdapter comes
            // from getDelegateAdapter, which skips this factory, so it is the next adapter Gson
            // would choose, and calling it cannot recurse back here.
            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            final TypeAdapter<IdleDetailAllOf> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(IdleDetailAllOf.class));

            // The returned adapter is wrapped with nullSafe, so a JSON null reads as a null
            // instance and a null instance writes as null, without reaching validateJsonObject.
            return (TypeAdapter<T>) new TypeAdapter<IdleDetailAllOf>() {
                @Override
                public void write(JsonWriter out, IdleDetailAllOf value) throws IOException {
                    // Serializes through the delegate into a tree and then writes that tree to the
                    // stream.
                    JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
                    elementAdapter.write(out, obj);
                }

                @Override
                public IdleDetailAllOf read(JsonReader in) throws IOException {
                    // The order matters: the whole object is buffered as a tree, checked by
                    // validateJsonObject, and only then bound, so invalid input throws before any
                    // instance is built. getAsJsonObject throws if the top-level value is not an
                    // object, for example an array.
                    JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
                    IdleDetailAllOf.validateJsonObject(jsonObj);
                    return thisAdapter.fromJsonTree(jsonObj);
                }

            }.nullSafe();
        }
    }


}
