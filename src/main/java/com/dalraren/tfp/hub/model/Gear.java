/*
 * Holds one gear as a mutable Gson-mapped pair of a name and a ratio, with equality and hashing
 * over both.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * One gear of a transmission: its name and its ratio.
 */
public class Gear {
  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  /**
   * Boxed Double, so the ratio is null until it is set, even though getRatio is annotated
   * non-null.
   */
  public static final String SERIALIZED_NAME_RATIO = "ratio";
  @SerializedName(SERIALIZED_NAME_RATIO)
  private Double ratio;

  public Gear name(String name) {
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

  public Gear ratio(Double ratio) {
    this.ratio = ratio;
    return this;
  }

  @Nonnull
  public Double getRatio() {
    return ratio;
  }

  public void setRatio(Double ratio) {
    this.ratio = ratio;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Gear gear = (Gear) o;
    // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are not equal; two
    // ratios that differ only in their last bit are also unequal.
    return Objects.equals(this.name, gear.name) &&
        Objects.equals(this.ratio, gear.ratio);
  }

  @Override
  public int hashCode() {
    // Uses Double.hashCode for the ratio, which agrees with the bit-pattern equality above.
    return Objects.hash(name, ratio);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Gear {\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    ratio: ").append(toIndentedString(ratio)).append("\n");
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
