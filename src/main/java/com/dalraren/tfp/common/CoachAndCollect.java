package com.dalraren.tfp.common;

import com.dalraren.tfp.auth.client.utils.TokenFetcher;
import com.dalraren.tfp.common.coaching.CoachingData;
import com.dalraren.tfp.common.configuration.ConfigurationManager;
import com.dalraren.tfp.common.customer.CustomerPartnerData;
import com.dalraren.tfp.common.device.DeviceTypePartnerData;
import com.dalraren.tfp.common.device.UniqueDeviceInfo;
import com.dalraren.tfp.common.driver.DriverPartnerData;
import com.dalraren.tfp.common.driver.DutyStatus;
import com.dalraren.tfp.common.httpclients.VnomicsApiClient;
import com.dalraren.tfp.common.servicestatemonitor.ServiceStateMonitor;
import com.dalraren.tfp.common.servicestatemonitor.ServiceStateMonitorManager;
import com.dalraren.tfp.common.trip.TripPartnerData;
import com.dalraren.tfp.common.user.UserPartnerData;
import com.dalraren.tfp.common.utils.RestartableService;
import com.dalraren.tfp.common.utils.StorageSystemFactory;
import com.dalraren.tfp.common.vehicle.VehiclePartnerData;
import com.dalraren.tfp.wrappers.context.Context;
import com.dalraren.tfp.wrappers.crashlytics.CrashlyticsApi;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The root class of a trip sampler implementation. This class allows the host
 * to configure the application, trigger start and stop, and use the
 * {@link PartnerDataObservable} {@code update} methods.
 */
public class CoachAndCollect implements FactoryResettable {

    private static final Logger log = LoggerFactory.getLogger(CoachAndCollect.class);

    /**
     * Force CoachAndCollect to stop after 30 seconds at most
     */
    private static final long MAXIMUM_WAIT_TIME_FOR_STOP_SECS = 30;

    /**
     * The executor that will process the Binder.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    protected final Context context;
    protected final PartnerDataObservable pdo;
    protected final Binder binder;
    /**
     * Assigned and cleared only inside tasks on the single-thread executor, so a start task and a
     * stop task never touch it at the same time.
     */
    protected Processor processor;

    /**
     * Replaced with a new future on every startCnC, so a caller holding a future from an earlier
     * start keeps that one, which may never complete.
     */
    private CompletableFuture<ConfigurationManager> configurationManagerFuture;
    private CompletableFuture<TokenFetcher> tokenFetcherFuture;
    /**
     * Non-null from the moment a start task is submitted until stopCnC runs. It decides whether
     * stopCnC queues a stop task.
     */
    private Future<?> cncFuture;

    /**
     * Set to true on the caller's thread in start(), and set back to false on the caller's thread
     * in stopCnC.
     */
    private final AtomicBoolean started;

    private final UniqueDeviceInfo uniqueDeviceInfo;

    private DebugConfig debugConfig;
    
    private final RestartableService restartableService;

    protected final ServiceStateMonitorManager serviceStateMonitorManager;

    /**
     * Collaborators are passed in directly. The two futures may be null here because startCnC
     * replaces them before any work is queued.
     */
    CoachAndCollect(Context context,
                    PartnerDataObservable pdo,
                    Processor processor,
                    CompletableFuture<ConfigurationManager> configurationManagerFuture,
                    CompletableFuture<TokenFetcher> tokenFetcherFuture,
                    UniqueDeviceInfo uniqueDeviceInfo,
                    RestartableService restartableService,
                    ServiceStateMonitorManager serviceStateMonitorManager
    ) {
        this.context = context;
        this.pdo = pdo;
        // the binder may request a factory reset through this callback
        this.binder = new Binder(context, pdo, () -> factoryReset());
        this.processor = processor;
        this.configurationManagerFuture = configurationManagerFuture;
        this.tokenFetcherFuture = tokenFetcherFuture;
        this.started = new AtomicBoolean(false);
        this.uniqueDeviceInfo = uniqueDeviceInfo;
        this.restartableService = restartableService;
        this.serviceStateMonitorManager = serviceStateMonitorManager;
    }

    /**
     * Default constructor for CoachAndCollect, allowing a context to be passed in without specifying
     * device info or a restartable service.
     * 
     * @param context The application context.
     */
    public CoachAndCollect(Context context) {
        // Without a RestartableService, factoryReset() does nothing, including the stop.
        this(context, null, null);
    }

