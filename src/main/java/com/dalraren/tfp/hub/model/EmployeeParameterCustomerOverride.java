/*
 * Holds the value of one employee parameter set for a whole customer, as a mutable record that
 * Gson maps to and from JSON. The customer key and the parameter key together name what is
 * overridden, and the text value and an update timestamp come with them. Each field has a chaining
 * setter that returns this, a plain setter and a getter. equals, hashCode and toString read all
 * four fields.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Customer-wide value of an employee parameter.
 */
public class EmployeeParameterCustomerOverride {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  /**
   * Key of the customer this value applies to; Gson writes whatever it produces for CustomerKey
   * under this name.
   */
  public static final String SERIALIZED_NAME_CUSTOMER_ID = "customerId";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_ID)
  private CustomerKey customerId;

  /**
   * The parameter being overridden, wrapped in EmployeeParameterKey rather than held as a bare
   * name.
   */
  public static final String SERIALIZED_NAME_EMPLOYEE_PARAMETER_ID = "employeeParameterId";
  @SerializedName(SERIALIZED_NAME_EMPLOYEE_PARAMETER_ID)
  private EmployeeParameterKey employeeParameterId;

  public static final String SERIALIZED_NAME_VALUE = "value";
  @SerializedName(SERIALIZED_NAME_VALUE)
  private String value;

  public EmployeeParameterCustomerOverride updateDate(OffsetDateTime updateDate) {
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
   * Assigns and returns this so a record can be built in one expression, for example new
   * EmployeeParameterCustomerOverride().customerId(c).employeeParameterId(p).value(v).
   */
  public EmployeeParameterCustomerOverride customerId(CustomerKey customerId) {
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

  public EmployeeParameterCustomerOverride employeeParameterId(EmployeeParameterKey employeeParameterId) {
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

  public EmployeeParameterCustomerOverride value(String value) {
    this.value = value;
    return this;
  }

  @Nullable
  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EmployeeParameterCustomerOverride employeeParameterCustomerOverride = (EmployeeParameterCustomerOverride) o;
    // Compares all four fields, timestamp and value included, so this is record equality, not key
    // equality; to match on customer and parameter alone, compare the two key fields or use
    // EmployeeParameterCustomerOverrideKey.
    return Objects.equals(this.updateDate, employeeParameterCustomerOverride.updateDate) &&
        Objects.equals(this.customerId, employeeParameterCustomerOverride.customerId) &&
        Objects.equals(this.employeeParameterId, employeeParameterCustomerOverride.employeeParameterId) &&
        Objects.equals(this.value, employeeParameterCustomerOverride.value);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal records get equal hash codes.
    return Objects.hash(updateDate, customerId, employeeParameterId, value);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EmployeeParameterCustomerOverride {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
    sb.append("    employeeParameterId: ").append(toIndentedString(employeeParameterId)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // An unset field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
