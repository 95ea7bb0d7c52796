package com.dalraren.tfp.common.utils;

import com.dalraren.tfp.common.FactoryResettable;
import com.dalraren.tfp.common.logging.LogfileIdentity;
import com.dalraren.tfp.common.time.DefaultTimeServer;
import com.dalraren.tfp.common.time.TimeServer;
import com.dalraren.tfp.wrappers.context.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages log files for each trip.  Logs are automatically compressed and pruned based on quota
 * and age.
 */
public class AndroidTripLogsStorageSystem implements StorageSystem<String>, AutoCloseable,
        FactoryResettable {

    public static final int DEFAULT_MAX_FILE_AGE_DAYS = 30;
    /**
     * 16 MiB, i.e. 16,777,216 bytes across the whole tripLogs folder.
     */
    public static final long DEFAULT_DISK_QUOTA_BYTES = 1024 * 1024 * 16;
    public static final String ROOT_TRIP_LOGS_FOLDER = "tripLogs";
    private static final int MAX_FILENAME_LENGTH = 255;
    /**
     * The one open compressed writer. Null until the first trip log starts and after close().
     */
    private Writer os;
    private String lastTripLogName;
    private int lastFileIndex;

    private final Object dataLock = new Object();
    private final File basePath;
    private final long diskQuotaBytes;
    private final long maxFileAgeMillis;
    private final TimeServer timeServer;


    /**
     * Package-private so quota, age and clock can be injected. The public constructor supplies
     * defaults.
     */
    AndroidTripLogsStorageSystem(Context context,
                                 long diskQuotaBytes,
                                 long maxFileAgeMillis,
                                 TimeServer timeServer) {
        this.os = null;
        this.lastTripLogName = null;
        this.lastFileIndex = 1;
        this.basePath = context.getFilesDir();
        this.diskQuotaBytes = diskQuotaBytes;
        this.maxFileAgeMillis = maxFileAgeMillis;
        this.timeServer = timeServer;
    }


    public AndroidTripLogsStorageSystem(Context context) {
        // Use defaults
        this(context,
                DEFAULT_DISK_QUOTA_BYTES,
                TimeUnit.DAYS.toMillis(DEFAULT_MAX_FILE_AGE_DAYS),
                DefaultTimeServer.getInstance());
    }


    @Override
    public String read(String filename) throws IOException {
        throw new IOException("This is a write-only storage system: reading prohibited");
    }


    @Override
    public void write(String info, String filename) throws IOException {

        synchronized (dataLock) {
            // A different filename, including the first write when no log is open yet, closes the
            // current log and starts a new one.
            if (os == null || !Objects.equals(filename, lastTripLogName)) {
                startNewTripLog(filename);
            }

            // Now we can write
            os.write(info);
        }
    }


    /**
     * Immediately flushes any pending output to the storage system.
     */
    public void flush() throws IOException {
        // Data reaches disk on flush because the GZIP stream was created with syncFlush enabled.
        synchronized (dataLock) {
            if (os != null) {
                os.flush();
            }
        }
    }

    /**
     * Closes the output stream for this storage system and opens a new one to store
     * log info for a new trip.
     * @param filename the name of the new log file, minus extensions.
     * @throws IOException if an I/O error occurs while opening the new storage system stream.
     */
    public void startNewTripLog(String filename) throws IOException {
        synchronized (dataLock) {
            // Pruning runs before the new file is created, so the file about to be written cannot
            // be pruned.
            prune();
            // Kick off the first log file when starting a new trip
            File file = createFileName(filename, 1);
            // The new stream is opened before the old one is closed, so a failure to open leaves
            // the current log intact.
            BufferedWriter fileWriter = new BufferedWriter(
                    new OutputStreamWriter(makeGZIPFileOutputStream(file)));
            try {
                lastTripLogName = filename;
                lastFileIndex = 1;
                // close() nulls os. The finally then installs the new writer even if closing the
                // old one threw.
                close();
            } finally {
                os = fileWriter;
            }
        }
    }


    @Override
    public boolean delete(String filename) {
        // Individual tripLogs won't be deleted until age sweep or quota is exceeded
        return false;
    }




    @Override
    public void factoryReset() {
        // Deletes all trip logs
        synchronized (dataLock) {
            try {
                close();
            } catch (IOException e) {
                // The log folder is deleted below, so unwritten data is discarded anyway
            }
            FileTools.delete(getRootFolder());
        }
    }


    /* ************************************
     * Helpers
     */

    /**
     * Returns the absolute path of the given storage filename.
     * @return the File instance representing the root location for tripLogs.
     */
    private File getRootFolder() {
        return new File(basePath.getPath()
                + File.separator
                + ROOT_TRIP_LOGS_FOLDER);
    }



    /* *************************************************************
     * Creates a stream containing the named file.
     *
     * @param file the file to open.
     * @return A GZIPOutputStream instance.
     * @throws IOException if the file cannot be opened for any reason.
     */
    private static GZIPOutputStream makeGZIPFileOutputStream(File file) throws IOException {
        GZIPOutputStream result;
        try {
            // Append mode means reopening an existing name adds a new gzip member after the old
            // data instead of truncating.
            result = new GZIPOutputStream(new FileOutputStream(file, true /* append */),
                    true /* syncFlush */);
        } catch (FileNotFoundException e) {
            // The usual cause is a missing tripLogs folder. It is created and the open retried
            // once, and a second failure propagates.
            file.getParentFile().mkdirs();

            // Retry
            result = new GZIPOutputStream(new FileOutputStream(file, true /* append */),
                    true /* syncFlush */);
        }

        return result;
    }


    /* ********************************************************
     * pkg-private
     */

    /**
     * Adds our filename suffix to the given filename.
     * @param filename the filename to process.
     * @return the filename, plus suffix.
     * @throws IOException if the filename is empty or too long.
     */
    File createFileName(String filename, int fileIndex) throws IOException {
        synchronized (dataLock) {
            // e.g. "abc" with index 1 gives "abc.01.gz". The length limit applies to this base
            // name, not the full path.
            String baseFilename = String.format("%s.%02d.gz", filename, fileIndex);

            // A null filename still formats as "null.01.gz" above, then is rejected here.
            if (filename == null || filename.isEmpty() || baseFilename.length() > MAX_FILENAME_LENGTH) {
                throw new IOException("Filename empty or too long: '" + baseFilename + "'");

            } else {
                return new File(getRootFolder() + File.separator + baseFilename);
            }
        }
    }


    /* ************************************************************
     * Closes the currently-open file, if any.
     * @throws IOException
     */
    @Override
    public void close() throws IOException {
        synchronized (dataLock) {
            if (os != null) {
                os.close();
            }
            os = null;
        }
    }


    //
    // private helpers
    //

    /* **************************************************************************************
     * Automatically prunes log files by age and total quota.
     *
     * @throws IOException
     */
    private void prune() throws IOException {
        File rootFolder = getRootFolder();
        // A missing or unreadable folder, e.g. before the first log, skips pruning instead of
        // hitting the exceptions in pruneDirectory.
        if (rootFolder == null || !rootFolder.isDirectory() || !rootFolder.canRead()) {
            return;
        }
        pruneDirectory(rootFolder,
                diskQuotaBytes,
                maxFileAgeMillis);
    }


    /* ***********************************************************************************
     * Prunes a directory of stale files within the diskQuota and/or maxFileAgeMillis
     *
     * @param pathToDir       The folder to prune
     * @param diskQuotaBytes  maximum folder size in bytes
     * @param maxFileAgeMillis maximum age of files in milliseconds
     * @return bytesPruned
     */
    public long pruneDirectory(File pathToDir, long diskQuotaBytes, long maxFileAgeMillis) throws SecurityException, IOException {

        if (!pathToDir.exists()) {
            throw new FileNotFoundException(pathToDir.toString());
        } else if (!pathToDir.isDirectory()) {
            throw new IOException("Expected folder: " + pathToDir.toString());
        }

        return pruneDirectory(
                pathToDir.listFiles(),
                diskQuotaBytes,
                maxFileAgeMillis,
                FileTools.getUsedSpace(pathToDir, true),
                timeServer.getCurrentTimeMillis());
    }


    private long pruneDirectory(File[] arrayOfFiles,
                                long diskQuotaBytes,
                                long maxFileAgeMillis,
                                long totalUsedBytes,
                                long now) {
        long bytesPruned = 0;
        List<File> sortedListOfFiles = sortByLastModified(arrayOfFiles);
        // Files are sorted oldest first. If even the oldest is neither too old nor over quota,
        // nothing needs pruning.
        if (sortedListOfFiles.size() == 0 || !needsPruning(sortedListOfFiles.get(0), maxFileAgeMillis, totalUsedBytes, diskQuotaBytes, now)) {
            return bytesPruned;
        }
        Iterator<File> iterator = sortedListOfFiles.iterator();
        File file = iterator.next();
        do {
            // Descend into directories if they exist
            if (file.isDirectory()) {
                // The whole-tree total is passed down, so the quota check inside the subdirectory
                // still refers to the root folder.
                long bytesPrunedFromSubDir = pruneDirectory(file.listFiles(),
                        diskQuotaBytes,
                        maxFileAgeMillis,
                        totalUsedBytes,
                        now);
                totalUsedBytes -= bytesPrunedFromSubDir;
                bytesPruned += bytesPrunedFromSubDir;
                // Only remove the directory once it has been pruned completely
                if (file.list() == null || file.list().length > 0) {
                    // A subdirectory that is not empty after pruning, or cannot be listed, ends the
                    // whole pass. It and newer siblings are kept.
                    return bytesPruned;
                }
            }

            long fileSize = file.length();
            if (FileTools.delete(file)) {
                // Only successful deletes reduce the total, so a file that cannot be deleted
                // leaves the quota check unchanged.
                totalUsedBytes -= fileSize;
                bytesPruned += fileSize;
            }
            if (!iterator.hasNext()) {
                return bytesPruned;
            }
            file = iterator.next();
        } while (needsPruning(file, maxFileAgeMillis, totalUsedBytes, diskQuotaBytes, now));
        return bytesPruned;
    }

    //
    // Helpers
    //

    private boolean needsPruning(File file, long maxFileAgeMillis, long totalUsedBytes, long diskQuotaBytes, long now) {
        // e.g. with a 30-day limit, a file last modified 31 days ago is stale. Any file qualifies
        // while the total exceeds the quota.
        return now - file.lastModified() > maxFileAgeMillis || totalUsedBytes > diskQuotaBytes;
    }

    /**
     * Sort an array of files by their last modified value.
     */
    private List<File> sortByLastModified(File[] arrayOfFiles) {
        // The list is backed by the array, so the sort reorders the caller's array in place.
        List<File> filesList = Arrays.asList(arrayOfFiles == null ? new File[0] : arrayOfFiles);
        filesList.sort(Comparator.comparing(File::lastModified));
        return filesList;
    }

    /**
     * Returns a list of the files in the log folder.
     * @return a sorted set of files.
     */
    public SortedSet<File> getFileList() {
        File[] fileList = getRootFolder().listFiles();
        SortedSet<File> sortedFiles = new TreeSet<>();
        if (fileList != null) {
            sortedFiles.addAll(Arrays.asList(fileList));
        }
        return sortedFiles;
    }



    /**
     * Returns a list of metadata for each trip log.
     * @return a sorted set of TripLogInfo instances, one per trip log in storage.
     */
    public SortedSet<TripLogInfo> getTripLogInfoList() {
        // One entry per file in the root folder, whether or not its name decodes.
        File[] fileList = getRootFolder().listFiles();
        SortedSet<TripLogInfo> sortedTripLogInfo = new TreeSet<>();
        if (fileList != null) {
            for (File file : fileList) {
                TripLogInfo info = new TripLogInfo(file);
                sortedTripLogInfo.add(info);
            }
        }
        return sortedTripLogInfo;
    }




    //
    // Convenience object holding metadata for an individual tripLog file.
    //


    /**
     * Utility object that provides information about a tripLog file.
     */
    public static class TripLogInfo implements Comparable<TripLogInfo> {
        private static final Logger log = LoggerFactory.getLogger(TripLogInfo.class);

        /**
         * Group 1 keeps everything up to the dot and digits before the index, e.g.
         * "tripLog-x.5.01.gz" gives "x.5". The unescaped dot after the group matches any
         * character.
         */
        private static final Pattern tripLogPattern =
                Pattern.compile("tripLog-(.*\\.[0-9]+).[0-9]+\\.gz");

        private final String partnerName;
        private final String fleetId;
        private final String vehicleId;
        private final Long startTimeMillis;
        private final File file;

        TripLogInfo(String partnerName,
                    String fleetId,
                    String vehicleId,
                    Long startTimeMillis,
                    File file) {
            if (file == null) {
                throw new NullPointerException("File argument cannot be null");
            }
            this.partnerName = partnerName;
            this.fleetId = fleetId;
            this.vehicleId = vehicleId;
            this.startTimeMillis = startTimeMillis;
            this.file = file;
        }


        /**
         * Metadata comes from the filename only. Any decode failure leaves all four fields null
         * instead of throwing.
         */
        public TripLogInfo(File file) {
            LogfileIdentity identity = null;
            if (file == null) {
                throw new NullPointerException("File argument cannot be null");
            }

            this.file = file;

            // Try to extract metadata from the filename
            try {
                Matcher matcher = tripLogPattern.matcher(file.getName());
                if (matcher.matches()) {
                    String filename = matcher.group(1);
                    identity = LogfileIdentity.decodeFromBaseFilename(filename);

                    try {
                        log.debug("Decoded data from file name: {}", identity);
                    } catch (Exception e) {
                        // OK: this is optional
                    }
                }
            } catch (Exception e) {
                // OK: this is optional
            }

            if (identity != null) {
                this.partnerName = identity.getPartnerName();
                this.fleetId = identity.getFleetId();
                this.vehicleId = identity.getVehicleId();
                this.startTimeMillis = identity.getLogfileStartTimeMillis();
            } else {
                this.partnerName = null;
                this.fleetId = null;
                this.vehicleId = null;
                this.startTimeMillis = null;
            }
        }


        public static Pattern getTripLogPattern() {
            return tripLogPattern;
        }


        public String getPartnerName() {
            return partnerName;
        }


        public String getFleetId() {
            return fleetId;
        }


        public String getVehicleId() {
            return vehicleId;
        }


        public Long getStartTimeMillis() {
            return startTimeMillis;
        }


        public File getFile() {
            return file;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            TripLogInfo that = (TripLogInfo) o;
            return Objects.equals(partnerName, that.partnerName)
                    && Objects.equals(fleetId, that.fleetId)
                    && Objects.equals(vehicleId, that.vehicleId)
                    && Objects.equals(startTimeMillis, that.startTimeMillis)
                    && Objects.equals(file, that.file);
        }


        @Override
        public int hashCode() {
            return Objects.hash(partnerName, fleetId, vehicleId, startTimeMillis, file);
        }


        @Override
        public String toString() {
            return "TripLogInfo{" +
                    "partnerName='" + partnerName + '\'' +
                    ", fleetId='" + fleetId + '\'' +
                    ", vehicleId='" + vehicleId + '\'' +
                    ", startTimeMillis=" + startTimeMillis +
                    ", file=" + file +
                    '}';
        }


        /**
         * Orders and deduplicates by file path alone. Decoded fields play no part in TreeSet
         * ordering.
         */
        @Override
        public int compareTo(TripLogInfo other) {
            return this.file.compareTo(other.file);
        }
    }

}
