/*
 * Holds the two-part key of a service parameter, a CustomerKey and a ServiceParameterNameKey, as a
 * Gson-mapped value object. Fields are filled through the chainable methods, which return this,
 * through the void setters, or by Gson under the SERIALIZED_NAME constants. Equality, hashing and
 * the printed form all use both parts, so an instance works as a map or set key once both are set.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of a service parameter: its customer and its parameter name.
 */
public class ServiceParameterKey {
  public static final String SERIALIZED_NAME_CUSTOMER_ID = "customerId";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_ID)
  private CustomerKey customerId;

  public static final String SERIALIZED_NAME_SERVICE_PARAMETER_NAME_ID = "serviceParameterNameId";
  @SerializedName(SERIALIZED_NAME_SERVICE_PARAMETER_NAME_ID)
  private ServiceParameterNameKey serviceParameterNameId;

  /**
   * Stores the reference as given and returns this, so a key can be built in one expression such
   * as new ServiceParameterKey().customerId(c).serviceParameterNameId(n).
   */
  public ServiceParameterKey customerId(CustomerKey customerId) {
    this.customerId = customerId;
    return this;
  }

  /**
   * The annotation only declares a contract; the getter itself returns the field as stored, which
   * is null until a setter or Gson fills it.
   */
  @Nonnull
  public CustomerKey getCustomerId() {
    return customerId;
  }

  public void setCustomerId(CustomerKey customerId) {
    this.customerId = customerId;
  }

  public ServiceParameterKey serviceParameterNameId(ServiceParameterNameKey serviceParameterNameId) {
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof means an instance of a subclass never equals an
    // instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServiceParameterKey serviceParameterKey = (ServiceParameterKey) o;
    return Objects.equals(this.customerId, serviceParameterKey.customerId) &&
        Objects.equals(this.serviceParameterNameId, serviceParameterKey.serviceParameterNameId);
  }

  /**
   * Hashes exactly the fields that equals compares, so equal keys hash alike; changing a field
   * while the key sits in a HashMap leaves the entry under its old hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(customerId, serviceParameterNameId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceParameterKey {\n");
    sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
    sb.append("    serviceParameterNameId: ").append(toIndentedString(serviceParameterNameId)).append("\n");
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
