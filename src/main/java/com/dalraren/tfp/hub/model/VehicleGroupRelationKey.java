/*
 * Identifies a vehicle's membership in a group by the pair of a VehicleGroupKey and a VehicleKey,
 * which are the two key fields of VehicleGroupRelation without its timestamp. Equality and hashing
 * rely on these two references' own equals and hashCode.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of a vehicle's membership in a vehicle group.
 */
public class VehicleGroupRelationKey {
  public static final String SERIALIZED_NAME_VEHICLE_GROUP_ID = "vehicleGroupId";
  @SerializedName(SERIALIZED_NAME_VEHICLE_GROUP_ID)
  private VehicleGroupKey vehicleGroupId;

  public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";
  @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
  private VehicleKey vehicleId;

  public VehicleGroupRelationKey vehicleGroupId(VehicleGroupKey vehicleGroupId) {
    this.vehicleGroupId = vehicleGroupId;
    return this;
  }

  @Nonnull
  public VehicleGroupKey getVehicleGroupId() {
    return vehicleGroupId;
  }

  public void setVehicleGroupId(VehicleGroupKey vehicleGroupId) {
    this.vehicleGroupId = vehicleGroupId;
  }

  /**
   * Chainable form of setVehicleId; it returns this, so vehicleGroupId(...).vehicleId(...) fills
   * the key in one expression.
   */
  public VehicleGroupRelationKey vehicleId(VehicleKey vehicleId) {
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VehicleGroupRelationKey vehicleGroupRelationKey = (VehicleGroupRelationKey) o;
    // Equality nests: VehicleGroupKey compares customerId and name, so a relation key matches only
    // when the customer, the group name and the vehicle key all match.
    return Objects.equals(this.vehicleGroupId, vehicleGroupRelationKey.vehicleGroupId) &&
        Objects.equals(this.vehicleId, vehicleGroupRelationKey.vehicleId);
  }

  @Override
  public int hashCode() {
    // Null parts are allowed: a key with neither field set hashes and compares without error, and
    // two such empty keys are equal.
    return Objects.hash(vehicleGroupId, vehicleId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VehicleGroupRelationKey {\n");
    // The group key prints two levels deep: after toIndentedString, its customerId and name lines
    // sit at eight spaces, and every further nested line gains four more spaces per level.
    sb.append("    vehicleGroupId: ").append(toIndentedString(vehicleGroupId)).append("\n");
    sb.append("    vehicleId: ").append(toIndentedString(vehicleId)).append("\n");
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
