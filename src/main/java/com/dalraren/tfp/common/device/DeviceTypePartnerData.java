/*
 * Mutable holder for one device type string, set through the chainable withDeviceType. Equals,
 * hashCode and toString all depend on that single field.
 */
package com.dalraren.tfp.common.device;

import java.util.Objects;

public class DeviceTypePartnerData {

	private String deviceType;

	public String getDeviceType() {
		return this.deviceType;
	}

	public DeviceTypePartnerData withDeviceType(String deviceType) {
		this.deviceType = deviceType;
		return this;
	}

	/**
	 * Objects of different runtime classes never match, subclasses included. Two null device types
	 * count as equal.
	 */
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null || this.getClass() != obj.getClass()) {
			return false;
		}

		DeviceTypePartnerData deviceTypePartnerData = (DeviceTypePartnerData) obj;
		return Objects.equals(deviceType, deviceTypePartnerData.deviceType);
	}

	@Override
	public int hashCode() {
		return Objects.hash(deviceType);
	}

	@Override
	public String toString() {
		// Wraps the value in quotes, so a null type prints as 'null'.
		final StringBuilder sb = new StringBuilder();
		sb.append("DeviceTypePartnerData").append("{");
		sb.append("deviceType").append("=").append('\'').append(this.deviceType).append('\'');
		sb.append("}");
		return sb.toString();
	}

}
