/*
 * Mutable holder for a fleet id and a partner name. Each chained with-call sets one field and
 * returns the same instance. Equality, hashing and the text form all use both fields.
 */
package com.dalraren.tfp.common.customer;

import java.util.Objects;

public class CustomerPartnerData {

	private String fleetId;

	private String partnerName;

	public String getFleetId() {
		return this.fleetId;
	}

	public CustomerPartnerData withFleetId(String fleetId) {
		this.fleetId = fleetId;
		return this;
	}

	public String getPartnerName() {
		return this.partnerName;
	}

	public CustomerPartnerData withPartnerName(String partnerName) {
		this.partnerName = partnerName;
		return this;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("CustomerPartnerData").append("{");
		sb.append("fleetId").append("=").append('\'').append(this.fleetId).append('\'').append(", ");
		sb.append("partnerName").append("=").append('\'').append(this.partnerName).append('\'');
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Equality needs the exact same runtime class, so a subclass instance never equals a
	 * base-class instance. A null field matches only another null field.
	 */
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null || this.getClass() != obj.getClass()) {
			return false;
		}

		CustomerPartnerData customerPartnerData = (CustomerPartnerData) obj;
		return Objects.equals(fleetId, customerPartnerData.fleetId) && Objects.equals(partnerName, customerPartnerData.partnerName);
	}

	@Override
	public int hashCode() {
		return Objects.hash(fleetId, partnerName);
	}

}
