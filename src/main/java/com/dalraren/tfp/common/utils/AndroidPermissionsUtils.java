/*
 * Checks whether the app holds every requested runtime permission.
 */
package com.dalraren.tfp.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class AndroidPermissionsUtils {
    /** Returns true if all specified permissions have been granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context or null array counts as granted, and so does an empty permission list.
        if (context == null || permissions == null) {
            return true;
        }
        for(String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // Returns at the first permission not granted.
                return false;
            }
        }
        return true;
    }
}
