package com.talbeto.sdk.exception;

import com.talbeto.sdk.TGErrorCode;

/**
 * An SDK failure with its error code.
 */
public class TGException extends Exception {
    private final int code;

    public TGException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static TGException canceled() {
        return new TGException(TGErrorCode.getMessage(TGErrorCode.CANCELED), TGErrorCode.CANCELED);
    }

    /**
     * type 0 means the send did not complete, 1 that no reply came.
     */
    public static TGException timeout(int type) {
        int code = type == 0 ? TGErrorCode.TIMEOUT_SEND : TGErrorCode.TIMEOUT_RECEIVE;
        return new TGException(TGErrorCode.getMessage(code), code);
    }

    public static TGException notSupport(String message) {
        return new TGException(message, TGErrorCode.NOT_SUPPORT);
    }
}
