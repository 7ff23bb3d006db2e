package com.talbeto.sdk;

/**
 * Sync of the health records stored on the watch (steps, sleep, heart rate, SpO2, stress).
 */
public interface TGHealthDataManager {

    /**
     * @return false when a sync is already running
     */
    boolean startSync();

    boolean isSyncing();

    void addOnHealthDataListener(OnHealthDataListener listener);

    void removeOnHealthDataListener(OnHealthDataListener listener);

    /**
     * Records arrive one at a time; isLast marks the last record of its kind in this sync.
     */
    interface OnHealthDataListener extends DataHandler.DataListener {

        void onStart();

        void onProgress(int progress);

        void onCompleted();

        void onError(int code, String message);
    }
}