    /**
     * Creates a CoachAndCollect with a context that is tied to the appliction context. Service
     * interface that allows CoachAndCollect to stop and start it's host service as part of a factory
     * reset. See {@link #factoryReset}
     *
     * @param context           Following Android convention for the first param.
     * @param uniqueDeviceInfo Object to provide device id and ids for tracking purposes.
     * @param restartableService common interface for when the context is from a service.
     */
    public CoachAndCollect(Context context, UniqueDeviceInfo uniqueDeviceInfo, RestartableService restartableService) {
        // Processor and both futures start as null, so getBearerToken() throws until start() is
        // called.
        this(context,
                new PartnerDataObservableImpl(),
                null,
                null,
                null,
                uniqueDeviceInfo,
                restartableService,
                new ServiceStateMonitorManager());
    }

    /**
     * Method to set debug configuration.
     * @param debugConfig The DebugConfig object.
     */
    public void setDebugConfig(DebugConfig debugConfig) {
        this.debugConfig = debugConfig;
    }

    /**
     * Add a service state monitor (listener) to be notified of state changes
     * @param stateMonitor The ServiceStateMonitor object.
    */
    public void addServiceStateMonitor(ServiceStateMonitor stateMonitor) {
        serviceStateMonitorManager.addServiceStateMonitor(stateMonitor);
    }

    /**
     * Remove a service state monitor (listener) to be notified of state changes
     * @param stateMonitor The ServiceStateMonitor object.
    */
    public void removeServiceStateMonitor(ServiceStateMonitor stateMonitor) {
        serviceStateMonitorManager.removeServiceStateMonitor(stateMonitor);
    }

    /**
     * Resets the service state monitor
    */
    public void resetServiceStateMonitor() {
        serviceStateMonitorManager.reset();
    }

    /**
     * Determines if the service is ready to process trips.
     * @return true if the service is ready.
     */
    public boolean isReady() {
        return serviceStateMonitorManager.isReady();
    }

    /**
     * Determines if the service has started to collect a trip.
     * @return true if the service is collecting a trip.
     */
    public boolean isCollecting() {
        return serviceStateMonitorManager.isCollecting();
    }

    /**
     * Determines if the service has been stopped.
     * @return true if the service has been stopped.
     */
    public boolean isStopped() {
        return serviceStateMonitorManager.isStopped();
    }

    /**
     * Determines if the service is in a default idle state, not started or stopped.
     * @return true if the service is idle.
     */
    public boolean isIdle() {
        return serviceStateMonitorManager.isIdle();
    }

    /**
     * This method is idempotent in that multiple calls should not have a deleterious effect.
     * This assumes start/stop are called in sequence.
     */
    public synchronized void start() {
        log.info("CnC Start called...");
        if (!started.get()) {
            started.set(true);
            if (cncFuture == null){
                cncFuture = startCnC();
            }
        } else {
            log.info("Start called after already started.");
        }
        log.info("exit CnC Start...");
    }

    /**
     * This method is idempotent in that multiple calls should not have a deleterious effect.
     * This assumes start/stop will be used in seqeunce.
     */
    public synchronized void stop() {
        log.info("CnC Stop called...");
        // started is cleared by stopCnC, so a second stop() before the next start() is ignored.
        if (started.get()) {
            stopCnC();
        } else {
            log.warn("Stop called but not started...");
        }
    }

    /**
     * Stop the CnC service.
     * @return the future of the lambda that will stop the service.  This is provided
     * so that unit tests can block before evaluating results.
     */
    private Future<?> stopCnC() {
        log.info("Requesting the service stop...");
        // Called on the caller's thread instead of inside the queued task, so the binder gets the
        // request even while a start task still holds the single executor thread.
        binder.requestStop();
        // A stop task is queued only if a start task was submitted. Otherwise null is returned.
        final Future<?> f = cncFuture != null ? executor.submit(
            () -> {
                log.info("Stopping binder...");
                binder.stop();
                if (processor != null) {
                    processor.stop();
                }
                // Dropped so the next start task builds a fresh Processor from the binder's
                // current objects.
                processor = null;
                serviceStateMonitorManager.notifyStopped();
                log.info("CnC Stopped...");
            }
        ): null;
        // Cleared right away, not in the task, so a start() after started is reset submits a new
        // start task.
        cncFuture = null;
        started.set(false);
        return f;
    }

