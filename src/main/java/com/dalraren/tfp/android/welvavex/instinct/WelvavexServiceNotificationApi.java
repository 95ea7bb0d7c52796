/*
 * Static helpers around the NotificationChannel constructor and the three-argument
 * startForeground; WelvavexService calls them only behind its API 26 and Q checks.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import android.app.Notification;
import android.app.NotificationChannel;

final class WelvavexServiceNotificationApi {

    private WelvavexServiceNotificationApi() {}

    public static NotificationChannel createChannel(final String id, final CharSequence name, final int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void startForegroundCompat(final WelvavexService service, final int id, final Notification notification, final int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }
}
