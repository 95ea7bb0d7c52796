package com.dalraren.tfp.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Utility class for starting Android services.
 */
public class AndroidServiceUtils {

    /**
     * Starts the service named by the intent. From API 26 it is started as a foreground service;
     * the service must then call startForeground itself shortly after it starts.
     * @param context the android context.
     * @param intent the intent naming the service.
     */
    public static void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
