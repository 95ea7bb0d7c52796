/*
 * Wraps a single EmployeeParameterName as the key of an employee parameter, and Gson maps it to a
 * JSON object holding one name field.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of an employee parameter: its name.
 */
public class EmployeeParameterKey {
  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private EmployeeParameterName name;

  public EmployeeParameterKey name(EmployeeParameterName name) {
    this.name = name;
    return this;
  }

  @Nonnull
  public EmployeeParameterName getName() {
    // Returns null if no name was set, because the annotation is not checked here.
    return name;
  }

  public void setName(EmployeeParameterName name) {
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
    EmployeeParameterKey employeeParameterKey = (EmployeeParameterKey) o;
    // The name is the whole identity: two keys are equal exactly when their names are equal or
    // both are null.
    return Objects.equals(this.name, employeeParameterKey.name);
  }

  @Override
  public int hashCode() {
    // Objects.hash on one argument hashes a one-element array, giving 31 plus the name's hash
    // code, so an unset name gives 31.
    return Objects.hash(name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EmployeeParameterKey {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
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
