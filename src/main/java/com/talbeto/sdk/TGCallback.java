package com.talbeto.sdk;

import androidx.annotation.Nullable;

/**
 * Distributed callback
 *
 * @param <T> Successfully distributed data type
 */
public interface TGCallback<T> {

    /**
     * Data sent successfully
     *
     * @param data response data
     */
    void onSuccess(@Nullable T data);

    /**
     * Data sent failed
     *
     * @param error failed message
     */
    void onFailure(Throwable error);

}
