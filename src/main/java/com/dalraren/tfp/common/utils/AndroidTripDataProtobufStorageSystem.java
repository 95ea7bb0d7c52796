package com.dalraren.tfp.common.utils;

import com.dalraren.tfp.TripDataProtobuf.TripData;
import com.dalraren.tfp.common.FactoryResettable;
import com.dalraren.tfp.wrappers.context.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements the StorageSystem interface using protocol buffers.
 */
public class AndroidTripDataProtobufStorageSystem implements
        StorageSystem<TripData>, FactoryResettable {

    /**
     * Filename suffix used by protobuf data.
     */
    public static final String FILE_TYPE_SUFFIX = ".pb";


    /**
     * Filesystem root folder for the trips info folder, used to store TripData.
     */
    public static final String ROOT_TRIPS_FOLDER = "trips";


    private static final Logger log =
            LoggerFactory.getLogger(AndroidTripDataProtobufStorageSystem.class);

    /**
     * False while a prune is running and after an early return for a missing or non-directory
     * folder. True only once a prune pass has finished.
     */
    boolean hasPruned;
    private final File basePath;



    public AndroidTripDataProtobufStorageSystem(Context context) {
        this.basePath = context.getFilesDir();
    }


    @Override
    public TripData read(String filename) throws IOException {
        File path = getFilePath(filename);
        log.trace("Reading '" + path.getPath() + "'");
        try (FileInputStream fileInputStream = new FileInputStream(path)) {
            return TripData.parseFrom(fileInputStream);
        }
    }


    @Override
    public void write(TripData message, String filename) throws IOException {
        File path = getFilePath(filename);
        try (FileOutputStream out = FileTools.makeFileOutputStream(path)) {
            log.trace("Writing '" + path.getPath() + "'");
            message.writeTo(out);
        }
    }


    @Override
    public boolean delete(String filename) {
        // getFilePath adds ".pb" unless the name already has it or names an existing directory.
        File path = getFilePath(filename);
        // Treat filename as either a filename (with extension) or folder name (without extension)
        if (!path.exists()) {
            // No "<name>.pb" exists, so the name is retried as a bare folder path with no suffix.
            path = getFolderPath(filename);
        }
        return FileTools.delete(path);
    }


    public boolean rename(String oldStorageName, String newStorageName) {
        // Both names go through getFilePath, so a suffix-less new name receives ".pb".
        return FileTools.rename(getFilePath(oldStorageName), getFilePath(newStorageName));
    }


    /**
     * Clears all storage in this system's area.
     */
    @Override
    public void factoryReset() {
        // Removes only the trips folder, not the whole files directory.
        FileTools.delete(new File(basePath.getPath() + File.separator + ROOT_TRIPS_FOLDER));
    }


    /**
     * Returns a list of filenames in the given folder.
     * @param folder the name of the folder to query.
     * @return a sorted set containing the names.
     */
    public SortedSet<String> getNamesInFolder(String folder) {
        // list() returns null when the folder is missing or unreadable. That yields an empty set.
        String[] strings = getFolderPath(folder).list();
        SortedSet<String> result = new TreeSet<>();
        if (strings != null) {
            result.addAll(Arrays.asList(strings));
        }
        if (log.isTraceEnabled()) {
            for (String s : result) {
                log.trace("list entry: '" + s + "'");
            }
        }
        return result;
    }


    /* ******************************
     * Helpers
     */

    /**
     * Appends the filesystem location of the storage directory to the given filename.
     * @param filename the name of the file, minus any extension which is present.
     * @return the fully-qualified File instance.
     */
    public File getFilePath(String filename) {

        // e.g. "trips/a" becomes "<filesDir>/trips/a.pb", while "trips/a.pb" and an existing
        // directory "trips" are used as given.
        boolean hasExtension = filename.endsWith(FILE_TYPE_SUFFIX);
        boolean isDirectory = new File(basePath.getPath() + File.separator + filename).isDirectory();

        // Forgive missing extension if this is a filepath
        if (hasExtension || isDirectory) {
            return new File(basePath.getPath() + File.separator + filename);

        } else {
            return new File(basePath.getPath() + File.separator + filename + FILE_TYPE_SUFFIX);
        }
    }

    /**
     * Remove files from a directory while the directory size exceeds the max size.
     * Delete's files from oldest to newest.
     *
     * @param pathToDir The directory to prune.
     * @param maxSize   The maximum size the directory should be
     */
    public void pruneDirectory(String pathToDir, long maxSize) throws SecurityException {
        hasPruned = false;
        File dir = getFolderPath(pathToDir);
        if (!dir.exists()) {
            log.warn("Can't prune {} because it does not exist", dir.toString());
            return;
        } else if (!dir.isDirectory()) {
            log.warn("Can't prune {} because it is not a directory", dir.toString());
            return;
        }

        log.trace("Pruning {}", dir.toString());
        // The full recursive size of the folder is the figure compared against maxSize at every
        // depth.
        long bytesDeleted = pruneDirectory(dir.listFiles(), maxSize, FileTools.getUsedSpace(dir, true));
        log.info("Removed {} bytes during prune operation", bytesDeleted);
        if (bytesDeleted > 0) {
            log.info("Removed {} bytes during prune operation", bytesDeleted);
        }
        hasPruned = true;
    }

    /**
     * Recursively prunes
     *
     * @param arrayOfFiles    filePath.listFiles()
     * @param maxSize         maximum size of pruned sub directory
     * @param totalUsedBytes  total used space of the sub directory
     * @return total number of bytes that were deleted
     */
    private long pruneDirectory(File[] arrayOfFiles, long maxSize, long totalUsedBytes) {
        log.trace("Pruning directory to maximum of {} bytes.", maxSize);
        log.trace("Total used bytes: {}", totalUsedBytes);
        long bytesDeleted = 0;
        if (totalUsedBytes > maxSize) {
            List<File> sortedArrayOfFiles = sortByLastModified(arrayOfFiles);
            for (File f : sortedArrayOfFiles) {
                log.trace("Filename: {} lastModified: {}", f.getName(), f.lastModified());
            }
            for (File file : sortedArrayOfFiles) {
                log.trace("File: {} lastModified: {}", file.getName(), file.lastModified());
                // Descend into directories if they exist
                if (file.isDirectory()) {
                    log.trace("Prune subdirectory {} maxSize: {} totalUsedBytes: {} ", file.getName(), maxSize, totalUsedBytes);
                    // The whole-tree total is passed down, so a subdirectory is emptied until the
                    // root total fits, not its own size.
                    long localBytesDeleted = pruneDirectory(file.listFiles(),
                            maxSize,
                            totalUsedBytes);
                    totalUsedBytes -= localBytesDeleted;
                    bytesDeleted += localBytesDeleted;
                    // Only remove the directory once it has been pruned completely
                    if (file.list() == null || file.list().length > 0) {
                        log.trace("Files still remaining: {}", Arrays.toString(file.listFiles()));
                        // A subdirectory that could not be emptied ends the entire pass, leaving
                        // newer siblings untouched.
                        return bytesDeleted;
                    }
                }

                long fileSize = file.length();
                if (FileTools.delete(file)) {
                    log.warn("Removed {} due to directory max size exceeded", file.getName());
                    // A failed delete leaves the total unchanged, so pruning goes on to the next
                    // file.
                    totalUsedBytes -= fileSize;
                    bytesDeleted += fileSize;
                } else {
                    log.warn("{} could not be removed during prune operation", file.getName());
                }
                if (totalUsedBytes <= maxSize) break;
            }
        }
        return bytesDeleted;
    }

    /**
     * Sort an array of files by their last modified value.
     *
     * @return Sorted List of Files.
     */
    private List<File> sortByLastModified(File[] arrayOfFiles) {
        // The list is backed by the array, so sorting reorders the caller's array in place. The
        // sort is stable, so files with equal timestamps keep their listing order.
        List<File> filesList = Arrays.asList(arrayOfFiles == null ? new File[0] : arrayOfFiles);
        filesList.sort(Comparator.comparing(File::lastModified));
        log.trace(filesList.toString());
        return filesList;
    }

    /**
     * Returns the absolute path of the given storage filename.
     * @param filename the filename from which the path must be derived.
     * @return the absolute path.
     */
    private File getFolderPath(String filename) {
        return new File(basePath.getPath() + File.separator + filename);
    }


}
