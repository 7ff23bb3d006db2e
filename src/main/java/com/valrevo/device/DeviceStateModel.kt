/*
 * Keeps the app's view of the current watch and publishes it through one MutableLiveData. The view
 * covers its id, name, address, bond flag, SDK and device type, picture and server config.
 * initDeviceState fills it from the user's stored device row, or, when there is no row, from
 * CurrentDeviceManager if that manager holds the same device id, and then stores a new row.
 * createBond finds the classic Bluetooth MAC, from cache or from the device, before pairing. The
 * methods that change deviceState mutate one shared DeviceState instance and post that same
 * object, so observers always receive the same reference. Most getters further down are aliases
 * over the same few fields.
 */
package com.valrevo.device

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import network.api.ApiService
import app.device2.BluetoothHelper
import app.device2.CurrentDeviceManager
import app.device2.DeviceState
import app.device2.MacAddress
import com.blankj.utilcode.util.SPUtils
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.device.bean.GlobalConfig
import com.valrevo.device.tg.TGDeviceManager
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import repository.DataRepository
import java.lang.reflect.Method
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import logging.Logger
import app.prompt.gson

/**
 * One injected instance, so every screen that receives it reads and writes the same state.
 */
@Singleton
class DeviceStateModel @Inject constructor(val app: Application, dataRepository: DataRepository) : BaseModel(dataRepository) {

    val apiService by lazy { createService(ApiService::class.java) }
    public var sdkType: String? = null

    /**
     * Resolved on first use; initDeviceState reaches it on the IO dispatcher.
     */
    val deviceDao by lazy { getDefaultDatabase(AppDatabase::class.java).deviceDao }
    public var deviceType: String? = null

    /**
     * When non-null, currentDeviceAddress and getDeviceMac return it in place of the state's
     * address; reset clears it.
     */
    public var deviceMac: String? = null

    public var imgUrl: String? = null

    /**
     * Parsed from the stored row's JSON in initDeviceState, and set to null when the device is
     * taken from CurrentDeviceManager.
     */
    public var globalConfig: GlobalConfig? = null

    /**
     * Mutated in place and never replaced here, so every post below hands out this same object.
     */
    public var deviceState: DeviceState = DeviceState()

    /**
     * Written only with postValue, which works from the IO dispatcher; several posts before the
     * main thread runs are delivered as the last one.
     */
    val deviceStateLiveData = MutableLiveData<DeviceState>()

    public val address: String
        get() = this.deviceState.getAddress()

    public val displayName: String?
        get() {
            // Falls back to the address when the device has no name.
            return this.deviceState.getName() ?: this.deviceState.getAddress()
        }

    public val deviceId: Long
        get() = this.deviceState.getDeviceId()

    /**
     * Returns pairDevice's result. Example: with no cached MAC on a device that lacks capability
     * 12, getBtMac returns null and the stored BLE address is paired.
     */
    suspend fun createBond(): Boolean {
        return withContext(Dispatchers.IO) {
            var address = this@DeviceStateModel.address
            // Prefer the cached classic Bluetooth MAC, otherwise ask the device for it
            var btMac: String? = SPUtils.getInstance().getString("bt_mac_$address")
            if (btMac == null || btMac.length == 0) {
                btMac = this@DeviceStateModel.getBtMac()
            }
            // A MAC from cache or from the device replaces the address only if it is non-empty.
            if (!(btMac == null || btMac.length == 0)) {
                address = btMac
            }
            // The same capability check that gates getBtMac is passed on to pairDevice.
            BluetoothHelper.getInstance(this@DeviceStateModel.app)
                .pairDevice(address, DeviceManager.getInstance(this@DeviceStateModel.app).supports(12))
        }
    }

    suspend fun getBtMac(): String? {
        // Returns null at once, without suspending, when the capability is missing; otherwise it
        // suspends until the device answers, or until the caller is cancelled if it never does.
        return if (!DeviceManager.getInstance(this.app).supports(12)) null else suspendCancellableCoroutine { continuation ->
            DeviceManager.getInstance(this@DeviceStateModel.app).getData(IData.Cmd.BtMac) { data ->
                if (continuation.isActive) {
                    var macAddress: String? = null
                    // A reply of another type, or a MAC that fails validation, resumes with null.
                    if (data is MacAddress && MacAddress.isValid(data.mac)) {
                        macAddress = data.mac
                    }
                    continuation.resume(macAddress)
                } else {
                    Logger.info("getBtMac, 回复多次了")
                }
            }
        }
    }

