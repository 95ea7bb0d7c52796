/*
 * Registers the device with a backend for one fleet and keeps the result on disk, so a later start
 * can skip the network. start() loads or creates a stored device id, sets the status to PENDING
 * and submits one registration task to a single-thread executor. That task tries the stored
 * registration file first, then calls RegistrationClient with backoff retries, and finally tells
 * listeners the outcome. The latch, the started and stop flags and the start lock are static, so
 * every instance shares them. waitForRegistration() blocks on that latch, requestStop() sets a
 * flag the task checks between attempts, and stop() shuts the executor down.
 */
package com.dalraren.tfp.common.registration;

import com.dalraren.tfp.common.AppDefaults;
import com.dalraren.tfp.common.FactoryResettable;
import com.dalraren.tfp.common.device.DeviceData;
import com.dalraren.tfp.common.utils.AndroidJsonStorageSystem;
import com.dalraren.tfp.common.utils.BackoffPolicy;
import com.dalraren.tfp.common.utils.ExponentialBackoffPolicy;
import com.dalraren.tfp.common.utils.ServiceWorker;
import com.dalraren.tfp.common.utils.StorageSystemFactory;
import com.dalraren.tfp.wrappers.context.Resources;
import com.dalraren.tfp.wrappers.crashlytics.CrashlyticsApi;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PartnerRegisterer extends RegistrationObservable implements ServiceWorker {
    /**
     * Replaced on each start() and counted down once a listener sees a status other than PENDING,
     * or when device id setup fails inside start().
     */
    private static CountDownLatch isRegisteredLatch;
    private static final Logger log = LoggerFactory.getLogger(PartnerRegisterer.class);
    private static Future<?> registrationFuture;
    /**
     * Guards the check-then-set of started and the latch swap, so two concurrent start() calls
     * cannot both pass the started check.
     */
    private static final Object startLock = new Object();
    /**
     * Static, so one started instance makes start() throw on any other instance until stop() runs;
     * the constructor replaces it with a fresh false flag.
     */
    private static AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set by requestStop() or when a stored registration no longer matches, cleared by start() and
     * stop(), and read by the task before the backend call and before each retry.
     */
    private static AtomicBoolean stopRequested = new AtomicBoolean(false);
    /**
     * Created lazily in start() and set to null by stop(), so a restart gets a new executor.
     */
    private ExecutorService exec;
    private String uniqueDeviceId;
    /**
     * Written on the executor thread and read by callers, hence volatile. Once REGISTERED it stays
     * REGISTERED, because every write other than a success goes through setStatusIfUnregistered.
     */
    private volatile RegistrationStatus registrationStatus = RegistrationStatus.UNKNOWN;
    private final AndroidJsonStorageSystem<RegistrationData> registrationDataStorage;
    private final AndroidJsonStorageSystem<DeviceData> deviceDataStorage;
    private final RegistrationClient client;
    private final String fleetId;
    /**
     * Null until a stored file matches or the backend returns a password.
     */
    private RegistrationData registrationData;
    private final BackoffPolicy retryPolicy;
    private final FactoryResettable resettable;
    /**
     * Built once in the constructor around the retry policy, so each start() submits the same
     * Runnable.
     */
    private final Runnable registrationTask;

    public PartnerRegisterer(String fleetId, RegistrationClient client, FactoryResettable resettable) {
        this(fleetId, client, createDefaultRetryPolicy(), StorageSystemFactory.getDefaultStorageSystemFactory(), resettable);
    }

    /**
     * Package-visible so tests can inject a retry policy and storage factory. Only the fleet id
     * and storage factory are checked; resettable may be null, and then a changed registration
     * file triggers no factory reset.
     */
    PartnerRegisterer(String fleetId, RegistrationClient client, BackoffPolicy retryPolicy, StorageSystemFactory storageSystemFactory, FactoryResettable resettable) {
        if (fleetId == null || fleetId.isEmpty()) {
            throw new IllegalArgumentException("FleetId cannot be null or empty");
        }
        if (storageSystemFactory == null) {
            throw new IllegalArgumentException("storageSystemFactory cannot be null or empty");
        }
        this.registrationDataStorage = storageSystemFactory.getJsonStorageSystemInstance(RegistrationData.class);
        this.deviceDataStorage = storageSystemFactory.getJsonStorageSystemInstance(DeviceData.class);
        this.client = client;
        this.fleetId = fleetId;
        this.registrationData = null;
        this.retryPolicy = retryPolicy;
        this.resettable = resettable;
        // Replacing the static flag makes started read false for every instance after any new
        // instance is built.
        started = new AtomicBoolean(false);
        this.registrationTask = createRegistrationTask(retryPolicy);
    }

    public RegistrationStatus getRegistrationStatus() {
        return this.registrationStatus;
    }

    public RegistrationData getRegistrationData() {
        return this.registrationData;
    }

    /**
     * Returns at once if already REGISTERED; otherwise waits until the task reports UNKNOWN or
     * REGISTERED. Throws if start() was never called or stop() has run since.
     */
    public void waitForRegistration() throws InterruptedException {
        if (!started.get()) {
            throw new IllegalStateException("Registration must be started before waitForRegistration");
        }
        if (this.registrationStatus != RegistrationStatus.REGISTERED) {
            isRegisteredLatch.await();
        }
    }

    @Override
    public Future<?> start() {
        synchronized (startLock) {
            log.info("Starting registerer... start: {}, stopRequested: {}", started.get(), stopRequested.get());
            // Cleared before the started check, so a stop requested before this start cannot
            // cancel the new task.
            stopRequested.set(false);
            if (started.get()) {
                throw new IllegalStateException("Registerer is already started");
            }
            // A fresh single-count latch for each run, so a latch released by an earlier run does
            // not let new waiters through early.
            isRegisteredLatch = new CountDownLatch(1);
            started.set(true);
        }
        // The device id must exist before the task runs, because both the backend request and the
        // stored-file match use it.
        try {
            initializeUniqueDeviceId();
        } catch (IOException e) {
            // Rolls back started and releases the latch, so any thread already blocked in
            // waitForRegistration returns instead of hanging.
            synchronized (startLock) {
                started.set(false);
                isRegisteredLatch.countDown();
            }
            throw new IllegalArgumentException("uniqueDeviceId must be initialized");
        }
        // Each start() adds another listener, and all of them count down whichever latch is
        // current.
        addListener(new RegistrationListener() {
            @Override
            public final void onChange(RegistrationStatus registrationStatus) {
                if (registrationStatus != RegistrationStatus.PENDING) {
                    isRegisteredLatch.countDown();
                }
            }
        });
        // Lets getRegistrationStatus report PENDING before the task starts, unless the status is
        // already REGISTERED.
        setStatusIfUnregistered(RegistrationStatus.PENDING);
        if (this.exec == null) {
            this.exec = Executors.newSingleThreadExecutor();
        }
        // With a single thread, this task runs only after any earlier task queued on the same
        // executor.
        registrationFuture = this.exec.submit(this.registrationTask);
        return registrationFuture;
    }

    /**
     * Only sets a flag. A register call or backoff sleep already under way finishes first, and the
     * flag is ignored when not started.
     */
    public static void requestStop() {
        log.info("requestStop...");
        synchronized (startLock) {
            if (started.get()) {
                stopRequested.set(true);
            } else {
                log.info("Not started...");
            }
        }
    }

    @Override
    public void stop() {
        log.info("Stopping registerer...");
        synchronized (startLock) {
            if (started.get()) {
                log.info("Stopping...");
                started.set(false);
                // Cleared so a later start() begins without a stop pending.
                stopRequested.set(false);
                this.exec.shutdown();
                try {
                    this.exec.awaitTermination(2L, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                } catch (Throwable th) {
                    this.exec = null;
                    throw th;
                }
                this.exec = null;
            } else {
                log.info("Not started...");
            }
        }
    }

    private Runnable createRegistrationTask(final BackoffPolicy backoffPolicy) {
        return new Runnable() {
            @Override
            public final void run() {
                PartnerRegisterer.this.runRegistration(backoffPolicy);
            }
        };
    }

    /**
     * Runs on the executor thread. Any result other than REGISTERED becomes UNKNOWN before
     * listeners are told, so waiters are released on both success and failure.
     */
    private void runRegistration(BackoffPolicy backoffPolicy) {
        setStatusIfUnregistered(RegistrationStatus.PENDING);
        // A changed registration file sets stopRequested before this returns false, so after a
        // factory reset the backend is skipped.
        if (getRegistrationFromFile()) {
            log.info("Got registration data from config file");
        } else if (!stopRequested.get()) {
            log.info("Registering with back end");
            getRegistrationFromBackend(backoffPolicy);
        }
        setStatusIfUnregistered(RegistrationStatus.UNKNOWN);
        log.info("End of registration. Status: " + this.registrationStatus);
        notifyListeners();
    }

    /**
     * Retries with backoff delays until a password arrives, a stop is requested or the thread is
     * interrupted. Only RegistrationException is retried. A failed file write ends the loop
     * unregistered, and any other exception, including an interrupted sleep, ends it with a log.
     */
    private boolean getRegistrationFromBackend(BackoffPolicy backoffPolicy) {
        try {
            // Restarts the delay schedule, so each run begins at the first delay.
            backoffPolicy.reset();
            // Built once, so every retry sends the same fleet and device id.
            RegistrationRequest registrationRequest = new RegistrationRequest().withFleetId(this.fleetId).withUniqueDeviceId(this.uniqueDeviceId);
            while (true) {
                // Checked before the first attempt and after each backoff sleep.
                if (!stopRequested.get() && !Thread.currentThread().isInterrupted()) {
                    log.info("Attempting registration with Examplecorp cloud");
                    try {
                        String registrationDataFromBackend = this.client.register(registrationRequest);
                        try {
                            RegistrationData newRegistrationData = new RegistrationData().withFleetId(this.fleetId).withUniqueDeviceId(this.uniqueDeviceId).withPassword(registrationDataFromBackend);
                            // The file is written before the fields are set, so REGISTERED is
                            // reached only once the password is stored; a failed write leaves the
                            // status unchanged.
                            writeRegistrationConfigFile(newRegistrationData);
                            this.registrationData = newRegistrationData;
                            this.registrationStatus = RegistrationStatus.REGISTERED;
                            break;
                        } catch (IOException e) {
                            log.error("Could not write registration data to file", e);
                            break;
                        }
                    } catch (RegistrationException e2) {
                        log.warn("Registration failed due to {}, retry.", e2.getMessage());
                        Thread.sleep(backoffPolicy.next());
                    }
                } else {
                    break;
                }
            }
        } catch (InterruptedException e3) {
            log.warn("Registration with back end interrupted");
            // Restores the interrupt flag that the interrupted sleep cleared, so code further up
            // the thread can still see it.
            Thread.currentThread().interrupt();
        } catch (Exception e3) {
            log.error("Unexpected error while registering with back end", e3);
        }
        return this.registrationStatus == RegistrationStatus.REGISTERED;
    }

    /**
     * Keeps REGISTERED sticky, since every status write other than a success comes through here.
     */
    private void setStatusIfUnregistered(RegistrationStatus registrationStatus) {
        if (this.registrationStatus != RegistrationStatus.REGISTERED) {
            this.registrationStatus = registrationStatus;
        }
    }

    /**
     * If a listener throws, the error goes to crash reporting and the remaining listeners are
     * still notified.
     */
    private synchronized void notifyListeners() {
        log.info("Notifying {} registration listeners", this.listeners.size());
        for (RegistrationListener registrationListener : this.listeners) {
            try {
                registrationListener.onChange(this.registrationStatus);
            } catch (Throwable e) {
                CrashlyticsApi.getInstance().recordException(e);
            }
        }
    }

    /**
     * Accepts the file only if it is complete and both ids match this instance ignoring case; for
     * example, stored fleet "FLEETA" matches configured "fleetA". Otherwise the registration file
     * is deleted and a new device id is generated, and a complete file for another fleet or device
     * also triggers a factory reset when a resettable was given.
     */
    private boolean getRegistrationFromFile() {
        String str = AppDefaults.get("registration.config.file");
        if (str != null && !str.isEmpty()) {
            try {
                RegistrationData readRegistrationConfigFile = readRegistrationConfigFile(str);
                if (checkRegistrationMatches(readRegistrationConfigFile)) {
                    this.registrationData = readRegistrationConfigFile;
                    this.registrationStatus = RegistrationStatus.REGISTERED;
                } else {
                    // Computed before the delete, so the log can tell a corrupt file from a
                    // changed one.
                    boolean registrationDataMissingOrEmpty = registrationDataMissingOrEmpty(readRegistrationConfigFile);
                    deleteRegistrationConfigFile();
                    regenerateUniqueDeviceId();
                    if (registrationDataMissingOrEmpty) {
                        log.warn("registration config file is corrupt, missing or empty");
                    } else {
                        log.warn("registration config data has changed");
                        if (this.resettable != null) {
                            // Set before the reset, so this run skips the backend registration.
                            stopRequested.set(true);
                            this.resettable.factoryReset();
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                // No file yet is the normal first-run case; the status is left as it was and the
                // backend is tried next.
                log.debug("Registration file not found: '{}'", str);
            } catch (ClassCastException e2) {
                log.warn("Registration data could not be read from file: '{}': {}", str, e2.getMessage());
            } catch (IOException e3) {
                // Also catches IOException from the delete and the device id regeneration above,
                // and logs it as a read failure.
                log.error("Unable to read registration file: '{}'", str);
            } catch (Exception e4) {
                log.error("Unexpected exception reading file: '{}': {}", str, e4.getMessage());
            }
        } else {
            log.error("Could not read configuration file: missing application configuration: registration.config.file");
        }
        return this.registrationStatus == RegistrationStatus.REGISTERED;
    }

    /**
     * The missing-or-empty check runs first, so the getters below are never null when
     * equalsIgnoreCase is called.
     */
    private boolean checkRegistrationMatches(RegistrationData registrationData) {
        return !registrationDataMissingOrEmpty(registrationData) && registrationData.getFleetId().equalsIgnoreCase(this.fleetId) && registrationData.getUniqueDeviceId().equalsIgnoreCase(this.uniqueDeviceId);
    }

    /**
     * True if the object is null or any of fleet id, device id or password is null or empty.
     */
    private boolean registrationDataMissingOrEmpty(RegistrationData registrationData) {
        return registrationData == null || registrationData.getFleetId() == null || registrationData.getFleetId().isEmpty() || registrationData.getUniqueDeviceId() == null || registrationData.getUniqueDeviceId().isEmpty() || registrationData.getPassword() == null || registrationData.getPassword().isEmpty();
    }

    private RegistrationData readRegistrationConfigFile(String str) throws IOException {
        return this.registrationDataStorage.read(str);
    }

    /**
     * Uses the same setting as the read path, so when it is missing the write fails after a
     * successful backend call and the device stays unregistered.
     */
    private void writeRegistrationConfigFile(RegistrationData registrationData) throws IOException {
        String str = AppDefaults.get("registration.config.file");
        if (str == null || str.isEmpty()) {
            throw new IOException("Could not write registration file: missing application configuration: registration.config.file");
        }
        this.registrationDataStorage.write(registrationData, str);
    }

    private void deleteRegistrationConfigFile() throws IOException {
        String str = AppDefaults.get("registration.config.file");
        if (str == null || str.isEmpty()) {
            throw new IOException("Could not write deviceId file: missing application configuration: registration.config.file");
        }
        this.registrationDataStorage.delete(str);
    }

    /**
     * Delays of 5, 5, 5, 15, 15 and 15 seconds in milliseconds plus a 15-minute value, both handed
     * to ExponentialBackoffPolicy.
     */
    private static BackoffPolicy createDefaultRetryPolicy() {
        return new ExponentialBackoffPolicy(new long[]{TimeUnit.SECONDS.toMillis(5L), TimeUnit.SECONDS.toMillis(5L), TimeUnit.SECONDS.toMillis(5L), TimeUnit.SECONDS.toMillis(15L), TimeUnit.SECONDS.toMillis(15L), TimeUnit.SECONDS.toMillis(15L)}, TimeUnit.MINUTES.toMillis(15L));
    }

    /**
     * Deleting the device file first means initializeUniqueDeviceId cannot reload the old id and
     * must generate a new UUID.
     */
    private void regenerateUniqueDeviceId() throws IOException {
        deleteDeviceConfigFile();
        initializeUniqueDeviceId();
    }

    /**
     * Reuses a non-empty id from the device file, and otherwise deletes the file and writes a new
     * random UUID. Read and delete failures are logged and generation follows; any other throwable
     * is logged, and the finally block turns every run that ends without an id into IOException.
     */
    private void initializeUniqueDeviceId() throws IOException {
        // Cleared first, so an id from an earlier start cannot survive a failed read.
        this.uniqueDeviceId = null;
        try {
            try {
                log.trace("Reading device config file");
                DeviceData readDeviceConfigFile = readDeviceConfigFile();
                log.trace("Validation device config file");
                if (checkDeviceConfigData(readDeviceConfigFile)) {
                    this.uniqueDeviceId = readDeviceConfigFile.getUniqueDeviceId();
                }
            } catch (Exception e) {
                log.warn("DeviceId file could not be read: " + e.getMessage());
            }
            if (this.uniqueDeviceId == null || this.uniqueDeviceId.isEmpty()) {
                log.warn("DeviceId in file is null or empty. A new one will be generated.");
                try {
                    deleteDeviceConfigFile();
                } catch (Resources.NotFoundException e2) {
                } catch (IOException e3) {
                    log.warn("DeviceId file could not be deleted: " + e3.getMessage());
                }
                log.trace("Generating new deviceId...");
                // If the write fails, the id is never assigned, so the outer catch logs the error
                // and the finally block throws.
                this.uniqueDeviceId = generateAndSaveDeviceConfig().getUniqueDeviceId();
            }
        } catch (Throwable th) {
            log.error("Unexpected error while initializing deviceId", th);
        } finally {
            // Whatever happened above, fail if no deviceId could be obtained
            if (this.uniqueDeviceId == null || this.uniqueDeviceId.isEmpty()) {
                throw new IOException("Unable to find or create deviceId");
            }
        }
        log.info("Initialized deviceId: '" + this.uniqueDeviceId + "'");
    }

    /**
     * A missing device.config.file setting makes the read, delete and write all throw, so
     * initializeUniqueDeviceId ends in IOException and start() throws IllegalArgumentException.
     */
    private DeviceData readDeviceConfigFile() throws IOException {
        String str = AppDefaults.get("device.config.file");
        if (str == null || str.isEmpty()) {
            throw new IOException("Could not write deviceId file: missing application configuration: device.config.file");
        }
        return this.deviceDataStorage.read(str);
    }

    /**
     * Valid only with a non-null, non-empty id.
     */
    private boolean checkDeviceConfigData(DeviceData deviceData) {
        return (deviceData == null || deviceData.getUniqueDeviceId() == null || deviceData.getUniqueDeviceId().isEmpty()) ? false : true;
    }

    private void deleteDeviceConfigFile() throws IOException {
        String str = AppDefaults.get("device.config.file");
        if (str == null || str.isEmpty()) {
            throw new IOException("Could not write deviceId file: missing application configuration: device.config.file");
        }
        this.deviceDataStorage.delete(str);
    }

    private DeviceData generateAndSaveDeviceConfig() throws IOException {
        // A random UUID string of 36 characters including hyphens.
        DeviceData deviceData = new DeviceData().withUniqueDeviceId(UUID.randomUUID().toString());
        writeDeviceConfigFile(deviceData);
        return deviceData;
    }

    private void writeDeviceConfigFile(DeviceData deviceData) throws IOException {
        String str = AppDefaults.get("device.config.file");
        if (str == null || str.isEmpty()) {
            throw new IOException("Could not write deviceId file: missing application configuration: device.config.file");
        }
        this.deviceDataStorage.write(deviceData, str);
    }
}
