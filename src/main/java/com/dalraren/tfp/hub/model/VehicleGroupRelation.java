/*
 * Links one vehicle key to one vehicle group key, with an optional last-update timestamp, as a
 * Gson-mapped record. Its two key fields are the same pair that VehicleGroupRelationKey holds, but
 * equality and hashing here also include updateDate.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * A vehicle's membership in a vehicle group.
 */
public class VehicleGroupRelation {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  public static final String SERIALIZED_NAME_VEHICLE_GROUP_ID = "vehicleGroupId";
  @SerializedName(SERIALIZED_NAME_VEHICLE_GROUP_ID)
  private VehicleGroupKey vehicleGroupId;

  public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";
  @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
  private VehicleKey vehicleId;

  public VehicleGroupRelation updateDate(OffsetDateTime updateDate) {
    this.updateDate = updateDate;
    return this;
  }

  /**
   * Nullable: this stays null until it is set through a setter or Gson reads an updateDate value.
   */
  @Nullable
  public OffsetDateTime getUpdateDate() {
    return updateDate;
  }

  public void setUpdateDate(OffsetDateTime updateDate) {
    this.updateDate = updateDate;
  }

  /**
   * Stores the given key reference, shared with the caller rather than copied, and returns this
   * for chaining.
   */
  public VehicleGroupRelation vehicleGroupId(VehicleGroupKey vehicleGroupId) {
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

  public VehicleGroupRelation vehicleId(VehicleKey vehicleId) {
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
    VehicleGroupRelation vehicleGroupRelation = (VehicleGroupRelation) o;
    // Two relations for the same group g and vehicle v, one with updateDate null and one with a
    // timestamp, are not equal; only matching keys and a matching timestamp together give
    // equality.
    return Objects.equals(this.updateDate, vehicleGroupRelation.updateDate) &&
        Objects.equals(this.vehicleGroupId, vehicleGroupRelation.vehicleGroupId) &&
        Objects.equals(this.vehicleId, vehicleGroupRelation.vehicleId);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields as equals, so the timestamp also affects where an instance
    // lands in a hash-based collection.
    return Objects.hash(updateDate, vehicleGroupId, vehicleId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VehicleGroupRelation {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    // The group key prints as its own block, which toIndentedString shifts once more: its
    // customerId and name lines end up at eight spaces and its closing brace at four.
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
