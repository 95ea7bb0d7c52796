/*
 * Builds the shared CoachAndCollect core for Android. It wraps the Context in an AndroidContext
 * and describes the device by its ANDROID_ID, manufacturer, model and SDK level as text. The only
 * difference between the two constructors is whether a RestartableService is passed on or null.
 */
package com.dalraren.tfp;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.dalraren.tfp.common.CoachAndCollect;
import com.dalraren.tfp.common.device.UniqueDeviceInfo;
import com.dalraren.tfp.common.utils.RestartableService;
import com.dalraren.tfp.wrappers.context.AndroidContext;

public class AndroidCoachAndCollect extends CoachAndCollect {

    /**
     * Passes null where the other constructor passes the RestartableService.
     */
    public AndroidCoachAndCollect(Context context) {
        super(new AndroidContext(context),
                new UniqueDeviceInfo(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
                        Build.MANUFACTURER, Build.MODEL, Integer.toString(Build.VERSION.SDK_INT)),
                null);
    }

    public AndroidCoachAndCollect(Context context, RestartableService restartableService) {
        super(new AndroidContext(context),
                new UniqueDeviceInfo(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID),
                        Build.MANUFACTURER, Build.MODEL, Integer.toString(Build.VERSION.SDK_INT)),
                restartableService);
    }

}
