/*
 * Mutable value holder for a fleet id and partner name, set through chaining with-methods that
 * return this.
 */
package com.dalraren.tfp.common.configuration;

import java.util.Objects;

/**
 * Data element that represents an individual customer (fleet)
 */
public class CustomerInfo {
    private String fleetId;
    private String partnerName;

    /**
     * partnerName stays null until withPartnerName is called.
     */
    public CustomerInfo(String fleetId) {
        this.fleetId = fleetId;
    }

    public String getFleetId() {
        return fleetId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public CustomerInfo withFleetId(String fleetId) {
        this.fleetId = fleetId;
        return this;
    }

    public CustomerInfo withPartnerName(String partnerName) {
        this.partnerName = partnerName;
        return this;
    }

    @Override
    public String toString() {
        return "CustomerInfo{" +
                "fleetId='" + fleetId + '\'' +
                ", partnerName='" + partnerName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CustomerInfo that = (CustomerInfo) o;
        // Equality and hash use both fields, so changing either after storing the object in a
        // hash-based collection makes it unfindable there.
        return Objects.equals(fleetId, that.fleetId) &&
                Objects.equals(partnerName, that.partnerName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fleetId, partnerName);
    }
}
