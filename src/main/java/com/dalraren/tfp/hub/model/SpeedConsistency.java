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
 * One speed consistency record, read from and written to JSON through Gson. The validator checks
 * only key names, presence and JSON shapes. No numeric range, unit or date order is checked: a
 * latitude of 500 or an end date before the start date passes.
 */
public class SpeedConsistency {
    /**
     * IUD operation update date
     */
    public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
    @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
    private OffsetDateTime updateDate;

    public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";
    @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
    private VehicleKey vehicleId;

    /**
     * The date and time that the speed consistency record starts, in ISO 8601 format with time zone offset.
     */
    public static final String SERIALIZED_NAME_START_DATE = "startDate";
    @SerializedName(SERIALIZED_NAME_START_DATE)
    private OffsetDateTime startDate;

    /**
     * The date and time that the trip associated with the speed consistency started, in ISO 8601 format with time zone offset.
     */
    public static final String SERIALIZED_NAME_TRIP_START_DATE = "tripStartDate";
    @SerializedName(SERIALIZED_NAME_TRIP_START_DATE)
    private OffsetDateTime tripStartDate;

    /**
     * The latitude where the speed consistency record starts, in decimal degrees.
     */
    public static final String SERIALIZED_NAME_START_LATITUDE = "startLatitude";
    @SerializedName(SERIALIZED_NAME_START_LATITUDE)
    private Double startLatitude;

    /**
     * The longitude where the speed consistency record starts, in decimal degrees.
     */
    public static final String SERIALIZED_NAME_START_LONGITUDE = "startLongitude";
    @SerializedName(SERIALIZED_NAME_START_LONGITUDE)
    private Double startLongitude;

    /**
     * The altitude where the speed consistency record starts, in feet.
     */
    public static final String SERIALIZED_NAME_START_ALTITUDE_FEET = "startAltitudeFeet";
    @SerializedName(SERIALIZED_NAME_START_ALTITUDE_FEET)
    private Double startAltitudeFeet;

    /**
     * The version associated with the vehicle at the time of the speed consistency record creation.
     */
    public static final String SERIALIZED_NAME_VEHICLE_VERSION = "vehicleVersion";
    @SerializedName(SERIALIZED_NAME_VEHICLE_VERSION)
    private String vehicleVersion;

    /**
     * The date and time that the speed consistency record ends, in ISO 8601 format with time zone offset.
     */
    public static final String SERIALIZED_NAME_END_DATE = "endDate";
    @SerializedName(SERIALIZED_NAME_END_DATE)
    private OffsetDateTime endDate;

    /**
     * The latitude where the speed consistency record ends, in decimal degrees.
     */
    public static final String SERIALIZED_NAME_END_LATITUDE = "endLatitude";
    @SerializedName(SERIALIZED_NAME_END_LATITUDE)
    private Double endLatitude;

    /**
     * The longitude where the speed consistency record ends, in decimal degrees.
     */
    public static final String SERIALIZED_NAME_END_LONGITUDE = "endLongitude";
    @SerializedName(SERIALIZED_NAME_END_LONGITUDE)
    private Double endLongitude;

    /**
     * The altitude where the speed consistency record ends, in feet.
     */
    public static final String SERIALIZED_NAME_END_ALTITUDE_FEET = "endAltitudeFeet";
    @SerializedName(SERIALIZED_NAME_END_ALTITUDE_FEET)
    private Double endAltitudeFeet;

    public static final String SERIALIZED_NAME_EMPLOYEE_ID = "employeeId";
    @SerializedName(SERIALIZED_NAME_EMPLOYEE_ID)
    private EmployeeKey employeeId;

    /**
     * The distance in miles travelled between the start and end location.
     */
    public static final String SERIALIZED_NAME_DISTANCE_MILES = "distanceMiles";
    @SerializedName(SERIALIZED_NAME_DISTANCE_MILES)
    private Double distanceMiles;

