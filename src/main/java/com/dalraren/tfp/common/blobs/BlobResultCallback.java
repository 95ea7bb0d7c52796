/*
 * Receives the outcome of a blob lookup: the local file, or failure.
 */
package com.dalraren.tfp.common.blobs;

import java.io.File;

public interface BlobResultCallback {
    void onSuccess(String blobName, File blobFile);
    void onFailure(String blobName);
}
