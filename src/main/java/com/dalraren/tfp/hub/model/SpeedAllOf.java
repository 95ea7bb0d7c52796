/*
 * A Gson-mapped data model for one speed record, holding sixteen fields, each bound to a JSON key
 * through a SERIALIZED_NAME constant and exposed through a fluent setter, a bean setter and a
 * getter. equals, hashCode and toString all cover the same sixteen fields. Reading JSON through a
 * Gson that has CustomTypeAdapterFactory registered goes in a fixed order: the input is read into
 * a JsonObject, then validateJsonObject checks it against the static openapiFields and
 * openapiRequiredFields sets, and only then does Gson's next adapter build the object. Writing
 * skips validation and only routes the delegate's tree to the output.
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
 * Mutable and unsynchronized; every field starts as null and holds whatever was last set or read.
 */
public class SpeedAllOf {
	/**
	 * Required key; validateJsonObject hands its nested object to EmployeeKey.validateJsonObject
	 * for a second round of checks.
	 */
	@SerializedName(SERIALIZED_NAME_EMPLOYEE_ID)
	private EmployeeKey employeeId;

	/**
	 * The static sets below repeat this key as a string literal, so changing a constant without
	 * changing the matching literal makes validation reject the new key as unknown.
	 */
	public static final String SERIALIZED_NAME_EMPLOYEE_ID = "employeeId";

	@SerializedName(SERIALIZED_NAME_START_LOCATION)
	private String startLocation;

	public static final String SERIALIZED_NAME_START_LOCATION = "startLocation";

	@SerializedName(SERIALIZED_NAME_END_LOCATION)
	private String endLocation;

	public static final String SERIALIZED_NAME_END_LOCATION = "endLocation";

	/**
	 * Required key, but validateJsonObject checks only that it is present; its date format is
	 * checked only when the delegate adapter converts the tree.
	 */
	@SerializedName(SERIALIZED_NAME_FIRST_MAX_SPEED_DATE)
	private OffsetDateTime firstMaxSpeedDate;

	public static final String SERIALIZED_NAME_FIRST_MAX_SPEED_DATE = "firstMaxSpeedDate";

	/**
	 * Optional and unchecked by validateJsonObject, so a value of the wrong type fails only when
	 * the delegate adapter converts the tree.
	 */
	@SerializedName(SERIALIZED_NAME_FIRST_MAX_SPEED_LATITUDE)
	private Double firstMaxSpeedLatitude;

	public static final String SERIALIZED_NAME_FIRST_MAX_SPEED_LATITUDE = "firstMaxSpeedLatitude";

	@SerializedName(SERIALIZED_NAME_FIRST_MAX_SPEED_LONGITUDE)
	private Double firstMaxSpeedLongitude;

	public static final String SERIALIZED_NAME_FIRST_MAX_SPEED_LONGITUDE = "firstMaxSpeedLongitude";

	@SerializedName(SERIALIZED_NAME_FIRST_MAX_SPEED_ALTITUDE_FEET)
	private Double firstMaxSpeedAltitudeFeet;

	public static final String SERIALIZED_NAME_FIRST_MAX_SPEED_ALTITUDE_FEET = "firstMaxSpeedAltitudeFeet";

	@SerializedName(SERIALIZED_NAME_FIRST_MAX_SPEED_LOCATION)
	private String firstMaxSpeedLocation;

	public static final String SERIALIZED_NAME_FIRST_MAX_SPEED_LOCATION = "firstMaxSpeedLocation";

	@SerializedName(SERIALIZED_NAME_FUEL_LOSS_GALLONS)
	private Double fuelLossGallons;

	public static final String SERIALIZED_NAME_FUEL_LOSS_GALLONS = "fuelLossGallons";

	@SerializedName(SERIALIZED_NAME_DISTANCE_WHEEL_MILES)
	private Double distanceWheelMiles;

	public static final String SERIALIZED_NAME_DISTANCE_WHEEL_MILES = "distanceWheelMiles";

	@SerializedName(SERIALIZED_NAME_DISTANCE_GPS_MILES)
	private Double distanceGpsMiles;

	public static final String SERIALIZED_NAME_DISTANCE_GPS_MILES = "distanceGpsMiles";

	@SerializedName(SERIALIZED_NAME_DURATION_SAVED_MINUTES)
	private Double durationSavedMinutes;

	public static final String SERIALIZED_NAME_DURATION_SAVED_MINUTES = "durationSavedMinutes";

