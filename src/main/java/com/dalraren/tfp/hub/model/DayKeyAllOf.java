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
 * DayKeyAllOf
 */
public class DayKeyAllOf {
  /**
   * Same key as DayKey uses, so one payload passes validation for both classes.
   */
  public static final String SERIALIZED_NAME_FULL_DATE = "fullDate";
  @SerializedName(SERIALIZED_NAME_FULL_DATE)
  private LocalDate fullDate;

  /**
   * Leaves fullDate null until it is set or deserialized.
   */
  public DayKeyAllOf() {
  }

  public DayKeyAllOf fullDate(LocalDate fullDate) {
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
    // getClass comparison: a DayKey with the same fullDate is never equal to a DayKeyAllOf, and
    // neither is a subclass instance.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DayKeyAllOf dayKeyAllOf = (DayKeyAllOf) o;
    return Objects.equals(this.fullDate, dayKeyAllOf.fullDate);
  }

  @Override
  public int hashCode() {
    return Objects.hash(fullDate);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DayKeyAllOf {\n");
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
   * Public and mutable. Each entry must match SERIALIZED_NAME_FULL_DATE, or a key written by
   * toJson is rejected on read.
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
  * @throws IllegalArgumentException if the JSON Object is invalid with respect to DayKeyAllOf
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      if (jsonObj == null) {
        if (!DayKeyAllOf.openapiRequiredFields.isEmpty()) { // has required fields but JSON element is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in DayKeyAllOf is not found in the empty JSON string", DayKeyAllOf.openapiRequiredFields.toString()));
        }
      }

      for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
        if (!DayKeyAllOf.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `DayKeyAllOf` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : DayKeyAllOf.openapiRequiredFields) {
        // Only a missing key fails. A fullDate given as JSON null passes, since get returns
        // JsonNull, and it leaves the field null. The date text is not checked here; a malformed
        // value fails only when the delegate parses it.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

       if (!DayKeyAllOf.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'DayKeyAllOf' and its subtypes
       }
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // Asks Gson for the adapter after this factory, which keeps write and read from recursing
       // into this adapter.
       final TypeAdapter<DayKeyAllOf> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(DayKeyAllOf.class));

       return (TypeAdapter<T>) new TypeAdapter<DayKeyAllOf>() {
           @Override
           public void write(JsonWriter out, DayKeyAllOf value) throws IOException {
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }

           @Override
           public DayKeyAllOf read(JsonReader in) throws IOException {
             // Throws IllegalStateException for an array or scalar payload. nullSafe returns null
             // for a top-level JSON null, so this line never sees it.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             // Checks keys on the raw tree before the delegate parses it, so an extra key or a
             // missing fullDate throws IllegalArgumentException first.
             validateJsonObject(jsonObj);
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

 /**
  * Create an instance of DayKeyAllOf given an JSON string
  *
  * @param jsonString JSON string
  * @return An instance of DayKeyAllOf
  */
  public static DayKeyAllOf fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, DayKeyAllOf.class);
  }

 /**
  * Convert an instance of DayKeyAllOf to a JSON string
  *
  * @return JSON string
  */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }
}
