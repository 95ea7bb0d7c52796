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
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * DayKey
 */
public class DayKey {
  public static final String SERIALIZED_NAME_FULL_DATE = "fullDate";
  @SerializedName(SERIALIZED_NAME_FULL_DATE)
  private LocalDate fullDate;

  /**
   * Leaves fullDate null until it is set or read from JSON.
   */
  public DayKey() {
  }

  public DayKey fullDate(LocalDate fullDate) {
    this.fullDate = fullDate;
    return this;
  }

  /**
   * Get fullDate
   * @return fullDate
   **/
  @Nonnull
  public LocalDate getFullDate() {
    return fullDate;
  }

  public void setFullDate(LocalDate fullDate) {
    this.fullDate = fullDate;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass, so a subclass instance never equals a DayKey, even with the same fullDate.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DayKey dayKey = (DayKey) o;
    return Objects.equals(this.fullDate, dayKey.fullDate);
  }

  @Override
  public int hashCode() {
    return Objects.hash(fullDate);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DayKey {\n");
    sb.append("    fullDate: ").append(toIndentedString(fullDate)).append("\n");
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
   * Public and mutable. Each entry must match SERIALIZED_NAME_FULL_DATE, or toJson output fails
   * validation on read.
   */
  public static  HashSet<String> openapiFields;
  public static  HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    openapiFields.add("fullDate");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    openapiRequiredFields.add("fullDate");
  }

 /**
  * Validates the JSON Element and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IllegalArgumentException if the JSON Object is invalid with respect to DayKey
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      if (jsonObj == null) {
        if (!DayKey.openapiRequiredFields.isEmpty()) { // has required fields but JSON element is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in DayKey is not found in the empty JSON string", DayKey.openapiRequiredFields.toString()));
        }
      }

      for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
        if (!DayKey.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `DayKey` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : DayKey.openapiRequiredFields) {
        // Only an absent fullDate fails. "fullDate": null passes, since get returns JsonNull, and
        // it leaves the field null. There is no shape check for this LocalDate key, so a malformed
        // date fails only when the delegate parses it.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

       if (!DayKey.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'DayKey' and its subtypes
       }
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // Skips this factory when looking up the adapter, so write and read do not call back into
       // themselves.
       final TypeAdapter<DayKey> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(DayKey.class));

       return (TypeAdapter<T>) new TypeAdapter<DayKey>() {
           @Override
           public void write(JsonWriter out, DayKey value) throws IOException {
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }

           @Override
           public DayKey read(JsonReader in) throws IOException {
             // A non-object payload throws IllegalStateException here. A top-level JSON null is
             // turned into null by nullSafe before this runs.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             // Validation runs on the tree before the delegate parses it, so an extra key or a
             // missing fullDate throws IllegalArgumentException first.
             validateJsonObject(jsonObj);
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

 /**
  * Create an instance of DayKey given an JSON string
  *
  * @param jsonString JSON string
  * @return An instance of DayKey
  */
  public static DayKey fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, DayKey.class);
  }

 /**
  * Convert an instance of DayKey to a JSON string
  *
  * @return JSON string
  */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }
}
