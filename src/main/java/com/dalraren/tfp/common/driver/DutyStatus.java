/*
 * Fixed set of driver duty states, including an UNKNOWN value.
 */
package com.dalraren.tfp.common.driver;

public enum DutyStatus {
	UNKNOWN,
	PERSONAL_CONVEYANCE,
	YARD_MOVEMENT,
	DRIVING,
	ON_DUTY,
	SLEEPER_BERTH,
	OFF_DUTY
}
