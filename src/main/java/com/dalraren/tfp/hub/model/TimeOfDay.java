/*
 * Holds one time of day in many parallel forms, such as hour, minute, half-day, formatted strings,
 * rounded minute buckets and a LocalTime, plus an update date and an active flag, and maps it to
 * and from JSON with Gson. Each field has a plain getter and setter and a fluent setter that
 * returns this, so calls can be chained. On reading, CustomTypeAdapterFactory first parses the
 * input into a JsonObject and passes it to validateJsonObject. That method checks the keys against
 * openapiFields and openapiRequiredFields before the delegate adapter binds the fields. Writing
 * builds the JSON without any validation.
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
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * Nothing in the class enforces the Nonnull and Nullable annotations on the getters. A freshly
 * constructed instance has every field null, and the setters accept null. Required fields are only
 * enforced on JSON input, by validateJsonObject.
 */
public class TimeOfDay   {
    public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
    @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
    private OffsetDateTime updateDate;

    public static final String SERIALIZED_NAME_ACTIVE = "active";
    @SerializedName(SERIALIZED_NAME_ACTIVE)
    private Boolean active;

    public static final String SERIALIZED_NAME_HOUR_OF_DAY = "hourOfDay";
    @SerializedName(SERIALIZED_NAME_HOUR_OF_DAY)
    private Integer hourOfDay;

    public static final String SERIALIZED_NAME_MINUTE_OF_HOUR = "minuteOfHour";
    @SerializedName(SERIALIZED_NAME_MINUTE_OF_HOUR)
    private Integer minuteOfHour;

    public static final String SERIALIZED_NAME_MINUTE_OF_DAY = "minuteOfDay";
    @SerializedName(SERIALIZED_NAME_MINUTE_OF_DAY)
    private Integer minuteOfDay;

    /**
     * halfdayOfDay is a String, not an enum, so any primitive JSON value is accepted and Gson
     * stores its string form.
     */
    public static final String SERIALIZED_NAME_HALFDAY_OF_DAY = "halfdayOfDay";
    @SerializedName(SERIALIZED_NAME_HALFDAY_OF_DAY)
    private String halfdayOfDay;

    public static final String SERIALIZED_NAME_HOUR_OF_HALFDAY = "hourOfHalfday";
    @SerializedName(SERIALIZED_NAME_HOUR_OF_HALFDAY)
    private Integer hourOfHalfday;

    public static final String SERIALIZED_NAME_CLOCKHOUR_OF_HALFDAY = "clockhourOfHalfday";
    @SerializedName(SERIALIZED_NAME_CLOCKHOUR_OF_HALFDAY)
    private Integer clockhourOfHalfday;

    public static final String SERIALIZED_NAME_TIME_OF_DAY = "timeOfDay";
    @SerializedName(SERIALIZED_NAME_TIME_OF_DAY)
    private LocalTime timeOfDay;

    public static final String SERIALIZED_NAME_HOUR_MINUTES_OF_DAY = "hourMinutesOfDay";
    @SerializedName(SERIALIZED_NAME_HOUR_MINUTES_OF_DAY)
    private String hourMinutesOfDay;

    public static final String SERIALIZED_NAME_CLOCKHOUR_MINUTES_OF_HALFDAY = "clockhourMinutesOfHalfday";
    @SerializedName(SERIALIZED_NAME_CLOCKHOUR_MINUTES_OF_HALFDAY)
    private String clockhourMinutesOfHalfday;

    /**
     * The four minuteOfHour5/10/15/30 values are carried as independent integers. No method here
     * derives them from minuteOfHour or checks them against it.
     */
    public static final String SERIALIZED_NAME_MINUTE_OF_HOUR5 = "minuteOfHour5";
    @SerializedName(SERIALIZED_NAME_MINUTE_OF_HOUR5)
    private Integer minuteOfHour5;

    public static final String SERIALIZED_NAME_MINUTE_OF_HOUR10 = "minuteOfHour10";
    @SerializedName(SERIALIZED_NAME_MINUTE_OF_HOUR10)
    private Integer minuteOfHour10;

    public static final String SERIALIZED_NAME_MINUTE_OF_HOUR15 = "minuteOfHour15";
    @SerializedName(SERIALIZED_NAME_MINUTE_OF_HOUR15)
    private Integer minuteOfHour15;

    public static final String SERIALIZED_NAME_MINUTE_OF_HOUR30 = "minuteOfHour30";
    @SerializedName(SERIALIZED_NAME_MINUTE_OF_HOUR30)
    private Integer minuteOfHour30;
    /**
     * The no-argument constructor is what Gson's reflective delegate uses to create the instance
     * before filling in the fields.
     */
    public TimeOfDay() {
    }

