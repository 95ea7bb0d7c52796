/*
 * Checks that an exception left uncaught on a plain thread produces exactly one broadcast. The
 * application's manifest providers are created first. The broadcast asks for the service to start
 * again and names this package and the service's start action in its extras.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Host;

/** A crash on any thread of the process asks the platform to start the service again. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerJobTest {

    @Test
    public void uncaughtCrashBroadcastsARestartRequest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Host.createManifestProviders(app);
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crashing.start();
        // The uncaught handler runs on the dying thread before it ends, so after join the
        // broadcast has been sent.
        crashing.join();

        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        assertEquals("com.welvavex.ttm.broadcast.REQUEST_TO_START_SERVICE", broadcasts.get(0).getAction());
        assertEquals(app.getPackageName(), broadcasts.get(0).getStringExtra("EXTRA_PACKAGE"));
        assertEquals("com.welvavex.ttm.service.START", broadcasts.get(0).getStringExtra("EXTRA_ACTION"));
    }
}
