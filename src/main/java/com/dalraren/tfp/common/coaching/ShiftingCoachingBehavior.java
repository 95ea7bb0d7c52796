package com.dalraren.tfp.common.coaching;

import com.dalraren.tfp.common.blobs.BlobManager;
import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.configuration.DriverConfigurationListener;
import com.dalraren.tfp.common.configuration.DriverInfo;
import com.dalraren.tfp.common.configuration.VehicleConfigurationListener;
import com.dalraren.tfp.common.configuration.VehicleInfo;
import com.dalraren.tfp.common.drivetrain.Gear;
import com.dalraren.tfp.common.drivetrain.GearCalculator;
import com.dalraren.tfp.common.player.VnomicsSoundPlayerManagerFactory;
import com.dalraren.tfp.common.time.TimeServer;
import com.dalraren.tfp.common.trip.TripState;
import com.dalraren.tfp.hub.model.Engine;
import com.dalraren.tfp.wrappers.audio.ResourceTranslator;

import java.time.Duration;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Is responsible for issuing coaching tones for shifting the vehicle according to driver parameters and an
 * RPM threshold that it is responsible for calculating. It's also responsible for only playing a certain number
 * of tones over a period of time.
 */
public class ShiftingCoachingBehavior extends CoachingBehavior implements VehicleConfigurationListener, DriverConfigurationListener {
  /**
   * A fraction of the band between high-range and max RPM, not percentage points. For example,
   * 0.167 means 16.7% of the way up the band.
   */
  public static final double DEFAULT_SHIFT_THRESHOLD_PERCENT = 0.167f;
  public static final double DEFAULT_TOP_GEAR_SPEED_KPH = 93.34;
  /**
   * Percentage points on a 0-100 scale, matching the vehicle value after it is scaled by 100.
   */
  public static final double DEFAULT_ACCELERATOR_PEDAL_THRESHOLD_PERCENT = 10.0f;
  public static final boolean DEFAULT_COACHING_ENGINE_CONTROL_COACH_WHEN_CRUISE_CONTROL_ENABLED = true;
  public static final int DEFAULT_COACHING_ENGINE_CONTROL_MAX_TONES_PER_MINUTE = 3;
  public static final int DEFAULT_COACHING_ENGINE_CONTROL_SQUELCH_DURATION_MINUTES = 10;
  /**
   * Zero turns the minimum-speed check off; only a positive value can block coaching.
   */
  public static final Double DEFAULT_COACHING_ENGINE_CONTROL_MIN_SPEED_TO_COACH_MPH = 0d;

  private static final Logger log = LoggerFactory.getLogger(ShiftingCoachingBehavior.class);

  private final GearCalculator gearCalculator;
  /**
   * Null until both engine RPM values are known; see calculateRPMThreshold.
   */
  private Double rpmThreshold = null;
  private String topGear = null;
  private Double acceleratorPedalThresholdPercent = DEFAULT_ACCELERATOR_PEDAL_THRESHOLD_PERCENT;
  private Double driverShiftThresholdPercent = DEFAULT_SHIFT_THRESHOLD_PERCENT;
  private Boolean engineControlDuringCruise = DEFAULT_COACHING_ENGINE_CONTROL_COACH_WHEN_CRUISE_CONTROL_ENABLED;
  private Double minSpeedToCoachMph = DEFAULT_COACHING_ENGINE_CONTROL_MIN_SPEED_TO_COACH_MPH;

  private Double vehicleHighRangeRPM = null;
  private Double vehicleMaxRPM = null;
  private Double topGearSpeedKph = null;

  private CoachingToneSquelcher toneSquelcher;

  /**
   * Creates a new shifting coaching condition manager.
   * @param blobManager the BlobManager.
   * @param soundPlayerFactory sound player factory, used to get sound players as needed.
   * @param configManager the ConfigurationManager that allows us to query for driver and vehicle parameters.
   */
  public ShiftingCoachingBehavior(BlobManager blobManager, VnomicsSoundPlayerManagerFactory soundPlayerFactory, ConfigurationManager configManager) {
    this(blobManager, soundPlayerFactory, configManager, new GearCalculator(), new CoachingToneSquelcher(DEFAULT_COACHING_ENGINE_CONTROL_MAX_TONES_PER_MINUTE, DEFAULT_COACHING_ENGINE_CONTROL_SQUELCH_DURATION_MINUTES));
  }

