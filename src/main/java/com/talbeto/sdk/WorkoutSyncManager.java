/*
 * Collects workout records from a device sync and relays sync events to registered callbacks. The
 * constructor builds an engine for the device and attaches a forwarder. Each engine event then
 * passes through a static dispatch method into a private handler on this manager. A DortaNix event
 * opens a new record with that summary. Later GPS, swim, real-time, keep-track and football events
 * attach to the record whose summary date matches, or are dropped when none does. startSync resets
 * the record list before starting the engine, and completion hands that list to every callback.
 */
package com.talbeto.sdk;

import androidx.annotation.NonNull;

import com.talbeto.sdk.bean.TGFootballAvgPace;
import com.talbeto.sdk.bean.TGFootballFieldGps;
import com.talbeto.sdk.bean.TGKeepTrack;
import com.talbeto.sdk.bean.TGSportRealTimeData;
import com.talbeto.sdk.bean.TGDortaNix;
import com.talbeto.sdk.bean.TGSyncGps;
import com.talbeto.sdk.bean.TGSyncSwim;
import com.talbeto.sdk.bean.TGWorkoutRecord;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**  类说明：同步数据管理 */
class WorkoutSyncManager implements WorkoutSync {
    /**
     * Its isSyncing state gates startSync, and its events arrive only through the forwarder set in
     * the constructor.
     */
    private final WorkoutSyncEngine engine;
    /**
     * Null until the first startSync replaces it with an empty list, so the summary and detail
     * handlers need a startSync before any engine event reaches them.
     */
    private List<TGWorkoutRecord> records;

    public WorkoutSyncManager(Device device) {
        engine = new WorkoutSyncEngine(device);
        engine.setListener(new WorkoutEventForwarder());
    }

    /**
     * Copy-on-write, so the notify loops iterate a snapshot and a callback may add or remove
     * callbacks mid-dispatch. Field initializers run before the constructor body, so this list
     * exists before the listener is attached.
     */
    private final List<TGWorkoutDataCallback> callbacks = new CopyOnWriteArrayList<>();

    // Matches records by their summary date, compared at second precision
    private TGWorkoutRecord findRecord(Date date) {
        // Linear scan returning the first match, so when two summaries share a second, details
        // attach to the earlier one.
        for (TGWorkoutRecord record : records) {
            // Dividing by 1000 truncates to whole seconds: 5001 ms and 5999 ms both give 5 and
            // match, while 5999 ms and 6000 ms give 5 and 6 and do not.
            if ((record.getSummary().getDate().getTime() / 1000) == (date.getTime() / 1000)) {
                return record;
            }
        }
        return null;
    }

    /**
     * Inner rather than static, so each handler reaches its owning manager through
     * WorkoutSyncManager.this and passes it to the matching dispatch method.
     */
    private final class WorkoutEventForwarder implements WorkoutSyncEngine.Listener {

        @Override
        public void onStart() {
            dispatchStart(WorkoutSyncManager.this);
        }

        @Override
        public void onProgress(int percentage) {
            dispatchProgress(WorkoutSyncManager.this, percentage);
        }

        @Override
        public void onError(int errorState, @NonNull String errorMsg) {
            dispatchError(WorkoutSyncManager.this, errorState, errorMsg);
        }

        @Override
        public void onCompleted() {
            dispatchCompleted(WorkoutSyncManager.this);
        }

        @Override
        public void onSwimData(@NonNull TGSyncSwim syncSwim) {
            dispatchSwimData(WorkoutSyncManager.this, syncSwim);
        }

        @Override
        public void onGpsData(@NonNull TGSyncGps syncGps) {
            dispatchGpsData(WorkoutSyncManager.this, syncGps);
        }

        @Override
        public void onDortaNix(@NonNull TGDortaNix sportData) {
            dispatchDortaNix(WorkoutSyncManager.this, sportData);
        }

        @Override
        public void onRealTimeData(TGSportRealTimeData data) {
            dispatchRealTimeData(WorkoutSyncManager.this, data);
        }

        @Override
        public void onKeepTrack(TGKeepTrack keepTrack) {
            dispatchKeepTrack(WorkoutSyncManager.this, keepTrack);
        }

        @Override
        public void onFootballSportFieldGps(@NonNull TGFootballFieldGps fieldGps) {
            dispatchFootballFieldGps(WorkoutSyncManager.this, fieldGps);
        }

        @Override
        public void onFootballSportAvgPace(@NonNull TGFootballAvgPace pace) {
            dispatchFootballAvgPace(WorkoutSyncManager.this, pace);
        }
    }

    /**
     * Each dispatch method only forwards to the named private handler on the given manager, with
     * no checks of its own.
     */
    public static void dispatchFootballAvgPace(final WorkoutSyncManager manager, final TGFootballAvgPace pace) {
        manager.applyFootballAvgPace(pace);
    }

    public static void dispatchFootballFieldGps(final WorkoutSyncManager manager, final TGFootballFieldGps fieldGps) {
        manager.applyFootballFieldGps(fieldGps);
    }

