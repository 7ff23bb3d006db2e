/*
 * The constructor starts a HandlerThread and gives its handler to BleLink, whose callbacks
 * therefore arrive here on that thread. connect moves the state to connecting. onLinkReady sets
 * the packet size, marks the device connected and starts the read chain readDeviceInfo,
 * readVersion, readFeatures and readBitmap twice; a failed read skips ahead rather than stopping
 * the chain, which ends in announceReady when announce is set. onLinkLost clears what was read,
 * cancels pending commands and ends a health sync. Incoming notifications and confirmed writes go
 * to the dispatcher. State changes and errors reach connection listeners through the main handler,
 * while onReady is called on the thread that finished the read chain.
 */
package com.talbeto.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Nullable;

import com.talbeto.sdk.bean.TGDevice;
import com.talbeto.sdk.bean.TGDeviceInfo;
import com.talbeto.sdk.bean.TGVersionInfo;
import com.talbeto.sdk.command.ResponseParsers;
import com.talbeto.sdk.exception.TGException;
import com.talbeto.sdk.protocol.ResultProtocol;
import com.talbeto.sdk.request.EmptyRequest;
import com.talbeto.sdk.request.PacketRequest;
import com.talbeto.sdk.request.Transfer;
import com.talbeto.sdk.util.MainHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One watch connection: the GATT link, the command dispatcher and the managers built on them.
 * Once the link is up the device reads the watch's info (0x02 0x01), version (0x02 0x11) and
 * function bitmaps (0x02 0x02 constant, 0x02 0x09 primary, 0x02 0x07 secondary) and then reports
 * it ready.
 */
public class Device extends TGClient implements BleLink.Callback {
    public final Context context;
    /**
     * Firmware version from the version text: "7.8.5" gives 785.
     */
    public int firmwareVersion;

    private final HandlerThread thread;
    private final Handler worker;
    private final BleLink link;
    private final CommandDispatcher dispatcher;
    /**
     * Replaced as a whole and not changed in place here: readFeatures fills a new one and swaps it
     * in once both bitmaps are read, and onLinkLost resets it.
     */
    private volatile FeatureSupport features = new FeatureSupport();
    private final List<TGConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final TGCommandBuilder commandBuilder;
    private final DeviceCommands commands;
    private final EventListenerHub eventHub;
    /**
     * Volatile because it is set from connect's caller and from the worker and read from any
     * thread. It reads connected from onLinkReady on, so commands can run during the read chain,
     * before onReady.
     */
    private volatile int state = TGDevice.STATE_DISCONNECTED;
    /**
     * Starts at 20, the payload of a default 23-byte MTU, until onLinkReady sets it.
     */
    private volatile int maxPacketSize = 20;
    private volatile int protocolType;
    private volatile String address;
    /**
     * Null until announceReady builds it; connect and onLinkLost clear it.
     */
    @Nullable
    private volatile TGDevice device;
    private TGDeviceInfo deviceInfo;
    private int commandDelay;
    private DialManager dialManager;
    private OtaTask otaTask;
    private AgpsSyncManager agpsSync;
    private DataHandler healthData;
    private WorkoutSync workoutSync;

    Device(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The worker thread for all link callbacks. It is started here so its looper exists for
        // the handler.
        this.thread = new HandlerThread("TalbeTo-ble");
        this.thread.start();
        this.worker = new Handler(thread.getLooper());
        this.link = new BleLink(this.context, worker, this);
        this.dispatcher = new CommandDispatcher(this);
        this.commands = new DeviceCommands(this);
        this.commandBuilder = new CommandBuilderDelegate(commands);
        this.eventHub = new EventListenerHub(this);
    }

    // region TGClient

    @Override
    public void connect(String address) {
        this.address = address;
        // Cleared so getDevice reports no ready device until the read chain for this connection
        // finishes.
        this.device = null;
        setState(TGDevice.STATE_CONNECTING);
        link.connect(address);
    }

    @Override
    public void disconnect() {
        // The link then reports onLinkLost(0), so listeners get the state change but no error.
        link.disconnect();
    }

    @Override
    public boolean isConnected() {
        return state == TGDevice.STATE_CONNECTED;
    }

    @Override
    public int getConnectState() {
        return state;
    }

    @Nullable
    @Override
    public TGDevice getDevice() {
        return device;
    }

    @Override
    public TGCommandBuilder getCommandBuilder() {
        return commandBuilder;
    }

    @Override
    public boolean hasFunction(int function) {
        return features.isSupported(function);
    }

