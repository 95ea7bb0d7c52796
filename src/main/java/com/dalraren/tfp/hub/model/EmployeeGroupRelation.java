/*
 * Records that one employee belongs to one employee group, plus the time the membership record was
 * last updated, as a mutable bean Gson maps to JSON. Both ends are key objects, an
 * EmployeeGroupKey and an EmployeeKey, not full records. equals and hashCode use all three fields,
 * and toString nests each key's own output under its label.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * An employee's membership in an employee group.
 */
public class EmployeeGroupRelation {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  public static final String SERIALIZED_NAME_EMPLOYEE_GROUP_ID = "employeeGroupId";
  @SerializedName(SERIALIZED_NAME_EMPLOYEE_GROUP_ID)
  private EmployeeGroupKey employeeGroupId;

  public static final String SERIALIZED_NAME_EMPLOYEE_ID = "employeeId";
  @SerializedName(SERIALIZED_NAME_EMPLOYEE_ID)
  private EmployeeKey employeeId;

  public EmployeeGroupRelation updateDate(OffsetDateTime updateDate) {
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
   * Stores the key reference as given and returns this for chaining.
   */
  public EmployeeGroupRelation employeeGroupId(EmployeeGroupKey employeeGroupId) {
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

  public EmployeeGroupRelation employeeId(EmployeeKey employeeId) {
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
    EmployeeGroupRelation employeeGroupRelation = (EmployeeGroupRelation) o;
    // Group keys compare through EmployeeGroupKey.equals, that is customer and name; updateDate
    // also counts, so the same membership stamped at two times is unequal.
    return Objects.equals(this.updateDate, employeeGroupRelation.updateDate) &&
        Objects.equals(this.employeeGroupId, employeeGroupRelation.employeeGroupId) &&
        Objects.equals(this.employeeId, employeeGroupRelation.employeeId);
  }

  @Override
  public int hashCode() {
    // Uses the three fields equals compares, so equal memberships hash alike; nulls add 0.
    return Objects.hash(updateDate, employeeGroupId, employeeId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EmployeeGroupRelation {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    // With a single-line customerId, an EmployeeGroupKey prints as four lines; toIndentedString
    // gives its two field lines eight leading spaces and its closing brace four.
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
    // A null key prints as null instead of calling toString() on it.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
