/*
 * Loads blobs and gets or creates drivers and vehicles on the backend through a TfpHubApi,
 * wrapping any ApiException in an IOException. Each get-or-create first reads without creating
 * and, only on null, repeats the read with the create flag set. It then brings the stored names or
 * VIN in line with the device's values. Finally it collects the record's parameters into a
 * name-to-value map, and for vehicles also the drivetrain, transmission and engine. The fleetId
 * given at construction scopes the fleet-level lookups.
 */
package com.dalraren.tfp.common.httpclients;

import com.dalraren.tfp.common.configuration.DriverInfo;
import com.dalraren.tfp.common.configuration.VehicleInfo;
import com.dalraren.tfp.common.utils.VinValidator;
import com.dalraren.tfp.hub.handler.ApiException;
import com.dalraren.tfp.hub.handler.TfpHubApi;
import com.dalraren.tfp.hub.model.AuthTokenRequest;
import com.dalraren.tfp.hub.model.Drivetrain;
import com.dalraren.tfp.hub.model.Employee;
import com.dalraren.tfp.hub.model.EmployeeParameter;
import com.dalraren.tfp.hub.model.Engine;
import com.dalraren.tfp.hub.model.Transmission;
import com.dalraren.tfp.hub.model.Vehicle;
import com.dalraren.tfp.hub.model.VehicleParameter;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Calls required APIs against backend.
 */
public class VnomicsApiClientImpl implements VnomicsApiClient {

    /**
     * Builds a TfpHubApi whose default token fetcher sends the username and dtoKey as a
     * device-category token request.
     */
    public VnomicsApiClientImpl(String url, String username, String dtoKey, String fleetId) {
        this(createTfpHubApi(url, username, dtoKey), fleetId);
    }

    /**
     * Accepts a ready-made TfpHubApi, so the hub and its authentication can be supplied from
     * outside.
     */
    VnomicsApiClientImpl(TfpHubApi api, String fleetId) {
        this.api = api;
        this.fleetId = fleetId;
    }

    @Override
    public File getBlob(String blobName) throws IOException {
        try {
            return api.getBlob(fleetId, blobName);
        } catch (ApiException e) {
            // A 404 means the blob is absent and yields null; any other code becomes an
            // IOException.
            if (e.getCode() == 404) {
                return null;
            } else {
                throw new IOException(
                        "Unexpected backend error while attempting to load a blob named " + blobName, e);
            }
        }
    }

    @Override
    public DriverInfo getOrCreateDriverInfo(String driverId, String firstName, String lastName) throws IOException {
        try {
            // The first lookup passes false, so it never creates; a null result means the driver
            // does not exist yet.
            Employee employee = api.getEmployee(fleetId, driverId, !CREATE_IF_ABSENT);
            if (employee == null) {
                // The second call creates the employee, and its result is used without a null
                // check. A failed updateEmployee in this branch propagates as an IOException,
                // unlike in the mismatch branch below, where it is only logged.
                employee = api.getEmployee(fleetId, driverId, CREATE_IF_ABSENT);
                employee.setFirstName(firstName);
                employee.setLastName(lastName);
                api.updateEmployee(employee);
            } else if (!isSameName(firstName, lastName, employee.getFirstName(), employee.getLastName())) {
                String oldFirstName = employee.getFirstName();
                String oldLastName = employee.getLastName();
                employee.setFirstName(firstName);
                employee.setLastName(lastName);
                // Update names in case they have changed.
                try {
                    api.updateEmployee(employee);
                } catch (ApiException e) {
                    log.warn(MessageFormat.format(
                            "Failed to update mismatching first name {0} and last name {1} to new values {2} and {3}",
                            oldFirstName, oldLastName, firstName, lastName));
                }
            }
            // The returned DriverInfo carries the caller's names, even if the backend update just
            // failed.
            Map<String, String> driverParameters = getDriverParameters(driverId);
            return new DriverInfo(driverId, firstName, lastName)
                    .withDriverParameters(driverParameters);
        } catch (ApiException e) {
            throw new IOException("Unexpected backend error while attempting to get or create driver", e);
        }
    }

    /**
     * A null new name matches only a null stored name, and non-null names must match exactly,
     * including case: new "Ann" against stored null gives false, and both null gives true. Both
     * first and last names must match.
     */
    private boolean isSameName(String newFirstName, String newLastName, String curFirstName, String curLastName) {
        if (newFirstName == null && curFirstName != null) {
            return false;
        }
        else if (newFirstName != null && !newFirstName.equals(curFirstName)) {
            return false;
        }

        if (newLastName == null && curLastName != null) {
            return false;
        }
        else if (newLastName != null && !newLastName.equals(curLastName)) {
            return false;
        }

        return true;
    }

