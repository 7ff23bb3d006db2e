package com.talbeto.sdk;

/**
 * A callback that also hears progress of a multi-part result.
 */
public interface TGProgressCallback<T> extends TGCallback<T> {

    void onProgress(int current, int total, int state);
}
