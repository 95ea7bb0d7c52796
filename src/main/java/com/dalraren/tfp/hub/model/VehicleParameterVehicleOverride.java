/*
 * Records one vehicle's own value for a vehicle parameter: the vehicle key, the parameter key, the
 * value text and an optional update date. It mirrors VehicleParameterCustomerOverride but is
 * scoped to a single vehicle rather than a whole customer. Gson maps the fields by the constant
 * keys, and VehicleParameterVehicleOverrideKey holds just the vehicle and parameter that identify
 * it.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * One vehicle's value of a vehicle parameter.
 */
public class VehicleParameterVehicleOverride {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  public static final String SERIALIZED_NAME_VEHICLE_ID = "vehicleId";
  /**
   * VehicleKey contains the customer key as well as the vehicle name, so the override names one
   * vehicle of one customer.
   */
  @SerializedName(SERIALIZED_NAME_VEHICLE_ID)
  private VehicleKey vehicleId;

  public static final String SERIALIZED_NAME_VEHICLE_PARAMETER_ID = "vehicleParameterId";
  /**
   * Same object-wrapped parameter name as in the customer override, giving the JSON shape {"name":
   * ...}.
   */
  @SerializedName(SERIALIZED_NAME_VEHICLE_PARAMETER_ID)
  private VehicleParameterKey vehicleParameterId;

  public static final String SERIALIZED_NAME_VALUE = "value";
  @SerializedName(SERIALIZED_NAME_VALUE)
  private String value;

  public VehicleParameterVehicleOverride updateDate(OffsetDateTime updateDate) {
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

  public VehicleParameterVehicleOverride vehicleId(VehicleKey vehicleId) {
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

  public VehicleParameterVehicleOverride vehicleParameterId(VehicleParameterKey vehicleParameterId) {
    this.vehicleParameterId = vehicleParameterId;
    return this;
  }

  @Nonnull
  public VehicleParameterKey getVehicleParameterId() {
    return vehicleParameterId;
  }

  public void setVehicleParameterId(VehicleParameterKey vehicleParameterId) {
    this.vehicleParameterId = vehicleParameterId;
  }

  /**
   * Returns this so the value can be chained after the key fields.
   */
  public VehicleParameterVehicleOverride value(String value) {
    this.value = value;
    return this;
  }

  /**
   * May return null when no value has been set.
   */
  @Nullable
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }


  /**
   * Compares all four fields, so a change of value or update date makes two overrides of the same
   * vehicle and parameter unequal; compare VehicleParameterVehicleOverrideKey instances to match
   * on vehicle and parameter alone.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VehicleParameterVehicleOverride vehicleParameterVehicleOverride = (VehicleParameterVehicleOverride) o;
    return Objects.equals(this.updateDate, vehicleParameterVehicleOverride.updateDate) &&
        Objects.equals(this.vehicleId, vehicleParameterVehicleOverride.vehicleId) &&
        Objects.equals(this.vehicleParameterId, vehicleParameterVehicleOverride.vehicleParameterId) &&
        Objects.equals(this.value, vehicleParameterVehicleOverride.value);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals uses.
    return Objects.hash(updateDate, vehicleId, vehicleParameterId, value);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VehicleParameterVehicleOverride {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    // The vehicle key's text nests the customer key's text, and each level is shifted four more
    // spaces by toIndentedString.
    sb.append("    vehicleId: ").append(toIndentedString(vehicleId)).append("\n");
    sb.append("    vehicleParameterId: ").append(toIndentedString(vehicleParameterId)).append("\n");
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
