package com.talbeto.sdk;

/**
 * A command for the watch. Nothing is sent until {@link #execute(TGCallback)}; the result comes
 * back on the main thread.
 *
 * @param <T> result type
 */
public interface TGCommand<T> {

    void execute(TGCallback<T> callback);

    /**
     * Stops the command; its callback then gets a canceled failure.
     */
    void cancel();
}