    /**
     * The fuel used in gallons between the start and end location.
     */
    public static final String SERIALIZED_NAME_FUEL_USED_GALLONS = "fuelUsedGallons";
    @SerializedName(SERIALIZED_NAME_FUEL_USED_GALLONS)
    private Double fuelUsedGallons;

    /**
     * The description of the address corresponding to the starting latitude and longitude.
     */
    public static final String SERIALIZED_NAME_START_LOCATION = "startLocation";
    @SerializedName(SERIALIZED_NAME_START_LOCATION)
    private String startLocation;

    /**
     * The description of the address corresponding to the ending latitude and longitude.
     */
    public static final String SERIALIZED_NAME_END_LOCATION = "endLocation";
    @SerializedName(SERIALIZED_NAME_END_LOCATION)
    private String endLocation;

    /**
     * The vehicle speed in miles per hour that was selected for vehicle speed consistency actions.
     */
    public static final String SERIALIZED_NAME_SPEED_MPH = "speedMph";
    @SerializedName(SERIALIZED_NAME_SPEED_MPH)
    private Double speedMph;

    /**
     * The vehicle speed variance in miles per hour that was selected for vehicle speed consistency actions.
     */
    public static final String SERIALIZED_NAME_SPEED_VARIANCE_MPH = "speedVarianceMph";
    @SerializedName(SERIALIZED_NAME_SPEED_VARIANCE_MPH)
    private Double speedVarianceMph;

    /**
     * The fluent setters return this so calls can be chained, for example new
     * SpeedConsistency().startDate(a).endDate(b).
     */
    public SpeedConsistency updateDate(OffsetDateTime updateDate) {
        
        this.updateDate = updateDate;
        return this;
    }

     /**
     * IUD operation update date
     * @return updateDate
    **/
    @Nullable
    public OffsetDateTime getUpdateDate() {
        return updateDate;
    }


    public void setUpdateDate(OffsetDateTime updateDate) {
        this.updateDate = updateDate;
    }


    public SpeedConsistency vehicleId(VehicleKey vehicleId) {
        
        this.vehicleId = vehicleId;
        return this;
    }

     /**
     * Get vehicleId
     * @return vehicleId
    **/
    @Nonnull
    public VehicleKey getVehicleId() {
        return vehicleId;
    }


    public void setVehicleId(VehicleKey vehicleId) {
        this.vehicleId = vehicleId;
    }


    public SpeedConsistency startDate(OffsetDateTime startDate) {
        
        this.startDate = startDate;
        return this;
    }

     /**
     * The date and time that the speed consistency record starts, in ISO 8601 format with time zone offset.
     * @return startDate
    **/
    @Nonnull
    public OffsetDateTime getStartDate() {
        return startDate;
    }


    public void setStartDate(OffsetDateTime startDate) {
        this.startDate = startDate;
    }


    public SpeedConsistency tripStartDate(OffsetDateTime tripStartDate) {
        
        this.tripStartDate = tripStartDate;
        return this;
    }

     /**
     * The date and time that the trip associated with the speed consistency started, in ISO 8601 format with time zone offset.
     * @return tripStartDate
    **/
    @Nonnull
    public OffsetDateTime getTripStartDate() {
        return tripStartDate;
    }


    public void setTripStartDate(OffsetDateTime tripStartDate) {
        this.tripStartDate = tripStartDate;
    }


    public SpeedConsistency startLatitude(Double startLatitude) {
        
        this.startLatitude = startLatitude;
        return this;
    }

     /**
     * The latitude where the speed consistency record starts, in decimal degrees.
     * @return startLatitude
    **/
    @Nullable
    public Double getStartLatitude() {
        return startLatitude;
    }


