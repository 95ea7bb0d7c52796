package com.dalraren.tfp.common.trip;

import com.dalraren.tfp.TripDataProtobuf;
import com.dalraren.tfp.common.DebugConfig;
import com.dalraren.tfp.common.utils.AndroidTripDataProtobufStorageSystem;
import com.dalraren.tfp.wrappers.crashlytics.CrashlyticsApi;

import java.io.File;
import java.io.IOException;
import java.util.SortedSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides the logic for storing trip data files in persistent storage.
 *
 */
public class CollectorStorageController {
    private static final Logger log = LoggerFactory.getLogger(CollectorStorageController.class);

    private final AndroidTripDataProtobufStorageSystem storageSystem;
    TripCollectorModel tripCollectorModel;
    private final DebugConfig debugConfig;

    /**
     * A null debugConfig is replaced by a default DebugConfig, so later isEnabled checks need no
     * null test.
     */
    CollectorStorageController(TripCollectorModel tripCollectorModel,
                               AndroidTripDataProtobufStorageSystem storageSystem, DebugConfig debugConfig) {
        this.storageSystem = storageSystem;
        this.tripCollectorModel = tripCollectorModel;
        this.debugConfig = debugConfig == null ? new DebugConfig() : debugConfig;
    }

    /**
     * @return name of folder where completed trip files will be stored, relative to the app data directory.
     */
    public static final String getCompletedTripsFolderName() {
        // Relative path built with the platform separator, for example trips/completed where the
        // separator is a slash.
        return "trips" + File.separator + "completed";
    }

    /**
     * @return name of folder where incomplete trip files are stored, relative to the app data directory.
     */
    static final String getIncompleteTripsFolderName() {
        return "trips" + File.separator + "incomplete";
    }

    /**
     * Initializes the trip collection storage.
     */
    public void initialize() {
        initializeFromStorage();
    }

    /*
     * init incomplete trip collection info from file system
     */
    private void initializeFromStorage() {
        // find incomplete trips
        SortedSet<String> tripFileNames = storageSystem.getNamesInFolder(getIncompleteTripsFolderName());
        // The outer catch keeps initialization from failing its caller; any Throwable, including
        // one from clearTrip, is only logged.
        try {
            for (String tripFileName : tripFileNames) {
                try {
                    // The file name must be set first, because every storage path below is built
                    // from it.
                    tripCollectorModel.withTripFileName(tripFileName);
                    // can throw exception if the file is corrupt
                    TripDataProtobuf.TripData tripData = storageSystem.read(getIncompleteTripFileName());
                    // A file is kept only if it parses and has a start time; otherwise the catch
                    // below deletes it.
                    if (tripData == null
                            || !tripData.hasInfo()
                            || !tripData.getInfo().hasTripStartTimeEpochMs()) {
                        throw new IOException("Corrupt (unparsable) trip file '" + getIncompleteTripFileName() + "'");
                    } else {
                        // complete unfinished trip if needed
                        if (tripData.getInfo().hasTripEndTimeEpochMs()) {
                            tripCollectorModel.withTripEndTime(tripData.getInfo().getTripEndTimeEpochMs());
                        } else {
                            // repair the trip by ending it at its last data point and marking it partial
                            long endTimeMs = getLatestTimestamp(tripData);
                            // Example: streams whose last points are at 1000 and 1500 ms give an
                            // end time of 1500 ms.
                            tripCollectorModel.withTripEndTime(endTimeMs).withPartial(true);
                            tripData = tripData.toBuilder()
                                    .setInfo(tripData.getInfo().toBuilder()
                                            .setTripEndTimeEpochMs(endTimeMs).setPartial(true)).build();
                            // resave to storage here in order to have valid trip info
                            storageSystem.write(tripData, getIncompleteTripFileName());
                        }
                        // set the trip start time and data
                        tripCollectorModel.withTripStartTime(tripData.getInfo().getTripStartTimeEpochMs());
                        tripCollectorModel.withTripDataBuilder(tripData.toBuilder());
                        // The move comes last, so a file reaches the completed folder only after
                        // its info has been checked or repaired.
                        moveTripToCompleted();
                    }
                } catch (Exception e) {
                    // Any failure drops the file, including a trip with no data points; clearing
                    // the file name keeps the next entry from reusing this path.
                    String errorMessage = "Discarding corrupt trip file: '" + getIncompleteTripFileName() + "' due to "
                            + e.getMessage();
                    log.error(errorMessage);
                    if (debugConfig.isEnabled("reportCorruptTrips")) {
                        log.info("Recording crashlytics exception for corrupt file: {}", getIncompleteTripFileName());
                        CrashlyticsApi.getInstance().recordException(new Exception(errorMessage));
                    }
                    boolean success = storageSystem.delete(getIncompleteTripFileName());
                    if (!success) {
                        log.error("Could not remove corrupt file '" + getIncompleteTripFileName() + "'");
                    }
                    tripCollectorModel.clearTripFileName();
                }
            }
            // reset to start accepting new trips
            tripCollectorModel.clearTrip();
        } catch (Throwable t) {
            log.error("Unexpected exception: " + t.getMessage());
        }
    }

