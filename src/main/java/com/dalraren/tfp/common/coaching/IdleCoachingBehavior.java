/*
 * Detects long idling: a timer starts at the first sample where the vehicle is stationary with
 * neither PTO nor regeneration active, and any other sample resets it. The condition is met once
 * the idle time exceeds a threshold taken from the LONG_IDLE_DURATION parameter in minutes. It is
 * met only if the vehicle has moved at 5 kph or more during the current trip. Trip updates clear
 * that moved flag when no trip is active, and coaching data updates set it.
 */
package com.dalraren.tfp.common.coaching;

import com.dalraren.tfp.common.blobs.BlobManager;
import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.configuration.DriverConfigurationListener;
import com.dalraren.tfp.common.configuration.VehicleConfigurationListener;
import com.dalraren.tfp.common.configuration.VehicleInfo;
import com.dalraren.tfp.common.player.VnomicsSoundPlayerManagerFactory;
import com.dalraren.tfp.common.trip.TripState;
import com.dalraren.tfp.wrappers.audio.ResourceTranslator;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IdleCoachingBehavior extends CoachingBehavior implements VehicleConfigurationListener, DriverConfigurationListener {
    private final static Logger log = LoggerFactory.getLogger(IdleCoachingBehavior.class);
    /**
     * A value of -1 means no idle period is being timed.
     */
    private long lastTimeStamp = -1;
    protected Long idleDurationThresholdMs = null;

    private boolean vehicleHasMovedInCurrentTrip = false;

    public IdleCoachingBehavior(BlobManager blobManager, VnomicsSoundPlayerManagerFactory playerManagerFactory, ConfigurationManager configManager) {
        super(blobManager, playerManagerFactory, ResourceTranslator.BuiltinSounds.ALERT, "SOUND_OVERRIDE_IDLING", configManager, "COACHING_ENABLED_IDLE");
        configManager.addConfigurationListener(this);
        onVehicleUpdate(configManager.getVehicleInfo());
        onDriverUpdate(configManager.getDriverInfo());
    }

    @Override
    protected boolean checkToneConditionMet(CoachingData d) {
        // Any speed above zero, active PTO or active regeneration ends the idle period. A missing
        // threshold also blocks coaching.
        if (cannotCoach() || (d.getWheelSpeedKph() > 0) || isPtoActive(d) || isRegenActive(d)) {
            lastTimeStamp = -1L;
            return false;
        } else {
            if (lastTimeStamp == -1L) {
                lastTimeStamp = d.getTime();
                log.trace("Possible beginning of idle: " + lastTimeStamp);
            }
            log.trace("Idle duration: " + (d.getTime() - lastTimeStamp));
            // The comparison is strict. With a 10-minute threshold (600000 ms), a sample 600000 ms
            // after the start is false, and one at 600001 ms is true.
            return (d.getTime() - lastTimeStamp > idleDurationThresholdMs) && vehicleHasMovedInCurrentTrip;
        }
    }

    @Override
    protected boolean isValidData(CoachingData data) {
        // Unlike cruise coaching, rpm is not needed here.
        return (data != null && data.getWheelSpeedKph() != null);
    }

    @Override
    public void onUpdate(TripState state) {
        if (!state.isTripActive()) {
            vehicleHasMovedInCurrentTrip = false;
        }
        super.onUpdate(state);
    }

    @Override
    public void onUpdate(CoachingData state) {
        // The flag is set before the base update, so the sample that shows movement is already
        // counted when it is passed on.
        if (isTripActive && coachingEnabled() && isValidData(state) && isMoving(state)) {
            vehicleHasMovedInCurrentTrip = true;
        }
        super.onUpdate(state);
    }

    private boolean cannotCoach() {
        return idleDurationThresholdMs == null;
    }

    @Override
    protected void reset() {
        super.reset();
        lastTimeStamp = -1L;
    }

    @Override
    public synchronized void onVehicleUpdate(VehicleInfo vehicleInfo) {
        // The threshold is cleared first, so a missing parameter disables coaching rather than
        // keeping the old value.
        idleDurationThresholdMs = null;
        Double idleDurationMinutes = getVehicleParameterAsDouble(vehicleInfo, "LONG_IDLE_DURATION");
        if (idleDurationMinutes != null) {
            // longValue truncates, so 2.5 minutes becomes 120000 ms.
            idleDurationThresholdMs = TimeUnit.MINUTES.toMillis(idleDurationMinutes.longValue());
        }
        log.debug("Idle duration threshold value: " + idleDurationThresholdMs);
    }

    private boolean isPtoActive(CoachingData coachingData) {
        // Only PTO states 1 to 19 count as active. A state of 0, 20 or more, or null does not.
        return coachingData.getPtoState() != null && (coachingData.getPtoState() > 0 && coachingData.getPtoState() < 20);
    }

    private boolean isRegenActive(CoachingData coachingData) {
        return coachingData.getRegenState() != null && coachingData.getRegenState() == 1;
    }

    private boolean isMoving(CoachingData d) {
        return d.getWheelSpeedKph() != null && d.getWheelSpeedKph() >= 5;
    }

    @Override
    public void stop() {
        // The listener is removed before the base class stops.
        configManager.removeConfigurationListener(this);
        super.stop();
    }
}
