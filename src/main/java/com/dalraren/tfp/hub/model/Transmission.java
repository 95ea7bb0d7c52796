/*
 * Describes one transmission as a Gson-mapped record: make and model strings, an active flag, an
 * optional last-update timestamp and a list of Gear entries. Values arrive through chainable
 * methods that return this, through void setters, or from Gson by the SERIALIZED_NAME constants.
 * Unlike TransmissionKey, equality and hashing cover every field, the timestamp and gear list
 * included, so two records for the same make and model differ whenever any of these does.
 */
package com.dalraren.tfp.hub.model;

import com.google.gson.annotations.SerializedName;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Objects;

/**
 * Transmission record: TransmissionKey's make and model plus its gears, lowest first.
 */
public class Transmission {
  public static final String SERIALIZED_NAME_UPDATE_DATE = "updateDate";
  @SerializedName(SERIALIZED_NAME_UPDATE_DATE)
  private OffsetDateTime updateDate;

  public static final String SERIALIZED_NAME_ACTIVE = "active";
  @SerializedName(SERIALIZED_NAME_ACTIVE)
  private Boolean active;

  public static final String SERIALIZED_NAME_MAKE = "make";
  @SerializedName(SERIALIZED_NAME_MAKE)
  private String make;

  public static final String SERIALIZED_NAME_MODEL = "model";
  @SerializedName(SERIALIZED_NAME_MODEL)
  private String model;

  public static final String SERIALIZED_NAME_GEARS = "gears";
  @SerializedName(SERIALIZED_NAME_GEARS)
  private List<Gear> gears;

  public Transmission updateDate(OffsetDateTime updateDate) {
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

  public Transmission active(Boolean active) {
    this.active = active;
    return this;
  }

  /**
   * Returns the Boolean wrapper; unboxing it into a boolean throws NullPointerException when
   * active was never set, since nothing here gives it a default.
   */
  @Nonnull
  public Boolean getActive() {
    return active;
  }

  public void setActive(Boolean active) {
    this.active = active;
  }

  public Transmission make(String make) {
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

  public Transmission model(String model) {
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

  /**
   * Keeps the caller's list itself, not a copy, so later changes to that list show through
   * getGears, equals and hashCode.
   */
  public Transmission gears(List<Gear> gears) {
    this.gears = gears;
    return this;
  }

  @Nullable
  public List<Gear> getGears() {
    return gears;
  }

  public void setGears(List<Gear> gears) {
    this.gears = gears;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Transmission transmission = (Transmission) o;
    // Example: two records with equal make, model and gears but updateDate values one second apart
    // are not equal. Gear lists compare element by element in order, so swapping two gears also
    // breaks equality.
    return Objects.equals(this.updateDate, transmission.updateDate) &&
        Objects.equals(this.active, transmission.active) &&
        Objects.equals(this.make, transmission.make) &&
        Objects.equals(this.model, transmission.model) &&
        Objects.equals(this.gears, transmission.gears);
  }

  @Override
  public int hashCode() {
    return Objects.hash(updateDate, active, make, model, gears);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Transmission {\n");
    sb.append("    updateDate: ").append(toIndentedString(updateDate)).append("\n");
    sb.append("    active: ").append(toIndentedString(active)).append("\n");
    sb.append("    make: ").append(toIndentedString(make)).append("\n");
    sb.append("    model: ").append(toIndentedString(model)).append("\n");
    // The list prints through its own toString, and any line breaks inside the gear entries gain
    // four more spaces of indentation.
    sb.append("    gears: ").append(toIndentedString(gears)).append("\n");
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
