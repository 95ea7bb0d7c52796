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
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

  /**
   * TimeOfDayKey
   */
  public class TimeOfDayKey {
    public static final String SERIALIZED_NAME_HOUR_OF_DAY = "hourOfDay";
      @SerializedName(value = SERIALIZED_NAME_HOUR_OF_DAY)
      private Integer                                       hourOfDay;

    public static final String SERIALIZED_NAME_MINUTE_OF_HOUR = "minuteOfHour";
      @SerializedName(value = SERIALIZED_NAME_MINUTE_OF_HOUR)
      private Integer                                       minuteOfHour;

    /**
     * Fluent setter: it changes this instance and returns it. The value gets no range check.
     */
    public TimeOfDayKey hourOfDay(Integer hourOfDay) {
      this.hourOfDay = hourOfDay;
      return this;
    }

    @Nonnull
    public Integer getHourOfDay() {
      return hourOfDay;
    }


    public void setHourOfDay(Integer hourOfDay) {
      this.hourOfDay = hourOfDay;
    }


    public TimeOfDayKey minuteOfHour(Integer minuteOfHour) {
      this.minuteOfHour = minuteOfHour;
      return this;
    }

    @Nonnull
    public Integer getMinuteOfHour() {
      return minuteOfHour;
    }


    public void setMinuteOfHour(Integer minuteOfHour) {
      this.minuteOfHour = minuteOfHour;
    }


    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      TimeOfDayKey timeOfDayKey = (TimeOfDayKey) o;
      // equals and hashCode use the same two mutable fields. Changing either after the object is
      // placed in a hash-based map or set makes it unfindable there.
      return Objects.equals(this.hourOfDay, timeOfDayKey.hourOfDay)
        && Objects.equals(this.minuteOfHour, timeOfDayKey.minuteOfHour);
    }

    @Override
    public int hashCode() {
      return Objects.hash(hourOfDay, minuteOfHour);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("class TimeOfDayKey {\n");
      sb.append("    hourOfDay: ").append(toIndentedString(hourOfDay)).append("\n");
      sb.append("    minuteOfHour: ").append(toIndentedString(minuteOfHour)).append("\n");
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
     * Validation reads these public, mutable sets on every call. Editing them changes what every
     * later parse accepts.
     */
    public static HashSet<String> openapiFields;
    public static HashSet<String> openapiRequiredFields;

    static {
      // a set of all properties/fields (JSON key names)
      openapiFields = new HashSet<String>();
        openapiFields.add("hourOfDay");
        openapiFields.add("minuteOfHour");

      // a set of required properties/fields (JSON key names)
      openapiRequiredFields = new HashSet<String>();
        openapiRequiredFields.add("hourOfDay");
        openapiRequiredFields.add("minuteOfHour");
    }

     /**
     * Validates the JSON Object and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     * @throws IllegalArgumentException if the JSON Object is invalid with respect to TimeOfDayKey
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // Both fields are required, so a null object always throws here.
        if (jsonObj == null) {
          if (!TimeOfDayKey.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
            throw new IllegalArgumentException(String.format("The required field(s) %s in TimeOfDayKey is not found in the empty JSON string", TimeOfDayKey.openapiRequiredFields.toString()));
          }
        }

      Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
      // check to see if the JSON string contains additional fields
      for (Map.Entry<String, JsonElement> entry : entries) {
        // Strict mode: any key other than hourOfDay or minuteOfHour fails the whole object.
        if (!TimeOfDayKey.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `TimeOfDayKey` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : TimeOfDayKey.openapiRequiredFields) {
        // A key set to explicit JSON null passes this check. The integer values get no type check
        // here; the delegate adapter handles them.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
    }

      public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
          @SuppressWarnings("unchecked")
          @Override
          public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
             // Returning null tells Gson to try the next factory for any other type.
             if (!TimeOfDayKey.class.isAssignableFrom(type.getRawType())) {
                 return null;
             }
             final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
             // getDelegateAdapter skips this factory to avoid endless recursion into this same
             // adapter.
             final TypeAdapter<TimeOfDayKey> thisAdapter
                     = (TypeAdapter<TimeOfDayKey>) gson.getDelegateAdapter(this, TypeToken.get(TimeOfDayKey.class));

             // nullSafe makes JSON null read as null without validation, and makes a null value
             // write as JSON null.
             return (TypeAdapter<T>) new TypeAdapter<TimeOfDayKey>() {
                 @Override
                 public void write(JsonWriter out, TimeOfDayKey value) throws IOException {
                     JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
                     elementAdapter.write(out, obj);
                 }

                 @Override
                 public TimeOfDayKey read(JsonReader in) throws IOException {
                     // Reads the full tree before binding so validation sees every key.
                     // getAsJsonObject throws IllegalStateException on a non-object.
                     JsonElement jsonElement = elementAdapter.read(in);
                     validateJsonObject(jsonElement.getAsJsonObject());
                     return thisAdapter.fromJsonTree(jsonElement);
                 }

             }.nullSafe();
          }
      }

     /**
     * Create an instance of TimeOfDayKey given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of TimeOfDayKey
     * @throws IllegalArgumentException if the JSON string is invalid with respect to TimeOfDayKey
     */
      public static TimeOfDayKey fromJson(String jsonString) throws IOException {
        return JSON.getGson().fromJson(jsonString, TimeOfDayKey.class);
      }

    /**
     * Convert an instance of TimeOfDayKey to an JSON string
     *
     * @return JSON string
     */
      public String toJson() {
        return JSON.getGson().toJson(this);
      }
  }
