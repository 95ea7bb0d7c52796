/*
 * Links a VehicleKey to a partner name, together with an optional last-update timestamp, as a
 * Gson-mapped object whose JSON keys come from the SERIALIZED_NAME constants. It is filled through
 * chainable methods that return this, or through void setters. Equality, hashing and toString take
 * in all three fields.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Vehicle known to a partner's trip processor.
 */
public class TripProcessorVehicle {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";
  @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
  private VehicleKey vehicleId;

  public static final String SERIALIZED_NAME_PARTNER_NAME = "partnerName";
  @SerializedName(SERIALIZED_NAME_PARTNER_NAME)
  private String partnerName;

  public TripProcessorVehicle updateDate(OffsetDateTime updateDate) {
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

  /**
   * Stores the given reference rather than a copy and returns this, so calls can be chained.
   */
  public TripProcessorVehicle vehicleId(VehicleKey vehicleId) {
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

  public TripProcessorVehicle partnerName(String partnerName) {
    this.partnerName = partnerName;
    return this;
  }

  /**
   * Returns the field as stored; it is null until setPartnerName, partnerName or Gson fills it,
   * whatever the annotation says.
   */
  @Nonnull
  public String getPartnerName() {
    return partnerName;
  }

  public void setPartnerName(String partnerName) {
    this.partnerName = partnerName;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TripProcessorVehicle tripProcessorVehicle = (TripProcessorVehicle) o;
    // Because updateDate is compared, the same vehicle and partner with different timestamps, or
    // with a timestamp on one side and null on the other, are unequal.
    return Objects.equals(this.updateDate, tripProcessorVehicle.updateDate) &&
        Objects.equals(this.vehicleId, tripProcessorVehicle.vehicleId) &&
        Objects.equals(this.partnerName, tripProcessorVehicle.partnerName);
  }

  @Override
  public int hashCode() {
    // Objects.hash accepts null elements, so an instance with nothing set still hashes without
    // error.
    return Objects.hash(updateDate, vehicleId, partnerName);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TripProcessorVehicle {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    // If the vehicle key's text spans several lines, toIndentedString shifts each following line
    // four spaces so it sits under this field.
    sb.append("    vehicleId: ").append(toIndentedString(vehicleId)).append("\n");
    sb.append("    partnerName: ").append(toIndentedString(partnerName)).append("\n");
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
