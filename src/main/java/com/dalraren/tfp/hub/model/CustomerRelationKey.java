/*
 * Identifies a customer relation by two parts, the customer key and the related customer's type,
 * as a mutable bean Gson maps to JSON. It carries no updateDate and no related customer id, so
 * equality depends on these two fields only. Chaining methods, getters and setters store and
 * return values without checks.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of a customer relation: the customer and the type of the related customer.
 */
public class CustomerRelationKey {
  /**
   * Same JSON key string as the customerId key in CustomerRelation, so the two shapes share field
   * names.
   */
  public static final String SERIALIZED_NAME_CUSTOMER_ID = "customerId";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_ID)
  private CustomerKey customerId;

  public static final String SERIALIZED_NAME_RELATION_CUSTOMER_TYPE = "relationCustomerType";
  @SerializedName(SERIALIZED_NAME_RELATION_CUSTOMER_TYPE)
  private RelationCustomerType relationCustomerType;

  public CustomerRelationKey customerId(CustomerKey customerId) {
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

  public CustomerRelationKey relationCustomerType(RelationCustomerType relationCustomerType) {
    this.relationCustomerType = relationCustomerType;
    return this;
  }

  @Nonnull
  public RelationCustomerType getRelationCustomerType() {
    return relationCustomerType;
  }

  public void setRelationCustomerType(RelationCustomerType relationCustomerType) {
    this.relationCustomerType = relationCustomerType;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomerRelationKey customerRelationKey = (CustomerRelationKey) o;
    // Objects.equals counts two nulls as equal, so two empty keys compare equal to each other.
    return Objects.equals(this.customerId, customerRelationKey.customerId) &&
        Objects.equals(this.relationCustomerType, customerRelationKey.relationCustomerType);
  }

  @Override
  public int hashCode() {
    // Objects.hash computes 31 * (31 + h(customerId)) + h(relationCustomerType), with 0 for null;
    // for an empty key that is 31 * 31 = 961.
    return Objects.hash(customerId, relationCustomerType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomerRelationKey {\n");
    sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
    sb.append("    relationCustomerType: ").append(toIndentedString(relationCustomerType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of reaching toString().
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
