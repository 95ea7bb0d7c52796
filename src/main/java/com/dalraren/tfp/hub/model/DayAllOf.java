/*
 * Holds fifteen calendar attributes of one day (names and abbreviations, numeric day, week, month,
 * quarter and year parts, and a week start date) as a mutable bean that Gson maps to and from
 * JSON. Values are set through fluent methods that return the same instance or through plain
 * setters, and getters hand back the stored field unchanged. When deserialization goes through
 * CustomTypeAdapterFactory, each incoming value is first read as a JsonObject and checked by
 * validateJsonObject against the static openapiFields and openapiRequiredFields sets. Only then
 * does the next adapter Gson has for DayAllOf bind it to fields. Writing skips validation, and
 * fromJson and toJson both go through the shared Gson from JSON.getGson().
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
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * DayAllOf
 */
public class DayAllOf {
  public static final String SERIALIZED_NAME_DAY_ABBREV = "dayAbbrev";
  @SerializedName(SERIALIZED_NAME_DAY_ABBREV)
  private String dayAbbrev;

  public static final String SERIALIZED_NAME_DAY_NAME = "dayName";
  @SerializedName(SERIALIZED_NAME_DAY_NAME)
  private String dayName;

  public static final String SERIALIZED_NAME_DAY_OF_MONTH = "dayOfMonth";
  @SerializedName(SERIALIZED_NAME_DAY_OF_MONTH)
  private Integer dayOfMonth;

  public static final String SERIALIZED_NAME_DAY_OF_WEEK = "dayOfWeek";
  @SerializedName(SERIALIZED_NAME_DAY_OF_WEEK)
  private Integer dayOfWeek;

  public static final String SERIALIZED_NAME_MONTH = "month";
  @SerializedName(SERIALIZED_NAME_MONTH)
  private Integer month;

  public static final String SERIALIZED_NAME_MONTH_ABBREV = "monthAbbrev";
  @SerializedName(SERIALIZED_NAME_MONTH_ABBREV)
  private String monthAbbrev;

  public static final String SERIALIZED_NAME_MONTH_NAME = "monthName";
  @SerializedName(SERIALIZED_NAME_MONTH_NAME)
  private String monthName;

  public static final String SERIALIZED_NAME_QUARTER = "quarter";
  @SerializedName(SERIALIZED_NAME_QUARTER)
  private Integer quarter;

  public static final String SERIALIZED_NAME_QUARTER_NAME = "quarterName";
  @SerializedName(SERIALIZED_NAME_QUARTER_NAME)
  private String quarterName;

  /**
   * This constant is declared here but its field is declared after weekYear; the annotation there
   * refers back to it, so the JSON key stays weekdayFlag wherever the field sits.
   */
  public static final String SERIALIZED_NAME_WEEKDAY_FLAG = "weekdayFlag";

  public static final String SERIALIZED_NAME_WEEK_BEGIN_DATE = "weekBeginDate";
  @SerializedName(SERIALIZED_NAME_WEEK_BEGIN_DATE)
  private LocalDate weekBeginDate;

  public static final String SERIALIZED_NAME_WEEK_BEGIN_DAY_ID = "weekBeginDayId";
  @SerializedName(SERIALIZED_NAME_WEEK_BEGIN_DAY_ID)
  private Integer weekBeginDayId;

  public static final String SERIALIZED_NAME_WEEK_OF_WEEK_YEAR = "weekOfWeekYear";
  @SerializedName(SERIALIZED_NAME_WEEK_OF_WEEK_YEAR)
  private Integer weekOfWeekYear;

  public static final String SERIALIZED_NAME_WEEK_YEAR = "weekYear";
  @SerializedName(SERIALIZED_NAME_WEEK_YEAR)
  private Integer weekYear;

  @SerializedName(SERIALIZED_NAME_WEEKDAY_FLAG)
  private String weekdayFlag;

  public static final String SERIALIZED_NAME_YEAR = "year";
  @SerializedName(SERIALIZED_NAME_YEAR)
  private Integer year;

