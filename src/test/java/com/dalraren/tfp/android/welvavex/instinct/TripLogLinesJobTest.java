/*
 * Runs a trip through Drive and checks its log output. It covers the device state logged once the
 * first sample starts the trip, the data-flow heartbeat just after two minutes, and a trip-log
 * request. That request is answered by uploading the trip log under fleet and truck once the
 * service has been stopped and booted again. Log lines are matched by their class tag and the
 * start of their message.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalraren.tfp.android.logging.TripDeviceStateLogger;
import com.dalraren.tfp.android.welvavex.instinct.dataflowlogger.WelvavexDataFlowLogger;
import com.dalraren.tfp.auth.client.utils.BearerToken;
import com.dalraren.tfp.hub.model.CustomerKey;
import com.dalraren.tfp.hub.model.VehicleKey;
import com.dalraren.tfp.trip.service.model.TripLogRequest;
import com.dalraren.tfp.trip.service.sdk.TripServiceSdkImpl;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import standin.Host;

/**
 * During a trip, lines that go to the Android log and the trip log, and the
 * trip log sent on request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Host.APP)
public class TripLogLinesJobTest {
    @Rule
    public final TemporaryFolder uploads = new TemporaryFolder();

    private Drive drive;

    @After
    public void tearDown() {
        drive.close();
    }

    @Test
    public void tripStartLogsTheDeviceState() throws Exception {
        drive = new Drive(uploads.getRoot().toPath(), "D410");

        drive.sample(50, 1500, 30, 0);

        // The device-state line is written off the test thread, so it is awaited rather than
        // asserted at once.
        drive.host.await("the device state", () -> logged(TripDeviceStateLogger.class, "Battery status: current level: 80 "
                + "isCharging: true isUSBCharging: false isACCharging: true isWirelessCharging: false"), Drive.WAIT);
    }

    @Test
    public void heartbeatTwoMinutesIntoTheTrip() throws Exception {
        drive = new Drive(uploads.getRoot().toPath(), "D410");

        drive.sample(50, 1500, 30, 0);
        drive.sample(60, 1600, 30, 0);
        // At 119 s after the samples no heartbeat exists yet. 2 s more, 121 s in all, passes two
        // minutes, and the heartbeat counts the 2 data points.
        drive.host.advance(Duration.ofSeconds(119));
        assertFalse(logged(WelvavexDataFlowLogger.class, "Dataflow heartbeat: "));
        drive.host.advance(Duration.ofSeconds(2));
        assertTrue(logged(WelvavexDataFlowLogger.class, "Dataflow heartbeat: Data Points(2) "));
    }

    /** The log request monitor polls when the service starts; the operator asked while it was away. */
    @Test
    public void logRequestIsAnsweredWithTheTripLog() throws Exception {
        drive = new Drive(uploads.getRoot().toPath(), "D410");
        drive.sample(50, 1500, 30, 0);
        File tripLogs = new File(drive.host.app.getFilesDir(), "tripLogs");
        // The log file has to exist before the request, because the answer uploads exactly these
        // files.
        drive.host.await("the trip log", () -> tripLogs.list() != null && tripLogs.list().length == 1, Drive.WAIT);
        // The trip service needs a bearer token, so the one the running service holds is used.
        String token = ((WelvavexServiceBinder) drive.host.service().onBind(new Intent()))
                .getLatestBearerToken().get(30, TimeUnit.SECONDS);
        // The request for truck T410 of fleet TRI4711 carries one timestamp, the current time.
        TripServiceSdkImpl.create(drive.host.hub.tripServiceUrl()).withAuthentication(() -> new BearerToken(token))
                .createTripLogRequest(new VehicleKey().customerId(new CustomerKey().shortName("TRI4711")).name("T410"),
                        new TripLogRequest().requests(List.of(System.currentTimeMillis())));

        // The monitor polls only when the service starts, so the service is stopped, its stop is
        // run and boot starts it again.
        drive.host.service().stopSelf();
        drive.host.runServices();
        drive.host.boot();

        // Uploads land in the temporary folder under fleet and then truck.
        File uploaded = uploads.getRoot().toPath().resolve("TRI4711").resolve("T410").toFile();
        drive.host.await("the log upload", () -> uploaded.list() != null && uploaded.list().length == 1, Drive.WAIT);
        // Same file names on both sides, so the upload keeps the trip log's own name.
        assertArrayEquals(tripLogs.list(), uploaded.list());
    }

    private static boolean logged(Class<?> tag, String start) {
        // True once any line logged under the class's full name starts with the given text.
        return ShadowLog.getLogsForTag(tag.getName()).stream().anyMatch(line -> line.msg.startsWith(start));
    }
}
