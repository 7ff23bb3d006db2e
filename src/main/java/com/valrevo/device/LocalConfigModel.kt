/*
 * Keeps one in-memory DeviceConfig for the current device, mirrors it through LiveData and stores
 * it as JSON in the user's device row through DeviceDao. Most update methods change one field of
 * the shared config in place and then call saveConfig, which finds the row by the config's own
 * userId and deviceId, writes the JSON and posts the config. The ids come from UserSession at
 * construction, are replaced by updateConfig and are zeroed by resetConfig, so they decide which
 * row every later save reaches. Women-health data is kept apart from the config, in
 * SharedPreferences under a per-user key.
 */
package com.valrevo.device

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.valrevo.database.AppDatabase
import com.valrevo.database.dao.DeviceDao
import com.valrevo.device.bean.Capability
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.bean.HeartRateMonitorConfig
import com.valrevo.device.bean.IdBean
import com.valrevo.device.bean.NotDisturbConfig
import com.valrevo.device.bean.ZalteNixConfig
import com.valrevo.device.bean.RemindDrinking
import com.valrevo.device.bean.RemindSedentary
import com.valrevo.device.bean.WeatherConfig
import com.valrevo.device.bean.WeatherConfigBody
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.mvvm.base.BaseModel
import repository.DataRepository
import app.user.session.UserSession
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.prompt.gson

@Singleton
class LocalConfigModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {
    /**
     * Lazy, so the database lookup is deferred until the first DAO call rather than done at
     * construction.
     */
    private val deviceDaoLazy = lazy {
        getDefaultDatabase(AppDatabase::class.java)
            .deviceDao
    }

    private val deviceDao: DeviceDao
        get() = deviceDaoLazy.value

    /**
     * The single instance every method mutates in place and every LiveData post carries, so
     * holders of it see field changes even before a post.
     */
    val deviceConfig = DeviceConfig()

    val deviceConfigLiveData = MutableLiveData<DeviceConfig>()
    /**
     * Read-only view of the same LiveData as deviceConfigLiveData.
     */
    val deviceConfigLiveData2: LiveData<DeviceConfig> get() = deviceConfigLiveData
    /**
     * Mutable view of the same LiveData; posting here or to deviceConfigLiveData is the same.
     */
    val deviceConfigMutable: MutableLiveData<DeviceConfig> get() = deviceConfigLiveData

    var womenHealData: WomenHealData? = null

    /**
     * Reads the stored JSON for any user/device pair without touching the in-memory config; it
     * yields null when no row matches.
     */
    suspend fun getDeviceConfig(userId: Long, deviceId: Long): DeviceConfig? =
        withContext(Dispatchers.IO) {
            deviceDao.getUserDevice(userId, deviceId)?.run {
                gson.fromJson(config, DeviceConfig::class.java)
            }
        }

    /**
     * Runs after the property initializers above, so deviceConfig already exists; postValue is
     * usable from any thread.
     */
    init {
        deviceConfig.userId = UserSession.getUserId()
        deviceConfig.deviceId = UserSession.getDeviceId()
        deviceConfigLiveData.postValue(deviceConfig)
    }

    /**
     * Null when no weather config has been set.
     */
    fun getWeatherUnit(): Int? {
        return deviceConfig.weatherConfig?.unit
    }

    @get:JvmName("weatherUnitValue")
    val weatherUnit: Int?
        get() = deviceConfig.weatherConfig?.unit

    /**
     * The in-memory config of the current device (the same instance [deviceConfigLiveData] posts).
     */
    @JvmName("currentDeviceConfig")
    fun getDeviceConfig(): DeviceConfig = deviceConfig

    /**
     * The key follows the current userId (42 gives "women_health_42"), so this should run after
     * the ids are set; a missing or empty string leaves the data null.
     */
    fun loadWomenHealData() {
        val userId = deviceConfig.userId
        val key = "women_health_${userId}"
        val womenHealDataStr = SPUtils.getInstance().getString(key)
        womenHealData = if (womenHealDataStr.isNullOrEmpty()) {
            null
        } else {
            gson.fromJson(womenHealDataStr, WomenHealData::class.java)
        }
    }

    /**
     * Saves nothing when no row matches the config's ids: it only logs, and observers get no post;
     * otherwise it posts before the row update completes.
     */
    suspend fun saveConfig(): Any =
        withContext(Dispatchers.IO) {
            val config = deviceConfig
            var device = deviceDao.getUserDevice(config.userId, config.deviceId)
            if (device != null) {
                device.config = gson.toJson(config)
                deviceConfigMutable.postValue(config)
                deviceDao.update(device)
            } else {
                Logger.info("未找到设备")
            }
        }

    /**
     * Changes memory only and does not save; with both ids zero, a later saveConfig looks up the
     * row for user 0 and device 0.
     */
    fun resetConfig() {
        with(deviceConfig) {
            userId = 0
            deviceId = 0
            remindCall = 1
            remotePicture = 0
            remindMessage = null
            remindDrinking = null
            remindSedentary = null
            heartRateMonitorConfig = null
            notDisturbConfig = null
            zalteNixConfig = null
            weatherConfig = null
            deviceConfigLiveData.postValue(deviceConfig)
        }
    }

