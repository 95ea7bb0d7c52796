/*
 * Identifies a customer-wide override of an employee parameter by a customer key and a parameter
 * key. These are the same two fields that EmployeeParameterCustomerOverride carries, without its
 * value or update date. Because equals and hashCode use only these two fields, the class can serve
 * as a map key or set element for lookups by customer and parameter.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of a customer-wide override of an employee parameter.
 */
public class EmployeeParameterCustomerOverrideKey {
  public static final String SERIALIZED_NAME_CUSTOMER_ID = "customerId";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_ID)
  private CustomerKey customerId;

  public static final String SERIALIZED_NAME_EMPLOYEE_PARAMETER_ID = "employeeParameterId";
  @SerializedName(SERIALIZED_NAME_EMPLOYEE_PARAMETER_ID)
  private EmployeeParameterKey employeeParameterId;

  /**
   * Returns this so both parts of the key can be set in one chained expression.
   */
  public EmployeeParameterCustomerOverrideKey customerId(CustomerKey customerId) {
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

  public EmployeeParameterCustomerOverrideKey employeeParameterId(EmployeeParameterKey employeeParameterId) {
    this.employeeParameterId = employeeParameterId;
    return this;
  }

  @Nonnull
  public EmployeeParameterKey getEmployeeParameterId() {
    return employeeParameterId;
  }

  public void setEmployeeParameterId(EmployeeParameterKey employeeParameterId) {
    this.employeeParameterId = employeeParameterId;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EmployeeParameterCustomerOverrideKey employeeParameterCustomerOverrideKey = (EmployeeParameterCustomerOverrideKey) o;
    // Equality delegates to CustomerKey.equals and EmployeeParameterKey.equals, and the latter
    // compares only the parameter name.
    return Objects.equals(this.customerId, employeeParameterCustomerOverrideKey.customerId) &&
        Objects.equals(this.employeeParameterId, employeeParameterCustomerOverrideKey.employeeParameterId);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares; changing either field after the object is
    // stored in a hash map or set leaves it in the wrong bucket.
    return Objects.hash(customerId, employeeParameterId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EmployeeParameterCustomerOverrideKey {\n");
    sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
    sb.append("    employeeParameterId: ").append(toIndentedString(employeeParameterId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Prints null for an unset field rather than throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
