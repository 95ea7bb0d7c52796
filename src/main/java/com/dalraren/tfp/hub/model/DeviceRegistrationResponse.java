/*
 * Wraps the single password string returned for a registered device, with a chaining setter, a
 * getter, a setter, and equals, hashCode and toString over that one field.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Answer of registerDevice: the password issued to the device.
 */
public class DeviceRegistrationResponse {
  public static final String SERIALIZED_NAME_PASSWORD = "password";
  @SerializedName(SERIALIZED_NAME_PASSWORD)
  private String password;

  /**
   * Stores the value unchecked and returns this for chaining.
   */
  public DeviceRegistrationResponse password(String password) {
    this.password = password;
    return this;
  }

  @Nonnull
  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DeviceRegistrationResponse deviceRegistrationResponse = (DeviceRegistrationResponse) o;
    // Objects.equals compares the strings by content and counts two nulls as equal.
    return Objects.equals(this.password, deviceRegistrationResponse.password);
  }

  @Override
  public int hashCode() {
    // With one field Objects.hash gives 31 + password.hashCode(), or 31 when the password is null.
    return Objects.hash(password);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DeviceRegistrationResponse {\n");
    // The password value is written into the text as stored.
    sb.append("    password: ").append(toIndentedString(password)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null password prints as null rather than calling toString() on it.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