    public void setStartLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
    }


    public SpeedConsistency startLongitude(Double startLongitude) {
        
        this.startLongitude = startLongitude;
        return this;
    }

     /**
     * The longitude where the speed consistency record starts, in decimal degrees.
     * @return startLongitude
    **/
    @Nullable
    public Double getStartLongitude() {
        return startLongitude;
    }


    public void setStartLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
    }


    public SpeedConsistency startAltitudeFeet(Double startAltitudeFeet) {
        
        this.startAltitudeFeet = startAltitudeFeet;
        return this;
    }

     /**
     * The altitude where the speed consistency record starts, in feet.
     * @return startAltitudeFeet
    **/
    @Nullable
    public Double getStartAltitudeFeet() {
        return startAltitudeFeet;
    }


    public void setStartAltitudeFeet(Double startAltitudeFeet) {
        this.startAltitudeFeet = startAltitudeFeet;
    }


    public SpeedConsistency vehicleVersion(String vehicleVersion) {
        
        this.vehicleVersion = vehicleVersion;
        return this;
    }

     /**
     * The version associated with the vehicle at the time of the speed consistency record creation.
     * @return vehicleVersion
    **/
    @Nullable
    public String getVehicleVersion() {
        return vehicleVersion;
    }


    public void setVehicleVersion(String vehicleVersion) {
        this.vehicleVersion = vehicleVersion;
    }


    public SpeedConsistency endDate(OffsetDateTime endDate) {
        
        this.endDate = endDate;
        return this;
    }

     /**
     * The date and time that the speed consistency record ends, in ISO 8601 format with time zone offset.
     * @return endDate
    **/
    @Nonnull
    public OffsetDateTime getEndDate() {
        return endDate;
    }


    public void setEndDate(OffsetDateTime endDate) {
        this.endDate = endDate;
    }


    public SpeedConsistency endLatitude(Double endLatitude) {
        
        this.endLatitude = endLatitude;
        return this;
    }

     /**
     * The latitude where the speed consistency record ends, in decimal degrees.
     * @return endLatitude
    **/
    @Nullable
    public Double getEndLatitude() {
        return endLatitude;
    }


    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }


    public SpeedConsistency endLongitude(Double endLongitude) {
        
        this.endLongitude = endLongitude;
        return this;
    }

     /**
     * The longitude where the speed consistency record ends, in decimal degrees.
     * @return endLongitude
    **/
    @Nullable
    public Double getEndLongitude() {
        return endLongitude;
    }


    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }


    public SpeedConsistency endAltitudeFeet(Double endAltitudeFeet) {
        
        this.endAltitudeFeet = endAltitudeFeet;
        return this;
    }

     /**
     * The altitude where the speed consistency record ends, in feet.
     * @return endAltitudeFeet
    **/
    @Nullable
    public Double getEndAltitudeFeet() {
        return endAltitudeFeet;
    }


    public void setEndAltitudeFeet(Double endAltitudeFeet) {
        this.endAltitudeFeet = endAltitudeFeet;
    }


    public SpeedConsistency employeeId(EmployeeKey employeeId) {
        
        this.employeeId = employeeId;
        return this;
    }

     /**
     * Get employeeId
     * @return employeeId
    **/
    @Nonnull
    public EmployeeKey getEmployeeId() {
        return employeeId;
    }


    public void setEmployeeId(EmployeeKey employeeId) {
        this.employeeId = employeeId;
    }


    public SpeedConsistency distanceMiles(Double distanceMiles) {
        
        this.distanceMiles = distanceMiles;
        return this;
    }

     /**
     * The distance in miles travelled between the start and end location.
     * @return distanceMiles
    **/
    @Nullable
    public Double getDistanceMiles() {
        return distanceMiles;
    }


    public void setDistanceMiles(Double distanceMiles) {
        this.distanceMiles = distanceMiles;
    }


    public SpeedConsistency fuelUsedGallons(Double fuelUsedGallons) {
        
        this.fuelUsedGallons = fuelUsedGallons;
        return this;
    }

     /**
     * The fuel used in gallons between the start and end location.
     * @return fuelUsedGallons
    **/
    @Nullable
    public Double getFuelUsedGallons() {
        return fuelUsedGallons;
    }


    public void setFuelUsedGallons(Double fuelUsedGallons) {
        this.fuelUsedGallons = fuelUsedGallons;
    }


    public SpeedConsistency startLocation(String startLocation) {
        
        this.startLocation = startLocation;
        return this;
    }

     /**
     * The description of the address corresponding to the starting latitude and longitude.
     * @return startLocation
    **/
    @Nonnull
    public String getStartLocation() {
        return startLocation;
    }


    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }


    public SpeedConsistency endLocation(String endLocation) {
        
        this.endLocation = endLocation;
        return this;
    }

     /**
     * The description of the address corresponding to the ending latitude and longitude.
     * @return endLocation
    **/
    @Nonnull
    public String getEndLocation() {
        return endLocation;
    }


    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }


    public SpeedConsistency speedMph(Double speedMph) {
        
        this.speedMph = speedMph;
        return this;
    }

     /**
     * The vehicle speed in miles per hour that was selected for vehicle speed consistency actions.
     * @return speedMph
    **/
    @Nullable
    public Double getSpeedMph() {
        return speedMph;
    }


    public void setSpeedMph(Double speedMph) {
        this.speedMph = speedMph;
    }


    public SpeedConsistency speedVarianceMph(Double speedVarianceMph) {
        
        this.speedVarianceMph = speedVarianceMph;
        return this;
    }

     /**
     * The vehicle speed variance in miles per hour that was selected for vehicle speed consistency actions.
     * @return speedVarianceMph
    **/
    @Nullable
    public Double getSpeedVarianceMph() {
        return speedVarianceMph;
    }


    public void setSpeedVarianceMph(Double speedVarianceMph) {
        this.speedVarianceMph = speedVarianceMph;
    }

    /**
     * Uses a getClass() comparison rather than instanceof, so a subclass instance never equals a
     * plain SpeedConsistency even with identical fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SpeedConsistency speedConsistency = (SpeedConsistency) o;
        // OffsetDateTime.equals compares the local time and the offset, not the instant. So 10:00Z
        // and 11:00+01:00 make two records unequal. Doubles compare through Double.equals, so NaN
        // equals NaN but 0.0 does not equal -0.0.
        return Objects.equals(this.updateDate, speedConsistency.updateDate) &&
                Objects.equals(this.vehicleId, speedConsistency.vehicleId) &&
                Objects.equals(this.startDate, speedConsistency.startDate) &&
                Objects.equals(this.tripStartDate, speedConsistency.tripStartDate) &&
                Objects.equals(this.startLatitude, speedConsistency.startLatitude) &&
                Objects.equals(this.startLongitude, speedConsistency.startLongitude) &&
                Objects.equals(this.startAltitudeFeet, speedConsistency.startAltitudeFeet) &&
                Objects.equals(this.vehicleVersion, speedConsistency.vehicleVersion) &&
                Objects.equals(this.endDate, speedConsistency.endDate) &&
                Objects.equals(this.endLatitude, speedConsistency.endLatitude) &&
                Objects.equals(this.endLongitude, speedConsistency.endLongitude) &&
                Objects.equals(this.endAltitudeFeet, speedConsistency.endAltitudeFeet) &&
                Objects.equals(this.employeeId, speedConsistency.employeeId) &&
                Objects.equals(this.distanceMiles, speedConsistency.distanceMiles) &&
                Objects.equals(this.fuelUsedGallons, speedConsistency.fuelUsedGallons) &&
                Objects.equals(this.startLocation, speedConsistency.startLocation) &&
                Objects.equals(this.endLocation, speedConsistency.endLocation) &&
                Objects.equals(this.speedMph, speedConsistency.speedMph) &&
                Objects.equals(this.speedVarianceMph, speedConsistency.speedVarianceMph);
    }

    @Override
    public int hashCode() {
        // Must hash exactly the fields that equals compares, or equal records could land in
        // different hash buckets.
        return Objects.hash(updateDate, vehicleId, startDate, tripStartDate, startLatitude, startLongitude, startAltitudeFeet, vehicleVersion, endDate, endLatitude, endLongitude, endAltitudeFeet, employeeId, distanceMiles, fuelUsedGallons, startLocation, endLocation, speedMph, speedVarianceMph);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class SpeedConsistency {\n");
        sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
        sb.append("    vehicleId: ").append(toIndentedString(vehicleId)).append("\n");
        sb.append("    startDate: ").append(toIndentedString(startDate)).append("\n");
        sb.append("    tripStartDate: ").append(toIndentedString(tripStartDate)).append("\n");
        sb.append("    startLatitude: ").append(toIndentedString(startLatitude)).append("\n");
        sb.append("    startLongitude: ").append(toIndentedString(startLongitude)).append("\n");
        sb.append("    startAltitudeFeet: ").append(toIndentedString(startAltitudeFeet)).append("\n");
        sb.append("    vehicleVersion: ").append(toIndentedString(vehicleVersion)).append("\n");
        sb.append("    endDate: ").append(toIndentedString(endDate)).append("\n");
        sb.append("    endLatitude: ").append(toIndentedString(endLatitude)).append("\n");
        sb.append("    endLongitude: ").append(toIndentedString(endLongitude)).append("\n");
        sb.append("    endAltitudeFeet: ").append(toIndentedString(endAltitudeFeet)).append("\n");
        sb.append("    employeeId: ").append(toIndentedString(employeeId)).append("\n");
        sb.append("    distanceMiles: ").append(toIndentedString(distanceMiles)).append("\n");
        sb.append("    fuelUsedGallons: ").append(toIndentedString(fuelUsedGallons)).append("\n");
        sb.append("    startLocation: ").append(toIndentedString(startLocation)).append("\n");
        sb.append("    endLocation: ").append(toIndentedString(endLocation)).append("\n");
        sb.append("    speedMph: ").append(toIndentedString(speedMph)).append("\n");
        sb.append("    speedVarianceMph: ").append(toIndentedString(speedVarianceMph)).append("\n");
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
        // Indents every line after the first of a nested value's text, so it lines up under its
        // field. For example "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }


  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    // These keys must stay in step with the SERIALIZED_NAME constants. Any key absent here makes
    // validateJsonObject throw.
    openapiFields.add("updateDate");
    openapiFields.add("vehicleId");
    openapiFields.add("startDate");
    openapiFields.add("tripStartDate");
    openapiFields.add("startLatitude");
    openapiFields.add("startLongitude");
    openapiFields.add("startAltitudeFeet");
    openapiFields.add("vehicleVersion");
    openapiFields.add("endDate");
    openapiFields.add("endLatitude");
    openapiFields.add("endLongitude");
    openapiFields.add("endAltitudeFeet");
    openapiFields.add("employeeId");
    openapiFields.add("distanceMiles");
    openapiFields.add("fuelUsedGallons");
    openapiFields.add("startLocation");
    openapiFields.add("endLocation");
    openapiFields.add("speedMph");
    openapiFields.add("speedVarianceMph");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    // Required means the key must be present. A key given as JSON null still passes the presence
    // check, and the shape checks further down decide what happens next.
    openapiRequiredFields.add("vehicleId");
    openapiRequiredFields.add("startDate");
    openapiRequiredFields.add("tripStartDate");
    openapiRequiredFields.add("endDate");
    openapiRequiredFields.add("employeeId");
    openapiRequiredFields.add("startLocation");
    openapiRequiredFields.add("endLocation");
  }

 /**
  * Validates the JSON Object and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IOException if the JSON Object is invalid with respect to SpeedConsistency
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // Failures throw IllegalArgumentException, not the declared IOException. Callers that catch
      // only IOException will not see them.
      if (jsonObj == null) {
        if (!SpeedConsistency.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in SpeedConsistency is not found in the empty JSON string", SpeedConsistency.openapiRequiredFields.toString()));
        }
      }

      // Unknown keys are checked before required ones. A payload with both problems reports the
      // unknown key first.
      Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
      // check to see if the JSON string contains additional fields
      for (Map.Entry<String, JsonElement> entry : entries) {
        if (!SpeedConsistency.openapiFields.contains(entry.getKey())) {
          throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `SpeedConsistency` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
        }
      }

      // check to make sure all required properties/fields are present in the JSON string
      for (String requiredField : SpeedConsistency.openapiRequiredFields) {
        // get returns null only when the key is absent. An explicit JSON null is a JsonNull
        // element, so it is not caught here.
        if (jsonObj.get(requiredField) == null) {
          throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
        }
      }
        // validate the required field `vehicleId`
      VehicleKey.validateJsonObject(jsonObj.getAsJsonObject("vehicleId"));
      // vehicleVersion may be absent or JSON null. When present it must be a primitive, so a
      // number or boolean is accepted as well as a string, while an object or array is rejected.
      if ((jsonObj.get("vehicleVersion") != null && !jsonObj.get("vehicleVersion").isJsonNull()) && !jsonObj.get("vehicleVersion").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `vehicleVersion` to be a primitive type in the JSON string but got `%s`", jsonObj.get("vehicleVersion").toString()));
      }
        // validate the required field `employeeId`
      EmployeeKey.validateJsonObject(jsonObj.getAsJsonObject("employeeId"));
      // startLocation has already been found present. An explicit JSON null is not a primitive, so
      // it is rejected here, as is an object or array.
      if (!jsonObj.get("startLocation").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `startLocation` to be a primitive type in the JSON string but got `%s`", jsonObj.get("startLocation").toString()));
      }
      if (!jsonObj.get("endLocation").isJsonPrimitive()) {
        throw new IllegalArgumentException(String.format("Expected the field `endLocation` to be a primitive type in the JSON string but got `%s`", jsonObj.get("endLocation").toString()));
      }
  }

  /**
   * Validation runs only if the Gson from JSON.getGson has CustomTypeAdapterFactory registered.
   * Otherwise this binds fields directly.
   */
  public static SpeedConsistency fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, SpeedConsistency.class);
  }

  /**
   * No validation runs on output. A record missing required fields serializes without complaint
   * but is rejected when read back.
   */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  /**
  * Create an instance of SpeedConsistency wrapped with TypeAdapter
  */
  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Returning null tells Gson this factory does not handle the type, so it tries the next
      // factory.
      if (!SpeedConsistency.class.isAssignableFrom(type.getRawType())) {
        return null; // this class only serializes 'SpeedConsistency' and its subtypes
      }
      // Gson's JsonElement adapter parses and writes the raw JSON tree.
      final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
      // getDelegateAdapter skips this factory and returns the next adapter for the type. Calling
      // getAdapter here instead would come back to this factory and recurse without end.
      final TypeAdapter<SpeedConsistency> thisAdapter
        = (TypeAdapter<SpeedConsistency>) gson.getDelegateAdapter(this, TypeToken.get(SpeedConsistency.class));

      // Subtypes are matched above, but both directions use the SpeedConsistency delegate. Reading
      // into a subtype yields a plain SpeedConsistency, and writing a subtype includes only these
      // fields.
      return (TypeAdapter<T>) new TypeAdapter<SpeedConsistency>() {

          @Override
          public void write(JsonWriter out, SpeedConsistency value) throws IOException {
          // Converts to a JsonObject first so the whole object is written out as one element.
          JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();

          elementAdapter.write(out, obj);
          }

          @Override
          public SpeedConsistency read(JsonReader in) throws IOException {
            // The whole value is parsed into a tree first so every key can be checked before
            // binding. A top-level array or primitive makes getAsJsonObject throw
            // IllegalStateException.
            JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
            // Must run before fromJsonTree. Binding alone would silently drop unknown keys and
            // leave required fields null.
            validateJsonObject(jsonObj);
            return thisAdapter.fromJsonTree(jsonObj);
          }

      }.nullSafe();
    }
  }


}
