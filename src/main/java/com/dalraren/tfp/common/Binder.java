package com.dalraren.tfp.common;

import com.dalraren.tfp.auth.client.utils.TokenFetcher;
import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.customer.CustomerPartnerData;
import com.dalraren.tfp.common.device.DeviceTypePartnerData;
import com.dalraren.tfp.common.httpclients.VnomicsApiClient;
import com.dalraren.tfp.common.httpclients.VnomicsApiClientImpl;
import com.dalraren.tfp.common.registration.PartnerRegisterer;
import com.dalraren.tfp.common.registration.RegistrationClient;
import com.dalraren.tfp.common.utils.Startable;
import com.dalraren.tfp.common.utils.StorageSystemFactory;
import com.dalraren.tfp.hub.handler.TfpHubApi;
import com.dalraren.tfp.hub.model.AuthTokenRequest;
import com.dalraren.tfp.wrappers.context.Context;
import com.dalraren.tfp.wrappers.crashlytics.CrashlyticsApi;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Waits for customer and device-type partner data, registers the device, then builds the token
 * fetcher, API client and configuration manager. It can be started again after stop().
 */
public class Binder implements Startable {
  private static final Logger log = LoggerFactory.getLogger(Binder.class);

  private final Object startLock = new Object();
  private final Context context;
  private final AtomicBoolean binderStarted;

  private final PartnerDataObservable partnerDataObservable;
  private final FactoryResettable resettable;
  private CountDownLatch hasRequiredValuesLatch;
  private final AtomicBoolean stopRequested;
  private final PartnerDataListener<CustomerPartnerData> customerListener = this::onCustomerDataChange;
  private final PartnerDataListener<DeviceTypePartnerData> deviceTypeListener = this::onDeviceTypeDataChange;

  /**
   * Created in startBinder() the first time the binder gets past registration, and reused on later
   * starts.
   */
  private VnomicsApiClient vnomicsApi;

  private PartnerRegisterer registerer;
  private ConfigurationManager configurationManager;
  private TokenFetcher tokenFetcher;

  private CustomerPartnerData customerData;
  private String fleetId;
  private DeviceTypePartnerData deviceTypeData;

  /**
   * Passing null for the registerer or configuration manager makes startBinder() create default
   * ones. Installs a process-wide storage factory as a side effect.
   */
  Binder(
      Context context,
      PartnerDataObservable partnerDataObservable,
      PartnerRegisterer registerer,
      ConfigurationManager configurationManager,
      FactoryResettable resettable) {

    this.context = context;

    this.registerer = registerer;
    this.configurationManager = configurationManager;
    this.partnerDataObservable = partnerDataObservable;
    this.binderStarted = new AtomicBoolean(false);
    this.stopRequested = new AtomicBoolean(false);
    this.resettable = resettable;

    StorageSystemFactory.setDefaultStorageSystemFactory(new StorageSystemFactory(context));
  }

  public Binder(
      Context context, PartnerDataObservable partnerDataObservable, FactoryResettable resettable) {
    this(context, partnerDataObservable, null, null, resettable);
  }

  /**
   * Updates with a null or empty device type are ignored and do not release the start wait.
   */
  private void onDeviceTypeDataChange(DeviceTypePartnerData deviceTypeData) {
    log.info("Got device type update: " + deviceTypeData);

    final String deviceType = deviceTypeData.getDeviceType();
    if (deviceType == null || deviceType.isEmpty()) {
      return;
    }

    final boolean first = this.deviceTypeData == null;
    this.deviceTypeData = deviceTypeData;
    if (first) {
      hasRequiredValuesLatch.countDown();
    }
  }

  /**
   * Only updates carrying a fleet id count; a null update (no customer id yet) is ignored. fleetId
   * must be set before createDefaultRegisterer() reads it.
   */
  private void onCustomerDataChange(CustomerPartnerData customerData) {
    log.info("Got customer data update: " + customerData);

    final String fleetId = customerData == null ? null : customerData.getFleetId();
    if (fleetId == null || fleetId.isEmpty()) {
      return;
    }

    final boolean first = this.customerData == null;
    this.customerData = customerData;
    this.fleetId = fleetId;
    CrashlyticsApi.getInstance()
        .setContextValue("customer", this.customerData.toString());

    if (first) {
      hasRequiredValuesLatch.countDown();
    }
  }

