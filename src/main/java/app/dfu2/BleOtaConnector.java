/*
 * Manages a BLE connection for an OTA update and picks the processor that runs it.
 * setConnectParams and retryConnect connect either through the HID profile or directly through the
 * shared BleConnectionManager with gattCallback. After a connect, gattCallback posts bondStateTask
 * on the main looper. That task starts a worker thread, which waits on the inherited lock for
 * pairing and then for service discovery. initOtaServices then finds the OTA services and reads
 * the protocol-type characteristic, and that value decides whether OtaProcessorSimple or
 * OtaProcessorBee is started; the processor reports back through dfuCallback2. Progress is the
 * inherited integer state, changed through notifyStateChanged, and callbacks wake the waiting
 * threads with notifyWaiters.
 */
package app.dfu2;

import app.log.LogHelper;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.realsil.sdk.dfu.b;
import com.realsil.sdk.dfu.transfer.c;
import com.realsil.sdk.dfu.transfer.g;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.UUID;

import ota.OtaConstants;
import otaprocessor.OtaProcessor;
import otaprocessor.OtaProcessorBee;
import otaprocessor.OtaProcessorSimple;
import gatt.BleConnectionManager;
import bond.BondUtil;
import hid.HidProfileManager;

public class BleOtaConnector extends DfuManager implements OtaConstants {

    /**
     * Set in initBluetooth; connectHogp uses it without a null check, so initBluetooth must run
     * before any connect.
     */
    public BleConnectionManager gattManager;
    /**
     * Assigned on a connected callback and cleared at the end of resetConnection;
     * readCharacteristic and startDiscoverServices check it for null, while initOtaServices
     * expects it to be set.
     */
    public BluetoothGatt btGatt;
    /**
     * Filled by initOtaServices; either can be null when the device lacks that service, and both
     * are passed to the processor unchanged.
     */
    public BluetoothGattService otaService, otaSubService;
    public BluetoothGattCharacteristic protocolTypeCharacteristic;
    /**
     * Replaced each time a protocol type is read or the fallback path runs; preverify stops it and
     * getOtaDeviceInfo reads from it first.
     */
    public OtaProcessor otaProcessor;
    public BluetoothDevice mDevice;
    public DeviceStateChecker deviceStateChecker = new DeviceStateChecker(this);

    /**
     * Only step types 1 and 2 have an effect: 1 moves to state 1024 and 2 reports a connect error.
     * Either is only logged and ignored when checkStateFlag is false.
     */
    public OtaProcessor.OtaStepListener dfuCallback2 =new OtaProcessor.OtaStepListener() {

        @Override
        public void onStep(int type) {
            if (type == 1) {
                if (checkStateFlag()) {
                    notifyStateChanged(1024);
                } else {
                    LogHelper.debug(String.format("ignore, is not in preparing state: 0x%04X", state));
                }
            }
            if (type == 2) {
                if (checkStateFlag()) {
                    handleConnectError(b.a(5));
                } else {
                    LogHelper.debug(String.format("ignore, is not in preparing state: 0x%04X", state));
                }
            }
        }
    };

