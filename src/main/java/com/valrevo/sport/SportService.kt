/*
 * A bound Android service that runs one workout at a time. It takes fixes from one of two location
 * sources chosen by region, turns accepted fixes into a route, a distance and calories, and counts
 * seconds on a main-looper tick that pushes progress to listeners. startSport, pauseSport,
 * stopSport and restoreSport move status between START, PAUSE and STOP; the tick and the location
 * callbacks share the counters, the route and the per-kilometre pace map. Each tick writes a
 * snapshot to SharedPreferences under "temp_sport_data", which restoreSport can take back.
 * stopSport fills the record made by initRecord, hands it to the caller, then resets every
 * counter.
 */
package com.valrevo.sport

import android.annotation.SuppressLint
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.os.Vibrator
import androidx.core.location.GnssStatusCompat
import androidx.core.location.LocationManagerCompat
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.amap.GMapModel
import com.valrevo.bean.LatLngPoint
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.sport.bean.GpsEntity
import com.valrevo.sport.bean.TempSportData
import com.valrevo.sport.execute.SportExecuteActivity
import app.date.MathUtils
import app.result.ResultBundle
import geo.GeoHelper
import app.helper.NotificationHelper
import app.user.session.UserSession
import tracking.LocationHelper
import kotlin.math.ceil
import logging.Logger
import app.prompt.isChinaRegionAlias
import app.prompt.gson
import org.greenrobot.eventbus.EventBus
import app.ui.ext.isNumber

