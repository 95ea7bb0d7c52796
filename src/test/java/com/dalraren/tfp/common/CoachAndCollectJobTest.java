/*
 * Tests the CoachAndCollect facade under Robolectric against a local HTTP hub that listens on a
 * free port, with uploaded files kept in a per-test temporary folder. setUp loads the app defaults
 * and then the server's real URLs, prepares the sound player and builds the facade with a restart
 * callback that counts into restarts. Most tests start through startAndAwaitReady and then wait on
 * the facade's own threads with the polling await helper. tearDown stops the facade and closes the
 * server after every test.
 */
package com.dalraren.tfp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.media.SoundPool;

import com.auth0.jwt.JWT;
import com.dalraren.tfp.AndroidCoachAndCollect;
import com.dalraren.tfp.TripDataProtobuf;
import com.dalraren.tfp.android.logging.AndroidFirebaseCrashlyticsApi;
import com.dalraren.tfp.android.welvavex.instinct.R;
import com.dalraren.tfp.auth.core.StandardClaims;
import com.dalraren.tfp.common.coaching.CoachingData;
import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.configuration.DriverInfo;
import com.dalraren.tfp.common.customer.CustomerPartnerData;
import com.dalraren.tfp.common.device.DeviceTypePartnerData;
import com.dalraren.tfp.common.driver.DriverPartnerData;
import com.dalraren.tfp.common.player.VnomicsAndroidSoundPlayer;
import com.dalraren.tfp.common.player.VnomicsSoundPlayer;
import com.dalraren.tfp.common.trip.StreamType;
import com.dalraren.tfp.common.trip.TripPartnerData;
import com.dalraren.tfp.common.vehicle.VehiclePartnerData;
import com.dalraren.tfp.wrappers.audio.AndroidResourceTranslator;
import com.dalraren.tfp.wrappers.context.AndroidContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.HubServer;

/** The core facade against the hub stand-in, and factory reset. */
@RunWith(RobolectricTestRunner.class)
public class CoachAndCollectJobTest {
    /**
     * JUnit creates a new folder for each test and deletes it afterwards, so uploads from one test
     * never reach another.
     */
    @Rule
    public final TemporaryFolder uploads = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Incremented by the restart callback given to the facade; the factory reset test expects
     * exactly one call.
     */
    private final AtomicInteger restarts = new AtomicInteger();
    private HubServer hub;
    private CoachAndCollect cnc;

