/*
 * A Gson-bound data holder for eleven time-of-day properties: plain Integer, String and LocalTime
 * fields, each tied to a JSON key by @SerializedName, with fluent and plain setters, getters, and
 * equals, hashCode and toString over all of them. A static initializer fills two name sets, the
 * allowed keys and the required keys, and validateJsonObject checks a parsed JsonObject against
 * them. CustomTypeAdapterFactory wraps Gson's delegate adapter so that reading first parses the
 * input into a tree, validates it, and only then binds it to fields. fromJson and toJson go
 * through the shared Gson from JSON.getGson(), so validation happens only when that instance has
 * this factory registered.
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
import java.time.LocalTime;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

  /**
   * TimeOfDayAllOf
   */
  public class TimeOfDayAllOf {
    public static final String SERIALIZED_NAME_MINUTE_OF_DAY = "minuteOfDay";
      /**
       * The annotation fixes the JSON key, so renaming the Java field leaves the wire format
       * unchanged. The static block below repeats each key as a string literal rather than using
       * these constants, so a changed key must be changed there too, or validation will reject it
       * as unknown.
       */
      @SerializedName(value = SERIALIZED_NAME_MINUTE_OF_DAY)
      private Integer                                       minuteOfDay;

    public static final String SERIALIZED_NAME_HALFDAY_OF_DAY = "halfdayOfDay";
      @SerializedName(value = SERIALIZED_NAME_HALFDAY_OF_DAY)
      private String                                        halfdayOfDay;

    public static final String SERIALIZED_NAME_HOUR_OF_HALFDAY = "hourOfHalfday";
      @SerializedName(value = SERIALIZED_NAME_HOUR_OF_HALFDAY)
      private Integer                                       hourOfHalfday;

    public static final String SERIALIZED_NAME_CLOCKHOUR_OF_HALFDAY = "clockhourOfHalfday";
      @SerializedName(value = SERIALIZED_NAME_CLOCKHOUR_OF_HALFDAY)
      private Integer                                       clockhourOfHalfday;

    public static final String SERIALIZED_NAME_TIME_OF_DAY = "timeOfDay";
      @SerializedName(value = SERIALIZED_NAME_TIME_OF_DAY)
      private LocalTime                                     timeOfDay;

    public static final String SERIALIZED_NAME_HOUR_MINUTES_OF_DAY = "hourMinutesOfDay";
      @SerializedName(value = SERIALIZED_NAME_HOUR_MINUTES_OF_DAY)
      private String                                        hourMinutesOfDay;

    public static final String SERIALIZED_NAME_CLOCKHOUR_MINUTES_OF_HALFDAY = "clockhourMinutesOfHalfday";
      @SerializedName(value = SERIALIZED_NAME_CLOCKHOUR_MINUTES_OF_HALFDAY)
      private String                                        clockhourMinutesOfHalfday;

    public static final String SERIALIZED_NAME_MINUTE_OF_HOUR5 = "minuteOfHour5";
      @SerializedName(value = SERIALIZED_NAME_MINUTE_OF_HOUR5)
      private Integer                                       minuteOfHour5;

    public static final String SERIALIZED_NAME_MINUTE_OF_HOUR10 = "minuteOfHour10";
      @SerializedName(value = SERIALIZED_NAME_MINUTE_OF_HOUR10)
      private Integer                                       minuteOfHour10;

    public static final String SERIALIZED_NAME_MINUTE_OF_HOUR15 = "minuteOfHour15";
      @SerializedName(value = SERIALIZED_NAME_MINUTE_OF_HOUR15)
      private Integer                                       minuteOfHour15;

    public static final String SERIALIZED_NAME_MINUTE_OF_HOUR30 = "minuteOfHour30";
      @SerializedName(value = SERIALIZED_NAME_MINUTE_OF_HOUR30)
      private Integer                                       minuteOfHour30;

    /**
     * Fluent setter: it stores the value and returns this, so calls can be chained, as in new
     * TimeOfDayAllOf().minuteOfDay(m).halfdayOfDay(h).
     */
    public TimeOfDayAllOf minuteOfDay(Integer minuteOfDay) {

      this.minuteOfDay = minuteOfDay;
      return this;
    }

    /**
     * Returns the field as stored, with no check of its own. It holds whatever the last setter
     * call or Gson binding put there.
     */
    @Nonnull
    public Integer getMinuteOfDay() {
      return minuteOfDay;
    }


    public void setMinuteOfDay(Integer minuteOfDay) {
      this.minuteOfDay = minuteOfDay;
    }


    public TimeOfDayAllOf halfdayOfDay(String halfdayOfDay) {

      this.halfdayOfDay = halfdayOfDay;
      return this;
    }

    @Nonnull
    public String getHalfdayOfDay() {
      return halfdayOfDay;
    }


    public void setHalfdayOfDay(String halfdayOfDay) {
      this.halfdayOfDay = halfdayOfDay;
    }


    public TimeOfDayAllOf hourOfHalfday(Integer hourOfHalfday) {

      this.hourOfHalfday = hourOfHalfday;
      return this;
    }

    /**
     * This getter and the next two cover the only fields left out of openapiRequiredFields, so
     * JSON may omit their keys.
     */
    @Nullable
    public Integer getHourOfHalfday() {
      return hourOfHalfday;
    }


    public void setHourOfHalfday(Integer hourOfHalfday) {
      this.hourOfHalfday = hourOfHalfday;
    }


    public TimeOfDayAllOf clockhourOfHalfday(Integer clockhourOfHalfday) {

      this.clockhourOfHalfday = clockhourOfHalfday;
      return this;
    }

    @Nullable
    public Integer getClockhourOfHalfday() {
      return clockhourOfHalfday;
    }


    public void setClockhourOfHalfday(Integer clockhourOfHalfday) {
      this.clockhourOfHalfday = clockhourOfHalfday;
    }


    /**
     * Gson reads and writes the LocalTime field using whatever LocalTime handling the Gson
     * instance has. Validation checks only that the value is a single JSON primitive.
     */
    public TimeOfDayAllOf timeOfDay(LocalTime timeOfDay) {

      this.timeOfDay = timeOfDay;
      return this;
    }

    @Nullable
    public LocalTime getTimeOfDay() {
      return timeOfDay;
    }


    public void setTimeOfDay(LocalTime timeOfDay) {
      this.timeOfDay = timeOfDay;
    }


    public TimeOfDayAllOf hourMinutesOfDay(String hourMinutesOfDay) {

      this.hourMinutesOfDay = hourMinutesOfDay;
      return this;
    }

    @Nonnull
    public String getHourMinutesOfDay() {
      return hourMinutesOfDay;
    }


    public void setHourMinutesOfDay(String hourMinutesOfDay) {
      this.hourMinutesOfDay = hourMinutesOfDay;
    }


    public TimeOfDayAllOf clockhourMinutesOfHalfday(String clockhourMinutesOfHalfday) {
      this.clockhourMinutesOfHalfday = clockhourMinutesOfHalfday;
      return this;
    }

    @Nonnull
    public String getClockhourMinutesOfHalfday() {
      return clockhourMinutesOfHalfday;
    }


    public void setClockhourMinutesOfHalfday(String clockhourMinutesOfHalfday) {
      this.clockhourMinutesOfHalfday = clockhourMinutesOfHalfday;
    }


    public TimeOfDayAllOf minuteOfHour5(Integer minuteOfHour5) {

      this.minuteOfHour5 = minuteOfHour5;
      return this;
    }

    @Nonnull
    public Integer getMinuteOfHour5() {
      return minuteOfHour5;
    }


    public void setMinuteOfHour5(Integer minuteOfHour5) {
      this.minuteOfHour5 = minuteOfHour5;
    }


    public TimeOfDayAllOf minuteOfHour10(Integer minuteOfHour10) {

      this.minuteOfHour10 = minuteOfHour10;
      return this;
    }

    @Nonnull
    public Integer getMinuteOfHour10() {
      return minuteOfHour10;
    }


    public void setMinuteOfHour10(Integer minuteOfHour10) {
      this.minuteOfHour10 = minuteOfHour10;
    }


    public TimeOfDayAllOf minuteOfHour15(Integer minuteOfHour15) {

      this.minuteOfHour15 = minuteOfHour15;
      return this;
    }

    @Nonnull
    public Integer getMinuteOfHour15() {
      return minuteOfHour15;
    }


    public void setMinuteOfHour15(Integer minuteOfHour15) {
      this.minuteOfHour15 = minuteOfHour15;
    }


    public TimeOfDayAllOf minuteOfHour30(Integer minuteOfHour30) {

      this.minuteOfHour30 = minuteOfHour30;
      return this;
    }

    @Nonnull
    public Integer getMinuteOfHour30() {
      return minuteOfHour30;
    }


    public void setMinuteOfHour30(Integer minuteOfHour30) {
      this.minuteOfHour30 = minuteOfHour30;
    }


    /**
     * Two objects are equal only if they have exactly the same runtime class, so a subclass
     * instance never equals a TimeOfDayAllOf. The fields are compared with Objects.equals, so two
     * nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      TimeOfDayAllOf timeOfDayAllOf = (TimeOfDayAllOf) o;
      return Objects.equals(this.minuteOfDay, timeOfDayAllOf.minuteOfDay)
        && Objects.equals(this.halfdayOfDay, timeOfDayAllOf.halfdayOfDay)
        && Objects.equals(this.hourOfHalfday, timeOfDayAllOf.hourOfHalfday)
        && Objects.equals(this.clockhourOfHalfday, timeOfDayAllOf.clockhourOfHalfday)
        && Objects.equals(this.timeOfDay, timeOfDayAllOf.timeOfDay)
        && Objects.equals(this.hourMinutesOfDay, timeOfDayAllOf.hourMinutesOfDay)
        && Objects.equals(this.clockhourMinutesOfHalfday, timeOfDayAllOf.clockhourMinutesOfHalfday)
        && Objects.equals(this.minuteOfHour5, timeOfDayAllOf.minuteOfHour5)
        && Objects.equals(this.minuteOfHour10, timeOfDayAllOf.minuteOfHour10)
        && Objects.equals(this.minuteOfHour15, timeOfDayAllOf.minuteOfHour15)
        && Objects.equals(this.minuteOfHour30, timeOfDayAllOf.minuteOfHour30);
    }

    @Override
    public int hashCode() {
      // Hashes the same eleven fields that equals compares, which keeps equal objects at equal
      // hash codes. A field added to one method must be added to the other.
      return Objects.hash(minuteOfDay, halfdayOfDay, hourOfHalfday, clockhourOfHalfday, timeOfDay, hourMinutesOfDay, clockhourMinutesOfHalfday, minuteOfHour5, minuteOfHour10, minuteOfHour15, minuteOfHour30);
    }

    @Override
    public String toString() {
      // Builds a multi-line dump with one "name: value" line per field inside "class
      // TimeOfDayAllOf { ... }". Each value goes through toIndentedString so that multi-line
      // values stay nested.
      StringBuilder sb = new StringBuilder();
      sb.append("class TimeOfDayAllOf {\n");
      sb.append("    minuteOfDay: ").append(toIndentedString(minuteOfDay)).append("\n");
      sb.append("    halfdayOfDay: ").append(toIndentedString(halfdayOfDay)).append("\n");
      sb.append("    hourOfHalfday: ").append(toIndentedString(hourOfHalfday)).append("\n");
      sb.append("    clockhourOfHalfday: ").append(toIndentedString(clockhourOfHalfday)).append("\n");
      sb.append("    timeOfDay: ").append(toIndentedString(timeOfDay)).append("\n");
      sb.append("    hourMinutesOfDay: ").append(toIndentedString(hourMinutesOfDay)).append("\n");
      sb.append("    clockhourMinutesOfHalfday: ").append(toIndentedString(clockhourMinutesOfHalfday)).append("\n");
      sb.append("    minuteOfHour5: ").append(toIndentedString(minuteOfHour5)).append("\n");
      sb.append("    minuteOfHour10: ").append(toIndentedString(minuteOfHour10)).append("\n");
      sb.append("    minuteOfHour15: ").append(toIndentedString(minuteOfHour15)).append("\n");
      sb.append("    minuteOfHour30: ").append(toIndentedString(minuteOfHour30)).append("\n");
      sb.append("}");
      return sb.toString();
    }

    /**
    * Convert the given object to string with each line indented by 4 spaces
    * (except the first line).
    */
    private String toIndentedString(Object o) {
      // A null field prints as the literal text null instead of throwing.
      if (o == null) {
        return "null";
      }
      // Indents every line after the first by four spaces. For example "a\nb" becomes "a\n    b",
      // which lines the value up under its field name.
      return o.toString().replace("\n", "\n    ");
    }

    /**
     * Both sets are public, mutable and static, are filled once when the class loads, and are
     * shared by every validation call.
     */
    public static HashSet<String> openapiFields;
    public static HashSet<String> openapiRequiredFields;

    static {
      // a set of all properties/fields (JSON key names)
      openapiFields = new HashSet<String>();
        // This set lists every key that validateJsonObject allows. Any key outside it makes
        // validation throw, so it must list each @SerializedName value.
        openapiFields.add("minuteOfDay");
        openapiFields.add("halfdayOfDay");
        openapiFields.add("hourOfHalfday");
        openapiFields.add("clockhourOfHalfday");
        openapiFields.add("timeOfDay");
        openapiFields.add("hourMinutesOfDay");
        openapiFields.add("clockhourMinutesOfHalfday");
        openapiFields.add("minuteOfHour5");
        openapiFields.add("minuteOfHour10");
        openapiFields.add("minuteOfHour15");
        openapiFields.add("minuteOfHour30");

      // a set of required properties/fields (JSON key names)
      openapiRequiredFields = new HashSet<String>();
        // This set holds eight of the eleven keys. hourOfHalfday, clockhourOfHalfday and timeOfDay
        // are optional.
        openapiRequiredFields.add("minuteOfDay");
        openapiRequiredFields.add("halfdayOfDay");
        openapiRequiredFields.add("hourMinutesOfDay");
        openapiRequiredFields.add("clockhourMinutesOfHalfday");
        openapiRequiredFields.add("minuteOfHour5");
        openapiRequiredFields.add("minuteOfHour10");
        openapiRequiredFields.add("minuteOfHour15");
        openapiRequiredFields.add("minuteOfHour30");
    }

     /**
     * Validates the JSON Object and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     * @throws IllegalArgumentException if the JSON Object is invalid with respect to TimeOfDayAllOf
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // The null check throws only while openapiRequiredFields is non-empty, which the static
        // block above ensures.
        if (jsonObj == null) {
          if (!TimeOfDayAllOf.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
            throw new IllegalArgumentException(String.format("The required field(s) %s in TimeOfDayAllOf is not found in the empty JSON string", TimeOfDayAllOf.openapiRequiredFields.toString()));
          }
        }

      // The unknown-key loop runs before the required-key loop. So {"minuteOfDay":1,"extra":2}
      // fails on "extra" before any missing required key is reported.
      Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
      // check to see if the JSON string contains additional fields
      for (Map.Entry<String, JsonElement> entry : entries) {
        // The message includes the whole JSON text, which helps show where the stray key came
        // from.
        if (!TimeOfDayAllOf.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `TimeOfDayAllOf` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : TimeOfDayAllOf.openapiRequiredFields) {
        // JsonObject.get returns null only when the key is absent. A key whose value is JSON null
        // yields JsonNull and passes this presence check; the String checks below then catch it.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
        // halfdayOfDay is known to be present here because of the loop above, so get cannot return
        // null. isJsonPrimitive is false for objects, arrays and JsonNull, so those are rejected,
        // while strings, numbers and booleans pass.
        if (!jsonObj.get("halfdayOfDay").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `halfdayOfDay` to be a primitive type in the JSON string but got `%s`", jsonObj.get("halfdayOfDay").toString()));
        }
        // timeOfDay is optional, so an absent key or a JSON null is accepted. Only an object or
        // array value is rejected.
        if ((jsonObj.get("timeOfDay") != null && !jsonObj.get("timeOfDay").isJsonNull()) && !jsonObj.get("timeOfDay").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `timeOfDay` to be a primitive type in the JSON string but got `%s`", jsonObj.get("timeOfDay").toString()));
        }
        // This check and the next apply the same primitive test to the two other required String
        // fields. Integer fields get no type check here, so a wrong type for them shows up only
        // when the delegate adapter binds them.
        if (!jsonObj.get("hourMinutesOfDay").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `hourMinutesOfDay` to be a primitive type in the JSON string but got `%s`", jsonObj.get("hourMinutesOfDay").toString()));
        }
        if (!jsonObj.get("clockhourMinutesOfHalfday").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `clockhourMinutesOfHalfday` to be a primitive type in the JSON string but got `%s`", jsonObj.get("clockhourMinutesOfHalfday").toString()));
        }
    }

      /**
       * Registered with a GsonBuilder, this factory makes every read of TimeOfDayAllOf go through
       * validateJsonObject before binding.
       */
      public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
          @SuppressWarnings("unchecked")
          @Override
          public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
             // Returning null tells Gson that this factory does not handle the type, so Gson tries
             // its other factories. isAssignableFrom also matches subclasses.
             if (!TimeOfDayAllOf.class.isAssignableFrom(type.getRawType())) {
                 return null;
             }
             // elementAdapter reads and writes raw JsonElement trees. It lets read validate the
             // input as a tree before any field binding happens.
             final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
             // getDelegateAdapter returns the next adapter Gson would use while skipping this
             // factory. Fetching the type's adapter through this factory again would loop forever.
             final TypeAdapter<TimeOfDayAllOf> thisAdapter
                     = (TypeAdapter<TimeOfDayAllOf>) gson.getDelegateAdapter(this, TypeToken.get(TimeOfDayAllOf.class));

             // nullSafe wraps the adapter so that a JSON null reads as a null object and a null
             // object writes as JSON null, without calling read or write below.
             return (TypeAdapter<T>) new TypeAdapter<TimeOfDayAllOf>() {
                 @Override
                 public void write(JsonWriter out, TimeOfDayAllOf value) throws IOException {
                     // Writing turns the object into a tree with the delegate and then emits it.
                     // Output gets no validation.
                     JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
                     elementAdapter.write(out, obj);
                 }

                 @Override
                 public TimeOfDayAllOf read(JsonReader in) throws IOException {
                     // The whole value is parsed into a tree first. getAsJsonObject throws
                     // IllegalStateException if the input is not a JSON object, for example an
                     // array, before validation even starts.
                     JsonElement jsonElement = elementAdapter.read(in);
                     validateJsonObject(jsonElement.getAsJsonObject());
                     // Binding happens only after validation has passed, so fields are never
                     // filled from JSON that validation rejected.
                     return thisAdapter.fromJsonTree(jsonElement);
                 }

             }.nullSafe();
          }
      }

     /**
     * Create an instance of TimeOfDayAllOf given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of TimeOfDayAllOf
     * @throws IllegalArgumentException if the JSON string is invalid with respect to TimeOfDayAllOf
     */
      public static TimeOfDayAllOf fromJson(String jsonString) throws IOException {
        // Parses the string with the shared Gson. Unknown or missing keys raise
        // IllegalArgumentException only if that Gson has CustomTypeAdapterFactory registered.
        return JSON.getGson().fromJson(jsonString, TimeOfDayAllOf.class);
      }

    /**
     * Convert an instance of TimeOfDayAllOf to an JSON string
     *
     * @return JSON string
     */
      public String toJson() {
        // Serializes this object with the same shared Gson, so the output keys are the
        // @SerializedName values.
        return JSON.getGson().toJson(this);
      }
  }
