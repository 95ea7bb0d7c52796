/*
 * Identifies an employee group by its customer key and name, as a mutable bean that Gson maps to
 * JSON. It holds no description, flag or update time, so equality and hashing rest on these two
 * fields only. Chaining methods, getters and setters store and return values without checks.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of an employee group: its customer and its name.
 */
public class EmployeeGroupKey {
  public static final String SERIALIZED_NAME_CUSTOMER_ID = "customerId";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_ID)
  private CustomerKey customerId;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public EmployeeGroupKey customerId(CustomerKey customerId) {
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
   * Stores the name as given, without trimming, and returns this.
   */
  public EmployeeGroupKey name(String name) {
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EmployeeGroupKey employeeGroupKey = (EmployeeGroupKey) o;
    // Name comparison is case-sensitive, so "Drivers" and "drivers" give different keys.
    return Objects.equals(this.customerId, employeeGroupKey.customerId) &&
        Objects.equals(this.name, employeeGroupKey.name);
  }

  @Override
  public int hashCode() {
    // Computes 31 * (31 + h(customerId)) + h(name), with 0 for null; an empty key hashes to 961.
    return Objects.hash(customerId, name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EmployeeGroupKey {\n");
    sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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
