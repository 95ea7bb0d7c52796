/*
 * Backs the sender's trip operations with files ending in .pb inside one directory of the storage
 * system. Listing returns their names sorted, and loading one reads and decodes it, deleting it
 * when the read fails. Removal and pruning delegate to the storage system, and pruning uses a
 * fixed default size limit when no limit is supplied.
 */
package com.dalraren.tfp.common.sender;

import com.dalraren.tfp.common.utils.AndroidTripDataProtobufStorageSystem;

import java.io.File;
import java.io.IOException;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TripDataSenderStorageController implements CompletedTripManager {
    private static final long DEFAULT_MAX_COMPLETED_DIRECTORY_SIZE_BYTES = 209715200L;
    private static final Logger log = LoggerFactory.getLogger(TripDataSenderStorageController.class);
    /**
     * Used with matches(), so the whole name must fit: "trip-42.pb" gives start time 42, while
     * "old-trip-42.pb" does not match and gives 0.
     */
    private static final Pattern timestampPattern = Pattern.compile("trip-([0-9]+).pb$");

    private final String completedDirectory;
    private final AndroidTripDataProtobufStorageSystem storage;

    /**
     * An empty directory string is rejected as well as null.
     */
    public TripDataSenderStorageController(final String completedDirectory, final AndroidTripDataProtobufStorageSystem storage) {
        if (completedDirectory == null || completedDirectory.isEmpty()) {
            throw new IllegalArgumentException("completed files directory cannot be null");
        }

        if (storage == null) {
            throw new IllegalArgumentException("storage system cannot be null");
        }

        this.completedDirectory = completedDirectory;
        this.storage = storage;
    }

    @Override
    public SortedSet<String> getTrips() {
        log.trace("Get trips from: {}", completedDirectory);

        // TreeSet sorts names as strings, not by the number in them: "trip-100.pb" comes before
        // "trip-99.pb", and the sender uploads in this order.
        SortedSet<String> trips = storage.getNamesInFolder(completedDirectory).stream()
                .filter(file -> file.endsWith(".pb"))
                .collect(Collectors.toCollection(TreeSet::new));

        log.trace("Found the following trips: {}", trips.toString());

        return trips;
    }

    private CompletedTripInfo getTripInfo(final String filename) {
        long timestamp = parseTripStartTime(filename);
        CompletedTripInfo tripInfo = new CompletedTripInfo();
        tripInfo.setTripStartTimeMs(timestamp);
        tripInfo.setFilename(filename);

        return tripInfo;
    }

    private long parseTripStartTime(final String filename) {
        final Matcher matcher = timestampPattern.matcher(filename);
        if (matcher.matches()) {
            return Long.parseLong(matcher.group(1));
        }
        else {
            return 0;
        }
    }

    @Override
    public CompletedTripInfo getTrip(final String filename) {
        CompletedTripInfo completedTrip = null;
        String fullFilePath = completedDirectory + File.separator + filename;

        if (!filename.endsWith(".pb")) {
            log.debug("Skipping {} because it is not a trip", fullFilePath);
            return null;
        }

        CompletedTripInfo tripInfo = getTripInfo(filename);

        try {
            tripInfo.setTripData(storage.read(fullFilePath));
            completedTrip = tripInfo;
        } catch (IOException e) {
            log.warn("Deleting trip {} because it is missing, unreadable or corrupt.", filename);
            // A successful delete leaves completedTrip null, so the sender never sees this file.
            if (!storage.delete(fullFilePath)) {
                log.warn("Could not delete {} because {}", filename, e.getMessage());
                // returned without trip data so the caller removes it
                completedTrip = tripInfo;
            }
        }

        return completedTrip;
    }

    @Override
    public void removeTrip(final CompletedTripInfo completedTripToRemove) {
        log.debug("remove trip: {}", completedTripToRemove);
        String fullFilePath = completedDirectory + File.separator + completedTripToRemove.getFilename();

        if (!storage.delete(fullFilePath)) {
            log.error("Could not delete {}", completedTripToRemove);
        }
    }

    @Override
    public void pruneTrips(final Long maxSizeBytes) {
        Long maxCompletedDirectoryBytes;

        if (maxSizeBytes != null) {
            maxCompletedDirectoryBytes = maxSizeBytes;
        } else {
            maxCompletedDirectoryBytes = TripDataSenderStorageController.DEFAULT_MAX_COMPLETED_DIRECTORY_SIZE_BYTES;
        }
        log.trace("Using {} bytes as max size for completed storage area", maxCompletedDirectoryBytes);

        storage.pruneDirectory(completedDirectory, maxCompletedDirectoryBytes);
    }
}
