/*
 * Holds the value of one employee parameter set for a single employee, as a mutable record that
 * Gson maps to and from JSON. The employee key, itself a customer key plus a login id, and the
 * parameter key together name what is overridden. The text value and an update timestamp come with
 * them. Each field has a chaining setter, a plain setter and a getter, and equals, hashCode and
 * toString read all four fields.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * One employee's value of an employee parameter.
 */
public class EmployeeParameterEmployeeOverride {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  /**
   * Employee the value applies to; because EmployeeKey contains the customer key, the owning
   * customer is reachable through getEmployeeId().getCustomerId().
   */
  public static final String SERIALIZED_NAME_EMPLOYEE_ID = "employeeId";
  @SerializedName(SERIALIZED_NAME_EMPLOYEE_ID)
  private EmployeeKey employeeId;

  public static final String SERIALIZED_NAME_EMPLOYEE_PARAMETER_ID = "employeeParameterId";
  @SerializedName(SERIALIZED_NAME_EMPLOYEE_PARAMETER_ID)
  private EmployeeParameterKey employeeParameterId;

  public static final String SERIALIZED_NAME_VALUE = "value";
  @SerializedName(SERIALIZED_NAME_VALUE)
  private String value;

  public EmployeeParameterEmployeeOverride updateDate(OffsetDateTime updateDate) {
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

  public EmployeeParameterEmployeeOverride employeeId(EmployeeKey employeeId) {
    this.employeeId = employeeId;
    return this;
  }

  /**
   * Not checked here: returns null if neither employeeId nor setEmployeeId was called.
   */
  @Nonnull
  public EmployeeKey getEmployeeId() {
    return employeeId;
  }

  public void setEmployeeId(EmployeeKey employeeId) {
    this.employeeId = employeeId;
  }

  public EmployeeParameterEmployeeOverride employeeParameterId(EmployeeParameterKey employeeParameterId) {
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

  public EmployeeParameterEmployeeOverride value(String value) {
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
    EmployeeParameterEmployeeOverride employeeParameterEmployeeOverride = (EmployeeParameterEmployeeOverride) o;
    // Compares all four fields. employeeId goes through EmployeeKey.equals, which matches on
    // customerId and loginId, so the same login id under two customers is a different employee and
    // the records are not equal.
    return Objects.equals(this.updateDate, employeeParameterEmployeeOverride.updateDate) &&
        Objects.equals(this.employeeId, employeeParameterEmployeeOverride.employeeId) &&
        Objects.equals(this.employeeParameterId, employeeParameterEmployeeOverride.employeeParameterId) &&
        Objects.equals(this.value, employeeParameterEmployeeOverride.value);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares; EmployeeKey hashes its customer key and login
    // id, so equal records get equal hash codes.
    return Objects.hash(updateDate, employeeId, employeeParameterId, value);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EmployeeParameterEmployeeOverride {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    employeeId: ").append(toIndentedString(employeeId)).append("\n");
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
    if (o == null) {
      return "null";
    }
    // Replacing every newline lets the nested EmployeeKey block, whose own toString spans several
    // lines, line up under its employeeId label.
    return o.toString().replace("\n", "\n    ");
  }
}
