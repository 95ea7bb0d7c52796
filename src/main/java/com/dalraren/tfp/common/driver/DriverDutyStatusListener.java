/*
 * Callback that receives a driver's duty status on each update.
 */
package com.dalraren.tfp.common.driver;

public interface DriverDutyStatusListener {

	void onUpdate(DutyStatus dutyStatus);

}
