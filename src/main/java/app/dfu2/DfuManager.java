/*
 * Manages a DFU session on top of DfuBase: it binds a DfuProxy, tracks progress in the shared
 * state field, and forwards proxy, bond and connection events to the registered Callback. Requests
 * are checked in preverify before any transfer, and connection errors may schedule a delayed
 * retry. state, dfuProxy, connectParams and reconnectTimes are shared across these paths. Binding
 * must finish first: setConnectParams and preverify return false and start a bind while dfuProxy
 * is null.
 */
package app.dfu2;

import app.log.LogHelper;

import a.c.a.a.e.c;
import a.c.a.a.e.h;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.text.TextUtils;

import com.realsil.sdk.dfu.b;
import com.realsil.sdk.dfu.transfer.d;
import com.realsil.sdk.dfu.transfer.g;
import com.realsil.sdk.dfu.transfer.i;

import java.util.Locale;

import app.dfu.image.DfuConfig;
import app.log.LoggerConfig;
import dfu.proxy.DfuProxy;
import dfu.proxy.DfuProxyCallback;
import app.dfu.verify.ImageVerifier;

public abstract class DfuManager extends DfuBase {
    public BluetoothAdapter bluetoothAdapter;
    public c bluetoothProfileManager;
    public BluetoothDevice bluetoothDevice;
    public h bleProfileManager;
    public String deviceAddress;
    public DfuProxy dfuProxy = null;
    public DeviceInfo2 connectParams;
    /**
     * 10 is BluetoothDevice.BOND_NONE; onBondStateChanged overwrites it with every later bond
     * state.
     */
    public int lastStatus = 10;
    /**
     * Retries left. It is replaced by setConnectParams, decremented by handleConnectError and
     * zeroed by resetConnection.
     */
    public int reconnectTimes = 2;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so this object must be
     * created on a thread that has one.
     */
    public Handler handler = new Handler();

    /**
     * A single shared instance, so resetConnection can cancel a retry that is still pending.
     */
    public Runnable reconnectTask = new Runnable() {
        public void run() {
            DfuManager.this.retryConnect();
        }
    };

    public bluetooth.BluetoothCallback bleCallback = new bluetooth.BluetoothCallback() {
        public void onConnectionStateChanged(BluetoothDevice bluetoothDevice, int i) {
            super.onConnectionStateChanged(bluetoothDevice, i);
            DfuManager.this.onConnectionState(i);
        }

        // Bond events are dropped before deviceAddress is set; for any other device they are only
        // logged.
        public void onBondStateChanged(BluetoothDevice bleDevice, int bondState) {
            super.onBondStateChanged(bleDevice, bondState);
            if (DfuManager.this.deviceAddress == null) {
                return;
            }
            if (!DfuManager.this.deviceAddress.equals(bleDevice.getAddress())) {
                LogHelper.verbose("配对设备和当前连接设备不一致");
            } else {
                DfuManager.this.onBondStateChanged(bondState);
            }
        }
    };

    public bluetooth.ProfileCallback profileCallback = new bluetooth.ProfileCallback() {
        public void onProfileStateChanged(BluetoothDevice bluetoothDevice, int i) {
            super.onProfileStateChanged(bluetoothDevice, i);
        }
    };

    /**
     * Relays proxy events to callback. Each forwarder logs and drops the event when no callback is
     * registered.
     */
    public DfuProxyCallback dfuCallback = new DfuProxyCallback() {
        public void onError(int errorCode) {
            DfuManager.this.reportError(errorCode);
        }
        public void onProgressChanged(int state, i speedInfo) {
            super.onProgressChanged(state, speedInfo);
            if (DfuManager.this.callback != null) {
                DfuManager.this.callback.onProgress(state, speedInfo);
            } else {
                LogHelper.verbose("no callback registed");
            }
        }
        public void onImageProgress(d imageProgress, i speedInfo) {
            super.onImageProgress(imageProgress, speedInfo);
            if (DfuManager.this.callback != null) {
                DfuManager.this.callback.onImageInfo(imageProgress);
            } else {
                LogHelper.verbose("no callback registed");
            }
        }
        public void onStatusChanged(g status) {
            super.onStatusChanged(status);
            if (DfuManager.this.callback != null) {
                DfuManager.this.callback.onStatus(status);
            } else {
                LogHelper.verbose("no callback registed");
            }
        }
        // The stored proxy is what every other method checks for null. Connecting moves state to
        // 258 and disconnecting returns it to 256.
        public void onConnectionChanged(boolean connected, DfuProxy dfuProxy) {
            int state;
            if (connected) {
                LogHelper.info("onServiceConnectionStateChange connected");
                DfuManager.this.dfuProxy = dfuProxy;
                state = 258;
            } else {
                LogHelper.warn("onServiceConnectionStateChange disconnected");
                DfuManager.this.dfuProxy = null;
                state = 256;
            }
            DfuManager.this.notifyStateChanged(state);
        }
    };

