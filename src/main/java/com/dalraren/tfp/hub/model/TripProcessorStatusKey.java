/*
 * Maps the three-part key of a trip processor status, a partner name, a nested VehicleKey and a
 * start date, to and from Gson JSON. Every allowed key is also required, so incoming JSON must
 * contain exactly these three keys. The read path uses the same validate-then-bind adapter
 * pattern: the factory loads a JsonObject, runs validateJsonObject, which also delegates the
 * nested vehicleId object to VehicleKey.validateJsonObject, and only then binds fields.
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

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public class TripProcessorStatusKey {
  public static final String SERIALIZED_NAME_PARTNER_NAME = "partnerName";
  @SerializedName(SERIALIZED_NAME_PARTNER_NAME)
  private String partnerName;

  /**
   * vehicleId holds a nested VehicleKey object rather than a string. In JSON it must be an object,
   * and its contents are validated by VehicleKey's own rules.
   */
  public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";
  @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
  private VehicleKey vehicleId;

  public static final String SERIALIZED_NAME_START_DATE = "startDate";
  @SerializedName(SERIALIZED_NAME_START_DATE)
  private OffsetDateTime startDate;

  public TripProcessorStatusKey() {
  }

  /**
   * This fluent method assigns and returns this for chaining, with no null or format check.
   */
  public TripProcessorStatusKey partnerName(String partnerName) {
    
    this.partnerName = partnerName;
    return this;
  }

  @Nonnull
  public String getPartnerName() {
    return partnerName;
  }


  public void setPartnerName(String partnerName) {
    this.partnerName = partnerName;
  }


  public TripProcessorStatusKey vehicleId(VehicleKey vehicleId) {
    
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


  public TripProcessorStatusKey startDate(OffsetDateTime startDate) {
    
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A subclass instance never compares equal, because this compares getClass directly. The
    // vehicleId comparison depends on VehicleKey's own equals.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TripProcessorStatusKey tripProcessorStatusKey = (TripProcessorStatusKey) o;
    return Objects.equals(this.partnerName, tripProcessorStatusKey.partnerName) &&
        Objects.equals(this.vehicleId, tripProcessorStatusKey.vehicleId) &&
        Objects.equals(this.startDate, tripProcessorStatusKey.startDate);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal keys hash alike. Changing any field through a
    // setter changes the hash while the key sits in a hash-based collection.
    return Objects.hash(partnerName, vehicleId, startDate);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TripProcessorStatusKey {\n");
    sb.append("    partnerName: ").append(toIndentedString(partnerName)).append("\n");
    // When a nested VehicleKey prints on several lines, toIndentedString indents its extra lines
    // by four spaces.
    sb.append("    vehicleId: ").append(toIndentedString(vehicleId)).append("\n");
    sb.append("    startDate: ").append(toIndentedString(startDate)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * This set and openapiRequiredFields hold the same three keys. As a result, any extra key and
   * any missing key are both rejected.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    openapiFields.add("partnerName");
    openapiFields.add("vehicleId");
    openapiFields.add("startDate");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    openapiRequiredFields.add("partnerName");
    openapiRequiredFields.add("vehicleId");
    openapiRequiredFields.add("startDate");
  }

 /**
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IllegalArgumentException if the JSON Object is invalid with respect to TripProcessorStatusKey
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // The required set is never empty, so a null object always throws at this point.
      if (jsonObj == null) {
        if (!TripProcessorStatusKey.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in TripProcessorStatusKey is not found in the empty JSON string", TripProcessorStatusKey.openapiRequiredFields.toString()));
        }
      }

      // check to see if the JSON string contains additional fields
      for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
        // Unknown keys are reported before missing ones. {"partnerName": "p", "foo": 1} fails on
        // "foo".
        if (!TripProcessorStatusKey.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `TripProcessorStatusKey` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : TripProcessorStatusKey.openapiRequiredFields) {
        // An explicit JSON null value counts as present here. The checks that follow catch it.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
      // ensure the json data is a primitive
      if (!jsonObj.get("partnerName").isJsonPrimitive()) {
        // "partnerName": null reaches this line as JsonNull, which is not a primitive, so it
        // throws. After this, getAsJsonObject casts the vehicleId member, so a vehicleId that is
        // an array, primitive or JSON null fails at that cast rather than inside VehicleKey's
        // validation.
        throw new IllegalArgumentException(String.format("Expected the field `partnerName` to be a primitive type in the JSON string but got `%s`", jsonObj.get("partnerName").toString()));
      }
      // validate the required field `vehicleId`
      VehicleKey.validateJsonObject(jsonObj.getAsJsonObject("vehicleId"));
  }

  /**
   * Parses through JSON.getGson(). Validation applies only if that Gson has this class's
   * CustomTypeAdapterFactory registered.
   */
  public static TripProcessorStatusKey fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, TripProcessorStatusKey.class);
  }

  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // Returns null for every type that is not this class or a subclass, so Gson falls through
       // to its other factories.
       if (!TripProcessorStatusKey.class.isAssignableFrom(type.getRawType())) {
         return null;
       }

       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // getDelegateAdapter skips this factory to get the next adapter, normally the reflective
       // one. Otherwise the factory would return its own adapter again and recurse.
       final TypeAdapter<TripProcessorStatusKey> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(TripProcessorStatusKey.class));

       return (TypeAdapter<T>) new TypeAdapter<TripProcessorStatusKey>() {
           @Override
           public void write(JsonWriter out, TripProcessorStatusKey value) throws IOException {
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }

           @Override
           public TripProcessorStatusKey read(JsonReader in) throws IOException {
             // The whole object is loaded as a tree and validated before binding, so invalid input
             // never yields a partly filled key. A JSON null never reaches this method, because
             // nullSafe handles it first.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             TripProcessorStatusKey.validateJsonObject(jsonObj);
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

}
