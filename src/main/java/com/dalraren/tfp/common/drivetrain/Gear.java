/*
 * Immutable pairing of a gear name and its ratio. Equality and hashing combine both values.
 */
package com.dalraren.tfp.common.drivetrain;

import java.util.Objects;

public class Gear implements Cloneable {
	protected final float ratio;
	protected final String name;

	public Gear(String name, float ratio) {
		this.ratio = ratio;
		this.name = name;
	}

	public float getRatio() {
		return this.ratio;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Ratios are compared with Float.compare, so NaN equals NaN but 0.0f and -0.0f differ. Names
	 * are compared null-safely.
	 */
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		} else if (obj == null || this.getClass() != obj.getClass()) {
			return false;
		}

		Gear gear = (Gear)obj;
		return Float.compare(gear.getRatio(), this.getRatio()) == 0 && Objects.equals(this.getName(), gear.getName());
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.getName(), this.getRatio());
	}
}
