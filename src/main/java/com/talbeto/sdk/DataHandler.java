/*
 * startSync asks for the day counts, plan turns them into an ordered list of Runnable steps, and
 * next runs the step at stepIndex. Each step's callbacks end by calling next again, so the sync
 * has one request out at a time. The syncing flag gates the chain: fail clears it on an error, on
 * a lost connection or from onLinkLost, after which late callbacks that reach next do nothing.
 * Listeners get onStart, a progress percentage before each step, each record with a flag marking
 * the last of its kind, and finally onCompleted or onError.
 */
package com.talbeto.sdk;

import androidx.annotation.Nullable;

import com.talbeto.sdk.bean.TGFunctions;
import com.talbeto.sdk.bean.TGHeartRateData;
import com.talbeto.sdk.bean.TGSleepData;
import com.talbeto.sdk.bean.TGStepData;
import com.talbeto.sdk.bean.TGStressData;
import com.talbeto.sdk.bean.TGSyncHealth;
import com.talbeto.sdk.bean.TGSyncSpo2;
import com.talbeto.sdk.command.CommandFactory;
import com.talbeto.sdk.command.HealthCommands;
import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.request.PacketRequest;
import com.talbeto.sdk.request.SimpleRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs a health sync. 0x08 0x01 tells how many days of steps, sleep and heart rate the watch
 * holds; each day is then fetched with its own request (third byte 1) and, once a kind is done,
 * confirmed with the switch command (third byte 2) so the watch can drop it. SpO2 and stress come
 * from data sets 1 and 16 of data frame 4, fetched until the watch has no more and then stopped.
 * Steps run in order; a failed step is skipped so one bad kind does not lose the others.
 */
public class DataHandler implements TGHealthDataManager {

    /**
     * Receives the records of a sync.
     */
    public interface DataListener {
        void onHeartRateData(TGHeartRateData data, boolean isLast);

        void onStepData(TGStepData data, boolean isLast);

        void onSleepData(TGSleepData data, boolean isLast);

        void onSpo2Data(TGSyncSpo2 data, boolean isLast);

        void onStressData(TGStressData data, boolean isLast);
    }

    private final Device device;
    /**
     * Copy-on-write, so listeners can be added or removed while a callback loop iterates them.
     */
    private final List<OnHealthDataListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Rebuilt by plan for each sync. stepIndex points at the next step to run, and totalSteps is
     * its size, used for progress.
     */
    private final List<Runnable> steps = new ArrayList<>();
    /**
     * Volatile because isSyncing may be read from any thread while request callbacks change it.
     */
    private volatile boolean syncing;
    private int stepIndex;
    private int totalSteps;

    DataHandler(Device device) {
        this.device = device;
    }

    @Override
    public boolean isSyncing() {
        return syncing;
    }

    @Override
    public void addOnHealthDataListener(OnHealthDataListener listener) {
        // A listener already added is not added twice, so it gets each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeOnHealthDataListener(OnHealthDataListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean startSync() {
        // Returns false without notifying listeners when a sync is running or the device is not
        // connected. True only means the summary request was sent; the outcome arrives through the
        // listeners.
        if (syncing) {
            TGLogger.w(device, "health sync in progress");
            return false;
        }
        if (!device.isConnected()) {
            return false;
        }
        syncing = true;
        for (OnHealthDataListener l : listeners) {
            l.onStart();
        }
        new PacketRequest<>(device, HealthCommands.getSyncHealthCommand()).execute(new TGCallback<TGSyncHealth>() {
            @Override
            public void onSuccess(@Nullable TGSyncHealth health) {
                // Planning waits for the summary because the day counts set how many fetch steps
                // there are.
                plan(health);
                next();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Without the summary no step list exists, so the whole sync fails with 30001.
                fail(30001, "health summary failed: " + throwable.getMessage());
            }
        });
        return true;
    }

    private void plan(@Nullable TGSyncHealth health) {
        steps.clear();
        stepIndex = 0;
        // Protocol and function flags are read once here, so every step of this sync uses the same
        // command variants even if the device's flags change later.
        boolean v2 = device.isNewProtocol();
        boolean totalMinute = device.hasFunction(TGFunctions.FUNC_SLEEP_DURATION_EXCLUDE_AWAKE);
        // A null summary gives zero days of each kind, leaving only the SpO2 and stress steps the
        // watch supports, if any.
        int stepDays = health == null ? 0 : health.getStepDay();
        int sleepDays = health == null ? 0 : health.getSleepDay();
        int hrDays = health == null ? 0 : health.getHeartRateDay();
        // Example: 2 step days, 0 sleep days and 1 heart-rate day, with SpO2 and stress supported,
        // gives step, step, step switch, heart rate, heart-rate switch, SpO2, stress, which is 7
        // steps.
        for (int i = 0; i < stepDays; i++) {
            // Captured per day, so only the final fetch of a kind reports isLast true.
            final boolean last = i == stepDays - 1;
            steps.add(() -> fetch(HealthCommands.getStepCommand(v2), data -> {
                for (OnHealthDataListener l : listeners) l.onStepData((TGStepData) data, last);
            }));
        }
        // The switch command is added only when days were fetched, and it runs after all of that
        // kind's fetches.
        if (stepDays > 0) steps.add(() -> confirm(HealthCommands.getStepSwitchCommand(v2)));
        for (int i = 0; i < sleepDays; i++) {
            final boolean last = i == sleepDays - 1;
            steps.add(() -> fetch(HealthCommands.getSleepCommand(v2, totalMinute), data -> {
                for (OnHealthDataListener l : listeners) l.onSleepData((TGSleepData) data, last);
            }));
        }
        if (sleepDays > 0) steps.add(() -> confirm(HealthCommands.getSleepSwitchCommand(v2)));
        for (int i = 0; i < hrDays; i++) {
            final boolean last = i == hrDays - 1;
            steps.add(() -> fetch(HealthCommands.getHeartRateCommand(v2), data -> {
                for (OnHealthDataListener l : listeners) l.onHeartRateData((TGHeartRateData) data, last);
            }));
        }
        if (hrDays > 0) steps.add(() -> confirm(HealthCommands.getHeartRateSwitchCommand(v2)));
        if (device.hasFunction(TGFunctions.FUNC_SPO2_CONFIG)) {
            steps.add(() -> fetchSpo2(true));
        }
        if (device.hasFunction(TGFunctions.FUNC_STRESS)) {
            steps.add(() -> fetchStress(true));
        }
        // Fixed at plan time. SpO2 and stress paging stays inside one step and does not change the
        // count.
        totalSteps = steps.size();
    }

