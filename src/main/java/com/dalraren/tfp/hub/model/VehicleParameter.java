/*
 * Records one vehicle parameter: its name as a VehicleParameterName constant, its value as text
 * and an optional update date. Gson maps the fields by the key constants, and equality, hashing
 * and text cover all three.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Vehicle parameter: its name and its value as text (the value in effect for the vehicle it was read for).
 */
public class VehicleParameter {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  public static final String SERIALIZED_NAME_NAME = "name";
  /**
   * The enum's own adapter turns the JSON string into a constant, so a name the enum lacks arrives
   * as UNKNOWN_DEFAULT_OPEN_API rather than failing.
   */
  @SerializedName(SERIALIZED_NAME_NAME)
  private VehicleParameterName name;

  public static final String SERIALIZED_NAME_VALUE = "value";
  /**
   * Stored as text whatever the parameter's type; this class does no parsing into numbers or
   * durations.
   */
  @SerializedName(SERIALIZED_NAME_VALUE)
  private String value;

  public VehicleParameter updateDate(OffsetDateTime updateDate) {
    this.updateDate = updateDate;
    return this;
  }

  @Nullable
  public OffsetDateTime getUpdateDate() {
    return updateDate;
  }

  public void setUpdateDate(OffsetDateTime updateDate) {
    this.updateDate = updateDate;
  }

  public VehicleParameter name(VehicleParameterName name) {
    this.name = name;
    return this;
  }

  @Nonnull
  public VehicleParameterName getName() {
    return name;
  }

  public void setName(VehicleParameterName name) {
    this.name = name;
  }

  public VehicleParameter value(String value) {
    this.value = value;
    return this;
  }

  /**
   * May return null: a parameter can be present with no value set.
   */
  @Nullable
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }


  /**
   * Compares updateDate, name and value, so two readings of the same parameter with the same value
   * but different update dates are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VehicleParameter vehicleParameter = (VehicleParameter) o;
    return Objects.equals(this.updateDate, vehicleParameter.updateDate) &&
        Objects.equals(this.name, vehicleParameter.name) &&
        Objects.equals(this.value, vehicleParameter.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(updateDate, name, value);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VehicleParameter {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    // The name prints as the enum's wire text, e.g. LONG_IDLE_DURATION, because the enum's
    // toString returns that text.
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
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