  /**
   * Gson can use this no-argument constructor; every field starts null, and fields absent from the
   * JSON stay null.
   */
  public DayAllOf() {
  }

  /**
   * Fluent setter that assigns and returns this so calls chain: new
   * DayAllOf().dayOfWeek(2).month(3).quarter(1) gives one object with three fields set and twelve
   * still null.
   */
  public DayAllOf dayOfWeek(Integer dayOfWeek) {
    this.dayOfWeek = dayOfWeek;
    return this;
  }

  /**
   * Get dayOfWeek
   * @return dayOfWeek
   **/
  @Nonnull
  public Integer getDayOfWeek() {
    // Returns the stored Integer as is; it is null until set by a setter or by JSON binding.
    return dayOfWeek;
  }

  public void setDayOfWeek(Integer dayOfWeek) {
    this.dayOfWeek = dayOfWeek;
  }

  public DayAllOf dayOfMonth(Integer dayOfMonth) {
    this.dayOfMonth = dayOfMonth;
    return this;
  }

  /**
   * Get dayOfMonth
   * @return dayOfMonth
   **/
  @Nonnull
  public Integer getDayOfMonth() {
    return dayOfMonth;
  }

  public void setDayOfMonth(Integer dayOfMonth) {
    this.dayOfMonth = dayOfMonth;
  }

  public DayAllOf dayName(String dayName) {
    this.dayName = dayName;
    return this;
  }

  /**
   * Get dayName
   * @return dayName
   **/
  @Nonnull
  public String getDayName() {
    return dayName;
  }

  public void setDayName(String dayName) {
    this.dayName = dayName;
  }

  public DayAllOf dayAbbrev(String dayAbbrev) {
    this.dayAbbrev = dayAbbrev;
    return this;
  }

  /**
   * Get dayAbbrev
   * @return dayAbbrev
   **/
  @Nonnull
  public String getDayAbbrev() {
    return dayAbbrev;
  }

  public void setDayAbbrev(String dayAbbrev) {
    this.dayAbbrev = dayAbbrev;
  }

  public DayAllOf weekdayFlag(String weekdayFlag) {
    this.weekdayFlag = weekdayFlag;
    return this;
  }

  /**
   * Get weekdayFlag
   * @return weekdayFlag
   **/
  @Nonnull
  public String getWeekdayFlag() {
    return weekdayFlag;
  }

  public void setWeekdayFlag(String weekdayFlag) {
    this.weekdayFlag = weekdayFlag;
  }

  public DayAllOf weekOfWeekYear(Integer weekOfWeekYear) {
    this.weekOfWeekYear = weekOfWeekYear;
    return this;
  }

  /**
   * Get weekOfWeekYear
   * @return weekOfWeekYear
   **/
  @Nonnull
  public Integer getWeekOfWeekYear() {
    return weekOfWeekYear;
  }

  public void setWeekOfWeekYear(Integer weekOfWeekYear) {
    this.weekOfWeekYear = weekOfWeekYear;
  }

  public DayAllOf weekYear(Integer weekYear) {
    this.weekYear = weekYear;
    return this;
  }

  /**
   * Get weekYear
   * @return weekYear
   **/
  @Nonnull
  public Integer getWeekYear() {
    return weekYear;
  }

  public void setWeekYear(Integer weekYear) {
    this.weekYear = weekYear;
  }

  public DayAllOf weekBeginDate(LocalDate weekBeginDate) {
    this.weekBeginDate = weekBeginDate;
    return this;
  }

  /**
   * Get weekBeginDate
   * @return weekBeginDate
   **/
  @Nonnull
  public LocalDate getWeekBeginDate() {
    // LocalDate is immutable, so handing out the stored instance lets no caller change this
    // object's state through it.
    return weekBeginDate;
  }

  public void setWeekBeginDate(LocalDate weekBeginDate) {
    this.weekBeginDate = weekBeginDate;
  }

  public DayAllOf weekBeginDayId(Integer weekBeginDayId) {
    this.weekBeginDayId = weekBeginDayId;
    return this;
  }

