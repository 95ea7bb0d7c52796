/*
 * Identifies one employee's override of an employee parameter by an employee key and a parameter
 * key. These are the two fields EmployeeParameterEmployeeOverride carries besides its value and
 * update date. equals and hashCode use only these two, so the class fits as a map key or set
 * element for lookups by employee and parameter.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of one employee's override of an employee parameter.
 */
public class EmployeeParameterEmployeeOverrideKey {
  public static final String SERIALIZED_NAME_EMPLOYEE_ID = "employeeId";
  /**
   * Employee part of the key; since EmployeeKey holds both the customer and the login id, the key
   * tells apart the same login id under different customers.
   */
  @SerializedName(SERIALIZED_NAME_EMPLOYEE_ID)
  private EmployeeKey employeeId;

  public static final String SERIALIZED_NAME_EMPLOYEE_PARAMETER_ID = "employeeParameterId";
  @SerializedName(SERIALIZED_NAME_EMPLOYEE_PARAMETER_ID)
  private EmployeeParameterKey employeeParameterId;

  public EmployeeParameterEmployeeOverrideKey employeeId(EmployeeKey employeeId) {
    this.employeeId = employeeId;
    return this;
  }

  @Nonnull
  public EmployeeKey getEmployeeId() {
    return employeeId;
  }

  public void setEmployeeId(EmployeeKey employeeId) {
    this.employeeId = employeeId;
  }

  public EmployeeParameterEmployeeOverrideKey employeeParameterId(EmployeeParameterKey employeeParameterId) {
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
    EmployeeParameterEmployeeOverrideKey employeeParameterEmployeeOverrideKey = (EmployeeParameterEmployeeOverrideKey) o;
    // Both parts must match: the same employee with another parameter, or the same parameter for
    // another employee, gives false.
    return Objects.equals(this.employeeId, employeeParameterEmployeeOverrideKey.employeeId) &&
        Objects.equals(this.employeeParameterId, employeeParameterEmployeeOverrideKey.employeeParameterId);
  }

  @Override
  public int hashCode() {
    // Built from the same two fields as equals; changing either after insertion into a hash set or
    // map strands the entry in its old bucket.
    return Objects.hash(employeeId, employeeParameterId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EmployeeParameterEmployeeOverrideKey {\n");
    sb.append("    employeeId: ").append(toIndentedString(employeeId)).append("\n");
    sb.append("    employeeParameterId: ").append(toIndentedString(employeeParameterId)).append("\n");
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
