/*
 * Holds one calendar day's attributes as a mutable bean that Gson maps to and from a JSON object,
 * using the keys named by the SERIALIZED_NAME constants. Each field has a fluent setter that
 * returns this, a plain getter and a void setter. equals, hashCode and toString cover all eighteen
 * fields. Reading JSON goes through CustomTypeAdapterFactory: it parses the input into a
 * JsonObject, runs validateJsonObject against the static openapiFields and openapiRequiredFields
 * sets, and only then lets Gson's delegate adapter build the Day. Writing runs no check, so a Day
 * with null fields is serialized as it stands.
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
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Day {
  public static final String SERIALIZED_NAME_ACTIVE = "active";
  @SerializedName(SERIALIZED_NAME_ACTIVE)
  private Boolean active;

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

  public static final String SERIALIZED_NAME_FULL_DATE = "fullDate";
  @SerializedName(SERIALIZED_NAME_FULL_DATE)
  private LocalDate fullDate;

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
   * updateDate is the only key listed in openapiFields but not in openapiRequiredFields, so input
   * may omit it while every other key must be present.
   */
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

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

  public static final String SERIALIZED_NAME_WEEKDAY_FLAG = "weekdayFlag";
  @SerializedName(SERIALIZED_NAME_WEEKDAY_FLAG)
  private String weekdayFlag;

  public static final String SERIALIZED_NAME_YEAR = "year";
  @SerializedName(SERIALIZED_NAME_YEAR)
  private Integer year;


  /**
   * Fluent setters assign the value and return the same instance so calls can chain; for example,
   * new Day().month(3).quarter(1) yields one Day with both fields set. No value is checked here.
   */
  public Day updateDate(OffsetDateTime updateDate) {
    
    this.updateDate = updateDate;
    return this;
  }

   /**
   * Get updateDate
   * @return updateDate
  **/
  @Nullable
  public OffsetDateTime getUpdateDate() {
    // Marked @Nullable, in line with updateDate being the one optional key in the JSON.
    return updateDate;
  }


  public void setUpdateDate(OffsetDateTime updateDate) {
    this.updateDate = updateDate;
  }


  public Day active(Boolean active) {
    
    this.active = active;
    return this;
  }

   /**
   * Get active
   * @return active
  **/
  @Nonnull
  public Boolean getActive() {
    return active;
  }


  public void setActive(Boolean active) {
    this.active = active;
  }


  /**
   * Setting fullDate does not recompute dayOfWeek, month, quarter or any other calendar field;
   * each must be set on its own, and nothing in the class checks that they agree.
   */
  public Day fullDate(LocalDate fullDate) {
    
    this.fullDate = fullDate;
    return this;
  }

   /**
   * Get fullDate
   * @return fullDate
  **/
  @Nonnull
  public LocalDate getFullDate() {
    // LocalDate is immutable, so a caller holding the returned value cannot change this Day
    // through it.
    return fullDate;
  }


  public void setFullDate(LocalDate fullDate) {
    this.fullDate = fullDate;
  }


  public Day dayOfWeek(Integer dayOfWeek) {
    
    this.dayOfWeek = dayOfWeek;
    return this;
  }

   /**
   * Get dayOfWeek
   * @return dayOfWeek
  **/
  @Nonnull
  public Integer getDayOfWeek() {
    return dayOfWeek;
  }


  public void setDayOfWeek(Integer dayOfWeek) {
    this.dayOfWeek = dayOfWeek;
  }


  public Day dayOfMonth(Integer dayOfMonth) {
    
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


  public Day dayName(String dayName) {
    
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


  public Day dayAbbrev(String dayAbbrev) {
    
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


  public Day weekdayFlag(String weekdayFlag) {
    
    this.weekdayFlag = weekdayFlag;
    return this;
  }

   /**
   * Get weekdayFlag
   * @return weekdayFlag
  **/
  @Nonnull
  public String getWeekdayFlag() {
    // weekdayFlag is a String, and validation only requires its JSON value to be a primitive, so a
    // string, number or boolean literal all pass the check.
    return weekdayFlag;
  }


  public void setWeekdayFlag(String weekdayFlag) {
    this.weekdayFlag = weekdayFlag;
  }


  public Day weekOfWeekYear(Integer weekOfWeekYear) {
    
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


  public Day weekYear(Integer weekYear) {
    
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


  public Day weekBeginDate(LocalDate weekBeginDate) {
    
    this.weekBeginDate = weekBeginDate;
    return this;
  }

   /**
   * Get weekBeginDate
   * @return weekBeginDate
  **/
  @Nonnull
  public LocalDate getWeekBeginDate() {
    return weekBeginDate;
  }


  public void setWeekBeginDate(LocalDate weekBeginDate) {
    this.weekBeginDate = weekBeginDate;
  }


  public Day weekBeginDayId(Integer weekBeginDayId) {
    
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


  public Day month(Integer month) {
    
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


  public Day monthName(String monthName) {
    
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


  public Day monthAbbrev(String monthAbbrev) {
    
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


  public Day quarter(Integer quarter) {
    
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


  public Day quarterName(String quarterName) {
    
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


  public Day year(Integer year) {
    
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



  /**
   * Two Days are equal only when they have exactly the same class and all eighteen fields match
   * under Objects.equals, which treats two nulls as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means an instance of a subclass never
    // equals a plain Day, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Day day = (Day) o;
    return Objects.equals(this.updateDate, day.updateDate) &&
        Objects.equals(this.active, day.active) &&
        Objects.equals(this.fullDate, day.fullDate) &&
        Objects.equals(this.dayOfWeek, day.dayOfWeek) &&
        Objects.equals(this.dayOfMonth, day.dayOfMonth) &&
        Objects.equals(this.dayName, day.dayName) &&
        Objects.equals(this.dayAbbrev, day.dayAbbrev) &&
        Objects.equals(this.weekdayFlag, day.weekdayFlag) &&
        Objects.equals(this.weekOfWeekYear, day.weekOfWeekYear) &&
        Objects.equals(this.weekYear, day.weekYear) &&
        Objects.equals(this.weekBeginDate, day.weekBeginDate) &&
        Objects.equals(this.weekBeginDayId, day.weekBeginDayId) &&
        Objects.equals(this.month, day.month) &&
        Objects.equals(this.monthName, day.monthName) &&
        Objects.equals(this.monthAbbrev, day.monthAbbrev) &&
        Objects.equals(this.quarter, day.quarter) &&
        Objects.equals(this.quarterName, day.quarterName) &&
        Objects.equals(this.year, day.year);
  }

  @Override
  public int hashCode() {
    // Hashes the same eighteen fields that equals compares, so equal Days get equal hashes;
    // because the fields are mutable, changing one after putting a Day in a HashSet or using it as
    // a HashMap key leaves it filed under its old hash.
    return Objects.hash(updateDate, active, fullDate, dayOfWeek, dayOfMonth, dayName, dayAbbrev, weekdayFlag, weekOfWeekYear, weekYear, weekBeginDate, weekBeginDayId, month, monthName, monthAbbrev, quarter, quarterName, year);
  }


  @Override
  public String toString() {
    // Builds a multi-line dump with one "name: value" line per field, each indented by four
    // spaces, in the same field order that equals uses.
    StringBuilder sb = new StringBuilder();
    sb.append("class Day {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    active: ").append(toIndentedString(active)).append("\n");
    sb.append("    fullDate: ").append(toIndentedString(fullDate)).append("\n");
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
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null rather than causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of multi-line values, so "a\nb" becomes "a\n    b" and lines
    // up under the field's own indentation.
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * Shared by every validateJsonObject call; any key missing from this set makes reading fail, so
   * a field added to the class also needs an entry here.
   */
  public static HashSet<String> openapiFields;
  /**
   * Holds seventeen keys, all except updateDate; validation tests only that each key exists, not
   * that its value is non-null.
   */
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    openapiFields.add("updateDate");
    openapiFields.add("active");
    openapiFields.add("fullDate");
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
    openapiRequiredFields.add("active");
    openapiRequiredFields.add("fullDate");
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
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IllegalArgumentException if the JSON Object is invalid with respect to Day
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // Because the static block fills openapiRequiredFields, a null object throws here before any
      // entry is read.
      if (jsonObj == null) {
        if (!Day.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in Day is not found in the empty JSON string", Day.openapiRequiredFields.toString()));
        }
      }

      // Unknown keys are checked before required ones, so input that has both an extra key and a
      // missing key reports the extra key; the message includes the full JSON text.
      Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
      // check to see if the JSON string contains additional fields
      for (Map.Entry<String, JsonElement> entry : entries) {
        if (!Day.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `Day` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : Day.openapiRequiredFields) {
        // JsonObject.get returns null only for an absent key. An explicit JSON null is stored as
        // JsonNull, so {"year": null} passes this loop. HashSet iteration has no fixed order, so
        // when several keys are missing, which one the message names is not predictable.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
      // These six checks cover only the String fields. JsonNull, arrays and objects fail
      // isJsonPrimitive, so "dayName": null is rejected here even though it passed the presence
      // loop, while numbers and booleans pass. Integer, Boolean and date fields get no type check
      // here and are left to the delegate adapter's conversion.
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

 /**
  * Create an instance of Day given an JSON string
  *
  * @param jsonString JSON string
  * @return An instance of Day
  */
  public static Day fromJson(String jsonString) throws IOException {
    // Uses the Gson instance from JSON.getGson(); validation runs only if that instance has
    // CustomTypeAdapterFactory registered. Given a null or empty string, Gson returns null rather
    // than a Day.
    return JSON.getGson().fromJson(jsonString, Day.class);
  }

 /**
  * Convert an instance of Day to an JSON string
  *
  * @return JSON string
  */
  public String toJson() {
    // Serializes with the same Gson instance; when the factory is registered, writing passes
    // through it without validation.
    return JSON.getGson().toJson(this);
  }

  /**
   * Once registered with a GsonBuilder, it wraps Gson's own handling of Day so that every read is
   * validated before any field is filled.
   */
  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // For any other type, returning null makes Gson move on to the next factory.
       if (!Day.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'Day' and its subtypes
       }
       // The JsonElement adapter converts between the token stream and a tree, so the whole object
       // is in memory before validation sees it.
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // getDelegateAdapter skips this factory and returns the adapter Gson would otherwise pick;
       // calling gson.getAdapter(Day.class) would return this factory's adapter again and recurse
       // without end.
       final TypeAdapter<Day> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(Day.class));

       // The unchecked cast holds because the isAssignableFrom test admits only Day types.
       // nullSafe() writes a null Day as JSON null and reads a JSON null as null, without calling
       // read or validation.
       return (TypeAdapter<T>) new TypeAdapter<Day>() {
           @Override
           public void write(JsonWriter out, Day value) throws IOException {
             // The delegate turns the Day into a tree, which is then written out; getAsJsonObject
             // throws IllegalStateException if that tree is not an object.
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }

           @Override
           public Day read(JsonReader in) throws IOException {
             // getAsJsonObject throws IllegalStateException when the input is an array or a
             // primitive, before validation runs.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             // Validation must run before fromJsonTree so that unknown or missing keys raise
             // IllegalArgumentException instead of producing a partly filled Day.
             Day.validateJsonObject(jsonObj);
             // The delegate fills each field from the tree entry under its @SerializedName key.
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

}
