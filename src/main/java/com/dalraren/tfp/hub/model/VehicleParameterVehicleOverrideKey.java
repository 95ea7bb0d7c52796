/*
 * Pairs a vehicle key with a parameter key to identify one vehicle's override, without its value
 * or date. Gson maps both fields by the constant keys, and equality, hashing and text use both
 * fields.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of one vehicle's override of a vehicle parameter.
 */
public class VehicleParameterVehicleOverrideKey {
  public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";
  @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
  private VehicleKey vehicleId;

  public static final String SERIALIZED_NAME_VEHICLE_PARAMETER_ID = "vehicleParameterId";
  @SerializedName(SERIALIZED_NAME_VEHICLE_PARAMETER_ID)
  private VehicleParameterKey vehicleParameterId;

  /**
   * Returns this so both keys can be set in one chained expression.
   */
  public VehicleParameterVehicleOverrideKey vehicleId(VehicleKey vehicleId) {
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

  public VehicleParameterVehicleOverrideKey vehicleParameterId(VehicleParameterKey vehicleParameterId) {
    this.vehicleParameterId = vehicleParameterId;
    return this;
  }

  /**
   * Returns null until set; the annotation neither fills nor checks the field.
   */
  @Nonnull
  public VehicleParameterKey getVehicleParameterId() {
    return vehicleParameterId;
  }

  public void setVehicleParameterId(VehicleParameterKey vehicleParameterId) {
    this.vehicleParameterId = vehicleParameterId;
  }


  /**
   * Equal when the vehicle key, meaning customer plus vehicle name, and the parameter key both
   * match, whatever value the override holds.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VehicleParameterVehicleOverrideKey vehicleParameterVehicleOverrideKey = (VehicleParameterVehicleOverrideKey) o;
    return Objects.equals(this.vehicleId, vehicleParameterVehicleOverrideKey.vehicleId) &&
        Objects.equals(this.vehicleParameterId, vehicleParameterVehicleOverrideKey.vehicleParameterId);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields as equals, so these keys work in hashed maps and sets.
    return Objects.hash(vehicleId, vehicleParameterId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VehicleParameterVehicleOverrideKey {\n");
    sb.append("    vehicleId: ").append(toIndentedString(vehicleId)).append("\n");
    sb.append("    vehicleParameterId: ").append(toIndentedString(vehicleParameterId)).append("\n");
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
    // Nested key text spans several lines, and every line after the first gains four spaces.
    return o.toString().replace("\n", "\n    ");
  }
}
