package com.dalraren.tfp.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility Class for managing power functions on Android platform
 */
public class PowerManagerUtils
{

	/**
	 * Disable the battery optimization functionality of the Android platform for the current
	 * application
	 * @param context application application context
	 * @param newTask true to start a new task (for non-activity contexts), false for current task
	 * @throws ActivityNotFoundException if unable to launch ignore battery optimization intent
	 */
	public static void disableBatteryOptimization(Context context, boolean newTask) {

		// Get application package name - used in the intent to disable optimizations
		final String packageName = context.getPackageName();

		// Get the power manager - used to check if optimizations are currently enabled
		final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

		// If the OS supports optimizations and they are not currently disabled...
		if (pm != null && !pm.isIgnoringBatteryOptimizations(packageName)) {

			final Intent intent = new Intent();

			// Set the ignore battery optimizations action
			intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);

			if (newTask) {
				// This is required when running from a non-activity context
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}

			// Add the application package name data to the intent
			intent.setData(Uri.parse("package:" + packageName));

			// Launch the REQUEST_IGNORE_BATTERY_OPTIMIZATIONS intent
			log.debug("Making ignore battery optimization request");
			// Throws ActivityNotFoundException if nothing handles the intent. The check above only
			// skips apps already exempt, so every call launches the request again until the user
			// grants it.
			context.startActivity(intent);
		}
	}

	/**
	 * Disable the battery optimization functionality of the Android platform for the current
	 * application
	 * @param context application application context
	 * @throws ActivityNotFoundException if unable to launch ignore battery optimization intent
	 */
	public static void disableBatteryOptimization(Context context) {
		// Sets no FLAG_ACTIVITY_NEW_TASK, so context should be an Activity.
		disableBatteryOptimization(context, false);
	}

	/** Logger for debug messages. */
	private static final Logger
			log = LoggerFactory.getLogger(PowerManagerUtils.class);
}
