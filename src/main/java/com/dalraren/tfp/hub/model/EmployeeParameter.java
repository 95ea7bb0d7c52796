/*
 * Holds one employee parameter as a mutable record that Gson maps to and from JSON: an update
 * timestamp, the parameter name and its value as text. Each field has a chaining setter that
 * returns this, a plain setter and a getter. equals, hashCode and toString all read the same three
 * fields.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Employee parameter: its name and its value as text (the value in effect for the employee it was read for).
 */
public class EmployeeParameter {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private EmployeeParameterName name;

  public static final String SERIALIZED_NAME_VALUE = "value";
  @SerializedName(SERIALIZED_NAME_VALUE)
  private String value;

  public EmployeeParameter updateDate(OffsetDateTime updateDate) {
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

  public EmployeeParameter name(EmployeeParameterName name) {
    this.name = name;
    return this;
  }

  /**
   * The annotation is not checked here, so an instance whose name was never set returns null.
   */
  @Nonnull
  public EmployeeParameterName getName() {
    return name;
  }

  public void setName(EmployeeParameterName name) {
    this.name = name;
  }

  public EmployeeParameter value(String value) {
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
    EmployeeParameter employeeParameter = (EmployeeParameter) o;
    // The timestamp takes part, so two records with the same name and value but different update
    // dates are not equal; Objects.equals counts two nulls as equal.
    return Objects.equals(this.updateDate, employeeParameter.updateDate) &&
        Objects.equals(this.name, employeeParameter.name) &&
        Objects.equals(this.value, employeeParameter.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(updateDate, name, value);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EmployeeParameter {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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
    // Indents each line after the first by four spaces so that a nested object's multi-line output
    // sits under its label in toString.
    return o.toString().replace("\n", "\n    ");
  }
}
