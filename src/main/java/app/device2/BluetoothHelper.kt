/*
 * Connects a Bluetooth device, found by MAC address, over the profile given by defaultProfile, or
 * starts pairing when the address is not yet bonded. connectByMac searches the bonded set and
 * sends a match to connect and a miss to pairDevice. connect stores the target in device and then
 * requests a profile proxy. When the proxy arrives, connectListener2 reads device, invokes the
 * proxy's connect by reflection and closes the proxy. getInstance keeps one instance per process.
 */
package app.device2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import logging.Logger
@SuppressLint("MissingPermission")
class BluetoothHelper(val context: Context) {
    /**
     * Read by the proxy listeners when their callback arrives, not when the proxy is requested, so
     * a later connect replaces the target. connectByMac sets it to null for an unbonded address.
     */
    var device: BluetoothDevice? = null
    var callback: ConnectionCallback? = null

    private val connectListener: BluetoothProfile.ServiceListener = object : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            try {
                if (profile == defaultProfile) {
                    val hasConnectedDevices =
                        proxy != null && proxy.connectedDevices != null && proxy.connectedDevices.isNotEmpty()
                    if (hasConnectedDevices) {
                        callback?.onDevicesConnected(proxy!!.connectedDevices)
                    }
                }
            } catch (throwable: Exception) {
                Logger.error(throwable)
                callback?.onError(throwable)
            } finally {
                BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy)
            }
        }

        override fun onServiceDisconnected(profile: Int) {}
    }

    /**
     * Compares with an exact, case-sensitive string match, so an address that differs only in
     * letter case gives null. A null bonded set also gives null.
     */
    fun findBondedDevice(address: String): BluetoothDevice? {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val bonded = adapter.bondedDevices
        return bonded?.firstOrNull { it.address == address }
    }

    /**
     * The device is stored first because connectListener2 reads it later, when the proxy arrives.
     * A failure to request the proxy is only logged.
     */
    fun connect(btDevice: BluetoothDevice) {
        this.device = btDevice
        try {
            BluetoothAdapter.getDefaultAdapter().getProfileProxy(context, connectListener2, defaultProfile)
        } catch (throwable: Exception) {
            Logger.error(throwable)
        }
    }

    /**
     * A bonded MAC is connected at once. An unbonded MAC leaves device null and only starts
     * pairing, so connecting needs another call after bonding.
     */
    fun connectByMac(mac: String, bindAfter: Boolean) {
        this.device = findBondedDevice(mac)

        val tgtDevice = this.device
        if (tgtDevice == null) {
            pairDevice(mac, bindAfter)

        } else {
            connect(tgtDevice)
        }
    }

    /**
     * getRemoteDevice runs outside the try blocks, so a malformed address throws to the caller.
     * With bindAfter on API 23 or later, the hidden createBond(int) is invoked with BR/EDR
     * transport, and true is returned without reading its result. If that call throws, the public
     * createBond() is tried and false is returned. Without bindAfter, or below API 23, the result
     * of createBond() is returned, or false if it throws.
     */
    fun pairDevice(address: String, bindAfter: Boolean): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val remoteDevice: BluetoothDevice = bluetoothAdapter.getRemoteDevice(address)
        if (bindAfter && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val autoMethod = remoteDevice.javaClass.getDeclaredMethod(
                    "createBond",
                    Int::class.javaPrimitiveType
                )
                autoMethod.isAccessible = true
                autoMethod.invoke(remoteDevice, BluetoothDevice.TRANSPORT_BREDR)
                return true
            } catch (throwable: Exception) {
                Logger.error(throwable)
                try {
                    remoteDevice.createBond()
                } catch (throwable1: Exception) {
                    Logger.error(throwable1)
                }
            }
        } else {
            try {
                return remoteDevice.createBond()
            } catch (throwable: Exception) {
                Logger.error(throwable)
            }
        }
        return false
    }

    // Input device (HID host) profile
    val defaultProfile: Int
        get() = 4

    /**
     * Handles each proxy request. When the profile matches and device is set, it invokes the
     * proxy's public connect(BluetoothDevice) through reflection. The finally block closes the
     * proxy, so every request releases what it opened. Reflection failures are only logged.
     */
    private val connectListener2 = object : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            try {
                if (profile == defaultProfile && device != null) {
                    val method = proxy?.javaClass?.getMethod("connect", BluetoothDevice::class.java)
                    method?.let {
                        method.invoke(proxy, device)
                    }
                }
            } catch (throwable: Exception) {
                Logger.error(throwable)
            } finally {
                BluetoothAdapter.getDefaultAdapter().closeProfileProxy(profile, proxy)
            }
        }

        override fun onServiceDisconnected(profile: Int) {
        }
    }

    private val disconnectListener2 = object : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            try {
                if (profile == defaultProfile && device != null) {
                    val method = proxy?.javaClass?.getMethod("disconnect", BluetoothDevice::class.java)
                    method?.let {
                        method.invoke(proxy, device)
                    }
                }
            } catch (throwable: Exception) {
                Logger.error(throwable)
            }
        }

        override fun onServiceDisconnected(profile: Int) {
        }
    }

    interface ConnectionCallback {
        fun onDevicesConnected(devices: List<BluetoothDevice>)
        fun onError(exception: Exception)
    }

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var instance: BluetoothHelper? = null

        /**
         * Only the first call's context is used. It is kept as the application context so the
         * singleton holds no Activity.
         */
        fun getInstance(context: Context): BluetoothHelper {
            if (instance == null) {
                instance = BluetoothHelper(context.applicationContext)
            }
            return instance!!
        }
    }

}
