/*
 * Contract to start a workout sync and manage its result callbacks.
 */
package com.talbeto.sdk;

public interface WorkoutSync {
    void removeCallback(TGWorkoutDataCallback callback);

    boolean startSync();

    void addCallback(TGWorkoutDataCallback callback);
}
