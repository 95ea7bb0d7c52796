/*
 * Holds one status record of a trip processor as a mutable Gson model with sixteen JSON keys, each
 * fixed by a SERIALIZED_NAME constant. Values go in through fluent setters, which return the same
 * object for chaining, or through plain setters, and come out through getters, equals, hashCode
 * and toString. When CustomTypeAdapterFactory is registered with Gson, reading parses the input
 * into a tree, checks it with validateJsonObject against the static openapiFields and
 * openapiRequiredFields sets, and only then lets Gson's delegate adapter fill the fields. Writing
 * does no validation and emits the delegate's tree as it is.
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
import java.util.UUID;

/**
 * TripProcessorStatus
 */
public class TripProcessorStatus {
    public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
    @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
    private OffsetDateTime updateDate;

    /**
     * Required on read, and validateJsonObject only asks for a JSON primitive, so a number or
     * boolean passes the check as well as a string.
     */
    public static final String SERIALIZED_NAME_PARTNER_NAME = "partnerName";
    @SerializedName(SERIALIZED_NAME_PARTNER_NAME)
    private String partnerName;

    /**
     * The only nested object among the fields; its inner keys are checked by
     * VehicleKey.validateJsonObject, not by this class.
     */
    public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";
    @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
    private VehicleKey vehicleId;

    /**
     * startDate and endDate are required, but validateJsonObject checks only that the keys are
     * present; turning the text into OffsetDateTime is left to whatever adapter the Gson instance
     * has for that type.
     */
    public static final String SERIALIZED_NAME_START_DATE = "startDate";
    @SerializedName(SERIALIZED_NAME_START_DATE)
    private OffsetDateTime startDate;

    /**
     * Required and must be a JSON primitive; conversion to UUID happens later in Gson, after
     * validation has passed.
     */
    public static final String SERIALIZED_NAME_TRIP_ID = "tripId";
    @SerializedName(SERIALIZED_NAME_TRIP_ID)
    private UUID tripId;

    public static final String SERIALIZED_NAME_END_DATE = "endDate";
    @SerializedName(SERIALIZED_NAME_END_DATE)
    private OffsetDateTime endDate;

    /**
     * Required, but only its presence is checked before Gson maps the value onto
     * TripProcessorState.
     */
    public static final String SERIALIZED_NAME_STATE = "state";
    @SerializedName(SERIALIZED_NAME_STATE)
    private TripProcessorState state;

    /**
     * The partner trip identifier, if any.
     */
    public static final String SERIALIZED_NAME_PARTNER_TRIP_ID = "partnerTripId";
    @SerializedName(SERIALIZED_NAME_PARTNER_TRIP_ID)
    private String partnerTripId;

    /**
     * The vehicle version, if any.
     */
    public static final String SERIALIZED_NAME_VEHICLE_VERSION = "vehicleVersion";
    @SerializedName(SERIALIZED_NAME_VEHICLE_VERSION)
    private String vehicleVersion;

    /**
     * Any additional notes.
     */
    public static final String SERIALIZED_NAME_NOTES = "notes";
    @SerializedName(SERIALIZED_NAME_NOTES)
    private String notes;

    /**
     * The execution ARN, if any.
     */
    public static final String SERIALIZED_NAME_EXECUTION_ARN = "executionArn";
    @SerializedName(SERIALIZED_NAME_EXECUTION_ARN)
    private String executionArn;

    /**
     * Boxed Integer, so an object built in code holds null here rather than 0 until a value is
     * set; on read the key is required but its type is not checked.
     */
    public static final String SERIALIZED_NAME_SUCCESS_COUNT = "successCount";
    @SerializedName(SERIALIZED_NAME_SUCCESS_COUNT)
    private Integer successCount;

    public static final String SERIALIZED_NAME_FAILURE_COUNT = "failureCount";
    @SerializedName(SERIALIZED_NAME_FAILURE_COUNT)
    private Integer failureCount;

