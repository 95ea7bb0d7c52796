/*
 * Identifies an employee's membership in a group by the group key and the employee key, as a
 * mutable bean Gson maps to JSON. It has no update time, so two keys are equal when both parts
 * are. Chaining methods, getters and setters store and return the key references without checks.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of an employee's membership in an employee group.
 */
public class EmployeeGroupRelationKey {
  public static final String SERIALIZED_NAME_EMPLOYEE_GROUP_ID = "employeeGroupId";
  @SerializedName(SERIALIZED_NAME_EMPLOYEE_GROUP_ID)
  private EmployeeGroupKey employeeGroupId;

  public static final String SERIALIZED_NAME_EMPLOYEE_ID = "employeeId";
  @SerializedName(SERIALIZED_NAME_EMPLOYEE_ID)
  private EmployeeKey employeeId;

  /**
   * Stores the group key as given and returns this for chaining.
   */
  public EmployeeGroupRelationKey employeeGroupId(EmployeeGroupKey employeeGroupId) {
    this.employeeGroupId = employeeGroupId;
    return this;
  }

  @Nonnull
  public EmployeeGroupKey getEmployeeGroupId() {
    return employeeGroupId;
  }

  public void setEmployeeGroupId(EmployeeGroupKey employeeGroupId) {
    this.employeeGroupId = employeeGroupId;
  }

  public EmployeeGroupRelationKey employeeId(EmployeeKey employeeId) {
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EmployeeGroupRelationKey employeeGroupRelationKey = (EmployeeGroupRelationKey) o;
    // The group part matches when EmployeeGroupKey.equals holds, meaning same customer and
    // case-sensitively same name; two nulls count as equal.
    return Objects.equals(this.employeeGroupId, employeeGroupRelationKey.employeeGroupId) &&
        Objects.equals(this.employeeId, employeeGroupRelationKey.employeeId);
  }

  @Override
  public int hashCode() {
    // Computes 31 * (31 + h(employeeGroupId)) + h(employeeId), with 0 for null; a key with both
    // parts null hashes to 961.
    return Objects.hash(employeeGroupId, employeeId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EmployeeGroupRelationKey {\n");
    // Nested keys print through toIndentedString, so their inner lines are pushed four spaces
    // further right.
    sb.append("    employeeGroupId: ").append(toIndentedString(employeeGroupId)).append("\n");
    sb.append("    employeeId: ").append(toIndentedString(employeeId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null part prints as null instead of calling toString() on it.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
