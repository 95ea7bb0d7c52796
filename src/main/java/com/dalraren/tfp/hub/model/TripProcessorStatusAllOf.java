/*
 * Maps a trip processor status record, with twelve JSON properties, between Java fields and Gson
 * JSON. Values enter through the no-arg constructor plus setters or chained fluent methods, or
 * through Gson binding. On the read path, CustomTypeAdapterFactory loads each incoming object as a
 * JsonObject tree and runs validateJsonObject before binding. That check uses the static
 * openapiFields and openapiRequiredFields sets to reject unknown keys and missing required keys,
 * then checks that string-like values are JSON primitives. The write path serializes with no
 * validation.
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
import java.util.UUID;

public class TripProcessorStatusAllOf {
  public static final String SERIALIZED_NAME_TRIP_ID = "tripId";
  @SerializedName(SERIALIZED_NAME_TRIP_ID)
  private UUID tripId;

  public static final String SERIALIZED_NAME_END_DATE = "endDate";
  @SerializedName(SERIALIZED_NAME_END_DATE)
  private OffsetDateTime endDate;

  public static final String SERIALIZED_NAME_STATE = "state";
  @SerializedName(SERIALIZED_NAME_STATE)
  private TripProcessorState state;

  public static final String SERIALIZED_NAME_PARTNER_TRIP_ID = "partnerTripId";
  @SerializedName(SERIALIZED_NAME_PARTNER_TRIP_ID)
  private String partnerTripId;

  public static final String SERIALIZED_NAME_VEHICLE_VERSION = "vehicleVersion";
  @SerializedName(SERIALIZED_NAME_VEHICLE_VERSION)
  private String vehicleVersion;

  public static final String SERIALIZED_NAME_NOTES = "notes";
  @SerializedName(SERIALIZED_NAME_NOTES)
  private String notes;

  public static final String SERIALIZED_NAME_EXECUTION_ARN = "executionArn";
  @SerializedName(SERIALIZED_NAME_EXECUTION_ARN)
  private String executionArn;

  public static final String SERIALIZED_NAME_SUCCESS_COUNT = "successCount";
  @SerializedName(SERIALIZED_NAME_SUCCESS_COUNT)
  private Integer successCount;

  public static final String SERIALIZED_NAME_FAILURE_COUNT = "failureCount";
  @SerializedName(SERIALIZED_NAME_FAILURE_COUNT)
  private Integer failureCount;

  public static final String SERIALIZED_NAME_INPUT_JSON = "inputJson";
  @SerializedName(SERIALIZED_NAME_INPUT_JSON)
  private String inputJson;

  public static final String SERIALIZED_NAME_ERROR_MESSAGE = "errorMessage";
  @SerializedName(SERIALIZED_NAME_ERROR_MESSAGE)
  private String errorMessage;

  public static final String SERIALIZED_NAME_CONFIGURATION_JSON = "configurationJson";
  @SerializedName(SERIALIZED_NAME_CONFIGURATION_JSON)
  private String configurationJson;

  /**
   * Every field starts null. Nothing in this class assigns a default, so required properties stay
   * null until set or bound from JSON.
   */
  public TripProcessorStatusAllOf() {
  }

  /**
   * Like the other fluent methods, this assigns the value and returns this so calls can chain, as
   * in new TripProcessorStatusAllOf().tripId(id).successCount(0). It does no checks and accepts
   * null.
   */
  public TripProcessorStatusAllOf tripId(UUID tripId) {
    
    this.tripId = tripId;
    return this;
  }

  /**
   * Returns the field as stored. Neither this getter nor the fluent method or setter rejects null.
   */
  @Nonnull
  public UUID getTripId() {
    return tripId;
  }


  public void setTripId(UUID tripId) {
    this.tripId = tripId;
  }


  public TripProcessorStatusAllOf endDate(OffsetDateTime endDate) {
    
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


  public TripProcessorStatusAllOf state(TripProcessorState state) {
    
    this.state = state;
    return this;
  }

  @Nonnull
  public TripProcessorState getState() {
    return state;
  }


  public void setState(TripProcessorState state) {
    this.state = state;
  }


  public TripProcessorStatusAllOf partnerTripId(String partnerTripId) {
    
    this.partnerTripId = partnerTripId;
    return this;
  }

  @Nullable
  public String getPartnerTripId() {
    return partnerTripId;
  }


  public void setPartnerTripId(String partnerTripId) {
    this.partnerTripId = partnerTripId;
  }


  public TripProcessorStatusAllOf vehicleVersion(String vehicleVersion) {
    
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


  public TripProcessorStatusAllOf notes(String notes) {
    
    this.notes = notes;
    return this;
  }

  @Nullable
  public String getNotes() {
    return notes;
  }


  public void setNotes(String notes) {
    this.notes = notes;
  }


  public TripProcessorStatusAllOf executionArn(String executionArn) {
    
    this.executionArn = executionArn;
    return this;
  }

  @Nullable
  public String getExecutionArn() {
    return executionArn;
  }


  public void setExecutionArn(String executionArn) {
    this.executionArn = executionArn;
  }


  /**
   * The count is a boxed Integer, so it can be null. Unboxing a null value in caller arithmetic
   * throws NullPointerException.
   */
  public TripProcessorStatusAllOf successCount(Integer successCount) {
    
    this.successCount = successCount;
    return this;
  }

  @Nonnull
  public Integer getSuccessCount() {
    return successCount;
  }


  public void setSuccessCount(Integer successCount) {
    this.successCount = successCount;
  }


  public TripProcessorStatusAllOf failureCount(Integer failureCount) {
    
    this.failureCount = failureCount;
    return this;
  }

  @Nonnull
  public Integer getFailureCount() {
    return failureCount;
  }


  public void setFailureCount(Integer failureCount) {
    this.failureCount = failureCount;
  }


  public TripProcessorStatusAllOf inputJson(String inputJson) {
    
    this.inputJson = inputJson;
    return this;
  }

  @Nonnull
  public String getInputJson() {
    return inputJson;
  }


  public void setInputJson(String inputJson) {
    this.inputJson = inputJson;
  }


  public TripProcessorStatusAllOf errorMessage(String errorMessage) {
    
    this.errorMessage = errorMessage;
    return this;
  }

  @Nullable
  public String getErrorMessage() {
    return errorMessage;
  }


  public void setErrorMessage(String errorMessage) {
    this.errorMessage = errorMessage;
  }


  public TripProcessorStatusAllOf configurationJson(String configurationJson) {
    
    this.configurationJson = configurationJson;
    return this;
  }

  @Nullable
  public String getConfigurationJson() {
    return configurationJson;
  }


  public void setConfigurationJson(String configurationJson) {
    this.configurationJson = configurationJson;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // an instance of this class, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TripProcessorStatusAllOf tripProcessorStatusAllOf = (TripProcessorStatusAllOf) o;
    // Objects.equals counts two nulls as equal, so two freshly constructed instances compare
    // equal.
    return Objects.equals(this.tripId, tripProcessorStatusAllOf.tripId) &&
        Objects.equals(this.endDate, tripProcessorStatusAllOf.endDate) &&
        Objects.equals(this.state, tripProcessorStatusAllOf.state) &&
        Objects.equals(this.partnerTripId, tripProcessorStatusAllOf.partnerTripId) &&
        Objects.equals(this.vehicleVersion, tripProcessorStatusAllOf.vehicleVersion) &&
        Objects.equals(this.notes, tripProcessorStatusAllOf.notes) &&
        Objects.equals(this.executionArn, tripProcessorStatusAllOf.executionArn) &&
        Objects.equals(this.successCount, tripProcessorStatusAllOf.successCount) &&
        Objects.equals(this.failureCount, tripProcessorStatusAllOf.failureCount) &&
        Objects.equals(this.inputJson, tripProcessorStatusAllOf.inputJson) &&
        Objects.equals(this.errorMessage, tripProcessorStatusAllOf.errorMessage) &&
        Objects.equals(this.configurationJson, tripProcessorStatusAllOf.configurationJson);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the twelve fields that equals compares, so equal objects share a hash.
    // Changing any field through a setter changes the hash, which matters while the instance sits
    // in a HashSet or is a HashMap key.
    return Objects.hash(tripId, endDate, state, partnerTripId, vehicleVersion, notes, executionArn, successCount, failureCount, inputJson, errorMessage, configurationJson);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Writes one "name: value" line per field inside a "class TripProcessorStatusAllOf { ... }"
    // block. Nested values go through toIndentedString.
    sb.append("class TripProcessorStatusAllOf {\n");
    sb.append("    tripId: ").append(toIndentedString(tripId)).append("\n");
    sb.append("    endDate: ").append(toIndentedString(endDate)).append("\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    partnerTripId: ").append(toIndentedString(partnerTripId)).append("\n");
    sb.append("    vehicleVersion: ").append(toIndentedString(vehicleVersion)).append("\n");
    sb.append("    notes: ").append(toIndentedString(notes)).append("\n");
    sb.append("    executionArn: ").append(toIndentedString(executionArn)).append("\n");
    sb.append("    successCount: ").append(toIndentedString(successCount)).append("\n");
    sb.append("    failureCount: ").append(toIndentedString(failureCount)).append("\n");
    sb.append("    inputJson: ").append(toIndentedString(inputJson)).append("\n");
    sb.append("    errorMessage: ").append(toIndentedString(errorMessage)).append("\n");
    sb.append("    configurationJson: ").append(toIndentedString(configurationJson)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null. For other values every newline gets four spaces after
    // it, so "a\nb" becomes "a\n    b" and multi-line nested values line up inside the block.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * validateJsonObject checks every incoming key against this set. It is public and mutable, so
   * adding or removing entries anywhere changes validation for every later read.
   */
  public static HashSet<String> openapiFields;
  /**
   * Every key in this set must be present in incoming JSON. Present but JSON null still counts as
   * present.
   */
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    openapiFields.add("tripId");
    openapiFields.add("endDate");
    openapiFields.add("state");
    openapiFields.add("partnerTripId");
    openapiFields.add("vehicleVersion");
    openapiFields.add("notes");
    openapiFields.add("executionArn");
    openapiFields.add("successCount");
    openapiFields.add("failureCount");
    openapiFields.add("inputJson");
    openapiFields.add("errorMessage");
    openapiFields.add("configurationJson");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    // There are six required keys. Only tripId and inputJson are also checked for being primitives
    // below; the other four are checked here only for presence.
    openapiRequiredFields.add("tripId");
    openapiRequiredFields.add("endDate");
    openapiRequiredFields.add("state");
    openapiRequiredFields.add("successCount");
    openapiRequiredFields.add("failureCount");
    openapiRequiredFields.add("inputJson");
  }

 /**
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IllegalArgumentException if the JSON Object is invalid with respect to TripProcessorStatusAllOf
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // Because the required set is never empty, a null object always throws at this point.
      if (jsonObj == null) {
        if (!TripProcessorStatusAllOf.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in TripProcessorStatusAllOf is not found in the empty JSON string", TripProcessorStatusAllOf.openapiRequiredFields.toString()));
        }
      }

      // check to see if the JSON string contains additional fields
      for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
        // Unknown keys are checked before required ones. For example, {"tripId": "x", "extra": 1}
        // is rejected for "extra" even though required keys are also missing.
        if (!TripProcessorStatusAllOf.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `TripProcessorStatusAllOf` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : TripProcessorStatusAllOf.openapiRequiredFields) {
        // JsonObject.get returns null only for an absent key. An explicit JSON null comes back as
        // JsonNull and passes this presence check.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
      // ensure the json data is a primitive
      if (!jsonObj.get("tripId").isJsonPrimitive()) {
        // A "tripId": null value passed the presence check but is a JsonNull, not a primitive, so
        // it is rejected here. The check accepts numbers and booleans as well as strings. UUID
        // format is left to Gson binding.
        throw new IllegalArgumentException(String.format("Expected the field `tripId` to be a primitive type in the JSON string but got `%s`", jsonObj.get("tripId").toString()));
      }
      // For this and the other optional string fields, an absent key and an explicit JSON null
      // both pass. Only a value that is an object or array is rejected, so "partnerTripId": null
      // passes and "partnerTripId": [] throws.
      if ((jsonObj.get("partnerTripId") != null && !jsonObj.get("partnerTripId").isJsonNull()) && !jsonObj.get("partnerTripId").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `partnerTripId` to be a primitive type in the JSON string but got `%s`", jsonObj.get("partnerTripId").toString()));
      }
      if ((jsonObj.get("vehicleVersion") != null && !jsonObj.get("vehicleVersion").isJsonNull()) && !jsonObj.get("vehicleVersion").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `vehicleVersion` to be a primitive type in the JSON string but got `%s`", jsonObj.get("vehicleVersion").toString()));
      }
      if ((jsonObj.get("notes") != null && !jsonObj.get("notes").isJsonNull()) && !jsonObj.get("notes").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `notes` to be a primitive type in the JSON string but got `%s`", jsonObj.get("notes").toString()));
      }
      if ((jsonObj.get("executionArn") != null && !jsonObj.get("executionArn").isJsonNull()) && !jsonObj.get("executionArn").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `executionArn` to be a primitive type in the JSON string but got `%s`", jsonObj.get("executionArn").toString()));
      }
      // inputJson must arrive as a primitive, usually JSON text inside a string. "inputJson":
      // {"a": 1} throws here, and so does "inputJson": null.
      if (!jsonObj.get("inputJson").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `inputJson` to be a primitive type in the JSON string but got `%s`", jsonObj.get("inputJson").toString()));
      }
      if ((jsonObj.get("errorMessage") != null && !jsonObj.get("errorMessage").isJsonNull()) && !jsonObj.get("errorMessage").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `errorMessage` to be a primitive type in the JSON string but got `%s`", jsonObj.get("errorMessage").toString()));
      }
      // This is the last check. endDate, state, successCount and failureCount were only checked
      // for presence, so their value types are tested only when the delegate adapter binds them.
      if ((jsonObj.get("configurationJson") != null && !jsonObj.get("configurationJson").isJsonNull()) && !jsonObj.get("configurationJson").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `configurationJson` to be a primitive type in the JSON string but got `%s`", jsonObj.get("configurationJson").toString()));
      }
  }

  /**
   * Parses through whatever Gson instance JSON.getGson() returns. Validation runs here only if
   * that instance has this class's CustomTypeAdapterFactory registered.
   */
  public static TripProcessorStatusAllOf fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, TripProcessorStatusAllOf.class);
  }

  /**
   * Serializes this object with the Gson from JSON.getGson(). No validation runs, so null required
   * fields are written as they stand.
   */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // Returning null tells Gson this factory does not handle the type, so Gson moves on to its
       // other factories for every unrelated type.
       if (!TripProcessorStatusAllOf.class.isAssignableFrom(type.getRawType())) {
         return null;
       }

       // This adapter reads and writes raw JsonElement trees. That lets the whole object be loaded
       // and inspected before any field is bound.
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // getDelegateAdapter skips this factory and returns Gson's next adapter for the class,
       // normally the reflective one. Asking for a plain getAdapter here would return this
       // factory's adapter again and recurse without end.
       final TypeAdapter<TripProcessorStatusAllOf> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(TripProcessorStatusAllOf.class));

       // The nullSafe wrapper writes a null value as JSON null and reads JSON null back as null
       // without calling read. Because of that, validateJsonObject never sees a null top-level
       // value on this path.
       return (TypeAdapter<T>) new TypeAdapter<TripProcessorStatusAllOf>() {
           @Override
           public void write(JsonWriter out, TripProcessorStatusAllOf value) throws IOException {
             // The delegate first builds a tree from the fields, and that tree is then written out
             // unchanged. Nothing on the write path is validated.
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }

           @Override
           public TripProcessorStatusAllOf read(JsonReader in) throws IOException {
             // getAsJsonObject throws IllegalStateException when the top-level value is an array
             // or primitive. Validation runs before fromJsonTree, so invalid input is rejected
             // before any field is bound to an object.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             TripProcessorStatusAllOf.validateJsonObject(jsonObj);
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

}
