/*
 * Lists the vehicle parameter names together with the text each one has in JSON, and the Gson
 * adapter that converts between them. The JsonAdapter annotation makes Gson use Adapter wherever
 * this enum appears, so JSON carries the value text and unrecognised text reads as
 * UNKNOWN_DEFAULT_OPEN_API instead of failing.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * VehicleParameterName
 */
@JsonAdapter(VehicleParameterName.Adapter.class)
public enum VehicleParameterName {
  LONG_IDLE_DURATION("LONG_IDLE_DURATION"),

  ACCELERATOR_PEDAL_THRESHOLD_PERCENT("ACCELERATOR_PEDAL_THRESHOLD_PERCENT"),

  ENGINE_CONTROL_MIN_SPEED_MPH("ENGINE_CONTROL_MIN_SPEED_MPH"),

  CRUISE_OPPORTUNITY_EVENT_MIN_DURATION_SECONDS("CRUISE_OPPORTUNITY_EVENT_MIN_DURATION_SECONDS"),

  CRUISE_OPPORTUNITY_EVENT_MAX_SPEED_VARIATION_MPH("CRUISE_OPPORTUNITY_EVENT_MAX_SPEED_VARIATION_MPH"),

  CRUISE_OPPORTUNITY_EVENT_MIN_HIGHWAY_SPEED_MPH("CRUISE_OPPORTUNITY_EVENT_MIN_HIGHWAY_SPEED_MPH"),

  COMPLETED_TRIPS_STORAGE_MAX_SIZE_BYTES("COMPLETED_TRIPS_STORAGE_MAX_SIZE_BYTES"),

  REMOTE_LOG_REQUEST_INTERVAL_MIN("REMOTE_LOG_REQUEST_INTERVAL_MIN"),

  /**
   * Catch-all for text that no other constant matches; its own text is different, so an unknown
   * name is not written back, e.g. FOO reads as this constant and writes as
   * unknown_default_open_api.
   */
  UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

  private String value;

  VehicleParameterName(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Case-sensitive exact match on the wire text; null or unknown input returns
   * UNKNOWN_DEFAULT_OPEN_API, never null.
   */
  public static VehicleParameterName fromValue(String value) {
    // Scans every constant, this catch-all included, so its own text also maps back to it.
    for (VehicleParameterName b : VehicleParameterName.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return UNKNOWN_DEFAULT_OPEN_API;
  }

  public static class Adapter extends TypeAdapter<VehicleParameterName> {
    @Override
    public void write(final JsonWriter jsonWriter, final VehicleParameterName enumeration) throws IOException {
      // Writes the value text rather than the constant name; the two differ only for
      // UNKNOWN_DEFAULT_OPEN_API.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public VehicleParameterName read(final JsonReader jsonReader) throws IOException {
      // Gson's nextString also accepts a JSON number and returns its text, which then matches no
      // constant and becomes UNKNOWN_DEFAULT_OPEN_API.
      String value = jsonReader.nextString();
      return VehicleParameterName.fromValue(value);
    }
  }
}
