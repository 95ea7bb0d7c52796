/*
 * Carries one customer's vehicle group as a Gson-mapped record: customer key, group name, optional
 * description, active flag and optional last-update timestamp. It is built by chaining the fluent
 * methods, each of which stores its argument and returns this, or through void setters, and Gson
 * fills it by the serialized names. Equality and hashing take every field, so two copies of one
 * group that differ only in description or timestamp are not equal.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Vehicle group record: VehicleGroupKey's customerId and name plus a description.
 */
public class VehicleGroup {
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

  public static final String SERIALIZED_NAME_DESCRIPTION = "description";
  @SerializedName(SERIALIZED_NAME_DESCRIPTION)
  private String description;

  public VehicleGroup updateDate(OffsetDateTime updateDate) {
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

  public VehicleGroup active(Boolean active) {
    this.active = active;
    return this;
  }

  /**
   * Boolean rather than boolean, so three states are possible here: true, false and unset null.
   * Auto-unboxing the null one throws NullPointerException.
   */
  @Nonnull
  public Boolean getActive() {
    return active;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public VehicleGroup customerId(CustomerKey customerId) {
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

  /**
   * This name together with customerId matches the two fields of VehicleGroupKey; description,
   * active and updateDate have no place in the key.
   */
  public VehicleGroup name(String name) {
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

  public VehicleGroup description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Nullable: a group read without a description keeps null here, and equals treats two null
   * descriptions as equal.
   */
  @Nullable
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VehicleGroup vehicleGroup = (VehicleGroup) o;
    // Example: two instances with the same customer and name, one with description null and one
    // with an empty string, are unequal because Objects.equals(null, "") is false.
    return Objects.equals(this.updateDate, vehicleGroup.updateDate) &&
        Objects.equals(this.active, vehicleGroup.active) &&
        Objects.equals(this.customerId, vehicleGroup.customerId) &&
        Objects.equals(this.name, vehicleGroup.name) &&
        Objects.equals(this.description, vehicleGroup.description);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so changing any of them, the description
    // included, moves an instance to a different hash.
    return Objects.hash(updateDate, active, customerId, name, description);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VehicleGroup {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    active: ").append(toIndentedString(active)).append("\n");
    // The customer key's text passes through toIndentedString, so if it spans lines those lines
    // line up under this field.
    sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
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