    /**
     * Like every fluent setter here, it assigns the field and returns the same instance. For
     * example, new TimeOfDay().active(true).hourOfDay(9) yields one object with both fields set.
     */
    public TimeOfDay updateDate(OffsetDateTime updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    
    @jakarta.annotation.Nullable
    public OffsetDateTime getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(OffsetDateTime updateDate) {
        this.updateDate = updateDate;
    }

    public TimeOfDay active(Boolean active) {
        this.active = active;
        return this;
    }

    
    @jakarta.annotation.Nonnull
    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public TimeOfDay hourOfDay(Integer hourOfDay) {
        this.hourOfDay = hourOfDay;
        return this;
    }

    
    @jakarta.annotation.Nonnull
    public Integer getHourOfDay() {
        return hourOfDay;
    }

    public void setHourOfDay(Integer hourOfDay) {
        this.hourOfDay = hourOfDay;
    }

    public TimeOfDay minuteOfHour(Integer minuteOfHour) {
        this.minuteOfHour = minuteOfHour;
        return this;
    }

    
    @jakarta.annotation.Nonnull
    public Integer getMinuteOfHour() {
        return minuteOfHour;
    }

    public void setMinuteOfHour(Integer minuteOfHour) {
        this.minuteOfHour = minuteOfHour;
    }

    public TimeOfDay minuteOfDay(Integer minuteOfDay) {
        this.minuteOfDay = minuteOfDay;
        return this;
    }

    
    @jakarta.annotation.Nonnull
    public Integer getMinuteOfDay() {
        return minuteOfDay;
    }

    public void setMinuteOfDay(Integer minuteOfDay) {
        this.minuteOfDay = minuteOfDay;
    }

    public TimeOfDay halfdayOfDay(String halfdayOfDay) {
        this.halfdayOfDay = halfdayOfDay;
        return this;
    }

    
    @jakarta.annotation.Nonnull
    public String getHalfdayOfDay() {
        return halfdayOfDay;
    }

    public void setHalfdayOfDay(String halfdayOfDay) {
        this.halfdayOfDay = halfdayOfDay;
    }

    public TimeOfDay hourOfHalfday(Integer hourOfHalfday) {
        this.hourOfHalfday = hourOfHalfday;
        return this;
    }

    
    @jakarta.annotation.Nullable
    public Integer getHourOfHalfday() {
        return hourOfHalfday;
    }

    public void setHourOfHalfday(Integer hourOfHalfday) {
        this.hourOfHalfday = hourOfHalfday;
    }

    public TimeOfDay clockhourOfHalfday(Integer clockhourOfHalfday) {
        this.clockhourOfHalfday = clockhourOfHalfday;
        return this;
    }

    
    @jakarta.annotation.Nullable
    public Integer getClockhourOfHalfday() {
        return clockhourOfHalfday;
    }

    public void setClockhourOfHalfday(Integer clockhourOfHalfday) {
        this.clockhourOfHalfday = clockhourOfHalfday;
    }

    public TimeOfDay timeOfDay(LocalTime timeOfDay) {
        this.timeOfDay = timeOfDay;
        return this;
    }

    
    @jakarta.annotation.Nullable
    public LocalTime getTimeOfDay() {
        return timeOfDay;
    }

    public void setTimeOfDay(LocalTime timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public TimeOfDay hourMinutesOfDay(String hourMinutesOfDay) {
        this.hourMinutesOfDay = hourMinutesOfDay;
        return this;
    }

    
    @jakarta.annotation.Nonnull
    public String getHourMinutesOfDay() {
        return hourMinutesOfDay;
    }

    public void setHourMinutesOfDay(String hourMinutesOfDay) {
        this.hourMinutesOfDay = hourMinutesOfDay;
    }

    public TimeOfDay clockhourMinutesOfHalfday(String clockhourMinutesOfHalfday) {
        this.clockhourMinutesOfHalfday = clockhourMinutesOfHalfday;
        return this;
    }

    
    @jakarta.annotation.Nonnull
    public String getClockhourMinutesOfHalfday() {
        return clockhourMinutesOfHalfday;
    }

    public void setClockhourMinutesOfHalfday(String clockhourMinutesOfHalfday) {
        this.clockhourMinutesOfHalfday = clockhourMinutesOfHalfday;
    }

    public TimeOfDay minuteOfHour5(Integer minuteOfHour5) {
        this.minuteOfHour5 = minuteOfHour5;
        return this;
    }

    
    @jakarta.annotation.Nonnull
    public Integer getMinuteOfHour5() {
        return minuteOfHour5;
    }

    public void setMinuteOfHour5(Integer minuteOfHour5) {
        this.minuteOfHour5 = minuteOfHour5;
    }

    public TimeOfDay minuteOfHour10(Integer minuteOfHour10) {
        this.minuteOfHour10 = minuteOfHour10;
        return this;
    }

    
    @jakarta.annotation.Nonnull
    public Integer getMinuteOfHour10() {
        return minuteOfHour10;
    }

    public void setMinuteOfHour10(Integer minuteOfHour10) {
        this.minuteOfHour10 = minuteOfHour10;
    }

    public TimeOfDay minuteOfHour15(Integer minuteOfHour15) {
        this.minuteOfHour15 = minuteOfHour15;
        return this;
    }

    
    @jakarta.annotation.Nonnull
    public Integer getMinuteOfHour15() {
        return minuteOfHour15;
    }

    public void setMinuteOfHour15(Integer minuteOfHour15) {
        this.minuteOfHour15 = minuteOfHour15;
    }

    public TimeOfDay minuteOfHour30(Integer minuteOfHour30) {
        this.minuteOfHour30 = minuteOfHour30;
        return this;
    }

    
    @jakarta.annotation.Nonnull
    public Integer getMinuteOfHour30() {
        return minuteOfHour30;
    }

    public void setMinuteOfHour30(Integer minuteOfHour30) {
        this.minuteOfHour30 = minuteOfHour30;
    }

    /**
     * Compares all fifteen fields with Objects.equals, so two nulls count as equal. The getClass
     * check means a subclass instance never equals a plain TimeOfDay, even when every field
     * matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TimeOfDay timeOfDay = (TimeOfDay) o;
        return Objects.equals(this.updateDate, timeOfDay.updateDate) &&
                Objects.equals(this.active, timeOfDay.active) &&
                Objects.equals(this.hourOfDay, timeOfDay.hourOfDay) &&
                Objects.equals(this.minuteOfHour, timeOfDay.minuteOfHour) &&
                Objects.equals(this.minuteOfDay, timeOfDay.minuteOfDay) &&
                Objects.equals(this.halfdayOfDay, timeOfDay.halfdayOfDay) &&
                Objects.equals(this.hourOfHalfday, timeOfDay.hourOfHalfday) &&
                Objects.equals(this.clockhourOfHalfday, timeOfDay.clockhourOfHalfday) &&
                Objects.equals(this.timeOfDay, timeOfDay.timeOfDay) &&
                Objects.equals(this.hourMinutesOfDay, timeOfDay.hourMinutesOfDay) &&
                Objects.equals(this.clockhourMinutesOfHalfday, timeOfDay.clockhourMinutesOfHalfday) &&
                Objects.equals(this.minuteOfHour5, timeOfDay.minuteOfHour5) &&
                Objects.equals(this.minuteOfHour10, timeOfDay.minuteOfHour10) &&
                Objects.equals(this.minuteOfHour15, timeOfDay.minuteOfHour15) &&
                Objects.equals(this.minuteOfHour30, timeOfDay.minuteOfHour30);
    }

    /**
     * Hashes the same fifteen fields that equals compares, which keeps equal objects at equal hash
     * codes. A field added to equals must also be added here.
     */
    @Override
    public int hashCode() {
        return Objects.hash(updateDate, active, hourOfDay, minuteOfHour, minuteOfDay, halfdayOfDay, hourOfHalfday, clockhourOfHalfday, timeOfDay, hourMinutesOfDay, clockhourMinutesOfHalfday, minuteOfHour5, minuteOfHour10, minuteOfHour15, minuteOfHour30);
    }

    /**
     * Produces a multi-line debug view with one field per line, indented four spaces inside the
     * braces. Values pass through toIndentedString so that nested multi-line values keep the
     * indentation.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class TimeOfDay {\n");
        sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
        sb.append("    active: ").append(toIndentedString(active)).append("\n");
        sb.append("    hourOfDay: ").append(toIndentedString(hourOfDay)).append("\n");
        sb.append("    minuteOfHour: ").append(toIndentedString(minuteOfHour)).append("\n");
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
     * Prints null as the text "null" instead of throwing. Any other value has each newline
     * followed by four spaces, so "a\nb" becomes "a\n    b" and lines up under the field label.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * These sets are public, static and mutable, and all instances and callers share them. Adding
     * or removing a name changes what validateJsonObject accepts for every later read.
     */
    public static HashSet<String> openapiFields;
    public static HashSet<String> openapiRequiredFields;

    static {
        // Lists every JSON key the reader accepts, fifteen in total. Any other key in the input
        // makes validateJsonObject throw.
        openapiFields = new HashSet<String>();
        openapiFields.add("updateDate");
        openapiFields.add("active");
        openapiFields.add("hourOfDay");
        openapiFields.add("minuteOfHour");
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

        // Eleven names are required. The four optional ones are updateDate, hourOfHalfday,
        // clockhourOfHalfday and timeOfDay.
        openapiRequiredFields = new HashSet<String>();
        openapiRequiredFields.add("active");
        openapiRequiredFields.add("hourOfDay");
        openapiRequiredFields.add("minuteOfHour");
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
     * Runs three checks on the parsed object, in order: first no unknown keys, then every required
     * key present, then the listed string-like fields must be JSON primitives. Any failure throws
     * IllegalArgumentException, and the message includes the whole JSON text. Integer, boolean and
     * date fields are not type-checked here; the delegate adapter handles them when it binds.
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // The required set is non-empty, so a null object always throws here with the full list of
        // required names.
        if (jsonObj == null) {
            if (!TimeOfDay.openapiRequiredFields.isEmpty()) {
                throw new IllegalArgumentException(String.format("The required field(s) %s in TimeOfDay is not found in the empty JSON string", TimeOfDay.openapiRequiredFields.toString()));
            }
        }

        // Rejects unknown keys before it looks for missing ones. For example, {"foo":1} fails on
        // foo even though every required field is also missing.
        for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
            if (!TimeOfDay.openapiFields.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `TimeOfDay` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
            }
        }
        // JsonObject.get returns null only when the key is absent. A key present with an explicit
        // JSON null yields a JsonNull, so it passes this check.
        for (String requiredFieldName : TimeOfDay.openapiRequiredFields) {
            if (jsonObj.get(requiredFieldName) == null) {
                throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredFieldName, jsonObj.toString()));
            }
        }
        // This check is reached only after the required check above, which guarantees get returns
        // a non-null element. An explicit null still fails here, because JsonNull is not a
        // primitive. A number or boolean passes, since both are primitives.
        if (!jsonObj.get("halfdayOfDay").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `halfdayOfDay` to be a primitive type in the JSON string but got `%s`", jsonObj.get("halfdayOfDay").toString()));
        }
        // timeOfDay is optional, so an absent key or an explicit null is allowed. Only a present,
        // non-null object or array is rejected.
        if ((jsonObj.get("timeOfDay") != null && !jsonObj.get("timeOfDay").isJsonNull()) && !jsonObj.get("timeOfDay").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `timeOfDay` to be a primitive type in the JSON string but got `%s`", jsonObj.get("timeOfDay").toString()));
        }
        if (!jsonObj.get("hourMinutesOfDay").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `hourMinutesOfDay` to be a primitive type in the JSON string but got `%s`", jsonObj.get("hourMinutesOfDay").toString()));
        }
        if (!jsonObj.get("clockhourMinutesOfHalfday").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `clockhourMinutesOfHalfday` to be a primitive type in the JSON string but got `%s`", jsonObj.get("clockhourMinutesOfHalfday").toString()));
        }
    }

    /**
     * Parses through the shared Gson from JSON.getGson(). The validation above runs only if that
     * Gson has CustomTypeAdapterFactory registered.
     */
    public static TimeOfDay fromJson(String jsonString) throws IOException {
        return JSON.getGson().fromJson(jsonString, TimeOfDay.class);
    }

    /**
     * Serializes through the same shared Gson. No required-field check is made, so unset fields
     * are handled however that Gson treats nulls.
     */
    public String toJson() {
        return JSON.getGson().toJson(this);
    }

    /**
     * Gson calls create for each type it needs an adapter for. This factory handles TimeOfDay and
     * its subtypes, and for any other type it returns null so that Gson tries the next factory.
     */
    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (!TimeOfDay.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'TimeOfDay' and its subtypes
            }
            // elementAdapter moves raw JSON trees between the stream and memory. thisAdapter is
            // the adapter Gson would have chosen if this factory were skipped. Passing this to
            // getDelegateAdapter is what stops the factory from being asked for itself again,
            // which would recurse without end.
            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            final TypeAdapter<TimeOfDay> thisAdapter
                    = gson.getDelegateAdapter(this, TypeToken.get(TimeOfDay.class));

            // The cast is unchecked, but the isAssignableFrom test above limits T to TimeOfDay or
            // a subtype. nullSafe makes a JSON null read as null and a null value write as JSON
            // null, so neither read nor write ever receives null.
            return (TypeAdapter<T>) new TypeAdapter<TimeOfDay>() {
                @Override
                public void write(JsonWriter out, TimeOfDay value) throws IOException {
                    // Builds the object as a tree through the delegate and then writes that tree.
                    // This produces the same JSON as the delegate alone would, with no validation
                    // step.
                    JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
                    elementAdapter.write(out, obj);
                }

                @Override
                public TimeOfDay read(JsonReader in) throws IOException {
                    // getAsJsonObject throws IllegalStateException when the input is not a JSON
                    // object, such as an array or a bare string. That happens before validation
                    // runs.
                    JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
                    // Validation has to come before fromJsonTree, so that unknown or missing keys
                    // are reported as IllegalArgumentException rather than being silently ignored
                    // or left null during binding.
                    validateJsonObject(jsonObj);
                    return thisAdapter.fromJsonTree(jsonObj);
                }

            }.nullSafe();
        }
    }

}
