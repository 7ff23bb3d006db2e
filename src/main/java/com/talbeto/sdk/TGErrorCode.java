/*
 * Holds the numeric error codes used across the SDK and maps each one to a short English message
 * for display or logging.
 */
package com.talbeto.sdk;

/**
 * Error codes carried in the high 16 bits of a transfer's flags.
 */
public final class TGErrorCode {
    public static final int TIMEOUT_SEND = 10001;
    public static final int TIMEOUT_RECEIVE = 10002;
    public static final int CANCELED = 10003;
    public static final int NOT_SUPPORT = 10004;
    public static final int DISCONNECTED = 10005;
    public static final int WRITE_FAILED = 10006;
    /**
     * Codes 10007 to 10009 are unassigned, so the list jumps from 10006 to 10010.
     */
    public static final int CRC_ERROR = 10010;
    /**
     * The file transfer uses this code both when the watch refuses to start a file and when its
     * final crc check fails.
     */
    public static final int DEVICE_REJECTED = 10011;

    private TGErrorCode() {
    }

    public static String getMessage(int code) {
        switch (code) {
            case TIMEOUT_SEND:
                return "send timeout";
            case TIMEOUT_RECEIVE:
                return "receive timeout";
            case CANCELED:
                return "canceled";
            case NOT_SUPPORT:
                return "not supported";
            case DISCONNECTED:
                return "device disconnected";
            case WRITE_FAILED:
                return "write failed";
            case CRC_ERROR:
                return "frame checksum error";
            case DEVICE_REJECTED:
                return "rejected by the device";
            default:
                // Any other code yields generic text; for example, 10007 gives "error 10007".
                return "error " + code;
        }
    }
}
