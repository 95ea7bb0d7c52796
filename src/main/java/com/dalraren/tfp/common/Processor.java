/*
 * Assembles and runs the trip data pipeline. The constructors build a trip service client, a trip
 * data collector, a trip data sender, a log request monitor, four coaching behaviors and a
 * customer monitor. start() then starts these and registers them as listeners on the partner data
 * observable and the configuration manager, and stop() unregisters and stops them again in roughly
 * the reverse order. An AtomicBoolean records whether the processor is running, so a repeated
 * start() or a stop() before any start() only logs a warning.
 */
package com.dalraren.tfp.common;

import com.dalraren.tfp.auth.client.utils.TokenFetcher;
import com.dalraren.tfp.common.blobs.BlobManager;
import com.dalraren.tfp.common.blobs.BlobManagerImpl;
import com.dalraren.tfp.common.coaching.CoachingBehavior;
import com.dalraren.tfp.common.coaching.CruiseControlCoachingBehavior;
import com.dalraren.tfp.common.coaching.IdleCoachingBehavior;
import com.dalraren.tfp.common.coaching.ShiftingCoachingBehavior;
import com.dalraren.tfp.common.coaching.SpeedCoachingBehavior;
import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.device.UniqueDeviceInfo;
import com.dalraren.tfp.common.httpclients.VnomicsApiClient;
import com.dalraren.tfp.common.logrequester.LogRequestServiceMonitor;
import com.dalraren.tfp.common.logsender.LogRequestProcessor;
import com.dalraren.tfp.common.player.VnomicsSoundPlayerManagerFactory;
import com.dalraren.tfp.common.sender.TripDataSender;
import com.dalraren.tfp.common.sender.TripDataSenderStorageController;
import com.dalraren.tfp.common.servicestatemonitor.ServiceStateMonitorManager;
import com.dalraren.tfp.common.trip.CollectorStorageController;
import com.dalraren.tfp.common.trip.TripDataCollector;
import com.dalraren.tfp.common.utils.Startable;
import com.dalraren.tfp.common.utils.StorageSystemFactory;
import com.dalraren.tfp.trip.service.sdk.TripServiceSdk;
import com.dalraren.tfp.trip.service.sdk.TripServiceSdkImpl;
import com.dalraren.tfp.wrappers.context.Context;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Primary processor for bigdata.
 *
 * <p>Primary entry points for processing are:</p>
 *
 * <ul>
 * <li>{@link #start()}:  starts the trip data processing, including start-up of the
 * {@link TripDataCollector} and {@link TripDataSender}</li>
 * <li>{@link #stop()}:  stops the trip data processing and associated worker threads.</li>
 * </ul>
 */
public class Processor implements Startable {

  private static final Logger log = LoggerFactory.getLogger(Processor.class);

  /**
   * Shared hub: the collector, sender, coaching behaviors and customer monitor all receive their
   * updates by registering here in start().
   */
  private final PartnerDataObservable partnerDataObservable;
  private final ConfigurationManager configurationManager;
  private final TripDataCollector tripDataCollector;
  private final TripDataSender tripDataSender;
  protected LogRequestServiceMonitor logRequestMonitor;
  private final ShiftingCoachingBehavior shiftingCoachingBehavior;
  private final SpeedCoachingBehavior speedCoachingBehavior;
  private final IdleCoachingBehavior idleCoachingBehavior;
  private final CruiseControlCoachingBehavior cruiseControlCoachingBehavior;
  private final CustomerMonitor customerMonitor;
  /**
   * Set true by the first start() call, even if that start then throws, and set false again only
   * by stop().
   */
  private final AtomicBoolean processorStarted;

  public Processor(Context context,
      PartnerDataObservable partnerDataObservable,
      VnomicsApiClient vnomicsApiClient,
      ConfigurationManager configurationManager,
      TokenFetcher tokenFetcher,
      UniqueDeviceInfo uniqueDeviceInfo,
      FactoryResettable factoryResettable,
      ServiceStateMonitorManager serviceStateMonitorManager,
      DebugConfig debugConfig) {
    // Builds one TripServiceSdk from the token fetcher, so the delegated constructor can share
    // that single client between the sender, the log request processor and the log request
    // monitor.
    this(context, vnomicsApiClient, uniqueDeviceInfo, factoryResettable, partnerDataObservable,
        configurationManager, buildTripServiceSdk(tokenFetcher), serviceStateMonitorManager,
        debugConfig);
  }

  private Processor(Context context,
      VnomicsApiClient vnomicsApiClient,
      UniqueDeviceInfo uniqueDeviceInfo,
      FactoryResettable factoryResettable,
      PartnerDataObservable partnerDataObservable,
      ConfigurationManager configurationManager,
      TripServiceSdk tripServiceSdk,
      ServiceStateMonitorManager serviceStateMonitorManager,
      DebugConfig debugConfig) {
    // Creates the concrete collaborators. The collector and the sender's storage controller both
    // get storage from the default StorageSystemFactory, and the sender reads from the
    // completed-trips folder named by CollectorStorageController. The log request monitor runs on
    // its own single-threaded scheduled executor.
    this(partnerDataObservable, new BlobManagerImpl(context, vnomicsApiClient),
        new VnomicsSoundPlayerManagerFactory(context),
        StorageSystemFactory.getDefaultStorageSystemFactory(),
        configurationManager,
        new TripDataCollector(StorageSystemFactory.getDefaultStorageSystemFactory(),
            configurationManager, uniqueDeviceInfo, serviceStateMonitorManager, debugConfig),
        new TripDataSender(tripServiceSdk,
            new TripDataSenderStorageController(CollectorStorageController.getCompletedTripsFolderName(),
                StorageSystemFactory.getDefaultStorageSystemFactory()
                    .getTripDataStorageSystemInstance())),
        new LogRequestServiceMonitor(Executors.newSingleThreadScheduledExecutor(),
            configurationManager, new LogRequestProcessor(tripServiceSdk), tripServiceSdk),
        factoryResettable
    );
  }

  private Processor(PartnerDataObservable partnerDataObservable,
      BlobManager blobManager, VnomicsSoundPlayerManagerFactory soundPlayerManagerFactory,
      StorageSystemFactory storageSystemFactory,
      ConfigurationManager configurationManager, TripDataCollector tripDataCollector,
      TripDataSender tripDataSender, LogRequestServiceMonitor logRequestMonitor,
      FactoryResettable factoryResettable) {
    // Only these six arguments are checked; blobManager, soundPlayerManagerFactory and
    // factoryResettable are passed on to the coaching behaviors and CustomerMonitor as given.
    if (partnerDataObservable == null || storageSystemFactory == null || configurationManager == null ||
        tripDataCollector == null || tripDataSender == null || logRequestMonitor == null) {
      throw new IllegalArgumentException("Processor parameters cannot be null");
    }
    this.partnerDataObservable = partnerDataObservable;
    this.configurationManager = configurationManager;
    this.tripDataCollector = tripDataCollector;
    this.tripDataSender = tripDataSender;
    this.logRequestMonitor = logRequestMonitor;
    // All four coaching behaviors share the same blob manager, sound player factory and
    // configuration manager. They are created here but registered only in start().
    this.shiftingCoachingBehavior = new ShiftingCoachingBehavior(blobManager, soundPlayerManagerFactory, configurationManager);
    this.speedCoachingBehavior = new SpeedCoachingBehavior(blobManager, soundPlayerManagerFactory, configurationManager);
    this.idleCoachingBehavior = new IdleCoachingBehavior(blobManager, soundPlayerManagerFactory, configurationManager);
    this.cruiseControlCoachingBehavior = new CruiseControlCoachingBehavior(
        blobManager, soundPlayerManagerFactory, configurationManager);
    customerMonitor = new CustomerMonitor(factoryResettable);
    this.processorStarted = new AtomicBoolean(false);
    log.info("Created Processor");
  }

  private static TripServiceSdk buildTripServiceSdk(TokenFetcher tokenFetcher) {
    // The service URL comes from AppDefaults; the client authenticates with the token fetcher and
    // is told to ignore bad requests the server has logged.
    String url = AppDefaults.get("tripService.url");
    return TripServiceSdkImpl.create(url)
        .withAuthentication(tokenFetcher)
        .ignoreServerLoggedBadRequests(true);
  }

  private void addMonitoringListeners() {
    log.info("Adding configuration listener for customer change: {}",(customerMonitor!=null));
    // customerMonitor is created in the constructor and receives customer data updates while the
    // processor runs.
    partnerDataObservable.addCustomerListener(customerMonitor);

  }

  private void removeMonitoringListeners() {
    log.info("Removing configuration listener for customer change: {}", (customerMonitor!=null));
    partnerDataObservable.removeCustomerListener(customerMonitor);

  }

  /**
   * Registers each behavior on three channels (coaching data, trip status and driver duty status),
   * so each one sees all three kinds of update.
   */
  private void addCoachingListeners() {
    // add shifting coaching
    partnerDataObservable.addCoachingListener(shiftingCoachingBehavior);
    partnerDataObservable.addTripStatusListener(shiftingCoachingBehavior);
    partnerDataObservable.addDriverDutyStatusListener(shiftingCoachingBehavior);

    // add speeding coaching
    partnerDataObservable.addCoachingListener(speedCoachingBehavior);
    partnerDataObservable.addTripStatusListener(speedCoachingBehavior);
    partnerDataObservable.addDriverDutyStatusListener(speedCoachingBehavior);

    // add idle coaching
    partnerDataObservable.addCoachingListener(idleCoachingBehavior);
    partnerDataObservable.addTripStatusListener(idleCoachingBehavior);
    partnerDataObservable.addDriverDutyStatusListener(idleCoachingBehavior);

    // add cruise control coaching
    partnerDataObservable.addCoachingListener(cruiseControlCoachingBehavior);
    partnerDataObservable.addTripStatusListener(cruiseControlCoachingBehavior);
    partnerDataObservable.addDriverDutyStatusListener(cruiseControlCoachingBehavior);
  }

  // stops the coaching behaviors and removes them from the partner data observable
  public void stopCoachingListeners() {
    // Listeners are removed before the behaviors are stopped, so the observable stops delivering
    // to a behavior before it is shut down. This method is public but does not reset
    // processorStarted, so calling it alone leaves start() refusing to re-add the behaviors.
    for (CoachingBehavior behavior : Arrays.asList(shiftingCoachingBehavior, speedCoachingBehavior,
        idleCoachingBehavior, cruiseControlCoachingBehavior)) {
      partnerDataObservable.removeCoachingListener(behavior);
      partnerDataObservable.removeTripStatusListener(behavior);
      partnerDataObservable.removeDriverDutyStatusListener(behavior);
    }
    shiftingCoachingBehavior.stop();
    speedCoachingBehavior.stop();
    idleCoachingBehavior.stop();
    cruiseControlCoachingBehavior.stop();
  }

  private void startCollector() {
    // waitForCompletion is called before any registration, so the collector is registered for
    // configuration, trip data and trip status only after its start-up call returns.
    tripDataCollector.start();
    tripDataCollector.waitForCompletion();

    configurationManager.addConfigurationListener(tripDataCollector);
    partnerDataObservable.addTripDataListener(tripDataCollector);
    partnerDataObservable.addTripStatusListener(tripDataCollector);
  }

  private void stopCollector() {
    // Listeners are removed before stop(), the reverse of startCollector, so updates stop arriving
    // before the collector shuts down.
    partnerDataObservable.removeTripStatusListener(tripDataCollector);
    partnerDataObservable.removeTripDataListener(tripDataCollector);
    configurationManager.removeConfigurationListener(tripDataCollector);
    tripDataCollector.stop();
  }

  private void startSender() {
    // The sender is started before it is registered for trip status and configuration changes, and
    // stopSender undoes this in reverse.
    tripDataSender.start();

    partnerDataObservable.addTripStatusListener(tripDataSender);
    configurationManager.addConfigurationListener(tripDataSender);
  }

  private void stopSender() {
    partnerDataObservable.removeTripStatusListener(tripDataSender);
    configurationManager.removeConfigurationListener(tripDataSender);
    tripDataSender.stop();
  }

  // start the log request monitor,
  // and register it for configuration change callbacks.
  private void startLogRequestMonitor() {
    log.info("Starting logRequestServiceMonitor");
    logRequestMonitor.start();
    log.info("Adding config listener to logRequestServiceMonitor");
    configurationManager.addConfigurationListener(logRequestMonitor);
  }

  private void stopLogRequestMonitor() {
    // Here the monitor is stopped before its configuration listener is removed, the opposite order
    // from the collector and sender.
    logRequestMonitor.stop();
    configurationManager.removeConfigurationListener(logRequestMonitor);
  }

  /**
   * Start trip data processing.
   */
  @Override
  public void start() {
    // getAndSet lets only the first caller through even when start() calls race; later calls log a
    // warning. The order matters: the collector's start-up returns before the sender starts, and
    // the coaching and customer listeners are added last.
    if (!processorStarted.getAndSet(true)) {
      log.info("Starting Processor");

      try {
        log.info("Starting coaching and collection");
        startLogRequestMonitor();
        startCollector();
        startSender();
        addCoachingListeners();
        addMonitoringListeners();
      } catch (Throwable t) {
        // The error is logged and rethrown. processorStarted stays true, so a retry needs stop()
        // first, which runs every stop step.
        log.error("Unexpected exception thrown", t);
        throw t;
      }
    } else {
      log.warn("Already started...");
    }
  }

  /**
   * Stop trip data processing and any applicable worker threads.
   */
  @Override
  public void stop() {
    // Steps run in this order: monitoring, coaching, collector, sender, log monitor. If one
    // throws, the remaining steps are skipped and only the message is logged. The finally block
    // still clears processorStarted, so start() can run again.
    if(processorStarted.get()) {
      log.info("stopping Processor");
      try {
        removeMonitoringListeners();
        stopCoachingListeners();
        stopCollector();
        stopSender();
        stopLogRequestMonitor();
      }catch(Exception e){
        log.info("Exception while stopping processor: {}",e.getMessage());
      }finally {
        processorStarted.set(false);
      }
    }else{
      log.warn("Not started...");
  }
  }

  private static String getTripServiceUsername(String defaultUsername) {
    String envUsername = AppDefaults.get("TRIP_SERVICE_USERNAME");
    return (envUsername != null) ? envUsername : defaultUsername;
  }

  private static String getTripServicePassword(String defaultPassword) {
    String envPassword = AppDefaults.get("TRIP_SERVICE_PASSWORD");
    return (envPassword != null) ? envPassword : defaultPassword;
  }
}