	@SerializedName(SERIALIZED_NAME_MAX_SPEED_MPH)
	private Double maxSpeedMph;

	public static final String SERIALIZED_NAME_MAX_SPEED_MPH = "maxSpeedMph";

	@SerializedName(SERIALIZED_NAME_MAX_SPEED_GPS_MPH)
	private Double maxSpeedGpsMph;

	public static final String SERIALIZED_NAME_MAX_SPEED_GPS_MPH = "maxSpeedGpsMph";

	@SerializedName(SERIALIZED_NAME_SPEEDING_THRESHOLD_MPH)
	private Double speedingThresholdMph;

	public static final String SERIALIZED_NAME_SPEEDING_THRESHOLD_MPH = "speedingThresholdMph";

	/**
	 * The only optional string whose JSON type is checked; an explicit JSON null is accepted for
	 * it.
	 */
	@SerializedName(SERIALIZED_NAME_FUEL_MAP_MODEL_VERSION)
	private String fuelMapModelVersion;

	public static final String SERIALIZED_NAME_FUEL_MAP_MODEL_VERSION = "fuelMapModelVersion";


	public SpeedAllOf() {}


	/**
	 * Fluent setter that returns this so calls can be chained; like every setter here, it accepts
	 * null without a check.
	 */
	public SpeedAllOf employeeId(EmployeeKey employeeId) {
		this.employeeId = employeeId;
		return this;
	}


	/**
	 * Get employeeId
	 *
	 * @return employeeId
	 **/
	@Nonnull
	public EmployeeKey getEmployeeId() {
		return employeeId;
	}

	/**
	 * Bean-style setter for the same field, returning nothing, for code that expects get/set
	 * pairs.
	 */
	public void setEmployeeId(EmployeeKey employeeId) {
		this.employeeId = employeeId;
	}


	public SpeedAllOf startLocation(String startLocation) {
		this.startLocation = startLocation;
		return this;
	}


	/**
	 * Get startLocation
	 *
	 * @return startLocation
	 **/
	@Nonnull
	public String getStartLocation() {
		return startLocation;
	}

	public void setStartLocation(String startLocation) {
		this.startLocation = startLocation;
	}


	public SpeedAllOf endLocation(String endLocation) {
		this.endLocation = endLocation;
		return this;
	}


	/**
	 * Get endLocation
	 *
	 * @return endLocation
	 **/
	@Nonnull
	public String getEndLocation() {
		return endLocation;
	}

	public void setEndLocation(String endLocation) {
		this.endLocation = endLocation;
	}


	public SpeedAllOf firstMaxSpeedDate(OffsetDateTime firstMaxSpeedDate) {
		this.firstMaxSpeedDate = firstMaxSpeedDate;
		return this;
	}


	/**
	 * Get firstMaxSpeedDate
	 *
	 * @return firstMaxSpeedDate
	 **/
	@Nonnull
	public OffsetDateTime getFirstMaxSpeedDate() {
		return firstMaxSpeedDate;
	}

	public void setFirstMaxSpeedDate(OffsetDateTime firstMaxSpeedDate) {
		this.firstMaxSpeedDate = firstMaxSpeedDate;
	}


	public SpeedAllOf firstMaxSpeedLatitude(Double firstMaxSpeedLatitude) {
		this.firstMaxSpeedLatitude = firstMaxSpeedLatitude;
		return this;
	}


	/**
	 * Get firstMaxSpeedLatitude
	 *
	 * @return firstMaxSpeedLatitude
	 **/
	@Nullable
	public Double getFirstMaxSpeedLatitude() {
		return firstMaxSpeedLatitude;
	}

	public void setFirstMaxSpeedLatitude(Double firstMaxSpeedLatitude) {
		this.firstMaxSpeedLatitude = firstMaxSpeedLatitude;
	}


	public SpeedAllOf firstMaxSpeedLongitude(Double firstMaxSpeedLongitude) {
		this.firstMaxSpeedLongitude = firstMaxSpeedLongitude;
		return this;
	}


	/**
	 * Get firstMaxSpeedLongitude
	 *
	 * @return firstMaxSpeedLongitude
	 **/
	@Nullable
	public Double getFirstMaxSpeedLongitude() {
		return firstMaxSpeedLongitude;
	}

	public void setFirstMaxSpeedLongitude(Double firstMaxSpeedLongitude) {
		this.firstMaxSpeedLongitude = firstMaxSpeedLongitude;
	}


