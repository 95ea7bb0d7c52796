/*
 * Tests the TfpHubApi client against one local hub server shared by the whole class. The hub
 * starts, and the device registers, once in @BeforeClass; the hub is closed in @AfterClass. The
 * static api logs in as that device through its default token fetcher. Separate tests cover
 * registration and token checks, get-or-create and update of vehicles and employees, and parameter
 * and drivetrain lookups. Others cover key-cycle queries by start date and blob downloads. Because
 * hub state is shared, records created in one test remain visible to the others.
 */
package com.dalraren.tfp.hub.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.auth0.jwt.JWT;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.dalraren.tfp.auth.client.utils.BearerToken;
import com.dalraren.tfp.auth.core.JwkGenerator;
import com.dalraren.tfp.auth.core.StandardClaims;
import com.dalraren.tfp.common.registration.RegistrationClient;
import com.dalraren.tfp.common.registration.RegistrationException;
import com.dalraren.tfp.common.registration.RegistrationRequest;
import com.dalraren.tfp.hub.model.AuthTokenRequest;
import com.dalraren.tfp.hub.model.CustomerKey;
import com.dalraren.tfp.hub.model.Drivetrain;
import com.dalraren.tfp.hub.model.Employee;
import com.dalraren.tfp.hub.model.EmployeeKey;
import com.dalraren.tfp.hub.model.EmployeeParameter;
import com.dalraren.tfp.hub.model.KeyCycle;
import com.dalraren.tfp.hub.model.Vehicle;
import com.dalraren.tfp.hub.model.VehicleKey;
import com.dalraren.tfp.hub.model.VehicleParameter;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.HubServer;

public class TfpHubApiTest {
    /**
     * T100, the D100 employee and the demo customer come from the hub's seed data.
     */
    private static final CustomerKey DEMO = new CustomerKey().shortName("demo");
    private static final VehicleKey T100 = new VehicleKey().customerId(DEMO).name("T100");

    @ClassRule
    public static final TemporaryFolder uploads = new TemporaryFolder();

    private static HubServer hub;
    private static String password;
    private static TfpHubApi api;

    @BeforeClass
    public static void registerDevice() throws Exception {
        hub = new HubServer(0, Paths.get("stubs/host/data"), uploads.getRoot().toPath());
        password = new RegistrationClient(hub.hubUrl(), hub.registrationSecret())
                .register(new RegistrationRequest().withFleetId("demo").withUniqueDeviceId("device-1"));
        // Tokens are fetched with the device's username and registered password when a call first
        // needs one.
        api = TfpHubApi.build(hub.hubUrl()).setDefaultTokenFetcher(new AuthTokenRequest()
                .username("device-1").password(password).userCategory(AuthTokenRequest.UserCategoryEnum.DEVICES));
    }

    @AfterClass
    public static void stopHub() {
        hub.close();
    }

    @Test
    public void registrationAndDeviceTokens() throws Exception {
        assertNotNull(password);
        try {
            // Signing the request with the wrong secret must fail; the HTTP status is read from
            // the ApiException carried as the cause.
            new RegistrationClient(hub.hubUrl(), "not the secret")
                    .register(new RegistrationRequest().withFleetId("demo").withUniqueDeviceId("device-2"));
            fail("a wrong signature must be refused");
        } catch (RegistrationException e) {
            assertEquals(403, ((ApiException) e.getCause()).getCode());
        }

        // Two calls that need a token: one token fetched, cached, and accepted by the hub.
        api.getCustomer(DEMO, false);
        // The first call fetches a token and the second reuses it, so the hub reports a single
        // issued token.
        assertEquals("Demo Fleet", api.getCustomer(DEMO, false).getName());
        assertEquals(1, hub.tokensIssued());

        // The same claims signed with another key are refused by the hub's JwtAuth.
        DecodedJWT real = JWT.decode(api.getTokenFetcher().fetchToken().getToken());
        // Copies the real token's key id, issuer, audience, subject, customer claim and expiry but
        // signs with a newly generated RSA key pair, so only the signature differs and the hub
        // must answer 401.
        String forged = JWT.create().withKeyId(real.getKeyId()).withIssuer(real.getIssuer())
                .withAudience(real.getAudience().toArray(new String[0])).withSubject(real.getSubject())
                .withClaim(StandardClaims.CUSTOMER_SHORT_NAME_CLAIM, "demo").withExpiresAt(real.getExpiresAtAsInstant())
                .sign(JwkGenerator.createRsa256Algorithm(JwkGenerator.generateKeyPair()));
        try {
            // A separate client with a fixed token fetcher, so the shared api and its cached token
            // are untouched.
            TfpHubApi.build(hub.hubUrl()).setTokenFetcher(() -> new BearerToken(forged)).getCustomer(DEMO, false);
            fail("a forged token must be refused");
        } catch (ApiException e) {
            assertEquals(401, e.getCode());
        }
    }

