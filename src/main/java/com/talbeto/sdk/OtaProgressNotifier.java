/*
 * Static entry point that takes an OTA callback, a file index and a progress value.
 */
package com.talbeto.sdk;

public final class OtaProgressNotifier {

    public static void notifyFileProgress(TGOTACallback callback, int fileIndex, int progress) {
    }
}
