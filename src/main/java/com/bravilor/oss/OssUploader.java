/*
 * Uploads local files to the OssConfig bucket with an HTTP PUT carrying the file bytes and the
 * security token. The uploads run one after another on a single background thread. initOSS creates
 * that thread and must come before uploadFile. cancleTask stops the thread, and every progress,
 * success or failure answer is posted to the given handler, which drops it once cancelled is set.
 * Each file gets a random object key that keeps its extension.
 */
package com.bravilor.oss;

import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads local files to the bucket of OssConfig, one at a time off the main thread: PUT
 * endpoint/bucket/objectKey with the file's bytes and the security token. Answers go to the
 * callback through the handler.
 */
public class OssUploader {

    private final OssCallback callback;
    private final Handler handler;
    private boolean showUploadState;
    /**
     * Null until initOSS and again after cancleTask.
     */
    private ExecutorService executor;
    /**
     * Volatile because it is written on the calling thread and read in deliver on the handler's
     * thread.
     */
    private volatile boolean cancelled;

    public OssUploader(OssCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    /** With true, fileUploadProgress is called while the bytes go out. */
    public void setShowUploadState(boolean showUploadState) {
        this.showUploadState = showUploadState;
    }

    public void initOSS() {
        if (executor == null) {
            // A single thread, so queued files are sent in the order uploadFile received them.
            executor = Executors.newSingleThreadExecutor();
        }
        cancelled = false;
    }

    public void uploadFile(String localPath) {
        executor.execute(() -> upload(localPath));
    }

    /** Stops the running upload; no answer is delivered after this. */
    public void cancleTask() {
        cancelled = true;
        if (executor != null) {
            // shutdownNow interrupts the running upload and discards queued ones; a new initOSS is
            // needed before the next upload.
            executor.shutdownNow();
            executor = null;
        }
    }

    private void upload(String localPath) {
        File file = new File(localPath);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // 32 hex characters from a random UUID plus the file's extension with its dot: "a.b.jpg"
        // gives ".jpg", "README" gives none, and ".bashrc" keeps the whole name because its dot is
        // at index 0.
        String objectKey = UUID.randomUUID().toString().replace("-", "")
                + (dot >= 0 ? name.substring(dot) : "");
        // Reads OssConfig's static fields at upload time, so it uses whatever configuration was
        // parsed last.
        String url = OssConfig.endpoint + "/" + OssConfig.bucket + "/" + objectKey;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("x-oss-security-token", OssConfig.securityToken);
            long total = file.length();
            // Sends a Content-Length up front and streams without buffering, so progress follows
            // the bytes that actually go out.
            connection.setFixedLengthStreamingMode(total);
            InputStream in = new FileInputStream(file);
            OutputStream out = connection.getOutputStream();
            byte[] buffer = new byte[8192];
            long sent = 0;
            // read returns -1 at end of file, which ends the loop; progress is reported once per
            // chunk of up to 8192 bytes, so a 20000-byte file reports 8192, 16384 and 20000.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                sent += n;
                if (showUploadState) {
                    // The running total is copied because the lambda needs a value that does not
                    // change.
                    final long current = sent;
                    deliver(() -> callback.fileUploadProgress(current, total));
                }
            }
            in.close();
            out.close();
            int code = connection.getResponseCode();
            String message = connection.getResponseMessage();
            deliver(() -> {
                // Any 2xx status counts as success: 204 succeeds, while 403 fails with error code
                // "403" and the server's reason text.
                if (code / 100 == 2) {
                    callback.fileUploadSuccess(objectKey, url);
                } else {
                    callback.fileUploadFailure(localPath, objectKey, String.valueOf(code), message);
                }
            });
        } catch (IOException e) {
            // I/O failures are reported with error code "-1" and the exception's message.
            deliver(() -> callback.fileUploadFailure(localPath, objectKey, "-1", e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliver(Runnable answer) {
        handler.post(() -> {
            // The flag is checked when the posted task runs, so answers queued before cancellation
            // but not yet run are dropped as well.
            if (!cancelled) {
                answer.run();
            }
        });
    }
}
