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

import jakarta.annotation.Nullable;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * EngineAllOf
 */

public class EngineAllOf {
  /**
   * The four rpm keys repeat those in Engine; here none is required, so every getter may return
   * null.
   */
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
   * Fluent setters return this for chaining and accept null.
   */
  public EngineAllOf lowRpm(Integer lowRpm) {
    this.lowRpm = lowRpm;
    return this;
  }

   /**
   * Get lowRpm
   * @return lowRpm
  **/
  @Nullable
  public Integer getLowRpm() {
    return lowRpm;
  }

  public void setLowRpm(Integer lowRpm) {
    this.lowRpm = lowRpm;
  }

  public EngineAllOf highRpm(Integer highRpm) {
    this.highRpm = highRpm;
    return this;
  }

   /**
   * Get highRpm
   * @return highRpm
  **/
  @Nullable
  public Integer getHighRpm() {
    return highRpm;
  }

  public void setHighRpm(Integer highRpm) {
    this.highRpm = highRpm;
  }

  public EngineAllOf maxRpm(Integer maxRpm) {
    this.maxRpm = maxRpm;
    return this;
  }

   /**
   * Get maxRpm
   * @return maxRpm
  **/
  @Nullable
  public Integer getMaxRpm() {
    return maxRpm;
  }

  public void setMaxRpm(Integer maxRpm) {
    this.maxRpm = maxRpm;
  }

  public EngineAllOf gearingRpm(Integer gearingRpm) {
    this.gearingRpm = gearingRpm;
    return this;
  }

   /**
   * Get gearingRpm
   * @return gearingRpm
  **/
  @Nullable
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EngineAllOf engineAllOf = (EngineAllOf) o;
    // Compares only the four rpm fields with Objects.equals; two nulls match.
    return Objects.equals(this.lowRpm, engineAllOf.lowRpm) &&
        Objects.equals(this.highRpm, engineAllOf.highRpm) &&
        Objects.equals(this.maxRpm, engineAllOf.maxRpm) &&
        Objects.equals(this.gearingRpm, engineAllOf.gearingRpm);
  }

  @Override
  public int hashCode() {
    // Must hash exactly the fields equals compares.
    return Objects.hash(lowRpm, highRpm, maxRpm, gearingRpm);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EngineAllOf {\n");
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
    return o.toString().replace("\n", "\n    ");
  }


  /**
   * Public mutable statics; openapiFields lists the four accepted keys and openapiRequiredFields
   * stays empty.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    openapiFields.add("lowRpm");
    openapiFields.add("highRpm");
    openapiFields.add("maxRpm");
    openapiFields.add("gearingRpm");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
  }

 /**
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IllegalArgumentException if the JSON Object is invalid with respect to EngineAllOf
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      if (jsonObj == null) {
        if (!EngineAllOf.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in EngineAllOf is not found in the empty JSON string", EngineAllOf.openapiRequiredFields.toString()));
        }
      }

      Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
      // check to see if the JSON string contains additional fields
      for (Map.Entry<String, JsonElement> entry : entries) {
        // The unknown-key scan is the only check, so a full Engine object, with make, model and
        // the rest, is rejected here.
        if (!EngineAllOf.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `EngineAllOf` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
        }
      }
  }

  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // Returning null lets Gson try the next factory for unrelated types.
       if (!EngineAllOf.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'EngineAllOf' and its subtypes
       }

       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // getDelegateAdapter skips this factory; gson.getAdapter would return this wrapper again
       // and recurse.
       final TypeAdapter<EngineAllOf> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(EngineAllOf.class));

       // The nullSafe() wrapper below handles null values and JSON null, so the methods here never
       // receive null.
       return (TypeAdapter<T>) new TypeAdapter<EngineAllOf>() {
           @Override
           public void write(JsonWriter out, EngineAllOf value) throws IOException {
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }

           @Override
           public EngineAllOf read(JsonReader in) throws IOException {
             // Reading into a tree first lets keys be checked before binding; a non-object value
             // makes getAsJsonObject throw IllegalStateException.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             validateJsonObject(jsonObj);
             // Binds from the already validated tree rather than re-reading the stream.
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }

 /**
  * Create an instance of EngineAllOf given an JSON string
  *
  * @param jsonString JSON string
  * @return An instance of EngineAllOf
  * @throws IllegalArgumentException if the JSON string is invalid with respect to EngineAllOf
  */
  public static EngineAllOf fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, EngineAllOf.class);
  }

 /**
  * Convert an instance of EngineAllOf to an JSON string
  *
  * @return JSON string
  */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }
}
