/*
 * Starts a log export, passing file type 2 for log type 1 and 0 otherwise.
 */
package com.talbeto.sdk;

public final class LogExporter {

    public static void exportLogs(TGLogManager manager, int logType) {
        int fileType = logType == 1 ? 2 : 0;
        manager.export(logType, fileType);
    }
}
