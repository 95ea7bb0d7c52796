/*
 * Holds an engine record of eleven properties and moves it between Java objects and JSON through
 * Gson. Each property has a fluent setter that returns this, a getter and a plain setter, and
 * equals, hashCode and toString cover all eleven. On reading, CustomTypeAdapterFactory parses the
 * input into a JsonObject and checks it with validateJsonObject against the static openapiFields
 * and openapiRequiredFields sets. Only then does Gson's delegate adapter bind it, while writing
 * skips validation. fromJson and toJson route through the shared Gson from JSON.getGson().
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
import java.time.OffsetDateTime;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Engine
 */

public class Engine {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  public static final String SERIALIZED_NAME_ACTIVE = "active";
  @SerializedName(SERIALIZED_NAME_ACTIVE)
  private Boolean active;

  public static final String SERIALIZED_NAME_MAKE = "make";
  @SerializedName(SERIALIZED_NAME_MAKE)
  private String make;

  public static final String SERIALIZED_NAME_MODEL = "model";
  @SerializedName(SERIALIZED_NAME_MODEL)
  private String model;

  public static final String SERIALIZED_NAME_YEAR = "year";
  @SerializedName(SERIALIZED_NAME_YEAR)
  private Integer year;

  public static final String SERIALIZED_NAME_HORSEPOWER = "horsepower";
  @SerializedName(SERIALIZED_NAME_HORSEPOWER)
  private Integer horsepower;

  public static final String SERIALIZED_NAME_TORQUE = "torque";
  @SerializedName(SERIALIZED_NAME_TORQUE)
  private Integer torque;

  public static final String SERIALIZED_NAME_LOW_RPM = "lowRpm";
  @SerializedName(SERIALIZED_NAME_LOW_RPM)
  private Integer lowRpm;

  public static final String SERIALIZED_NAME_HIGH_RPM = "highRpm";
  @SerializedName(SERIALIZED_NAME_HIGH_RPM)
  private Integer highRpm;

  public static final String SERIALIZED_NAME_MAX_RPM = "maxRpm";
  @SerializedName(SERIALIZED_NAME_MAX_RPM)
  private Integer maxRpm;

  public static final String SERIALIZED_NAME_GEARING_RPM = "gearingRpm";
  @SerializedName(SERIALIZED_NAME_GEARING_RPM)
  private Integer gearingRpm;

  /**
   * Fluent setter that assigns and returns this so calls can chain, e.g. new
   * Engine().make(m).model(n); the plain setter below does the same without returning.
   */
  public Engine updateDate(OffsetDateTime updateDate) {
    this.updateDate = updateDate;
    return this;
  }

   /**
   * Get updateDate
   * @return updateDate
  **/
  @Nullable
  public OffsetDateTime getUpdateDate() {
    // updateDate is the one property not in openapiRequiredFields, so it may be absent from
    // incoming JSON and stay null.
    return updateDate;
  }

  public void setUpdateDate(OffsetDateTime updateDate) {
    this.updateDate = updateDate;
  }

