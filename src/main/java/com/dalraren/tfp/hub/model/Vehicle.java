/*
 * Models one customer's vehicle as a Gson-mapped record: customer key, name, optional VIN, active
 * flag and optional last-update timestamp. Values come in through chainable methods that return
 * this, through void setters, or from Gson by the SERIALIZED_NAME constants. Equality, hashing and
 * toString all cover the five fields, so records with the same customer and name still differ by
 * timestamp, flag or VIN.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Vehicle record: VehicleKey's customerId and name plus the VIN.
 */
public class Vehicle {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  public static final String SERIALIZED_NAME_ACTIVE = "active";
  @SerializedName(SERIALIZED_NAME_ACTIVE)
  private Boolean active;

  public static final String SERIALIZED_NAME_CUSTOMER_ID = "customerId";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_ID)
  private CustomerKey customerId;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  /**
   * Gson reads this from the JSON key vin; when that key is absent, the field keeps its default of
   * null.
   */
  public static final String SERIALIZED_NAME_VIN = "vin";
  @SerializedName(SERIALIZED_NAME_VIN)
  private String vin;

  public Vehicle updateDate(OffsetDateTime updateDate) {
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

  public Vehicle active(Boolean active) {
    this.active = active;
    return this;
  }

  /**
   * Returns the wrapper type, so a caller that unboxes it throws NullPointerException if active
   * was never set.
   */
  @Nonnull
  public Boolean getActive() {
    return active;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public Vehicle customerId(CustomerKey customerId) {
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

  public Vehicle name(String name) {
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

  public Vehicle vin(String vin) {
    this.vin = vin;
    return this;
  }

  /**
   * Marked nullable, unlike name, so a vehicle may be built or read without a VIN; toString then
   * prints null for it.
   */
  @Nullable
  public String getVin() {
    return vin;
  }

  public void setVin(String vin) {
    this.vin = vin;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Vehicle vehicle = (Vehicle) o;
    // Example: with the same customer and name, a record whose vin is null and one that has a VIN
    // string compare unequal, while two records with vin null compare equal in that field.
    return Objects.equals(this.updateDate, vehicle.updateDate) &&
        Objects.equals(this.active, vehicle.active) &&
        Objects.equals(this.customerId, vehicle.customerId) &&
        Objects.equals(this.name, vehicle.name) &&
        Objects.equals(this.vin, vehicle.vin);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals, so records that are equal also have equal hashes.
    return Objects.hash(updateDate, active, customerId, name, vin);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Vehicle {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    active: ").append(toIndentedString(active)).append("\n");
    // The customer key's text passes through toIndentedString, so any inner lines gain four spaces
    // and line up under this field.
    sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    vin: ").append(toIndentedString(vin)).append("\n");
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