    private interface Sink {
        void accept(Object data);
    }

    /**
     * A null result is not delivered, and a failure is only logged. Both move on, so the other
     * kinds still sync.
     */
    private <T> void fetch(Protocol<T> protocol, Sink sink) {
        new SimpleRequest<>(device, protocol).execute(new TGCallback<T>() {
            @Override
            public void onSuccess(@Nullable T data) {
                if (data != null) {
                    sink.accept(data);
                }
                next();
            }

            @Override
            public void onFailure(Throwable throwable) {
                TGLogger.e(device, "health fetch failed: " + throwable.getMessage());
                next();
            }
        });
    }

    /**
     * The reply and any failure are ignored; either way the sync continues.
     */
    private void confirm(Protocol<Void> protocol) {
        new SimpleRequest<>(device, protocol).execute(new TGCallback<Void>() {
            @Override
            public void onSuccess(@Nullable Void v) {
                next();
            }

            @Override
            public void onFailure(Throwable throwable) {
                next();
            }
        });
    }

    /**
     * SpO2 pages stay within one step. While the watch reports more data, the next page is fetched
     * with first false, and listeners see isLast only on the page that has no more.
     */
    private void fetchSpo2(boolean first) {
        new SimpleRequest<>(device, CommandFactory.syncSpo2(first)).execute(new TGCallback<TGSyncSpo2>() {
            @Override
            public void onSuccess(@Nullable TGSyncSpo2 data) {
                boolean more = data != null && data.isHaveMoreData();
                if (data != null) {
                    for (OnHealthDataListener l : listeners) l.onSpo2Data(data, !more);
                }
                if (more) {
                    fetchSpo2(false);
                } else {
                    // The stop command gets the first flag of the last request, so a single-page
                    // read stops with true and a longer one with false.
                    stopSet(CommandFactory.stopSyncSpo2(first));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failed page skips the stop command and moves to the next step.
                next();
            }
        });
    }

    /**
     * Same paging as fetchSpo2, for stress records.
     */
    private void fetchStress(boolean first) {
        new SimpleRequest<>(device, CommandFactory.syncStress(first)).execute(new TGCallback<TGStressData>() {
            @Override
            public void onSuccess(@Nullable TGStressData data) {
                boolean more = data != null && data.isHaveMoreData();
                if (data != null) {
                    for (OnHealthDataListener l : listeners) l.onStressData(data, !more);
                }
                if (more) {
                    fetchStress(false);
                } else {
                    stopSet(CommandFactory.stopSyncStress(first));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                next();
            }
        });
    }

    /**
     * Stop commands are handled like switch confirmations: the result is ignored, then next runs.
     */
    private void stopSet(Protocol<Void> protocol) {
        confirm(protocol);
    }

    private void next() {
        // A sync ended by fail still has callbacks in flight; this check makes them stop the
        // chain.
        if (!syncing) {
            return;
        }
        // Checked before every step, so a disconnect between steps ends the sync with 30002
        // instead of sending a request.
        if (!device.isConnected()) {
            fail(30002, "disconnected during sync");
            return;
        }
        // After the last step, listeners get 100 and then onCompleted. syncing is cleared first,
        // so a listener can start a new sync from onCompleted.
        if (stepIndex >= steps.size()) {
            syncing = false;
            for (OnHealthDataListener l : listeners) {
                l.onProgress(100);
                l.onCompleted();
            }
            return;
        }
        if (totalSteps > 0) {
            // Percentage of steps started before this one: with 7 steps, before the fourth (index
            // 3) it is 300 / 7 = 42.
            int progress = stepIndex * 100 / totalSteps;
            for (OnHealthDataListener l : listeners) l.onProgress(progress);
        }
        steps.get(stepIndex++).run();
    }

    /** The link dropped: its cancelled requests answer nothing, so a sync under way ends here, and the next can start. */
    void onLinkLost() {
        if (syncing) {
            fail(30002, "disconnected during sync");
        }
    }

    private void fail(int code, String message) {
        // Cleared before notifying, so pending callbacks stop at next and a listener may call
        // startSync from onError.
        syncing = false;
        for (OnHealthDataListener l : listeners) {
            l.onError(code, message);
        }
    }
}