  /**
   * Get weekBeginDayId
   * @return weekBeginDayId
   **/
  @Nonnull
  public Integer getWeekBeginDayId() {
    return weekBeginDayId;
  }

  public void setWeekBeginDayId(Integer weekBeginDayId) {
    this.weekBeginDayId = weekBeginDayId;
  }

  public DayAllOf month(Integer month) {
    this.month = month;
    return this;
  }

  /**
   * Get month
   * @return month
   **/
  @Nonnull
  public Integer getMonth() {
    return month;
  }

  public void setMonth(Integer month) {
    this.month = month;
  }

  public DayAllOf monthName(String monthName) {
    this.monthName = monthName;
    return this;
  }

  /**
   * Get monthName
   * @return monthName
   **/
  @Nonnull
  public String getMonthName() {
    return monthName;
  }

  public void setMonthName(String monthName) {
    this.monthName = monthName;
  }

  public DayAllOf monthAbbrev(String monthAbbrev) {
    this.monthAbbrev = monthAbbrev;
    return this;
  }

  /**
   * Get monthAbbrev
   * @return monthAbbrev
   **/
  @Nonnull
  public String getMonthAbbrev() {
    return monthAbbrev;
  }

  public void setMonthAbbrev(String monthAbbrev) {
    this.monthAbbrev = monthAbbrev;
  }

  public DayAllOf quarter(Integer quarter) {
    this.quarter = quarter;
    return this;
  }

  /**
   * Get quarter
   * @return quarter
   **/
  @Nonnull
  public Integer getQuarter() {
    return quarter;
  }

  public void setQuarter(Integer quarter) {
    this.quarter = quarter;
  }

  public DayAllOf quarterName(String quarterName) {
    this.quarterName = quarterName;
    return this;
  }

  /**
   * Get quarterName
   * @return quarterName
   **/
  @Nonnull
  public String getQuarterName() {
    return quarterName;
  }

  public void setQuarterName(String quarterName) {
    this.quarterName = quarterName;
  }

  public DayAllOf year(Integer year) {
    this.year = year;
    return this;
  }

  /**
   * Get year
   * @return year
   **/
  @Nonnull
  public Integer getYear() {
    return year;
  }

  public void setYear(Integer year) {
    this.year = year;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a plain DayAllOf, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DayAllOf dayAllOf = (DayAllOf) o;
    // Objects.equals treats two null fields as equal, so two freshly constructed objects compare
    // equal; all fifteen fields take part.
    return Objects.equals(this.dayOfWeek, dayAllOf.dayOfWeek) &&
        Objects.equals(this.dayOfMonth, dayAllOf.dayOfMonth) &&
        Objects.equals(this.dayName, dayAllOf.dayName) &&
        Objects.equals(this.dayAbbrev, dayAllOf.dayAbbrev) &&
        Objects.equals(this.weekdayFlag, dayAllOf.weekdayFlag) &&
        Objects.equals(this.weekOfWeekYear, dayAllOf.weekOfWeekYear) &&
        Objects.equals(this.weekYear, dayAllOf.weekYear) &&
        Objects.equals(this.weekBeginDate, dayAllOf.weekBeginDate) &&
        Objects.equals(this.weekBeginDayId, dayAllOf.weekBeginDayId) &&
        Objects.equals(this.month, dayAllOf.month) &&
        Objects.equals(this.monthName, dayAllOf.monthName) &&
        Objects.equals(this.monthAbbrev, dayAllOf.monthAbbrev) &&
        Objects.equals(this.quarter, dayAllOf.quarter) &&
        Objects.equals(this.quarterName, dayAllOf.quarterName) &&
        Objects.equals(this.year, dayAllOf.year);
  }