class SportService : Service(), AMapLocationListener, GMapModel.GpsStatusListener,
    GMapModel.GpsLocationListener {


    /**
     * Index given to each accepted route point; it grows by one per fix and goes back to 0 in
     * stopSport.
     */
    private var pointIndex = 0

    private val tickIntervalMs = 1000L
    /**
     * The tick runs on the main thread through this handler, and the GNSS status callback is
     * delivered on it too.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only the China-region branch of onCreate sets tracker, and only the other branch sets
     * mapModel, so after onCreate just one of them is non-null.
     */
    private var tracker: LocationHelper? = null

    private var mapModel: GMapModel? = null

    // 统计数据
    var distance = 0L
    /**
     * Whole-workout pace in seconds per kilometre from computePace; 600 s over 2000 m gives 300.
     */
    var avgPace = 0L
    var calories = 0.0
    /**
     * Only the tick adds to it, restoreSport sets it and stopSport zeroes it.
     */
    var seconds = 0L
        private set

    private var sportType = 0

    /**
     * Besides marking a running workout, this is the one-shot guard for the time target: the tick
     * clears it when that target fires.
     */
    var sportActive = false
    var status: SportStatus = SportStatus.UNKOWN

    private var targetTime = 0 //目标时间
    private var targetCalorie = 0
    /**
     * Does not stop the tick; it only guards the calorie target, which clears it when it fires.
     */
    private var timerRunning = false
    private var vibrator: Vibrator? = null
    private lateinit var lm: LocationManager
    /**
     * For vibrate(pattern, -1), the first value is the wait before vibrating and the rest
     * alternate on and off times in ms; -1 plays it once.
     */
    private val vibratePattern = longArrayOf(200, 300, 100, 200)

    private val listeners = mutableListOf<SportListener>()//计时监听器
    private var routePoints = mutableListOf<LatLngPoint>()
    private var dortaNix: DBDortaNixBean? = null

    /**
     * Keys are kilometre numbers from 1 and values are seconds spent in that kilometre;
     * computePace and restoreSport write it.
     */
    private val paceMap = mutableMapOf<Int, Int>()

    /** The seconds and the distance when the distance last moved (computePace). */
    private var lastSeconds = 0L
    /**
     * Paired with lastSeconds; both change only when the distance changes, and stopSport zeroes
     * them.
     */
    private var lastDistance = 0L

    /**
     * Snapshot that saveTempData serialises each tick; null before a workout and after stopSport,
     * so nothing is saved then.
     */
    private var tempData: TempSportData? = null//缓存数据

    /**
     * Every bind gets a new binder that holds this instance, so clients call the service's methods
     * directly.
     */
    override fun onBind(intent: Intent): IBinder {
        return SportBinder(this)
    }

    override fun onCreate() {
        super.onCreate()
        if (isChinaRegionAlias()) {
            tracker = LocationHelper()
            tracker?.start(this, this)
        } else {
            mapModel = GMapModel().apply {
                setOnLocationListener(this@SportService)
                setOnGpsStatusListener(this@SportService)
                prepare(this@SportService)
            }
        }
        // No timeout is given, so the lock is held until onDestroy releases it.
        acquireWakeLock()
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        registerLocationCallbacks()
    }


    @SuppressLint("MissingPermission")
    private fun registerLocationCallbacks() {
        // lm is lateinit; providerReceiver and unregisterReceivers read it, so this must run
        // before either.
        lm = getSystemService(LocationManager::class.java)!!

        LocationManagerCompat.registerGnssStatusCallback(
            lm, gnssCallback, handler
        )
        val intentFilter = IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        registerReceiver(providerReceiver, intentFilter)
    }

    /**
     * START_STICKY lets the system recreate the service after it is killed, and then the intent is
     * null.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        return START_STICKY
    }

    private fun startForegroundNotification() {
        val notificationBuilder =
            NotificationHelper.createNotification(
                this,
                0,
                R.string.app_name,
                R.string.mobile_sports_service_running
            )
        // Uses the fixed id 10000, so later calls from startSport and restoreSport replace the
        // same notification.
        startForeground(10000, notificationBuilder.build())
    }

    override fun onDestroy() {
        releaseWakeLock()
        stopTracking()
        // Removing the pending tick keeps the handler from calling into a destroyed service.
        handler.removeCallbacks(tickRunnable)
        listeners.clear()
        super.onDestroy()
        // 取消注册位置广播
        unregisterReceivers()
    }

    // 启动运动
    fun startSport(sportType: Int) {

        this.sportType = sportType
        // Only a paused workout resumes; from STOP or UNKOWN a new record is made, and its targets
        // are loaded.
        val resuming = status == SportStatus.PAUSE
        if (!resuming) {
            initRecord()
        }
        sportActive = true
        timerRunning = true
        status = SportStatus.START
        startTracking()
        // A new workout counts its first second at once; a resumed one waits a whole tick, so the
        // pause adds no second.
        if (resuming) handler.postDelayed(tickRunnable, tickIntervalMs) else handler.post(tickRunnable)
        // Only bound, never started: the workout makes the service foreground itself, so tracking goes on away from the screen.
        startForegroundNotification()
    }

    // 启动开始运动页面
    private fun startSportActivity() {
        val intent = Intent(this, SportExecuteActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)  // 不在最近任务显示
            addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        }
        startActivity(intent)
    }

    // 暂停运动
    fun pauseSport() {
        status = SportStatus.PAUSE
        sportActive = false
        timerRunning = false
        pauseTracking()
        handler.removeCallbacks(tickRunnable)
    }

    /**
     * Reposts itself every tickIntervalMs until removed. Each run updates the pace, reports
     * progress, checks both targets and saves the snapshot. The time target matches only when
     * seconds equals targetTime*60 exactly (a 30-minute target fires at second 1800).
     */
    private val tickRunnable = object : Runnable {
        override fun run() {
            seconds++
            avgPace = computePace(distance)

            listeners.forEach {
                it.onSportProgress(seconds, distance, calories, avgPace)
            }

            if (sportActive && targetTime > 0 && targetTime * 60L == seconds) {
                sportActive = false
                vibrator?.vibrate(vibratePattern, -1)
                targetListeners.forEach {
                    it.onTargetProgress(targetTime, targetCalorie)
                }
            }

            // Unlike the time target this is a threshold; timerRunning keeps it from firing on
            // every later tick.
            if (timerRunning && targetCalorie > 0 && calories >= targetCalorie.toDouble()) {
                timerRunning = false
                vibrator?.vibrate(vibratePattern, -1)
                targetListeners.forEach {
                    it.onTargetProgress(targetTime, targetCalorie)
                }
            }

            saveTempData()// 缓存
            handler.postDelayed(this, tickIntervalMs)
        }
    }

    // 停止运动
    fun stopSport(onSportStopListerer: OnSportStopListener) {

        // If no record exists (dortaNix null), the apply block is skipped and the listener is
        // never called, but the counters are still reset.
        status = SportStatus.STOP
        handler.removeCallbacks(tickRunnable)
        pauseTracking()

        dortaNix?.apply {
            this.distance = this@SportService.distance// 单位：米
            duration = this@SportService.seconds// 单位：S
            val km = this@SportService.distance / 1000.0
            // The weight comes from the logged-in user as a string, with "60" used when there is
            // no login result.
            this.calories = MathUtils.scaleProduct(
                km,
                (UserSession.getLoginResult()?.weight ?: "60").toDouble()
            ).toFloat()
            // computePace also writes the last entries of paceMap and lastSeconds, so it must run
            // before paceMap is copied into the record.
            avgPace = computePace(this@SportService.distance)
            avg_pace_secs = avgPace.toInt()
            val gpsEntity = GpsEntity().apply {
                gps = ArrayList()
                routePoints.forEach {
                    // Each point is stored as latitude, longitude and a third value of 0, then
                    // serialised to JSON for the record.
                    gps!!.add(
                        GpsEntity.GpsLatLng(
                            it.latLng.latitude,
                            it.latLng.longitude,
                            0
                        )
                    )
                }
            }
            gps = gson.toJson(gpsEntity)
            this.paceMap = this@SportService.paceMap
            // The saved snapshot is removed so a finished workout cannot be restored.
            SPUtils.getInstance().remove("temp_sport_data")
            onSportStopListerer.onSportStopped(this)

        }
        sportActive = false
        timerRunning = false
        seconds = 0
        distance = 0
        calories = 0.0
        avgPace = 0
        pointIndex = 0
        routePoints.clear()
        paceMap.clear()
        lastSeconds = 0
        lastDistance = 0

        tempData = null
        EventBus.getDefault().post(ResultBundle(4, null))
    }

    /**
     * Takes the current seconds, distance and route, which stopSport has zeroed for a new workout;
     * the snapshot shares the routePoints list.
     */
    private fun initRecord() {
        dortaNix = DBDortaNixBean().apply {
            userId = UserSession.getUserId()
            device_id = 0
            type = sportType
            // The record's time is its start.
            setTime()
        }

        tempData = TempSportData(sportType, seconds, distance, routePoints)
        loadTargets()
    }


    private val gnssCallback = @SuppressLint("MissingPermission")
    object : GnssStatusCompat.Callback() {
        override fun onSatelliteStatusChanged(status: GnssStatusCompat) {
            // Counts satellites with a carrier-to-noise density above 0. Readings of 0, 25 and 31
            // dB-Hz give 2, which maps to state 1.
            val stateList = List(status.satelliteCount) {
                if (status.getCn0DbHz(it) > 0) {
                    1
                } else {
                    0
                }
            }
            val usedCount = stateList.sum()
            // 有信号的卫星不超过1颗时视为无信号
            val gpsState = if (usedCount <= 1) 0 else 1
            Logger.info("gps state=$gpsState, $usedCount")
            listeners.forEach {
                it.onGpsStateChanged(gpsState)
            }
        }
    }

    /**
     * Listeners get every non-null fix, even while paused or stopped. The route only takes fixes
     * during START with non-zero coordinates, and then only if the fix is the first point or its
     * speed is above 0.029, so a still device adds no points.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        Logger.info("高德定位回调：${location?.latitude},${location?.longitude} | ${location?.speed}")
        location?.let {
            listeners.forEach { checkedLocationChanged ->
                checkedLocationChanged.onLocationChanged(it)
            }
            if (status == SportStatus.START && it.latitude != 0.0 && it.longitude != 0.0 && (routePoints.isEmpty() || it.speed > 0.029)) {
                // Converts WGS-84 to GCJ-02, the system used by the AMap LatLng stored in the
                // route; c[0] is latitude and c[1] is longitude.
                val c = GeoHelper.wgs84ToGcj02(it.latitude, it.longitude)
                routePoints.add(
                    LatLngPoint(
                        pointIndex++,
                        LatLng(c[0], c[1])
                    )
                )
                val latList = mutableListOf<LatLng>()
                routePoints.forEach {
                    latList.add(it.latLng)
                }
                // The distance is recomputed over the whole route on each accepted fix, so the
                // work grows with route length; it falls back to 0 without a tracker.
                distance = tracker?.computeDistance(latList) ?: 0
                val km = distance / 1000.0
                calories = MathUtils.scaleProduct(
                    km,
                    (UserSession.getLoginResult()?.weight ?: "60").toDouble()
                )
            }
        } ?: run {
            Logger.error("location Error, ErrCode:${null}, errInfo:${null}")
        }
    }


    override fun onLocationChanged(location: Location?) {
        Logger.info("谷歌定位回调：${location?.latitude},${location?.longitude} | ${location?.speed}")
        location?.let {

            listeners.forEach { checkedLocationChanged ->
                checkedLocationChanged.onLocationChanged(it)
            }

            // Same filter as the AMap path, but the coordinates are stored unconverted and copied
            // to Google LatLng only for measuring.
            if (status == SportStatus.START && it.latitude != 0.0 && it.longitude != 0.0 && (routePoints.isEmpty() || it.speed > 0.029)) {
                routePoints.add(
                    LatLngPoint(
                        pointIndex++,
                        com.amap.api.maps.model.LatLng(it.latitude, it.longitude)
                    )
                )
                val latLngList = mutableListOf<com.google.android.gms.maps.model.LatLng>()
                routePoints.forEach {
                    latLngList.add(com.google.android.gms.maps.model.LatLng(it.latLng.latitude, it.latLng.longitude))
                }
                distance = mapModel?.calculateDistance(latLngList) ?: 0
                val km = distance / 1000.0
                calories = MathUtils.scaleProduct(
                    km,
                    (UserSession.getLoginResult()?.weight ?: "60").toDouble()
                )
            }
        }
    }

    override fun onGpsStatusChanged(status: Int) {
    }


    private fun stopTracking() {
        tracker?.stop()
        mapModel?.stop()
    }

    /**
     * Paired with pauseTracking and stopTracking; each call goes to whichever source onCreate
     * created.
     */
    private fun startTracking() {
        tracker?.resume()
        mapModel?.start(this)
    }


    private fun pauseTracking() {
        tracker?.pause()
        mapModel?.pause()
    }


    // 暴露监听器 API
    fun addSportListener(callback: SportListener) {
        // Adding the same listener twice does nothing, so it gets each event once.
        if (!listeners.contains(callback)) {
            listeners.add(callback)
        }
    }

    // 移除监听器
    fun removeSportListener(callback: SportListener) {
        if (listeners.contains(callback)) {
            listeners.remove(callback)
        }
    }

    class SportBinder(val service: SportService) : Binder() {
    }

    interface SportListener {
        fun onSportProgress(seconds: Long, distance: Long, calories: Double, avgPace: Long)
        fun onGpsStateChanged(status: Int)
        fun onLocationChanged(location: Location)
    }

    interface OnSportStopListener {
        fun onSportStopped(bean: DBDortaNixBean)
    }


    /**
     * The overall result is seconds divided by kilometres and truncated: 900 s over 2500 m gives
     * 360. A distance of 0 returns 0. The tick calls this every second even when the distance
     * stands still.
     */
    fun computePace(distance: Long): Long {
        val km = distance / 1000.0
        val result = if (distance == 0L) {
            0L
        } else {
            try {
                (seconds / km).toLong()
            } catch (e: Exception) {
                0L
            }
        }
        // paceMap holds each kilometre's own pace, keyed from 1, so 2.5 km writes key 3. A
        // kilometre that ended since the distance last moved gets the seconds it was run in. Its
        // end point is placed between then and now in proportion to the distance. The kilometre
        // still running gets the seconds since the earlier kilometres, divided by the distance run
        // in it.
        if (km > 0) {
            // paceMap holds each kilometre's own pace, keyed from 1 (2.5 km writes key 3). A kilometre
            // ended since the distance last moved gets the seconds it was run in, its end passed
            // between then and now in proportion to the distance; the running one the seconds since
            // the kilometres before it over the distance run in it.
            val done = ceil(km).toInt() - 1
            // Example with lastDistance 1800, lastSeconds 650, key 1 = 350, distance 2500 and
            // seconds 900: done is 2. Key 2 = 650 + 250*200/700 - 350 = 371, using Long division.
            // Key 3 = (900 - 721)/0.5 = 358. When the distance has not changed the range is empty,
            // so the division never sees a zero denominator.
            for (k in (lastDistance / 1000).toInt() + 1..done) {
                paceMap[k] = (lastSeconds + (seconds - lastSeconds) * (k * 1000 - lastDistance) / (distance - lastDistance) - (1 until k).sumOf { paceMap[it] ?: 0 }).toInt()
            }
            paceMap[done + 1] = ((seconds - (1..done).sumOf { paceMap[it] ?: 0 }) / (km - done)).toInt()
        }
        if (distance != lastDistance) {
            lastSeconds = seconds
            lastDistance = distance
        }
        return result
    }

    fun acquireWakeLock() {
        // A wake lock that was not held when releaseWakeLock ran stays assigned, and then no new
        // one is created here.
        if (wakeLock == null) {
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            // A partial wake lock keeps the CPU running with the screen off; the tag is the
            // class's canonical name.
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE,
                "${SportService::class.java.canonicalName}",
            )
            wakeLock?.acquire()
        }
    }

    fun releaseWakeLock() {
        wakeLock?.let {
            if (it.isHeld) {
                it.release()
                wakeLock = null
            }
        }
    }

    var wakeLock: PowerManager.WakeLock? = null

    /**
     * Runs on every tick and overwrites the snapshot's fields from the live counters; the route is
     * shared by reference, not copied.
     */
    private fun saveTempData() {
        tempData?.apply {
            this.sportType = this@SportService.sportType
            this.seconds = this@SportService.seconds
            this.distance = this@SportService.distance
            this.gps = routePoints
            val json = gson.toJson(this)
            SPUtils.getInstance().put("temp_sport_data", json)
        }
    }

    private val providerReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            // Only a switch to disabled is reported, as state -1; turning location back on sends
            // nothing from here.
            if (LocationManager.PROVIDERS_CHANGED_ACTION == action) {
                val gps = LocationManagerCompat.isLocationEnabled(lm)
                println("gps enabled? $gps")
                if (!gps) {
                    listeners.forEach {
                        it.onGpsStateChanged(-1)
                    }
                }
            }
        }
    }

    /**
     * Undoes registerLocationCallbacks and assumes it ran in onCreate.
     */
    private fun unregisterReceivers() {
        unregisterReceiver(providerReceiver)
        LocationManagerCompat.unregisterGnssStatusCallback(lm, gnssCallback)
    }

    private fun loadTargets() {
        // Targets are kept per sport type, and 0 means no target, which the tick's > 0 checks
        // skip.
        targetTime = SPUtils.getInstance().getInt("sport_target_time_$sportType", 0)
        targetCalorie = SPUtils.getInstance().getInt("sport_target_calorie_$sportType", 0)
    }

    /**
     * Registered only through registerScreenOffReceiver. When the screen turns off it brings the
     * workout screen up as a new task, kept out of recents.
     */
    private val screenOffReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_SCREEN_OFF) {
                Logger.info("收到锁屏广播")
                startSportActivity()
            }
        }
    }

    // 注册锁屏广播接收器
    fun registerScreenOffReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(screenOffReceiver, filter)
    }

    // 注销锁屏广播接收器
    fun unregisterScreenOffReceiver() {
        // Android's unregisterReceiver throws IllegalArgumentException if the receiver is not
        // registered, so this must follow registerScreenOffReceiver.
        unregisterReceiver(screenOffReceiver)
    }

    fun restoreSport(tempSportData: TempSportData) {
        this.sportType = tempSportData.sportType
        // initRecord runs before the saved values are copied in, so the new record's time is the
        // restore time and its targets are reloaded.
        initRecord()
        seconds = tempSportData.seconds
        routePoints = tempSportData.gps
        distance = tempSportData.distance
        // The saved workout keeps no pace per kilometre: its whole kilometres get its average pace.
        for (km in 1..(distance / 1000).toInt()) paceMap[km] = (seconds * 1000 / distance).toInt()
        sportActive = true
        timerRunning = true
        status = SportStatus.START
        startTracking()
        // Posted at once, like a new workout, so the first tick adds a second right away.
        handler.post(tickRunnable)
        startForegroundNotification()
    }

    enum class SportStatus {
        START,
        PAUSE,
        STOP,
        /**
         * UNKOWN is the state before any workout starts, and startSport treats it the same as
         * STOP.
         */
        UNKOWN
    }

    /**
     * Called from the tick when the time target or the calorie target is reached, with both
     * targets passed each time.
     */
    interface TargetListener {
        fun onTargetProgress(targetTime: Int, targetCalorie: Int)
    }

    /**
     * Kept apart from listeners, so stopSport and onDestroy do not clear it.
     */
    private val targetListeners = mutableListOf<TargetListener>()

    fun addTargetListener(listener: TargetListener) {
        if (!targetListeners.contains(listener)) {
            targetListeners.add(listener)
        }
    }

    fun removeTargetListener(listener: TargetListener) {
        if (targetListeners.contains(listener)) {
            targetListeners.remove(listener)
        }
    }

}
