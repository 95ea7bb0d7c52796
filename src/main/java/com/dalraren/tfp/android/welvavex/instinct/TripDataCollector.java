/*
 * Turns a Backbone query result holding a VehiclePublic entry into a TripPartnerData snapshot and
 * hands it to the consumer. createEngineData takes the entry's received time and its string value,
 * parses that value with WelvavexVehiclePublicData, and turns each field into a nullable Double
 * through getAsDoubleOrNull. It then builds the snapshot and reports it to the optional data-flow
 * logger. The other overridden hooks expose the snapshot's timestamp, forward it to
 * consumer.updateTripData, and name VehiclePublic as the single retriever.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import com.welvavex.ttm.backbone.api.Backbone;
import com.welvavex.ttm.backbone.api.MultipleEntryQuery;
import com.welvavex.ttm.backbone.api.data.VehiclePublic;
import com.dalraren.tfp.android.welvavex.instinct.dataflowlogger.DataFlowLogger;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;
import com.dalraren.tfp.android.welvavex.instinct.internal.WelvavexVehiclePublicData;
import com.dalraren.tfp.common.CoachAndCollect;
import com.dalraren.tfp.common.trip.TripPartnerData;

import java.util.Date;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TripDataCollector extends AbstractEngineDataCollector<TripPartnerData> {

    private static final Logger log = LoggerFactory.getLogger(TripDataCollector.class);
    /**
     * May be null, because the constructor stores it unchecked; createEngineData checks it before
     * each use.
     */
    private final DataFlowLogger dataFlowLogger;
    /**
     * Holds only VehiclePublic, so a result without a VehiclePublic entry gives no snapshot.
     */
    final Backbone.Retriever[] retrievers = new Backbone.Retriever[]{
        VehiclePublic.Companion
    };

    public TripDataCollector(CoachAndCollect pConsumer,
                             BackboneApiServicesWrapper pSource,
                             DataFlowLogger dataFlowLogger)
    {
        super(pConsumer, pSource);
        this.dataFlowLogger = dataFlowLogger;
    }
    /**
     * Converts the broadcast data into a {@link TripPartnerData} instance to notify consumer of change.
     * @param entry a generic data entry from Backbone matching what was queried for.
     * @return may be null if data is not available.
     */
    @Override
    protected TripPartnerData createEngineData(MultipleEntryQuery.Result entry) {
        if(entry == null){
            return null;
        }
        // entry.get may return null when the result lacks a VehiclePublic entry, so the Optional
        // keeps the following map chains safe.
        Optional<Backbone.Entry<VehiclePublic>> vehiclePublicEntry = Optional.ofNullable(entry.get(VehiclePublic.Companion));

        // Milliseconds since the epoch from the entry's received Date; null when the entry or its
        // received time is missing.
        Long timestampMs = vehiclePublicEntry.map(Backbone.Entry::getReceivedTime)
                .map(Date::getTime)
                .orElse(null);
        // Without a timestamp no TripPartnerData can be built, because its constructor needs one,
        // so the method returns null.
        if(timestampMs == null){
            return null; // shouldn't happen, but if it does we cannot process the data
        }
        // Null when the entry's data or value is missing; it is still passed to parse.
        String extendedData = vehiclePublicEntry.map(Backbone.Entry::getData)
                .map(VehiclePublic::getValue)
                .orElse(null);
        WelvavexVehiclePublicData welvavexVehiclePublicData = WelvavexVehiclePublicData.parse(extendedData);
        log.trace("extended data: {}", welvavexVehiclePublicData);

        Double rpm = getAsDoubleOrNull(welvavexVehiclePublicData.getEngSpeedRpm());
        Double fuelRateLph = getAsDoubleOrNull(welvavexVehiclePublicData.getFuelRateLph());
        Double latitude = getAsDoubleOrNull(welvavexVehiclePublicData.getLatitude());
        Double longitude = getAsDoubleOrNull(welvavexVehiclePublicData.getLongitude());
        Double pedalPositionPercent = getAsDoubleOrNull(welvavexVehiclePublicData.getPedalPosPct());
        Double engineTorquePercent = getAsDoubleOrNull(welvavexVehiclePublicData.getActEngTorquePct());
        Double transmissionGearRatio = getAsDoubleOrNull(welvavexVehiclePublicData.getActGearRatio());
        Double cruiseControlState = getAsDoubleOrNull(welvavexVehiclePublicData.getCcState());
        Double referenceEngineTorque = getAsDoubleOrNull(welvavexVehiclePublicData.getRefEngTorqueNm());
        Double altitudeM = getAsDoubleOrNull(welvavexVehiclePublicData.getElevationM());
        Double ptoGovState = getAsDoubleOrNull(welvavexVehiclePublicData.getPtoGovState());
        Double dieselPartFilterRegenInhibitSwitch = getAsDoubleOrNull(welvavexVehiclePublicData.getDpfRegenInhSw());
        Double dieselPartFilterActiveRegenStatus = getAsDoubleOrNull(welvavexVehiclePublicData.getDpfActRegenStatus());
        Double dieselPartFilterActiveRegenInhibited = getAsDoubleOrNull(welvavexVehiclePublicData.getDpfActRegenInhStatus());
        Double wheelSpeedKpH = getAsDoubleOrNull(welvavexVehiclePublicData.getVehSpeedKph());

        // The bracketed figure is the gap since lastEngineDataTime, e.g. a timestamp of 5000 after
        // 4000 prints "5000(1000)".
        log.trace("Time: " + timestampMs + "(" + (timestampMs-lastEngineDataTime) + ")"
                + ", RPM: " + rpm + ", Speed(kph): " + wheelSpeedKpH + ", accel pedal position: " + pedalPositionPercent + ", Fuel Rate(lph): " + fuelRateLph);
        // The timestamp goes to the constructor and each optional reading is attached through a
        // with-call, so any field left null stays null in the snapshot.
        TripPartnerData tripPartnerData = new TripPartnerData(timestampMs)
                .withWheelSpeedKpH(wheelSpeedKpH)
                .withFuelRateLpH(fuelRateLph)
                .withRpm(rpm)
                .withEngineTorque(engineTorquePercent)
                .withTransmissionGearRatio(transmissionGearRatio)
                .withCruiseControlState(cruiseControlState)
                .withReferenceTorque(referenceEngineTorque)
                .withLatitude(latitude)
                .withLongitude(longitude)
                .withAltitudeM(altitudeM)
                .withAcceleratorPedalPositionPercent(pedalPositionPercent)
                .withPtoGovernorState(ptoGovState)
                .withDieselPartFilterRegenInhibitSwitch(dieselPartFilterRegenInhibitSwitch)
                .withDieselPartFilterActiveRegenStatus(dieselPartFilterActiveRegenStatus)
                .withDieselPartFilterActiveRegenInhibited(dieselPartFilterActiveRegenInhibited);

        // Logging happens only once the snapshot is fully built, so the logger sees the same
        // object that is returned.
        if (dataFlowLogger != null) {
            dataFlowLogger.logDataReceived(timestampMs, tripPartnerData);
        }

        return tripPartnerData;
    }

    @Override
    protected long getTimestamp(TripPartnerData data) {
        // Matches the received time read in createEngineData.
        return data.getTimestampMs();
    }

    @Override
    protected void dispatch(TripPartnerData data) {
        // Forwards the snapshot to the consumer given to the constructor.
        consumer.updateTripData(data);
    }

    @Override
    protected Backbone.Retriever[] getRetrievers() {
        // Returns the same array instance on every call.
        return retrievers;
    }

}
