/*
 * Pairs a customer key with a parameter key to identify one customer-wide override, without its
 * value or date. Gson maps both fields by the constant keys, and equality, hashing and text use
 * both fields.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of a customer-wide override of a vehicle parameter.
 */
public class VehicleParameterCustomerOverrideKey {
  public static final String SERIALIZED_NAME_CUSTOMER_ID = "customerId";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_ID)
  private CustomerKey customerId;

  public static final String SERIALIZED_NAME_VEHICLE_PARAMETER_ID = "vehicleParameterId";
  @SerializedName(SERIALIZED_NAME_VEHICLE_PARAMETER_ID)
  private VehicleParameterKey vehicleParameterId;

  /**
   * Returns this so both keys can be set in one chained expression.
   */
  public VehicleParameterCustomerOverrideKey customerId(CustomerKey customerId) {
    this.customerId = customerId;
    return this;
  }

  @Nonnull
  public CustomerKey getCustomerId() {
    return customerId;
  }

  public void setCustomerId(CustomerKey customerId) {
    this.customerId = customerId;
  }

  public VehicleParameterCustomerOverrideKey vehicleParameterId(VehicleParameterKey vehicleParameterId) {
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
   * Equal when the customer and parameter keys both match; because VehicleParameterKey compares
   * only its enum constant, every unrecognised parameter name for one customer counts as the same
   * key.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VehicleParameterCustomerOverrideKey vehicleParameterCustomerOverrideKey = (VehicleParameterCustomerOverrideKey) o;
    return Objects.equals(this.customerId, vehicleParameterCustomerOverrideKey.customerId) &&
        Objects.equals(this.vehicleParameterId, vehicleParameterCustomerOverrideKey.vehicleParameterId);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields as equals, which keeps hashed collections consistent.
    return Objects.hash(customerId, vehicleParameterId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VehicleParameterCustomerOverrideKey {\n");
    sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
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
    // For example, the nested customer key's second and later lines gain four spaces, so they
    // align under customerId.
    return o.toString().replace("\n", "\n    ");
  }
}
