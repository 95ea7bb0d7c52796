/*
 * Immutable record of a device's id, manufacturer, model and version, exposed as public final
 * fields. Two instances are equal only when all four strings match, and the hash and text form use
 * the same four values.
 */
package com.dalraren.tfp.common.device;

import java.util.Objects;

public class UniqueDeviceInfo {
    /**
     * The final fields fix every reference at construction, and the strings themselves cannot
     * change, so an instance never changes after it is created.
     */
    public final String uniqueDeviceId;
    public final String manufacturer;
    public final String model;
    /**
     * Filled from the constructor's androidVersion argument, and printed under that label by
     * toString.
     */
    public final String version;

    public UniqueDeviceInfo(String uniqueDeviceId, String manufacturer, String model, String androidVersion) {
        this.uniqueDeviceId = uniqueDeviceId;
        this.manufacturer = manufacturer;
        this.model = model;
        this.version = androidVersion;
    }

    /**
     * Requires the same runtime class. Each field comparison is null-tolerant, so two instances
     * with all fields null are equal.
     */
    public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null || this.getClass() != obj.getClass()) {
			return false;
		}

        UniqueDeviceInfo uniqueDeviceInfo = (UniqueDeviceInfo)obj;
        return Objects.equals(uniqueDeviceId, uniqueDeviceInfo.uniqueDeviceId) &&
            Objects.equals(manufacturer, uniqueDeviceInfo.manufacturer) &&
            Objects.equals(model, uniqueDeviceInfo.model) &&
            Objects.equals(version, uniqueDeviceInfo.version);
    }

	@Override
	public int hashCode() {
		return Objects.hash(uniqueDeviceId, manufacturer, model, version);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("UniqueDeviceInfo").append("{");
		sb.append("uniqueDeviceId").append("=").append('\'').append(this.uniqueDeviceId).append('\'').append(", ");
		sb.append("manufacturer").append("=").append('\'').append(this.manufacturer).append('\'').append(", ");
		sb.append("model").append("=").append('\'').append(this.model).append('\'').append(", ");
		sb.append("androidVersion").append("=").append('\'').append(this.version).append('\'');
		sb.append("}");
		return sb.toString();
	}

}