    /**
     * Returns true only when it wrote a new row from CurrentDeviceManager; a row loaded from the
     * database and an unknown device both return false.
     */
    suspend fun initDeviceState(userId: Long, deviceId: Long): Boolean {
        return withContext(Dispatchers.IO) {
            val deviceBean = this@DeviceStateModel.deviceDao.getUserDevice(userId, deviceId)
            if (deviceBean != null) {
                this@DeviceStateModel.sdkType = deviceBean.sdkType
                this@DeviceStateModel.deviceType = deviceBean.deviceType
                this@DeviceStateModel.imgUrl = deviceBean.imgUrl
                this@DeviceStateModel.deviceState.setDeviceId(deviceId)
                this@DeviceStateModel.deviceState.setName(deviceBean.name)
                this@DeviceStateModel.deviceState.setAddress(deviceBean.mac)
                // Any stored row marks the device as bound.
                this@DeviceStateModel.deviceState.setBound(true)
                val configJson = deviceBean.globalConfig
                // A null column is passed to Gson as an empty string.
                this@DeviceStateModel.globalConfig = gson.fromJson(
                    configJson ?: "",
                    GlobalConfig::class.java
                )
                this@DeviceStateModel.deviceStateLiveData.postValue(
                    this@DeviceStateModel.deviceState
                )
                false
            } else {
                val deviceManager = CurrentDeviceManager.getInstance(this@DeviceStateModel.app)
                // The manager's device is used only when its id equals the requested one.
                if (deviceManager.getDeviceState().getDeviceId() == deviceId) {
                    this@DeviceStateModel.sdkType = deviceManager.getSdkType()
                    this@DeviceStateModel.deviceType = deviceManager.getDeviceType()
                    this@DeviceStateModel.imgUrl = deviceManager.getDeviceImg()
                    // The manager keeps only the user's settings, not the server's global config,
                    // so the previous device's global config is dropped.
                    this@DeviceStateModel.globalConfig = null
                    // The model's own state takes the device and keeps the connection flags of the
                    // watch that is connected; observers are told.
                    this@DeviceStateModel.setDeviceInfo(deviceId, deviceManager.getDeviceState().getName(), deviceManager.getDeviceState().getAddress(), this@DeviceStateModel.deviceType, true)
                    // The new row mirrors the manager's name, address and device type, so the next
                    // call for this user and device takes the database branch.
                    val dBDeviceBean = DBDeviceBean(
                        0L,
                        userId,
                        deviceId,
                        deviceManager.getDeviceState().getName(),
                        deviceManager.getDeviceState().getAddress(),
                        this@DeviceStateModel.deviceType,
                    )
                    dBDeviceBean.sdkType = deviceManager.getSdkType()
                    dBDeviceBean.imgUrl = this@DeviceStateModel.imgUrl
                    // The row's config holds the manager's settings; the server global config is
                    // not stored here.
                    dBDeviceBean.config = deviceManager.getConfig()
                    this@DeviceStateModel.deviceDao.insert(dBDeviceBean)
                    true
                } else {
                    // Neither source knows the device, so the manager's id is cleared and the
                    // model's unchanged state is reposted.
                    deviceManager.clearDeviceId()
                    this@DeviceStateModel.deviceStateLiveData.postValue(
                        this@DeviceStateModel.deviceState
                    )
                    false
                }
            }
        }
    }

    /**
     * observeState, connectStateLiveData, getDeviceState and stateLiveData all return this same
     * LiveData.
     */
    fun observeState(): MutableLiveData<DeviceState> {
        return this.deviceStateLiveData
    }

    fun isBound(): Boolean {
        return this.deviceState.isBound
    }

    // The state as the home screen reads it.
    fun connectStateLiveData(): MutableLiveData<DeviceState> = deviceStateLiveData

    fun getDeviceState(): MutableLiveData<DeviceState> = deviceStateLiveData

    fun hasBoundDevice(): Boolean = isBound()

    /** The picture of the current watch model, as the device screen reads it. */
    fun iconUrl(): String? = imgUrl

    /**
     * Reads the device type kept inside DeviceState, not the deviceType string field.
     */
    fun isDeviceType2(): Boolean {
        return this.deviceState.getDeviceType() == 2
    }

