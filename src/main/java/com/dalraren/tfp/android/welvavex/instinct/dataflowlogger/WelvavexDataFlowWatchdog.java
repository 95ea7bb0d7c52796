/*
 * Android side of an inexact data-flow watchdog: it supplies the broadcast Intent and the
 * PendingIntent that the InexactDataFlowWatchdog base class requests through these overrides,
 * while timing and listener handling stay in the base class.
 */
package com.dalraren.tfp.android.welvavex.instinct.dataflowlogger;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dalraren.tfp.common.monitors.AbstractDataFlowWatchdog;
import com.dalraren.tfp.common.monitors.InexactDataFlowWatchdog;
import com.dalraren.tfp.common.time.TimeServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WelvavexDataFlowWatchdog extends InexactDataFlowWatchdog {
    private static final Logger log = LoggerFactory.getLogger(WelvavexDataFlowWatchdog.class);

    public WelvavexDataFlowWatchdog(Context context,
                                   TimeServer timeServer,
                                   AbstractDataFlowWatchdog.WatchdogListener listener,
                                   long timeoutMs) {
        super(context, timeServer, listener, timeoutMs);
    }

    public WelvavexDataFlowWatchdog() {
        super();
    }

    @Override
    protected PendingIntent getPendingIntent(final Intent intent) {
        // Request code 0 with the same explicit Intent makes every call resolve to the same
        // PendingIntent; FLAG_IMMUTABLE is required for apps targeting Android 12 and later.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected Intent getIntent() {
        // Explicit Intent whose component is this class itself.
        return new Intent(context, WelvavexDataFlowWatchdog.class);
    }
}
