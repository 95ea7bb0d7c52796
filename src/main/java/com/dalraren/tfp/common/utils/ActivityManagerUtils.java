package com.dalraren.tfp.common.utils;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Utility class for ActivityManager.
 */
public class ActivityManagerUtils {

    /**
     * Checks if the given service is running.
     * @param context the android context.
     * @param serviceClass the service to check.
     * @return true only if the service is found.
     */
    public static boolean isServiceRunning(Context context, Class serviceClass) {
        // Can throw IllegalStateException, because any failure during the lookup is rethrown that
        // way.
        return getService(context, serviceClass) != null;
    }


    /**
     * Checks if the given, running service is in the "foreground."
     * @param context the android context.
     * @param serviceClass the service to check.
     * @return true only if the service is running in the foreground.
     * @throws IllegalStateException if the service is not found.
     */
    public static boolean isServiceRunningInForeground(Context context, Class serviceClass) {
        // A missing service throws rather than returning false, so callers must check
        // isServiceRunning first or catch.
        ActivityManager.RunningServiceInfo serviceInfo =
                getService(context, serviceClass);

        if (serviceInfo == null) {
            throw new IllegalStateException("Service not found: " + serviceClass.getName());
        }
        return serviceInfo.foreground;
    }


    /**
     * Gets information about an android service.
     * @param context the android context.
     * @param serviceClass the service to lookup.
     * @return A RunningServiceInfo instance for the given service, or null if not found.
     */
    private static ActivityManager.RunningServiceInfo getService(Context context, Class serviceClass) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                // Integer.MAX_VALUE puts no cap on how many running services are returned.
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                    // Matches on the fully qualified class name only, so a service from another
                    // package with the same class name would also match.
                    if (serviceClass.getName().equals(service.service.getClassName())) {
                        return service;
                    }
                }
            }
            return null;
        } catch (Throwable t) {
            throw new IllegalStateException("Unexpected exception: ", t);
        }
    }

    /**
     * Attempts to retrieve a list of the application's historical process exits.
     * <p>
     * On supported targets (Android API &ge; 30), this implementation queries
     * {@link android.app.ApplicationExitInfo} records from {@link android.app.ActivityManager}
     * and returns a human-readable representation of each entry.
     * </p>
     * <p>
     * On older Android versions (API &lt; 30), this method always returns an empty list.
     * </p>
     *
     * @param context the Android context; must not be {@code null}
     * @return a list of textual summaries of past process exits, or an empty list if
     *         the platform version is unsupported or no records are available
     */
    public static List<String> getProcessExits(Context context) {
        // ApplicationExitInfo and getHistoricalProcessExitReasons exist only from API 30.
        if (Build.VERSION.SDK_INT >= 30) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null) {
                List<ApplicationExitInfo> exitInfos
                        = manager.getHistoricalProcessExitReasons(null, 0, 0);
                if (exitInfos != null && !exitInfos.isEmpty()) {
                    List<String> result = new ArrayList<>();
                    for (ApplicationExitInfo info : exitInfos) {
                        result.add(info.toString());
                    }
                    return result;
                }
            }
        }
        // Also returned when the service is absent or no records exist. The list is immutable.
        return Collections.emptyList();
    }
}
