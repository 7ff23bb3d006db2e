/*
 * Keeps an in-memory cache of the user's devices, mirrors it into a LiveData, reads and writes
 * device rows through the database DAO, and calls the remote API. Suspend methods run their work
 * on Dispatchers.IO. Methods that add or remove devices edit the cache and post a fresh copy, so
 * observers get a snapshot. refreshDeviceList loads the stored rows and passes them to
 * updateDeviceList, which replaces the whole cache. getDeviceList hands out the cache itself, not
 * a copy.
 */
package com.valrevo.device.manage

import androidx.lifecycle.MutableLiveData
import network.api.ApiService
import com.valrevo.bind.selectproduct.Product
import com.valrevo.database.AppDatabase
import com.valrevo.database.dao.DeviceDao
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.device.bean.DeviceInfo
import com.valrevo.device.bean.GlobalConfigResp
import com.valrevo.device.bean.SwitchDeviceBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.mvvm.base.livedata.SingleLiveEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.DataRepository

@Singleton
class ManageModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {

    val service: ApiService by lazy {
        createService(ApiService::class.java)
    }

    val deviceDao: DeviceDao by lazy {
        getDefaultDatabase(AppDatabase::class.java).deviceDao
    }

    /**
     * Single-delivery event carrying a device id. No method in this class posts to it; callers
     * reach it through getDeviceIdEvent.
     */
    private val deviceIdEvent: SingleLiveEvent<Long> = SingleLiveEvent()

    /**
     * 设备列表
     */
    private val deviceListLiveData: MutableLiveData<List<DBDeviceBean>> = MutableLiveData()

    /**
     * 保存设备列表
     */
    private val deviceList: ArrayList<DBDeviceBean> = ArrayList()

    fun getDeviceListLiveData(): MutableLiveData<List<DBDeviceBean>> {
        return deviceListLiveData
    }

    /**
     * Matching ignores case, so "AA:BB" and "aa:bb" find the same entry. Returns the first match,
     * or null when none matches.
     */
    fun findDeviceByMac(mac: String): DBDeviceBean? {
        return deviceList.find { it.mac.equals(mac, true) }
    }

    /**
     * Returns the cache itself, so edits made by callers show up in the next posted copy.
     */
    fun getDeviceList(): ArrayList<DBDeviceBean> {
        return deviceList
    }

    fun getDeviceIdEvent(): SingleLiveEvent<Long> {
        return deviceIdEvent
    }

    /**
     * Deletes this user's rows whose ids are not in validDeviceIds and returns the DAO's result.
     * The cache and LiveData are not updated here.
     */
    suspend fun deleteNotInIds(
        userId: Long,
        validDeviceIds: List<Long>
    ): Int = withContext(Dispatchers.IO) {
        deviceDao.deleteNotInIds(userId, validDeviceIds)
    }

    /**
     * Only the first cached entry with this deviceId is removed. The cache is posted before the
     * database delete, and the DAO's result is returned.
     */
    suspend fun deleteUserDevice(userId: Long, deviceId: Long): Int = withContext(Dispatchers.IO) {
        val filter = deviceList.filter {
            it.deviceId == deviceId
        }
        if (filter.isNotEmpty()) {
            deviceList.remove(filter[0])
        }
        deviceListLiveData.postValue(ArrayList(deviceList))

        deviceDao.deleteDevice(userId, deviceId)
    }

    /**
     * Empties the cache and posts an empty list before deleting the user's rows.
     */
    suspend fun deleteUserDevices(userId: Long): Int = withContext(Dispatchers.IO) {
        deviceList.clear()
        deviceListLiveData.postValue(ArrayList(deviceList))
        deviceDao.deleteUserDevices(userId)
    }

    /**
     * 获取设备全局配置
     */
    suspend fun getDeviceGlobalConfig(deviceType: String): BaseResponse<GlobalConfigResp> =
        withContext(Dispatchers.IO) {
            val params = HashMap<String, String>()
            params["deviceType"] = deviceType
            service.getFunctionConfig(params)
        }


    /**
     * 获取设备SDK
     */
    suspend fun getDeviceSdk(deviceType: String): BaseResponse<Product> =
        withContext(Dispatchers.IO) {
            val params = HashMap<String, Any>()
            params["deviceType"] = deviceType
            service.getAppDeviceSdk(params)
        }

