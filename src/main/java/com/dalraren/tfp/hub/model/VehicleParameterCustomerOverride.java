/*
 * Records a value that one customer sets for a vehicle parameter: the customer key, the parameter
 * key, the value text and an optional update date. Instances are built with the chaining methods
 * or setters, or filled by Gson from the JSON keys in the constants.
 * VehicleParameterCustomerOverrideKey holds only the customer and the parameter, while equality
 * here also weighs the value and the update date.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Customer-wide value of a vehicle parameter.
 */
public class VehicleParameterCustomerOverride {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  public static final String SERIALIZED_NAME_CUSTOMER_ID = "customerId";
  /**
   * Scopes the value to a whole customer, where VehicleParameterVehicleOverride scopes it to one
   * vehicle key.
   */
  @SerializedName(SERIALIZED_NAME_CUSTOMER_ID)
  private CustomerKey customerId;

  public static final String SERIALIZED_NAME_VEHICLE_PARAMETER_ID = "vehicleParameterId";
  /**
   * Wraps the parameter name in a VehicleParameterKey rather than holding the enum directly, so in
   * JSON it is an object with a name field instead of a bare string.
   */
  @SerializedName(SERIALIZED_NAME_VEHICLE_PARAMETER_ID)
  private VehicleParameterKey vehicleParameterId;

  public static final String SERIALIZED_NAME_VALUE = "value";
  @SerializedName(SERIALIZED_NAME_VALUE)
  private String value;

  public VehicleParameterCustomerOverride updateDate(OffsetDateTime updateDate) {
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

  public VehicleParameterCustomerOverride customerId(CustomerKey customerId) {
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

  public VehicleParameterCustomerOverride vehicleParameterId(VehicleParameterKey vehicleParameterId) {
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
   * Returns this so the value can be set in the same chain as the keys.
   */
  public VehicleParameterCustomerOverride value(String value) {
    this.value = value;
    return this;
  }

  /**
   * May return null: an override can exist without a value.
   */
  @Nullable
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }


  /**
   * All four fields decide equality, so two overrides for the same customer and parameter with
   * different values or update dates are unequal; to match on customer and parameter alone,
   * compare VehicleParameterCustomerOverrideKey instances instead.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VehicleParameterCustomerOverride vehicleParameterCustomerOverride = (VehicleParameterCustomerOverride) o;
    return Objects.equals(this.updateDate, vehicleParameterCustomerOverride.updateDate) &&
        Objects.equals(this.customerId, vehicleParameterCustomerOverride.customerId) &&
        Objects.equals(this.vehicleParameterId, vehicleParameterCustomerOverride.vehicleParameterId) &&
        Objects.equals(this.value, vehicleParameterCustomerOverride.value);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields as equals, so equal overrides land in the same hash bucket.
    return Objects.hash(updateDate, customerId, vehicleParameterId, value);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VehicleParameterCustomerOverride {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
    // The parameter key's text is itself multi-line, and toIndentedString shifts its inner lines
    // one level deeper.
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
