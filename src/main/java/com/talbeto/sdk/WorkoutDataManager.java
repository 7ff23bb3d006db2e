/*
 * Runs workout data sync through a SportDataSyncer and passes each sync event on to every
 * registered callback. The constructor sets a SyncEventRelay as the syncer's listener. Each relay
 * method calls the matching notify helper, which loops over the callback list. Callbacks are held
 * in a CopyOnWriteArrayList, so adding or removing one during a notification loop does not disturb
 * that loop, because it iterates a snapshot.
 */
package com.talbeto.sdk;

import androidx.annotation.NonNull;

import com.talbeto.sdk.bean.TGWorkoutRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class WorkoutDataManager implements WorkoutSync {

    private final SportDataSyncer worker;
    /**
     * Any number of distinct callbacks; order of registration is order of notification.
     */
    private final List<TGWorkoutDataCallback> callbacks = new CopyOnWriteArrayList<>();

    public WorkoutDataManager(Device device) {
        this.worker = new SportDataSyncer(device);
        this.worker.setListener(new SyncEventRelay());
    }

    private void notifyProgress(int progress) {
        for (TGWorkoutDataCallback callback : callbacks) {
            callback.onProgress(progress);
        }
    }

    private void notifyError(int code, String error) {
        for (TGWorkoutDataCallback callback : callbacks) {
            callback.onError(code, error);
        }
    }

    private void notifyCompleted(List<TGWorkoutRecord> response) {
        for (TGWorkoutDataCallback callback : callbacks) {
            callback.onCompleted(response);
        }
    }

    private void notifyStart() {
        for (TGWorkoutDataCallback callback : callbacks) {
            callback.onStart();
        }
    }

    public final class SyncEventRelay implements SportDataSyncer.SyncListener {
        @Override
        public void onStart() {
            notifyStart();
        }

        @Override
        public void onProgress(int progress) {
            notifyProgress(progress);
        }

        @Override
        public void onCompleted(List<TGWorkoutRecord> workoutRecords) {
            notifyCompleted(workoutRecords);
        }

        @Override
        public void onError(int code, @NonNull String error) {
            notifyError(code, error);
        }
    }

    @Override
    public boolean startSync() {
        // A sync already running is not restarted: this logs a warning and returns false, while
        // true means a new sync was requested.
        if (worker.isSyncing()) {
            TGLogger.w(worker.device, "Synchronization is in progress. ");
            return false;
        }
        worker.startSync();
        return true;
    }

    @Override
    public void addCallback(TGWorkoutDataCallback callback) {
        // Checking contains first keeps one callback from being added twice and so notified twice
        // per event.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void removeCallback(TGWorkoutDataCallback callback) {
        callbacks.remove(callback);
    }
}
