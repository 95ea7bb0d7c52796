/*
 * Runs ConfigurationManager end to end against a local hub server and watches what it hands to a
 * statically registered listener. The test registers a device for a password, starts a manager,
 * then feeds it vehicle and driver partner data. It waits for hub-backed driver and vehicle
 * updates and changes one vehicle parameter directly at the hub. It then expects the next refresh
 * to deliver the new value. Finally it stops the manager and the hub and starts a new manager,
 * checking that the cached JSON alone reproduces the last values. The listener's queues span both
 * runs, so they are cleared between them.
 */
package com.dalraren.tfp.common;

import static org.junit.Assert.assertEquals;

import com.dalraren.tfp.android.logging.AndroidFirebaseCrashlyticsApi;
import com.dalraren.tfp.android.welvavex.instinct.R;
import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.configuration.DriverConfigurationListener;
import com.dalraren.tfp.common.configuration.DriverInfo;
import com.dalraren.tfp.common.configuration.VehicleConfigurationListener;
import com.dalraren.tfp.common.configuration.VehicleInfo;
import com.dalraren.tfp.common.customer.CustomerPartnerData;
import com.dalraren.tfp.common.device.DeviceTypePartnerData;
import com.dalraren.tfp.common.driver.DriverPartnerData;
import com.dalraren.tfp.common.httpclients.VnomicsApiClientImpl;
import com.dalraren.tfp.common.registration.RegistrationClient;
import com.dalraren.tfp.common.registration.RegistrationRequest;
import com.dalraren.tfp.common.utils.StorageSystemFactory;
import com.dalraren.tfp.common.vehicle.VehiclePartnerData;
import com.dalraren.tfp.hub.handler.TfpHubApi;
import com.dalraren.tfp.hub.model.AuthTokenRequest;
import com.dalraren.tfp.wrappers.context.AndroidContext;
import com.dalraren.tfp.wrappers.context.Context;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.HubServer;

