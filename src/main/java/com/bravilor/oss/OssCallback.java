package com.bravilor.oss;

/**
 * Answers of an OssUploader, delivered on the main thread.
 */
public interface OssCallback {

    void fileUploadProgress(long current, long total);

    /** url is where the object can be read: endpoint/bucket/objectKey. */
    void fileUploadSuccess(String objectKey, String url);

    void fileUploadFailure(String localPath, String key, String errorCode, String message);
}
