/*
 * Abstract transfer contract: subclasses send commands, write data and report completion or
 * errors, while this class holds the shared timeout (default 15000) and retry count (default 2).
 */
package com.talbeto.sdk.request;

import com.talbeto.sdk.exception.TGException;

public abstract class Transfer {
    public static int MODE_SINGLE = 1;
    public static int MODE_MULTI = 1;
    public static int MODE_DEFAULT_RETRY = 2;

    private int timeout = 15000;
    /**
     * Copied from MODE_DEFAULT_RETRY at construction; because that field is not final, a later
     * change affects only transfers created afterwards.
     */
    private int retryCount = MODE_DEFAULT_RETRY;

    public abstract int getPayloadLength();

    public abstract int sendCommand(int command) throws TGException;

    public abstract int writeData(byte[] data);

    public abstract int writeDataChecked(byte[] data, boolean crcLite);

    public abstract void onError(Throwable e);

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public abstract boolean isFinished();

    public abstract void start();

    public abstract void cancel();
}
