package com.dalraren.tfp.common.trip;

/**
 * This class is responsible to provide the raw sensor data which is pulled out from the {@link TripPartnerData}.
 */
public class StreamDataConverter {

    /**
     * Returns the raw sensor data value based on the {@link StreamType} from the {@link TripPartnerData}.
     *
     * @param tripPartnerData the internal representation of a partner data
     * @param streamType      the {@link StreamType} to access to the right attribute of the {@link TripPartnerData}
     * @return the value boxed as {@link Double}
     */
    public static Double getStreamValue(TripPartnerData tripPartnerData, StreamType streamType) {
        // A null streamType throws NullPointerException at the switch, before any case is reached.
        switch (streamType) {
            case LATITUDE:
                return tripPartnerData.getLatitude();
            case LONGITUDE:
                return tripPartnerData.getLongitude();
            case FUEL_RATE:
                return tripPartnerData.getFuelRateLpH();
            case WHEEL_SPEED:
                return tripPartnerData.getWheelSpeedKpH();
            case RPM:
                return tripPartnerData.getRpm();
            case ENGINE_TORQUE:
                return tripPartnerData.getEngineTorque();
            case TRANSMISSION_GEAR_RATIO:
                return tripPartnerData.getTransmissionGearRatio();
            case REFERENCE_TORQUE:
                return tripPartnerData.getReferenceTorque();
            case PTO_GOVERNOR_STATE:
                return tripPartnerData.getPtoGovernorState();
            case CRUISE_CONTROL_STATE:
                return tripPartnerData.getCruiseControlState();
            case DIESEL_PART_FILTER_REGEN_INHIBIT_SWITCH:
                return tripPartnerData.getDieselPartFilterRegenInhibitSwitch();
            case DIESEL_PART_FILTER_ACTIVE_REGEN_STATUS:
                return tripPartnerData.getDieselPartFilterActiveRegenStatus();
            case DIESEL_PART_FILTER_ACTIVE_REGEN_INHIBITED:
                return tripPartnerData.getDieselPartFilterActiveRegenInhibited();
            case ALTITUDE:
                return tripPartnerData.getAltitudeM();
            case ACCEL_PEDAL_POS:
                return tripPartnerData.getAcceleratorPedalPositionPercent();
            // Reached when a constant is added to StreamType without a case here; every stream
            // type needs its own case, or reading it throws at runtime.
            default:
                throw new RuntimeException("Unhandled stream type " + streamType);
        }
    }
}