  /**
   * Creates a new shifting coaching condition manager with the given gear calculator and tone squelcher.
   */
  public ShiftingCoachingBehavior(BlobManager blobManager, VnomicsSoundPlayerManagerFactory soundPlayerFactory, ConfigurationManager configManager, GearCalculator gearCalc, CoachingToneSquelcher toneSquelcher) {
    super(blobManager, soundPlayerFactory, ResourceTranslator.BuiltinSounds.FIVE_SECOND_ERROR_BUZZ, "SOUND_OVERRIDE_ENGINE_CONTROL", configManager, "COACHING_ENABLED_ENGINE_CONTROL");

    if (gearCalc == null) {
      throw new IllegalArgumentException("Gear Calculator cannot be null");
    }
    if (toneSquelcher == null) {
      throw new IllegalArgumentException("Tone Squelcher cannot be null");
    }

    // Both must be set before the update calls below. onVehicleUpdate configures the gear
    // calculator, and onDriverUpdate may replace the squelcher.
    this.gearCalculator = gearCalc;
    this.toneSquelcher = toneSquelcher;
    // The listener is registered first. The current configuration is then pulled once, so the
    // behavior starts with real values instead of waiting for the first change.
    configManager.addConfigurationListener(this);
    onVehicleUpdate(configManager.getVehicleInfo());
    onDriverUpdate(configManager.getDriverInfo());
  }

  /**
   * A shifting coaching condition is met if we're able to coach (vehicle parameters present, etc), the vehicle is
   * moving and not in top gear, and the current RPM is above the calculated threshold.
   */
  @Override
  protected boolean checkToneConditionMet(CoachingData data) {
    if(cannotCoach()) {
      log.trace("Shift coaching disabled because there are missing vehicle parameters");
      return false;
    }

    if(!engineControlDuringCruise && isCruiseControlActive(data)) {
      log.trace("Coach During Cruise switch is false and Cruise Control is active, so no shift tones can be played");
      return false;
    }

    // A null pedal position does not block coaching; only a reading at or below the threshold
    // does.
    if(belowPedalPositionThreshold(data.getAcceleratorPedalPositionPercent())) {
      log.trace("pedal position {} is not above {} threshold, so no shift tones can be played", data.getAcceleratorPedalPositionPercent(), acceleratorPedalThresholdPercent);
      return false;
    }

    log.trace("accelerator pedal position: {}, pedal threshold: {}",data.getAcceleratorPedalPositionPercent(), acceleratorPedalThresholdPercent);

    // make sure the vehicle is really moving (>5 kph)
    if(data.getWheelSpeedKph() > 5) {

      // check this BEFORE we check to see if the vehicle is in top gaer
      if ( minSpeedToCoachMph > 0 && toMph(data.getWheelSpeedKph()) < minSpeedToCoachMph ) {
        log.trace("{} mph below min speed to coach of {} mph, so no shift tones can be played", toMph(data.getWheelSpeedKph()), minSpeedToCoachMph);
        return false;
      }

      boolean hasDrivetrainWithGears = hasDrivetrainWithGears();

      // if the drivetrain has gears defined, use them to decide whether we're in top gear, otherwise compare the
      // wheel speed against topGearSpeedKph.
      if(hasDrivetrainWithGears){
        if (isInTopGear(data.getWheelSpeedKph().floatValue(), data.getRpm().floatValue())) {
          log.trace("In top gear, so no shift tones can be played");
          return false;
        }
      } else if (data.getWheelSpeedKph() >= topGearSpeedKph) {
        // Without gear data, any speed at or above topGearSpeedKph (93.34 kph by default) is
        // treated as top gear.
        return false;
      }

      // RPM must be strictly above the threshold; equal RPM gets no tone.
      return rpmThreshold != null && data.getRpm() > rpmThreshold;
    } else {
      return false;
    }
  }

  private boolean hasDrivetrainWithGears() {
    return gearCalculator.hasGears();
  }

  private boolean isInTopGear(float wheelSpeedKph, float rpm) {
    Gear currentGear = gearCalculator.currentGear(rpm, wheelSpeedKph);
    if (currentGear != null) {
      log.trace("Wheelspeed: {} kph currentGear: {} topGear: {}", wheelSpeedKph, currentGear.getName(), topGear);
      // An unknown current gear, or a vehicle with no top gear, never counts as top gear, so
      // coaching stays possible.
      return (topGear != null && topGear.equals(currentGear.getName()));
    } else {
      return false;
    }
  }

  @Override
  protected boolean isValidData(CoachingData data) {
    // rpm is required because checkToneConditionMet unboxes it. Pedal position and cruise state
    // may be null.
    return data != null && data.getWheelSpeedKph() != null && data.getRpm() != null;
  }

  /**
   * We cannot coach while any of the required vehicle parameters is missing.
   */
  private boolean cannotCoach() {
    // topGearSpeedKph is set whenever an engine is present, so in practice this tracks the two
    // engine RPM values.
    return vehicleHighRangeRPM == null || vehicleMaxRPM == null || topGearSpeedKph == null;
  }