    fun removeBond(address: String): Boolean {
        // getRemoteDevice runs before the try, so an exception it throws for a malformed address
        // reaches the caller instead of returning false.
        val remoteDevice: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        return try {
            // removeBond is a hidden API, so it is called via reflection
            val method: Method = remoteDevice.javaClass.getDeclaredMethod("removeBond")
            method.setAccessible(true)
            method.invoke(remoteDevice)
            // True means the hidden method was invoked without throwing; its own return value is
            // ignored.
            true
        } catch (e: Exception) {
            Logger.logError(e)
            false
        }
    }

    /**
     * Only the connection state changes; the other fields stay as they are.
     */
    public fun updateState(state: Int) {
        this.deviceState.setState(state)
        this.deviceStateLiveData.postValue(this.deviceState)
    }

    /**
     * Clears identity fields and the state, but leaves globalConfig and otaFileVersion as they
     * were.
     */
    fun reset() {
        this.deviceMac = null
        this.sdkType = null
        this.deviceType = null
        this.imgUrl = null
        this.deviceState.reset()
        this.deviceStateLiveData.postValue(this.deviceState)
    }

    public fun notifyChanged() {
        this.deviceStateLiveData.postValue(this.deviceState)
    }

    val stateLiveData: MutableLiveData<DeviceState>
        get() = this.deviceStateLiveData

    val imageUrl: String?
        get() = this.imgUrl

    @get:JvmName("deviceNameValue")
    val deviceName: String?
        get() = this.deviceState.getName()

    val currentDeviceId: Long
        get() = this.deviceId

    /**
     * Same rule as getDeviceMac: deviceMac when set, otherwise the state's address.
     */
    val currentDeviceAddress: String?
        get() = this.deviceMac ?: this.address

    /**
     * The firmware version the server offers for this device, set by the update check (null
     * when there is none).
     */
    private var otaFileVersion: String? = null

    /**
     * The plain and JvmName-renamed getters below read the same fields as the properties above
     * them.
     */
    fun currentDeviceId(): Long = this.deviceId

    @JvmName("deviceIdOf")
    fun getDeviceId(): Long = this.deviceId

    @JvmName("currentDeviceIdOf")
    fun getCurrentDeviceId(): Long = this.deviceId

    fun getDeviceName(): String? = this.deviceState.getName()

    @JvmName("deviceMacOf")
    fun getDeviceMac(): String? = this.deviceMac ?: this.address

    fun getDeviceImageUrl(): String? = this.imgUrl

    /**
     * The product the server knows the watch by; firmware, help pages and dial lists are looked
     * up by it.
     */
    fun getProductId(): String? = this.deviceType

    /**
     * getDeviceCode, getCurrentAccount and getHelpKey all return deviceType, the same value as
     * getProductId.
     */
    fun getDeviceCode(): String? = this.deviceType

    fun getCurrentAccount(): String? = this.deviceType

    fun getHelpKey(): String? = this.deviceType

    /**
     * The device layer does not report a hardware version, so none is sent with firmware requests.
     */
    fun getHardwareVersion(): String? = null

    @JvmName("globalConfigOf")
    fun getGlobalConfig(): GlobalConfig? = this.globalConfig

    fun getCurrentState(): DeviceState = this.deviceState

    /**
     * Stores the version without posting, so observers of the state are not notified.
     */
    fun setFileVersion(version: String?) {
        this.otaFileVersion = version
    }

    fun getFileVersion(): String? = this.otaFileVersion

    /**
     * Asks DeviceManager directly rather than reading the connection state held in deviceState.
     */
    fun isConnected(): Boolean = DeviceManager.getInstance(this.app).isConnected()

    /**
     * A device is bound, so its settings and data can be worked on.
     */
    fun isReady(): Boolean = this.deviceState.isBound && this.deviceId != 0L

    fun isDeviceStateReady(): Boolean = isReady()

    /**
     * Step goals are written to the watch only by the TG stack.
     */
    fun isTargetSupported(): Boolean = this.sdkType == TGDeviceManager.SDK_TYPE

    fun syncState() = notifyChanged()

    /**
     * Like syncState, this only reposts the current state and writes nothing to the database.
     */
    fun saveDeviceState() = notifyChanged()

    /**
     * Sets the model's deviceType field, not the type inside DeviceState, and leaves the
     * connection state untouched before posting.
     */
    public fun setDeviceInfo(deviceId: Long, name: String?, address: String, deviceType: String?, bound: Boolean) {
        this.deviceState.setDeviceId(deviceId)
        this.deviceState.setName(name)
        this.deviceState.setAddress(address)
        this.deviceType = deviceType
        this.deviceState.setBound(bound)
        this.deviceStateLiveData.postValue(this.deviceState)
    }

    companion object
}
