/*
 * Mutable wrapper around one device id string. The id can be set by the constructor or by the
 * chainable withUniqueDeviceId, and equality, hash and text form depend on that id alone.
 */
package com.dalraren.tfp.common.device;

import java.util.Objects;

public class DeviceData {

	private String uniqueDeviceId;

	/**
	 * Leaves the id null, so equals treats this instance as equal only to other instances whose id
	 * is also null.
	 */
	public DeviceData(){ }

	public DeviceData(String uniqueDeviceId) {
		this.uniqueDeviceId = uniqueDeviceId;
	}

	public String getUniqueDeviceId() {
		return this.uniqueDeviceId;
	}

	public DeviceData withUniqueDeviceId(String uniqueDeviceId) {
		this.uniqueDeviceId = uniqueDeviceId;
		return this;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("DeviceData").append("{");
		sb.append("uniqueDeviceId").append("=").append('\'').append(this.uniqueDeviceId).append('\'');
		sb.append("}");
		return sb.toString();
	}

	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null || this.getClass() != obj.getClass()) {
			return false;
		}

		DeviceData deviceData = (DeviceData)obj;
		return Objects.equals(uniqueDeviceId, deviceData.uniqueDeviceId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(uniqueDeviceId);
	}

}
