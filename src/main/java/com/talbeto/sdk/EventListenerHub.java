/*
 * Fans out notifications pushed by the device to every registered TGEventListener. The constructor
 * issues five EmptyRequest executions against the session, and each one is bound to one of the
 * callback fields below. Each successful callback loops over the shared listener list and calls
 * the matching listener method. Some raw event types instead start a follow-up read of IoT device
 * icons or devices, and that result is forwarded. Failures from any of these requests are dropped
 * without telling listeners.
 */
package com.talbeto.sdk;

import androidx.annotation.Nullable;

import com.talbeto.sdk.bean.TGDataUpdated;
import com.talbeto.sdk.bean.TGIotDevice;
import com.talbeto.sdk.bean.TGQuickReply;
import com.talbeto.sdk.bean.TGSportStatusEvent;
import com.talbeto.sdk.command.CommandFactory;
import com.talbeto.sdk.protocol.command.EventCommands;
import com.talbeto.sdk.request.EmptyRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class EventListenerHub {

    /**
     * Copy-on-write, so each dispatch loop iterates a snapshot. Listeners added or removed from
     * another thread, or from inside a callback, do not disturb a notification already in
     * progress.
     */
    private final List<TGEventListener> listeners = new CopyOnWriteArrayList<>();

    private final Device session;

    public EventListenerHub(Device session) {
        this.session = session;
        // This works here because field initializers, including the callback fields below, run
        // before the constructor body, so no callback passed to execute is null.
        registerCallbacks();
    }

    private void registerCallbacks() {
        new EmptyRequest<>(session, EventCommands.eventCommand())
                .execute(eventCallback);
        new EmptyRequest<>(session, EventCommands.findPhoneCommand())
                .execute(findPhoneCallback);
        new EmptyRequest<>(session, EventCommands.sportStatusCommand())
                .execute(sportStatusCallback);
        new EmptyRequest<>(session, EventCommands.dataUpdatedCommand())
                .execute(dataUpdatedCallback);
        new EmptyRequest<>(session, CommandFactory.readQuickReply())
                .execute(quickReplyCallback);
    }

    private final TGCallback<Integer> eventCallback = new TGCallback<Integer>() {
        @Override
        public void onSuccess(Integer type) {
            // The branches are tested in order, so a type with both bits set, such as 0x30, takes
            // only the icon path. A type with neither bit set, such as 0x01, reaches listeners
            // unchanged through onEvent.
            if ((type & 0x10) == 0x10) {
                // 同步图示
                requestIotDeviceIcons();
            } else if ((type & 0x20) == 0x20) {
                notifyIotDeviceControl();
            } else {
                for (TGEventListener listener : listeners) {
                    listener.onEvent(type);
                }
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
        }
    };

    private final TGCallback<Integer> findPhoneCallback = new TGCallback<Integer>() {
        @Override
        public void onSuccess(Integer num) {
            for (TGEventListener listener : listeners) {
                listener.onFindPhone(num);
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
        }
    };

    private final TGCallback<TGSportStatusEvent> sportStatusCallback = new TGCallback<TGSportStatusEvent>() {
        @Override
        public void onSuccess(@Nullable TGSportStatusEvent event) {
            for (TGEventListener listener : listeners) {
                listener.onSportStatusEvent(event);
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
        }
    };

    private final TGCallback<TGDataUpdated> dataUpdatedCallback = new TGCallback<TGDataUpdated>() {
        @Override
        public void onSuccess(TGDataUpdated updated) {
            // The flags are checked inside the listener loop, so one update can produce several
            // onEvent calls per listener, always in the order of these checks.
            for (TGEventListener listener : listeners) {
                if (updated.isAlarmUpdated1() || updated.isAlarmUpdated2()) {
                    // Alarm data updated on device.
                    listener.onEvent(769);
                }
                if (updated.isRequestSyncWeather()) {
                    listener.onEvent(770);
                }
                if (updated.isZalteNixUpdated()) {
                    listener.onEvent(771);
                }
                // A nonzero type is offset by 0x100 before forwarding, so type 3 arrives as 259. A
                // type of zero produces no call here.
                if (updated.getType() != 0) {
                    listener.onEvent(0x100 + updated.getType());
                }
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
        }
    };

    private final TGCallback<TGQuickReply> quickReplyCallback = new TGCallback<TGQuickReply>() {
        @Override
        public void onSuccess(@Nullable TGQuickReply quickReply) {
            // A null reply is forwarded unchanged.
            for (TGEventListener listener : listeners) {
                listener.onQuickReply(quickReply);
            }
        }

        @Override
        public void onFailure(Throwable throwable) {
        }
    };

    private void requestIotDeviceIcons() {
        // Listeners are told nothing until this second read succeeds, and a failed read drops the
        // notification entirely.
        session.getCommands().readIotDeviceIcons(new TGCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> value) {
                for (TGEventListener listener : listeners) {
                    listener.onRequestIotDeviceIcon(value);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    private void notifyIotDeviceControl() {
        session.getCommands().readIotDevices(new TGProgressCallback<List<TGIotDevice>>() {
            @Override
            public void onProgress(int current, int total, int state) {
            }

            @Override
            public void onSuccess(List<TGIotDevice> value) {
                for (TGEventListener listener : listeners) {
                    listener.onControlIotDevice(value);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }

    /**
     * A listener that equals one already in the list is skipped, so registering the same listener
     * twice still delivers each notification to it once.
     */
    public void addListener(TGEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TGEventListener listener) {
        // This removes the first equal entry. Removing a listener that was never added changes
        // nothing.
        listeners.remove(listener);
    }

}
