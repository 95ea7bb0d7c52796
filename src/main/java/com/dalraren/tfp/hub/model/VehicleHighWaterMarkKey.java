/*
 * Identifies a high-water mark by its vehicle key and mark name only, leaving out the two dates
 * that VehicleHighWaterMark carries. It is a Gson-mapped pair with chaining methods, setters, and
 * equality, hashing and text over both fields.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of a vehicle high-water mark: its vehicle and the mark's name.
 */
public class VehicleHighWaterMarkKey {
  public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";
  @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
  private VehicleKey vehicleId;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  /**
   * Returns this so vehicle and name can be set in one chained expression.
   */
  public VehicleHighWaterMarkKey vehicleId(VehicleKey vehicleId) {
    this.vehicleId = vehicleId;
    return this;
  }

  @Nonnull
  public VehicleKey getVehicleId() {
    return vehicleId;
  }

  public void setVehicleId(VehicleKey vehicleId) {
    this.vehicleId = vehicleId;
  }

  public VehicleHighWaterMarkKey name(String name) {
    this.name = name;
    return this;
  }

  @Nonnull
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }


  /**
   * Two keys are equal when vehicle and name both match; unlike VehicleHighWaterMark.equals, no
   * date takes part, so two marks that differ only in their dates share one key.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VehicleHighWaterMarkKey vehicleHighWaterMarkKey = (VehicleHighWaterMarkKey) o;
    return Objects.equals(this.vehicleId, vehicleHighWaterMarkKey.vehicleId) &&
        Objects.equals(this.name, vehicleHighWaterMarkKey.name);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, so keys behave consistently as HashMap keys or HashSet
    // entries; either field may be null.
    return Objects.hash(vehicleId, name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VehicleHighWaterMarkKey {\n");
    sb.append("    vehicleId: ").append(toIndentedString(vehicleId)).append("\n");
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
    // The nested VehicleKey text spans several lines, and each line after its first gets four
    // extra spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