  @Override
  public int hashCode() {
    // Hashes the same fifteen fields that equals compares; keep the two lists in step so that
    // equal objects keep equal hashes.
    return Objects.hash(dayOfWeek, dayOfMonth, dayName, dayAbbrev, weekdayFlag, weekOfWeekYear, weekYear, weekBeginDate, weekBeginDayId, month, monthName, monthAbbrev, quarter, quarterName, year);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one indented line per field, for example dayOfWeek: 2, with
    // unset fields shown as null.
    StringBuilder sb = new StringBuilder();
    sb.append("class DayAllOf {\n");
    sb.append("    dayOfWeek: ").append(toIndentedString(dayOfWeek)).append("\n");
    sb.append("    dayOfMonth: ").append(toIndentedString(dayOfMonth)).append("\n");
    sb.append("    dayName: ").append(toIndentedString(dayName)).append("\n");
    sb.append("    dayAbbrev: ").append(toIndentedString(dayAbbrev)).append("\n");
    sb.append("    weekdayFlag: ").append(toIndentedString(weekdayFlag)).append("\n");
    sb.append("    weekOfWeekYear: ").append(toIndentedString(weekOfWeekYear)).append("\n");
    sb.append("    weekYear: ").append(toIndentedString(weekYear)).append("\n");
    sb.append("    weekBeginDate: ").append(toIndentedString(weekBeginDate)).append("\n");
    sb.append("    weekBeginDayId: ").append(toIndentedString(weekBeginDayId)).append("\n");
    sb.append("    month: ").append(toIndentedString(month)).append("\n");
    sb.append("    monthName: ").append(toIndentedString(monthName)).append("\n");
    sb.append("    monthAbbrev: ").append(toIndentedString(monthAbbrev)).append("\n");
    sb.append("    quarter: ").append(toIndentedString(quarter)).append("\n");
    sb.append("    quarterName: ").append(toIndentedString(quarterName)).append("\n");
    sb.append("    year: ").append(toIndentedString(year)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null value is printed as the text null instead of calling toString on it.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first of a value's text by four spaces so it lines up under its
    // label; a value printing as a, newline, b becomes a, newline, four spaces, b.
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * Public, static and mutable: the sets are filled once in the static initializer below and read
   * by validateJsonObject on every call, so any change to them alters validation for all
   * instances.
   */
  public static  HashSet<String> openapiFields;
  public static  HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    // Every JSON key the object accepts; validateJsonObject rejects any other key.
    openapiFields.add("dayOfWeek");
    openapiFields.add("dayOfMonth");
    openapiFields.add("dayName");
    openapiFields.add("dayAbbrev");
    openapiFields.add("weekdayFlag");
    openapiFields.add("weekOfWeekYear");
    openapiFields.add("weekYear");
    openapiFields.add("weekBeginDate");
    openapiFields.add("weekBeginDayId");
    openapiFields.add("month");
    openapiFields.add("monthName");
    openapiFields.add("monthAbbrev");
    openapiFields.add("quarter");
    openapiFields.add("quarterName");
    openapiFields.add("year");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    // Identical to the key list above, so every accepted key is also required and an object
    // missing any one of the fifteen fails validation.
    openapiRequiredFields.add("dayOfWeek");
    openapiRequiredFields.add("dayOfMonth");
    openapiRequiredFields.add("dayName");
    openapiRequiredFields.add("dayAbbrev");
    openapiRequiredFields.add("weekdayFlag");
    openapiRequiredFields.add("weekOfWeekYear");
    openapiRequiredFields.add("weekYear");
    openapiRequiredFields.add("weekBeginDate");
    openapiRequiredFields.add("weekBeginDayId");
    openapiRequiredFields.add("month");
    openapiRequiredFields.add("monthName");
    openapiRequiredFields.add("monthAbbrev");
    openapiRequiredFields.add("quarter");
    openapiRequiredFields.add("quarterName");
    openapiRequiredFields.add("year");
  }

 /**
  * Validates the JSON Element and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IllegalArgumentException if the JSON Object is invalid with respect to DayAllOf
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // Since the required set is non-empty, a null object is rejected here with the list of
      // required keys.
      if (jsonObj == null) {
        if (!DayAllOf.openapiRequiredFields.isEmpty()) { // has required fields but JSON element is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in DayAllOf is not found in the empty JSON string", DayAllOf.openapiRequiredFields.toString()));
        }
      }

      // First pass: any key outside openapiFields throws, e.g. an object with dayOfWeek and an
      // extra key named extra fails on extra before the required check runs.
      for (Map.Entry<String, JsonElement> entry : jsonObj.entrySet()) {
        if (!DayAllOf.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `DayAllOf` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : DayAllOf.openapiRequiredFields) {
        // JsonObject.get returns null only for an absent key; a key present with JSON null yields
        // JsonNull and passes this check.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
        // Runs after the required check, so get never returns null here. Only the six string
        // fields are type-checked: an object or array value throws, isJsonPrimitive also accepts
        // numbers and booleans so dayName given as 5 passes, and an explicit null fails because
        // JsonNull is not a primitive. Number and date fields are left to the delegate adapter.
        if (!jsonObj.get("dayName").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `dayName` to be a primitive type in the JSON string but got `%s`", jsonObj.get("dayName").toString()));
        }
        if (!jsonObj.get("dayAbbrev").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `dayAbbrev` to be a primitive type in the JSON string but got `%s`", jsonObj.get("dayAbbrev").toString()));
        }
        if (!jsonObj.get("weekdayFlag").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `weekdayFlag` to be a primitive type in the JSON string but got `%s`", jsonObj.get("weekdayFlag").toString()));
        }
        if (!jsonObj.get("monthName").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `monthName` to be a primitive type in the JSON string but got `%s`", jsonObj.get("monthName").toString()));
        }
        if (!jsonObj.get("monthAbbrev").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `monthAbbrev` to be a primitive type in the JSON string but got `%s`", jsonObj.get("monthAbbrev").toString()));
        }
        if (!jsonObj.get("quarterName").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `quarterName` to be a primitive type in the JSON string but got `%s`", jsonObj.get("quarterName").toString()));
        }
  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

       // Returning null tells Gson this factory does not handle the type, so it moves on to the
       // next registered factory.
       if (!DayAllOf.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'DayAllOf' and its subtypes
       }
       // elementAdapter reads and writes raw JsonElement trees; thisAdapter comes from
       // getDelegateAdapter, which skips this factory so the adapter does not call back into
       // itself endlessly.
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       final TypeAdapter<DayAllOf> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(DayAllOf.class));

       // The adapter is wrapped by nullSafe, so a JSON null reads as a null DayAllOf and a null
       // value writes JSON null without reaching read, write or validateJsonObject.
       return (TypeAdapter<T>) new TypeAdapter<DayAllOf>() {
           @Override
           public void write(JsonWriter out, DayAllOf value) throws IOException {
             // Serializes through the delegate into a tree and then writes that tree; no
             // validation runs on output, so null fields are written or left out as the Gson
             // settings decide.
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }

           @Override
           public DayAllOf read(JsonReader in) throws IOException {
             // getAsJsonObject throws IllegalStateException when the input is an array or a
             // primitive, before validation runs.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             // Validation comes before binding so that unknown or missing keys throw
             // IllegalArgumentException instead of producing a half-filled object.
             validateJsonObject(jsonObj);
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

 /**
  * Create an instance of DayAllOf given an JSON string
  *
  * @param jsonString JSON string
  * @return An instance of DayAllOf
  */
  public static DayAllOf fromJson(String jsonString) throws IOException {
    // Goes through the shared Gson; validation applies only if that Gson has
    // CustomTypeAdapterFactory registered, and an invalid object then surfaces as
    // IllegalArgumentException from validateJsonObject.
    return JSON.getGson().fromJson(jsonString, DayAllOf.class);
  }

 /**
  * Convert an instance of DayAllOf to a JSON string
  *
  * @return JSON string
  */
  public String toJson() {
    // Serializes with the same shared Gson; no checks run on output, so an object with unset
    // fields still serializes.
    return JSON.getGson().toJson(this);
  }
}