  /**
   * Blocks until registration finishes.
   */
  private void register() throws InterruptedException {
    if (registerer == null) {
      registerer = createDefaultRegisterer();
    }

    registerer.start();
    registerer.waitForRegistration();
  }

  private PartnerRegisterer createDefaultRegisterer() {
    return new PartnerRegisterer(
        fleetId,
        new RegistrationClient(
            AppDefaults.get(AppDefaults.TFP_HUB_URL),
            AppDefaults.get(AppDefaults.TFP_HUB_REGISTRATION_SECRET)),
        resettable);
  }

  /**
   * Returns once both kinds of update have arrived or requestStop() has drained the latch. In the
   * latter case the data fields may still be null.
   */
  private void initializeRequiredValues() throws InterruptedException {
    log.info("Waiting for required parameters to be initialized...");

    hasRequiredValuesLatch.await();

    log.info(
            "Initialized deviceType: '"
            + (deviceTypeData != null ? deviceTypeData.getDeviceType() : "null")
            + "'");
    log.info(
            "Initialized fleetId: '"
            + (customerData != null ? customerData.getFleetId() : "null")
            + "'");
  }

  /**
   * Clearing the field in finally lets the next start build a fresh manager even if stop() throws.
   */
  private void stopConfigurationManager() {
    try {
      if (configurationManager != null) {
        configurationManager.stop();
      }
    } finally {
      configurationManager = null;
    }
  }

  /**
   * This method will construct a new configuration manager from the current partner data, but does
   * not start the manager.
   *
   * @return New configuration manager instance
   */
  private ConfigurationManager createDefaultConfigurationManager(VnomicsApiClient client) {
    return new ConfigurationManager(
        context,
        StorageSystemFactory.getDefaultStorageSystemFactory(),
        partnerDataObservable,
        this.customerData,
        this.deviceTypeData,
        client);
  }

  /**
   * Builds a new {@link VnomicsApiClient} with the customer and registration data associated with
   * this device. Customer and registration data need to be initialized before calling this
   * function.
   */
  private VnomicsApiClient createVnomicsApiClient() {
    return new VnomicsApiClientImpl(
        AppDefaults.get(AppDefaults.TFP_HUB_URL),
        registerer.getRegistrationData().getUniqueDeviceId(),
        registerer.getRegistrationData().getPassword(),
        customerData.getFleetId());
  }

  /**
   * Throws IllegalArgumentException when there is no device id or password. startBinder() catches
   * it and skips building the client and manager.
   */
  private void createAuthenticationTokenFetcher() {
    if ((registerer == null) || (registerer.getRegistrationData() == null)) {
      throw new IllegalArgumentException(
          "Could not create authentication token fetcher: missing registration data");
    }

    String deviceId = registerer.getRegistrationData().getUniqueDeviceId();
    String deviceSecret = registerer.getRegistrationData().getPassword();

    if ((deviceId == null) || (deviceSecret == null)) {
      throw new IllegalArgumentException(
          "Could not create authentication token fetcher: missing registration data");
    }

    tokenFetcher =
        TfpHubApi.build(AppDefaults.get(AppDefaults.TFP_HUB_URL))
            .setDefaultTokenFetcher(
                new AuthTokenRequest()
                    .username(deviceId)
                    .password(deviceSecret)
                    .userCategory(AuthTokenRequest.UserCategoryEnum.DEVICES))
            .getTokenFetcher();
  }

  public ConfigurationManager getConfigurationManager() {
    return configurationManager;
  }

  public VnomicsApiClient getVnomicsApiClient() {
    return vnomicsApi;
  }

  public PartnerRegisterer getPartnerRegisterer() {
    return registerer;
  }

