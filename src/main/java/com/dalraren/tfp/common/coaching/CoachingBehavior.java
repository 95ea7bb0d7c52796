/*
 * Base class for one coaching alert that plays a tone while a condition defined by a subclass
 * holds. Listener callbacks collect three gates: duty status, trip activity and driver
 * configuration switches. onUpdate(CoachingData) then starts or stops the tone only when the
 * condition changes, remembering the last state in lastToneConditionMet. Driver configuration can
 * also name a sound blob, fetched through the BlobManager, that replaces the default sound in the
 * sound player manager. Subclasses supply isValidData and checkToneConditionMet and can use the
 * parameter-parsing and unit helpers.
 */
package com.dalraren.tfp.common.coaching;

import com.dalraren.tfp.TripStatusListener;
import com.dalraren.tfp.common.PartnerDataListener;
import com.dalraren.tfp.common.blobs.BlobManager;
import com.dalraren.tfp.common.blobs.BlobResultCallback;
import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.configuration.DriverConfigurationListener;
import com.dalraren.tfp.common.configuration.DriverInfo;
import com.dalraren.tfp.common.configuration.VehicleInfo;
import com.dalraren.tfp.common.driver.DriverDutyStatusListener;
import com.dalraren.tfp.common.driver.DutyStatus;
import com.dalraren.tfp.common.player.VnomicsSoundPlayerManager;
import com.dalraren.tfp.common.player.VnomicsSoundPlayerManagerFactory;
import com.dalraren.tfp.common.trip.TripState;
import com.dalraren.tfp.wrappers.audio.ResourceTranslator;

