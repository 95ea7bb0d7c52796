/*
 * Holds a two-part key made of a VehicleKey and an OffsetDateTime and converts it to and from JSON
 * with Gson. Fields are set either with chained fluent methods that return this or with plain
 * setters, and equals and hashCode both use exactly these two fields, so keys with equal parts
 * compare and hash alike. On reading, CustomTypeAdapterFactory first parses the input into a
 * JsonElement tree and passes it to validateJsonObject. That method rejects unknown keys and
 * missing required keys by looking them up in the static openapiFields and openapiRequiredFields
 * sets, and only then does Gson's delegate adapter build the object. Writing runs no validation.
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

public class IdleDetailKey {
  /**
   * JSON key for vehicleId. Validation checks keys against the literal strings in openapiFields
   * rather than through this constant, so changing the constant alone changes the Gson key but
   * leaves validation expecting the old name.
   */
  public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";

  @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
  private VehicleKey vehicleId;

  public static final String SERIALIZED_NAME_START_DATE = "startDate";

  @SerializedName(SERIALIZED_NAME_START_DATE)
  private OffsetDateTime startDate;

  /**
   * Assigns the field and returns this so calls can chain, as in new
   * IdleDetailKey().vehicleId(v).startDate(t).
   */
  public IdleDetailKey vehicleId(VehicleKey vehicleId) {

    this.vehicleId = vehicleId;
    return this;
  }

  /**
   * Get vehicleId
   *
   * @return vehicleId
   */
  @jakarta.annotation.Nonnull
  public VehicleKey getVehicleId() {
    return vehicleId;
  }

  public void setVehicleId(VehicleKey vehicleId) {
    this.vehicleId = vehicleId;
  }

  /**
   * Chaining counterpart of setStartDate: it assigns the field and returns this.
   */
  public IdleDetailKey startDate(OffsetDateTime startDate) {

    this.startDate = startDate;
    return this;
  }

  /**
   * Get startDate
   *
   * @return startDate
   */
  @jakarta.annotation.Nonnull
  public OffsetDateTime getStartDate() {
    return startDate;
  }

  public void setStartDate(OffsetDateTime startDate) {
    this.startDate = startDate;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so an instance of a subclass never equals an IdleDetailKey,
    // even when both fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IdleDetailKey idleDetailKey = (IdleDetailKey) o;
    // startDate compares through OffsetDateTime.equals, which checks both the local date-time and
    // the offset, so the same instant written at +00:00 and at +02:00 gives unequal keys.
    return Objects.equals(this.vehicleId, idleDetailKey.vehicleId)
        && Objects.equals(this.startDate, idleDetailKey.startDate);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal keys always produce equal hash
    // codes; a null field still hashes without error inside Objects.hash.
    return Objects.hash(vehicleId, startDate);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IdleDetailKey {\n");
    sb.append("    vehicleId: ").append(toIndentedString(vehicleId)).append("\n");
    sb.append("    startDate: ").append(toIndentedString(startDate)).append("\n");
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
    // Indents every line after the first by four spaces so that a nested object's multi-line
    // toString sits under its label; for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * These sets are public and mutable, and validateJsonObject reads them on each call, so adding a
   * name here widens which keys it accepts or requires.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    openapiFields.add("vehicleId");
    openapiFields.add("startDate");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    openapiRequiredFields.add("vehicleId");
    openapiRequiredFields.add("startDate");
  }

  /**
   * Validates the JSON Object and throws an exception if issues found
   *
   * @param jsonObj JSON Object
   * @throws IllegalArgumentException if the JSON Object is invalid with respect to IdleDetailKey
   */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
    // Both fields are required, so a null object always throws here before the entry loop below
    // would dereference it.
    if (jsonObj == null) {
      if (!IdleDetailKey.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is
                                                            // null
        throw new IllegalArgumentException(String.format(
            "The required field(s) %s in IdleDetailKey is not found in the empty JSON string",
            IdleDetailKey.openapiRequiredFields.toString()));
      }
    }

    Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
    // Unknown keys are checked before required ones, so input that has both an extra key and a
    // missing key reports the extra key.
    for (Map.Entry<String, JsonElement> entry : entries) {
      if (!IdleDetailKey.openapiFields.contains(entry.getKey())) {
        throw new IllegalArgumentException(String.format(
            "The field `%s` in the JSON string is not defined in the `IdleDetailKey` properties. JSON: %s",
            entry.getKey(), jsonObj.toString()));
      }
    }

    // check to make sure all required properties/fields are present in the JSON string
    for (String requiredField : IdleDetailKey.openapiRequiredFields) {
      // Tests only that the key exists: a key that is present with a JSON null value passes this
      // check.
      if (jsonObj.get(requiredField) == null) {
        throw new IllegalArgumentException(String.format(
            "The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
      }
    }
    // validate the required field `vehicleId`
    VehicleKey.validateJsonObject(jsonObj.getAsJsonObject("vehicleId"));
  }

  public static IdleDetailKey fromJson(String jsonString) throws IOException {
    // Parses with the shared Gson from JSON.getGson(). Validation happens only if that Gson has
    // CustomTypeAdapterFactory registered.
    return JSON.getGson().fromJson(jsonString, IdleDetailKey.class);
  }

  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Returning null tells Gson that this factory does not handle the type, so Gson moves on to
      // the next factory.
      if (!IdleDetailKey.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
      // getDelegateAdapter skips this factory when it looks up an adapter, so the delegate is
      // Gson's next choice and calling it cannot recurse back into this factory.
      final TypeAdapter<IdleDetailKey> thisAdapter = gson
          .getDelegateAdapter(this, TypeToken.get(IdleDetailKey.class));

      // The nullSafe wrapper below makes a JSON null read as a null IdleDetailKey and a null value
      // write JSON null, and neither case reaches validation.
      return (TypeAdapter<T>) new TypeAdapter<IdleDetailKey>() {
        @Override
        public void write(JsonWriter out, IdleDetailKey value) throws IOException {
          // Serializes through the delegate into a tree and then writes that tree unchanged.
          JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
          elementAdapter.write(out, obj);
        }

        @Override
        public IdleDetailKey read(JsonReader in) throws IOException {
          // Reads the whole value into a tree first so it can be checked before any object is
          // built; getAsJsonObject throws IllegalStateException if the value is not a JSON object.
          JsonElement jsonElement = elementAdapter.read(in);
          validateJsonObject(jsonElement.getAsJsonObject());
          // Builds the object from the same tree that was validated, so the input is never parsed
          // twice.
          return thisAdapter.fromJsonTree(jsonElement);
        }

      }.nullSafe();
    }
  }

}
