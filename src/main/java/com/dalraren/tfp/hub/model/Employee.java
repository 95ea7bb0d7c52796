/*
 * Holds one employee record, the owning customer key, a login id, an active flag, optional first
 * and last names and the last update time, as a mutable bean that Gson maps to JSON under the
 * SERIALIZED_NAME keys. Each field has a chaining method that stores a value and returns this, a
 * getter and a void setter, without any checks. equals and hashCode use all six fields, and
 * toString prints each on its own line.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Employee (driver) record: EmployeeKey's customerId and loginId plus the names.
 */
public class Employee {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  /**
   * Boxed Boolean, so it holds true, false or null.
   */
  public static final String SERIALIZED_NAME_ACTIVE = "active";
  @SerializedName(SERIALIZED_NAME_ACTIVE)
  private Boolean active;

  public static final String SERIALIZED_NAME_CUSTOMER_ID = "customerId";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_ID)
  private CustomerKey customerId;

  public static final String SERIALIZED_NAME_LOGIN_ID = "loginId";
  @SerializedName(SERIALIZED_NAME_LOGIN_ID)
  private String loginId;

  public static final String SERIALIZED_NAME_FIRST_NAME = "firstName";
  @SerializedName(SERIALIZED_NAME_FIRST_NAME)
  private String firstName;

  public static final String SERIALIZED_NAME_LAST_NAME = "lastName";
  @SerializedName(SERIALIZED_NAME_LAST_NAME)
  private String lastName;

  /**
   * Returns this, so a record can be built as new
   * Employee().customerId(c).loginId(l).active(true).
   */
  public Employee updateDate(OffsetDateTime updateDate) {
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

  public Employee active(Boolean active) {
    this.active = active;
    return this;
  }

  /**
   * Unboxing the result, as in if (e.getActive()), throws NullPointerException while the flag is
   * null; Boolean.TRUE.equals(e.getActive()) treats null as false.
   */
  @Nonnull
  public Boolean getActive() {
    return active;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public Employee customerId(CustomerKey customerId) {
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

  public Employee loginId(String loginId) {
    this.loginId = loginId;
    return this;
  }

  /**
   * Returns the stored string without trimming or case folding.
   */
  @Nonnull
  public String getLoginId() {
    return loginId;
  }

  public void setLoginId(String loginId) {
    this.loginId = loginId;
  }

  public Employee firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  @Nullable
  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public Employee lastName(String lastName) {
    this.lastName = lastName;
    return this;
  }

  @Nullable
  public String getLastName() {
    return lastName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // getClass() instead of instanceof, so a subclass instance never equals a plain Employee.
      return false;
    }
    Employee employee = (Employee) o;
    // String comparison is case-sensitive, so loginId "Abc" and "abc" differ; active, the names
    // and updateDate all take part, so the same login with a changed name or time is unequal.
    return Objects.equals(this.updateDate, employee.updateDate) &&
        Objects.equals(this.active, employee.active) &&
        Objects.equals(this.customerId, employee.customerId) &&
        Objects.equals(this.loginId, employee.loginId) &&
        Objects.equals(this.firstName, employee.firstName) &&
        Objects.equals(this.lastName, employee.lastName);
  }

  @Override
  public int hashCode() {
    // Hashes the six fields equals compares, so equal employees always hash alike; null
    // contributes 0.
    return Objects.hash(updateDate, active, customerId, loginId, firstName, lastName);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Employee {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    // The flag prints as true, false or null.
    sb.append("    active: ").append(toIndentedString(active)).append("\n");
    sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
    sb.append("    loginId: ").append(toIndentedString(loginId)).append("\n");
    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    lastName: ").append(toIndentedString(lastName)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as null instead of calling toString() on them.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
