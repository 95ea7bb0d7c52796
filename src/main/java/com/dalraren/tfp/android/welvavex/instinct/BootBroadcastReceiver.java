/*
 * Handles broadcasts by starting the service through AndroidServiceUtils, printing progress to
 * standard output rather than a logger.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalraren.tfp.common.utils.AndroidServiceUtils;

/**
 * Starts WelvavexService once the device finishes booting. Other intents are ignored.
 */
public class BootBroadcastReceiver extends BroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("BootBroadcastReceiver: onReceive got intent: " + intent.toString());

		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {

			// Any Throwable from the start is caught and printed, so a failure never escapes
			// onReceive; the finally message prints either way.
			try{
				AndroidServiceUtils.startService(context, new Intent(context, WelvavexService.class));
			} catch (Throwable t) {
				System.out.println("BootBroadcastReceiver: onReceive Caught Exception: " + t.toString());
			} finally{
				System.out.println("BootBroadcastReceiver: Done trying to start service...");
			}



		} else {
			return ;
		}

	}
}
