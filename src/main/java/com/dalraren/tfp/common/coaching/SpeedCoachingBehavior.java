package com.dalraren.tfp.common.coaching;

import com.dalraren.tfp.common.PartnerDataListener;
import com.dalraren.tfp.common.blobs.BlobManager;
import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.configuration.DriverConfigurationListener;
import com.dalraren.tfp.common.configuration.DriverInfo;
import com.dalraren.tfp.common.player.VnomicsSoundPlayerManagerFactory;
import com.dalraren.tfp.wrappers.audio.ResourceTranslator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages the conditions for excessive speed driving. Should be reset whenever the driver info is changed.
 */
public class SpeedCoachingBehavior extends CoachingBehavior implements PartnerDataListener<CoachingData>, DriverConfigurationListener {
  private static final Logger log = LoggerFactory.getLogger(SpeedCoachingBehavior.class);

  /**
   * Stored in kph though configured in mph. Null means no limit is set, so no tone plays.
   */
  protected Double speedThresholdKph = null;

  /**
   * Creates the speed condition manager. The speed threshold value is set by
   * {@link #onDriverUpdate(DriverInfo)}.
   * @param blobManager         the BlobManager.
   * @param soundPlayerFactory  sound player factory, used to get sound players as needed.
   * @param configManager       the ConfigurationManager that allows us to query for driver and vehicle parameters.
   */
  public SpeedCoachingBehavior(BlobManager blobManager, VnomicsSoundPlayerManagerFactory soundPlayerFactory, ConfigurationManager configManager) {
    super(blobManager, soundPlayerFactory, ResourceTranslator.BuiltinSounds.ALERT, "SOUND_OVERRIDE_SPEEDING", configManager, "COACHING_ENABLED_SPEED");
    // The listener is registered first, then current driver info is read once so a configured
    // limit applies immediately.
    configManager.addConfigurationListener(this);
    onDriverUpdate(configManager.getDriverInfo());
  }

  /**
   * A driver coaching condition is met if we're able to coach (speed threshold not null, etc) and the current
   * speed is above the configured threshold.
   */
  @Override
  protected boolean checkToneConditionMet(CoachingData data) {
    // canCoach is checked first because the threshold is unboxed in the comparison. Speed must be
    // strictly above the limit.
    return canCoach() && data.getWheelSpeedKph() > speedThresholdKph;
  }

  /**
   * Resets the speed threshold whenever the driver info changes and reads the new
   * threshold from the driver parameters, converting it from mph to kph.
   */
  @Override
  public synchronized void onDriverUpdate(DriverInfo data) {
    super.onDriverUpdate(data);
    // Cleared first, so a driver without the parameter disables speed coaching instead of keeping
    // the previous limit.
    speedThresholdKph = null;

    Double threshold = getDriverParameterAsDouble(data, "COACHING_SPEED_LIMIT_MPH");

    log.debug("Received speed threshold value: {}", threshold);

    if(threshold != null) {
      // Example: 60 mph becomes about 96.56 kph.
      speedThresholdKph = threshold * 1.609339952468872;
    }

    log.debug("Speed threshold KPH value: {}", speedThresholdKph);
  }

  @Override
  protected boolean isValidData(CoachingData data) {
    // Only wheel speed is needed here, unlike shifting coaching, which also requires RPM.
    return data != null && data.getWheelSpeedKph() != null;
  }

  /**
   * We can coach only once a speed threshold has been configured.
   */
  private boolean canCoach() {
    return speedThresholdKph != null;
  }

  @Override
  public void stop() {
    configManager.removeConfigurationListener(this);
    super.stop();
  }
}