    /** What WelvavexService.onCreate sets up before it builds the facade. */
    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick any free port, so the URLs are read back from the server
        // instance. The data path is relative, so the tests must run from the project root.
        hub = new HubServer(0, Paths.get("stubs/host/data"), uploads.getRoot().toPath());
        AppDefaults.load(app.getResources().openRawResource(R.raw.environmentparameters));
        // Loaded after the raw resource, with the port the server actually bound, so the app talks
        // to this server.
        AppDefaults.load(new ByteArrayInputStream(("tfphub.url=" + hub.hubUrl() + "\ntripService.url="
                + hub.tripServiceUrl()).getBytes(StandardCharsets.UTF_8)));
        // These instances are not kept, so only what their constructors do matters here.
        new AndroidFirebaseCrashlyticsApi();
        new AndroidResourceTranslator();
        // Robolectric's MediaPlayer plays a data source only when told its duration.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // afterRestartATonePlaysOnce reads this player back through
        // VnomicsSoundPlayer.getPlayer(null).
        new VnomicsAndroidSoundPlayer(new AndroidContext(app));
        // Each restart the facade requests bumps the restarts counter instead of restarting a
        // process.
        cnc = new AndroidCoachAndCollect(app, restarts::incrementAndGet);
    }

    @After
    public void tearDown() {
        // This runs after every test, including tests that have already stopped the facade or
        // closed the server.
        cnc.stop();
        hub.close();
    }

    @Test
    public void startReadyTokenStopAndStartAgain() throws Exception {
        startAndAwaitReady();
        String token = cnc.getBearerToken().get(30, TimeUnit.SECONDS);
        // JWT.decode only parses the token without checking its signature; the claim must be the
        // fleet id "demo" that startAndAwaitReady sends.
        assertEquals("demo", JWT.decode(token).getClaim(StandardClaims.CUSTOMER_SHORT_NAME_CLAIM).asString());

        cnc.stop();
        // stop works asynchronously, so the test waits for isStopped before starting again.
        await(cnc::isStopped);
        startAndAwaitReady();
    }

    /** A start right after a stop, before the stop has run, builds fresh components. */
    @Test
    public void startRightAfterStopStartsAgain() throws Exception {
        startAndAwaitReady();
        // join does not block here, because startAndAwaitReady has already waited for this future.
        ConfigurationManager stopped = cnc.getConfigurationManager().join();

        cnc.stop();
        // Unlike the previous test, there is no wait between stop and start, so the start
        // overtakes the pending stop.
        cnc.start();

        assertNotSame(stopped, cnc.getConfigurationManager().get(30, TimeUnit.SECONDS));
        await(cnc::isReady);
    }

    /** The start waits for a device type even when the customer data comes twice first. */
    @Test
    public void twoCustomerUpdatesStillWaitForTheDeviceType() throws Exception {
        cnc.start();
        // Waiting for this log line under Binder's class name makes sure both customer updates
        // arrive while the start is already waiting.
        await(() -> ShadowLog.getLogsForTag(Binder.class.getName()).stream()
                .anyMatch(line -> line.msg.startsWith("Waiting for required parameters")));
        cnc.updateCustomerData(new CustomerPartnerData().withFleetId("demo"));
        cnc.updateCustomerData(new CustomerPartnerData().withFleetId("demo"));
        // The 500 ms pause gives both duplicate updates time to be handled before the device type
        // arrives.
        Thread.sleep(500);
        cnc.updateDeviceTypeData(new DeviceTypePartnerData().withDeviceType("tablet"));

        assertNotNull(cnc.getConfigurationManager().get(30, TimeUnit.SECONDS));
        await(cnc::isReady);
    }

    @Test
    public void factoryResetWipesStoredFilesAndRestarts() throws Exception {
        startAndAwaitReady();
        File files = app.getFilesDir();
        // The registration configuration stored as a .json file shows there is state to wipe
        // before the reset.
        assertTrue(new File(files, AppDefaults.get(AppDefaults.REGISTRATION_CONFIG_FILE) + ".json").exists());

        cnc.factoryReset();

        // These assertions run right after factoryReset returns, without waiting, so the callback,
        // the wipe and the stop must all be done by then.
        assertEquals(1, restarts.get());
        assertEquals(0, files.listFiles((dir, name) -> name.endsWith(".json")).length);
        assertTrue(cnc.isStopped());
    }

    /** Coaching behaviours of a stopped processor no longer hear the data: one tone after a restart. */
    @Test
    public void afterRestartATonePlaysOnce() throws Exception {
        File blob = new File(app.getFilesDir(), "speeding.wav");
        // Robolectric's retriever knows no durations, so a length of 1000 ms is registered for the
        // path where the blob will be stored, before it exists.
        ShadowMediaMetadataRetriever.addMetadata(blob.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        startAndAwaitReady();
        cnc.updateVehicleData(new VehiclePartnerData("1M8GDM9AXKP042788", "T100"));
        cnc.updateDriverData(new DriverPartnerData("D100", "Dana", "Driver"));
        cnc.updateEngineStatus(true);
        // The file must be downloaded and the speed limit parameter present before the restart, so
        // both the old and the new processor are fully configured.
        await(() -> hasSpeedLimit(cnc) && blob.exists());
        cnc.stop();
        await(cnc::isStopped);
        cnc.start();
        // The configuration is rebuilt after a restart, so the test waits for the speed limit
        // again.
        await(() -> hasSpeedLimit(cnc));

        // A single coaching sample: any second playback could only come from behaviours left over
        // from the stopped processor.
        cnc.updateCoachingData(new CoachingData(1000).withWheelSpeedKph(120.0));

        // soundPool is private, so it is read by reflection; the Robolectric shadow counts
        // playbacks per file path.
        Field pool = VnomicsAndroidSoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        assertEquals(1, shadowOf((SoundPool) pool.get(VnomicsSoundPlayer.getPlayer(null)))
                .getPathPlaybacks(blob.getAbsolutePath()).size());
    }

    /** Offline, a new vehicle has no configuration yet: a repeated engine status still keeps the trip. */
    @Test
    public void repeatedEngineStatusKeepsTheTripOfAnUnconfiguredVehicle() throws Exception {
        startAndAwaitReady();
        // Closing the hub after the facade is ready leaves the newly reported vehicle with no way
        // to fetch its configuration.
        hub.close();
        cnc.updateVehicleData(new VehiclePartnerData("1M8GDM9AXKP042788", "T100"));
        cnc.updateDriverData(new DriverPartnerData("D100", "Dana", "Driver"));
        // Both samples share one base time and are 1000 ms apart.
        long now = System.currentTimeMillis();

        cnc.updateEngineStatus(true);
        cnc.updateTripData(new TripPartnerData(now).withWheelSpeedKpH(50.0));
        // The engine-on report is repeated between the two samples, and the engine-off report ends
        // the trip.
        cnc.updateEngineStatus(true);
        cnc.updateTripData(new TripPartnerData(now + 1000).withWheelSpeedKpH(60.0));
        cnc.updateEngineStatus(false);

        File completed = new File(app.getFilesDir(), "trips/completed");
        // list() returns null until the directory exists, so the check also covers the case where
        // no trip has been stored yet.
        await(() -> completed.list() != null && completed.list().length > 0);
        TripDataProtobuf.TripData trip;
        try (InputStream in = new FileInputStream(completed.listFiles()[0])) {
            trip = TripDataProtobuf.TripData.parseFrom(in);
        }
        // Two wheel speed points, one from each sample, show the repeated engine-on kept the same
        // trip. findFirst().get() throws if no stream has the wheel speed port.
        assertEquals(2, trip.getStreamsList().stream()
                .filter(s -> s.getPort() == StreamType.WHEEL_SPEED.getStreamId()).findFirst().get().getDataPointsCount());
    }

    private static boolean hasSpeedLimit(CoachAndCollect cnc) {
        // join blocks until the configuration manager exists.
        DriverInfo driver = cnc.getConfigurationManager().join().getDriverInfo();
        return driver != null && driver.getDriverParameters() != null
                && driver.getDriverParameters().containsKey("COACHING_SPEED_LIMIT_MPH");
    }

    /**
     * Customer data and device type are both needed before the configuration manager completes;
     * the get gives up after 30 seconds.
     */
    private void startAndAwaitReady() throws Exception {
        cnc.start();
        cnc.updateCustomerData(new CustomerPartnerData().withFleetId("demo"));
        cnc.updateDeviceTypeData(new DeviceTypePartnerData().withDeviceType("tablet"));
        assertNotNull(cnc.getConfigurationManager().get(30, TimeUnit.SECONDS));
        await(cnc::isReady);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each 50 ms sleep, so a condition that is already true
        // returns at once; after 30 seconds of wall clock time the assertion fails.
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }
}