    /**
     * Returns 0L when the DAO finds no guest device.
     */
    suspend fun getLastGuestDeviceId(): Long {
        return withContext(Dispatchers.IO) {
            deviceDao.getLastGuestDevice()?.deviceId ?: 0L
        }
    }

    suspend fun getUserDevice(
        userId: Long,
        deviceId: Long
    ): DBDeviceBean? = withContext(Dispatchers.IO) {
        (deviceDao.getUserDevice(userId, deviceId))
    }

    /**
     * 使用用户id，获取用户配置过的设备列表
     */
    suspend fun getUserDevicesFromLocal(
        userId: Long
    ): List<DBDeviceBean> = withContext(Dispatchers.IO) {
        deviceDao.getUserDevices(userId)
    }

    /**
     * getUserDevicesFromLocal already switches to IO. updateDeviceList then replaces the cache
     * with the loaded rows and posts them.
     */
    suspend fun refreshDeviceList(userId: Long) {
        withContext(Dispatchers.IO) {
            val deviceList = getUserDevicesFromLocal(userId)
            updateDeviceList(deviceList)
        }
    }

    suspend fun getUserDevicesFromServer(
        uid: Long
    ): BaseResponse<List<DeviceInfo>> = withContext(Dispatchers.IO) {
        service.getBindDeviceList(uid)
    }

    /**
     * The bound devices the server keeps for the user (the main screen's name for it).
     */
    suspend fun requestDeviceInfoList(uid: Long): BaseResponse<List<DeviceInfo>> = getUserDevicesFromServer(uid)

    /**
     * 保存用户的设备到本地
     */
    suspend fun saveUserDevice(
        userId: Long,
        deviceBean: DeviceInfo,
        sdkType: String,
        deviceImgUrl: String,
        config: String? = null
    ) {
        withContext(Dispatchers.IO) {
            // Looks the row up by the server id. An existing row only gets its name refreshed and
            // keeps its mac and type. A new row is also appended to the cache.
            var device = deviceDao.getUserDevice(userId, deviceBean.id)
            if (device != null) {
                device.name = deviceBean.name
            } else {
                device = DBDeviceBean(
                    userId = userId,
                    deviceId = deviceBean.id,
                    name = deviceBean.name,
                    mac = deviceBean.mac,
                    type = deviceBean.type
                )
                deviceList.add(device)
            }

            device.sdkType = sdkType
            device.imgUrl = deviceImgUrl

            // A null config keeps the stored value, so callers can update sdkType and the image
            // without wiping the config.
            if (config != null) {
                device.config = config
            }
            // An id of 0L is treated as a row not yet stored, so it is inserted; any other id is
            // updated.
            if (device.id == 0L) {
                //add
                deviceDao.insert(device)
            } else {
                //update
                deviceDao.update(device)
            }
            deviceListLiveData.postValue(ArrayList(deviceList))
        }

    }

    /**
     * Writes the bean to the database only; the cache and LiveData stay as they are.
     */
    suspend fun saveUserDevice(
        bean: DBDeviceBean
    ) = withContext(Dispatchers.IO) {
        deviceDao.update(bean)
    }

    suspend fun updateDeviceGlobalConfig(
        userId: Long,
        deviceId: Long,
        configTxt: String
    ) {
        withContext(Dispatchers.IO) {
            val device = deviceDao.getUserDevice(userId, deviceId)
            // Does nothing when no row matches the user and device.
            device?.let {
                it.globalConfig = configTxt
                deviceDao.update(it)
            }
        }
    }

    suspend fun switchDevice(userId: Long, deviceId: Long): BaseResponse<Void> =
        withContext(Dispatchers.IO) {
            service.connectDevice(SwitchDeviceBody(userId, deviceId))
        }

    /**
     * A null argument clears the cache, so observers are posted an empty list.
     */
    fun updateDeviceList(deviceList: List<DBDeviceBean>?) {
        this.deviceList.clear()
        deviceList?.let {
            this.deviceList.addAll(it)
        }
        // Posts a copy of the cache, so later edits to the cache do not change what observers
        // hold.
        deviceListLiveData.postValue(ArrayList(this.deviceList))
    }
}
