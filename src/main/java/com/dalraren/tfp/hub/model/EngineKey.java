/*
 * Identifies an engine by five fields (make, model, year, horsepower and torque) as a mutable
 * record that Gson maps to and from JSON. Each field has a chaining setter, a plain setter and a
 * getter. equals, hashCode and toString all use every one of the five fields, so two engines that
 * differ only in torque are different keys.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;

import java.util.Objects;

/**
 * Key of an engine: make, model, year, horsepower and torque, the fields that address it.
 */
public class EngineKey {
  public static final String SERIALIZED_NAME_MAKE = "make";
  @SerializedName(SERIALIZED_NAME_MAKE)
  private String make;

  public static final String SERIALIZED_NAME_MODEL = "model";
  @SerializedName(SERIALIZED_NAME_MODEL)
  private String model;

  public static final String SERIALIZED_NAME_YEAR = "year";
  /**
   * Boxed Integer, so the field can be null until it is set, and the getter returns that null
   * despite its annotation.
   */
  @SerializedName(SERIALIZED_NAME_YEAR)
  private Integer year;

  public static final String SERIALIZED_NAME_HORSEPOWER = "horsepower";
  @SerializedName(SERIALIZED_NAME_HORSEPOWER)
  private Integer horsepower;

  public static final String SERIALIZED_NAME_TORQUE = "torque";
  @SerializedName(SERIALIZED_NAME_TORQUE)
  private Integer torque;

  /**
   * Returns this so a key can be built in one expression, for example new
   * EngineKey().make(a).model(b).year(2020).horsepower(300).torque(400).
   */
  public EngineKey make(String make) {
    this.make = make;
    return this;
  }

  @Nonnull
  public String getMake() {
    return make;
  }

  public void setMake(String make) {
    this.make = make;
  }

  public EngineKey model(String model) {
    this.model = model;
    return this;
  }

  @Nonnull
  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public EngineKey year(Integer year) {
    this.year = year;
    return this;
  }

  @Nonnull
  public Integer getYear() {
    return year;
  }

  public void setYear(Integer year) {
    this.year = year;
  }

  public EngineKey horsepower(Integer horsepower) {
    this.horsepower = horsepower;
    return this;
  }

  @Nonnull
  public Integer getHorsepower() {
    return horsepower;
  }

  public void setHorsepower(Integer horsepower) {
    this.horsepower = horsepower;
  }

  public EngineKey torque(Integer torque) {
    this.torque = torque;
    return this;
  }

  @Nonnull
  public Integer getTorque() {
    return torque;
  }

  public void setTorque(Integer torque) {
    this.torque = torque;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EngineKey engineKey = (EngineKey) o;
    // Objects.equals calls Integer.equals, which compares values, so two separately boxed years of
    // 2020 match; comparing with == would only be reliable inside the small Integer cache.
    return Objects.equals(this.make, engineKey.make) &&
        Objects.equals(this.model, engineKey.model) &&
        Objects.equals(this.year, engineKey.year) &&
        Objects.equals(this.horsepower, engineKey.horsepower) &&
        Objects.equals(this.torque, engineKey.torque);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares; changing any of them after storing the key
    // in a hash map or set leaves the entry in its old bucket.
    return Objects.hash(make, model, year, horsepower, torque);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EngineKey {\n");
    sb.append("    make: ").append(toIndentedString(make)).append("\n");
    sb.append("    model: ").append(toIndentedString(model)).append("\n");
    sb.append("    year: ").append(toIndentedString(year)).append("\n");
    sb.append("    horsepower: ").append(toIndentedString(horsepower)).append("\n");
    sb.append("    torque: ").append(toIndentedString(torque)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Unset fields print as null instead of throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