    /**
     * Start the CnC service.
     * @return the future of the lambda that will start the service.  This is provided 
     * so that unit tests can block before evaluating results.
     */
    protected Future<?> startCnC() {
        // clear the previous futures. The task uses its own, so a start() queued after a stop
        // gets futures that an earlier task cannot cancel or complete.
        final CompletableFuture<ConfigurationManager> configurationManagerFuture = new CompletableFuture<>();
        final CompletableFuture<TokenFetcher> tokenFetcherFuture = new CompletableFuture<>();
        this.configurationManagerFuture = configurationManagerFuture;
        this.tokenFetcherFuture = tokenFetcherFuture;
        // Both futures exist before the task is queued, so the getters return non-null values as
        // soon as start() returns.
        return executor.submit(() -> { 
            try {
                log.info("Starting binder...");
                binder.start();
                ConfigurationManager configurationManager = binder.getConfigurationManager();
                TokenFetcher fetcher = binder.getTokenFetcher();
                VnomicsApiClient vnomicsApiClient = binder.getVnomicsApiClient();
                // On this early return the futures are cancelled, and no state monitor is
                // notified.
                if (configurationManager == null || fetcher == null || vnomicsApiClient == null) {
                    log.debug("No CM or TF or API, so not trying to create Processor...");
                    configurationManagerFuture.cancel(true);
                    tokenFetcherFuture.cancel(true);
                    return;
                } else {
                    // start up the CnC processor
                    processor = new Processor(
                        context, 
                        pdo, 
                        vnomicsApiClient,
                        configurationManager, 
                        fetcher, 
                        uniqueDeviceInfo,
                        () -> factoryReset(),
                        serviceStateMonitorManager,
                        debugConfig);

                    // The processor is started before the futures complete and before notifyReady,
                    // so anyone reacting to either finds a running processor.
                    processor.start();
    
                    configurationManagerFuture.complete(configurationManager);
                    tokenFetcherFuture.complete(fetcher);
                    serviceStateMonitorManager.notifyReady();
                }
            } catch (Throwable t) {
                // Catching Throwable keeps a failure from being lost in the unread Future.
                // Cancelling makes pending waiters fail with a CancellationException instead of
                // hanging.
                log.warn("Unexpected exception thrown: {}", t.getMessage());
                if (configurationManagerFuture != null) configurationManagerFuture.cancel(true);
                if (tokenFetcherFuture != null) tokenFetcherFuture.cancel(true);
                serviceStateMonitorManager.notifyStopped();
            }
        });
    }

    /**
     * Get a future that will provide the {@link ConfigurationManager} after it is available.
     * If start() has not been called then this future will never be completed.
     * If the the binder is unable to authenticate the host, then the future will be cancelled.
     * @return The {@code CompletableFuture<ConfigurationManager>} or null if it has not been created.
     */
    public CompletableFuture<ConfigurationManager> getConfigurationManager() {
        // Null before the first start(). stop() does not clear it, so afterwards this returns the
        // future from the last start.
        return configurationManagerFuture;
    }

    /**
     * Get a future that will provide the Bearer Token after it is available.
     * If start() has not been called then this future will never be completed.
     * If the the binder is unable to authenticate the host, then the future will be cancelled.
     * @return The {@code CompletableFuture<String>} of the bearer token. 
     * @throws IllegalStateException if called before #start() or after #stop().
     */
    public CompletableFuture<String> getBearerToken() throws IllegalStateException{
        // The field is null only before the first start(), because stopCnC never resets it.
        if (tokenFetcherFuture == null) {
            throw new IllegalStateException("#getBearerToken() must only be called after #start() and before #stop()");
        }
        // Each call creates a new dependent future and fetches once. fetchToken runs on whichever
        // thread completes the future, or on the caller's thread if it is already complete. A
        // cancelled source gives a future that fails with a CompletionException.
        return tokenFetcherFuture.thenApply(fetcher -> fetcher.fetchToken().getToken());
    }

    // region Partner Data Methods for Application interface
    /**
     * Pass in event coaching data to the {@link PartnerDataObservable} to be written to 
     * the active trip and marked for immediate upload.  
     * @param coachingData the event Coaching data 
     */
    public void updateCoachingData(CoachingData coachingData) {
        pdo.updateCoachingData(coachingData);
    }

    /**
     * Pass in vehicle data to the {@link PartnerDataObservable} to be written to 
     * the active trip.  This will override any previously set values.
     * @param vehicleData the vehicle data 
     */
    public void updateVehicleData(VehiclePartnerData vehicleData) {
        // The crash context is updated before listeners are notified. A null value is recorded as
        // the text "null".
        CrashlyticsApi.getInstance().setContextValue("partner_vehicle", vehicleData==null ? "null" : vehicleData.toString());
        pdo.updateVehicleData(vehicleData);
    }

