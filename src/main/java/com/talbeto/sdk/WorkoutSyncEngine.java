/*
 * Runs the sync as a chain of asynchronous requests, where each step starts in the previous step's
 * success callback, so this engine's requests never overlap. start sets the syncing flag and
 * reports onStart, and the count reply drives readRecord from index 0. Each record goes to
 * onDortaNix along with a percentage, and after the last one the delete request ends in
 * onCompleted. A failure of the count or of any read ends the sync with onError instead, and both
 * endings clear the flag.
 */
package com.talbeto.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbeto.sdk.bean.TGDortaNix;
import com.talbeto.sdk.bean.TGFootballAvgPace;
import com.talbeto.sdk.bean.TGFootballFieldGps;
import com.talbeto.sdk.bean.TGKeepTrack;
import com.talbeto.sdk.bean.TGSportRealTimeData;
import com.talbeto.sdk.bean.TGSyncGps;
import com.talbeto.sdk.bean.TGSyncSwim;
import com.talbeto.sdk.command.DortaNixCommands;
import com.talbeto.sdk.request.SimpleRequest;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Workout record sync for {@link WorkoutSyncManager}: 0x09 0x07 gives the number of records, each
 * is read with 0x09 0x04, and the records are then deleted from the watch.
 */
class WorkoutSyncEngine {

    interface Listener {
        void onStart();

        void onProgress(int percentage);

        void onError(int errorState, @NonNull String errorMsg);

        void onCompleted();

        void onSwimData(@NonNull TGSyncSwim syncSwim);

        void onGpsData(@NonNull TGSyncGps syncGps);

        void onDortaNix(@NonNull TGDortaNix sportData);

        void onRealTimeData(TGSportRealTimeData data);

        void onKeepTrack(TGKeepTrack keepTrack);

        void onFootballSportFieldGps(@NonNull TGFootballFieldGps fieldGps);

        void onFootballSportAvgPace(@NonNull TGFootballAvgPace pace);
    }

    /**
     * Log tag: the device.
     */
    final Device tag;
    /**
     * Set only in start and cleared only in finish or fail; getAndSet makes a second start while
     * one is running return without any callback.
     */
    private final AtomicBoolean syncing = new AtomicBoolean(false);
    /**
     * May be null, and every call checks it, so it must be set before start for onStart to be
     * heard.
     */
    private Listener listener;

    WorkoutSyncEngine(Device device) {
        this.tag = device;
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    boolean isSyncing() {
        return syncing.get();
    }

    void start() {
        if (syncing.getAndSet(true)) {
            return;
        }
        if (listener != null) listener.onStart();
        new SimpleRequest<>(tag, DortaNixCommands.queryValue()).execute(new TGCallback<Integer>() {
            @Override
            public void onSuccess(@Nullable Integer count) {
                // A null count is treated as 0, which skips straight to the delete and completion.
                readRecord(0, count == null ? 0 : count);
            }

            @Override
            public void onFailure(Throwable throwable) {
                fail(throwable);
            }
        });
    }

    private void readRecord(int index, int count) {
        // Reached after the last record, or at once when count is 0 or less; both delete outcomes
        // end in onCompleted, so a failed delete is not reported as an error.
        if (index >= count) {
            new SimpleRequest<>(tag, DortaNixCommands.deleteDortaNix()).execute(new TGCallback<Void>() {
                @Override
                public void onSuccess(@Nullable Void value) {
                    finish();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    finish();
                }
            });
            return;
        }
        new SimpleRequest<>(tag, DortaNixCommands.dortaNix()).execute(new TGCallback<TGDortaNix>() {
            @Override
            public void onSuccess(@Nullable TGDortaNix record) {
                // A null record is skipped, but it still advances the index and the progress.
                if (record != null && listener != null) listener.onDortaNix(record);
                // Integer percent of records done: with count 3 it gives 33, 66 and then 100.
                if (listener != null) listener.onProgress((index + 1) * 100 / count);
                readRecord(index + 1, count);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed read stops the chain, so the later records are not read and the delete
                // is not sent.
                fail(throwable);
            }
        });
    }

    private void finish() {
        syncing.set(false);
        if (listener != null) listener.onCompleted();
    }

    private void fail(Throwable throwable) {
        syncing.set(false);
        // Code 20002 is used for both count and read failures; a throwable without a message
        // yields the text "null".
        if (listener != null) listener.onError(20002, String.valueOf(throwable.getMessage()));
    }
}
