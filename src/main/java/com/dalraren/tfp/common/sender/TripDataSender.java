/*
 * Uploads stored completed trips to the trip service on a scheduled executor, deletes each one
 * once sent, then prunes storage to a size limit taken from vehicle parameters. start queues a
 * first pass after one minute, and a trip end pulls the next pass forward to five seconds later,
 * but only while the state is NORMAL. Any failed upload switches to ERROR, cancels the tracked
 * passes and schedules one retry from the backoff policy. A successful upload returns the sender
 * to NORMAL and resets the policy. senderStateLock guards the state together with the list of
 * queued futures.
 */
package com.dalraren.tfp.common.sender;

import com.dalraren.tfp.TripStatusListener;
import com.dalraren.tfp.common.AppDefaults;
import com.dalraren.tfp.common.configuration.VehicleConfigurationListener;
import com.dalraren.tfp.common.configuration.VehicleInfo;
import com.dalraren.tfp.common.trip.TripState;
import com.dalraren.tfp.common.utils.BackoffPolicy;
import com.dalraren.tfp.common.utils.ExponentialBackoffPolicy;
import com.dalraren.tfp.common.utils.ServiceWorker;
import com.dalraren.tfp.trip.service.sdk.TripServiceSdk;
import com.dalraren.tfp.trip.service.sdk.TripServiceSdkException;
import com.dalraren.tfp.trip.service.sdk.TripServiceSdkResponseException;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TripDataSender implements Runnable, ServiceWorker, TripStatusListener, VehicleConfigurationListener {
    private static final Logger log = LoggerFactory.getLogger(TripDataSender.class);
    private static final Duration FIRST_RUN_DELAY = Duration.ofMinutes(1);
    private static final Duration DELAY_AFTER_TRIP_END = Duration.ofSeconds(5);

    private final AtomicBoolean serviceStarted = new AtomicBoolean(false);
    /**
     * Tracks the first pass and trip-end passes only; the backoff retry goes through schedule()
     * and is never added here. Finished and cancelled entries are dropped at the start of each
     * pass.
     */
    private final List<ScheduledFuture<?>> senderTasks = new ArrayList<>();
    private final AtomicReference<SenderState> currentState = new AtomicReference<>(SenderState.INIT);
    private final Object senderStateLock = new Object();
    /**
     * Previous trip-active value from onUpdate, used to detect the edge from active to inactive.
     */
    private boolean isTripActive = false;
    /**
     * Null makes pruning fall back to the storage controller's default limit.
     */
    private Long maxCompletedTripsStorageSizeBytes = null;

    private final TripServiceSdk tripServiceSdk;
    private final CompletedTripManager completedTripManager;
    private final ScheduledThreadPoolExecutor scheduledExecutor;
    private final BackoffPolicy retryPolicy;

    /**
     * Rejects any null collaborator. The remove-on-cancel policy takes cancelled futures out of
     * the executor queue at once instead of leaving them until their delay runs out, since passes
     * get cancelled on trip ends and retries.
     */
    TripDataSender(final TripServiceSdk tripServiceSdk,
                   final CompletedTripManager completedTripManager,
                   final ScheduledThreadPoolExecutor scheduledExecutor,
                   final BackoffPolicy retryPolicy) {
        if (tripServiceSdk == null) {
            throw new IllegalArgumentException("TripService SDK cannot be null");
        }

        if (completedTripManager == null) {
            throw new IllegalArgumentException("CompletedTripService cannot be null");
        }

        if (scheduledExecutor == null) {
            throw new IllegalArgumentException("Executor cannot be null");
        }

        if (retryPolicy == null) {
            throw new IllegalArgumentException("Retry policy cannot be null");
        }

        this.tripServiceSdk = tripServiceSdk;
        this.completedTripManager = completedTripManager;
        this.scheduledExecutor = scheduledExecutor;
        this.retryPolicy = retryPolicy;
        scheduledExecutor.setRemoveOnCancelPolicy(true);
    }

    /**
     * A single-thread executor means passes never overlap: one scheduled while another runs waits
     * for the thread.
     */
    public TripDataSender(final TripServiceSdk tripServiceSdk, final CompletedTripManager completedTripManager) {
        this(tripServiceSdk, completedTripManager, new ScheduledThreadPoolExecutor(1), createDefaultRetryPolicy());
    }

    /**
     * Throws if already started. The returned future is the first pass, one minute out
     * (delay.toMinutes() gives 1), and the state moves from INIT to NORMAL so trip ends can
     * reschedule.
     */
    @Override
    public Future<?> start() {
        log.info("Trip data sender started");

        if (serviceStarted.get()) {
            throw new IllegalStateException("Sender is already running");
        }

        Duration delay = FIRST_RUN_DELAY;

        log.info("Scheduling upload to run in {} seconds...", delay.getSeconds());
        scheduleAndSave(this, delay.toMinutes(), TimeUnit.MINUTES);

        setSenderState(SenderState.NORMAL);

        serviceStarted.set(true);

        return senderTasks.stream().findFirst().orElse(null);
    }

    /**
     * shutdownNow drops queued passes, including an untracked retry, and the executor accepts no
     * new tasks afterwards. Resetting the trip flag means a trip end is only recognised after a
     * new start is seen.
     */
    @Override
    public void stop() {
        log.info("Trip data sender stopping");

        scheduledExecutor.shutdownNow();
        serviceStarted.set(false);
        senderTasks.clear();
        isTripActive = false;
    }

    /**
     * Catching Throwable puts failures in the log instead of leaving them only inside the
     * ScheduledFuture. Pruning runs after uploads, so files already sent and deleted no longer
     * count toward the limit.
     */
    @Override
    public void run() {
        log.info("Uploading trips...");

        try {
            cleanScheduledTasksList();
            uploadTrips();
            pruneTrips();
        } catch (Throwable t) {
            log.error("Got exception during upload task: {}", t.getMessage());
        }

        log.info("Done uploading trips.");
    }

    private void uploadTrips() {
        // One failure does not stop the loop: the remaining trips are still tried, and backoff is
        // entered once at the end.
        boolean uploadError = false;

        for (String filename : completedTripManager.getTrips()) {
            CompletedTripInfo tripToUpload = completedTripManager.getTrip(filename);
            // Null means the name was not a .pb file, or an unreadable file was already deleted by
            // the manager.
            if (tripToUpload != null) {
                try {
                    if (tripToUpload.hasTripData()) {
                        uploadAndRemoveTrip(tripToUpload);
                        // we were successful (at least once!), clear state
                        clearErrorState();
                        log.debug("Upload of trip {} was successful.", tripToUpload.getFilename());
                    }
                    else {
                        log.debug("Trip {} has no trip data and won't be sent. Removing...", tripToUpload.getFilename());
                        removeTrip(tripToUpload);
                    }
                } catch (ClientConnectionException | TransientBadRequestException| ClientUnexpectedException e) {
                    log.warn("Upload failed for trip {} due to {}.", tripToUpload.getFilename(), e.getMessage());
                    uploadError = true;
                }
            }
        }

        // Example: trip A succeeds, which resets the state to NORMAL and resets the policy, then
        // trip B fails; scheduleRetry sets ERROR and takes the policy's first delay again, so one
        // success restarts the backoff from its start.
        if (uploadError) {
            log.warn("Entering back off mode to {}.", AppDefaults.get("tripService.url"));
            scheduleRetry();
        } else {
            clearErrorState();
        }
    }

    /**
     * Acts only when the state is not NORMAL, so repeated successes do not reset the policy each
     * time.
     */
    private void clearErrorState() {
        synchronized (senderStateLock) {
            if (getSenderState() != SenderState.NORMAL) {
                setSenderState(SenderState.NORMAL);
                retryPolicy.reset();
            }
        }
    }

    private void pruneTrips() {
        completedTripManager.pruneTrips(maxCompletedTripsStorageSizeBytes);
    }

    /**
     * Cancelling the tracked passes keeps a trip-end pass from firing during backoff. If the
     * running pass is itself tracked, cancel(false) does not interrupt it.
     */
    private void scheduleRetry() {
        synchronized (senderStateLock) {
            setSenderState(SenderState.ERROR);
            cancelAndRemoveAllScheduledTasks();
            long delay = retryPolicy.next();
            schedule(this, delay, TimeUnit.MILLISECONDS);
            log.info("Next attempt in {} ms.", delay);
        }
    }

    private void cleanScheduledTasksList() {
        synchronized (senderStateLock) {
            log.debug("Number of sender tasks queued: {}", senderTasks.size());
            senderTasks.removeIf(future -> future.isDone() || future.isCancelled());
        }
    }

    private void cancelAndRemoveAllScheduledTasks() {
        log.debug("Cancel all queued tasks ({})...", senderTasks.size());
        senderTasks.forEach(future -> future.cancel(false));
        senderTasks.clear();
    }

    /**
     * Deletes the stored file only after submit returns, so a failed submit leaves the trip for
     * the next pass. removeTrip swallows its own errors, so a failed delete never turns a sent
     * trip into an upload error.
     */
    private void uploadAndRemoveTrip(final CompletedTripInfo completedTripToUpload)
            throws ClientConnectionException, TransientBadRequestException, ClientUnexpectedException {
        if (completedTripToUpload == null) {
            return;
        }

        log.info("Uploading trip {} ...", completedTripToUpload.getFilename());

        try {
            tripServiceSdk.submit(completedTripToUpload.getTripData());
            removeTrip(completedTripToUpload);
        } catch (TripServiceSdkResponseException e) {
            String errorString = String.format("Send failed with status code: %s and body: %s", e.getStatusCode(), e.getBody());
            throw new TransientBadRequestException(errorString);
        } catch (TripServiceSdkException e) {
            String errorString = String.format("Connection failed with message: %s", e.getMessage());
            throw new ClientConnectionException(errorString);
        } catch (Throwable t) {
            if (t.getCause() instanceof IOException) {
                throw new ClientConnectionException(t.getMessage());
            }
            else {
                throw new ClientUnexpectedException(t.getMessage());
            }
        }
    }

    /**
     * Reacts only to the edge from active to inactive: a start notification stores true, and a
     * later end notification with the flag still true schedules a pass 5 s out. Every non-null
     * notification updates the flag, even before start, unless the executor has terminated.
     */
    @Override
    public void onUpdate(final TripState tripState) {
        log.debug("Got trip state notification");

        if (tripState == null) {
            log.debug("trip state notification was null");
            return;
        } else {
            log.info("Got trip {}", tripState.isTripActive() ? "start" : "end");
        }

        if (serviceStarted.get()) {
            if (isExecutorTerminated()) {
                log.warn("Sender executor is not running and it should be...");
                return;
            }

            // only schedule if the trip ended
            if (!tripState.isTripActive() && isTripActive) {
                log.debug("Trip ended...");

                synchronized (senderStateLock) {
                    if (getSenderState() == SenderState.NORMAL) {
                        log.debug("Scheduling upload due to trip end...");
                        // Replaces the newest pending pass rather than adding one, so a trip end
                        // can cancel the first one-minute pass and upload after 5 s instead.
                        if (!senderTasks.isEmpty()) {
                            removeLastEnabledTask();
                        }
                        scheduleAndSave(this, DELAY_AFTER_TRIP_END.getSeconds(), TimeUnit.SECONDS);
                    }
                    else {
                        log.debug("Don't schedule due to back off mode.");
                    }
                }
            }
        }
        isTripActive = tripState.isTripActive();
    }

    private void removeTrip(CompletedTripInfo uploadedTrip) {
        try {
            completedTripManager.removeTrip(uploadedTrip);
        }
        catch (Throwable t) {
            log.warn("Got Exception: {} while removing uploaded trip {}.", t.getMessage(), uploadedTrip.getFilename());
        }
    }

    /**
     * Picks the last future in insertion order that is neither done nor cancelled, leaving older
     * ones in place.
     */
    private void removeLastEnabledTask(){
        log.debug("number of sender tasks queued: {}", senderTasks.size());

        ScheduledFuture<?> lastEnabledTask = senderTasks.stream()
                .filter(task -> !task.isDone() && !task.isCancelled())
                .reduce((first, second) -> second)
                .orElse(null);

        if(lastEnabledTask != null){
            lastEnabledTask.cancel(false);
            senderTasks.remove(lastEnabledTask);
        }
    }

    /**
     * Stores the limit even when the executor has terminated, where the warning only informs. An
     * absent or invalid parameter sets the field back to null, so the default limit applies again.
     */
    @Override
    public void onVehicleUpdate(VehicleInfo vehicleInfo) {
        log.debug("Got vehicle parameters update");

        if (isExecutorTerminated()) {
            log.warn("Sender executor is not running and it should be...");
        }

        Long durationSeconds = getMaxCompletedTripsStorageSizeBytes(vehicleInfo);
        maxCompletedTripsStorageSizeBytes = durationSeconds;

        if (maxCompletedTripsStorageSizeBytes != null) {
            log.debug("Got max storage size parameter: {} bytes", durationSeconds);
        } else {
            log.debug("Max storage parameter missing or invalid. Resetting to default.");
        }
    }

    private boolean isExecutorTerminated() {
        return scheduledExecutor.isTerminated();
    }

    /**
     * Example: the value "5000" gives 5000; a null vehicleInfo, null map or missing key gives null
     * through the Optional chain; "abc" makes parseLong throw and also gives null. Inside the
     * catch, vehicleInfo and its map are non-null, because parsing only runs after both were
     * present.
     */
    private Long getMaxCompletedTripsStorageSizeBytes(final VehicleInfo vehicleInfo) {
        try {
            return Optional.ofNullable(vehicleInfo)
                    .map(VehicleInfo::getVehicleParameters)
                    .map(vehicleParameters -> vehicleParameters.get("COMPLETED_TRIPS_STORAGE_MAX_SIZE_BYTES"))
                    .map(Long::parseLong)
                    .orElse(null);
        } catch (NumberFormatException e) {
            log.error("Number format error in parameter: {}: '{}'",
                    "COMPLETED_TRIPS_STORAGE_MAX_SIZE_BYTES",
                    vehicleInfo.getVehicleParameters().get("COMPLETED_TRIPS_STORAGE_MAX_SIZE_BYTES"));
            log.debug("Max storage size parameter missing or not parsable");
            return null;
        }
    }

    /**
     * Passes a single 60 000 ms interval and a 1 800 000 ms cap to the exponential policy.
     */
    private static BackoffPolicy createDefaultRetryPolicy() {
        long initialInterval = TimeUnit.SECONDS.toMillis(60);
        long maxInterval = TimeUnit.MINUTES.toMillis(30);
        return new ExponentialBackoffPolicy(new long[] {initialInterval}, maxInterval);
    }

    /**
     * Taking the lock lets clearErrorState, scheduleRetry and onUpdate check the state and
     * schedule as one step; synchronized is reentrant, so those callers may already hold it.
     */
    private void setSenderState(SenderState state) {
        synchronized (senderStateLock) {
            currentState.set(state);
        }
    }

    private SenderState getSenderState() {
        synchronized (senderStateLock) {
            return currentState.get();
        }
    }

    private void scheduleAndSave(Runnable task, long delay, TimeUnit timeUnit) {
        senderTasks.add(schedule(task, delay, timeUnit));
    }

    /**
     * Returns null instead of scheduling when the executor has terminated.
     */
    private ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit timeUnit) {
        ScheduledFuture<?> scheduled = null;
        if (!isExecutorTerminated()) {
            scheduled = scheduledExecutor.schedule(task, delay, timeUnit);
        }
        else {
            log.warn("Sender executor is not running and it should be...");
        }
        return scheduled;
    }

    /**
     * INIT until start, NORMAL while passes follow the first-run and trip-end schedule, ERROR
     * while waiting on a backoff retry.
     */
    private enum SenderState {
        INIT,
        NORMAL,
        ERROR
    }

    private static class ClientConnectionException extends Exception {
        public ClientConnectionException(String errorString) {
            super(errorString);
        }
    }

    private static class TransientBadRequestException extends Exception {
        public TransientBadRequestException(String errorString) {
            super(errorString);
        }
    }

    private static class ClientUnexpectedException extends Exception {
        public ClientUnexpectedException(String errorString) {
            super(errorString);
        }
    }
}
