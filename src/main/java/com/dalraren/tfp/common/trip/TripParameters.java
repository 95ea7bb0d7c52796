/*
 * Bundles the vehicle and driver parameter maps, device info and a collector instance string into
 * one holder that turns itself into JSON. toJsonString hands the whole object to a shared Jackson
 * ObjectMapper, which reads it through the four public getters. The class-level annotations drop
 * null properties from the output and let reading skip unknown properties. On a write failure the
 * method logs toString, which shows only the two maps, and returns null.
 */
package com.dalraren.tfp.common.trip;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalraren.tfp.common.device.UniqueDeviceInfo;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TripParameters {

    private static final Logger log = LoggerFactory.getLogger(TripParameters.class);
    /**
     * One mapper serves every instance; Jackson mappers can be shared across threads once
     * configured, and this one keeps its defaults.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    private final Map<String, String> vehicleParameters;
    private final Map<String, String> driverParameters;
    private final UniqueDeviceInfo uniqueDeviceInfo;
    private final String collectorInstance;

    public TripParameters(Map<String, String> vehicleParameters,
                          Map<String, String> driverParameters,
                          UniqueDeviceInfo uniqueDeviceInfo,
                          String collectorInstance) {
        // The maps are stored by reference, not copied, so later changes by the caller show up in
        // the getters and in the JSON.
        this.vehicleParameters = vehicleParameters;
        this.driverParameters = driverParameters;
        this.uniqueDeviceInfo = uniqueDeviceInfo;
        this.collectorInstance = collectorInstance;
    }

    public String toJsonString() {
        try {
            return mapper.writeValueAsString(this);
        } catch (JsonProcessingException e) {
            log.error("Unable to marshall trip parameters: '{}': {}", this.toString(), e.getMessage());
            // Callers must handle null here; it stands for a failed write, not an empty object.
            return null;
        }
    }

    public Map<String, String> getVehicleParameters() {
        return vehicleParameters;
    }

    public Map<String, String> getDriverParameters() {
        return driverParameters;
    }

    public UniqueDeviceInfo getUniqueDeviceInfo() {
        return uniqueDeviceInfo;
    }

    public String getCollectorInstance() {
        return collectorInstance;
    }

    @Override
    public String toString() {
        return "TripParameters{" +
                ", vehicleParameters=" + vehicleParameters +
                ", driverParameters=" + driverParameters +
                '}';
    }
}
