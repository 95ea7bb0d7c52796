/*
 * Holds one service parameter of a customer as a mutable record that Gson maps to and from JSON.
 * It carries the customer key, the key of the parameter's name, the text value and an update
 * timestamp. Each field has a chaining setter that returns this, a plain setter and a getter.
 * equals, hashCode and toString read all four fields.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Service parameter of a customer: its name and its value as text.
 */
public class ServiceParameter {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  /**
   * Customer that owns the parameter; together with serviceParameterNameId it names which setting
   * this is.
   */
  public static final String SERIALIZED_NAME_CUSTOMER_ID = "customerId";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_ID)
  private CustomerKey customerId;

  /**
   * Wrapped in its own key type, and equality on this field delegates to
   * ServiceParameterNameKey.equals.
   */
  public static final String SERIALIZED_NAME_SERVICE_PARAMETER_NAME_ID = "serviceParameterNameId";
  @SerializedName(SERIALIZED_NAME_SERVICE_PARAMETER_NAME_ID)
  private ServiceParameterNameKey serviceParameterNameId;

  public static final String SERIALIZED_NAME_VALUE = "value";
  @SerializedName(SERIALIZED_NAME_VALUE)
  private String value;

  public ServiceParameter updateDate(OffsetDateTime updateDate) {
    this.updateDate = updateDate;
    return this;
  }

  /**
   * Returns null until a date is set or read from JSON.
   */
  @Nullable
  public OffsetDateTime getUpdateDate() {
    return updateDate;
  }

  public void setUpdateDate(OffsetDateTime updateDate) {
    this.updateDate = updateDate;
  }

  public ServiceParameter customerId(CustomerKey customerId) {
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

  public ServiceParameter serviceParameterNameId(ServiceParameterNameKey serviceParameterNameId) {
    this.serviceParameterNameId = serviceParameterNameId;
    return this;
  }

  @Nonnull
  public ServiceParameterNameKey getServiceParameterNameId() {
    return serviceParameterNameId;
  }

  public void setServiceParameterNameId(ServiceParameterNameKey serviceParameterNameId) {
    this.serviceParameterNameId = serviceParameterNameId;
  }

  public ServiceParameter value(String value) {
    this.value = value;
    return this;
  }

  /**
   * The value stays text, and nothing here parses or checks it.
   */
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
    ServiceParameter serviceParameter = (ServiceParameter) o;
    // Compares all four fields, update date included, so the same setting read at two update times
    // gives unequal records; match on customerId and serviceParameterNameId to compare settings
    // alone.
    return Objects.equals(this.updateDate, serviceParameter.updateDate) &&
        Objects.equals(this.customerId, serviceParameter.customerId) &&
        Objects.equals(this.serviceParameterNameId, serviceParameter.serviceParameterNameId) &&
        Objects.equals(this.value, serviceParameter.value);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal records get equal hash codes.
    return Objects.hash(updateDate, customerId, serviceParameterNameId, value);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceParameter {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
    sb.append("    serviceParameterNameId: ").append(toIndentedString(serviceParameterNameId)).append("\n");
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
    // Shifts the lines of a nested key's multi-line toString four spaces to the right so they sit
    // under their label.
    return o.toString().replace("\n", "\n    ");
  }
}