    public void updateDriverData(DriverPartnerData driverData) {
        // The caller's object is changed in place, so the host, listeners and the crash context
        // all see the upper-case id.
        if (driverData != null && driverData.getPartnerDriverId() != null) {
            // Ensure driverId is uppercase before sending it
            driverData.setPartnerDriverId(driverData.getPartnerDriverId().toUpperCase());
        }
        
        CrashlyticsApi.getInstance().setContextValue("partner_driver", driverData==null ? "null" : driverData.toString());
        pdo.updateDriverData(driverData);
    }

    /**
     * Pass in user data to the {@link PartnerDataObservable} to write to the active trip.  
     * This will override any previously set values.
     * @param userData the user data 
     */
    public void updateUserData(UserPartnerData userData) {
        // Changed in place, like the driver id. User data is not written to the crash context.
        if (userData != null && userData.getPartnerUserId() != null) {
            // Ensure userId is uppercase before sending it
            userData.setPartnerUserId(userData.getPartnerUserId().toUpperCase());
        }
        pdo.updateUserData(userData);
    }

    /**
     * Pass in the new duty status for the active driver
     * @param dutyStatus The new duty status. 
     */
    public void updateDriverDutyStatus(DutyStatus dutyStatus) {
        // Uses its own key, so the driver entry set by updateDriverData is kept.
        CrashlyticsApi.getInstance().setContextValue("partner_driver_duty_status", dutyStatus==null ? "null" : dutyStatus.toString());
        pdo.updateDriverDutyStatus(dutyStatus);
    }

    /**
     * Pass in the account information
     * @param customerData the customer data 
     */
    public void updateCustomerData(CustomerPartnerData customerData) {
        CrashlyticsApi.getInstance().setContextValue("partner_customer", customerData==null ? "null" : customerData.toString());
        pdo.updateCustomerData(customerData);
    }

    public void updateDeviceTypeData(DeviceTypePartnerData deviceTypeData) {
        pdo.updateDeviceTypeData(deviceTypeData);
    }

    public void updateTripData(TripPartnerData tripData) {
        pdo.updateTripData(tripData);
    }

    /**
     * A null Boolean is passed through as is.
     */
    public void updateEngineStatus(Boolean engineStatus) {
        pdo.updateEngineStatus(engineStatus);
    }
    
    // endregion
    
    @Override
    public void factoryReset() {
        // Runs on the calling thread; the stop request is synchronized with start()/stop().
        log.info("Factory reset requested");
        if (restartableService != null) {
            log.warn("Factory reset: stopping CoachAndCollect");
            try {
                // Waits at most 30 s for the queued stop task. A timeout, interrupt or failure of
                // that task is only logged, and the reset continues anyway.
                Future<?> f;
                synchronized (this) {
                    f = stopCnC();
                }
                if (f != null) {
                    f.get(MAXIMUM_WAIT_TIME_FOR_STOP_SECS, TimeUnit.SECONDS);
                }
            } catch (InterruptedException e) {
                log.error("CoachAndCollect interrupted while stopping");
            } catch (TimeoutException e) {
                log.error("Timeout waiting for CoachAndCollect to stop");
            } catch (ExecutionException e) {
                log.error("CoachAndCollect execution exception while stopping", e);
            } catch (Throwable t) {
                // Don't eat any exceptions, we want to know they happen
                log.error("Unexpected exception", t);
                // Any other throwable propagates, so storage is not wiped and the service is not
                // restarted.
                throw t;
            }
            // Storage is wiped only after the wait for the stop task, so stopped components have
            // had up to 30 s to finish before their state is cleared.
            StorageSystemFactory.getDefaultStorageSystemFactory().factoryReset();
            log.warn("Factory reset: Restarting service");
            restartableService.restart();
        }
    }

    /**
     * Get a future that will provide the {@link TokenFetcher} after it is available.
     * If start() has not been called then this future will never be completed.
     * If the the binder is unable to authenticate the host, then the future will be cancelled.
     * @return The {@code CompletableFuture<TokenFetcher>} or null if it has not been created.
     */
    public CompletableFuture<TokenFetcher> getTokenFetcher() {
        // Null before the first start(). After stop() it still returns the last future.
        return tokenFetcherFuture;
    }
}