    private long getLatestTimestamp(TripDataProtobuf.TripData tripData) {
        // MIN_VALUE means no data point has been seen yet. Streams with no points are skipped, and
        // only each stream's last point is read as its latest.
        long latest = Long.MIN_VALUE;
        for (TripDataProtobuf.Stream s : tripData.getStreamsList()) {
            if (s.getDataPointsCount() > 0) {
                long timestamp = s.getDataPoints(s.getDataPointsCount() - 1).getTimestamp();
                if (timestamp > latest) {
                    latest = timestamp;
                }
            }
        }
        // Throws so that the caller discards the trip instead of ending it at MIN_VALUE.
        if (latest == Long.MIN_VALUE) {
            throw new IllegalArgumentException("tripData does not have valid data points");
        }
        return latest;
    }

    /**
     * Move the incomplete trip to the completed folder.
     */
    public void moveTripToCompleted() {
        // If the rename fails, the incomplete file is deleted, so it is not picked up again on the
        // next initialize.
        boolean success = storageSystem.rename(getIncompleteTripFileName(), getCompletedTripFileName());
        if (!success) {
            log.error("Could not move trip to complete folder: '" + getIncompleteTripFileName() + "' --> '"
                    + getCompletedTripFileName() + "'");
            // remove the incomplete file that could not be moved
            success = storageSystem.delete(getIncompleteTripFileName());
            if (!success) {
                log.error("Could not remove trip file: '" + getIncompleteTripFileName() + "'");
            }
        }
    }

    /**
     * Flush the tripData to storage
     */
    public void flushTripToStorage() throws IOException {
        // make sure we are not writing an empty trip
        if (tripCollectorModel.isNonEmptyTrip()) {
            log.info("flushTripToStorage: '" + tripCollectorModel.getTripFileName() + "'");
            // make a copy so if we modify the version saved in the model, we won't write twice
            TripDataProtobuf.TripData copy = tripCollectorModel.getTripDataBuilder().clone().build();
            // Writes to the incomplete folder; the file stays there until moveTripToCompleted
            // renames it.
            storageSystem.write(copy, getIncompleteTripFileName());
        }
    }

    /**
     * @return relative name of the current incomplete trip file
     */
    private String getIncompleteTripFileName() {
        // Both paths follow the model's current trip file name, so that name must be set before
        // either is used.
        return getIncompleteTripsFolderName() + File.separator + tripCollectorModel.getTripFileName();
    }

    /**
     * @return relative name of the completed trip file
     */
    private String getCompletedTripFileName() {
        return getCompletedTripsFolderName() + File.separator + tripCollectorModel.getTripFileName();
    }
}