import java.io.File;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CoachingBehavior implements PartnerDataListener<CoachingData>, DriverDutyStatusListener, TripStatusListener, DriverConfigurationListener {

    /**
     * 5 kph is about 3.1 mph when passed through toMph.
     */
    public static final int MINIMUM_MOVING_SPEED_KPH = 5;

    private static final Logger log = LoggerFactory.getLogger(CoachingBehavior.class);


    /**
     * Mirrors the last TripState; coaching samples are dropped while this is false.
     */
    protected boolean isTripActive = false;
    /**
     * True after a tone was started and until it is stopped; drives the change detection in
     * onUpdate(CoachingData) and is cleared by reset().
     */
    protected boolean lastToneConditionMet = false;
    /**
     * Starts true, but each onDriverUpdate overwrites it, and a missing master switch sets it to
     * false.
     */
    protected boolean coachingBehaviorEnabled = true;
    /**
     * UNKNOWN counts as coachable, so coaching can run before any duty status arrives.
     */
    protected DutyStatus dutyStatus = DutyStatus.UNKNOWN;
    protected ConfigurationManager configManager;
    /**
     * Driver parameter key for this behavior's own switch; it is consulted only when the master
     * switch is true.
     */
    protected final String behaviorEnabledParameterName;


    /**
     * Driver parameter key whose value names a sound blob; null turns sound overriding off for
     * this behavior.
     */
    private final String soundOverrideParameter;
    private final BlobManager blobManager;
    protected VnomicsSoundPlayerManager spManager;

    /**
     * configurationManager and soundPlayerManagerFactory must be non-null. blobManager may be null
     * only when soundOverrideParameter is null, because updateSoundBlob is its only user and runs
     * only when that parameter is set. The sound player manager is created once here with the
     * default sound.
     */
    protected CoachingBehavior(BlobManager blobManager, VnomicsSoundPlayerManagerFactory soundPlayerManagerFactory, ResourceTranslator.Sound defaultSound, String soundOverrideParameter, ConfigurationManager configurationManager, String enabledParameterName) {

        if (configurationManager == null) {
            throw new IllegalArgumentException("Configuration Manager cannot be null");
        }

        configManager = configurationManager;
        behaviorEnabledParameterName = enabledParameterName;
        this.soundOverrideParameter = soundOverrideParameter;


        if (blobManager != null || soundOverrideParameter == null) {
            this.blobManager = blobManager;
        } else {
            throw new IllegalArgumentException("Blob Manager cannot be null if sound override parameter is defined: " + soundOverrideParameter);
        }

        if (soundPlayerManagerFactory == null) {
            throw new IllegalArgumentException("Sound Manager Factory cannot be null");
        }

        spManager = soundPlayerManagerFactory.getNewSoundPlayerManager(defaultSound, configurationManager);
    }


    @Override
    public void onUpdate(DutyStatus dutyStatus) {
        log.debug("Got a duty status update: {}", (dutyStatus));
        // A null update is ignored, so the previous status stays in effect.
        if (dutyStatus == null) {
            return;
        }

        this.dutyStatus = dutyStatus;
    }

    @Override
    public void onUpdate(CoachingData data) {
        if (coachingEnabled() == false) {
            // The disabled path does not check the trip state, and it stops only a tone that was
            // started, so repeated samples while disabled do not call stopTone again.
            if (lastToneConditionMet) {
                stopTone();
                reset();
            }
            return;
        }
        if (!isTripActive) {
            return;
        }

        if (!isValidData(data)) {
            return;
        }

        final boolean toneConditionMet = checkToneConditionMet(data);
        if (lastToneConditionMet == toneConditionMet) {
            return;
        }

        if (toneConditionMet) {
            log.info("{} condition met", this.getClass().getSimpleName());
            startTone();
        } else {
            log.info("{} condition no longer met", this.getClass().getSimpleName());
            stopTone();
            reset();
        }
        lastToneConditionMet = toneConditionMet;
    }

    @Override
    public synchronized void onDriverUpdate(DriverInfo driverInfo) {
        final Boolean masterCoachingSwitch = getDriverParameterAsBoolean(driverInfo, "COACHING_ENABLED_MASTER");
        log.debug("master switch value: {}", masterCoachingSwitch);
        if (masterCoachingSwitch != null) {
            if (!masterCoachingSwitch) {
                log.debug("Master coaching switch is disabled so {} is disabled", this.getClass().getSimpleName());
                coachingBehaviorEnabled = false;
            } else {
                final Boolean behaviorEnabledSwitch = getDriverParameterAsBoolean(driverInfo, behaviorEnabledParameterName);
                if (behaviorEnabledSwitch != null) {
                    log.debug("Behavior {} switch is {}", behaviorEnabledParameterName, behaviorEnabledSwitch);
                    coachingBehaviorEnabled = behaviorEnabledSwitch;
                } else {
                    log.debug("Behavior {} switch is missing, so behavior is enabled by default", behaviorEnabledParameterName);
                    coachingBehaviorEnabled = true;
                }
            }
        } else {
            coachingBehaviorEnabled = false;
            log.debug("Master coaching switch is not present so {} is disabled", this.getClass().getSimpleName());
        }

        // The blob is fetched only for enabled behaviors that define an override parameter, which
        // also keeps a null blobManager from being dereferenced.
        if (!coachingBehaviorEnabled || soundOverrideParameter == null) {
            log.debug("Skipping sound blob update due to coachingBehaviorEnabled={} and soundOverrideParameter={}", coachingBehaviorEnabled, soundOverrideParameter);
            return;
        }

        log.debug("Updating sound blob");
        updateSoundBlob(driverInfo);
    }

    /**
     * A missing or empty parameter keeps the current sound. On success the blob file replaces the
     * tone through overrideSound; on failure the method only logs, so the sound already in use
     * stays. With BlobManagerImpl the callback runs before retrieveBlob returns.
     */
    private void updateSoundBlob(DriverInfo driverInfo) {
        String soundOverride = getDriverParameterAsString(driverInfo, soundOverrideParameter);
        log.debug("soundOverride={}", soundOverride);
        if (soundOverride == null || soundOverride.isEmpty()) {
            log.debug("soundOverride {} is empty, will not retrieve the blob", soundOverride);
            return;
        }

        log.debug("attempt to retrieve {} blob", soundOverride);
        blobManager.retrieveBlob(soundOverride, new BlobResultCallback() {
            @Override
            public void onSuccess(String blobName, File blobFile) {
                log.info("Successfully retrieved sound blob {} from {} parameter, replacing default sound with it", blobName, soundOverrideParameter);
                spManager.overrideSound(blobFile);
            }

            @Override
            public void onFailure(String blobName) {
                log.warn("Failed to retrieve sound blob {} from parameter {}, will use the default value", blobName, soundOverrideParameter);
            }
        });
    }

    @Override
    public void onUpdate(TripState tripState) {
        if (isTripActive == tripState.isTripActive()) {
            return;
        }

        log.trace("Trip state transition from " + isTripActive + " to " + tripState.isTripActive());
        isTripActive = tripState.isTripActive();
        if (!isTripActive) {
            stopTone();
            reset();
        }
    }

    /**
     * @return True if the duty status is a coachable status and the behavior is enabled
     */
    protected boolean coachingEnabled() {
        return isCoachableDutyStatus(dutyStatus) && coachingBehaviorEnabled;
    }

    /**
     * Only UNKNOWN, ON_DUTY, DRIVING and YARD_MOVEMENT are coachable; any other status or null
     * suppresses coaching.
     */
    private boolean isCoachableDutyStatus(DutyStatus dutyStatus) {
        return dutyStatus != null && (dutyStatus == DutyStatus.UNKNOWN || dutyStatus == DutyStatus.ON_DUTY
                || dutyStatus == DutyStatus.DRIVING || dutyStatus == DutyStatus.YARD_MOVEMENT);
    }

    /**
     * Evaluated only for valid data during an active trip with coaching enabled.
     */
    protected abstract boolean checkToneConditionMet(CoachingData data);

    /**
     * Rejected samples leave the tone and lastToneConditionMet unchanged.
     */
    protected abstract boolean isValidData(CoachingData data);

    protected void startTone() {
        spManager.playTone();
    }

    protected void stopTone() {
        spManager.stopPlayingTone();
    }

    /**
     * Shuts down the sound player manager, unlike stopTone, which only stops the current tone.
     */
    public void stop() {
        spManager.stopManager();
    }

    /**
     * Called whenever the tone is stopped. An override that stops clearing lastToneConditionMet
     * would leave it true after a trip ends, and the next true condition would then not restart
     * the tone.
     */
    protected void reset() {
        lastToneConditionMet = false;
    }

    /**
     * Gets a vehicle parameter as a double. Returns null if the info or the value is missing or the value can't be parsed.
     */
    protected Double getVehicleParameterAsDouble(VehicleInfo vehicleInfo, String parameterName) {
        if (vehicleInfo == null) {
            return null;
        }

        return getParameter(vehicleInfo.getVehicleParameters(), parameterName, Double::parseDouble);
    }

    protected Double getDriverParameterAsDouble(DriverInfo driverInfo, String parameterName) {
        if (driverInfo == null) {
            return null;
        }

        return getParameter(driverInfo.getDriverParameters(), parameterName, Double::parseDouble);
    }

    /**
     * Returns null when driverInfo or the parameter is missing, which onDriverUpdate treats
     * differently from false.
     */
    protected Boolean getDriverParameterAsBoolean(DriverInfo driverInfo, String parameterName) {
        if (driverInfo == null) {
            return null;
        }

        return getParameter(driverInfo.getDriverParameters(), parameterName, Boolean::parseBoolean);
    }

    protected String getDriverParameterAsString(DriverInfo driverInfo, String parameterName) {
        if (driverInfo == null) {
            return null;
        }

        // Function.identity returns the raw string, so an empty value comes back as an empty
        // string rather than null.
        return getParameter(driverInfo.getDriverParameters(), parameterName, Function.identity());
    }

    /**
     * A null map or missing key yields null without calling the parser. A parser exception is
     * logged and also yields null; for example, "abc" with Double::parseDouble throws
     * NumberFormatException and returns null.
     */
    protected <U> U getParameter(Map<String, String> parameters, String parameterName, Function<String, U> parserFunction) {
        final Optional<Map<String, String>> optMap = Optional.ofNullable(parameters);
        try {
            return optMap
                    .map(map -> map.get(parameterName))
                    .map(parserFunction::apply)
                    .orElse(null);

        } catch (NumberFormatException | NullPointerException e) {
            log.warn("Can't parse {} as number: {}", parameterName, parameters.get(parameterName));
        } catch (Exception e) {
            log.warn("General parse exception {}: {}", parameterName, parameters.get(parameterName));
        }
        return null;
    }

    protected boolean isCruiseControlActive(CoachingData data) {
        if (data.getCruiseControlState() == null) {
            return false;
        }

        // intValue truncates, so 5.9 counts as 5 (active) while 6.0 and 0.0 are inactive.
        int cruiseState = data.getCruiseControlState().intValue();

        // States 1-5 and 7 count as active cruise control
        return cruiseState == 7 || (cruiseState >= 1 && cruiseState <= 5);
    }

    protected double toMph(double kph) {
        // Multiplies by miles per kilometre; for example, 100 kph gives about 62.14 mph.
        return kph * 0.6213711922;
    }

}
