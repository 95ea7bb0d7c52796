package com.dalraren.tfp.android.welvavex.instinct;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalraren.tfp.common.utils.AndroidServiceUtils;

/**
 * Receives the alarm that WelvavexService schedules in onDestroy when a restart was requested, and
 * starts the service again. Failures are only printed, never rethrown.
 */
public class ServiceRestartReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("ServiceRestartReceiver onReceive got intent: " + intent.toString());

        try{
            AndroidServiceUtils.startService(context, new Intent(context, WelvavexService.class));
        } catch (Throwable ex) {
            System.out.println("ServiceRestartReceiver: onReceive Caught Exception: " + ex.toString());
        } finally {
            System.out.println("ServiceRestartReceiver: Done trying to start service...");
        }
    }
}