    @Override
    public void addConnectionListener(TGConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    @Override
    public void removeConnectionListener(TGConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    @Override
    public void addEventListener(TGEventListener listener) {
        eventHub.addListener(listener);
    }

    @Override
    public void removeEventListener(TGEventListener listener) {
        eventHub.removeListener(listener);
    }

    @Override
    public synchronized TGDialManager getDialManager() {
        // Created on first use and kept; synchronized so concurrent callers get the same instance.
        // The health, workout, OTA-task and GPS-controller getters work the same way.
        if (dialManager == null) {
            dialManager = new DialManager(this);
        }
        return dialManager;
    }

    @Override
    public TGOTAManager getOTAManager() {
        // Unlike the kept managers, a new proxy is returned on each call, as getGPSManager below
        // also does.
        return new TGOTAManagerProxy(this);
    }

    @Override
    public TGGPSManager getGPSManager() {
        return new GpsManagerDelegate(this);
    }

    @Override
    public synchronized TGHealthDataManager getHealthDataManager() {
        if (healthData == null) {
            // A single kept instance, so onLinkLost can reach the sync in progress.
            healthData = new DataHandler(this);
        }
        return healthData;
    }

    @Override
    public synchronized WorkoutSync getWorkoutSync() {
        if (workoutSync == null) {
            workoutSync = new WorkoutSyncManager(this);
        }
        return workoutSync;
    }

    // endregion

    // region SDK internals

    synchronized OtaController getOtaManager() {
        if (otaTask == null) {
            otaTask = new OtaTask(this);
        }
        return otaTask;
    }

    synchronized GpsController getGpsController() {
        if (agpsSync == null) {
            agpsSync = new AgpsSyncManager(this);
        }
        return agpsSync;
    }

    DeviceCommands getCommands() {
        return commands;
    }

    /**
     * A new transfer channel; each owner keeps its own so progress reaches only its listeners.
     */
    TGFileTransfer getFileTransfer() {
        return new FileTransfer(this);
    }

    public boolean isNewProtocol() {
        // Set by readDeviceInfo: 1 when the info reports protocol version 1 or higher, and 0 when
        // it is lower or the info is null. A failed read leaves the previous value.
        return protocolType == 1;
    }

    public int getProtocolType() {
        return protocolType;
    }

    /**
     * The watch's platform ({@link TGPlatform}) from its device info; 0 before it is read.
     */
    public int getPlatform() {
        return deviceInfo == null ? 0 : deviceInfo.getPlatform();
    }

    public boolean isCommandDelayEnabled() {
        // A delay of 0 or less counts as disabled.
        return commandDelay > 0;
    }

    public int getCommandDelay() {
        return commandDelay;
    }

    public void setCommandDelay(int millis) {
        this.commandDelay = millis;
    }

    /**
     * The largest packet the link carries (MTU minus the ATT header).
     */
    public int getMaxPacketSize() {
        return maxPacketSize;
    }

    /**
     * Re-reads the watch's info and functions, after a change such as unbinding.
     */
    public void refresh() {
        if (isConnected()) {
            // With announce false, the info, version and functions are read again, but listeners
            // get no second onReady.
            readDeviceInfo(false);
        }
    }

    /**
     * Hands a command to the dispatcher; a placeholder request (an event listener) stays
     * registered for the device's lifetime instead.
     */
    public void submit(Transfer transfer) {
        if (transfer instanceof EmptyRequest) {
            dispatcher.addCommand(transfer);
        } else if (!isConnected()) {
            // When not connected, the request fails at once with DISCONNECTED instead of being
            // queued.
            transfer.onError(new TGException(TGErrorCode.getMessage(TGErrorCode.DISCONNECTED),
                    TGErrorCode.DISCONNECTED));
        } else {
            dispatcher.submit(transfer);
        }
    }

    /**
     * Ends a command's task. Runs on the worker: the dispatcher may be calling in with a task lock
     * held, and its lock must not be taken under that one.
     */
    public void cancel(Transfer transfer) {
        if (transfer instanceof EmptyRequest) {
            return;
        }
        worker.post(() -> dispatcher.cancelCommand(transfer));
    }

    public boolean write(byte[] packet) {
        // False when the link is not ready. True only means the packet was queued.
        return link.write(packet);
    }

    // endregion

    // region link

    @Override
    public void onLinkReady(int mtu) {
        // The payload is the MTU minus 3 bytes of ATT header, never below 20: 247 gives 244, and
        // 23 gives 20.
        maxPacketSize = Math.max(20, mtu - 3);
        // Connected is set before the read chain, so its requests pass the isConnected check in
        // submit.
        setState(TGDevice.STATE_CONNECTED);
        readDeviceInfo(true);
    }

    @Override
    public void onLinkLost(int status) {
        // Everything read from the watch is dropped, so a new connection starts from nothing.
        device = null;
        deviceInfo = null;
        features = new FeatureSupport();
        // Pending commands are cancelled. Cancelled health requests answer nothing, hence the
        // explicit call below.
        dispatcher.cancelAll();
        if (healthData != null) {
            healthData.onLinkLost();
        }
        // Only the first loss after a connection changes the state. A status of 0, from
        // disconnect, sends no error; any error is posted after the state change.
        if (state != TGDevice.STATE_DISCONNECTED) {
            setState(TGDevice.STATE_DISCONNECTED);
            if (status != 0) {
                MainHandler.getInstance().post(() -> {
                    for (TGConnectionListener l : connectionListeners) {
                        l.onError(status);
                    }
                });
            }
        }
    }

    @Override
    public void onData(byte[] data) {
        dispatcher.dispatchBytes(data);
    }

    @Override
    public void onWritten(byte[] data) {
        // Packets confirmed as written go to the dispatcher's filtered entry with false, apart
        // from incoming data.
        dispatcher.dispatchBytesFiltered(data, false);
    }

    private void setState(int newState) {
        state = newState;
        // The address is captured now, so each posted notice carries the address of its own
        // transition even if connect changes it before the post runs.
        final String mac = address;
        MainHandler.getInstance().post(() -> {
            for (TGConnectionListener l : connectionListeners) {
                l.onConnectionStateChange(newState, mac);
            }
        });
    }

    private void readDeviceInfo(boolean announce) {
        new PacketRequest<>(this, ResponseParsers.deviceInfoParser()).execute(new TGCallback<TGDeviceInfo>() {
            @Override
            public void onSuccess(@Nullable TGDeviceInfo info) {
                deviceInfo = info;
                // A null info, or a protocol version below 1, selects the older protocol (0).
                protocolType = info != null && info.getProtocolVersion() >= 1 ? 1 : 0;
                readVersion(announce);
            }

            @Override
            public void onFailure(Throwable throwable) {
                TGLogger.e(Device.this, "device info failed: " + throwable.getMessage());
                // A failed info read does not stop the chain; the version and functions are still
                // read.
                readVersion(announce);
            }
        });
    }

    private void readVersion(boolean announce) {
        new PacketRequest<>(this, ResponseParsers.versionInfoParser()).execute(new TGCallback<TGVersionInfo>() {
            @Override
            public void onSuccess(@Nullable TGVersionInfo info) {
                // A null info or a missing version text gives version 0.
                firmwareVersion = parseVersion(info == null ? null : info.getDetailVersion());
                readFeatures(announce);
            }

            @Override
            public void onFailure(Throwable throwable) {
                readFeatures(announce);
            }
        });
    }

    private void readFeatures(boolean announce) {
        new PacketRequest<>(this, ResponseParsers.rawPacketParser()).execute(new TGCallback<FeatureSupport>() {
            @Override
            public void onSuccess(@Nullable FeatureSupport constant) {
                // The constant request's result starts the function set; the primary and then the
                // secondary bitmap are read and added to it.
                FeatureSupport support = constant != null ? constant : new FeatureSupport();
                readBitmap(ResponseParsers.rawPayloadParser(), support::setPrimaryBitmap, () ->
                        readBitmap(ResponseParsers.rawBytesParser(), support::setSecondaryBitmap, () -> {
                            // Published only after both bitmap reads finish, so hasFunction keeps
                            // using the previous set until then.
                            features = support;
                            if (announce) {
                                announceReady();
                            }
                        }));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // When the constant read fails, features are not replaced and readiness is still
                // announced.
                if (announce) {
                    announceReady();
                }
            }
        });
    }

    private interface BitmapSink {
        void accept(byte[] bitmap);
    }

    private void readBitmap(ResultProtocol<byte[]> parser, BitmapSink sink, Runnable next) {
        new PacketRequest<>(this, parser).execute(new TGCallback<byte[]>() {
            @Override
            public void onSuccess(@Nullable byte[] bitmap) {
                // On success the bitmap, even a null one, goes to the sink. A failure skips the
                // sink, and both continue with next.
                sink.accept(bitmap);
                next.run();
            }

            @Override
            public void onFailure(Throwable throwable) {
                next.run();
            }
        });
    }

    private void announceReady() {
        TGDevice d = new TGDevice(currentName(), address);
        d.setVersionCode(deviceInfo == null ? 0 : deviceInfo.getVersionCode());
        // Force-OTA is set only when the reboot flag is exactly 2; missing info gives false and
        // version code 0.
        d.setForceOTA(deviceInfo != null && deviceInfo.getRebootFlag() == 2);
        device = d;
        // Called on the thread that completed the read chain, not posted to the main handler as
        // state changes are.
        for (TGConnectionListener l : connectionListeners) {
            l.onReady(d);
        }
    }

    private String currentName() {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        try {
            // Null when the adapter is absent, the address is invalid or Bluetooth permission is
            // missing.
            return adapter == null ? null : adapter.getRemoteDevice(address).getName();
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    static int parseVersion(@Nullable String detail) {
        if (detail == null) {
            return 0;
        }
        // Three dot-separated parts become three decimal digits, each capped at 9 after non-digits
        // are stripped: "7.12.3b" gives 793, "7.8" gives 780, and a part with no digits counts as
        // 0.
        String[] parts = detail.split("\\.");
        int value = 0;
        for (int i = 0; i < 3; i++) {
            int part = 0;
            if (i < parts.length) {
                try {
                    part = Integer.parseInt(parts[i].replaceAll("[^0-9]", ""));
                } catch (NumberFormatException ignored) {
                }
            }
            value = value * 10 + Math.min(part, 9);
        }
        return value;
    }

    @Override
    public String toString() {
        return "Device(" + address + ")";
    }

    // endregion
}
