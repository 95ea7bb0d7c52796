/*
 * Holds named on/off debug flags and converts them to JSON and back. Only the three keys in the
 * description map can be switched on, and fromJSONString rebuilds a config by calling enable for
 * each true entry, so unknown keys are dropped on the way in.
 */
package com.dalraren.tfp.common;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DebugConfig implements Serializable {
    public static final String REPORT_CORRUPT_TRIPS_KEY = "reportCorruptTrips";
    public static final String REPORT_CORRUPT_TRIPS_DESCRIPTION = "Report Corrupt Trips";
    public static final String TRIP_NOTIFICATION_DESCRIPTION = "Trip Start/End Notification";
    public static final String TRIP_NOTIFICATION_KEY = "tripNotification";
    public static final String TRIP_LOG_AUTO_UPLOAD_DESCRIPTION = "Auto-upload Trip Logs";
    public static final String TRIP_LOG_AUTO_UPLOAD_KEY = "tripLogAutoUpload";

    private static final ObjectMapper jsonObjectMapper = new ObjectMapper();
    private final Map<String, Boolean> configMap = new HashMap<>();
    private static final Map<String, String> descriptionMap = new HashMap<String, String>() {{
        put(REPORT_CORRUPT_TRIPS_KEY, REPORT_CORRUPT_TRIPS_DESCRIPTION);
        put(TRIP_NOTIFICATION_KEY, TRIP_NOTIFICATION_DESCRIPTION);
        put(TRIP_LOG_AUTO_UPLOAD_KEY, TRIP_LOG_AUTO_UPLOAD_DESCRIPTION);

    }};

    /**
     * A key that was never set, or was set by disable, reads as false, so a new config has every
     * flag off.
     */
    public boolean isEnabled(String key) {
        final Boolean value = configMap.get(key);
        return value != null ? value : false;
    }

    /**
     * Null, empty or unknown keys are ignored; for example, enable("foo") leaves configMap
     * unchanged.
     */
    public void enable(String key) {
        if (key != null && !key.isEmpty()) {
            if (descriptionMap.containsKey(key)) {
                configMap.put(key, true);
            }
        }

    }

    /**
     * Unlike enable, this stores any key, so an unknown key still appears as false in
     * toJSONString.
     */
    public void disable(String key){
        configMap.put(key, false);
    }

    /**
     * Returns null if Jackson cannot serialize the map.
     */
    public String toJSONString() {
        String jsonData  = null;
        try {
            jsonData = jsonObjectMapper.writeValueAsString(configMap);
        } catch (JsonProcessingException e) {
        }
        return jsonData;
    }

    /**
     * Null or malformed input gives an empty config. Example:
     * {"tripNotification":true,"foo":true,"reportCorruptTrips":false} enables only
     * tripNotification, and toJSONString then yields {"tripNotification":true}.
     */
    public static DebugConfig fromJSONString(String jsonData) {

        final DebugConfig result = new DebugConfig();

        if (jsonData != null) {
            final TypeReference<HashMap<String,Boolean>> typeRef = new TypeReference<HashMap<String,Boolean>>() {};
            try {
                final HashMap<String, Boolean> parsedMap = jsonObjectMapper.readValue(jsonData, typeRef);
                parsedMap.forEach((k,v) -> {
                    if (v) result.enable(k);
                });
            } catch (JsonProcessingException e) {
            }
        }

        return result;
    }

    /**
     * Returns the shared static map itself, so changes made through it affect every instance and
     * which keys enable accepts.
     */
    public Map<String, String> getDescriptions() {
        return descriptionMap;
    }
}