    /**
     * Runs on its own thread because it blocks. It waits up to 15 s on lock for the pairing
     * outcome, which onBondStateChanged signals through notifyWaiters, and pauses 800 ms. It then
     * starts discovery and waits up to 30 s more. A timeout and a wake-up take the same path, so
     * only the later state check tells them apart.
     */
    public Runnable waitPairTask = new Runnable() {

        @Override
        public void run() {
            synchronized (lock) {
                LogHelper.debug("wait to pair device");
                try {
                    // wait releases lock while blocked, so the callback thread can enter and
                    // notify.
                    lock.wait(15000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    LogHelper.error(e.toString());
                }
            }
            try {
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (startDiscoverServices()) {
                LogHelper.debug("wait discover service commplete");
                synchronized (lock) {
                    try {
                        lock.wait(30000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        LogHelper.error(e.toString());
                    }
                }

                // startDiscoverServices sets 519 and a successful onServicesDiscovered replaces it
                // with 520. If the state is still 519 after the wait, no successful discovery
                // arrived, and the connection is reset.
                if (state == 519) {
                    LogHelper.warn("discoverServices timeout");
                    resetConnection();
                }
            }
        }
    };

    /**
     * Holds the discovery-and-wait half of waitPairTask without the pairing wait; bondStateTask
     * uses it when the device is not mid-bonding.
     */
    public Runnable discoverTimeoutTask = new Runnable() {

        @Override
        public void run() {
            if (startDiscoverServices()) {
                LogHelper.debug("wait discover service commplete");
                synchronized (lock) {
                    try {
                        lock.wait(30000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        LogHelper.error(e.toString());
                    }
                }
                if (state == 519) {
                    LogHelper.warn("discoverServices timeout");
                    resetConnection();
                }
            }
        }
    };

    /**
     * Runs after the connect delay; reads the bond state and starts service discovery.
     */
    public Runnable bondStateTask = new Runnable() {
        // Runs on the main looper, so it hands the blocking work to a new thread. In state 518 it
        // re-reads the bond state: BOND_BONDING selects the pairing wait, and any other bond state
        // goes straight to discovery. State 517 always waits for pairing, and any other state is
        // ignored.
        @Override
        public void run() {
            if (state == 518) {
                lastStatus = getBondState(deviceAddress);
                LogHelper.verbose(">> mBondState: " + lastStatus);
                if (lastStatus != BluetoothDevice.BOND_BONDING) {
                    new Thread(discoverTimeoutTask).start();
                } else {
                    LogHelper.debug("BOND_BONDING: wait to discover service");
                    new Thread(waitPairTask).start();
                }
            } else if (state == 517) {
                LogHelper.debug("STATE_PROCESS_PAIRING_REQUEST: wait to discover service");
                new Thread(waitPairTask).start();
            } else {
                LogHelper.debug("ignore state:" + state);
            }
        }
    };

    /**
     * Main-looper handler; bondStateTask therefore runs on the UI thread.
     */
    public Handler handler2 = new Handler(Looper.getMainLooper());

    /**
     * Gatt callback
     **/
    public BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        // In a checked state it first wakes any worker blocked on lock, so that thread does not
        // sit out its full timeout, and then reports error code 0. In other states it marks state
        // 2049.
        private void handleDisconnect() {
            if (checkStateFlag()) {
                notifyWaiters();
                handleConnectError(b.a(0));
            } else {
                notifyStateChanged(2049);
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A non-success status goes to handleDisconnect whatever newState is. A successful
            // disconnect resets and then also falls through to it, while other successful states
            // return silently.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        btGatt = gattManager.connectGatt(deviceAddress);
                        if (gatt == null) {
                            break;
                        }

                        // Skips rescheduling when a repeated connected callback arrives while
                        // already in state 518.
                        if (state != 518) {
                            notifyStateChanged(518);
                            // discover services after a delay
                            if (handler2 != null) {
                                int delayDiscover = 1600;
                                LogHelper.debug("delay to discover service for : " + delayDiscover);
                                // Removing first keeps at most one bondStateTask pending.
                                handler2.removeCallbacks(bondStateTask);
                                LogHelper.verbose("postDelayed:" + handler2.postDelayed(bondStateTask, delayDiscover));
                            } else {
                                LogHelper.debug("mHandler == null");
                            }
                        }
                        // Returning here keeps a successful connect from reaching
                        // handleDisconnect.
                        return;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        resetConnection();
                        break;
                    default:
                        return;
                }
            }
            handleDisconnect();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Snapshot taken before notifyStateChanged(520) overwrites state, so the 519 test
            // below sees the value the callback started with.
            int currentState = state;
            // preverify sets 1025, so discovery results that arrive after verification begins are
            // dropped.
            if (currentState == 1025) {
                LogHelper.debug("ignore, when it is ota processing");
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                notifyStateChanged(520);
                if (currentState == 519) {
                    // Wakes the worker blocked in lock.wait(30000) in waitPairTask or
                    // discoverTimeoutTask.
                    notifyWaiters();
                }
                initOtaServices();
            } else {
                LogHelper.warn("service discovery failed !!!");
                if (checkStateFlag()) {
                    handleConnectError(b.a(1));
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            UUID uuid = characteristic.getUuid();
            characteristic.getValue();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                byte[] data = characteristic.getValue();
                // check which characteristic read
                if (PROTOCOL_TYPE_UUID.equals(uuid)) {
                    // getShort(0) reads the first two bytes as little-endian, so the bytes 0x10,
                    // 0x00 give 0x0010 and select OtaProcessorSimple. A value shorter than two
                    // bytes makes getShort throw IndexOutOfBoundsException.
                    ByteBuffer buffer = ByteBuffer.wrap(data);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    short protocolType = buffer.getShort(0);
                    LogHelper.debug(String.format("protocolType=0x%04X", Integer.valueOf(protocolType)));
                    if (protocolType == 0x10) {
                        otaProcessor = new OtaProcessorSimple();
                    } else {
                        boolean isBee = false;
                        // Only the exact local name "BeeTgt02" sets the flag; a null connectParams
                        // leaves it false.
                        if (connectParams != null && "BeeTgt02".equals(connectParams.getLocalName())) {
                            isBee = true;
                        }
                        otaProcessor = new OtaProcessorBee(0, isBee);
                    }
                    // start hands the processor the GATT handle, services and listener, and
                    // execute must come after it.
                    otaProcessor.start(deviceAddress, btGatt, otaService, otaSubService, dfuCallback2);
                    otaProcessor.execute();
                }
            } else {
                LogHelper.errorIf(logEnabled, "Characteristic read error: " + status);
                // only a failed PROTOCOL_TYPE read is treated as an error
                if (PROTOCOL_TYPE_UUID.equals(uuid)) {
                    if (checkStateFlag()) {
                        handleConnectError(b.a(5));
                    }
                } else {
                    LogHelper.debug("ignore exctption when read other info");
                }
            }
        }
    };

    @Override
    public boolean preverify(com.realsil.sdk.dfu.t.c info, boolean isBatch) {
        if (!super.preverify(info, isBatch)) {
            return false;
        }
        notifyStateChanged(1025);

        if (gattManager != null) {
            gattManager.unregisterCallback(deviceAddress, gattCallback);
        }

        if (otaProcessor != null) {
            otaProcessor.stop();
        }

        boolean init = deviceStateChecker.checkState(info);
        if (!init) {
            notifyStateChanged(4097);
        }
        return init;
    }

    @Override
    public boolean setConnectParams(DeviceInfo2 deviceInfo) {
        if (!super.setConnectParams(deviceInfo)) {
            return false;
        }

        if (connectParams.getAddress() == null) {
            LogHelper.warn("address is null");
            return false;
        }

        if (deviceAddress != null) {
            boolean differentDevice = false;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                differentDevice = !deviceAddress.equals(connectParams.getAddress());
            } else {
                differentDevice = !objectsEqual(deviceAddress, connectParams.getAddress());
            }

            // Unregistering before disconnecting keeps the old device's disconnect callback from
            // changing state for the new device.
            if (differentDevice) {
                gattManager.unregisterCallback(deviceAddress, gattCallback);
                gattManager.disconnect(deviceAddress);
            }
        }

        mDevice = getRemoteDevice(connectParams.getAddress());
        deviceAddress = connectParams.getAddress();

        reconnectTimes = connectParams.getReconnectTimes();

        // lastStatus holds the bond state here and is refreshed again in bondStateTask.
        lastStatus = getBondState(deviceAddress);
        LogHelper.verboseIf(logEnabled, String.format(Locale.US, ">> mBondState: %d", lastStatus));

        boolean status = false;
        // The HID path is tried only for HID devices; if it fails to start, a direct GATT connect
        // is the fallback.
        if (connectParams.isHid()) {
            status = connectHidByAddress(deviceAddress);
        }
        if (!status) {
            status = connectHogp(deviceAddress);
        }
        if (!status) {
            notifyStateChanged(2050);
        }
        return status;
    }

    @Override
    public void initBluetooth() {
        super.initBluetooth();

        gattManager = BleConnectionManager.getInstance();
        if (gattManager == null) {
            BleConnectionManager.init(context);
            gattManager = BleConnectionManager.getInstance();
        }
    }

    @Override
    public void onConnectionState(int btState) {
        super.onConnectionState(btState);
        if (BluetoothAdapter.STATE_OFF == btState && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (checkStateFlag()) {
                LogHelper.verbose("auto disconnect when bt off");
                resetConnection();
                notifyWaiters();
                handleConnectError(b.a(0));
            } else if ((state & 0x200) == 512) {
                LogHelper.verbose("auto abort when bt off");
                abortDfu();
            } else {
                notifyStateChanged(2049);
            }
        }
    }

    @Override
    public boolean retryConnect() {
        if (!super.retryConnect()) {
            notifyStateChanged(2050);
            return false;
        }

        boolean status = false;
        if (connectParams.isHid()) {
            status = connectHidByAddress(deviceAddress);
        }

        if (!status) {
            status = connectHogp(deviceAddress);
        }

        if (!status) {
            notifyStateChanged(2050);
        }
        return status;
    }

    @Override
    public void onBondStateChanged(int status) {
        switch (status) {
            case BluetoothDevice.BOND_BONDED:
                LogHelper.verboseIf(logEnabled, "BOND_BONDED");

                if (state == 515) {
                    if (mDevice != null) {
                        if (!isHidConnectedByAddress(deviceAddress)) {
                            LogHelper.debug("hid not connect");
                            notifyStateChanged(513);
                            HidProfileManager.getInstance().connect(mDevice);
                        } else {
                            LogHelper.debug("hid already connected");
                            connectHogp(deviceAddress);
                        }
                    }
                    break;
                } else {
                    notifyWaiters();
                }
                break;
            case BluetoothDevice.BOND_BONDING:
                LogHelper.verboseIf(logEnabled, "BOND_BONDING");
                break;
            case BluetoothDevice.BOND_NONE:
                LogHelper.verboseIf(logEnabled, "BOND_NONE");
                if (state == 514) {
                    if (mDevice != null) {
                        LogHelper.verboseIf(logEnabled, "createBond");
                        notifyStateChanged(515);
                        mDevice.createBond();
                    }
                }
                break;
        }
    }

    @Override
    public void resetConnection() {
        super.resetConnection();
        if (deviceAddress == null) {
            LogHelper.debug("no device registed");
            notifyStateChanged(2049);
        } else if (gattManager != null) {
            if (gattManager.isConnected(deviceAddress)) {
                if (gattManager.registerCallback(deviceAddress, gattCallback)) {
                    notifyStateChanged(2048);
                    gattManager.disconnect(deviceAddress);
                } else {
                    LogHelper.verbose("no gatt callback registed");
                    notifyStateChanged(2049);
                }
            } else {
                LogHelper.verbose("already disconnected");
                notifyStateChanged(2049);
            }
        } else {
            LogHelper.debug("mGlobalGatt == null");
            notifyStateChanged(2049);
        }

        btGatt = null;
    }
    @Override
    public g getOtaDeviceInfo() {
        if (otaProcessor != null) {
            return otaProcessor.getInfo();
        } else {
            return super.getOtaDeviceInfo();
        }
    }

    /**
     * Connect hid device
     */
    public final boolean connectHidDevice(BluetoothDevice device) {
        boolean status = false;
        if (device == null) {
            return false;
        }

        if (!HidProfileManager.getInstance().isSupported(HidProfileManager.HID_HOST)) {
            LogHelper.warn("HID_HOST not supported");
            return false;
        }

        int bondState = device.getBondState();
        switch (bondState) {
            case BluetoothDevice.BOND_BONDED:
                if (isHidConnectedByAddress(device.getAddress())) {
                    LogHelper.debug("hogp already connected");
                    status = connectHogp(device.getAddress());
                } else if (BondUtil.removeBond(device)) {
                    LogHelper.debug("remove bond first");
                    notifyStateChanged(514);
                    status = true;
                } else {
                    LogHelper.debug("remove bond failed");
                    notifyStateChanged(513);
                    status = HidProfileManager.getInstance().connect(device);
                }
                break;
            default:
                LogHelper.debugIf(logEnabled,
                        "connect with not bond device, bond first, current state: " + bondState);
                notifyStateChanged(515);
                status = device.createBond();
                break;
        }

        return status;
    }

    /**
     * The value arrives later in onCharacteristicRead; false means the read was not issued.
     */
    public final boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (btGatt == null || characteristic == null) {
            LogHelper.warn("mBtGatt is null maybe disconnected just now");
            return false;
        }

        LogHelper.verboseIf(logEnabled, "readCharacteristic:" + characteristic.getUuid());

        return btGatt.readCharacteristic(characteristic);
    }

    /**
     * Is hid connected
     * @return true if it is connected, otherwise false
     */
    public boolean isHidConnected(BluetoothDevice device) {
        boolean status = false;
        if (device == null) {
            return status;
        }

        if (HidProfileManager.getInstance().getConnectionState(HidProfileManager.HID_HOST, device)
                == BluetoothProfile.STATE_CONNECTED) {
            status = true;
        }
        return status;
    }

    /**
     * Connect hogp by Address
     */
    public final boolean connectHogp(String address) {
        notifyStateChanged(516);
        return gattManager.connect(address, gattCallback);
    }

    /**
     * Connect hid by address
     */
    public final boolean connectHidByAddress(String address) {
        return connectHidDevice(getRemoteDevice(address));
    }

    /**
     * check is hid connect by address
     */
    public boolean isHidConnectedByAddress(String address) {
        return isHidConnected(getRemoteDevice(address));
    }

    /**
     * Init ota services
     */
    public final void initOtaServices() {
        BluetoothGattService otaService;
        BluetoothGattService otaSubService;

        if (connectParams != null) {
            otaService = btGatt.getService(
                    connectParams.getServiceUuid());
            otaSubService = btGatt.getService(connectParams.getControlUuid());
        } else {
            otaService = btGatt.getService(OTA_SERVICE_UUID);
            otaSubService = btGatt.getService(OTA_SUB_SERVICE_UUID);
        }

        this.otaService = otaService;
        this.otaSubService = otaSubService;
        notifyStateChanged(521);
        if (otaService == null) {
            LogHelper.debugIf(logEnabled, "not find OTA_SERVICE = " + OTA_SERVICE_UUID);
            protocolTypeCharacteristic = null;
        } else {
            LogHelper.verboseIf(logEnabled, "find OTA_SERVICE = " + OTA_SERVICE_UUID);

            // characteristic for protocol type
            protocolTypeCharacteristic = otaService.getCharacteristic(PROTOCOL_TYPE_UUID);
            if (protocolTypeCharacteristic != null) {
                LogHelper.verboseIf(logEnabled,
                        "find CHARACTERISTIC_PROTOCOL_TYPE = " + PROTOCOL_TYPE_UUID);
                readCharacteristic(protocolTypeCharacteristic);
                return;
            } else {
                LogHelper.debug("CHARACTERISTIC_PROTOCOL_TYPE not found");
            }
        }

        boolean isBee = false;
        if (connectParams != null && "BeeTgt02".equals(connectParams.getLocalName())) {
            isBee = true;
        }
        otaProcessor = new OtaProcessorBee(0, isBee);
        otaProcessor.start(deviceAddress, btGatt, otaService, otaSubService, dfuCallback2);
        otaProcessor.execute();
    }

    /**
     * Trigger discover services
     */
    public final boolean startDiscoverServices() {
        if (state == 519) {
            LogHelper.warn("discoverServices already started");
            return false;
        } else {
            notifyStateChanged(519);
        }

        boolean status = false;
        if (btGatt != null) {
            LogHelper.verbose("discoverServices...");
            status = btGatt.discoverServices();
        } else {
            LogHelper.warn("mBtGatt == null");
        }

        if (!status) {
            LogHelper.warn("discoverServices failed");
            if (checkStateFlag()) {
                handleConnectError(b.a(1));
            }
            return false;
        }

        return true;
    }

}
