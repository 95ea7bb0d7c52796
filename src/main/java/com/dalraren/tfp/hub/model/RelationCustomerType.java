/*
 * Lists the types of the customer on the other side of a relation and maps each constant to fixed
 * wire text. A Gson adapter writes that text and reads it back through fromValue.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Type of the customer on the other side of a customer relation.
 */
@JsonAdapter(RelationCustomerType.Adapter.class)
public enum RelationCustomerType {
  PARTNER("PARTNER"),

  DEALER("DEALER"),

  /**
   * Catch-all for text that matches no other constant, so an unlisted type on the wire is read
   * without failing.
   */
  UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

  private String value;

  RelationCustomerType(String value) {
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
  public static RelationCustomerType fromValue(String value) {
    for (RelationCustomerType b : RelationCustomerType.values()) {
      if (b.value.equals(value)) {
        return b;
      }
    }
    return UNKNOWN_DEFAULT_OPEN_API;
  }

  public static class Adapter extends TypeAdapter<RelationCustomerType> {
    @Override
    public void write(final JsonWriter jsonWriter, final RelationCustomerType enumeration) throws IOException {
      // Writes the wire text, not the constant name; the catch-all is written as
      // unknown_default_open_api.
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public RelationCustomerType read(final JsonReader jsonReader) throws IOException {
      // Reads a JSON string and maps it: for example "DEALER" becomes DEALER, and "dealer" becomes
      // the catch-all.
      String value = jsonReader.nextString();
      return RelationCustomerType.fromValue(value);
    }
  }
}