    @Override
    public VehicleInfo getOrCreateVehicleInfo(String vin, String vehicleId)
            throws IOException {
        try {
            // As with drivers, the first read does not create, and a null result triggers a second
            // read that creates the vehicle.
            Vehicle vehicle = api.getVehicle(fleetId, vehicleId, !CREATE_IF_ABSENT);
            if (vehicle == null) {
                vehicle = api.getVehicle(fleetId, vehicleId, CREATE_IF_ABSENT);
            }

            // The stored VIN is replaced only when it differs and the device VIN passes the FMVSS
            // check; an invalid VIN leaves the stored one in place.
            if (!isSameVin(vin, vehicle.getVin())) {
                if (VinValidator.isValidFMVSS(vin)) {
                    // Update VIN in case it has changed.
                    vehicle = updateVehicleVin(vehicle, vin);
                }
            }

            Map<String, String> vehicleParameters = getVehicleParameters(vehicleId);
            // The vehicle ID and VIN are then set from the backend vehicle's name and VIN, which,
            // after a failed or skipped update, can differ from the device's values.
            VehicleInfo info = new VehicleInfo(vin, vehicleId)
                    .withVehicleId(vehicle.getName()).withVin(vehicle.getVin())
                    .withVehicleParameters(vehicleParameters);

            Drivetrain dt = getDrivetrain(vehicleId);
            // Transmission and engine are looked up only when a drivetrain exists, and each stays
            // null when the drivetrain lacks the matching ID.
            if (dt != null) {
                info.withDrivetrain(dt);
                info.withTransmission(getTransmission(dt));
                info.withEngine(getEngine(dt));
            }
            return info;
        } catch (ApiException e) {
            throw new IOException("Unexpected backend error while attempting to get or create vehicle", e);
        } catch (Throwable t) {
            log.warn("Unexpected exception thrown: {}", t.getMessage());
            throw t;
        }
    }

    private Drivetrain getDrivetrain(String vehicleId) throws ApiException {
        return api.getDrivetrainByVehicle(fleetId, vehicleId);
    }

    /**
     * Uses the same null and exact-match rules as isSameName.
     */
    private boolean isSameVin(String vin, String currentVin) {
        if (vin == null && currentVin != null) {
            return false;
        }
        else if (vin != null && !vin.equals(currentVin)) {
            return false;
        }

        return true;
    }

    private Transmission getTransmission(Drivetrain drivetrain) throws ApiException {
        return drivetrain != null && drivetrain.getTransmissionId() != null
                ? api.getTransmission(drivetrain.getTransmissionId()) : null;
    }

    private Engine getEngine(Drivetrain drivetrain) throws ApiException {
        return drivetrain != null && drivetrain.getEngineId() != null
                ? api.getEngine(drivetrain.getEngineId()) : null;
    }

    private Map<String, String> getDriverParameters(String driverId) throws ApiException {
        List<EmployeeParameter> params = api.getEmployeeParameters(fleetId, driverId);
        Map<String, String> map = new HashMap<>();
        if (params != null) {
            for (EmployeeParameter param : params) {
                // If two parameters share a name, the later one overwrites the earlier; a null
                // list gives an empty map.
                map.put(param.getName().getValue(), param.getValue());
            }
        }
        return map;
    }

    private Map<String, String> getVehicleParameters(String vehicleId) throws ApiException {
        List<VehicleParameter> params = api.getVehicleParameters(fleetId, vehicleId);
        Map<String, String> map = new HashMap<>();
        // Logs 0 when the API returns a null list.
        log.debug("Got {} vehicle parameters", params != null ? params.size() : 0);
        if (params != null) {
            for (VehicleParameter param : params) {
                map.put(param.getName().getValue(), param.getValue());
            }
        }
        return map;
    }

    /**
     * The passed vehicle is modified in place. An ApiException from the update is swallowed,
     * because the re-read below decides the outcome.
     */
    private Vehicle updateVehicleVin(Vehicle vehicle, String newVin) throws ApiException, IOException {
        String oldVin = vehicle.getVin();
        try {
            log.info("Update vehicle {} with new vin {}", vehicle.getName(), newVin);
            vehicle.setVin(newVin);
            api.updateVehicle(vehicle);
        } catch (ApiException e) {
            // A failed update is detected by re-reading the vehicle below.
        }

        // check VIN has been updated as expected
        Vehicle updatedVehicle = api.getVehicle(vehicle.getCustomerId().getShortName(), vehicle.getName(),
                !CREATE_IF_ABSENT);
        // A vehicle that cannot be re-read is an error. A VIN that is still different only logs a
        // warning, and the re-read vehicle is returned either way.
        if (updatedVehicle == null) {
            String msg = MessageFormat.format(
                    "Can't get vehicle after update for vehicleId {0} from VIN {1} to VIN {2}",
                    vehicle.getName(), oldVin, newVin);
            log.error(msg);
            throw new IOException(msg);
        }
        if (!isSameVin(newVin, updatedVehicle.getVin())) {
            log.warn(MessageFormat.format(
                    "Failed to update vehicle with vehicleId {0} from VIN {1} to VIN {2}",
                    vehicle.getName(), oldVin, newVin));
        }
        return updatedVehicle;
    }

    private static TfpHubApi createTfpHubApi(String url, String username, String dtoKey) {
        AuthTokenRequest request = new AuthTokenRequest()
                .username(username)
                .password(dtoKey)
                .userCategory(AuthTokenRequest.UserCategoryEnum.DEVICES);

        return TfpHubApi
                // URL String
                .build(url)
                .setDefaultTokenFetcher(request);
    }

    private static final Logger log = LoggerFactory.getLogger(VnomicsApiClientImpl.class);

    private static final boolean CREATE_IF_ABSENT = true;
    private final TfpHubApi api;
    private final String fleetId;
}