  /**
   * Resets or configures this coaching behavior's data when the vehicle configuration changes.
   */
  @Override
  public synchronized void onVehicleUpdate(VehicleInfo data) {
    if(data != null && data.getEngine() != null) {
      Engine engine = data.getEngine();

      // RPM values are truncated to whole numbers before use.
      vehicleHighRangeRPM = engine.getHighRpm() != null ? (double) engine.getHighRpm().intValue() : null;
      vehicleMaxRPM = engine.getMaxRpm() != null ? (double) engine.getMaxRpm().intValue() : null;
      // Always the default; no vehicle parameter overrides it.
      topGearSpeedKph = DEFAULT_TOP_GEAR_SPEED_KPH;
      acceleratorPedalThresholdPercent = getAcceleratorPedalThresholdPercent(data);
      minSpeedToCoachMph = getMinSpeedToCoachMph(data);

      // get the gears for the vehicle, if there are any
      gearCalculator.withPowertrain(data.getDrivetrain(), data.getTransmission());
      // Null when the calculator reports no top gear, which makes isInTopGear always false.
      topGear = gearCalculator.getTopGear().orElse(null);

    } else {
      // Null info or a missing engine clears the RPM values, so no tones play until a vehicle with
      // an engine arrives.
      resetVehicleParameters();
      topGear = null;
    }

    // recalculate RPM threshold
    calculateRPMThreshold();

    log.debug("vehicleHighRangeRPM: {}, vehicleMaxRPM: {}, topGearSpeed: {}, topGear: {} rpmThreshold: {} pedalPositionThreshold: {}", vehicleHighRangeRPM, vehicleMaxRPM, topGearSpeedKph, topGear, rpmThreshold, acceleratorPedalThresholdPercent);
  }

  @Override
  public synchronized void onDriverUpdate(DriverInfo data) {
    super.onDriverUpdate(data);

    // get driver coaching threshold from parameters
    driverShiftThresholdPercent = getDriverParameterAsDouble(data, "SHIFT_THRESHOLD_PERCENT");
    // A missing driver value falls back to the default 0.167, so the threshold stays computable.
    if(driverShiftThresholdPercent == null) {
      resetDriverParameters();
    }

    // calculate new threshold using vehicle and driver parameters
    calculateRPMThreshold();

    log.debug("driverShiftThresholdPercent: {} rpmThreshold: {}", driverShiftThresholdPercent, rpmThreshold);

    reconfigureToneSquelcher(
        getDriverParameterAsDouble(data, "COACHING_ENGINE_CONTROL_MAX_TONES_PER_MINUTE"),
        getDriverParameterAsDouble(data, "COACHING_ENGINE_CONTROL_SQUELCH_DURATION_MINUTES")
    );

    engineControlDuringCruise = getEngineControlCoachingDuringCruise(data);
  }

  private void reconfigureToneSquelcher(Double maxTonesPerMinute, Double squelchDurationMinutes) {
    Optional<Double> infMaxTonesPerMinute = Optional.ofNullable(maxTonesPerMinute);
    Optional<Double> infSquelchDurationMinutes = Optional.ofNullable(squelchDurationMinutes);

    // The value is truncated and then must be positive. 2.9 gives 2, while 0.5 or a negative value
    // gives the default 3.
    int maxTonesPerMinuteInteger = infMaxTonesPerMinute
        .map(Double::intValue)
        .filter(value -> value > 0)
        .orElse(DEFAULT_COACHING_ENGINE_CONTROL_MAX_TONES_PER_MINUTE);

    // Truncated to whole minutes with no positivity check. 10 gives 600000 ms, and 2.7 gives
    // 120000 ms.
    long squelchDurationMsLong = Duration.ofMinutes(infSquelchDurationMinutes
        .map(Double::intValue)
        .orElse(DEFAULT_COACHING_ENGINE_CONTROL_SQUELCH_DURATION_MINUTES)
    ).toMillis();

    log.debug("Using MaxTonesPerMinute: {} SquelchDurationMs: {}", maxTonesPerMinuteInteger, squelchDurationMsLong);

    // The squelcher is replaced only when a setting changed, so driver updates with the same
    // values keep the current instance and its state. The TimeServer is carried over so the new
    // instance uses the same clock.
    if(maxTonesPerMinuteInteger != toneSquelcher.getMaxTonePlaysInPeriod() || squelchDurationMsLong != toneSquelcher.getDurationToSquelchMs()) {
      TimeServer timeServer = toneSquelcher.getTimeServer();
      toneSquelcher = new CoachingToneSquelcher(maxTonesPerMinuteInteger, squelchDurationMsLong, timeServer);
    }
  }