	public SpeedAllOf firstMaxSpeedAltitudeFeet(Double firstMaxSpeedAltitudeFeet) {
		this.firstMaxSpeedAltitudeFeet = firstMaxSpeedAltitudeFeet;
		return this;
	}


	/**
	 * Get firstMaxSpeedAltitudeFeet
	 *
	 * @return firstMaxSpeedAltitudeFeet
	 **/
	@Nullable
	public Double getFirstMaxSpeedAltitudeFeet() {
		return firstMaxSpeedAltitudeFeet;
	}

	public void setFirstMaxSpeedAltitudeFeet(Double firstMaxSpeedAltitudeFeet) {
		this.firstMaxSpeedAltitudeFeet = firstMaxSpeedAltitudeFeet;
	}


	public SpeedAllOf firstMaxSpeedLocation(String firstMaxSpeedLocation) {
		this.firstMaxSpeedLocation = firstMaxSpeedLocation;
		return this;
	}


	/**
	 * Get firstMaxSpeedLocation
	 *
	 * @return firstMaxSpeedLocation
	 **/
	@Nonnull
	public String getFirstMaxSpeedLocation() {
		return firstMaxSpeedLocation;
	}

	public void setFirstMaxSpeedLocation(String firstMaxSpeedLocation) {
		this.firstMaxSpeedLocation = firstMaxSpeedLocation;
	}


	public SpeedAllOf fuelLossGallons(Double fuelLossGallons) {
		this.fuelLossGallons = fuelLossGallons;
		return this;
	}


	/**
	 * Get fuelLossGallons
	 *
	 * @return fuelLossGallons
	 **/
	@Nullable
	public Double getFuelLossGallons() {
		return fuelLossGallons;
	}

	public void setFuelLossGallons(Double fuelLossGallons) {
		this.fuelLossGallons = fuelLossGallons;
	}


	public SpeedAllOf distanceWheelMiles(Double distanceWheelMiles) {
		this.distanceWheelMiles = distanceWheelMiles;
		return this;
	}


	/**
	 * Get distanceWheelMiles
	 *
	 * @return distanceWheelMiles
	 **/
	@Nullable
	public Double getDistanceWheelMiles() {
		return distanceWheelMiles;
	}

	public void setDistanceWheelMiles(Double distanceWheelMiles) {
		this.distanceWheelMiles = distanceWheelMiles;
	}


	public SpeedAllOf distanceGpsMiles(Double distanceGpsMiles) {
		this.distanceGpsMiles = distanceGpsMiles;
		return this;
	}


	/**
	 * Get distanceGpsMiles
	 *
	 * @return distanceGpsMiles
	 **/
	@Nullable
	public Double getDistanceGpsMiles() {
		return distanceGpsMiles;
	}

	public void setDistanceGpsMiles(Double distanceGpsMiles) {
		this.distanceGpsMiles = distanceGpsMiles;
	}


	public SpeedAllOf durationSavedMinutes(Double durationSavedMinutes) {
		this.durationSavedMinutes = durationSavedMinutes;
		return this;
	}


	/**
	 * Get durationSavedMinutes
	 *
	 * @return durationSavedMinutes
	 **/
	@Nullable
	public Double getDurationSavedMinutes() {
		return durationSavedMinutes;
	}

	public void setDurationSavedMinutes(Double durationSavedMinutes) {
		this.durationSavedMinutes = durationSavedMinutes;
	}


	public SpeedAllOf maxSpeedMph(Double maxSpeedMph) {
		this.maxSpeedMph = maxSpeedMph;
		return this;
	}


	/**
	 * Get maxSpeedMph
	 *
	 * @return maxSpeedMph
	 **/
	@Nullable
	public Double getMaxSpeedMph() {
		return maxSpeedMph;
	}

	public void setMaxSpeedMph(Double maxSpeedMph) {
		this.maxSpeedMph = maxSpeedMph;
	}


	public SpeedAllOf maxSpeedGpsMph(Double maxSpeedGpsMph) {
		this.maxSpeedGpsMph = maxSpeedGpsMph;
		return this;
	}


	/**
	 * Get maxSpeedGpsMph
	 *
	 * @return maxSpeedGpsMph
	 **/
	@Nullable
	public Double getMaxSpeedGpsMph() {
		return maxSpeedGpsMph;
	}

