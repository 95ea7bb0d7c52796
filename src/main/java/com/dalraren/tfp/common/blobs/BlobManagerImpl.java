/*
 * Resolves a blob name to a file directly under the context's files directory. If the file is
 * already there, it is served as is; otherwise it is downloaded through the API client and copied
 * into place. retrieveBlob runs on the caller's thread and reports results only through the
 * BlobResultCallback. getPathToBlob is used both for the cache check and for the copy target, so
 * both share the same containment check against basePath.
 */
package com.dalraren.tfp.common.blobs;

import com.dalraren.tfp.common.httpclients.VnomicsApiClient;
import com.dalraren.tfp.wrappers.context.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlobManagerImpl implements BlobManager {
    private static final Logger log = LoggerFactory.getLogger(BlobManagerImpl.class);

    private final VnomicsApiClient vnomicsApiClient;
    /**
     * Captured once from the context; the blob name is used directly as the file name beneath it.
     */
    private final File basePath;

    public BlobManagerImpl(Context context, VnomicsApiClient vnomicsApiClient) {
        this.vnomicsApiClient = vnomicsApiClient;
        this.basePath = context.getFilesDir();
    }

    @Override
    public void retrieveBlob(String blobName, BlobResultCallback blobResultCallback) {
        log.debug("retrieveBlob({})", blobName);
        File blobFile;
        try {
            blobFile = getPathToBlob(blobName);
        } catch (IllegalArgumentException e) {
            log.error("invalid blob name {}", blobName, e);
            blobResultCallback.onFailure(blobName);
            return;
        }
        boolean exists = blobFile.exists();

        if (exists) {
            log.debug("blobFile {} exists", blobFile.getAbsolutePath());
            blobResultCallback.onSuccess(blobName, blobFile);
            return;
        } else {
            log.debug("blobFile {} does not exist", blobFile.getAbsolutePath());
        }

        // This catch also covers the onSuccess call below, so an exception thrown by the
        // callback's onSuccess is followed by an onFailure call for the same name.
        try {
            File blobApiReplyFile = vnomicsApiClient.getBlob(blobName);
            log.debug("got blob api response with file {}", blobApiReplyFile);
            if (blobApiReplyFile == null) {
                log.debug("blob reply was null");
                blobResultCallback.onFailure(blobName);
                return;
            }

            log.debug("blob reply was successful, got {}", blobApiReplyFile.getAbsolutePath());

            File persistedFile = persistDownloadedContents(blobName, blobApiReplyFile);
            blobResultCallback.onSuccess(blobName, persistedFile);
        } catch (Exception e) {
            log.error("vnomicsApiClient.getBlob caused an exception, ", e);
            blobResultCallback.onFailure(blobName);
        }
    }

    /**
     * If the target file appeared after retrieveBlob's existence check, that file is returned as
     * is. Otherwise the reply is copied (not moved) into basePath. The reply file is then deleted,
     * falling back to deletion at JVM exit if immediate deletion fails.
     */
    private File persistDownloadedContents(String blobName, File blobApiReplyFile) throws IOException {
        File persistedFile = getPathToBlob(blobName);

        if (persistedFile.exists()) {
            return persistedFile;
        }

        Files.copy(blobApiReplyFile.toPath(), persistedFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        if (!blobApiReplyFile.delete()) {
            blobApiReplyFile.deleteOnExit();
        }
        return persistedFile;
    }

    /**
     * Builds basePath/blobName, then compares canonical paths, so names with .. segments or links
     * that resolve elsewhere are rejected with IllegalArgumentException. An IOException while
     * canonicalizing is rethrown the same way, and retrieveBlob turns either case into onFailure.
     */
    private File getPathToBlob(String blobName) {
        File blobFile = new File(basePath.getPath() + File.separator + blobName);
        try {
            String base = new File(basePath.getPath() + File.separator).getCanonicalPath();
            // The trailing separator makes the prefix check match whole directories: with base
            // /data/files, a name resolving to /data/files2/x would otherwise pass because it
            // starts with /data/files.
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            // Example: "../other" with base /data/files canonicalizes to /data/other, which lacks
            // the /data/files/ prefix and is rejected.
            if (!blobFile.getCanonicalPath().startsWith(base)) {
                throw new IllegalArgumentException("Blob name resolves outside of the files directory: " + blobName);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to resolve blob path: " + blobName, e);
        }
        return blobFile;
    }
}