    @Test
    public void getOrCreateAndUpdateVehiclesAndEmployees() throws Exception {
        VehicleKey truck = new VehicleKey().customerId(DEMO).name("T200");
        // With false a missing vehicle is returned as null; with true it is created, named after
        // the key.
        assertNull(api.getVehicle(truck, false));
        Vehicle vehicle = api.getVehicle(truck, true);
        assertEquals("T200", vehicle.getName());
        // vin() sets the field on the same object before it is sent back.
        api.updateVehicle(vehicle.vin("1M8GDM9AXKP042788"));
        assertEquals("1M8GDM9AXKP042788", api.getVehicle(truck, false).getVin());

        EmployeeKey driver = new EmployeeKey().customerId(DEMO).loginId("D200");
        // Same get-or-create contract for employees: absent gives null, then the create call fills
        // in the customer from the key.
        assertNull(api.getEmployee(driver, false));
        Employee employee = api.getEmployee(driver, true);
        assertEquals("demo", employee.getCustomerId().getShortName());
        api.updateEmployee(employee.firstName("Ann").lastName("Lee"));
        assertEquals("Lee", api.getEmployee(driver, false).getLastName());
    }

    @Test
    public void parametersAndDrivetrain() throws Exception {
        // Parameter names are wrapped values, hence getName().getValue(); the seed gives T100 an
        // interval of 5 and D100 a threshold of 0.2.
        List<VehicleParameter> vehicleParameters = api.getVehicleParameters(T100);
        assertTrue(vehicleParameters.stream().anyMatch(p ->
                p.getName().getValue().equals("REMOTE_LOG_REQUEST_INTERVAL_MIN") && p.getValue().equals("5")));
        List<EmployeeParameter> driverParameters = api.getEmployeeParameters(new EmployeeKey().customerId(DEMO).loginId("D100"));
        assertTrue(driverParameters.stream().anyMatch(p ->
                p.getName().getValue().equals("SHIFT_THRESHOLD_PERCENT") && p.getValue().equals("0.2")));

        // The drivetrain only holds ids; transmission and engine are fetched separately, and the
        // seed gives them 10 gears and 2100 rpm.
        Drivetrain drivetrain = api.getDrivetrainByVehicle("demo", "T100");
        assertEquals(10, api.getTransmission(drivetrain.getTransmissionId()).getGears().size());
        assertEquals(Integer.valueOf(2100), api.getEngine(drivetrain.getEngineId()).getMaxRpm());
    }

    @Test
    public void keyCyclesQueriedByStartDateRange() throws Exception {
        EmployeeKey driver = new EmployeeKey().customerId(DEMO).loginId("D100");
        OffsetDateTime start = OffsetDateTime.parse("2024-05-01T08:00:00Z");
        // Two 30-minute cycles for T100, starting at 08:00 and 11:00.
        api.insertKeyCycles(List.of(keyCycle(start, driver), keyCycle(start.plusHours(3), driver)));

        // The window 08:00 to 10:00 holds only the first cycle; with no upper bound both match.
        List<KeyCycle> found = api.getKeyCyclesByVehicleSinceStartDate(T100, start, Optional.of(start.plusHours(2)));
        assertEquals(1, found.size());
        assertEquals(start.toInstant(), found.get(0).getStartDate().toInstant());
        assertEquals(2, api.getKeyCyclesByVehicleSinceStartDate(T100, start, Optional.empty()).size());
    }

    @Test
    public void blobDownloadAndMissingBlob() throws Exception {
        File blob = api.getBlob("demo", "speeding.wav");
        // Files.mismatch returns -1 only when the downloaded file and the seed file are
        // byte-for-byte equal.
        assertEquals(-1, Files.mismatch(blob.toPath(), Paths.get("stubs/host/data/blobs/demo/speeding.wav")));
        try {
            api.getBlob("demo", "missing.wav");
            fail("a missing blob is a 404");
        } catch (ApiException e) {
            assertEquals(404, e.getCode());
        }
    }

    /**
     * Builds a 30-minute cycle whose key-on and trip start share the same instant.
     */
    private static KeyCycle keyCycle(OffsetDateTime start, EmployeeKey driver) {
        return new KeyCycle().vehicleId(T100).employeeId(driver).startDate(start).tripStartDate(start).endDate(start.plusMinutes(30));
    }
}
