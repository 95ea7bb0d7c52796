/*
 * Carries the fleet id and device id for one registration call. Chained setters return this, and
 * equality, hash code and toString cover both fields.
 */
package com.dalraren.tfp.common.registration;

import java.util.Objects;

public class RegistrationRequest {
    private String fleetId;
    private String uniqueDeviceId;

    public String getFleetId() {
        return this.fleetId;
    }

    public String getUniqueDeviceId() {
        return this.uniqueDeviceId;
    }

    public RegistrationRequest withFleetId(String fleetId) {
        this.fleetId = fleetId;
        return this;
    }

    /**
     * The parameter deviceUuid sets uniqueDeviceId, which RegistrationClient sends as the device
     * UUID.
     */
    public RegistrationRequest withUniqueDeviceId(String deviceUuid) {
        this.uniqueDeviceId = deviceUuid;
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
        RegistrationRequest that = (RegistrationRequest) o;
        if (!Objects.equals(this.fleetId, that.fleetId) || !Objects.equals(this.uniqueDeviceId, that.uniqueDeviceId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.fleetId, this.uniqueDeviceId);
    }

    @Override
    public String toString() {
        return "RegistrationRequest{fleetId='" + this.fleetId + "', uniqueDeviceId='" + this.uniqueDeviceId + "'}";
    }
}