    /**
     * Two nulls compare equal; null against non-null is false.
     */
    public boolean objectsEqual(Object ref, Object str) {
        return ref == str || (ref != null && ref.equals(str));
    }

    /**
     * The code is logged in hex, for example 4097 as 0x1001.
     */
    public void notifyError(int source, int errorCode) {
        LogHelper.verbose(String.format("onError: 0x%04X", Integer.valueOf(errorCode)));
        if (this.callback != null) {
            this.callback.onError(source, errorCode);
        } else {
            LogHelper.verbose("no callback registed");
        }
    }

    /**
     * With reconnectTimes 2, state above 258 and code 6, the first error leaves 1 and posts
     * reconnectTask after 1000 ms, and the second leaves 0. The third fails shouldReconnect, so
     * the connection is reset and exception.a() is reported with exception.b() as the source.
     */
    public void handleConnectError(b exception) {
        if (shouldReconnect(exception.a())) {
            this.reconnectTimes--;
            if (this.handler != null) {
                this.handler.postDelayed(this.reconnectTask, 1000L);
                return;
            }
            return;
        }
        resetConnection();
        if (this.callback != null) {
            this.callback.onError(exception.b(), exception.a());
        } else {
            LogHelper.verbose("no callback registed");
        }
    }

    public boolean checkConfig(com.realsil.sdk.dfu.t.c config) {
        return preverify(config, true);
    }

