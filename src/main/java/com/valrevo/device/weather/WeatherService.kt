/*
 * Runs weather syncs as a foreground service and pushes the result to the connected device. The
 * companion entry points send intents that either switch a two-hour WorkManager job on or off, or
 * ask for one sync; that job only calls the one-sync entry point again. A sync uses the selected
 * city's coordinates if one is set, and otherwise waits for `LocationFetcher` to report through
 * `locationListener`. Both paths end in `fetchWeather`, which runs on an IO scope bound to `job`.
 * The `syncing` flag, shared by the guard and every completion path, blocks overlapping syncs
 * until a callback or error clears it.
 */
package com.valrevo.device.weather

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.IBinder
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.weather.city.SelectCityModel
import com.valrevo.manager.DeviceManager
import com.valrevo.user.UserModel
import dagger.hilt.android.AndroidEntryPoint
import app.helper.NotificationHelper
import app.result.ResultBundle
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import app.prompt.isMagicDevice
import app.prompt.getDefaultCount
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class WeatherService : Hilt_WeatherService(), CoroutineScope {

    companion object {
        /**
         * The extra's boolean picks scheduling or cancelling. From Android O the service must be
         * started with `startForegroundService`, which needs a prompt `startForeground`, so
         * `onStartCommand` calls that before anything else.
         */
        fun startSync(context: Context, enable: Boolean) {
            val intent = Intent(context, WeatherService::class.java).apply {
                putExtra("enable_sync_weather", enable)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun requestSync(context: Context) {
            val intent = Intent(context, WeatherService::class.java).apply {
                putExtra("sync_weather", true)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    // 同步天气的定时任务
    class SyncWeatherWorker(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {

        /**
         * Success is returned as soon as the intent is sent, so the worker's result says nothing
         * about whether the weather sync itself worked.
         */
        override fun doWork(): Result {
            Logger.info("定时同步天气")
            requestSync(applicationContext)
            return Result.success()
        }

    }

    /**
     * `job` is created in `onCreate` and cancelled in `onDestroy`, and `coroutineContext` reads
     * it, so any `launch` ties its coroutine to the service's lifetime.
     */
    lateinit var job: Job

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    /**
     * The injected models are nullable and are reached through `?.`, so a missing model skips its
     * call rather than throwing, except where `!!` is used below.
     */
    @Inject
    var userModel: UserModel? = null

    @Inject
    var weatherModel: WeatherModel? = null

    @Inject
    var deviceStateModel: DeviceStateModel? = null

    @Inject
    var localConfigModel: LocalConfigModel? = null

    @Inject
    var selectCityModel: SelectCityModel? = null

    lateinit var locationUpdate: LocationFetcher

    // 避免重复同步
    private var syncing = false

    override fun onCreate() {
        super.onCreate()
        this.job = Job()
        locationUpdate = LocationFetcher(this@WeatherService)
        locationUpdate.addOnUpdateListener(locationListener)
    }

    /**
     * The listener is detached and updates stopped first, so no location callback reaches a
     * destroyed service. Cancelling `job` then ends any fetch still running.
     */
    override fun onDestroy() {
        locationUpdate.removeOnUpdateListener(locationListener)
        locationUpdate.stopUpdates()
        job.cancel()
        EventBus.getDefault().post(ResultBundle(4, null))
        stopForeground(true)
        super.onDestroy()
    }

    /**
     * An intent with neither extra, such as a null one, only promotes the service to the
     * foreground and leaves it running.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(
            10000,
            NotificationHelper.createNotification(
                this,
                0,
                R.string.app_name,
                R.string.syncing_weather
            ).build()
        )
        if (intent?.hasExtra("enable_sync_weather") == true) {
            if (intent.getBooleanExtra("enable_sync_weather", false)) {
                schedulePeriodicSync()
            } else {
                cancelPeriodicSync()
            }
            stopSelf()
        } else if (intent?.hasExtra("sync_weather") == true) {
            // If `userModel` is null, `null != 0L` is true, so the sync still runs. Only a device
            // id of exactly 0 stops the service here.
            if (userModel?.getCurrentDeviceId() != 0L) {
                syncWeather()
            } else {
                stopSelf()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 关闭定时同步天气任务
     */
    private fun cancelPeriodicSync() {
        Logger.info("关闭定时同步天气")
        WorkManager.getInstance(this).cancelUniqueWork("syncWeather")
    }

    /**
     * 每2小时触发一次同步天气
     */
    private fun schedulePeriodicSync() {
        // The initial delay makes the first run happen two hours after enabling. Because of KEEP,
        // enabling again leaves the existing schedule and its timing unchanged.
        Logger.info("开启定时同步天气")
        val periodicWork = PeriodicWorkRequest.Builder(SyncWeatherWorker::class.java, 2, TimeUnit.HOURS)
            .setInitialDelay(2, TimeUnit.HOURS)
            .build()
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork(
                "syncWeather",
                ExistingPeriodicWorkPolicy.KEEP, // 若任务已存在则保留之前的任务
                periodicWork
            )
    }

    /**
     * The two early returns do not stop the service; it stays alive for the sync or location
     * request already in progress.
     */
    private fun syncWeather() {
        if (syncing) {
            Logger.warn("正在同步天气...")
            return
        }

        if (locationUpdate.isRequesting) {
            Logger.warn("正在请求位置")
            return
        }

        val selectedCity = selectCityModel?.getSelectedCity()
        if (selectedCity != null) {
            // 获取当前设备是否已连接
            val isDeviceConnected = DeviceManager.getInstance(this).isConnected()
            if (isDeviceConnected) {
                syncing = true
                fetchWeather(selectedCity.lat, selectedCity.lon)
            } else {
                Logger.info("设备未连接，不同步天气")
                stopService()
            }
        } else {
            // 请求位置更新
            syncing = locationUpdate.requestLocation(10)
            if (!syncing) {
                Logger.info("请求位置失败")
                stopService()
            }
        }
    }

    /**
     * As a property initializer, this object exists before `onCreate` registers it.
     */
    private val locationListener = object : LocationFetcher.OnLocationUpdateListener {
        override fun onLocation(location: Location) {
            Logger.info("onLocationUpdated")
            syncWithLocation(location)
        }

        override fun onError(code: Int, message: String) {
            Logger.d("code=$code, message=$message")
            syncing = false
            stopService()
        }
    }

    /**
     * The doubles are turned into strings so both paths can share `fetchWeather`'s string
     * signature.
     */
    private fun syncWithLocation(location: Location) {
        Logger.info("syncWeather 1")
        fetchWeather(location.latitude.toString(), location.longitude.toString())
    }

    private fun stopService() {
        stopSelf()
    }

    /**
     * Removing the task only drops foreground status; the service is not stopped here.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        stopForeground(true)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private fun fetchWeather(lat: String, lng: String) {
        Logger.info("syncWeather 1")
        launch {
            try {
                // 获取城市
                val city = weatherModel?.getCity(lat, lng)?.data?.city
                localConfigModel?.updateWeatherCity(city)
                Logger.info("syncWeather 2")
                // 获取天气
                val temperatureUnit = if (this@WeatherService.isMagicDevice()) {
                    localConfigModel?.getWeatherUnit() ?: getDefaultCount()
                } else {
                    0
                }
                // A null model or null `data` makes `!!` throw, which the catch below handles by
                // clearing `syncing` and stopping.
                val weather = weatherModel?.getWeather(lat, lng, temperatureUnit)?.data!!
                Logger.info("syncWeather 3")
                // 更新天气
                DeviceManager.getInstance(this@WeatherService).updateWeather(
                    true,
                    city,
                    weather
                ) {
                    Logger.info("syncWeather 4")
                    // 关掉service
                    syncing = false
                    stopServiceNow()
                }
            } catch (e: Throwable) {
                Logger.error(e)
                syncing = false
                stopService()
            }
        }
    }

    /**
     * This behaves the same as `stopService`; both just call `stopSelf`.
     */
    private fun stopServiceNow() {
        stopSelf()
    }

}