  public TokenFetcher getTokenFetcher() {
    return tokenFetcher;
  }

  /**
   * Starts the {@link ConfigurationManager} when both device type and customer data are not null
   */
  @Override
  public void start() throws IllegalStateException {
    // Only the started flag, the latch and the data fields are set under the lock. startBinder()
    // runs outside it, so requestStop()
    // and stop() can take the lock while start blocks waiting for data. A second call before
    // stop() throws.
    boolean started;

    synchronized (startLock) {
      log.info("Binder start called... started: {}", binderStarted.get());

      started = binderStarted.getAndSet(true);
      if (started) {
        throw new IllegalStateException("Binder already started");
      }

      customerData = null;
      deviceTypeData = null;
      hasRequiredValuesLatch = new CountDownLatch(2);
    }

    startBinder();
  }

  private void startBinder() {
    // A fresh latch is created in start() for each start. The first accepted customer update and
    // the first accepted device-type update each count it down once, so the wait ends after both
    // have arrived. Listeners are added after the latch exists because a listener may be called
    // during add.

    log.info("Binder starting... started: {}", binderStarted.get());

    partnerDataObservable.addCustomerListener(customerListener);
    partnerDataObservable.addDeviceTypeListener(deviceTypeListener);

    try {
      initializeRequiredValues();

      if (customerData == null) {
        return;
      }

      if (deviceTypeData == null) {
        return;
      }
    } catch (InterruptedException e) {
      log.warn("Interrupted while waiting for required values: exiting...");
      return;
    } catch (Throwable e) {
      log.error("Error while waiting for required values: exiting...");
      return;
    }

    // A failed registration does not end the start. The token fetcher step below checks for
    // registration data.
    try {
      register();
    } catch (Throwable e) {
      log.error("Caught unexpected exception during registration", e);
      CrashlyticsApi.getInstance().recordException(e);
    }

    // A stop requested while waiting or registering skips building the fetcher, client and
    // manager.
    if (!stopRequested.get()) {
      try {
        log.debug("Creating Token Fetcher");
        createAuthenticationTokenFetcher();

        // The API client is kept across restarts. The configuration manager is rebuilt only when
        // null, which stop() ensures.
        if (vnomicsApi == null) {
          log.debug("Creating vnomics api");
          vnomicsApi = createVnomicsApiClient();
        }

        log.debug("Creating config manager");
        if (configurationManager == null) {
          configurationManager = createDefaultConfigurationManager(vnomicsApi);
        }

        log.debug("Starting config manager");
        configurationManager.start();
      } catch (IllegalArgumentException e) {
        log.warn("Caught exception during initialization: {}", e.getMessage());
      }
    } else {
      log.info("Stop requested, not creating CM or TF");
    }
  }

  /**
   * Drains the latch so a start() waiting for data returns, and asks registration to stop, so no
   * components get built. Only stop() can also release the started flag, and it clears the stop
   * flag.
   */
  public void requestStop() {
    synchronized (startLock) {
      if (binderStarted.get()) {
        stopRequested.set(true);

        while (hasRequiredValuesLatch.getCount() > 0) {
          hasRequiredValuesLatch.countDown();
        }

        PartnerRegisterer.requestStop();
      }
    }
  }

  /**
   * Stops the registerer and the {@link ConfigurationManager} and removes the partner data
   * listeners
   */
  @Override
  public void stop() {
    log.info("Binder stop called. started: {}", binderStarted.get());

    synchronized (startLock) {
      if (binderStarted.get()) {
        if (registerer != null) {
          registerer.stop();
        }

        partnerDataObservable.removeDeviceTypeListener(deviceTypeListener);
        partnerDataObservable.removeCustomerListener(customerListener);

        tokenFetcher = null;

        stopConfigurationManager();

        // Cleared last so a later start() can run again. The API client and registerer are kept.
        stopRequested.set(false);
        binderStarted.set(false);
      } else {
        log.warn("Stop called when not started");
      }
    }
  }
}