	public void setMaxSpeedGpsMph(Double maxSpeedGpsMph) {
		this.maxSpeedGpsMph = maxSpeedGpsMph;
	}


	public SpeedAllOf speedingThresholdMph(Double speedingThresholdMph) {
		this.speedingThresholdMph = speedingThresholdMph;
		return this;
	}


	/**
	 * Get speedingThresholdMph
	 *
	 * @return speedingThresholdMph
	 **/
	@Nullable
	public Double getSpeedingThresholdMph() {
		return speedingThresholdMph;
	}

	public void setSpeedingThresholdMph(Double speedingThresholdMph) {
		this.speedingThresholdMph = speedingThresholdMph;
	}


	public SpeedAllOf fuelMapModelVersion(String fuelMapModelVersion) {
		this.fuelMapModelVersion = fuelMapModelVersion;
		return this;
	}


	/**
	 * Get fuelMapModelVersion
	 *
	 * @return fuelMapModelVersion
	 **/
	@Nullable
	public String getFuelMapModelVersion() {
		return fuelMapModelVersion;
	}

	public void setFuelMapModelVersion(String fuelMapModelVersion) {
		this.fuelMapModelVersion = fuelMapModelVersion;
	}


	/**
	 * Return true if this SpeedAllOf object is equal to o.
	 */
	@Override
	public boolean equals(Object o) {
		// Identity shortcut; the result matches the field-by-field comparison below.
		if (this == o) {
			return true;
		}
		// Comparing getClass rather than using instanceof means an instance of a subclass never
		// equals a SpeedAllOf, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		SpeedAllOf speedAllOf = (SpeedAllOf) o;
		// Objects.equals treats two nulls as equal; Double fields use Double.equals, so NaN equals
		// NaN while 0.0 and -0.0 differ.
		return Objects.equals(this.employeeId, speedAllOf.employeeId) &&
				Objects.equals(this.startLocation, speedAllOf.startLocation) &&
				Objects.equals(this.endLocation, speedAllOf.endLocation) &&
				Objects.equals(this.firstMaxSpeedDate, speedAllOf.firstMaxSpeedDate) &&
				Objects.equals(this.firstMaxSpeedLatitude, speedAllOf.firstMaxSpeedLatitude) &&
				Objects.equals(this.firstMaxSpeedLongitude, speedAllOf.firstMaxSpeedLongitude) &&
				Objects.equals(this.firstMaxSpeedAltitudeFeet, speedAllOf.firstMaxSpeedAltitudeFeet) &&
				Objects.equals(this.firstMaxSpeedLocation, speedAllOf.firstMaxSpeedLocation) &&
				Objects.equals(this.fuelLossGallons, speedAllOf.fuelLossGallons) &&
				Objects.equals(this.distanceWheelMiles, speedAllOf.distanceWheelMiles) &&
				Objects.equals(this.distanceGpsMiles, speedAllOf.distanceGpsMiles) &&
				Objects.equals(this.durationSavedMinutes, speedAllOf.durationSavedMinutes) &&
				Objects.equals(this.maxSpeedMph, speedAllOf.maxSpeedMph) &&
				Objects.equals(this.maxSpeedGpsMph, speedAllOf.maxSpeedGpsMph) &&
				Objects.equals(this.speedingThresholdMph, speedAllOf.speedingThresholdMph) &&
				Objects.equals(this.fuelMapModelVersion, speedAllOf.fuelMapModelVersion);
	}

	@Override
	public int hashCode() {
		// Hashes the same sixteen fields that equals compares, so equal objects get equal hashes;
		// a new field must be added to both methods.
		return Objects.hash(employeeId, startLocation, endLocation, firstMaxSpeedDate, firstMaxSpeedLatitude, firstMaxSpeedLongitude, firstMaxSpeedAltitudeFeet, firstMaxSpeedLocation, fuelLossGallons, distanceWheelMiles, distanceGpsMiles, durationSavedMinutes, maxSpeedMph, maxSpeedGpsMph, speedingThresholdMph, fuelMapModelVersion);
	}


