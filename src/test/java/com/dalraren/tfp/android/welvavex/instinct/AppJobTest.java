/*
 * Runs the app's service, its collectors and the main screen inside a Host that stores uploads in
 * a temporary folder. Tests drive the app by publishing backbone keys and advancing the Host's
 * clock. The helpers build on each other: startService starts and runs the service, identity
 * publishes fleet, truck and driver, and awaitConfiguration waits for the cached vehicle and
 * driver files. drive combines them with an engine-on, engine-off trip. Each test gets a new Host,
 * which is closed after it.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.WebView;

import com.auth0.jwt.JWT;
import com.dalraren.tfp.TripDataProtobuf;
import com.dalraren.tfp.auth.core.StandardClaims;
import com.dalraren.tfp.common.AppDefaults;
import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.trip.StreamType;
import com.dalraren.tfp.common.utils.AndroidServiceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowWebView;

import standin.Host;

/** The service, its collectors and the main screen against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Host.APP)
public class AppJobTest {
    /**
     * Upper bound for each wait on work the app does off the test thread.
     */
    private static final Duration WAIT = Duration.ofSeconds(30);

    @Rule
    public final TemporaryFolder uploads = new TemporaryFolder();

    /**
     * Created in setUp and closed in tearDown, so each test starts from a new Host.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host(uploads.getRoot().toPath());
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void serviceStartsInTheForegroundWithTheDefaults() {
        // Cleared so the values checked below must come from the service's own start.
        AppDefaults.clear();
        host.withBackbone(null);
        startService();

        // The service has to be in the foreground, with a notification whose channel exists and
        // whose small icon is the app's 48 by 48 icon.
        Notification notification = shadowOf(host.service()).getLastForegroundNotification();
        assertNotNull(host.app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        assertEquals(host.app.getApplicationInfo().icon, notification.getSmallIcon().getResId());
        Bitmap icon = BitmapFactory.decodeResource(host.app.getResources(), notification.getSmallIcon().getResId());
        assertEquals(List.of(48, 48), List.of(icon.getWidth(), icon.getHeight()));
        assertEquals("http://127.0.0.1:18480/tfphub", AppDefaults.get(AppDefaults.TFP_HUB_URL));
        // One start, whose result asks the platform to redeliver the start intent if the process
        // is killed.
        assertEquals(List.of(Service.START_REDELIVER_INTENT), host.startResults);
    }

    @Test
    public void serviceWithoutBackboneIsNotSticky() {
        // Without withBackbone the start result is START_NOT_STICKY, against
        // START_REDELIVER_INTENT in the test above.
        startService();

        assertEquals(List.of(Service.START_NOT_STICKY), host.startResults);
    }

    @Test
    public void customerIdAndDriverReachTheCore() throws Exception {
        host.withBackbone(null);
        startService();
        // An empty fleet id comes first. identity then publishes 4711, and only one registration
        // must result.
        host.publish("vehicle/customerid", "{\"data\":\"\"}");
        identity();

        awaitConfiguration();
        // The fleet id 4711 reaches the hub as TRI4711.
        assertEquals(List.of("TRI4711"), List.copyOf(host.hub.registrations().values()));
        assertTrue(Files.readString(new File(host.app.getFilesDir(), "driverInfoCache.json").toPath()).contains("\"firstName\":\"Sam\""));
    }

    @Test
    public void tripIsRecordedFromEngineOnToEngineOff() throws Exception {
        File completed = new File(host.app.getFilesDir(), "trips/completed");
        drive();

        // The completed trip file is written in the background, so the test waits for the
        // directory to fill.
        host.await("the completed trip file", () -> completed.list() != null && completed.list().length > 0, WAIT);
        TripDataProtobuf.TripData trip;
        try (InputStream in = new FileInputStream(completed.listFiles()[0])) {
            trip = TripDataProtobuf.TripData.parseFrom(in);
        }
        assertEquals("T410", trip.getInfo().getPartnerVehicleId());
        // Three wheel-speed points, one for each speed sample that drive publishes.
        assertEquals(3, trip.getStreamsList().stream().filter(s -> s.getPort() == StreamType.WHEEL_SPEED.getStreamId())
                .findFirst().get().getDataPointsCount());
        assertEquals(10_000, trip.getInfo().getTripEndTimeEpochMs() - trip.getInfo().getTripStartTimeEpochMs());
    }

    @Test
    public void tripIsUploadedAgainAfterARefusal() throws Exception {
        // The hub refuses the first trip upload, so an upload only arrives through a retry.
        host.hub.refuseTrips(1);
        drive();

        // The sender uploads 5 s after the trip's end and retries 60 s after the refusal.
        host.await("the trip upload", () -> !host.hub.trips().isEmpty(), Duration.ofSeconds(90));
        // The driver published as d410 arrives as D410.
        assertEquals("D410", host.hub.trips().get(0).getInfo().getPartnerDriverId());
    }

    @Test
    public void mainScreenLoadsThePageWithTheBearerToken() throws Exception {
        host.withBackbone(null);
        identity();
        ActivityController<MainActivity> main = host.launchMain();
        // The shadow records each URL the web view loads and the extra headers sent with it.
        ShadowWebView page = shadowOf((WebView) main.get().findViewById(R.id.webview));

        // The page loads only after the identity is known, so the test waits for the URL.
        host.await("the page", () -> String.valueOf(page.getLastLoadedUrl()).contains("driverPerformance"), WAIT);
        assertEquals("http://127.0.0.1:18480/ui/driverPerformance?customer=TRI4711&employee=D410", page.getLastLoadedUrl());
        String authorization = page.getLastAdditionalHttpHeaders().get("Authorization");
        // The bearer token's customer claim holds the same fleet as the page's customer parameter.
        assertEquals("TRI4711", JWT.decode(authorization.substring("Bearer ".length()))
                .getClaim(StandardClaims.CUSTOMER_SHORT_NAME_CLAIM).asString());
        // Finishes the activity's lifecycle before the Host is closed.
        main.pause().stop().destroy();
    }

    @Test
    public void mainScreenAlertsWithoutBackbone() {
        // No withBackbone call here, so the screen has to show its missing-hardware alert.
        ActivityController<MainActivity> main = host.launchMain();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(alert).getMessage()).startsWith("The hardware required to run this application was not detected"));
        main.pause().stop().destroy();
    }

    @Test
    public void bootStartsTheServiceAndARequestedRestartStartsItAgain() throws Exception {
        host.withBackbone(null);
        identity();
        host.boot();
        awaitConfiguration();

        // A new fleet makes the core reset the device and ask the service to restart.
        host.publish("vehicle/customerid", "{\"data\":\"4712\"}");
        // The clock is moved only after the old service is gone.
        host.await("the service to stop", () -> host.service() == null, WAIT);
        // 16 s of Host time lets the requested restart happen. Afterwards two service instances
        // exist, and the newer one is the one running.
        host.advance(Duration.ofSeconds(16));

        assertEquals(2, host.services.size());
        assertEquals(host.services.get(1), host.service());
        // The restarted core registers for the new fleet; none of its work is left running at close.
        CompletableFuture<ConfigurationManager> core =
                ((WelvavexServiceBinder) host.service().onBind(new Intent())).getConfigurationManager();
        // The restarted core's configuration future must complete without being cancelled.
        host.await("the restarted core", core::isDone, WAIT);
        assertFalse(core.isCancelled());
    }

    private void startService() {
        AndroidServiceUtils.startService(host.app, new Intent(host.app, WelvavexService.class));
        // Lets the Host run the service that was just started.
        host.runServices();
    }

    private void identity() {
        // Each value sits under data as the backbone delivers it. user/name/v2 maps the lower-case
        // driver id to its name as a JSON string.
        host.publish("vehicle/customerid", "{\"data\":\"4711\"}");
        host.publish("vehicle/id", "{\"data\":\"T410\"}");
        host.publish("user/name/v2", "{\"d410\":\"{\\\"first\\\":\\\"Sam\\\",\\\"last\\\":\\\"Sample\\\"}\"}");
        host.publish("user/current_driver", "{\"data\":\"d410\"}");
    }

    private void awaitConfiguration() throws InterruptedException {
        File vehicle = new File(host.app.getFilesDir(), "vehicleInfoCache.json");
        File driver = new File(host.app.getFilesDir(), "driverInfoCache.json");
        // Both caches must grow past 20 bytes before the configuration counts as received.
        host.await("the configuration", () -> vehicle.length() > 20 && driver.length() > 20, WAIT);
    }

    /** Engine on, three samples 5 s apart, engine off. */
    private void drive() throws InterruptedException {
        host.withBackbone(null);
        startService();
        identity();
        awaitConfiguration();
        // Backbone times are in seconds, read from the shadowed system clock.
        long now = ShadowSystem.currentTimeMillis() / 1000;
        host.publish("vehicle/obc/connection", "{\"data\":true,\"time\":" + now + ",\"interval\":1}");
        host.publish("vehicle/ecm/engine/on", "{\"data\":true,\"time\":" + now + "}");
        // With 5 s between samples, the speeds 30, 60 and 90 arrive at now+5, now+10 and now+15.
        for (int speed : new int[] {30, 60, 90}) {
            host.advance(Duration.ofSeconds(5));
            host.publish("vehicle/public", "{\"data\":\"{\\\"vehSpeedKph\\\":" + speed + ",\\\"engSpeedRpm\\\":1200}\"}");
        }
        host.advance(Duration.ofSeconds(5));
        // The engine-off message is stamped now+20, 5 s after the last sample.
        host.publish("vehicle/ecm/engine/on", "{\"data\":false,\"time\":" + (now + 20) + "}");
    }
}
