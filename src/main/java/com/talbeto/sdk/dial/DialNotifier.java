/*
 * Static hooks called by DialFileV1 and DialFileV2 for start, progress, message and result; each
 * body here is empty and returns immediately.
 */
package com.talbeto.sdk.dial;

public final class DialNotifier {

    public static void notifyStart(DialFile dialFile) {
    }

    public static void notifyProgress(DialFile dialFile, int current, int total) {
    }

    public static void notifyMessage(DialFile dialFile, String message) {
    }

    public static void notifyResult(DialFile dialFile, int result, int error) {
    }
}
