/*
 * Registers a receiver for package-added and package-replaced broadcasts on the application
 * context. On each broadcast it calls back only if the backbone provider now resolves.
 */
package com.welvavex.ttm.backbone.api.contentProviderBackbone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Watches package installs and calls back whenever one leaves the backbone provider installed.
 */
object BackboneMonitor {

    fun register(context: Context, callback: () -> Unit) {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            // Package broadcasts carry a package: data URI, so without this scheme the filter
            // matches none of them.
            addDataScheme("package")
        }
        context.applicationContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (getBackboneContentResolver(context).isInstalled()) callback()
            }
        }, filter)
    }
}
