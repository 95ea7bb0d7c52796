/*
 * Data holder for one customer, with each field mapped to its JSON key through @SerializedName and
 * filled through chaining methods or setters. Nullable and Nonnull mark which fields may be
 * absent, but nothing here enforces them. Equality, hashing and toString all cover the same four
 * fields.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Customer (fleet) record: CustomerKey's shortName plus its display name.
 */
public class Customer {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  /**
   * Boxed Boolean, so besides true and false the field is null when the key is missing from the
   * JSON.
   */
  public static final String SERIALIZED_NAME_ACTIVE = "active";
  @SerializedName(SERIALIZED_NAME_ACTIVE)
  private Boolean active;

  public static final String SERIALIZED_NAME_SHORT_NAME = "shortName";
  @SerializedName(SERIALIZED_NAME_SHORT_NAME)
  private String shortName;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  /**
   * Stores the value and returns this for chaining; the plain setters below do the same without a
   * return.
   */
  public Customer updateDate(OffsetDateTime updateDate) {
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

  public Customer active(Boolean active) {
    this.active = active;
    return this;
  }

  @Nonnull
  public Boolean getActive() {
    return active;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public Customer shortName(String shortName) {
    this.shortName = shortName;
    return this;
  }

  @Nonnull
  public String getShortName() {
    return shortName;
  }

  public void setShortName(String shortName) {
    this.shortName = shortName;
  }

  public Customer name(String name) {
    this.name = name;
    return this;
  }

  @Nullable
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }


  /**
   * Equal only when all four fields match, updateDate included, so two copies of one customer with
   * different update dates are unequal; OffsetDateTime.equals also compares the offset, so the
   * same instant written with two offsets differs.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Customer customer = (Customer) o;
    return Objects.equals(this.updateDate, customer.updateDate) &&
        Objects.equals(this.active, customer.active) &&
        Objects.equals(this.shortName, customer.shortName) &&
        Objects.equals(this.name, customer.name);
  }

  /**
   * Objects.hash over the fields equals compares; a null field counts as 0.
   */
  @Override
  public int hashCode() {
    return Objects.hash(updateDate, active, shortName, name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Customer {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    active: ").append(toIndentedString(active)).append("\n");
    sb.append("    shortName: ").append(toIndentedString(shortName)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field shows as the word null instead of throwing on toString.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