    public static void dispatchKeepTrack(final WorkoutSyncManager manager, final TGKeepTrack keepTrack) {
        manager.applyKeepTrack(keepTrack);
    }

    public static void dispatchRealTimeData(final WorkoutSyncManager manager, final TGSportRealTimeData data) {
        manager.applyRealTimeData(data);
    }

    public static void dispatchDortaNix(final WorkoutSyncManager manager, final TGDortaNix record) {
        manager.addDortaNix(record);
    }

    public static void dispatchGpsData(final WorkoutSyncManager manager, final TGSyncGps syncGps) {
        manager.applyGpsData(syncGps);
    }

    public static void dispatchSwimData(final WorkoutSyncManager manager, final TGSyncSwim syncSwim) {
        manager.applySwimData(syncSwim);
    }

    public static void dispatchCompleted(final WorkoutSyncManager manager) {
        manager.notifyCompleted();
    }

    public static void dispatchError(final WorkoutSyncManager manager, final int errorState, final String errorMsg) {
        manager.notifyError(errorState, errorMsg);
    }

    public static void dispatchStart(final WorkoutSyncManager manager) {
        manager.notifyStart();
    }

    public static void dispatchProgress(final WorkoutSyncManager manager, final int percentage) {
        manager.notifyProgress(percentage);
    }

    @Override
    public void removeCallback(TGWorkoutDataCallback callback) {
        // Removing a callback that was never added leaves the list unchanged.
        callbacks.remove(callback);
    }

    @Override
    public boolean startSync() {
        // A start while the engine reports syncing returns false and leaves the current records
        // list untouched.
        if (engine.isSyncing()) {
            TGLogger.w(engine.tag, "Synchronization is in progress. ");
            return false;
        }
        // A fresh list rather than clearing the old one, so a list already handed to callbacks by
        // an earlier completion is neither emptied nor mixed with new records.
        records = new ArrayList<>();
        engine.start();
        return true;
    }

    @Override
    public void addCallback(TGWorkoutDataCallback callback) {
        // Duplicates by equals are skipped, so a callback registered twice still receives each
        // event once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    private void notifyCompleted() {
        for (TGWorkoutDataCallback callback : callbacks) {
            // Callbacks receive the manager's own list object rather than a copy, so a change one
            // callback makes is seen by the callbacks after it.
            callback.onCompleted(records);
        }
    }

    private void notifyError(int errorState, String errorMsg) {
        for (TGWorkoutDataCallback callback : callbacks) {
            callback.onError(errorState, errorMsg);
        }
    }

    private void notifyStart() {
        for (TGWorkoutDataCallback callback : callbacks) {
            callback.onStart();
        }
    }

    private void notifyProgress(int percentage) {
        for (TGWorkoutDataCallback callback : callbacks) {
            callback.onProgress(percentage);
        }
    }

    private void addDortaNix(@NonNull TGDortaNix sportData) {
        // Every summary opens a new record, even if one with the same second already exists.
        TGWorkoutRecord workout = new TGWorkoutRecord();
        workout.setSummary(sportData);
        records.add(workout);
    }

    private void applyGpsData(@NonNull TGSyncGps syncGps) {
        // Detail data arriving before its summary, or dated to match no summary, is discarded
        // without notice.
        TGWorkoutRecord workoutRecord = findRecord(syncGps.getDate());
        if (workoutRecord != null) {
            // Only the item list is stored, as with football field GPS, whereas swim data keeps
            // the whole object.
            workoutRecord.setGpsData(syncGps.getItems());
        }
    }

    private void applySwimData(@NonNull TGSyncSwim syncSwim) {
        TGWorkoutRecord workoutRecord = findRecord(syncSwim.getDate());
        if (workoutRecord != null) {
            workoutRecord.setSwimData(syncSwim);
        }
    }

    private void applyRealTimeData(@NonNull TGSportRealTimeData realTimeData) {
        TGWorkoutRecord workoutRecord = findRecord(realTimeData.getDate());
        if (workoutRecord != null) {
            workoutRecord.setRealTimeData(realTimeData);
        }
    }

    private void applyKeepTrack(@NonNull TGKeepTrack keepTrack) {
        TGWorkoutRecord workoutRecord = findRecord(keepTrack.getDate());
        if (workoutRecord != null) {
            workoutRecord.setKeepTrack(keepTrack);
        }
    }

    private void applyFootballFieldGps(@NonNull TGFootballFieldGps fieldGps) {
        TGWorkoutRecord workoutRecord = findRecord(fieldGps.getDate());
        if (workoutRecord != null) {
            workoutRecord.setFootballFieldGpsData(fieldGps.getItems());
        }
    }

    private void applyFootballAvgPace(@NonNull TGFootballAvgPace pace) {
        TGWorkoutRecord workoutRecord = findRecord(pace.getDate());
        if (workoutRecord != null) {
            workoutRecord.setFootballAvgPace(pace);
        }
    }
}
