/*
 * Models a JSON body holding one optional list of Long ids under the key "requests", with fluent
 * and bean-style accessors, value equality and a debug string. The nested Gson TypeAdapterFactory
 * reads each value into a JsonElement tree first. It checks the tree with validateJsonElement,
 * which rejects any key other than "requests" and a "requests" value that is not an array. Only
 * then does it hand the tree to Gson's next adapter for binding. Writing goes straight through
 * that next adapter. fromJson and toJson use the Gson instance returned by JSON.getGson().
 */
package com.dalraren.tfp.trip.service.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dalraren.tfp.trip.service.handler.JSON;

import jakarta.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class TripLogRequest {
  public static final String SERIALIZED_NAME_REQUESTS = "requests";
  @SerializedName(SERIALIZED_NAME_REQUESTS)
  private List<Long> requests = null;

  /**
   * Stores the caller's list itself, so later changes to that list show here; returns this for
   * chaining.
   */
  public TripLogRequest requests(List<Long> requests) {
    this.requests = requests;
    return this;
  }

  /**
   * Creates an ArrayList on first use, so adding works right after construction or after
   * requests(null).
   */
  public TripLogRequest addRequestsItem(Long requestsItem) {
    if (this.requests == null) {
      this.requests = new ArrayList<Long>();
    }
    this.requests.add(requestsItem);
    return this;
  }

  @Nullable
  public List<Long> getRequests() {
    return requests;
  }

  public void setRequests(List<Long> requests) {
    this.requests = requests;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TripLogRequest tripLogRequest = (TripLogRequest) o;
    // Objects.equals counts two null lists as equal and otherwise compares the lists element by
    // element in order.
    return Objects.equals(this.requests, tripLogRequest.requests);
  }

  @Override
  public int hashCode() {
    return Objects.hash(requests);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TripLogRequest {\n");
    sb.append("    requests: ").append(toIndentedString(requests)).append("\n");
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
    // Example: "a\nb" becomes "a\n    b", so a multi-line value lines up under its field name.
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * Keys allowed in incoming JSON; validateJsonElement rejects any key not in this set, and the
   * match is case-sensitive.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    openapiFields.add("requests");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
  }

 /**
  * Validates the JSON Element and throws an IllegalArgumentException if issues found
  *
  * @param jsonElement JSON Element
  */
  public static void validateJsonElement(JsonElement jsonElement) throws IOException {
      if (jsonElement == null) {
        // With openapiRequiredFields left empty, as the static block sets it, this check does not
        // throw.
        if (!TripLogRequest.openapiRequiredFields.isEmpty()) { // has required fields but JSON element is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in TripLogRequest is not found in the empty JSON string", TripLogRequest.openapiRequiredFields.toString()));
        }
      }

      // getAsJsonObject throws IllegalStateException if the element is not a JSON object, such as
      // an array or a number.
      Set<Map.Entry<String, JsonElement>> entries = jsonElement.getAsJsonObject().entrySet();
      // check to see if the JSON string contains additional fields
      for (Map.Entry<String, JsonElement> entry : entries) {
        // Example: {"requests":[1],"extra":2} fails on "extra" before the type of "requests" is
        // checked.
        if (!TripLogRequest.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `TripLogRequest` properties. JSON: %s", entry.getKey(), jsonElement.toString()));
        }
      }
        JsonObject jsonObj = jsonElement.getAsJsonObject();
      // An absent key, a JSON null or an array passes, while "requests": 5 fails; items inside the
      // array are not checked here and are left to the delegate adapter to convert to Long.
      if (jsonObj.get("requests") != null && !jsonObj.get("requests").isJsonNull() && !jsonObj.get("requests").isJsonArray()) {
        throw new IllegalArgumentException(String.format("Expected the field `requests` to be an array in the JSON string but got `%s`", jsonObj.get("requests").toString()));
      }
  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // Returning null tells Gson this factory does not handle the type, so Gson asks the next
       // factory.
       if (!TripLogRequest.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'TripLogRequest' and its subtypes
       }
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // getDelegateAdapter skips this factory, so binding does not recurse back into the adapter
       // built below.
       final TypeAdapter<TripLogRequest> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(TripLogRequest.class));

       // nullSafe turns a JSON null into a null result and writes a null value as JSON null,
       // without calling read or write.
       return (TypeAdapter<T>) new TypeAdapter<TripLogRequest>() {
           @Override
           public void write(JsonWriter out, TripLogRequest value) throws IOException {
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }

           @Override
           public TripLogRequest read(JsonReader in) throws IOException {
             JsonElement jsonElement = elementAdapter.read(in);
             // Validation runs on the whole tree before any binding, so a rejected document
             // produces no partly filled object.
             validateJsonElement(jsonElement);
             return thisAdapter.fromJsonTree(jsonElement);
           }

       }.nullSafe();
    }
  }

 /**
  * Create an instance of TripLogRequest given an JSON string
  *
  * @param jsonString JSON string
  * @return An instance of TripLogRequest
  */
  public static TripLogRequest fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, TripLogRequest.class);
  }

 /**
  * Convert an instance of TripLogRequest to an JSON string
  *
  * @return JSON string
  */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }
}
