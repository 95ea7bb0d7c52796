/*
 * Holds one acceleration record as a mutable bean and maps it to and from JSON through Gson. Each
 * of the nineteen fields has a @SerializedName key taken from a matching public constant, plus a
 * chained setter, a getter and a plain setter. The static sets openapiFields and
 * openapiRequiredFields list the allowed and the mandatory JSON keys, and validateJsonObject
 * checks a parsed JsonObject against them. CustomTypeAdapterFactory puts that check into Gson
 * reads: it parses the input into a tree, validates the tree, then hands it to Gson's next adapter
 * for the class. Writes go from object to tree to output with no check.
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
import java.time.OffsetDateTime;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Acceleration {
    public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
    @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
    private OffsetDateTime updateDate;

    public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";
    /**
     * vehicleId is a nested object on the wire: validateJsonObject fetches it with getAsJsonObject
     * and passes it to VehicleKey.validateJsonObject.
     */
    @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
    private VehicleKey vehicleId;

    public static final String SERIALIZED_NAME_START_DATE = "startDate";
    @SerializedName(SERIALIZED_NAME_START_DATE)
    private OffsetDateTime startDate;

    public static final String SERIALIZED_NAME_TRIP_START_DATE = "tripStartDate";
    @SerializedName(SERIALIZED_NAME_TRIP_START_DATE)
    private OffsetDateTime tripStartDate;

    public static final String SERIALIZED_NAME_START_LATITUDE = "startLatitude";
    @SerializedName(SERIALIZED_NAME_START_LATITUDE)
    private Double startLatitude;

    public static final String SERIALIZED_NAME_START_LONGITUDE = "startLongitude";
    @SerializedName(SERIALIZED_NAME_START_LONGITUDE)
    private Double startLongitude;

    public static final String SERIALIZED_NAME_START_ALTITUDE_FEET = "startAltitudeFeet";
    @SerializedName(SERIALIZED_NAME_START_ALTITUDE_FEET)
    private Double startAltitudeFeet;

    public static final String SERIALIZED_NAME_VEHICLE_VERSION = "vehicleVersion";
    @SerializedName(SERIALIZED_NAME_VEHICLE_VERSION)
    private String vehicleVersion;

    public static final String SERIALIZED_NAME_END_DATE = "endDate";
    @SerializedName(SERIALIZED_NAME_END_DATE)
    private OffsetDateTime endDate;

    public static final String SERIALIZED_NAME_END_LATITUDE = "endLatitude";
    @SerializedName(SERIALIZED_NAME_END_LATITUDE)
    private Double endLatitude;

    public static final String SERIALIZED_NAME_END_LONGITUDE = "endLongitude";
    @SerializedName(SERIALIZED_NAME_END_LONGITUDE)
    private Double endLongitude;

    public static final String SERIALIZED_NAME_END_ALTITUDE_FEET = "endAltitudeFeet";
    @SerializedName(SERIALIZED_NAME_END_ALTITUDE_FEET)
    private Double endAltitudeFeet;

    public static final String SERIALIZED_NAME_EMPLOYEE_ID = "employeeId";
    @SerializedName(SERIALIZED_NAME_EMPLOYEE_ID)
    private EmployeeKey employeeId;

    public static final String SERIALIZED_NAME_START_SPEED_MPH = "startSpeedMph";
    @SerializedName(SERIALIZED_NAME_START_SPEED_MPH)
    private Double startSpeedMph;

    public static final String SERIALIZED_NAME_END_SPEED_MPH = "endSpeedMph";
    @SerializedName(SERIALIZED_NAME_END_SPEED_MPH)
    private Double endSpeedMph;

    public static final String SERIALIZED_NAME_FUEL_USED_GALLONS = "fuelUsedGallons";
    @SerializedName(SERIALIZED_NAME_FUEL_USED_GALLONS)
    private Double fuelUsedGallons;

    public static final String SERIALIZED_NAME_DISTANCE_MILES = "distanceMiles";
    @SerializedName(SERIALIZED_NAME_DISTANCE_MILES)
    private Double distanceMiles;

    public static final String SERIALIZED_NAME_START_LOCATION = "startLocation";
    @SerializedName(SERIALIZED_NAME_START_LOCATION)
    private String startLocation;

    public static final String SERIALIZED_NAME_END_LOCATION = "endLocation";
    @SerializedName(SERIALIZED_NAME_END_LOCATION)
    private String endLocation;

    /**
     * Leaves every field null, including the nine whose getters are marked Nonnull; nothing in
     * this class checks them except validateJsonObject during a Gson read.
     */
    public Acceleration() { }

    /**
     * Chained setter: it assigns and returns this, so an instance can be built in one expression,
     * such as new Acceleration().updateDate(t).vehicleId(k). Nothing is checked here, so null is
     * accepted for any field.
     */
    public Acceleration updateDate(OffsetDateTime updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    /**
     * Get updateDate
     * @return updateDate
     */
    @jakarta.annotation.Nullable
    public OffsetDateTime getUpdateDate() {
        return updateDate;
    }

    /**
     * Plain setter with the same effect as the chained updateDate method, for code that expects
     * void bean setters.
     */
    public void setUpdateDate(OffsetDateTime updateDate) {
        this.updateDate = updateDate;
    }


    public Acceleration vehicleId(VehicleKey vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    /**
     * Get vehicleId
     * @return vehicleId
     */
    @jakarta.annotation.Nonnull
    public VehicleKey getVehicleId() {
        // The Nonnull annotation matches vehicleId being a required JSON key, but it enforces
        // nothing: the getter returns null for an instance built with the constructor whose
        // vehicleId was not set.
        return vehicleId;
    }

    public void setVehicleId(VehicleKey vehicleId) {
        this.vehicleId = vehicleId;
    }


    public Acceleration startDate(OffsetDateTime startDate) {
        this.startDate = startDate;
        return this;
    }

    /**
     * Get startDate
     * @return startDate
     */
    @jakarta.annotation.Nonnull
    public OffsetDateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(OffsetDateTime startDate) {
        this.startDate = startDate;
    }


    public Acceleration tripStartDate(OffsetDateTime tripStartDate) {
        this.tripStartDate = tripStartDate;
        return this;
    }

    /**
     * Get tripStartDate
     * @return tripStartDate
     */
    @jakarta.annotation.Nonnull
    public OffsetDateTime getTripStartDate() {
        return tripStartDate;
    }

    public void setTripStartDate(OffsetDateTime tripStartDate) {
        this.tripStartDate = tripStartDate;
    }


    /**
     * startLatitude is not in openapiRequiredFields, so a JSON object without it passes validation
     * and this getter returns null.
     */
    public Acceleration startLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
        return this;
    }

    /**
     * Get startLatitude
     * @return startLatitude
     */
    @jakarta.annotation.Nullable
    public Double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
    }


    public Acceleration startLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
        return this;
    }

    /**
     * Get startLongitude
     * @return startLongitude
     */
    @jakarta.annotation.Nullable
    public Double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
    }


    public Acceleration startAltitudeFeet(Double startAltitudeFeet) {
        this.startAltitudeFeet = startAltitudeFeet;
        return this;
    }

    /**
     * Get startAltitudeFeet
     * @return startAltitudeFeet
     */
    @jakarta.annotation.Nullable
    public Double getStartAltitudeFeet() {
        return startAltitudeFeet;
    }

    public void setStartAltitudeFeet(Double startAltitudeFeet) {
        this.startAltitudeFeet = startAltitudeFeet;
    }


    public Acceleration vehicleVersion(String vehicleVersion) {
        this.vehicleVersion = vehicleVersion;
        return this;
    }

    /**
     * Get vehicleVersion
     * @return vehicleVersion
     */
    @jakarta.annotation.Nullable
    public String getVehicleVersion() {
        return vehicleVersion;
    }

    public void setVehicleVersion(String vehicleVersion) {
        this.vehicleVersion = vehicleVersion;
    }


    public Acceleration endDate(OffsetDateTime endDate) {
        this.endDate = endDate;
        return this;
    }

    /**
     * Get endDate
     * @return endDate
     */
    @jakarta.annotation.Nonnull
    public OffsetDateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(OffsetDateTime endDate) {
        this.endDate = endDate;
    }


    public Acceleration endLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
        return this;
    }

    /**
     * Get endLatitude
     * @return endLatitude
     */
    @jakarta.annotation.Nullable
    public Double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }


    public Acceleration endLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
        return this;
    }

    /**
     * Get endLongitude
     * @return endLongitude
     */
    @jakarta.annotation.Nullable
    public Double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }


    public Acceleration endAltitudeFeet(Double endAltitudeFeet) {
        this.endAltitudeFeet = endAltitudeFeet;
        return this;
    }

    /**
     * Get endAltitudeFeet
     * @return endAltitudeFeet
     */
    @jakarta.annotation.Nullable
    public Double getEndAltitudeFeet() {
        return endAltitudeFeet;
    }

    public void setEndAltitudeFeet(Double endAltitudeFeet) {
        this.endAltitudeFeet = endAltitudeFeet;
    }


    /**
     * employeeId is a nested object like vehicleId and is passed to EmployeeKey.validateJsonObject
     * during validation.
     */
    public Acceleration employeeId(EmployeeKey employeeId) {
        this.employeeId = employeeId;
        return this;
    }

    /**
     * Get employeeId
     * @return employeeId
     */
    @jakarta.annotation.Nonnull
    public EmployeeKey getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(EmployeeKey employeeId) {
        this.employeeId = employeeId;
    }


    /**
     * startSpeedMph is required in JSON but is a boxed Double, so code that unboxes it into a
     * double throws NullPointerException when the value was never set.
     */
    public Acceleration startSpeedMph(Double startSpeedMph) {
        this.startSpeedMph = startSpeedMph;
        return this;
    }

    /**
     * Get startSpeedMph
     * @return startSpeedMph
     */
    @jakarta.annotation.Nonnull
    public Double getStartSpeedMph() {
        return startSpeedMph;
    }

    public void setStartSpeedMph(Double startSpeedMph) {
        this.startSpeedMph = startSpeedMph;
    }


    public Acceleration endSpeedMph(Double endSpeedMph) {
        this.endSpeedMph = endSpeedMph;
        return this;
    }

    /**
     * Get endSpeedMph
     * @return endSpeedMph
     */
    @jakarta.annotation.Nonnull
    public Double getEndSpeedMph() {
        return endSpeedMph;
    }

    public void setEndSpeedMph(Double endSpeedMph) {
        this.endSpeedMph = endSpeedMph;
    }


    /**
     * fuelUsedGallons is optional, and validateJsonObject does not check its type; any conversion
     * failure can only come from the delegate adapter when it binds the tree.
     */
    public Acceleration fuelUsedGallons(Double fuelUsedGallons) {
        this.fuelUsedGallons = fuelUsedGallons;
        return this;
    }

    /**
     * Get fuelUsedGallons
     * @return fuelUsedGallons
     */
    @jakarta.annotation.Nullable
    public Double getFuelUsedGallons() {
        return fuelUsedGallons;
    }

    public void setFuelUsedGallons(Double fuelUsedGallons) {
        this.fuelUsedGallons = fuelUsedGallons;
    }


    public Acceleration distanceMiles(Double distanceMiles) {
        this.distanceMiles = distanceMiles;
        return this;
    }

    /**
     * Get distanceMiles
     * @return distanceMiles
     */
    @jakarta.annotation.Nullable
    public Double getDistanceMiles() {
        return distanceMiles;
    }

    public void setDistanceMiles(Double distanceMiles) {
        this.distanceMiles = distanceMiles;
    }


    /**
     * startLocation must be present and be a JSON primitive for validation to pass; an explicit
     * JSON null fails that check, even though this setter accepts null.
     */
    public Acceleration startLocation(String startLocation) {
        this.startLocation = startLocation;
        return this;
    }

    /**
     * Get startLocation
     * @return startLocation
     */
    @jakarta.annotation.Nonnull
    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }


    public Acceleration endLocation(String endLocation) {
        this.endLocation = endLocation;
        return this;
    }

    /**
     * Get endLocation
     * @return endLocation
     */
    @jakarta.annotation.Nonnull
    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }


    @Override
    public boolean equals(Object o) {
        // Identity shortcut before the field-by-field comparison.
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain Acceleration, even with the same field values, and this keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Acceleration acceleration = (Acceleration) o;
        // Compares all nineteen fields with Objects.equals, so two nulls count as equal. For the
        // Double fields this uses Double.equals, under which NaN equals NaN but 0.0 differs from
        // -0.0.
        return Objects.equals(this.updateDate, acceleration.updateDate) &&
                Objects.equals(this.vehicleId, acceleration.vehicleId) &&
                Objects.equals(this.startDate, acceleration.startDate) &&
                Objects.equals(this.tripStartDate, acceleration.tripStartDate) &&
                Objects.equals(this.startLatitude, acceleration.startLatitude) &&
                Objects.equals(this.startLongitude, acceleration.startLongitude) &&
                Objects.equals(this.startAltitudeFeet, acceleration.startAltitudeFeet) &&
                Objects.equals(this.vehicleVersion, acceleration.vehicleVersion) &&
                Objects.equals(this.endDate, acceleration.endDate) &&
                Objects.equals(this.endLatitude, acceleration.endLatitude) &&
                Objects.equals(this.endLongitude, acceleration.endLongitude) &&
                Objects.equals(this.endAltitudeFeet, acceleration.endAltitudeFeet) &&
                Objects.equals(this.employeeId, acceleration.employeeId) &&
                Objects.equals(this.startSpeedMph, acceleration.startSpeedMph) &&
                Objects.equals(this.endSpeedMph, acceleration.endSpeedMph) &&
                Objects.equals(this.fuelUsedGallons, acceleration.fuelUsedGallons) &&
                Objects.equals(this.distanceMiles, acceleration.distanceMiles) &&
                Objects.equals(this.startLocation, acceleration.startLocation) &&
                Objects.equals(this.endLocation, acceleration.endLocation);
    }

    @Override
    public int hashCode() {
        // Hashes the same nineteen fields that equals compares, so equal objects get equal hash
        // codes. Adding a field means adding it to equals, hashCode, toString and openapiFields
        // together.
        return Objects.hash(updateDate, vehicleId, startDate, tripStartDate, startLatitude, startLongitude, startAltitudeFeet, vehicleVersion, endDate, endLatitude, endLongitude, endAltitudeFeet, employeeId, startSpeedMph, endSpeedMph, fuelUsedGallons, distanceMiles, startLocation, endLocation);
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with one indented line per field, in declaration order. It uses
        // toIndentedString so that a null prints as the word null and nested objects stay
        // indented.
        StringBuilder sb = new StringBuilder();
        sb.append("class Acceleration {\n");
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
        sb.append("    startSpeedMph: ").append(toIndentedString(startSpeedMph)).append("\n");
        sb.append("    endSpeedMph: ").append(toIndentedString(endSpeedMph)).append("\n");
        sb.append("    fuelUsedGallons: ").append(toIndentedString(fuelUsedGallons)).append("\n");
        sb.append("    distanceMiles: ").append(toIndentedString(distanceMiles)).append("\n");
        sb.append("    startLocation: ").append(toIndentedString(startLocation)).append("\n");
        sb.append("    endLocation: ").append(toIndentedString(endLocation)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four more spaces, so a nested multi-line toString
        // lines up under its key; for example a value whose text is a, newline, b becomes a,
        // newline, four spaces, b.
        return o.toString().replace("\n", "\n    ");
    }



    /**
     * Every JSON key this class accepts. validateJsonObject rejects any other key, so input that
     * carries an extra key fails to read until that name is added here.
     */
    public static HashSet<String> openapiFields;
    /**
     * The nine keys that must appear in incoming JSON; they are the same nine fields whose getters
     * are marked Nonnull.
     */
    public static HashSet<String> openapiRequiredFields;

    static {
        // Filled once when the class is loaded, so both sets are complete before the first call to
        // validateJsonObject.
        openapiFields = new HashSet<String>();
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
        openapiFields.add("startSpeedMph");
        openapiFields.add("endSpeedMph");
        openapiFields.add("fuelUsedGallons");
        openapiFields.add("distanceMiles");
        openapiFields.add("startLocation");
        openapiFields.add("endLocation");

        // a set of required properties/fields (JSON key names)
        openapiRequiredFields = new HashSet<String>();
        // The required keys are the two nested keys, the three dates, both speeds and both
        // location strings. updateDate, the coordinates, the altitudes, vehicleVersion, fuel and
        // distance may be absent.
        openapiRequiredFields.add("vehicleId");
        openapiRequiredFields.add("startDate");
        openapiRequiredFields.add("tripStartDate");
        openapiRequiredFields.add("endDate");
        openapiRequiredFields.add("employeeId");
        openapiRequiredFields.add("startSpeedMph");
        openapiRequiredFields.add("endSpeedMph");
        openapiRequiredFields.add("startLocation");
        openapiRequiredFields.add("endLocation");
    }

 /**
     * Validates the JSON Object and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     * @throws IllegalArgumentException if the JSON Object is invalid with respect to Acceleration
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // The static block adds nine required keys, so a null object throws
        // IllegalArgumentException here, and the message names all of them.
        if (jsonObj == null) {
            if (!Acceleration.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
                throw new IllegalArgumentException(String.format("The required field(s) %s in Acceleration is not found in the empty JSON string", Acceleration.openapiRequiredFields.toString()));
            }
        }

        // The checks run in a fixed order: unknown keys first, then missing required keys, then
        // nested and type checks. The first failure throws, so each error message reports only one
        // problem.
        Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
        // check to see if the JSON string contains additional fields
        for (Map.Entry<String, JsonElement> entry : entries) {
            // Any key outside openapiFields is fatal, even if its value is null; for example, an
            // object holding an extra key speed fails on speed before any required key is looked
            // at.
            if (!Acceleration.openapiFields.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `Acceleration` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
            }
        }

        // check to make sure all required properties/fields are present in the JSON string
        for (String requiredField : Acceleration.openapiRequiredFields) {
            // get returns Java null only when the key is absent. A key that is present with a JSON
            // null value yields JsonNull, which passes this presence test and reaches the later
            // checks.
            if (jsonObj.get(requiredField) == null) {
                throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
            }
        }
        // validate the required field `vehicleId`
        VehicleKey.validateJsonObject(jsonObj.getAsJsonObject("vehicleId"));
        // vehicleVersion is optional: absent or JSON null is accepted, and only a present object
        // or array is rejected.
        if ((jsonObj.get("vehicleVersion") != null && !jsonObj.get("vehicleVersion").isJsonNull()) && !jsonObj.get("vehicleVersion").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `vehicleVersion` to be a primitive type in the JSON string but got `%s`", jsonObj.get("vehicleVersion").toString()));
        }
        // validate the required field `employeeId`
        EmployeeKey.validateJsonObject(jsonObj.getAsJsonObject("employeeId"));
        // startLocation is already known to be present, so get cannot return Java null here.
        // isJsonPrimitive also accepts numbers and booleans, so this test rejects only objects,
        // arrays and JSON null.
        if (!jsonObj.get("startLocation").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `startLocation` to be a primitive type in the JSON string but got `%s`", jsonObj.get("startLocation").toString()));
        }
        // The same check as for startLocation, applied to endLocation.
        if (!jsonObj.get("endLocation").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `endLocation` to be a primitive type in the JSON string but got `%s`", jsonObj.get("endLocation").toString()));
        }
    }

    /**
     * Parses a JSON string with the shared Gson from JSON.getGson(). The checks in
     * validateJsonObject run only if that Gson has CustomTypeAdapterFactory registered.
     */
    public static Acceleration fromJson(String jsonString) throws IOException {
        return JSON.getGson().fromJson(jsonString, Acceleration.class);
    }

    /**
     * Serializes with the same shared Gson. Nothing is validated on write, so an instance whose
     * required fields are null may produce JSON that a later read rejects.
     */
    public String toJson() {
        return JSON.getGson().toJson(this);
    }

    /**
     * Gson factory that wraps reads of Acceleration with validateJsonObject; it has an effect only
     * once it is registered on a Gson instance.
     */
    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
           // Returning null tells Gson this factory does not handle the type, so Gson asks the
           // next factory.
           if (!Acceleration.class.isAssignableFrom(type.getRawType())) {
               return null; // this class only serializes 'Acceleration' and its subtypes
           }
           // elementAdapter converts between the stream and a JsonElement tree, which is the form
           // validateJsonObject works on.
           final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
           // getDelegateAdapter skips this factory and returns the next adapter Gson would use for
           // Acceleration. Calling gson.getAdapter instead would return this same wrapper and
           // recurse without end.
           final TypeAdapter<Acceleration> thisAdapter
                            = gson.getDelegateAdapter(this, TypeToken.get(Acceleration.class));

           // The unchecked cast is reached only after the isAssignableFrom test. nullSafe makes a
           // JSON null read as a null Acceleration and a null value write as JSON null, so the
           // read and write methods below never receive null.
           return (TypeAdapter<T>) new TypeAdapter<Acceleration>() {
               @Override
               public void write(JsonWriter out, Acceleration value) throws IOException {
                   // A write goes from object to tree through the delegate, then from tree to
                   // stream, with no validation.
                   JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
                   elementAdapter.write(out, obj);
               }

               @Override
               public Acceleration read(JsonReader in) throws IOException {
                   // Reads the whole value into a tree first; getAsJsonObject throws
                   // IllegalStateException if the input is an array or a primitive rather than an
                   // object.
                   JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
                   // Validation has to run on the tree before binding, because the delegate
                   // adapter would otherwise skip unknown keys without any error.
                   validateJsonObject(jsonObj);
                   // Binds the checked tree through the delegate adapter, which does the actual
                   // conversion of the dates, numbers and nested keys into fields.
                   return thisAdapter.fromJsonTree(jsonObj);
               }

           }.nullSafe();
        }
    }
}
