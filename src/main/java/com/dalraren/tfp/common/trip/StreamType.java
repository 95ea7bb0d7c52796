package com.dalraren.tfp.common.trip;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum which determines the stream type and its stream id.
 */
public enum StreamType {

    LATITUDE(584),
    LONGITUDE(585),
    WHEEL_SPEED(84),
    FUEL_RATE(183),
    RPM(190),
    ENGINE_TORQUE(513),
    TRANSMISSION_GEAR_RATIO(526),
    REFERENCE_TORQUE(544),
    PTO_GOVERNOR_STATE(976),
    CRUISE_CONTROL_STATE(527),
    DIESEL_PART_FILTER_REGEN_INHIBIT_SWITCH(3695),
    DIESEL_PART_FILTER_ACTIVE_REGEN_STATUS(3700),
    DIESEL_PART_FILTER_ACTIVE_REGEN_INHIBITED(3702),
    ALTITUDE(586),
    ACCEL_PEDAL_POS(91);

    /**
     * Built lazily by fromPort from values(); each stream id must be unique, or the later constant
     * replaces the earlier one in the map.
     */
    private static final Map<Integer, StreamType> toStreamTypeMap = new HashMap<>();

    private final int streamId;

    StreamType(int streamId) {
        this.streamId = streamId;
    }

    /**
     * @return The number which refers to what kind of stream type is used
     */
    public int getStreamId() {
        return this.streamId;
    }

    /**
     * Returns the Stream type from the stream id
     *
     * @param streamId stream id
     * @return the stream type associated with the id or null if not found
     */
    public static StreamType fromPort(int streamId) {
        // An empty map means it has not been built yet; the enum always has constants, so the map
        // is filled on the first call.
        if (toStreamTypeMap.isEmpty()) {
            for (StreamType type : StreamType.values()) {
                toStreamTypeMap.put(type.getStreamId(), type);
            }
        }
        // Unknown ids return null; for example, fromPort(0) gives null.
        return toStreamTypeMap.get(streamId);
    }
}
