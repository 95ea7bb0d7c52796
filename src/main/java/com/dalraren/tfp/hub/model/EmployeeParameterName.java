/*
 * Maps a fixed set of parameter names to and from their JSON string form. Each constant carries a
 * wire string that matches its own name, except UNKNOWN_DEFAULT_OPEN_API, whose string is
 * lowercase. The Adapter is bound through @JsonAdapter and writes that string. It reads strings
 * back through fromValue, so a name the enum does not list comes in as UNKNOWN_DEFAULT_OPEN_API
 * instead of failing.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * EmployeeParameterName
 */

@JsonAdapter(EmployeeParameterName.Adapter.class)
public enum EmployeeParameterName {
  SHIFT_THRESHOLD_PERCENT("SHIFT_THRESHOLD_PERCENT"),
  DRIVER_TIME_ZONE("DRIVER_TIME_ZONE"),
  DRIVER_EFFICIENCY_TARGET_PERCENT("DRIVER_EFFICIENCY_TARGET_PERCENT"),
  DRIVER_INCENTIVE_BONUS("DRIVER_INCENTIVE_BONUS"),
  DEFAULT_VOLUME("DEFAULT_VOLUME"),
  COACHING_ENABLED_MASTER("COACHING_ENABLED_MASTER"),
  COACHING_ENABLED_IDLE("COACHING_ENABLED_IDLE"),
  COACHING_ENABLED_ENGINE_CONTROL("COACHING_ENABLED_ENGINE_CONTROL"),
  COACHING_ENABLED_CRUISE("COACHING_ENABLED_CRUISE"),
  COACHING_ENABLED_SPEED("COACHING_ENABLED_SPEED"),
  COACHING_ENGINE_CONTROL_MAX_TONES_PER_MINUTE("COACHING_ENGINE_CONTROL_MAX_TONES_PER_MINUTE"),
  COACHING_ENGINE_CONTROL_SQUELCH_DURATION_MINUTES("COACHING_ENGINE_CONTROL_SQUELCH_DURATION_MINUTES"),
  COACHING_SPEED_LIMIT_MPH("COACHING_SPEED_LIMIT_MPH"),
  TFP_UI_DEVICE_ENABLED("TFP_UI_DEVICE_ENABLED"),
  SOUND_OVERRIDE_SPEEDING("SOUND_OVERRIDE_SPEEDING"),
  SOUND_OVERRIDE_IDLING("SOUND_OVERRIDE_IDLING"),
  SOUND_OVERRIDE_ENGINE_CONTROL("SOUND_OVERRIDE_ENGINE_CONTROL"),
  SOUND_OVERRIDE_CRUISE("SOUND_OVERRIDE_CRUISE"),
  COACHING_ENGINE_CONTROL_DURING_CRUISE("COACHING_ENGINE_CONTROL_DURING_CRUISE"),
  /**
   * Fallback that fromValue returns; it is written out as its lowercase string, which fromValue
   * maps back to this same constant.
   */
  UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

  private String value;

  EmployeeParameterName(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static EmployeeParameterName fromValue(String value) {
    // Linear, case-sensitive scan over values(); null or unmatched input falls through to the
    // fallback, e.g. "DEFAULT_VOLUME" gives DEFAULT_VOLUME but "default_volume" gives
    // UNKNOWN_DEFAULT_OPEN_API.
    for (EmployeeParameterName b : EmployeeParameterName.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return UNKNOWN_DEFAULT_OPEN_API;
  }

  public static class Adapter extends TypeAdapter<EmployeeParameterName> {
    @Override
    public void write(final JsonWriter jsonWriter, final EmployeeParameterName enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public EmployeeParameterName read(final JsonReader jsonReader) throws IOException {
      // Reads the token as a string and leaves all matching to fromValue.
      String value = jsonReader.nextString();
      return EmployeeParameterName.fromValue(value);
    }
  }
}
