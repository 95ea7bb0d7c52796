/*
 * Builds a CoachingData sample from the vehicle-public entry of each backbone result and sends it
 * to the consumer's coaching update. The entry's received time becomes the sample time, which the
 * base class uses to drop samples that are not newer. The entry's text value is parsed into
 * engine, pedal, cruise, speed, PTO and regeneration readings.
 */
package com.dalraren.tfp.android.welvavex.instinct;

import com.welvavex.ttm.backbone.api.Backbone;
import com.welvavex.ttm.backbone.api.MultipleEntryQuery;
import com.welvavex.ttm.backbone.api.data.VehiclePublic;
import com.dalraren.tfp.android.welvavex.instinct.internal.BackboneApiServicesWrapper;
import com.dalraren.tfp.android.welvavex.instinct.internal.WelvavexVehiclePublicData;
import com.dalraren.tfp.common.CoachAndCollect;
import com.dalraren.tfp.common.coaching.CoachingData;

import java.util.Date;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoachingDataCollector extends AbstractEngineDataCollector<CoachingData> {
    private static final Logger log = LoggerFactory.getLogger(CoachingDataCollector.class);
    /**
     * Only the vehicle-public entry is subscribed to.
     */
    final Backbone.Retriever[] retrievers = new Backbone.Retriever[]{VehiclePublic.Companion};

    public CoachingDataCollector(CoachAndCollect consumer, BackboneApiServicesWrapper source) {
        super(consumer, source);
    }

    @Override
    protected Backbone.Retriever[] getRetrievers() {
        return retrievers;
    }

    @Override
    protected CoachingData createEngineData(final MultipleEntryQuery.Result resultObj) {
        // The result is non-null here, because the base class calls this only for non-null
        // results.
        Optional<Backbone.Entry<VehiclePublic>> entryObj = Optional.ofNullable(resultObj.get(VehiclePublic.Companion));

        Long time = entryObj.map(Backbone.Entry::getReceivedTime)
                .map(Date::getTime)
                .orElse(null);

        // With no entry or no received time there is nothing to order by, so null is returned and
        // the base class dispatches nothing.
        if (time == null) {
            return null;
        }

        String vpValue = entryObj.map(Backbone.Entry::getData)
                .map(VehiclePublic::getValue)
                .orElse(null);

        // Each reading below becomes a Double, or stays null when the parsed value is null.
        WelvavexVehiclePublicData vpData = WelvavexVehiclePublicData.parse(vpValue);
        Double rpm = getAsDoubleOrNull(vpData.getEngSpeedRpm());
        Double engLoadPct = getAsDoubleOrNull(vpData.getFuelRateLph());
        Double pedalPosPct = getAsDoubleOrNull(vpData.getPedalPosPct());
        Double ccState = getAsDoubleOrNull(vpData.getCcState());
        Double vspdKph = getAsDoubleOrNull(vpData.getVehSpeedKph());
        Double ptoEngagedState = getAsDoubleOrNull(vpData.getPtoGovState());
        Double dpfRegenState = getAsDoubleOrNull(vpData.getDpfActRegenStatus());

        // The bracketed number is the gap in milliseconds since the last dispatched sample; while
        // lastEngineDataTime is still 0 it equals the time itself.
        log.trace("Time: " + time + "(" + (time - lastEngineDataTime) + "), " +
                "RPM: " + rpm + ", " +
                "Speed(kph): " + vspdKph + ", " +
                "accel pedal position: " + pedalPosPct + ", " +
                "Fuel Rate(lph): " + engLoadPct);

        return new CoachingData(time)
                .withRpm(rpm)
                .withWheelSpeedKph(vspdKph)
                .withCruiseControlState(ccState)
                .withAcceleratorPedalPositionPercent(pedalPosPct)
                .withPtoState(ptoEngagedState)
                .withRegenState(dpfRegenState);
    }

    @Override
    protected long getTimestamp(CoachingData data) {
        return data.getTime();
    }

    @Override
    protected void dispatch(CoachingData data) {
        consumer.updateCoachingData(data);
    }
}
