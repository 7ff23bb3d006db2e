package com.talbeto.sdk;

/**
 * Result of a device log export to a file.
 */
public interface TGLogCallback {
    void onCompleted();

    void onError(Throwable throwable);
}
