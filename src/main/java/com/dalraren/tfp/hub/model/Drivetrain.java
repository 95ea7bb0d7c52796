/*
 * Holds one vehicle's drivetrain data, the vehicle key, optional transmission and engine keys and
 * two numeric measures, as a mutable bean Gson maps to JSON under the SERIALIZED_NAME keys. Each
 * field has a chaining method that returns this, a getter and a void setter, and none of them
 * validates values. The two numbers are boxed Double, so a field can hold null, and equals,
 * hashCode and toString all use the six fields.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Drivetrain of a vehicle: its transmission and engine keys, rear-end ratio and wheel diameter.
 */
public class Drivetrain {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";
  @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
  private VehicleKey vehicleId;

  public static final String SERIALIZED_NAME_TRANSMISSION_ID = "transmissionId";
  @SerializedName(SERIALIZED_NAME_TRANSMISSION_ID)
  private TransmissionKey transmissionId;

  public static final String SERIALIZED_NAME_ENGINE_ID = "engineId";
  @SerializedName(SERIALIZED_NAME_ENGINE_ID)
  private EngineKey engineId;

  /**
   * Boxed Double, so it can hold null; unboxing it, as in double r = d.getRearEndRatio(), throws
   * NullPointerException when it is null.
   */
  public static final String SERIALIZED_NAME_REAR_END_RATIO = "rearEndRatio";
  @SerializedName(SERIALIZED_NAME_REAR_END_RATIO)
  private Double rearEndRatio;

  /**
   * Also a boxed Double; no range check happens here, so zero or negative values are stored as
   * given.
   */
  public static final String SERIALIZED_NAME_WHEEL_DIAMETER_CM = "wheelDiameterCm";
  @SerializedName(SERIALIZED_NAME_WHEEL_DIAMETER_CM)
  private Double wheelDiameterCm;

  public Drivetrain updateDate(OffsetDateTime updateDate) {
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

  public Drivetrain vehicleId(VehicleKey vehicleId) {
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

  public Drivetrain transmissionId(TransmissionKey transmissionId) {
    this.transmissionId = transmissionId;
    return this;
  }

  @Nullable
  public TransmissionKey getTransmissionId() {
    return transmissionId;
  }

  public void setTransmissionId(TransmissionKey transmissionId) {
    this.transmissionId = transmissionId;
  }

  public Drivetrain engineId(EngineKey engineId) {
    this.engineId = engineId;
    return this;
  }

  @Nullable
  public EngineKey getEngineId() {
    return engineId;
  }

  public void setEngineId(EngineKey engineId) {
    this.engineId = engineId;
  }

  /**
   * Stores the number unchanged and returns this for chaining.
   */
  public Drivetrain rearEndRatio(Double rearEndRatio) {
    this.rearEndRatio = rearEndRatio;
    return this;
  }

  @Nonnull
  public Double getRearEndRatio() {
    return rearEndRatio;
  }

  public void setRearEndRatio(Double rearEndRatio) {
    this.rearEndRatio = rearEndRatio;
  }

  public Drivetrain wheelDiameterCm(Double wheelDiameterCm) {
    this.wheelDiameterCm = wheelDiameterCm;
    return this;
  }

  @Nonnull
  public Double getWheelDiameterCm() {
    return wheelDiameterCm;
  }

  public void setWheelDiameterCm(Double wheelDiameterCm) {
    this.wheelDiameterCm = wheelDiameterCm;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass() rather than instanceof, so a subclass instance never equals a plain Drivetrain.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Drivetrain drivetrain = (Drivetrain) o;
    // Double.equals compares bit patterns: NaN equals NaN, 0.0 differs from -0.0, and no tolerance
    // is applied, so 3.7 and 3.7000001 are unequal. updateDate takes part as well, so two
    // snapshots differing only in that time are unequal.
    return Objects.equals(this.updateDate, drivetrain.updateDate) &&
        Objects.equals(this.vehicleId, drivetrain.vehicleId) &&
        Objects.equals(this.transmissionId, drivetrain.transmissionId) &&
        Objects.equals(this.engineId, drivetrain.engineId) &&
        Objects.equals(this.rearEndRatio, drivetrain.rearEndRatio) &&
        Objects.equals(this.wheelDiameterCm, drivetrain.wheelDiameterCm);
  }

  @Override
  public int hashCode() {
    // Hashes the six fields equals compares, so equal drivetrains always hash alike; null fields
    // add 0.
    return Objects.hash(updateDate, vehicleId, transmissionId, engineId, rearEndRatio, wheelDiameterCm);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Drivetrain {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    vehicleId: ").append(toIndentedString(vehicleId)).append("\n");
    sb.append("    transmissionId: ").append(toIndentedString(transmissionId)).append("\n");
    sb.append("    engineId: ").append(toIndentedString(engineId)).append("\n");
    // A Double prints through its own toString, e.g. 3.73 as 3.73 and 1.0E7 for ten million.
    sb.append("    rearEndRatio: ").append(toIndentedString(rearEndRatio)).append("\n");
    sb.append("    wheelDiameterCm: ").append(toIndentedString(wheelDiameterCm)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as null instead of calling toString() on it.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