	@Override
	public String toString() {
		// Each field gets its own four-space-indented line, and nested values go through
		// toIndentedString so their extra lines stay under the field.
		String sb = "class SpeedAllOf {\n" +
				"    employeeId: " + toIndentedString(employeeId) +
				"\n" +
				"    startLocation: " + toIndentedString(startLocation) +
				"\n" +
				"    endLocation: " + toIndentedString(endLocation) +
				"\n" +
				"    firstMaxSpeedDate: " + toIndentedString(firstMaxSpeedDate) +
				"\n" +
				"    firstMaxSpeedLatitude: " + toIndentedString(firstMaxSpeedLatitude) +
				"\n" +
				"    firstMaxSpeedLongitude: " + toIndentedString(firstMaxSpeedLongitude) +
				"\n" +
				"    firstMaxSpeedAltitudeFeet: " + toIndentedString(firstMaxSpeedAltitudeFeet) +
				"\n" +
				"    firstMaxSpeedLocation: " + toIndentedString(firstMaxSpeedLocation) +
				"\n" +
				"    fuelLossGallons: " + toIndentedString(fuelLossGallons) +
				"\n" +
				"    distanceWheelMiles: " + toIndentedString(distanceWheelMiles) +
				"\n" +
				"    distanceGpsMiles: " + toIndentedString(distanceGpsMiles) +
				"\n" +
				"    durationSavedMinutes: " + toIndentedString(durationSavedMinutes) +
				"\n" +
				"    maxSpeedMph: " + toIndentedString(maxSpeedMph) +
				"\n" +
				"    maxSpeedGpsMph: " + toIndentedString(maxSpeedGpsMph) +
				"\n" +
				"    speedingThresholdMph: " + toIndentedString(speedingThresholdMph) +
				"\n" +
				"    fuelMapModelVersion: " + toIndentedString(fuelMapModelVersion) +
				"\n" +
				"}";
		return sb;
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		// Prints the literal null instead of calling toString on a missing value, which would
		// throw NullPointerException.
		if (o == null) {
			return "null";
		}
		// Example: a value whose toString is "a\nb" renders as "a\n    b", so its second line
		// lines up with the field lines around it.
		return o.toString().replace("\n", "\n    ");
	}


  /**
   * Public, mutable sets filled once in the static initializer; validateJsonObject reads both of
   * them on every call.
   */
  public static HashSet<String> openapiFields;
  public static HashSet<String> openapiRequiredFields;

  static {
    // a set of all properties/fields (JSON key names)
    openapiFields = new HashSet<String>();
    // Every key allowed in the input; any other top-level key makes validateJsonObject throw.
    openapiFields.add("employeeId");
    openapiFields.add("startLocation");
    openapiFields.add("endLocation");
    openapiFields.add("firstMaxSpeedDate");
    openapiFields.add("firstMaxSpeedLatitude");
    openapiFields.add("firstMaxSpeedLongitude");
    openapiFields.add("firstMaxSpeedAltitudeFeet");
    openapiFields.add("firstMaxSpeedLocation");
    openapiFields.add("fuelLossGallons");
    openapiFields.add("distanceWheelMiles");
    openapiFields.add("distanceGpsMiles");
    openapiFields.add("durationSavedMinutes");
    openapiFields.add("maxSpeedMph");
    openapiFields.add("maxSpeedGpsMph");
    openapiFields.add("speedingThresholdMph");
    openapiFields.add("fuelMapModelVersion");

    // a set of required properties/fields (JSON key names)
    openapiRequiredFields = new HashSet<String>();
    // These five keys must be present; the other eleven may be absent. They are the same fields
    // whose getters are marked @Nonnull.
    openapiRequiredFields.add("employeeId");
    openapiRequiredFields.add("startLocation");
    openapiRequiredFields.add("endLocation");
    openapiRequiredFields.add("firstMaxSpeedDate");
    openapiRequiredFields.add("firstMaxSpeedLocation");
  }

