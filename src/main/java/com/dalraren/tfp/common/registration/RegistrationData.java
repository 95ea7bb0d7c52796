/*
 * Holds the fleet id, device id and password that are read from and written to the registration
 * file. Setters return this so calls can be chained, and equality and hash code compare all three
 * fields.
 */
package com.dalraren.tfp.common.registration;

import java.util.Objects;

public class RegistrationData {
    private String fleetId;
    private String password;
    private String uniqueDeviceId;

    /**
     * Used with the chained setters when data is read from storage or built after a backend call.
     */
    public RegistrationData() {
    }

    /**
     * Leaves the password null, which PartnerRegisterer treats as incomplete data, so the stored
     * file would be rejected.
     */
    public RegistrationData(String fleetId, String uniqueDeviceId) {
        this.fleetId = fleetId;
        this.uniqueDeviceId = uniqueDeviceId;
    }

    public String getUniqueDeviceId() {
        return this.uniqueDeviceId;
    }

    public RegistrationData withUniqueDeviceId(String uniqueDeviceId) {
        this.uniqueDeviceId = uniqueDeviceId;
        return this;
    }

    public String getFleetId() {
        return this.fleetId;
    }

    public RegistrationData withFleetId(String fleetId) {
        this.fleetId = fleetId;
        return this;
    }

    public String getPassword() {
        return this.password;
    }

    public RegistrationData withPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegistrationData that = (RegistrationData) o;
        if (!Objects.equals(this.uniqueDeviceId, that.uniqueDeviceId) || !Objects.equals(this.fleetId, that.fleetId) || !Objects.equals(this.password, that.password)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.uniqueDeviceId, this.fleetId, this.password);
    }

    @Override
    public String toString() {
        return "RegistrationData{uniqueDeviceId='" + this.uniqueDeviceId + "', fleetId='" + this.fleetId + "', password='" + this.password + "'}";
    }
}
