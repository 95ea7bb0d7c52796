/*
 * Carries one record's employee key, a set of nullable numeric measures, a nested
 * ConfigurationJson and a partialEvent flag, and maps all of it to and from JSON with Gson. Values
 * are set with chained fluent methods or plain setters, and equals, hashCode and toString each
 * cover all fifteen fields. Reading goes through CustomTypeAdapterFactory, which parses the input
 * into a JsonElement tree and runs validateJsonObject against the static openapiFields and
 * openapiRequiredFields sets before Gson's delegate adapter builds the object. Only employeeId is
 * required. The nested employee key is always validated by its own class, and configurationJson is
 * validated by its own class when present.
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
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class KeyCycleAllOf {
  /**
   * JSON key for employeeId. Validation checks keys against the literal strings in openapiFields,
   * so renaming this constant alone changes the Gson key but leaves validation expecting the old
   * name.
   */
  public static final String SERIALIZED_NAME_EMPLOYEE_ID = "employeeId";

  @SerializedName(SERIALIZED_NAME_EMPLOYEE_ID)
  private EmployeeKey employeeId;

  public static final String SERIALIZED_NAME_FUEL_USED_GALLONS = "fuelUsedGallons";

  /**
   * The measure is a boxed Double, so a key absent from the JSON leaves it null rather than 0.0,
   * and callers must check for null before unboxing.
   */
  @SerializedName(SERIALIZED_NAME_FUEL_USED_GALLONS)
  private Double fuelUsedGallons;

  public static final String SERIALIZED_NAME_DISTANCE_MILES = "distanceMiles";

  @SerializedName(SERIALIZED_NAME_DISTANCE_MILES)
  private Double distanceMiles;

  public static final String SERIALIZED_NAME_SYSTEM_VOLUME = "systemVolume";

  @SerializedName(SERIALIZED_NAME_SYSTEM_VOLUME)
  private Double systemVolume;

  public static final String SERIALIZED_NAME_PKE_NUMERATOR = "pkeNumerator";

  /**
   * pkeNumerator, pkeDenominator and pkeWaste form a group that is repeated below with lowSpeed
   * and highSpeed prefixes; this class stores each value as given and computes nothing from them.
   */
  @SerializedName(SERIALIZED_NAME_PKE_NUMERATOR)
  private Double pkeNumerator;

  public static final String SERIALIZED_NAME_PKE_DENOMINATOR = "pkeDenominator";

  @SerializedName(SERIALIZED_NAME_PKE_DENOMINATOR)
  private Double pkeDenominator;

  public static final String SERIALIZED_NAME_PKE_WASTE = "pkeWaste";

  @SerializedName(SERIALIZED_NAME_PKE_WASTE)
  private Double pkeWaste;

  public static final String SERIALIZED_NAME_CONFIGURATION_JSON = "configurationJson";

  /**
   * Nested object that is validated by ConfigurationJson.validateJsonObject only when its key is
   * present and its value is not JSON null.
   */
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

  public static final String SERIALIZED_NAME_PARTIAL_EVENT = "partialEvent";

  /**
   * The flag is a boxed Boolean, so it has three states: true, false, or null when the key is
   * absent.
   */
  @SerializedName(SERIALIZED_NAME_PARTIAL_EVENT)
  private Boolean partialEvent;

  /**
   * Assigns the field and returns this so calls can chain, as in new
   * KeyCycleAllOf().employeeId(e).fuelUsedGallons(12.5).
   */
  public KeyCycleAllOf employeeId(EmployeeKey employeeId) {

    this.employeeId = employeeId;
    return this;
  }

  /**
   * Get employeeId
   *
   * @return employeeId
   */
  @jakarta.annotation.Nonnull
  public EmployeeKey getEmployeeId() {
    return employeeId;
  }

  public void setEmployeeId(EmployeeKey employeeId) {
    this.employeeId = employeeId;
  }

  /**
   * Each fluent method in this class assigns one field and returns this; passing null sets the
   * field back to its unset state.
   */
  public KeyCycleAllOf fuelUsedGallons(Double fuelUsedGallons) {

    this.fuelUsedGallons = fuelUsedGallons;
    return this;
  }

  /**
   * Get fuelUsedGallons
   *
   * @return fuelUsedGallons
   */
  @jakarta.annotation.Nullable
  public Double getFuelUsedGallons() {
    return fuelUsedGallons;
  }

  /**
   * Plain setter that writes the same field as the fluent form but returns nothing, so it cannot
   * be chained.
   */
  public void setFuelUsedGallons(Double fuelUsedGallons) {
    this.fuelUsedGallons = fuelUsedGallons;
  }

  public KeyCycleAllOf distanceMiles(Double distanceMiles) {

    this.distanceMiles = distanceMiles;
    return this;
  }

  /**
   * Get distanceMiles
   *
   * @return distanceMiles
   */
  @jakarta.annotation.Nullable
  public Double getDistanceMiles() {
    return distanceMiles;
  }

  public void setDistanceMiles(Double distanceMiles) {
    this.distanceMiles = distanceMiles;
  }

  public KeyCycleAllOf systemVolume(Double systemVolume) {

    this.systemVolume = systemVolume;
    return this;
  }

  /**
   * Get systemVolume
   *
   * @return systemVolume
   */
  @jakarta.annotation.Nullable
  public Double getSystemVolume() {
    return systemVolume;
  }

  public void setSystemVolume(Double systemVolume) {
    this.systemVolume = systemVolume;
  }

  public KeyCycleAllOf pkeNumerator(Double pkeNumerator) {

    this.pkeNumerator = pkeNumerator;
    return this;
  }

  /**
   * Get pkeNumerator
   *
   * @return pkeNumerator
   */
  @jakarta.annotation.Nullable
  public Double getPkeNumerator() {
    return pkeNumerator;
  }

  public void setPkeNumerator(Double pkeNumerator) {
    this.pkeNumerator = pkeNumerator;
  }

  public KeyCycleAllOf pkeDenominator(Double pkeDenominator) {

    this.pkeDenominator = pkeDenominator;
    return this;
  }

  /**
   * Get pkeDenominator
   *
   * @return pkeDenominator
   */
  @jakarta.annotation.Nullable
  public Double getPkeDenominator() {
    return pkeDenominator;
  }

  public void setPkeDenominator(Double pkeDenominator) {
    this.pkeDenominator = pkeDenominator;
  }

  public KeyCycleAllOf pkeWaste(Double pkeWaste) {

    this.pkeWaste = pkeWaste;
    return this;
  }

  /**
   * Get pkeWaste
   *
   * @return pkeWaste
   */
  @jakarta.annotation.Nullable
  public Double getPkeWaste() {
    return pkeWaste;
  }

  public void setPkeWaste(Double pkeWaste) {
    this.pkeWaste = pkeWaste;
  }

  /**
   * Stores the reference as given with no copy, so later changes to a mutable ConfigurationJson
   * would show through this object's equals, hashCode and toString.
   */
  public KeyCycleAllOf configurationJson(ConfigurationJson configurationJson) {

    this.configurationJson = configurationJson;
    return this;
  }

  /**
   * Get configurationJson
   *
   * @return configurationJson
   */
  @jakarta.annotation.Nullable
  public ConfigurationJson getConfigurationJson() {
    return configurationJson;
  }

  public void setConfigurationJson(ConfigurationJson configurationJson) {
    this.configurationJson = configurationJson;
  }

  public KeyCycleAllOf lowSpeedPkeNumerator(Double lowSpeedPkeNumerator) {

    this.lowSpeedPkeNumerator = lowSpeedPkeNumerator;
    return this;
  }

  /**
   * Get lowSpeedPkeNumerator
   *
   * @return lowSpeedPkeNumerator
   */
  @jakarta.annotation.Nullable
  public Double getLowSpeedPkeNumerator() {
    return lowSpeedPkeNumerator;
  }

  public void setLowSpeedPkeNumerator(Double lowSpeedPkeNumerator) {
    this.lowSpeedPkeNumerator = lowSpeedPkeNumerator;
  }

  public KeyCycleAllOf lowSpeedPkeDenominator(Double lowSpeedPkeDenominator) {

    this.lowSpeedPkeDenominator = lowSpeedPkeDenominator;
    return this;
  }

  /**
   * Get lowSpeedPkeDenominator
   *
   * @return lowSpeedPkeDenominator
   */
  @jakarta.annotation.Nullable
  public Double getLowSpeedPkeDenominator() {
    return lowSpeedPkeDenominator;
  }

  public void setLowSpeedPkeDenominator(Double lowSpeedPkeDenominator) {
    this.lowSpeedPkeDenominator = lowSpeedPkeDenominator;
  }

  public KeyCycleAllOf lowSpeedPkeWaste(Double lowSpeedPkeWaste) {

    this.lowSpeedPkeWaste = lowSpeedPkeWaste;
    return this;
  }

  /**
   * Get lowSpeedPkeWaste
   *
   * @return lowSpeedPkeWaste
   */
  @jakarta.annotation.Nullable
  public Double getLowSpeedPkeWaste() {
    return lowSpeedPkeWaste;
  }

  public void setLowSpeedPkeWaste(Double lowSpeedPkeWaste) {
    this.lowSpeedPkeWaste = lowSpeedPkeWaste;
  }

  public KeyCycleAllOf highSpeedPkeNumerator(Double highSpeedPkeNumerator) {

    this.highSpeedPkeNumerator = highSpeedPkeNumerator;
    return this;
  }

  /**
   * Get highSpeedPkeNumerator
   *
   * @return highSpeedPkeNumerator
   */
  @jakarta.annotation.Nullable
  public Double getHighSpeedPkeNumerator() {
    return highSpeedPkeNumerator;
  }

  public void setHighSpeedPkeNumerator(Double highSpeedPkeNumerator) {
    this.highSpeedPkeNumerator = highSpeedPkeNumerator;
  }

  public KeyCycleAllOf highSpeedPkeDenominator(Double highSpeedPkeDenominator) {

    this.highSpeedPkeDenominator = highSpeedPkeDenominator;
    return this;
  }

  /**
   * Get highSpeedPkeDenominator
   *
   * @return highSpeedPkeDenominator
   */
  @jakarta.annotation.Nullable
  public Double getHighSpeedPkeDenominator() {
    return highSpeedPkeDenominator;
  }

  public void setHighSpeedPkeDenominator(Double highSpeedPkeDenominator) {
    this.highSpeedPkeDenominator = highSpeedPkeDenominator;
  }

  public KeyCycleAllOf highSpeedPkeWaste(Double highSpeedPkeWaste) {

    this.highSpeedPkeWaste = highSpeedPkeWaste;
    return this;
  }

  /**
   * Get highSpeedPkeWaste
   *
   * @return highSpeedPkeWaste
   */
  @jakarta.annotation.Nullable
  public Double getHighSpeedPkeWaste() {
    return highSpeedPkeWaste;
  }

  public void setHighSpeedPkeWaste(Double highSpeedPkeWaste) {
    this.highSpeedPkeWaste = highSpeedPkeWaste;
  }

  /**
   * Accepts null, which returns the flag to the unset state that toString prints as null.
   */
  public KeyCycleAllOf partialEvent(Boolean partialEvent) {

    this.partialEvent = partialEvent;
    return this;
  }

  /**
   * Get partialEvent
   *
   * @return partialEvent
   */
  @jakarta.annotation.Nullable
  public Boolean getPartialEvent() {
    return partialEvent;
  }

  public void setPartialEvent(Boolean partialEvent) {
    this.partialEvent = partialEvent;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so an instance of a subclass never equals a KeyCycleAllOf,
    // even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    KeyCycleAllOf keyCycleAllOf = (KeyCycleAllOf) o;
    // Double fields compare with Double.equals, so NaN equals NaN while 0.0 and -0.0 differ,
    // unlike the == operator; a null field equals only another null.
    return Objects.equals(this.employeeId, keyCycleAllOf.employeeId) &&
        Objects.equals(this.fuelUsedGallons, keyCycleAllOf.fuelUsedGallons) &&
        Objects.equals(this.distanceMiles, keyCycleAllOf.distanceMiles) &&
        Objects.equals(this.systemVolume, keyCycleAllOf.systemVolume) &&
        Objects.equals(this.pkeNumerator, keyCycleAllOf.pkeNumerator) &&
        Objects.equals(this.pkeDenominator, keyCycleAllOf.pkeDenominator) &&
        Objects.equals(this.pkeWaste, keyCycleAllOf.pkeWaste) &&
        Objects.equals(this.configurationJson, keyCycleAllOf.configurationJson) &&
        Objects.equals(this.lowSpeedPkeNumerator, keyCycleAllOf.lowSpeedPkeNumerator) &&
        Objects.equals(this.lowSpeedPkeDenominator, keyCycleAllOf.lowSpeedPkeDenominator) &&
        Objects.equals(this.lowSpeedPkeWaste, keyCycleAllOf.lowSpeedPkeWaste) &&
        Objects.equals(this.highSpeedPkeNumerator, keyCycleAllOf.highSpeedPkeNumerator) &&
        Objects.equals(this.highSpeedPkeDenominator, keyCycleAllOf.highSpeedPkeDenominator) &&
        Objects.equals(this.highSpeedPkeWaste, keyCycleAllOf.highSpeedPkeWaste) &&
        Objects.equals(this.partialEvent, keyCycleAllOf.partialEvent);
  }

  @Override
  public int hashCode() {
    // Hashes the same fifteen fields that equals compares, keeping the two consistent; adding a
    // field to one of them without the other would break hash-based collections.
    return Objects.hash(employeeId, fuelUsedGallons, distanceMiles, systemVolume, pkeNumerator, pkeDenominator, pkeWaste,
        configurationJson, lowSpeedPkeNumerator, lowSpeedPkeDenominator, lowSpeedPkeWaste, highSpeedPkeNumerator,
        highSpeedPkeDenominator, highSpeedPkeWaste, partialEvent);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class KeyCycleAllOf {\n");
    // Unset fields print as null through toIndentedString, and boxed numbers print through their
    // own toString, so 12.5 appears as 12.5.
    sb.append("    employeeId: ").append(toIndentedString(employeeId)).append("\n");
    sb.append("    fuelUsedGallons: ").append(toIndentedString(fuelUsedGallons)).append("\n");
    sb.append("    distanceMiles: ").append(toIndentedString(distanceMiles)).append("\n");
    sb.append("    systemVolume: ").append(toIndentedString(systemVolume)).append("\n");
    sb.append("    pkeNumerator: ").append(toIndentedString(pkeNumerator)).append("\n");
    sb.append("    pkeDenominator: ").append(toIndentedString(pkeDenominator)).append("\n");
    sb.append("    pkeWaste: ").append(toIndentedString(pkeWaste)).append("\n");
    // configurationJson is the only field whose toString may span several lines, and
    // toIndentedString pushes its inner lines four spaces deeper.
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
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after each newline so nested output lines up; "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * These sets are public and mutable, and validateJsonObject reads them on each call, so edits
   * here change which keys it accepts and requires.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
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
    // employeeId is the only required key, so an object holding just a valid employeeId passes the
    // top-level checks.
    openapiRequiredFields.add("employeeId");
  }

  /**
   * Validates the JSON Object and throws an exception if issues found
   *
   * @param jsonObj JSON Object
   * @throws IllegalArgumentException if the JSON Object is invalid with respect to KeyCycleAllOf
   */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
    // employeeId is required, so a null object always throws here before the entry loop below
    // would dereference it.
    if (jsonObj == null) {
      if (!KeyCycleAllOf.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
        throw new IllegalArgumentException(String.format(
            "The required field(s) %s in KeyCycleAllOf is not found in the empty JSON string",
            KeyCycleAllOf.openapiRequiredFields.toString()));
      }
    }

    Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
    // Rejects any key not in openapiFields; for example, a key named fuelUsed instead of
    // fuelUsedGallons throws, and the message includes the whole JSON.
    for (Map.Entry<String, JsonElement> entry : entries) {
      if (!KeyCycleAllOf.openapiFields.contains(entry.getKey())) {
        throw new IllegalArgumentException(String.format(
            "The field `%s` in the JSON string is not defined in the `KeyCycleAllOf` properties. JSON: %s",
            entry.getKey(), jsonObj.toString()));
      }
    }

    // check to make sure all required properties/fields are present in the JSON string
    for (String requiredField : KeyCycleAllOf.openapiRequiredFields) {
      // Tests only that the key exists: employeeId present with a JSON null value passes this
      // check.
      if (jsonObj.get(requiredField) == null) {
        throw new IllegalArgumentException(String.format(
            "The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
      }
    }
    // validate the required field `employeeId`
    EmployeeKey.validateJsonObject(jsonObj.getAsJsonObject("employeeId"));
    // validate the optional field `configurationJson`
    if (jsonObj.get("configurationJson") != null && !jsonObj.get("configurationJson").isJsonNull()) {
      // Reached only when the key exists with a non-null value; an absent key and an explicit JSON
      // null both skip nested validation.
      ConfigurationJson.validateJsonObject(jsonObj.getAsJsonObject("configurationJson"));
    }
  }

  public static KeyCycleAllOf fromJson(String jsonString) throws IOException {
    // Parses with the shared Gson from JSON.getGson(); validation runs only if that Gson has
    // CustomTypeAdapterFactory registered.
    return JSON.getGson().fromJson(jsonString, KeyCycleAllOf.class);
  }

  public String toJson() {
    // Serializes through the same shared Gson; the write path validates nothing, so an object with
    // a null employeeId can still be written.
    return JSON.getGson().toJson(this);
  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Returning null tells Gson that this factory does not handle the type, so Gson tries its
      // other factories.
      if (!KeyCycleAllOf.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
      // getDelegateAdapter skips this factory during lookup, so the delegate is Gson's next
      // adapter for the class and calling it cannot loop back here.
      final TypeAdapter<KeyCycleAllOf> thisAdapter = gson.getDelegateAdapter(this,
          TypeToken.get(KeyCycleAllOf.class));

      // The nullSafe wrapper below maps JSON null to a null KeyCycleAllOf and back without calling
      // validation.
      return (TypeAdapter<T>) new TypeAdapter<KeyCycleAllOf>() {
        @Override
        public void write(JsonWriter out, KeyCycleAllOf value) throws IOException {
          // Converts the object to a tree through the delegate and writes that tree unchanged.
          JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
          elementAdapter.write(out, obj);
        }

        @Override
        public KeyCycleAllOf read(JsonReader in) throws IOException {
          // Buffers the whole value as a tree so it can be checked before the object is built.
          JsonElement jsonElement = elementAdapter.read(in);
          // getAsJsonObject throws IllegalStateException when the value is an array or a
          // primitive, so such input fails before validation even starts.
          validateJsonObject(jsonElement.getAsJsonObject());
          // Builds the object from the tree that passed validation, reusing it instead of parsing
          // the input again.
          return thisAdapter.fromJsonTree(jsonElement);
        }

      }.nullSafe();
    }
  }

}
