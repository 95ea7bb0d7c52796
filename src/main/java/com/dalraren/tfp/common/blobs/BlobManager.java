/*
 * Contract for fetching a named blob and reporting its file through a callback.
 */
package com.dalraren.tfp.common.blobs;

public interface BlobManager {
    void retrieveBlob(String blobName, BlobResultCallback callback);
}