    /**
     * The input JSON.
     */
    public static final String SERIALIZED_NAME_INPUT_JSON = "inputJson";
    /**
     * Kept as raw text rather than a parsed tree; unlike configurationJson it is required, and it
     * must be a JSON primitive.
     */
    @SerializedName(SERIALIZED_NAME_INPUT_JSON)
    private String inputJson;

    /**
     * An error message, if any.
     */
    public static final String SERIALIZED_NAME_ERROR_MESSAGE = "errorMessage";
    @SerializedName(SERIALIZED_NAME_ERROR_MESSAGE)
    private String errorMessage;

    /**
     * The JSON configuration, if any.
     */
    public static final String SERIALIZED_NAME_CONFIGURATION_JSON = "configurationJson";
    /**
     * Optional text like inputJson; a missing key or JSON null both leave the field null.
     */
    @SerializedName(SERIALIZED_NAME_CONFIGURATION_JSON)
    private String configurationJson;

    /**
     * Fluent form: assigns the field and returns this, so calls chain, e.g. new
     * TripProcessorStatus().tripId(id).state(s). Each fluent method and its void setter write the
     * same field.
     */
    public TripProcessorStatus updateDate(OffsetDateTime updateDate) {
        this.updateDate = updateDate;
        return this;
    }

    /**
     * Get updateDate
     * @return updateDate
     */
    @Nullable
    public OffsetDateTime getUpdateDate() {
        // updateDate is not in openapiRequiredFields, so this is null whenever the JSON omitted
        // it.
        return updateDate;
    }

    /**
     * No null or range check is made here; validation applies only to JSON read through
     * CustomTypeAdapterFactory.
     */
    public void setUpdateDate(OffsetDateTime updateDate) {
        this.updateDate = updateDate;
    }


    public TripProcessorStatus partnerName(String partnerName) {
        this.partnerName = partnerName;
        return this;
    }

    /**
     * Get partnerName
     * @return partnerName
     */
    @Nonnull
    public String getPartnerName() {
        // The @Nonnull annotation is not enforced at run time: the getter returns the field as
        // stored, which is null on an object built in code until a setter has been called.
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }


    public TripProcessorStatus vehicleId(VehicleKey vehicleId) {
        this.vehicleId = vehicleId;
        return this;
    }

    /**
     * Get vehicleId
     * @return vehicleId
     */
    @Nonnull
    public VehicleKey getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(VehicleKey vehicleId) {
        this.vehicleId = vehicleId;
    }


    public TripProcessorStatus startDate(OffsetDateTime startDate) {
        this.startDate = startDate;
        return this;
    }

    /**
     * Get startDate
     * @return startDate
     */
    @Nonnull
    public OffsetDateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(OffsetDateTime startDate) {
        this.startDate = startDate;
    }


    public TripProcessorStatus tripId(UUID tripId) {
        this.tripId = tripId;
        return this;
    }

    /**
     * Get tripId
     * @return tripId
     */
    @Nonnull
    public UUID getTripId() {
        return tripId;
    }

    public void setTripId(UUID tripId) {
        this.tripId = tripId;
    }


    public TripProcessorStatus endDate(OffsetDateTime endDate) {
        this.endDate = endDate;
        return this;
    }

    /**
     * Get endDate
     * @return endDate
     */
    @Nonnull
    public OffsetDateTime getEndDate() {
        return endDate;
    }

    public void setEndDate(OffsetDateTime endDate) {
        this.endDate = endDate;
    }


    public TripProcessorStatus state(TripProcessorState state) {
        this.state = state;
        return this;
    }

    /**
     * Get state
     * @return state
     */
    @Nonnull
    public TripProcessorState getState() {
        return state;
    }

    public void setState(TripProcessorState state) {
        this.state = state;
    }


    public TripProcessorStatus partnerTripId(String partnerTripId) {
        this.partnerTripId = partnerTripId;
        return this;
    }

    /**
     * The partner trip identifier, if any.
     * @return partnerTripId
     */
    @Nullable
    public String getPartnerTripId() {
        return partnerTripId;
    }

