/*
 * Lists the states of a trip-processor run and maps each constant to its JSON text through the
 * nested Gson adapter, which writes getValue and reads through fromValue.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * State of a trip-processor run.
 */
@JsonAdapter(TripProcessorState.Adapter.class)
public enum TripProcessorState {
  PENDING("PENDING"),

  RUNNING("RUNNING"),

  SUCCEEDED("SUCCEEDED"),

  FAILED("FAILED"),

  /**
   * Catch-all for any wire text not matched by the constants above; unlike them, its text is
   * lowercase.
   */
  UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

  private String value;

  TripProcessorState(String value) {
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
  public static TripProcessorState fromValue(String value) {
    // values() includes the catch-all itself, so the text unknown_default_open_api also maps back
    // to that constant.
    for (TripProcessorState b : TripProcessorState.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return UNKNOWN_DEFAULT_OPEN_API;
  }

  public static class Adapter extends TypeAdapter<TripProcessorState> {
    @Override
    public void write(final JsonWriter jsonWriter, final TripProcessorState enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public TripProcessorState read(final JsonReader jsonReader) throws IOException {
      // Unlisted text is not an error: reading PAUSED yields UNKNOWN_DEFAULT_OPEN_API, and writing
      // that back emits unknown_default_open_api, so the original text does not survive a
      // read-write round trip.
      String value = jsonReader.nextString();
      return TripProcessorState.fromValue(value);
    }
  }
}
