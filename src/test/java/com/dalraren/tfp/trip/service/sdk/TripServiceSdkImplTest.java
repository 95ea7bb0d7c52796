/*
 * Tests TripServiceSdkImpl against a fresh local hub for each test. @Before starts the server and
 * registers a device, then authenticates the SDK with the hub client's token fetcher; @After
 * closes the server. The tests submit a trip and read back what the server parsed, and take a log
 * request through create, get and delete. They also upload log files and check the bytes land
 * under uploads, keyed by customer, vehicle name and file name.
 */
package com.dalraren.tfp.trip.service.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalraren.tfp.TripDataProtobuf;
import com.dalraren.tfp.common.registration.RegistrationClient;
import com.dalraren.tfp.common.registration.RegistrationRequest;
import com.dalraren.tfp.hub.handler.TfpHubApi;
import com.dalraren.tfp.hub.model.AuthTokenRequest;
import com.dalraren.tfp.hub.model.CustomerKey;
import com.dalraren.tfp.hub.model.VehicleKey;
import com.dalraren.tfp.trip.service.model.TripLogRequest;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.HubServer;

public class TripServiceSdkImplTest {
    /**
     * Customer demo and vehicle T100 come from the seed data in stubs/host/data.
     */
    private static final VehicleKey T100 = new VehicleKey().customerId(new CustomerKey().shortName("demo")).name("T100");

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private HubServer server;
    private TripServiceSdk sdk;

    @Before
    public void authenticatedSdk() throws Exception {
        // Uploads live in a subfolder of the test's folder so the stored files can later be
        // resolved from the folder root.
        server = new HubServer(0, Paths.get("stubs/host/data"), folder.newFolder("uploads").toPath());
        String password = new RegistrationClient(server.hubUrl(), server.registrationSecret())
                .register(new RegistrationRequest().withFleetId("demo").withUniqueDeviceId("device-1"));
        // The SDK sends trips to the trip service address but takes its bearer tokens from the hub
        // client's token fetcher.
        sdk = TripServiceSdkImpl.create(server.tripServiceUrl()).withAuthentication(TfpHubApi.build(server.hubUrl())
                .setDefaultTokenFetcher(new AuthTokenRequest().username("device-1").password(password)
                        .userCategory(AuthTokenRequest.UserCategoryEnum.DEVICES))
                .getTokenFetcher());
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void submittedTripIsParsedByTheService() {
        sdk.submit(TripDataProtobuf.TripData.newBuilder()
                .setInfo(TripDataProtobuf.Info.newBuilder().setVnomicsCustomerShortName("demo").setPartnerVehicleId("T100"))
                .addStreams(TripDataProtobuf.Stream.newBuilder().setPort(7)
                        .addDataPoints(TripDataProtobuf.DataPoint.newBuilder().setTimestamp(1000L).setValue(42.5)))
                .build());

        // Index 0 is this test's trip because the server is started anew before every test.
        TripDataProtobuf.TripData received = server.trips().get(0);
        assertEquals("T100", received.getInfo().getPartnerVehicleId());
        assertEquals(42.5, received.getStreams(0).getDataPoints(0).getValue(), 0.0);
    }

    @Test
    public void logRequestsAndLogUpload() throws Exception {
        // Before anything is created the request is an empty Optional, not an error.
        assertFalse(sdk.getTripLogRequest(T100).isPresent());
        sdk.createTripLogRequest(T100, new TripLogRequest().requests(List.of(1714550400000L)));
        assertEquals(List.of(1714550400000L), sdk.getTripLogRequest(T100).get().getRequests());
        // Delete returns the removed request, after which a get is empty again.
        assertEquals(List.of(1714550400000L), sdk.deleteTripLogRequest(T100).get().getRequests());
        assertFalse(sdk.getTripLogRequest(T100).isPresent());

        File log = folder.newFile("trip-1714550400000.log.gz");
        Files.write(log.toPath(), "log lines".getBytes(StandardCharsets.UTF_8));
        sdk.submitTripLog(T100, log);
        // The uploaded bytes are expected at uploads/demo/T100 under the file's own name.
        assertArrayEquals(Files.readAllBytes(log.toPath()),
                Files.readAllBytes(folder.getRoot().toPath().resolve("uploads/demo/T100/trip-1714550400000.log.gz")));
    }

    @Test
    public void logUploadKeepsTheVehicleNameAndTheBase64FileName() throws Exception {
        // A name containing plus, equals signs and several dots, paired with a vehicle name
        // containing a space.
        File log = folder.newFile("tripLog-eyJ2+IjoiVCAxMDAifQ==.1714550400000.01.gz");
        Files.write(log.toPath(), "log lines".getBytes(StandardCharsets.UTF_8));
        sdk.submitTripLog(new VehicleKey().customerId(new CustomerKey().shortName("demo")).name("T 100"), log);
        // Both the space in the vehicle name and the file name are expected verbatim in the stored
        // path, with nothing escaped or replaced.
        assertArrayEquals(Files.readAllBytes(log.toPath()), Files.readAllBytes(folder.getRoot().toPath()
                .resolve("uploads/demo/T 100/tripLog-eyJ2+IjoiVCAxMDAifQ==.1714550400000.01.gz")));
    }
}
