package com.talbeto.sdk;

import java.io.File;

/**
 * Sends files to the watch (firmware parts, AGPS data, dials). Each owner gets its own transfer
 * from the device, so progress reaches only that owner's listeners.
 */
public interface TGFileTransfer {

    void addOnProgressListener(OnProgressListener listener);

    void removeOnProgressListener(OnProgressListener listener);

    /**
     * Announces the size of a batch of files before the first one is sent.
     */
    void setTotalFileSize(long totalSize, TGCallback<Void> callback);

    /**
     * Sends one file; the listeners hear its progress, then completion or failure.
     *
     * @param fileType one of the util.FileTypes codes
     */
    void transfer(File file, String fileName, int fileType);

    void abortTransfer();

    interface OnProgressListener {

        void onProgress(int fileIndex, int sentBytes, int fileSize);

        void onCompleted();

        void onError(Throwable throwable);
    }
}
