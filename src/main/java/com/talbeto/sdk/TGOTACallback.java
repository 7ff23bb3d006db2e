package com.talbeto.sdk;

/**
 * <pre>
 *     OTA update process monitoring
 * </pre>
 *
 */
public interface TGOTACallback {

    /**
     * <pre>
     *     Upload progress
     * </pre>
     *
     * @param current The current progress of upload, that is already uploaded data
     */
    void onProgress(int current);

    /**
     * <pre>
     *     Once a batch data is uploaded, the progress changes
     * </pre>
     *
     * @param fileNumber  Index of the batch file
     * @param progress Upload progress of the current file
     */
    void onFileProgress(int fileNumber, int progress);

    /**
     * <pre>
     *     OTA updates exception
     * </pre>
     *
     * @param throwable exception
     */
    void onError(Throwable throwable);

    /**
     * <pre>
     *     OTA updates complete
     * </pre>
     */
    void onCompleted();
}
