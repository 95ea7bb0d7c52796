/*
 * Holder for a partner driver id and the driver's first and last names. The names are fixed at
 * construction, while the id can be replaced later. A copy constructor duplicates another
 * instance, and equals, hashCode and toString use all three fields.
 */
package com.dalraren.tfp.common.driver;

import java.util.Objects;

public class DriverPartnerData {

  private String partnerDriverId;

  private String driverFirstName;

  private String driverLastName;

  public DriverPartnerData(String partnerDriverId, String driverFirstName, String driverLastName) {
    this.partnerDriverId = partnerDriverId;
    this.driverFirstName = driverFirstName;
    this.driverLastName = driverLastName;
  }

    /**
     * A null source produces an instance with all three fields null instead of throwing. The copy
     * refers to the same String objects as the source.
     */
    public DriverPartnerData(DriverPartnerData other) {
        this(other == null ? null : other.getPartnerDriverId(),
             other == null ? null : other.getDriverFirstName(),
             other == null ? null : other.getDriverLastName());
    }

  public String getPartnerDriverId() {
    return this.partnerDriverId;
  }

  /**
   * The id takes part in hashCode, so changing it while the object sits in a hash-based set or map
   * leaves the object filed under its old hash.
   */
  public void setPartnerDriverId(String partnerDriverId) {
    this.partnerDriverId = partnerDriverId;
  }

  public String getDriverFirstName() {
    return this.driverFirstName;
  }

  public String getDriverLastName() {
    return this.driverLastName;
  }

  @Override
  public String toString() {
    // The output is labelled DriverData and prints values without quotes, for example
    // DriverData{partnerDriverId=7, driverFirstName=A, driverLastName=B}.
    final StringBuilder sb = new StringBuilder();
    sb.append("DriverData").append("{");
    sb.append("partnerDriverId").append("=").append(this.partnerDriverId)
        .append(", ");
    sb.append("driverFirstName").append("=").append(this.driverFirstName)
        .append(", ");
    sb.append("driverLastName").append("=").append(this.driverLastName);
    sb.append("}");
    return sb.toString();
  }

  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    } else if (o == null || this.getClass() != o.getClass()) {
      return false;
    }
    final DriverPartnerData driverData = (DriverPartnerData) o;
    return Objects.equals(this.partnerDriverId, driverData.partnerDriverId)
        && Objects.equals(this.driverFirstName, driverData.driverFirstName) &&
        Objects.equals(this.driverLastName, driverData.driverLastName);
  }

  @Override
  public int hashCode() {
    return Objects.hash(partnerDriverId, driverFirstName, driverLastName);
  }

}
