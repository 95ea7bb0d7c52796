/*
 * Holds one relation from a customer to a related customer of a given type, with the time the
 * record was last updated, as a mutable bean that Gson maps to JSON under the keys in the
 * SERIALIZED_NAME constants. Each field has a chaining method that stores the value and returns
 * this, a getter and a void setter, and none of them checks its argument. equals and hashCode use
 * all four fields, and toString prints one field per line through toIndentedString.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.Objects;

/**
 * Relation of a customer to another customer of the given type.
 */
public class CustomerRelation {
  /**
   * Gson reads and writes the field below under this key; the constant is public, so other code
   * can use the same string.
   */
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  public static final String SERIALIZED_NAME_CUSTOMER_ID = "customerId";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_ID)
  private CustomerKey customerId;

  public static final String SERIALIZED_NAME_RELATION_CUSTOMER_TYPE = "relationCustomerType";
  @SerializedName(SERIALIZED_NAME_RELATION_CUSTOMER_TYPE)
  private RelationCustomerType relationCustomerType;

  public static final String SERIALIZED_NAME_RELATION_CUSTOMER_ID = "relationCustomerId";
  @SerializedName(SERIALIZED_NAME_RELATION_CUSTOMER_ID)
  private CustomerKey relationCustomerId;

  /**
   * Stores the value and returns this, so calls chain, as in new
   * CustomerRelation().customerId(a).relationCustomerId(b).
   */
  public CustomerRelation updateDate(OffsetDateTime updateDate) {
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

  public CustomerRelation customerId(CustomerKey customerId) {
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

  public CustomerRelation relationCustomerType(RelationCustomerType relationCustomerType) {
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

  public CustomerRelation relationCustomerId(CustomerKey relationCustomerId) {
    this.relationCustomerId = relationCustomerId;
    return this;
  }

  @Nonnull
  public CustomerKey getRelationCustomerId() {
    return relationCustomerId;
  }

  public void setRelationCustomerId(CustomerKey relationCustomerId) {
    this.relationCustomerId = relationCustomerId;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // getClass() rather than instanceof, so an instance of a subclass never equals a plain
    // CustomerRelation.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CustomerRelation customerRelation = (CustomerRelation) o;
    // updateDate is compared too, so two records linking the same customers by the same type but
    // stamped at different times are unequal; OffsetDateTime equality also counts the offset, so
    // one instant written at two offsets differs.
    return Objects.equals(this.updateDate, customerRelation.updateDate) &&
        Objects.equals(this.customerId, customerRelation.customerId) &&
        Objects.equals(this.relationCustomerType, customerRelation.relationCustomerType) &&
        Objects.equals(this.relationCustomerId, customerRelation.relationCustomerId);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal objects hash alike; a null field adds 0.
    return Objects.hash(updateDate, customerId, relationCustomerType, relationCustomerId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CustomerRelation {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
    sb.append("    relationCustomerType: ").append(toIndentedString(relationCustomerType)).append("\n");
    sb.append("    relationCustomerId: ").append(toIndentedString(relationCustomerId)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Returning "null" here keeps a null field away from toString() below, which would throw
    // NullPointerException.
    if (o == null) {
      return "null";
    }
    // Example: a value printing as "a\nb" comes back as "a\n    b", so its second line sits under
    // the field labels.
    return o.toString().replace("\n", "\n    ");
  }
}