  public Engine active(Boolean active) {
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

  public Engine make(String make) {
    this.make = make;
    return this;
  }

   /**
   * Get make
   * @return make
  **/
  @Nonnull
  public String getMake() {
    return make;
  }

  public void setMake(String make) {
    this.make = make;
  }

  public Engine model(String model) {
    this.model = model;
    return this;
  }

   /**
   * Get model
   * @return model
  **/
  @Nonnull
  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public Engine year(Integer year) {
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

  public Engine horsepower(Integer horsepower) {
    this.horsepower = horsepower;
    return this;
  }

   /**
   * Get horsepower
   * @return horsepower
  **/
  @Nonnull
  public Integer getHorsepower() {
    return horsepower;
  }

  public void setHorsepower(Integer horsepower) {
    this.horsepower = horsepower;
  }

  public Engine torque(Integer torque) {
    this.torque = torque;
    return this;
  }

   /**
   * Get torque
   * @return torque
  **/
  @Nonnull
  public Integer getTorque() {
    return torque;
  }

  public void setTorque(Integer torque) {
    this.torque = torque;
  }

  public Engine lowRpm(Integer lowRpm) {
    this.lowRpm = lowRpm;
    return this;
  }

   /**
   * Get lowRpm
   * @return lowRpm
  **/
  @Nonnull
  public Integer getLowRpm() {
    return lowRpm;
  }

  public void setLowRpm(Integer lowRpm) {
    this.lowRpm = lowRpm;
  }

  public Engine highRpm(Integer highRpm) {
    this.highRpm = highRpm;
    return this;
  }

   /**
   * Get highRpm
   * @return highRpm
  **/
  @Nonnull
  public Integer getHighRpm() {
    return highRpm;
  }

  public void setHighRpm(Integer highRpm) {
    this.highRpm = highRpm;
  }

  public Engine maxRpm(Integer maxRpm) {
    this.maxRpm = maxRpm;
    return this;
  }

   /**
   * Get maxRpm
   * @return maxRpm
  **/
  @Nonnull
  public Integer getMaxRpm() {
    return maxRpm;
  }

  public void setMaxRpm(Integer maxRpm) {
    this.maxRpm = maxRpm;
  }

  public Engine gearingRpm(Integer gearingRpm) {
    this.gearingRpm = gearingRpm;
    return this;
  }

   /**
   * Get gearingRpm
   * @return gearingRpm
  **/
  @Nonnull
  public Integer getGearingRpm() {
    return gearingRpm;
  }

  public void setGearingRpm(Integer gearingRpm) {
    this.gearingRpm = gearingRpm;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes rather than using instanceof, so an instance of a subclass
    // never equals a plain Engine even with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Engine engine = (Engine) o;
    // Objects.equals treats two null fields as equal, so two Engines with all properties unset
    // compare equal.
    return Objects.equals(this.updateDate, engine.updateDate) &&
        Objects.equals(this.active, engine.active) &&
        Objects.equals(this.make, engine.make) &&
        Objects.equals(this.model, engine.model) &&
        Objects.equals(this.year, engine.year) &&
        Objects.equals(this.horsepower, engine.horsepower) &&
        Objects.equals(this.torque, engine.torque) &&
        Objects.equals(this.lowRpm, engine.lowRpm) &&
        Objects.equals(this.highRpm, engine.highRpm) &&
        Objects.equals(this.maxRpm, engine.maxRpm) &&
        Objects.equals(this.gearingRpm, engine.gearingRpm);
  }

  @Override
  public int hashCode() {
    // Hashes the same eleven fields that equals compares, so equal objects give equal hashes; null
    // fields are allowed.
    return Objects.hash(updateDate, active, make, model, year, horsepower, torque, lowRpm, highRpm, maxRpm, gearingRpm);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds a multi-line debug form with one indented property per line, and nested values pass
    // through toIndentedString.
    sb.append("class Engine {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    active: ").append(toIndentedString(active)).append("\n");
    sb.append("    make: ").append(toIndentedString(make)).append("\n");
    sb.append("    model: ").append(toIndentedString(model)).append("\n");
    sb.append("    year: ").append(toIndentedString(year)).append("\n");
    sb.append("    horsepower: ").append(toIndentedString(horsepower)).append("\n");
    sb.append("    torque: ").append(toIndentedString(torque)).append("\n");
    sb.append("    lowRpm: ").append(toIndentedString(lowRpm)).append("\n");
    sb.append("    highRpm: ").append(toIndentedString(highRpm)).append("\n");
    sb.append("    maxRpm: ").append(toIndentedString(maxRpm)).append("\n");
    sb.append("    gearingRpm: ").append(toIndentedString(gearingRpm)).append("\n");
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
    // Indents the continuation lines of nested values so they sit under their property, e.g.
    // "a\nb" becomes "a\n    b"; a null value prints as the text null.
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * Public, mutable static sets that validateJsonObject reads on every call, so any change to them
   * changes which incoming JSON is accepted.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    openapiFields.add("updateDate");
    openapiFields.add("active");
    openapiFields.add("make");
    openapiFields.add("model");
    openapiFields.add("year");
    openapiFields.add("horsepower");
    openapiFields.add("torque");
    openapiFields.add("lowRpm");
    openapiFields.add("highRpm");
    openapiFields.add("maxRpm");
    openapiFields.add("gearingRpm");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    // Every property except updateDate is required, and validateJsonObject rejects input that
    // lacks any of these ten keys.
    openapiRequiredFields.add("active");
    openapiRequiredFields.add("make");
    openapiRequiredFields.add("model");
    openapiRequiredFields.add("year");
    openapiRequiredFields.add("horsepower");
    openapiRequiredFields.add("torque");
    openapiRequiredFields.add("lowRpm");
    openapiRequiredFields.add("highRpm");
    openapiRequiredFields.add("maxRpm");
    openapiRequiredFields.add("gearingRpm");
  }

 /**
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IllegalArgumentException if the JSON Object is invalid with respect to Engine
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // Because the required set is not empty, a null object always ends here with an
      // IllegalArgumentException listing the required keys.
      if (jsonObj == null) {
        if (!Engine.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in Engine is not found in the empty JSON string", Engine.openapiRequiredFields.toString()));
        }
      }

      // Checks run in this order: unknown keys, then missing required keys, then the primitive
      // checks for make and model; the first failure throws and the later checks do not run.
      Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
      // check to see if the JSON string contains additional fields
      for (Map.Entry<String, JsonElement> entry : entries) {
        // Any key outside openapiFields fails, e.g. {"make":"X","color":"red"} is rejected for
        // color before any required key is looked at.
        if (!Engine.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `Engine` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : Engine.openapiRequiredFields) {
        // JsonObject.get returns null only when the key is absent; a key present with JSON null
        // holds JsonNull and passes this check, which leaves, e.g., a null year to the later
        // binding step.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
        // make and model may be any JSON primitive, so a number or boolean passes, but an object,
        // array or JsonNull is rejected; the integer and boolean properties get no type check
        // here.
        if (!jsonObj.get("make").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `make` to be a primitive type in the JSON string but got `%s`", jsonObj.get("make").toString()));
        }
        // Reached only after the required-key loop, so get never returns null for make or model
        // here.
        if (!jsonObj.get("model").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `model` to be a primitive type in the JSON string but got `%s`", jsonObj.get("model").toString()));
        }
  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // Returning null tells Gson this factory does not handle the type, so Gson moves on to the
       // next factory.
       if (!Engine.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'Engine' and its subtypes
       }

       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // getDelegateAdapter skips this factory and returns the next adapter for Engine; asking
       // gson.getAdapter instead would return this same wrapper and recurse.
       final TypeAdapter<Engine> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(Engine.class));

       // nullSafe makes JSON null read as a null Engine and a null Engine write as JSON null,
       // without reaching the body below.
       return (TypeAdapter<T>) new TypeAdapter<Engine>() {
           @Override
           public void write(JsonWriter out, Engine value) throws IOException {
             // Writing converts the value through the delegate to a tree and emits that tree
             // unchanged, and no validation runs on output.
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }

           @Override
           public Engine read(JsonReader in) throws IOException {
             // getAsJsonObject throws IllegalStateException if the input is an array or a
             // primitive, before validation is reached.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             // Validation must come before binding, because fromJsonTree alone skips unknown keys
             // and leaves missing ones null.
             validateJsonObject(jsonObj);
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

 /**
  * Create an instance of Engine given an JSON string
  *
  * @param jsonString JSON string
  * @return An instance of Engine
  * @throws IllegalArgumentException if the JSON string is invalid with respect to Engine
  */
  public static Engine fromJson(String jsonString) throws IOException {
    // Parses with the shared Gson from JSON.getGson(), and validation applies only if that Gson
    // has CustomTypeAdapterFactory registered.
    return JSON.getGson().fromJson(jsonString, Engine.class);
  }

 /**
  * Convert an instance of Engine to an JSON string
  *
  * @return JSON string
  */
  public String toJson() {
    // Serializes with the same shared Gson that fromJson uses.
    return JSON.getGson().toJson(this);
  }
}
