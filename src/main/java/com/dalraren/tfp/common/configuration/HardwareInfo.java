/*
 * Mutable holder for a single device type string; its equality, hash and text form depend only on
 * that value.
 */
package com.dalraren.tfp.common.configuration;

import java.util.Objects;

/**
 * Data element representing (mobile) device / hardware information
 */
public class HardwareInfo {
    /**
     * Null until withDeviceType is called; equals treats two unset instances as equal.
     */
    private String deviceType;

    public String getDeviceType() {
        return deviceType;
    }

    public HardwareInfo withDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    @Override
    public String toString() {
        return "HardwareInfo{" +
                "deviceType='" + deviceType + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HardwareInfo that = (HardwareInfo) o;
        return Objects.equals(deviceType, that.deviceType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(deviceType);
    }
}
