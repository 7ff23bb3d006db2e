package com.talbeto.sdk;

/**
 * <pre>
 *     Log operation Manager
 * </pre>
 *
 */
@Deprecated
public interface TGLogManager {

    /**
     * Takes no file type; the two-argument form chooses one.
     */
    void export(int logType);

    /**
     * LogExporter passes file type 2 for log type 1 and 0 for any other.
     */
    void export(int logType, int fileType);

    void abortExport();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    /**
     * <pre>
     *     log Operation listener
     * </pre>
     *
     */
    interface Listener {

        /**
         * <pre>
         *     Starting log file operation
         * </pre>
         */
        void onStart();

        /**
         * <pre>
         *     Log file operation complete
         * </pre>
         */
        void onCompleted();

        /**
         * <pre>
         *     Log file operation error
         * </pre>
         */
        void onError(Throwable throwable);

        /**
         * <pre>
         *     Monitoring of Log Operation Feedback
         * </pre>
         */
        void onResponse(byte[] data);
    }

}
