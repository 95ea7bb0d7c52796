/*
 * Data holder that pairs a customer key and a mark name with the timestamp the mark stands at,
 * plus the time the record was last updated. customerId is a nested CustomerKey, so in JSON it is
 * an object of its own. Equality and hashing reach into CustomerKey's equals and hashCode, which
 * compare its shortName. The same customerId and name pair makes up CustomerHighWaterMarkKey.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Named high-water mark of a customer: the date up to which its data has been handled.
 */
public class CustomerHighWaterMark {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  public static final String SERIALIZED_NAME_CUSTOMER_ID = "customerId";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_ID)
  private CustomerKey customerId;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_HIGH_WATER_MARK = "highWaterMark";
  @SerializedName(SERIALIZED_NAME_HIGH_WATER_MARK)
  private OffsetDateTime highWaterMark;

  public CustomerHighWaterMark updateDate(OffsetDateTime updateDate) {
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
   * Keeps the given CustomerKey reference without copying it, so later changes to that key object
   * show through here.
   */
  public CustomerHighWaterMark customerId(CustomerKey customerId) {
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

  public CustomerHighWaterMark name(String name) {
    this.name = name;
    return this;
  }

  @Nonnull
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public CustomerHighWaterMark highWaterMark(OffsetDateTime highWaterMark) {
    this.highWaterMark = highWaterMark;
    return this;
  }

  @Nonnull
  public OffsetDateTime getHighWaterMark() {
    return highWaterMark;
  }

  public void setHighWaterMark(OffsetDateTime highWaterMark) {
    this.highWaterMark = highWaterMark;
  }


  /**
   * All four fields must match, so a mark moved to a new highWaterMark no longer equals its
   * earlier copy even with the same customer and name; OffsetDateTime comparison also counts the
   * offset.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomerHighWaterMark customerHighWaterMark = (CustomerHighWaterMark) o;
    return Objects.equals(this.updateDate, customerHighWaterMark.updateDate) &&
        Objects.equals(this.customerId, customerHighWaterMark.customerId) &&
        Objects.equals(this.name, customerHighWaterMark.name) &&
        Objects.equals(this.highWaterMark, customerHighWaterMark.highWaterMark);
  }

  /**
   * Mixes the CustomerKey hash, which comes from its shortName, with the other three fields,
   * matching what equals compares.
   */
  @Override
  public int hashCode() {
    return Objects.hash(updateDate, customerId, name, highWaterMark);
  }

  /**
   * The nested CustomerKey prints as its own block, and toIndentedString shifts its inner lines:
   * shortName lands eight spaces in under customerId, and its closing brace lands four spaces in.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomerHighWaterMark {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    highWaterMark: ").append(toIndentedString(highWaterMark)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null rather than calling toString on it.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