  /**
   * Calculates a new RPM Threshold using the currently configured values for the vehicle and driver. Will set to null
   * if it cannot be calculated yet.
   * The formula used:
   * rpmThreshold = Rpm@HighRange + ( Rpm@Max-Rpm - Rpm@HighRange ) * Driver-%
   */
  private void calculateRPMThreshold() {
    // Example: high 1500, max 2100 and fraction 0.167 give 1500 + 600 * 0.167 = 1600.2 RPM.
    rpmThreshold = !cannotCoach() ? vehicleHighRangeRPM + (vehicleMaxRPM - vehicleHighRangeRPM) * driverShiftThresholdPercent : null;
  }

  private void resetVehicleParameters() {
    vehicleHighRangeRPM = null;
    vehicleMaxRPM = null;
    topGearSpeedKph = null;
    acceleratorPedalThresholdPercent = DEFAULT_ACCELERATOR_PEDAL_THRESHOLD_PERCENT;
    minSpeedToCoachMph = DEFAULT_COACHING_ENGINE_CONTROL_MIN_SPEED_TO_COACH_MPH;
  }

  private void resetDriverParameters() {
    driverShiftThresholdPercent = DEFAULT_SHIFT_THRESHOLD_PERCENT;
  }

  private Double getAcceleratorPedalThresholdPercent(VehicleInfo vehicleInfo) {
    if(vehicleInfo != null) {
      Double threshold = getVehicleParameterAsDouble(vehicleInfo, "ACCELERATOR_PEDAL_THRESHOLD_PERCENT");
      // The vehicle value is a fraction, so 0.1 becomes 10.0 points to compare against
      // getAcceleratorPedalPositionPercent.
      if(threshold != null) {
        // this threshold is a percentage and we want percentage 'points', so multiply by 100
        return Double.valueOf(threshold * 100);
      }
    }
    return DEFAULT_ACCELERATOR_PEDAL_THRESHOLD_PERCENT;
  }

  private Double getMinSpeedToCoachMph(VehicleInfo vehicleInfo) {
    if(vehicleInfo != null) {
      Double threshold = getVehicleParameterAsDouble(vehicleInfo, "ENGINE_CONTROL_MIN_SPEED_MPH");
      if(threshold != null) {
        return threshold;
      }
    }
    return DEFAULT_COACHING_ENGINE_CONTROL_MIN_SPEED_TO_COACH_MPH;
  }

  /**
   * <p>Get whether engine control coaching is desired when cruise control is enabled.</p>
   * @param driverInfo the driver info
   * @return if the engine should be controlled when cruise control is active.
   */
  private Boolean getEngineControlCoachingDuringCruise(DriverInfo driverInfo) {
    if(driverInfo != null) {
      Boolean coachDuringCruise = getDriverParameterAsBoolean(driverInfo, "COACHING_ENGINE_CONTROL_DURING_CRUISE");

      if(coachDuringCruise != null) {
        return coachDuringCruise;
      }
    }

    return DEFAULT_COACHING_ENGINE_CONTROL_COACH_WHEN_CRUISE_CONTROL_ENABLED;
  }

  @Override
  protected boolean isCruiseControlActive(CoachingData data) {
    // Cruise state 6 also counts as cruise here, so it too suppresses tones when coaching during
    // cruise is off.
    return super.isCruiseControlActive(data) || this.isAcceleratorOverride(data);
  }

  private boolean isAcceleratorOverride(CoachingData data) {
    return data.getCruiseControlState() != null && data.getCruiseControlState() == 6;
  }

  private boolean belowPedalPositionThreshold(Double pedalPositionPercent) {
    return pedalPositionPercent != null && pedalPositionPercent <= acceleratorPedalThresholdPercent;
  }

  @Override
  protected void startTone() {
    // A play is recorded only when the tone actually starts; squelched attempts do not count
    // toward the limit.
    if(!toneSquelcher.shouldSquelch()) {
      super.startTone();
      toneSquelcher.tonePlayed();
    } else {
      log.info("Shift coaching toning is squelched...");
    }
  }

  @Override
  public void onUpdate(TripState tripState) {
    // super.onUpdate runs first, so isTripActive is read after the base class has handled this
    // trip state.
    super.onUpdate(tripState);

    if(!isTripActive) {
      // Any non-active trip state resets the squelcher.
      toneSquelcher.reset();
    }
  }

  @Override
  public void stop() {
    // Unregisters the listener, so configuration changes stop reaching this instance, and shuts
    // down the sound player manager.
    configManager.removeConfigurationListener(this);
    super.stop();
  }
}