 /**
  * Validates the JSON Element and throws an exception if issues found
  *
  * @param jsonObj JSON Object
  * @throws IOException if the JSON Object is invalid with respect to SpeedAllOf
  */
  public static void validateJsonObject(JsonObject jsonObj) throws IOException {
      // Because the required set always holds five keys, a null object always throws here. Like
      // every failure in this method, it throws IllegalArgumentException rather than the declared
      // IOException.
      if (jsonObj == null) {
        if (!SpeedAllOf.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
          throw new IllegalArgumentException(String.format("The required field(s) %s in SpeedAllOf is not found in the empty JSON string", SpeedAllOf.openapiRequiredFields.toString()));
        }
      } else {
        // Unknown keys are checked before missing ones, so {"extra":1} is rejected for "extra"
        // before the missing required keys are reported.
        Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
        // check to see if the JSON string contains additional fields
        for (Map.Entry<String, JsonElement> entry : entries) {
          if (!SpeedAllOf.openapiFields.contains(entry.getKey())) {
            throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `SpeedAllOf` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
          }
        }

        // check to make sure all required properties/fields are present in the JSON string
        for (String requiredField : SpeedAllOf.openapiRequiredFields) {
          // Checks presence only: get returns null only for an absent key, so a key set to JSON
          // null counts as present.
          if (jsonObj.get(requiredField) == null) {
            throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
          }
        }
        // validate the required field `employeeId`
        EmployeeKey.validateJsonObject(jsonObj.getAsJsonObject("employeeId"));
        // isJsonPrimitive also accepts numbers and booleans, so only arrays, objects and JSON null
        // fail here; "startLocation": null is rejected even though the key is present.
        if (jsonObj.get("startLocation") != null && !jsonObj.get("startLocation").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `startLocation` to be a primitive type in the JSON string but got `%s`", jsonObj.get("startLocation").toString()));
        }
        if (jsonObj.get("endLocation") != null && !jsonObj.get("endLocation").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `endLocation` to be a primitive type in the JSON string but got `%s`", jsonObj.get("endLocation").toString()));
        }
        if (jsonObj.get("firstMaxSpeedLocation") != null && !jsonObj.get("firstMaxSpeedLocation").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `firstMaxSpeedLocation` to be a primitive type in the JSON string but got `%s`", jsonObj.get("firstMaxSpeedLocation").toString()));
        }
        // The extra isJsonNull test is what lets "fuelMapModelVersion": null through, unlike the
        // three required strings above.
        if ((jsonObj.get("fuelMapModelVersion") != null && !jsonObj.get("fuelMapModelVersion").isJsonNull()) && !jsonObj.get("fuelMapModelVersion").isJsonPrimitive()) {
          throw new IllegalArgumentException(String.format("Expected the field `fuelMapModelVersion` to be a primitive type in the JSON string but got `%s`", jsonObj.get("fuelMapModelVersion").toString()));
        }
      }
  }

  /**
   * Uses the shared Gson from JSON.getGson(); validation runs only if CustomTypeAdapterFactory is
   * registered on that instance.
   */
  public static SpeedAllOf fromJson(String jsonString) throws IOException {
    return JSON.getGson().fromJson(jsonString, SpeedAllOf.class);
  }

  /**
   * Write path through the same Gson; no validation runs, so an object with null required fields
   * still serializes.
   */
  public String toJson() {
    return JSON.getGson().toJson(this);
  }

  /**
   * Makes Gson validate the tree on every read of SpeedAllOf.
   */
  public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
       // Returning null tells Gson to try other factories for any type that is not SpeedAllOf or a
       // subclass of it.
       if (!SpeedAllOf.class.isAssignableFrom(type.getRawType())) {
         return null; // this class only serializes 'SpeedAllOf' and its subtypes
       }
       // Reads and writes raw JsonElement trees, so input can be validated as a whole object
       // before any field is mapped.
       final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
       // getDelegateAdapter skips this factory and returns the next adapter Gson has for
       // SpeedAllOf; asking gson.getAdapter instead would come back to this factory and recurse.
       final TypeAdapter<SpeedAllOf> thisAdapter
                        = gson.getDelegateAdapter(this, TypeToken.get(SpeedAllOf.class));

       // nullSafe means a JSON null is written or read as null without reaching write or read, so
       // those methods never see a null value or token.
       return (TypeAdapter<T>) new TypeAdapter<SpeedAllOf>() {
           @Override
           public void write(JsonWriter out, SpeedAllOf value) throws IOException {
             // Serializes through a tree first, so output takes the same JsonObject form that read
             // expects on input.
             JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
             elementAdapter.write(out, obj);
           }

           @Override
           public SpeedAllOf read(JsonReader in) throws IOException {
             // getAsJsonObject throws IllegalStateException when the top-level value is an array
             // or a primitive, before validation runs.
             JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
             // Must come before fromJsonTree so unknown or missing keys fail before any object is
             // built.
             SpeedAllOf.validateJsonObject(jsonObj);
             // The delegate maps the already-validated tree onto fields by their SerializedName
             // keys and converts the dates and numbers.
             return thisAdapter.fromJsonTree(jsonObj);
           }

       }.nullSafe();
    }
  }
}
