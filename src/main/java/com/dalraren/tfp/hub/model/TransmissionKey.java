/*
 * Identifies a transmission by make and model, the same two strings that Transmission carries, as
 * a Gson-mapped key whose equality and hashing use only those two values.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of a transmission: make and model.
 */
public class TransmissionKey {
  public static final String SERIALIZED_NAME_MAKE = "make";
  @SerializedName(SERIALIZED_NAME_MAKE)
  private String make;

  public static final String SERIALIZED_NAME_MODEL = "model";
  @SerializedName(SERIALIZED_NAME_MODEL)
  private String model;

  public TransmissionKey make(String make) {
    this.make = make;
    return this;
  }

  @Nonnull
  public String getMake() {
    return make;
  }

  public void setMake(String make) {
    this.make = make;
  }

  /**
   * Chainable form of setModel; it returns this, so make(...).model(...) fills a key in one
   * expression.
   */
  public TransmissionKey model(String model) {
    this.model = model;
    return this;
  }

  @Nonnull
  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TransmissionKey transmissionKey = (TransmissionKey) o;
    // Strings match case-sensitively: make Acme with model X1 does not equal make acme with model
    // X1. A null in the same field on both sides counts as a match.
    return Objects.equals(this.make, transmissionKey.make) &&
        Objects.equals(this.model, transmissionKey.model);
  }

  @Override
  public int hashCode() {
    // Built from the same two fields as equals, so equal keys always produce the same hash.
    return Objects.hash(make, model);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TransmissionKey {\n");
    sb.append("    make: ").append(toIndentedString(make)).append("\n");
    sb.append("    model: ").append(toIndentedString(model)).append("\n");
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
}
