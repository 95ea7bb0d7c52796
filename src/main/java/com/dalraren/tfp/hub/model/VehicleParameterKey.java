/*
 * Wraps one VehicleParameterName so a parameter can be referred to as a key object, with equality,
 * hashing and text based on that one constant.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of a vehicle parameter: its name.
 */
public class VehicleParameterKey {
  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private VehicleParameterName name;

  public VehicleParameterKey name(VehicleParameterName name) {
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VehicleParameterKey vehicleParameterKey = (VehicleParameterKey) o;
    // Enum constants are singletons, so this compares constant identity; every name that was read
    // as UNKNOWN_DEFAULT_OPEN_API compares equal.
    return Objects.equals(this.name, vehicleParameterKey.name);
  }

  @Override
  public int hashCode() {
    // Objects.hash over one field gives 31 plus the constant's hash, or 31 for a null name.
    return Objects.hash(name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VehicleParameterKey {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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
