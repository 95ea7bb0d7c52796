package com.dalraren.tfp.common.logging;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalraren.tfp.wrappers.crashlytics.CrashlyticsApi;
import com.dalraren.tfp.wrappers.util.Base64;

import java.io.IOException;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is used for encoding metadata related to logs in the vehicle: partner name, fleet
 * Id, vehicle Id and the log file start time.
 */
public class LogfileIdentity {
  private static final Logger log = LoggerFactory.getLogger(LogfileIdentity.class);

  static final ObjectMapper objectMapper = new ObjectMapper();

  static {
    // Null and empty fields are left out of the JSON, so decoding such a filename leaves them
    // null.
    objectMapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
    // Unknown keys are ignored, so a filename written with other keys still decodes, with those
    // fields left null.
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    objectMapper.configure(DeserializationFeature.READ_ENUMS_USING_TO_STRING, true);
    objectMapper.enable(MapperFeature.USE_WRAPPER_NAME_AS_PROPERTY_NAME);
  }

  private static final String EMPTY_TIMESTAMP_VALUE = "0";
  /**
   * String.split takes a regex, so the dot is escaped; a bare "." would match every character.
   */
  private static final String METADATA_TIMESTAMP_REGEXP = "\\.";
  private static final String TIMESTAMP_SEPARATOR = ".";

  /**
   * These short keys are part of every encoded filename; changing one makes existing filenames
   * decode with that field null.
   */
  @JsonProperty("p")
  private String partnerName;

  @JsonProperty("f")
  private String fleetId;

  @JsonProperty("v")
  private String vehicleId;

  // The collection time is omitted from the JSON format and concatenated separated with "."
  @JsonIgnore
  private Long logfileStartTimeMillis;

  // Used by Jackson
  public LogfileIdentity() {}

  public LogfileIdentity(
      String partnerName, String fleetId, String vehicleId, Long logfileStartTimeMillis) {
    this.partnerName = partnerName;
    this.fleetId = fleetId;
    this.vehicleId = vehicleId;
    this.logfileStartTimeMillis = logfileStartTimeMillis;
  }

  public String getPartnerName() {
    return partnerName;
  }

  public void setPartnerName(String partnerName) {
    this.partnerName = partnerName;
  }

  public String getFleetId() {
    return fleetId;
  }

  public void setFleetId(String fleetId) {
    this.fleetId = fleetId;
  }

  public String getVehicleId() {
    return vehicleId;
  }

  public void setVehicleId(String vehicleId) {
    this.vehicleId = vehicleId;
  }

  @JsonIgnore
  public Long getLogfileStartTimeMillis() {
    return logfileStartTimeMillis;
  }

  @JsonIgnore
  public void setLogfileStartTimeMillis(Long logfileStartTimeMillis) {
    this.logfileStartTimeMillis = logfileStartTimeMillis;
  }

  @JsonIgnore
  public void reset() {
    partnerName = null;
    fleetId = null;
    vehicleId = null;
    logfileStartTimeMillis = null;
  }

  /**
   * Use Base64 URL-safe encoding to encode this object so it can be used as filename. The
   * "logfileStartTimeMillis" value is stored in the filename as encoded String | Long.
   *
   * @return encoded base64 string with timestamp
   */
  @JsonIgnore
  public String encodeToBaseFilename() {
    try {
      // Example: with start time 1500 the result is "<encoded json>.1500"; a null start time gives
      // "<encoded json>.0", which decodes back as 0, not null.
      byte[] rawJson = objectMapper.writeValueAsBytes(this);
      byte[] encodedJson = Base64.getUrlEncoder().encode(rawJson);
      // The decoder splits on "." and expects exactly two parts, so the encoded part must contain
      // no dot.
      String base64String = new String(encodedJson);
      //  add the timestamp to the encoded data:
      return base64String
          + TIMESTAMP_SEPARATOR
          + (getLogfileStartTimeMillis() == null
              ? EMPTY_TIMESTAMP_VALUE
              : getLogfileStartTimeMillis());
    } catch (JsonProcessingException e) {
      final String msg =
          "Cannot create JSON string for logfileIdentity values: "
              + toString()
              + " because "
              + e.getMessage();
      CrashlyticsApi.getInstance().recordMessage(msg);
      log.error("Cannot create JSON string for logfileIdentity values: " + toString());
      // Callers get null rather than an exception when JSON writing fails.
      return null;
    }
  }

  /**
   * This will create the LogfileIdentity instance based on the string from the parameters.
   *
   * @param baseFilename filename with no suffix (like ".gz" or ".zip")
   * @return the LogfileIdentity or null if the filename format is unexpected
   */
  @JsonIgnore
  public static LogfileIdentity decodeFromBaseFilename(String baseFilename) {
    if (baseFilename == null) {
      throw new IllegalArgumentException("Filename cannot be null");
    }
    // first split the filename into the standard parts: we split on "."
    final String[] strippedTokens = baseFilename.split(METADATA_TIMESTAMP_REGEXP);

    LogfileIdentity identity = null;
    // if it is valid, split the tokens and extract the timestamp and the encoded logfileIdentity
    // object:
    if (strippedTokens.length == 2) {
      final String encodedIdentity = strippedTokens[0];
      // reconstruct the object from json:
      try {
        final long timestamp = Long.parseLong(strippedTokens[1]);
        // The start time comes only from the suffix, since the JSON never carries it.
        identity =
            objectMapper.readValue(
                Base64.getUrlDecoder().decode(encodedIdentity), LogfileIdentity.class);
        // remember to set the timestamp stored in the filename:
        identity.setLogfileStartTimeMillis(timestamp);
      } catch (IOException | IllegalArgumentException e) {
        log.error("Cannot create Identity Object for provided string: '{}'", baseFilename);
      }
    }
    return identity;
  }

  @JsonIgnore
  public boolean isValid() {
    // Requires all three strings non-empty and a start time; a decoded ".0" suffix still counts as
    // present.
    return notEmpty(partnerName)
        && notEmpty(fleetId)
        && notEmpty(vehicleId)
        && logfileStartTimeMillis != null;
  }

  private boolean notEmpty(String val) {
    return val != null && !val.isEmpty();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    LogfileIdentity that = (LogfileIdentity) o;
    return Objects.equals(partnerName, that.partnerName)
        && Objects.equals(fleetId, that.fleetId)
        && Objects.equals(vehicleId, that.vehicleId)
        && Objects.equals(logfileStartTimeMillis, that.logfileStartTimeMillis);
  }

  @Override
  public int hashCode() {
    return Objects.hash(partnerName, fleetId, vehicleId, logfileStartTimeMillis);
  }

  @Override
  public String toString() {
    return "LogfileIdentity{"
        + "partnerName='"
        + partnerName
        + '\''
        + ", fleetId='"
        + fleetId
        + '\''
        + ", vehicleId='"
        + vehicleId
        + '\''
        + ", logfileStartTimeMillis="
        + logfileStartTimeMillis
        + '}';
  }
}
