/*
 * Wraps a single parameter name string as a Gson-mapped key, with equality, hashing and printing
 * based on that string alone.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of a service parameter name: the name as plain text.
 */
public class ServiceParameterNameKey {
  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public ServiceParameterNameKey name(String name) {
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServiceParameterNameKey serviceParameterNameKey = (ServiceParameterNameKey) o;
    // Names are compared with String.equals, so matching is case-sensitive, and two keys whose
    // names are both null count as equal.
    return Objects.equals(this.name, serviceParameterNameKey.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceParameterNameKey {\n");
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
    // Line breaks inside the value are kept but each is followed by four spaces, so a name of a,
    // newline, b prints its second line as four spaces then b.
    return o.toString().replace("\n", "\n    ");
  }
}
