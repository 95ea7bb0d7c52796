/*
 * Decides when to play the cruise tone: while cruise control is off, it starts a cruising window
 * once the vehicle is in its top gear at or above highway speed, and reports the tone condition
 * once speed has held within a band around that starting speed for a minimum time. Vehicle
 * configuration updates supply the band width, highway minimum and window length, which are
 * converted from mph to kph, and the top gear, which comes from the gear calculator. If any of
 * these is missing, coaching is disabled. The setpoint fields form the shared window state, and
 * each sample either keeps, clears or restarts them.
 */
package com.dalraren.tfp.common.coaching;

import com.dalraren.tfp.common.blobs.BlobManager;
import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.configuration.DriverConfigurationListener;
import com.dalraren.tfp.common.configuration.VehicleConfigurationListener;
import com.dalraren.tfp.common.configuration.VehicleInfo;
import com.dalraren.tfp.common.drivetrain.Gear;
import com.dalraren.tfp.common.drivetrain.GearCalculator;
import com.dalraren.tfp.common.player.VnomicsSoundPlayerManagerFactory;
import com.dalraren.tfp.wrappers.audio.ResourceTranslator;

import java.time.Duration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CruiseControlCoachingBehavior extends CoachingBehavior implements DriverConfigurationListener, VehicleConfigurationListener {
    private final static Logger log = LoggerFactory.getLogger(CruiseControlCoachingBehavior.class);
    protected static final Duration DEFAULT_CRUISING_EVENT_MINIMUM_DURATION = Duration.ofMinutes(3);
    /**
     * Comes from vehicle configuration and falls back to three minutes, so it is never null after
     * a vehicle update.
     */
    protected Duration minimumDurationOfCruisingWindow;
    protected Double allowedSpeedingVariationKph;
    protected Double highwayCruisingSpeedMinimumKph;
    /**
     * The setpoint speed and time are always set and cleared together. A null timestamp means no
     * cruising window is open.
     */
    private Double setpointWheelSpeedKph;
    private Long setpointTimestampMs;
    private boolean coachingDisabled;
    private String topGear;
    private final GearCalculator gearCalculator;

    public CruiseControlCoachingBehavior(BlobManager blobManager, VnomicsSoundPlayerManagerFactory playerManagerFactory, ConfigurationManager configManager) {
        this(blobManager, playerManagerFactory, configManager, new GearCalculator());
    }

    public CruiseControlCoachingBehavior(BlobManager blobManager, VnomicsSoundPlayerManagerFactory playerManagerFactory, ConfigurationManager configManager, GearCalculator gearCalculator) {
        super(blobManager, playerManagerFactory, ResourceTranslator.BuiltinSounds.CRUISE, "SOUND_OVERRIDE_CRUISE", configManager, "COACHING_ENABLED_CRUISE");

        // The gear calculator must be set before the call to onVehicleUpdate below, because that
        // call configures it and reads the top gear from it.
        if (gearCalculator == null) {
            throw new IllegalArgumentException("Gear Calculator cannot be null");
        }
        this.gearCalculator = gearCalculator;

        // Registration comes first, and then the current configuration is applied at once, so
        // coaching does not wait for the first change notification.
        configManager.addConfigurationListener(this);
        onVehicleUpdate(configManager.getVehicleInfo());
        onDriverUpdate(configManager.getDriverInfo());
    }

    @Override
    protected boolean checkToneConditionMet(CoachingData coachingData) {
        if (cannotCoach()) {
            log.trace("Cruise control coaching disabled because there are missing vehicle parameters");
            clearSetpoint();
            return false;
        } else if (isCruiseControlActive(coachingData)) {
            log.trace("Cruise control coaching disabled because cruise control is active");
            clearSetpoint();
            return false;
        }
        // An open window ends if speed leaves the band or the vehicle leaves top gear. This check
        // runs before the setpoint step below, so the same sample can open a fresh window at the
        // new speed.
        if (setpointTimestampMs != null && (!isSpeedWithinVariationBoundaries(coachingData.getWheelSpeedKph())
                || !isInTopGear(coachingData.getWheelSpeedKph(), coachingData.getRpm().doubleValue()))) {
            log.trace("Cruise control coaching setpoint cleared");
            clearSetpoint();
        }
        // Opening a window always returns false, so the tone needs at least one later sample
        // within the window.
        if (setpointTimestampMs == null && isInTopGear(coachingData.getWheelSpeedKph(), coachingData.getRpm().doubleValue()) &&
                isSpeedAtOrAboveHighwayCruisingSpeedMinimum(coachingData.getWheelSpeedKph())) {
            setpointWheelSpeedKph = coachingData.getWheelSpeedKph();
            setpointTimestampMs = coachingData.getTime();
            log.trace("Cruise control coaching new setpoint: {}, window: [{} kph - {} kph]", setpointTimestampMs, setpointWheelSpeedKph - allowedSpeedingVariationKph, setpointWheelSpeedKph + allowedSpeedingVariationKph);
            return false;
        }

        if (setpointTimestampMs != null) {
            log.trace("Cruise control coaching duration: {}", (coachingData.getTime() - setpointTimestampMs));
        }
        // For example, with a setpoint at time T, the default three-minute window and a band of
        // ±8.05 kph around 100 kph, a sample at T+180000 ms at 105 kph meets the condition.
        return isAtOrAboveMinimumDurationOfCruisingWindowThreshold(coachingData.getTime()) && isSpeedWithinVariationBoundaries(coachingData.getWheelSpeedKph());
    }

    private void clearSetpoint() {
        setpointWheelSpeedKph = null;
        setpointTimestampMs = null;
    }

    private boolean isAtOrAboveMinimumDurationOfCruisingWindowThreshold(Long currentTimestampMs) {
        // The comparison is inclusive, so a sample exactly at the threshold counts.
        return setpointTimestampMs != null && (currentTimestampMs - setpointTimestampMs >= minimumDurationOfCruisingWindow.toMillis());
    }

    private boolean isSpeedWithinVariationBoundaries(Double wheelSpeedKph) {
        // Both bounds are inclusive, and no open setpoint means false.
        return setpointWheelSpeedKph != null && (wheelSpeedKph >= setpointWheelSpeedKph - allowedSpeedingVariationKph) && (wheelSpeedKph <= setpointWheelSpeedKph + allowedSpeedingVariationKph);
    }

    private boolean isSpeedAtOrAboveHighwayCruisingSpeedMinimum(Double wheelSpeedKph) {
        return highwayCruisingSpeedMinimumKph != null && (wheelSpeedKph >= highwayCruisingSpeedMinimumKph);
    }

    private boolean cannotCoach() {
        return coachingDisabled;
    }

    @Override
    protected boolean isValidData(CoachingData data) {
        // Both speed and rpm must be present because the tone check unboxes each of them.
        return data != null && data.getWheelSpeedKph() != null && data.getRpm() != null;
    }

    @Override
    public void onVehicleUpdate(VehicleInfo vehicleInfo) {
        boolean triggers = true;

        // A null vehicle disables coaching but leaves the earlier thresholds and top gear in
        // place.
        if (vehicleInfo == null) {
            coachingDisabled = true;
        } else {
            Double minimumDurationOfCruisingWindowSeconds = getVehicleParameterAsDouble(vehicleInfo, "CRUISE_OPPORTUNITY_EVENT_MIN_DURATION_SECONDS");
            Double allowedSpeedingVariationMph = getVehicleParameterAsDouble(vehicleInfo, "CRUISE_OPPORTUNITY_EVENT_MAX_SPEED_VARIATION_MPH");
            Double highwayCruisingSpeedMinimumMph = getVehicleParameterAsDouble(vehicleInfo, "CRUISE_OPPORTUNITY_EVENT_MIN_HIGHWAY_SPEED_MPH");
            // longValue drops fractional seconds, so 90.7 gives a 90-second window.
            minimumDurationOfCruisingWindow = minimumDurationOfCruisingWindowSeconds == null ? DEFAULT_CRUISING_EVENT_MINIMUM_DURATION : Duration.ofSeconds(minimumDurationOfCruisingWindowSeconds.longValue());
            // Converts mph to kph. For example, 5 mph becomes about 8.05 kph.
            allowedSpeedingVariationKph = allowedSpeedingVariationMph == null ? null : allowedSpeedingVariationMph * 1.609339952468872;
            highwayCruisingSpeedMinimumKph = highwayCruisingSpeedMinimumMph == null ? null : highwayCruisingSpeedMinimumMph * 1.609339952468872;

            gearCalculator.withPowertrain(vehicleInfo.getDrivetrain(), vehicleInfo.getTransmission());
            topGear = gearCalculator.getTopGear().orElse(null);

            // The window length is not checked here because it always has a default.
            triggers = allowedSpeedingVariationKph == null || highwayCruisingSpeedMinimumKph == null || topGear == null;
            coachingDisabled = triggers;
        }

        log.debug("minimumDuration: {}, allowedSpeedingVariationKph: {}, highwayCruisingSpeedMinimumKph: {}, topGear: {}",
                minimumDurationOfCruisingWindow, allowedSpeedingVariationKph, highwayCruisingSpeedMinimumKph, topGear);
    }

    private boolean isInTopGear(Double wheelSpeedKph, double rpm) {
        if (topGear != null) {
            // Both rpm and wheel speed are narrowed to float for the calculator. A null gear
            // counts as not in top gear.
            final Gear gear = gearCalculator.currentGear((float) rpm, wheelSpeedKph.floatValue());
            if (gear != null) {
                return topGear.equals(gear.getName());
            }
        }
        return false;
    }

    @Override
    public void stop() {
        // The listener is removed before the base class stops, so no configuration update reaches
        // a stopped behaviour.
        configManager.removeConfigurationListener(this);
        super.stop();
    }
}
