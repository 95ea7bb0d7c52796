/*
 * Holds the four values a device sends to register, each under its SERIALIZED_NAME key for Gson.
 * The nonce and signature are opaque strings here: this class neither produces nor checks them, it
 * only stores and returns them. equals, hashCode and toString each cover all four fields.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Registration of a device: its customer, its unique id, the nonce and the signature
 * of fleet id, device id and nonce made with the registration secret.
 */
public class DeviceRegistrationRequest {
  public static final String SERIALIZED_NAME_CUSTOMER_ID = "customerId";
  @SerializedName(SERIALIZED_NAME_CUSTOMER_ID)
  private CustomerKey customerId;

  /**
   * Kept as a plain String, so no format is checked when it is set.
   */
  public static final String SERIALIZED_NAME_DEVICE_UUID = "deviceUuid";
  @SerializedName(SERIALIZED_NAME_DEVICE_UUID)
  private String deviceUuid;

  public static final String SERIALIZED_NAME_NONCE = "nonce";
  @SerializedName(SERIALIZED_NAME_NONCE)
  private String nonce;

  public static final String SERIALIZED_NAME_SIGNATURE = "signature";
  @SerializedName(SERIALIZED_NAME_SIGNATURE)
  private String signature;

  /**
   * Stores and returns this, so a request can be built in one expression, e.g. new
   * DeviceRegistrationRequest().customerId(k).deviceUuid(u).nonce(n).signature(s).
   */
  public DeviceRegistrationRequest customerId(CustomerKey customerId) {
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

  public DeviceRegistrationRequest deviceUuid(String deviceUuid) {
    this.deviceUuid = deviceUuid;
    return this;
  }

  @Nonnull
  public String getDeviceUuid() {
    return deviceUuid;
  }

  public void setDeviceUuid(String deviceUuid) {
    this.deviceUuid = deviceUuid;
  }

  public DeviceRegistrationRequest nonce(String nonce) {
    this.nonce = nonce;
    return this;
  }

  /**
   * Returns the stored nonce as is; nothing here compares it with a value handed out earlier.
   */
  @Nonnull
  public String getNonce() {
    return nonce;
  }

  public void setNonce(String nonce) {
    this.nonce = nonce;
  }

  public DeviceRegistrationRequest signature(String signature) {
    this.signature = signature;
    return this;
  }

  @Nonnull
  public String getSignature() {
    return signature;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeviceRegistrationRequest deviceRegistrationRequest = (DeviceRegistrationRequest) o;
    // All four fields must match, so two requests that differ only in signature are unequal;
    // String equality is case-sensitive.
    return Objects.equals(this.customerId, deviceRegistrationRequest.customerId) &&
        Objects.equals(this.deviceUuid, deviceRegistrationRequest.deviceUuid) &&
        Objects.equals(this.nonce, deviceRegistrationRequest.nonce) &&
        Objects.equals(this.signature, deviceRegistrationRequest.signature);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, keeping equal requests on equal hashes.
    return Objects.hash(customerId, deviceUuid, nonce, signature);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeviceRegistrationRequest {\n");
    sb.append("    customerId: ").append(toIndentedString(customerId)).append("\n");
    sb.append("    deviceUuid: ").append(toIndentedString(deviceUuid)).append("\n");
    sb.append("    nonce: ").append(toIndentedString(nonce)).append("\n");
    // Every field, signature included, is written verbatim into the text.
    sb.append("    signature: ").append(toIndentedString(signature)).append("\n");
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