    /**
     * A null config throws at the !!; fields are copied into the shared instance instead of
     * replacing it, so references already handed out stay current. It posts here and saveConfig
     * posts again.
     */
    suspend fun updateConfig(
        config: DeviceConfig?
    ) {
        deviceConfig.userId = config!!.userId
        deviceConfig.deviceId = config.deviceId
        deviceConfig.remindCall = config.remindCall
        deviceConfig.remotePicture = config.remotePicture
        deviceConfig.remindMessage = config.remindMessage
        deviceConfig.remindDrinking = config.remindDrinking
        deviceConfig.remindSedentary = config.remindSedentary
        deviceConfig.heartRateMonitorConfig = config.heartRateMonitorConfig
        deviceConfig.notDisturbConfig = config.notDisturbConfig
        deviceConfig.zalteNixConfig = config.zalteNixConfig
        deviceConfig.weatherConfig = config.weatherConfig
        deviceConfig.capability = config.capability
        deviceConfigMutable.postValue(deviceConfig)
        saveConfig()
    }

    /**
     * With no weather config the city is dropped, but the rest of the config is still saved.
     */
    suspend fun updateWeatherCity(city: String?) {
        deviceConfig.weatherConfig?.city = city
        saveConfig()
    }

    /**
     * Edits only the device row, not the config JSON; a null name keeps the old name, while a null
     * version overwrites it.
     */
    suspend fun updateDeviceVersion(
        userId: Long,
        deviceId: Long,
        name: String?,
        version: String?
    ) {
        withContext(Dispatchers.IO) {
            var device = deviceDao.getUserDevice(userId, deviceId)
            if (device != null) {
                if (null != name) device.name = name
                device.version = version
                deviceDao.update(device)
            }
        }
    }

    suspend fun updateCapability(capability: Capability?) {
        deviceConfig.capability = capability
        saveConfig()
    }

    suspend fun updateDisplayTime(displayTime: Int?) {
        deviceConfig.displayTime = displayTime
        saveConfig()
    }

    suspend fun updateRemindDrinking(remindDrinking: RemindDrinking?) {
        deviceConfig.remindDrinking = remindDrinking
        saveConfig()
    }

    suspend fun updateNotDisturbConfig(config: NotDisturbConfig?) {
        deviceConfig.notDisturbConfig = config
        saveConfig()
    }

    suspend fun updateHeartRateMonitorConfig(config: HeartRateMonitorConfig?) {
        deviceConfig.heartRateMonitorConfig = config
        saveConfig()
    }

    suspend fun updateZalteNixConfig(config: ZalteNixConfig?) {
        deviceConfig.zalteNixConfig = config
        saveConfig()
    }

    /**
     * Stored as 1 for on and 0 for off.
     */
    suspend fun updateRemindCall(value: Boolean) {
        deviceConfig.remindCall = when (value) {
            true -> 1
            else -> 0
        }
        saveConfig()
    }

    suspend fun updateRemindSedentary(remindSedentary: RemindSedentary?) {
        deviceConfig.remindSedentary = remindSedentary
        saveConfig()
    }

    /**
     * Null entries are dropped ([a, null, b] becomes [a, b]); a null list stays null.
     */
    suspend fun updateRemindMessage(remindMessage: List<IdBean?>?) {
        deviceConfig.remindMessage = remindMessage?.filterNotNull()
        saveConfig()
    }

    suspend fun updateRemotePicture(value: Boolean) {
        deviceConfig.remotePicture = when (value) {
            true -> 1
            else -> 0
        }
        saveConfig()
    }

    /**
     * Same as updateRemotePicture.
     */
    suspend fun saveRemotePicture(enable: Boolean) = updateRemotePicture(enable)

    /**
     * Takes the switch, city and unit of [body] into the weather config at once (callers may be
     * outside a coroutine, e.g. in an error handler) and saves it in the background.
     */
    fun updateWeatherConfigBody(body: WeatherConfigBody) {
        // Creates and attaches a WeatherConfig when none exists, so the body's values always land.
        val config = deviceConfig.weatherConfig ?: WeatherConfig().also { deviceConfig.weatherConfig = it }
        config.on = body.on
        config.city = body.city
        config.unit = body.unit
        deviceConfigLiveData.postValue(deviceConfig)
        // Uses a new scope tied to no lifecycle, so the method returns before the save completes.
        CoroutineScope(Dispatchers.IO).launch { saveConfig() }
    }

    suspend fun updateWeatherConfig(config: WeatherConfig?) {
        deviceConfig.weatherConfig = config
        saveConfig()
    }

    suspend fun updateWeatherUnit(unit: Int) {
        // Ignored when there is no weather config; the config is still saved.
        deviceConfig.weatherConfig?.unit = unit
        saveConfig()
    }

    /**
     * Stored under the current userId's key, so after resetConfig it goes to "women_health_0".
     */
    fun saveWomenHealData(config: WomenHealData) {
        womenHealData = config
        val userId = deviceConfig.userId
        val key = "women_health_${userId}"
        SPUtils.getInstance().put(key, gson.toJson(config))

    }
}
