package com.dalraren.tfp.common.monitors;

import android.app.AlarmManager;
import android.content.Context;

import com.dalraren.tfp.common.time.TimeServer;

/**
 * Used for monitoring data access that just needs to keep flowing regularly.
 * The alarm is inexact and may fire while the device is idle.
 */
public abstract class InexactDataFlowWatchdog extends AbstractDataFlowWatchdog {

	// No-op empty constructor
	public InexactDataFlowWatchdog(){

	}
	public InexactDataFlowWatchdog(Context context, TimeServer timeServer, WatchdogListener listener, long thresholdMillis) {
		super(context, timeServer, listener, thresholdMillis);
	}

	@Override
	protected void setAlarm() {
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		// The alarm fires threshold milliseconds after "now". For example, 1,000,000 + 60,000
		// fires at 1,060,000. RTC_WAKEUP measures wall-clock time, so timeServer must return
		// wall-clock milliseconds.
		alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
				timeServer.getCurrentTimeMillis() + thresholdMillis,
				pendingIntent);
	}
}