/** Driver and vehicle configuration from the hub, cached as JSON and refreshed. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationJobTest {
    /**
     * Passed as the vehicle partner data on every manager start, together with the partner vehicle
     * id T100.
     */
    private static final String VIN = "1M8GDM9AXKP042788";

    /**
     * Gives the hub its own uploads root for this test; JUnit deletes it afterwards.
     */
    @Rule
    public final TemporaryFolder uploads = new TemporaryFolder();

    private final Context context = new AndroidContext(RuntimeEnvironment.getApplication());
    /**
     * One instance collects updates from both manager runs; because it is registered statically,
     * it is removed in the finally block.
     */
    private final Listener listener = new Listener();

    @Test
    public void configurationFromHubIsCachedAndRefreshed() throws Exception {
        // Constructed only for its side effects; the instance is discarded.
        new AndroidFirebaseCrashlyticsApi();
        // The resource defaults are loaded first and the one-line override second, so
        // cache.refreshInterval is 200 while the manager runs and refreshes arrive well inside the
        // 20-second waits below.
        AppDefaults.load(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.environmentparameters));
        AppDefaults.load(new ByteArrayInputStream(
                "cache.refreshInterval=200".getBytes(StandardCharsets.UTF_8)));
        // Port 0 is passed, so every address below is taken from hubUrl(); seed data comes from
        // stubs/host/data and uploads go to the temporary folder.
        HubServer hub = new HubServer(0, Paths.get("stubs/host/data"), uploads.getRoot().toPath());
        // Registration with the hub's secret yields the device password, which is reused by the
        // manager's client and by the direct API call below.
        String password = new RegistrationClient(hub.hubUrl(), hub.registrationSecret())
                .register(new RegistrationRequest().withFleetId("demo").withUniqueDeviceId("device-1"));
        // Registered before startManager so that the first updates produced right after start()
        // are queued, not lost.
        ConfigurationManager.addStaticConfigurationListener(listener);
        try {
            ConfigurationManager manager = startManager(hub.hubUrl(), password);
            // The predicate skips driver updates that arrive before parameters are attached; each
            // skipped update restarts the 20-second wait.
            DriverInfo driver = listener.nextDriver(d -> d.getDriverParameters() != null);
            assertEquals("Dana", driver.getFirstName());
            assertEquals("0.2", driver.getDriverParameters().get("SHIFT_THRESHOLD_PERCENT"));
            VehicleInfo vehicle = listener.nextVehicle(v -> v.getVehicleParameters() != null);
            assertEquals("5", vehicle.getVehicleParameters().get("LONG_IDLE_DURATION"));
            assertEquals("Cummins", vehicle.getEngine().getMake());

            // A parameter changed at the hub arrives with the next refresh.
            TfpHubApi api = TfpHubApi.build(hub.hubUrl()).setDefaultTokenFetcher(new AuthTokenRequest()
                    .username("device-1").password(password).userCategory(AuthTokenRequest.UserCategoryEnum.DEVICES));
            // Writes LONG_IDLE_DURATION for T100 straight through the generic client, changing it
            // from the seeded 5 to 9; the body carries the name and value.
            api.getApiClient().execute("PUT", List.of("customers", "demo", "vehicles", "T100", "parameters", "LONG_IDLE_DURATION"),
                    Map.of(), Map.of("name", "LONG_IDLE_DURATION", "value", "9"), null, true);
            // Older updates still showing 5 are drained and discarded until one carrying 9
            // arrives, which shows the refresh fetched the change.
            listener.nextVehicle(v -> v.getVehicleParameters() != null && "9".equals(v.getVehicleParameters().get("LONG_IDLE_DURATION")));

            // The manager is stopped before the hub closes, and the queues are then cleared so the
            // next waits only see updates from the restarted manager.
            manager.stop();
            hub.close();
            listener.drivers.clear();
            listener.vehicles.clear();

            // After a restart without the hub, the JSON cache answers.
            manager = startManager(hub.hubUrl(), password);
            // Any vehicle update is accepted here: with the hub closed, the values can only come
            // from what the first run cached.
            VehicleInfo cached = listener.nextVehicle(v -> true);
            manager.stop();
            assertEquals("9", cached.getVehicleParameters().get("LONG_IDLE_DURATION"));
            // Drivetrain and transmission are compared with the first run's hub values to show
            // they are cached along with the parameters.
            assertEquals(vehicle.getDrivetrain(), cached.getDrivetrain());
            assertEquals(vehicle.getTransmission(), cached.getTransmission());
        } finally {
            // The listener registration is static and outlives this test, so it is removed even
            // when an assertion fails.
            ConfigurationManager.removeStaticConfigurationListener(listener);
        }
    }

    /**
     * Built as Binder builds it, then fed the vehicle and driver of the hub's seed. Items share one
     * thread, so without the hub the driver's query (its token fetch retrying for about a minute)
     * would hold up the vehicle if it came first.
     */
    private ConfigurationManager startManager(String hubUrl, String password) {
        // The manager observes this object; after start(), partner data is pushed vehicle first,
        // then driver, for the reason above.
        PartnerDataObservableImpl pdo = new PartnerDataObservableImpl();
        ConfigurationManager manager = new ConfigurationManager(context, new StorageSystemFactory(context), pdo,
                new CustomerPartnerData().withFleetId("demo"), new DeviceTypePartnerData().withDeviceType("tablet"),
                new VnomicsApiClientImpl(hubUrl, "device-1", password, "demo"));
        manager.start();
        pdo.updateVehicleData(new VehiclePartnerData(VIN, "T100"));
        pdo.updateDriverData(new DriverPartnerData("D100", "Dana", "Driver"));
        return manager;
    }

    /**
     * Queues every driver or vehicle update that carries an id; the test pulls them through next()
     * with a predicate.
     */
    private static class Listener implements DriverConfigurationListener, VehicleConfigurationListener {
        private final BlockingQueue<DriverInfo> drivers = new LinkedBlockingQueue<>();
        private final BlockingQueue<VehicleInfo> vehicles = new LinkedBlockingQueue<>();

        @Override
        public void onDriverUpdate(DriverInfo driverInfo) {
            // Updates without a driver id are dropped, so nextDriver never returns one lacking an
            // id.
            if (driverInfo != null && driverInfo.getDriverId() != null) {
                drivers.add(driverInfo);
            }
        }

        @Override
        public void onVehicleUpdate(VehicleInfo vehicleInfo) {
            if (vehicleInfo != null && vehicleInfo.getVehicleId() != null) {
                vehicles.add(vehicleInfo);
            }
        }

        DriverInfo nextDriver(Predicate<DriverInfo> wanted) throws InterruptedException {
            return next(drivers, wanted);
        }

        VehicleInfo nextVehicle(Predicate<VehicleInfo> wanted) throws InterruptedException {
            return next(vehicles, wanted);
        }

        /**
         * Takes items in arrival order and discards those the predicate rejects. The 20-second
         * limit applies per poll, so a steady stream of unwanted updates can extend the total
         * wait; the timeout only fires after 20 s with nothing new.
         */
        private static <T> T next(BlockingQueue<T> queue, Predicate<T> wanted) throws InterruptedException {
            for (T item; (item = queue.poll(20, TimeUnit.SECONDS)) != null; ) {
                if (wanted.test(item)) {
                    return item;
                }
            }
            throw new AssertionError("no wanted update within 20 s");
        }
    }
}
