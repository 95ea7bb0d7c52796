/*
 * Holds one record of per-vehicle trip data as a Gson-mapped bean: start and end dates and
 * positions, fuel and distance, a nested configuration object, and three groups of numerator,
 * denominator and waste values. Each property has a fluent setter that returns this, a plain
 * getter and a plain setter, and takes part in equals, hashCode and toString. When
 * CustomTypeAdapterFactory is registered with a Gson instance, reading first builds a JsonObject,
 * then checks it with validateJsonObject against the static key sets and the nested validators,
 * and only then lets Gson's reflective delegate fill the fields. Writing takes the reverse path
 * without any validation. fromJson and toJson both use the Gson instance returned by
 * JSON.getGson().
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
import java.util.Set;

public class KeyCycle {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  /**
   * One of the five keys listed in openapiRequiredFields, and its JSON object is also passed to
   * VehicleKey.validateJsonObject during reading.
   */
  public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";
  @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
  private VehicleKey vehicleId;

  public static final String SERIALIZED_NAME_START_DATE = "startDate";
  @SerializedName(SERIALIZED_NAME_START_DATE)
  private OffsetDateTime startDate;

  /**
   * Required in JSON alongside startDate, so an incoming object must carry both keys even when
   * they hold the same instant.
   */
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

  /**
   * Required in JSON, while endLatitude, endLongitude and endAltitudeFeet below are optional, so
   * an end date can arrive without any end position.
   */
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

  /**
   * Required in JSON, and its nested object is passed to EmployeeKey.validateJsonObject during
   * reading.
   */
  public static final String SERIALIZED_NAME_EMPLOYEE_ID = "employeeId";
  @SerializedName(SERIALIZED_NAME_EMPLOYEE_ID)
  private EmployeeKey employeeId;

  public static final String SERIALIZED_NAME_FUEL_USED_GALLONS = "fuelUsedGallons";
  @SerializedName(SERIALIZED_NAME_FUEL_USED_GALLONS)
  private Double fuelUsedGallons;

  public static final String SERIALIZED_NAME_DISTANCE_MILES = "distanceMiles";
  @SerializedName(SERIALIZED_NAME_DISTANCE_MILES)
  private Double distanceMiles;

  public static final String SERIALIZED_NAME_SYSTEM_VOLUME = "systemVolume";
  @SerializedName(SERIALIZED_NAME_SYSTEM_VOLUME)
  private Double systemVolume;

  /**
   * The overall, low-speed and high-speed groups each store a numerator, a denominator and a waste
   * value as separate nullable Doubles. No ratio is computed in this class, so a zero or null
   * denominator is kept exactly as received.
   */
  public static final String SERIALIZED_NAME_PKE_NUMERATOR = "pkeNumerator";
  @SerializedName(SERIALIZED_NAME_PKE_NUMERATOR)
  private Double pkeNumerator;

  public static final String SERIALIZED_NAME_PKE_DENOMINATOR = "pkeDenominator";
  @SerializedName(SERIALIZED_NAME_PKE_DENOMINATOR)
  private Double pkeDenominator;

  public static final String SERIALIZED_NAME_PKE_WASTE = "pkeWaste";
  @SerializedName(SERIALIZED_NAME_PKE_WASTE)
  private Double pkeWaste;

  /**
   * Optional in JSON. It is validated by ConfigurationJson.validateJsonObject only when the key is
   * present and not JSON null.
   */
  public static final String SERIALIZED_NAME_CONFIGURATION_JSON = "configurationJson";
  @SerializedName(SERIALIZED_NAME_CONFIGURATION_JSON)
  private ConfigurationJson configurationJson;

  public static final String SERIALIZED_NAME_LOW_SPEED_PKE_NUMERATOR = "lowSpeedPkeNumerator";
  @SerializedName(SERIALIZED_NAME_LOW_SPEED_PKE_NUMERATOR)
  private Double lowSpeedPkeNumerator;

  public static final String SERIALIZED_NAME_LOW_SPEED_PKE_DENOMINATOR = "lowSpeedPkeDenominator";
  @SerializedName(SERIALIZED_NAME_LOW_SPEED_PKE_DENOMINATOR)
  private Double lowSpeedPkeDenominator;

  public static final String SERIALIZED_NAME_LOW_SPEED_PKE_WASTE = "lowSpeedPkeWaste";
  @SerializedName(SERIALIZED_NAME_LOW_SPEED_PKE_WASTE)
  private Double lowSpeedPkeWaste;

  public static final String SERIALIZED_NAME_HIGH_SPEED_PKE_NUMERATOR = "highSpeedPkeNumerator";
  @SerializedName(SERIALIZED_NAME_HIGH_SPEED_PKE_NUMERATOR)
  private Double highSpeedPkeNumerator;

  public static final String SERIALIZED_NAME_HIGH_SPEED_PKE_DENOMINATOR = "highSpeedPkeDenominator";
  @SerializedName(SERIALIZED_NAME_HIGH_SPEED_PKE_DENOMINATOR)
  private Double highSpeedPkeDenominator;

  public static final String SERIALIZED_NAME_HIGH_SPEED_PKE_WASTE = "highSpeedPkeWaste";
  @SerializedName(SERIALIZED_NAME_HIGH_SPEED_PKE_WASTE)
  private Double highSpeedPkeWaste;

  /**
   * A Boolean wrapper, so there are three states: null when the key was absent, true, or false.
   */
  public static final String SERIALIZED_NAME_PARTIAL_EVENT = "partialEvent";
  @SerializedName(SERIALIZED_NAME_PARTIAL_EVENT)
  private Boolean partialEvent;

  /**
   * Leaves every field null, including the five that JSON input must carry. An object built here
   * holds required values only after the matching fluent methods or setters are called.
   */
  public KeyCycle() {
  }

  /**
   * Assigns the field and returns this, so calls can be chained, for example new
   * KeyCycle().vehicleId(v).startDate(s).endDate(e). Every fluent method below follows the same
   * pattern.
   */
  public KeyCycle updateDate(OffsetDateTime updateDate) {
    this.updateDate = updateDate;
    return this;
  }

  @Nullable
  public OffsetDateTime getUpdateDate() {
    return updateDate;
  }

  /**
   * Same assignment as the fluent method above, but returns nothing. Either form may be used, and
   * neither checks its argument.
   */
  public void setUpdateDate(OffsetDateTime updateDate) {
    this.updateDate = updateDate;
  }


  public KeyCycle vehicleId(VehicleKey vehicleId) {
    this.vehicleId = vehicleId;
    return this;
  }

  @Nonnull
  public VehicleKey getVehicleId() {
    return vehicleId;
  }

  public void setVehicleId(VehicleKey vehicleId) {
    this.vehicleId = vehicleId;
  }


  public KeyCycle startDate(OffsetDateTime startDate) {
    this.startDate = startDate;
    return this;
  }

  @Nonnull
  public OffsetDateTime getStartDate() {
    return startDate;
  }

  public void setStartDate(OffsetDateTime startDate) {
    this.startDate = startDate;
  }


  public KeyCycle tripStartDate(OffsetDateTime tripStartDate) {
    this.tripStartDate = tripStartDate;
    return this;
  }

  @Nonnull
  public OffsetDateTime getTripStartDate() {
    return tripStartDate;
  }

  public void setTripStartDate(OffsetDateTime tripStartDate) {
    this.tripStartDate = tripStartDate;
  }


  public KeyCycle startLatitude(Double startLatitude) {
    this.startLatitude = startLatitude;
    return this;
  }

  @Nullable
  public Double getStartLatitude() {
    return startLatitude;
  }

  public void setStartLatitude(Double startLatitude) {
    this.startLatitude = startLatitude;
  }


  public KeyCycle startLongitude(Double startLongitude) {
    this.startLongitude = startLongitude;
    return this;
  }

  @Nullable
  public Double getStartLongitude() {
    return startLongitude;
  }

  public void setStartLongitude(Double startLongitude) {
    this.startLongitude = startLongitude;
  }


  public KeyCycle startAltitudeFeet(Double startAltitudeFeet) {
    this.startAltitudeFeet = startAltitudeFeet;
    return this;
  }

  @Nullable
  public Double getStartAltitudeFeet() {
    return startAltitudeFeet;
  }

  public void setStartAltitudeFeet(Double startAltitudeFeet) {
    this.startAltitudeFeet = startAltitudeFeet;
  }


  /**
   * The only String property. On input it must be a JSON primitive when present and not null, so a
   * number such as 3 is accepted, while an array or object is rejected.
   */
  public KeyCycle vehicleVersion(String vehicleVersion) {
    this.vehicleVersion = vehicleVersion;
    return this;
  }

  @Nullable
  public String getVehicleVersion() {
    return vehicleVersion;
  }

  public void setVehicleVersion(String vehicleVersion) {
    this.vehicleVersion = vehicleVersion;
  }


  public KeyCycle endDate(OffsetDateTime endDate) {
    this.endDate = endDate;
    return this;
  }

  @Nonnull
  public OffsetDateTime getEndDate() {
    return endDate;
  }

  public void setEndDate(OffsetDateTime endDate) {
    this.endDate = endDate;
  }


  public KeyCycle endLatitude(Double endLatitude) {
    this.endLatitude = endLatitude;
    return this;
  }

  @Nullable
  public Double getEndLatitude() {
    return endLatitude;
  }

  public void setEndLatitude(Double endLatitude) {
    this.endLatitude = endLatitude;
  }


  public KeyCycle endLongitude(Double endLongitude) {
    this.endLongitude = endLongitude;
    return this;
  }

  @Nullable
  public Double getEndLongitude() {
    return endLongitude;
  }

  public void setEndLongitude(Double endLongitude) {
    this.endLongitude = endLongitude;
  }


  public KeyCycle endAltitudeFeet(Double endAltitudeFeet) {
    this.endAltitudeFeet = endAltitudeFeet;
    return this;
  }

  @Nullable
  public Double getEndAltitudeFeet() {
    return endAltitudeFeet;
  }

  public void setEndAltitudeFeet(Double endAltitudeFeet) {
    this.endAltitudeFeet = endAltitudeFeet;
  }


  public KeyCycle employeeId(EmployeeKey employeeId) {
    this.employeeId = employeeId;
    return this;
  }

  @Nonnull
  public EmployeeKey getEmployeeId() {
    return employeeId;
  }

  public void setEmployeeId(EmployeeKey employeeId) {
    this.employeeId = employeeId;
  }


  public KeyCycle fuelUsedGallons(Double fuelUsedGallons) {
    this.fuelUsedGallons = fuelUsedGallons;
    return this;
  }

  @Nullable
  public Double getFuelUsedGallons() {
    return fuelUsedGallons;
  }

  public void setFuelUsedGallons(Double fuelUsedGallons) {
    this.fuelUsedGallons = fuelUsedGallons;
  }


  public KeyCycle distanceMiles(Double distanceMiles) {
    this.distanceMiles = distanceMiles;
    return this;
  }

  @Nullable
  public Double getDistanceMiles() {
    return distanceMiles;
  }

  public void setDistanceMiles(Double distanceMiles) {
    this.distanceMiles = distanceMiles;
  }


  public KeyCycle systemVolume(Double systemVolume) {
    this.systemVolume = systemVolume;
    return this;
  }

  @Nullable
  public Double getSystemVolume() {
    return systemVolume;
  }

  public void setSystemVolume(Double systemVolume) {
    this.systemVolume = systemVolume;
  }


  public KeyCycle pkeNumerator(Double pkeNumerator) {
    this.pkeNumerator = pkeNumerator;
    return this;
  }

  @Nullable
  public Double getPkeNumerator() {
    return pkeNumerator;
  }

  public void setPkeNumerator(Double pkeNumerator) {
    this.pkeNumerator = pkeNumerator;
  }


  public KeyCycle pkeDenominator(Double pkeDenominator) {
    this.pkeDenominator = pkeDenominator;
    return this;
  }

  @Nullable
  public Double getPkeDenominator() {
    return pkeDenominator;
  }

  public void setPkeDenominator(Double pkeDenominator) {
    this.pkeDenominator = pkeDenominator;
  }


  public KeyCycle pkeWaste(Double pkeWaste) {
    this.pkeWaste = pkeWaste;
    return this;
  }

  @Nullable
  public Double getPkeWaste() {
    return pkeWaste;
  }

  public void setPkeWaste(Double pkeWaste) {
    this.pkeWaste = pkeWaste;
  }


  /**
   * Holds the nested object as given, so changes made through the returned reference show up in
   * this object's equals, hashCode and toString.
   */
  public KeyCycle configurationJson(ConfigurationJson configurationJson) {
    this.configurationJson = configurationJson;
    return this;
  }

  @Nullable
  public ConfigurationJson getConfigurationJson() {
    return configurationJson;
  }

  public void setConfigurationJson(ConfigurationJson configurationJson) {
    this.configurationJson = configurationJson;
  }


  public KeyCycle lowSpeedPkeNumerator(Double lowSpeedPkeNumerator) {
    this.lowSpeedPkeNumerator = lowSpeedPkeNumerator;
    return this;
  }

  @Nullable
  public Double getLowSpeedPkeNumerator() {
    return lowSpeedPkeNumerator;
  }

  public void setLowSpeedPkeNumerator(Double lowSpeedPkeNumerator) {
    this.lowSpeedPkeNumerator = lowSpeedPkeNumerator;
  }


  public KeyCycle lowSpeedPkeDenominator(Double lowSpeedPkeDenominator) {
    this.lowSpeedPkeDenominator = lowSpeedPkeDenominator;
    return this;
  }

  @Nullable
  public Double getLowSpeedPkeDenominator() {
    return lowSpeedPkeDenominator;
  }

  public void setLowSpeedPkeDenominator(Double lowSpeedPkeDenominator) {
    this.lowSpeedPkeDenominator = lowSpeedPkeDenominator;
  }


  public KeyCycle lowSpeedPkeWaste(Double lowSpeedPkeWaste) {
    this.lowSpeedPkeWaste = lowSpeedPkeWaste;
    return this;
  }

  @Nullable
  public Double getLowSpeedPkeWaste() {
    return lowSpeedPkeWaste;
  }

  public void setLowSpeedPkeWaste(Double lowSpeedPkeWaste) {
    this.lowSpeedPkeWaste = lowSpeedPkeWaste;
  }


  public KeyCycle highSpeedPkeNumerator(Double highSpeedPkeNumerator) {
    this.highSpeedPkeNumerator = highSpeedPkeNumerator;
    return this;
  }

  @Nullable
  public Double getHighSpeedPkeNumerator() {
    return highSpeedPkeNumerator;
  }

  public void setHighSpeedPkeNumerator(Double highSpeedPkeNumerator) {
    this.highSpeedPkeNumerator = highSpeedPkeNumerator;
  }


  public KeyCycle highSpeedPkeDenominator(Double highSpeedPkeDenominator) {
    this.highSpeedPkeDenominator = highSpeedPkeDenominator;
    return this;
  }

  @Nullable
  public Double getHighSpeedPkeDenominator() {
    return highSpeedPkeDenominator;
  }

  public void setHighSpeedPkeDenominator(Double highSpeedPkeDenominator) {
    this.highSpeedPkeDenominator = highSpeedPkeDenominator;
  }


  public KeyCycle highSpeedPkeWaste(Double highSpeedPkeWaste) {
    this.highSpeedPkeWaste = highSpeedPkeWaste;
    return this;
  }

  @Nullable
  public Double getHighSpeedPkeWaste() {
    return highSpeedPkeWaste;
  }

  public void setHighSpeedPkeWaste(Double highSpeedPkeWaste) {
    this.highSpeedPkeWaste = highSpeedPkeWaste;
  }


  /**
   * Accepts null, which is then serialized, compared and hashed as a distinct third state.
   */
  public KeyCycle partialEvent(Boolean partialEvent) {
    this.partialEvent = partialEvent;
    return this;
  }

  @Nullable
  public Boolean getPartialEvent() {
    return partialEvent;
  }

  public void setPartialEvent(Boolean partialEvent) {
    this.partialEvent = partialEvent;
  }


  /**
   * Compares all 27 fields through Objects.equals, so two nulls count as equal. Doubles compare by
   * Double.equals: two NaN values are equal, while 0.0 and -0.0 are not. OffsetDateTime compares
   * the local time together with the offset, so 10:00Z and 12:00+02:00 are unequal even though
   * they are the same instant.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass test rather than instanceof means an instance of a subclass never equals a
    // plain KeyCycle, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    KeyCycle keyCycle = (KeyCycle) o;
    return Objects.equals(this.updateDate, keyCycle.updateDate) &&
        Objects.equals(this.vehicleId, keyCycle.vehicleId) &&
        Objects.equals(this.startDate, keyCycle.startDate) &&
        Objects.equals(this.tripStartDate, keyCycle.tripStartDate) &&
        Objects.equals(this.startLatitude, keyCycle.startLatitude) &&
        Objects.equals(this.startLongitude, keyCycle.startLongitude) &&
        Objects.equals(this.startAltitudeFeet, keyCycle.startAltitudeFeet) &&
        Objects.equals(this.vehicleVersion, keyCycle.vehicleVersion) &&
        Objects.equals(this.endDate, keyCycle.endDate) &&
        Objects.equals(this.endLatitude, keyCycle.endLatitude) &&
        Objects.equals(this.endLongitude, keyCycle.endLongitude) &&
        Objects.equals(this.endAltitudeFeet, keyCycle.endAltitudeFeet) &&
        Objects.equals(this.employeeId, keyCycle.employeeId) &&
        Objects.equals(this.fuelUsedGallons, keyCycle.fuelUsedGallons) &&
        Objects.equals(this.distanceMiles, keyCycle.distanceMiles) &&
        Objects.equals(this.systemVolume, keyCycle.systemVolume) &&
        Objects.equals(this.pkeNumerator, keyCycle.pkeNumerator) &&
        Objects.equals(this.pkeDenominator, keyCycle.pkeDenominator) &&
        Objects.equals(this.pkeWaste, keyCycle.pkeWaste) &&
        Objects.equals(this.configurationJson, keyCycle.configurationJson) &&
        Objects.equals(this.lowSpeedPkeNumerator, keyCycle.lowSpeedPkeNumerator) &&
        Objects.equals(this.lowSpeedPkeDenominator, keyCycle.lowSpeedPkeDenominator) &&
        Objects.equals(this.lowSpeedPkeWaste, keyCycle.lowSpeedPkeWaste) &&
        Objects.equals(this.highSpeedPkeNumerator, keyCycle.highSpeedPkeNumerator) &&
        Objects.equals(this.highSpeedPkeDenominator, keyCycle.highSpeedPkeDenominator) &&
        Objects.equals(this.highSpeedPkeWaste, keyCycle.highSpeedPkeWaste) &&
        Objects.equals(this.partialEvent, keyCycle.partialEvent);
  }

  /**
   * Hashes the same 27 fields in declaration order, so objects that are equal under equals always
   * produce the same hash. Any field added to equals must be added here too.
   */
  @Override
  public int hashCode() {
    return Objects.hash(updateDate, vehicleId, startDate, tripStartDate, startLatitude, startLongitude, startAltitudeFeet, vehicleVersion, endDate, endLatitude, endLongitude, endAltitudeFeet, employeeId, fuelUsedGallons, distanceMiles, systemVolume, pkeNumerator, pkeDenominator, pkeWaste, configurationJson, lowSpeedPkeNumerator, lowSpeedPkeDenominator, lowSpeedPkeWaste, highSpeedPkeNumerator, highSpeedPkeDenominator, highSpeedPkeWaste, partialEvent);
  }

  /**
   * Writes one line per field in declaration order, each prefixed by four spaces. Nested values
   * pass through toIndentedString so that their own lines stay visually inside this block.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class KeyCycle {\n");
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
    sb.append("    fuelUsedGallons: ").append(toIndentedString(fuelUsedGallons)).append("\n");
    sb.append("    distanceMiles: ").append(toIndentedString(distanceMiles)).append("\n");
    sb.append("    systemVolume: ").append(toIndentedString(systemVolume)).append("\n");
    sb.append("    pkeNumerator: ").append(toIndentedString(pkeNumerator)).append("\n");
    sb.append("    pkeDenominator: ").append(toIndentedString(pkeDenominator)).append("\n");
    sb.append("    pkeWaste: ").append(toIndentedString(pkeWaste)).append("\n");
    sb.append("    configurationJson: ").append(toIndentedString(configurationJson)).append("\n");
    sb.append("    lowSpeedPkeNumerator: ").append(toIndentedString(lowSpeedPkeNumerator)).append("\n");
    sb.append("    lowSpeedPkeDenominator: ").append(toIndentedString(lowSpeedPkeDenominator)).append("\n");
    sb.append("    lowSpeedPkeWaste: ").append(toIndentedString(lowSpeedPkeWaste)).append("\n");
    sb.append("    highSpeedPkeNumerator: ").append(toIndentedString(highSpeedPkeNumerator)).append("\n");
    sb.append("    highSpeedPkeDenominator: ").append(toIndentedString(highSpeedPkeDenominator)).append("\n");
    sb.append("    highSpeedPkeWaste: ").append(toIndentedString(highSpeedPkeWaste)).append("\n");
    sb.append("    partialEvent: ").append(toIndentedString(partialEvent)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints null fields as the literal text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces. For example, a nested value whose
    // toString is "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Both sets are filled once in the static block and then read by validateJsonObject on every
   * call, so their contents alone decide which keys incoming JSON may and must contain.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    // Lists the 27 keys matching the SERIALIZED_NAME constants. A key missing from this list makes
    // validateJsonObject reject any JSON that contains it, even though the field exists.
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
    openapiFields.add("fuelUsedGallons");
    openapiFields.add("distanceMiles");
    openapiFields.add("systemVolume");
    openapiFields.add("pkeNumerator");
    openapiFields.add("pkeDenominator");
    openapiFields.add("pkeWaste");
    openapiFields.add("configurationJson");
    openapiFields.add("lowSpeedPkeNumerator");
    openapiFields.add("lowSpeedPkeDenominator");
    openapiFields.add("lowSpeedPkeWaste");
    openapiFields.add("highSpeedPkeNumerator");
    openapiFields.add("highSpeedPkeDenominator");
    openapiFields.add("highSpeedPkeWaste");
    openapiFields.add("partialEvent");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    // Five keys: vehicleId, startDate, tripStartDate, endDate and employeeId. These match the
    // getters marked @Nonnull.
    openapiRequiredFields.add("vehicleId");
    openapiRequiredFields.add("startDate");
    openapiRequiredFields.add("tripStartDate");
    openapiRequiredFields.add("endDate");
    openapiRequiredFields.add("employeeId");
  }

 /**
  * Validates the JSON Element and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IllegalArgumentException if the JSON Object is invalid with respect to KeyCycle
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // Because the required set holds five names, a null argument always ends in an
      // IllegalArgumentException that lists them.
      if (jsonObj == null) {
        if (!KeyCycle.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in KeyCycle is not found in the empty JSON string", KeyCycle.openapiRequiredFields.toString()));
        }
      }

      // Unknown keys are checked first, so a JSON object that has both an extra key and a missing
      // required key reports the extra key.
      Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
      // check to see if the JSON string contains additional fields
      for (Map.Entry<String, JsonElement> entry : entries) {
        // Rejects any key not in openapiFields. For example, {"foo":1, ...} throws even when all
        // five required keys are present, and the message includes the full JSON text.
        if (!KeyCycle.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `KeyCycle` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : KeyCycle.openapiRequiredFields) {
        // JsonObject.get returns Java null only when the key is absent. A key given an explicit
        // JSON null returns a JsonNull, which passes this presence test.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
      // validate the required field `vehicleId`
      VehicleKey.validateJsonObject(jsonObj.getAsJsonObject("vehicleId"));
      // Applies only when the key exists and is not JSON null. A number or boolean counts as a
      // primitive and passes, while an array or nested object throws.
      if ((jsonObj.get("vehicleVersion") != null && !jsonObj.get("vehicleVersion").isJsonNull()) && !jsonObj.get("vehicleVersion").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `vehicleVersion` to be a primitive type in the JSON string but got `%s`", jsonObj.get("vehicleVersion").toString()));
      }
      // validate the required field `employeeId`
      EmployeeKey.validateJsonObject(jsonObj.getAsJsonObject("employeeId"));
      // validate the optional field `configurationJson`
      if (jsonObj.get("configurationJson") != null && !jsonObj.get("configurationJson").isJsonNull()) {
        // Runs the nested validator only for a present, non-null value, so omitting
        // configurationJson or setting it to null both skip this step.
        ConfigurationJson.validateJsonObject(jsonObj.getAsJsonObject("configurationJson"));
      }
  }

  /**
   * Parses with the Gson instance returned by JSON.getGson(). Validation runs here only if that
   * instance has this class's CustomTypeAdapterFactory registered.
   */
  public static KeyCycle fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, KeyCycle.class);
  }

  /**
   * Serializes through the same shared Gson instance. No validation runs on output, so an object
   * with unset required fields is still written.
   */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  /**
   * Supplies a Gson adapter that places validateJsonObject between tree parsing and field binding
   * on reads, and writes through the reflective delegate unchanged.
   */
  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // Returning null tells Gson this factory does not handle the type, so Gson moves on to the
       // next factory. KeyCycle and its subclasses are claimed.
       if (!KeyCycle.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'KeyCycle' and its subtypes
       }
       // Converts between the token stream and a JsonElement tree, which is what lets the whole
       // object be inspected before any field is set.
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // getDelegateAdapter skips this factory and returns the next adapter Gson would choose for
       // KeyCycle. Asking with gson.getAdapter instead would return this same adapter and recurse
       // without end.
       final TypeAdapter<KeyCycle> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(KeyCycle.class));

       // nullSafe wraps the adapter so that a JSON null reads as null and a null value writes as
       // JSON null, with no call to validateJsonObject or to the delegate.
       return (TypeAdapter<T>) new TypeAdapter<KeyCycle>() {
           @Override
           public void write(JsonWriter out, KeyCycle value) throws IOException {
             // The delegate builds the object tree, and the element adapter emits it, so output
             // matches what the reflective adapter alone would produce.
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }

           @Override
           public KeyCycle read(JsonReader in) throws IOException {
             // Parses the whole value into a tree first. getAsJsonObject throws when the incoming
             // value is not a JSON object, such as an array or a number.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             // Validation must run before binding: once fromJsonTree has been called, unknown keys
             // have already been dropped and missing required keys have already become null
             // fields.
             validateJsonObject(jsonObj);
             // Binds the already-validated tree to a new KeyCycle through the reflective delegate,
             // using the @SerializedName keys.
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

}