    public void setPartnerTripId(String partnerTripId) {
        this.partnerTripId = partnerTripId;
    }


    public TripProcessorStatus vehicleVersion(String vehicleVersion) {
        this.vehicleVersion = vehicleVersion;
        return this;
    }

    /**
     * The vehicle version, if any.
     * @return vehicleVersion
     */
    @Nullable
    public String getVehicleVersion() {
        return vehicleVersion;
    }

    public void setVehicleVersion(String vehicleVersion) {
        this.vehicleVersion = vehicleVersion;
    }


    public TripProcessorStatus notes(String notes) {
        this.notes = notes;
        return this;
    }

    /**
     * Any additional notes.
     * @return notes
     */
    @Nullable
    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }


    public TripProcessorStatus executionArn(String executionArn) {
        this.executionArn = executionArn;
        return this;
    }

    /**
     * The execution ARN, if any.
     * @return executionArn
     */
    @Nullable
    public String getExecutionArn() {
        return executionArn;
    }

    public void setExecutionArn(String executionArn) {
        this.executionArn = executionArn;
    }


    public TripProcessorStatus successCount(Integer successCount) {
        this.successCount = successCount;
        return this;
    }

    /**
     * Get successCount
     * @return successCount
     */
    @Nonnull
    public Integer getSuccessCount() {
        // Returns the boxed value; assigning it to an int unboxes it and throws
        // NullPointerException if the field was never set.
        return successCount;
    }

    public void setSuccessCount(Integer successCount) {
        this.successCount = successCount;
    }


    public TripProcessorStatus failureCount(Integer failureCount) {
        this.failureCount = failureCount;
        return this;
    }

    /**
     * Get failureCount
     * @return failureCount
     */
    @Nonnull
    public Integer getFailureCount() {
        // Same as successCount: unboxing an unset value throws NullPointerException.
        return failureCount;
    }

    public void setFailureCount(Integer failureCount) {
        this.failureCount = failureCount;
    }


    public TripProcessorStatus inputJson(String inputJson) {
        this.inputJson = inputJson;
        return this;
    }

    /**
     * The input JSON.
     * @return inputJson
     */
    @Nonnull
    public String getInputJson() {
        return inputJson;
    }

    public void setInputJson(String inputJson) {
        this.inputJson = inputJson;
    }


    public TripProcessorStatus errorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    /**
     * An error message, if any.
     * @return errorMessage
     */
    @Nullable
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public TripProcessorStatus configurationJson(String configurationJson) {
        this.configurationJson = configurationJson;
        return this;
    }

    /**
     * The JSON configuration, if any.
     * @return configurationJson
     */
    @Nullable
    public String getConfigurationJson() {
        return configurationJson;
    }

    public void setConfigurationJson(String configurationJson) {
        this.configurationJson = configurationJson;
    }


    @Override
    public boolean equals(Object o) {
        // Identity shortcut: the same reference is equal without comparing the sixteen fields.
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so an instance of a subclass is never equal to a plain
        // TripProcessorStatus, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TripProcessorStatus tripProcessorStatus = (TripProcessorStatus) o;
        // Objects.equals treats two nulls as equal, so two freshly constructed instances compare
        // equal. Any field added to the class must be added here and in hashCode to keep the two
        // consistent.
        return Objects.equals(this.updateDate, tripProcessorStatus.updateDate) &&
                Objects.equals(this.partnerName, tripProcessorStatus.partnerName) &&
                Objects.equals(this.vehicleId, tripProcessorStatus.vehicleId) &&
                Objects.equals(this.startDate, tripProcessorStatus.startDate) &&
                Objects.equals(this.tripId, tripProcessorStatus.tripId) &&
                Objects.equals(this.endDate, tripProcessorStatus.endDate) &&
                Objects.equals(this.state, tripProcessorStatus.state) &&
                Objects.equals(this.partnerTripId, tripProcessorStatus.partnerTripId) &&
                Objects.equals(this.vehicleVersion, tripProcessorStatus.vehicleVersion) &&
                Objects.equals(this.notes, tripProcessorStatus.notes) &&
                Objects.equals(this.executionArn, tripProcessorStatus.executionArn) &&
                Objects.equals(this.successCount, tripProcessorStatus.successCount) &&
                Objects.equals(this.failureCount, tripProcessorStatus.failureCount) &&
                Objects.equals(this.inputJson, tripProcessorStatus.inputJson) &&
                Objects.equals(this.errorMessage, tripProcessorStatus.errorMessage) &&
                Objects.equals(this.configurationJson, tripProcessorStatus.configurationJson);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields equals compares, in the same order, so equal objects
        // always produce equal hash codes. Because every field is mutable, changing one after the
        // object is put in a HashSet or HashMap key leaves it under the old hash.
        return Objects.hash(updateDate, partnerName, vehicleId, startDate, tripId, endDate, state, partnerTripId, vehicleVersion, notes, executionArn, successCount, failureCount, inputJson, errorMessage, configurationJson);
    }

    @Override
    public String toString() {
        // Builds a multi-line dump, one field per line; nested values go through toIndentedString
        // so their own lines stay under this object's indent.
        StringBuilder sb = new StringBuilder();
        sb.append("class TripProcessorStatus {\n");
        sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
        sb.append("    partnerName: ").append(toIndentedString(partnerName)).append("\n");
        sb.append("    vehicleId: ").append(toIndentedString(vehicleId)).append("\n");
        sb.append("    startDate: ").append(toIndentedString(startDate)).append("\n");
        sb.append("    tripId: ").append(toIndentedString(tripId)).append("\n");
        sb.append("    endDate: ").append(toIndentedString(endDate)).append("\n");
        sb.append("    state: ").append(toIndentedString(state)).append("\n");
        sb.append("    partnerTripId: ").append(toIndentedString(partnerTripId)).append("\n");
        sb.append("    vehicleVersion: ").append(toIndentedString(vehicleVersion)).append("\n");
        sb.append("    notes: ").append(toIndentedString(notes)).append("\n");
        sb.append("    executionArn: ").append(toIndentedString(executionArn)).append("\n");
        sb.append("    successCount: ").append(toIndentedString(successCount)).append("\n");
        sb.append("    failureCount: ").append(toIndentedString(failureCount)).append("\n");
        sb.append("    inputJson: ").append(toIndentedString(inputJson)).append("\n");
        sb.append("    errorMessage: ").append(toIndentedString(errorMessage)).append("\n");
        sb.append("    configurationJson: ").append(toIndentedString(configurationJson)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Returns the text "null" for a missing value, so toString never throws on an unset field.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces, e.g. "a\nb" becomes "a\n    b", so a
        // nested object's closing brace lines up inside this block.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Filled once by the static block when the class loads and read by validateJsonObject;
     * openapiFields is the allow-list of keys, openapiRequiredFields the keys that must be
     * present.
     */
    public static HashSet<String> openapiFields;
    public static HashSet<String> openapiRequiredFields;

    static {
        // a set of all properties/fields (JSON key names)
        openapiFields = new HashSet<String>();
        // The literals here must match the SERIALIZED_NAME constants; a key missing from this list
        // makes every JSON object that contains it fail validation.
        openapiFields.add("updateDate");
        openapiFields.add("partnerName");
        openapiFields.add("vehicleId");
        openapiFields.add("startDate");
        openapiFields.add("tripId");
        openapiFields.add("endDate");
        openapiFields.add("state");
        openapiFields.add("partnerTripId");
        openapiFields.add("vehicleVersion");
        openapiFields.add("notes");
        openapiFields.add("executionArn");
        openapiFields.add("successCount");
        openapiFields.add("failureCount");
        openapiFields.add("inputJson");
        openapiFields.add("errorMessage");
        openapiFields.add("configurationJson");

        // a set of required properties/fields (JSON key names)
        openapiRequiredFields = new HashSet<String>();
        // Nine of the sixteen keys are required; updateDate and the six optional text fields are
        // absent from this list.
        openapiRequiredFields.add("partnerName");
        openapiRequiredFields.add("vehicleId");
        openapiRequiredFields.add("startDate");
        openapiRequiredFields.add("tripId");
        openapiRequiredFields.add("endDate");
        openapiRequiredFields.add("state");
        openapiRequiredFields.add("successCount");
        openapiRequiredFields.add("failureCount");
        openapiRequiredFields.add("inputJson");
    }

    /**
     * Validates the JSON Object and throws an exception if issues found
     *
     * @param jsonObj JSON Object
     * @throws IllegalArgumentException if the JSON Object is invalid with respect to TripProcessorStatus
     */
    public static void validateJsonObject(JsonObject jsonObj) throws IOException {
        // A null object is rejected because the required set is non-empty; the message lists all
        // nine required keys.
        if (jsonObj == null) {
            if (!TripProcessorStatus.openapiRequiredFields.isEmpty()) { // has required fields but JSON object is null
                throw new IllegalArgumentException(String.format("The required field(s) %s in TripProcessorStatus is not found in the empty JSON string", TripProcessorStatus.openapiRequiredFields.toString()));
            }
        }

        // First pass rejects any key outside openapiFields, so an input with an extra key fails
        // even if every known field is correct; the whole object is echoed in the message.
        Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
        // check to see if the JSON string contains additional fields
        for (Map.Entry<String, JsonElement> entry : entries) {
            if (!TripProcessorStatus.openapiFields.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `TripProcessorStatus` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
            }
        }

        // check to make sure all required properties/fields are present in the JSON string
        for (String requiredField : TripProcessorStatus.openapiRequiredFields) {
            // JsonObject.get returns null only for an absent key; a key present with JSON null
            // returns JsonNull and passes this presence check, so later type checks decide what
            // happens to it.
            if (jsonObj.get(requiredField) == null) {
                throw new IllegalArgumentException(String.format("The required field `%s` is not found in the JSON string: %s", requiredField, jsonObj.toString()));
            }
        }
        // Runs only after the presence loop, so get("partnerName") cannot return null here; a JSON
        // null value is not a primitive and is rejected at this point.
        if (!jsonObj.get("partnerName").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `partnerName` to be a primitive type in the JSON string but got `%s`", jsonObj.get("partnerName").toString()));
        }

        // validate the required field `vehicleId`
        VehicleKey.validateJsonObject(jsonObj.getAsJsonObject("vehicleId"));
        // tripId must be a primitive; a UUID in the wrong format still passes this check and can
        // fail only later during Gson conversion.
        if (!jsonObj.get("tripId").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `tripId` to be a primitive type in the JSON string but got `%s`", jsonObj.get("tripId").toString()));
        }
        // Optional fields are checked only when the key is present and not JSON null; for example,
        // "partnerTripId": null passes, while "partnerTripId": {} or [] is rejected.
        if ((jsonObj.get("partnerTripId") != null && !jsonObj.get("partnerTripId").isJsonNull()) && !jsonObj.get("partnerTripId").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `partnerTripId` to be a primitive type in the JSON string but got `%s`", jsonObj.get("partnerTripId").toString()));
        }
        if ((jsonObj.get("vehicleVersion") != null && !jsonObj.get("vehicleVersion").isJsonNull()) && !jsonObj.get("vehicleVersion").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `vehicleVersion` to be a primitive type in the JSON string but got `%s`", jsonObj.get("vehicleVersion").toString()));
        }
        if ((jsonObj.get("notes") != null && !jsonObj.get("notes").isJsonNull()) && !jsonObj.get("notes").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `notes` to be a primitive type in the JSON string but got `%s`", jsonObj.get("notes").toString()));
        }
        if ((jsonObj.get("executionArn") != null && !jsonObj.get("executionArn").isJsonNull()) && !jsonObj.get("executionArn").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `executionArn` to be a primitive type in the JSON string but got `%s`", jsonObj.get("executionArn").toString()));
        }
        // inputJson is required, so unlike the optional text fields there is no null guard: JSON
        // null here is rejected as not a primitive.
        if (!jsonObj.get("inputJson").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `inputJson` to be a primitive type in the JSON string but got `%s`", jsonObj.get("inputJson").toString()));
        }
        // errorMessage and configurationJson use the same optional-field rule as partnerTripId:
        // absent or JSON null passes, an object or array is rejected.
        if ((jsonObj.get("errorMessage") != null && !jsonObj.get("errorMessage").isJsonNull()) && !jsonObj.get("errorMessage").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `errorMessage` to be a primitive type in the JSON string but got `%s`", jsonObj.get("errorMessage").toString()));
        }
        if ((jsonObj.get("configurationJson") != null && !jsonObj.get("configurationJson").isJsonNull()) && !jsonObj.get("configurationJson").isJsonPrimitive()) {
            throw new IllegalArgumentException(String.format("Expected the field `configurationJson` to be a primitive type in the JSON string but got `%s`", jsonObj.get("configurationJson").toString()));
        }
    }

    public static class CustomTypeAdapterFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null tells Gson this factory does not handle the requested type, so Gson
            // moves on to the next factory. Subtypes are accepted by the check, but the adapter
            // built below always reads into TripProcessorStatus.
            if (!TripProcessorStatus.class.isAssignableFrom(type.getRawType())) {
                return null; // this class only serializes 'TripProcessorStatus' and its subtypes
            }
            // Reads and writes raw JsonElement trees, which lets validation see the whole object
            // before any field is bound.
            final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // getDelegateAdapter skips this factory and returns the next adapter able to handle
            // the class, normally Gson's reflective one; asking gson.getAdapter here would return
            // this factory's adapter again and recurse without end.
            final TypeAdapter<TripProcessorStatus> thisAdapter
                    = gson.getDelegateAdapter(this, TypeToken.get(TripProcessorStatus.class));

            // nullSafe wraps the adapter so a JSON null reads as a null object and a null value
            // writes JSON null, which means the read method below never sees null input.
            return (TypeAdapter<T>) new TypeAdapter<TripProcessorStatus>() {
                @Override
                public void write(JsonWriter out, TripProcessorStatus value) throws IOException {
                    // Serialization goes through the delegate's tree, so output keys come from the
                    // @SerializedName constants; nothing checks required fields on the way out.
                    JsonObject obj = thisAdapter.toJsonTree(value).getAsJsonObject();
                    elementAdapter.write(out, obj);
                }

                @Override
                public TripProcessorStatus read(JsonReader in) throws IOException {
                    // Parses the next value into a tree; getAsJsonObject throws
                    // IllegalStateException if that value is an array or a primitive rather than
                    // an object.
                    JsonObject jsonObj = elementAdapter.read(in).getAsJsonObject();
                    // Validation comes before binding, so an unknown key, a missing required key
                    // or a wrongly typed field raises IllegalArgumentException and no partly
                    // filled object is returned.
                    validateJsonObject(jsonObj);
                    // Binds the tree that has already been checked, so the input stream is read
                    // only once.
                    return thisAdapter.fromJsonTree(jsonObj);
                }

            }.nullSafe();
        }
    }

    /**
     * Create an instance of TripProcessorStatus given an JSON string
     *
     * @param jsonString JSON string
     * @return An instance of TripProcessorStatus
     * @throws IllegalArgumentException if the JSON string is invalid with respect to TripProcessorStatus
     */
    public static TripProcessorStatus fromJson(String jsonString) throws IOException {
        // Uses the shared Gson instance from JSON.getGson(); the checks in validateJsonObject
        // apply only if that instance has CustomTypeAdapterFactory registered.
        return JSON.getGson().fromJson(jsonString, TripProcessorStatus.class);
    }

    /**
     * Convert an instance of TripProcessorStatus to an JSON string
     *
     * @return JSON string
     */
    public String toJson() {
        // Serializes with the same shared Gson instance as fromJson, so a value written here can
        // be read back through fromJson.
        return JSON.getGson().toJson(this);
    }
}