    /**
     * Refuses while state is 256, 257 or 258, so retries happen only once state has moved past
     * binding, for example to 4096 after abortDfu.
     */
    public boolean shouldReconnect(int errorCode) {
        if (this.state <= 258) {
            LogHelper.warn("has not be initialized");
            return false;
        }
        if (this.reconnectTimes <= 0) {
            LogHelper.verbose(String.format(Locale.US, "reconnectTimes=%d, no need to reconnect", Integer.valueOf(this.reconnectTimes)));
            return false;
        }
        // Only these error codes are retried.
        switch (errorCode) {
            case 0:
            case 1:
            case 6:
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds a DfuConfig from the request's file and check settings plus the context and protocol.
     * It passes when checkImage returns non-null, and exceptions of type b reach preverify.
     */
    public boolean verifyImage(com.realsil.sdk.dfu.t.c config, g protocol) throws b {
        return ImageVerifier.checkImage(new DfuConfig.Builder().setContext(this.context).setFileLocation(config.OooOoOO()).setFilePath(config.OooOoo0()).setSectionSizeCheckEnabled(config.OooO0oo()).setIcCheckEnabled(config.OooO0o()).setSuffix(config.OooOoo()).setVersionCheckEnabled(config.OooOO0O()).setProtocol(protocol).build()) != null;
    }

    /**
     * Checks run in order: a null config throws, a missing proxy starts a bind and returns false,
     * and the image and battery checks run only when imageEnabled is set and device info exists.
     * Every error path reports through reportError with source 65536.
     */
    public boolean preverify(com.realsil.sdk.dfu.t.c config, boolean imageEnabled) {
        if (config == null) {
            LogHelper.warn("dfuConfig cannot be null");
            throw new IllegalArgumentException("dfuConfig cannot be null");
        } else if (this.dfuProxy == null) {
            LogHelper.warn("DfuProxy didn't ready");
            startService();
            return false;
        } else {
            if (imageEnabled) {
                LogHelper.debug(config.toString());
                if (getOtaDeviceInfo() == null) {
                    LogHelper.warn("ignore preverify, please call connectDevice() method to connect and get otaDeviceInfo first.");
                } else {
                    try {
                        if (!verifyImage(config, getOtaDeviceInfo())) {
                            LogHelper.warn("checkImage failed");
                            reportError(4097);
                            return false;
                        }
                    } catch (b e) {
                        e.printStackTrace();
                        reportError(e.c());
                        return false;
                    }
                    // The battery check runs only when config.OooO0OO() is true, with the
                    // threshold taken from config.Oooo0().
                    if (config.OooO0OO() && !checkBatteryLevel(config.Oooo0())) {
                        LogHelper.warn("checkBatteryLevel failed");
                        reportError(269);
                        return false;
                    }
                }
            }
            return true;
        }
    }

    /**
     * Keeps the given object by reference and resets the retry budget from it, so a default
     * DeviceInfo2 replaces the initial 2 with 1.
     */
    public boolean setConnectParams(DeviceInfo2 connectParams) {
        if (this.dfuProxy == null) {
            LogHelper.warnIf(this.logEnabled, "dfu has not been initialized");
            startService();
            return false;
        } else if (connectParams == null) {
            LogHelper.warn("ConnectParams can not be null");
            return false;
        } else {
            this.connectParams = connectParams;
            this.reconnectTimes = connectParams.getReconnectTimes();
            LogHelper.verbose("mConnectParams:" + this.connectParams.toString());
            return true;
        }
    }

    /**
     * Returns BluetoothDevice.BOND_NONE when there is no adapter or the device cannot be resolved.
     */
    public int getBondState(String macAddress) {
        if (this.bluetoothAdapter == null) {
            return BluetoothDevice.BOND_NONE;
        }
        BluetoothDevice device = getRemoteDevice(macAddress);
        return device != null ? device.getBondState() : BluetoothDevice.BOND_NONE;
    }

    public void reportError(int errorCode) {
        notifyError(65536, errorCode);
    }

    /**
     * Returns null for a null or empty address or a missing adapter. The adapter throws on an
     * address it cannot parse; that is caught and logged, and null is returned too.
     */
    public BluetoothDevice getRemoteDevice(String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            return null;
        }
        if (this.bluetoothAdapter == null) {
            LogHelper.warn("mBluetoothAdapter == null");
            return null;
        }
        BluetoothDevice device = null;
        try {
            device = this.bluetoothAdapter.getRemoteDevice(macAddress);
        } catch (Exception ex) {
            LogHelper.error(ex.toString());
        }
        return device;
    }

    /**
     * The callback is replaced even when the call returns false. State 257 blocks re-entry during
     * binding. A failed tryBind reverts to 256; otherwise state stays 257 until
     * dfuCallback.onConnectionChanged sets 258. An existing proxy just re-announces 258.
     */
    public boolean bindDfuProxy(Callback callback) {
        this.callback = callback;
        if (this.state == 257) {
            LogHelper.warn("STATE_INIT_BINDING_SERVICE ...");
            return false;
        }
        boolean isBinded = true;
        if (this.dfuProxy == null) {
            notifyStateChanged(257);
            isBinded = DfuProxy.tryBind(this.context, this.dfuCallback);
            LogHelper.verbose("getDfuProxy: " + isBinded);
            if (!isBinded) {
                notifyStateChanged(256);
            }
        } else {
            notifyStateChanged(258);
            LogHelper.debug("dfu already binded");
        }
        return isBinded;
    }

    /**
     * Logs the old and new states in hex, so binding logs 0x0100 >> 0x0101.
     */
    public void notifyStateChanged(int state) {
        LogHelper.verbose(String.format("notifyStateChanged 0x%04X >> 0x%04X", Integer.valueOf(this.state), Integer.valueOf(state)));
        this.state = state;
        if (this.callback != null) {
            this.callback.onStateChanged(state);
        } else {
            LogHelper.verbose("no callback registed");
        }
    }

    /**
     * Passes when device info is missing or battery reporting is unsupported. Otherwise it
     * compares the device value against the threshold: with a threshold of 40, a level of 40
     * passes and 39 fails.
     */
    public boolean checkBatteryLevel(int batteryLevel) {
        String message;
        if (getOtaDeviceInfo() == null) {
            message = "ignore preverify, please call connectDevice() method to connect and get otaDeviceInfo first.";
        } else if (getOtaDeviceInfo().Oooo0o()) {
            return getOtaDeviceInfo().OooOOo0() >= batteryLevel;
        } else {
            message = "ignore preverify, bas not supported";
        }
        LogHelper.warn(message);
        return true;
    }

    /**
     * context must already be set, since the managers may be initialized with it. Each manager is
     * fetched as a singleton and, if absent, initialized and fetched again before its callback is
     * registered. getDefaultAdapter returns null on hardware without Bluetooth.
     */
    public void initBluetooth() {
        this.logEnabled = LoggerConfig.DEBUG;
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        getOtaDeviceInfo().OooOO0o(2);
        this.bluetoothProfileManager = c.OooOOoo();
        if (this.bluetoothProfileManager == null) {
            c.OooO0oo(this.context);
            this.bluetoothProfileManager = c.OooOOoo();
        }
        if (this.bluetoothProfileManager != null) {
            this.bluetoothProfileManager.OooO0o(this.profileCallback);
        } else {
            LogHelper.warn("BluetoothProfileManager not initialized");
        }
        this.bleProfileManager = h.OooOOo0();
        if (this.bleProfileManager == null) {
            h.OooO0OO(this.context);
            this.bleProfileManager = h.OooOOo0();
        }
        if (this.bleProfileManager != null) {
            this.bleProfileManager.OooO00o(this.bleCallback);
        } else {
            LogHelper.warn("BluetoothProfileManager not initialized");
        }
    }

    /**
     * State becomes 4096 before the abort request, which puts it past 258, so shouldReconnect no
     * longer refuses on state. Without a proxy, Bluetooth setup is rerun instead of binding.
     */
    public boolean abortDfu() {
        if (this.dfuProxy != null) {
            notifyStateChanged(4096);
            return this.dfuProxy.abort();
        } else {
            LogHelper.warn("dfu has not been initialized");
            initBluetooth();
            return false;
        }
    }

    /**
     * Rebinds with whatever callback is already registered.
     */
    public boolean startService() {
        return bindDfuProxy(this.callback);
    }

    public void onConnectionState(int newState) {
        // Hook for subclasses; does nothing here.
    }

    /**
     * The bind started here completes asynchronously, so the checks below run with the proxy still
     * absent. Missing parameters set state 2050.
     */
    public boolean retryConnect() {
        if (this.dfuProxy == null) {
            LogHelper.warnIf(this.logEnabled, "dfu has not been initialized");
            startService();
        }
        if (this.connectParams == null) {
            LogHelper.debug("mConnectParams == null");
            notifyStateChanged(2050);
            return false;
        }
        LogHelper.verbose("retry to connect device, reconnectTimes =" + this.reconnectTimes);
        return true;
    }

    /**
     * Every bond state is recorded, but only BOND_BONDED wakes the threads waiting on lock.
     */
    public void onBondStateChanged(int bondState) {
        this.lastStatus = bondState;
        switch (bondState) {
            case BluetoothDevice.BOND_NONE:
            case BluetoothDevice.BOND_BONDING:
            default:
                return;
            case BluetoothDevice.BOND_BONDED:
                notifyWaiters();
                return;
        }
    }

    /**
     * Zeroing reconnectTimes makes shouldReconnect refuse, and removing reconnectTask cancels any
     * retry already posted.
     */
    public void resetConnection() {
        this.connectParams = null;
        this.reconnectTimes = 0;
        if (this.handler != null) {
            this.handler.removeCallbacks(this.reconnectTask);
        }
    }

    /**
     * Builds a new object with argument 2 on every call, so state set on one returned instance is
     * not seen by later calls.
     */
    public g getOtaDeviceInfo() {
        return new g(2);
    }
}
