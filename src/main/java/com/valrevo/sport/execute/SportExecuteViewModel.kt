/*
 * Connects a bound sport-tracking service to the screen state of an active workout. Binding
 * through bindSportService delivers the service to serviceConnection, which pushes the service's
 * current totals through updateSportData and then registers the sport and target listeners. Those
 * listeners post formatted duration, distance, calorie, pace, GPS accuracy and target events to
 * LiveData. Stopping hands the finished record to an upload-then-local-save flow that ends in the
 * caller's callback. The context stored at binding time is later used for rebinding, for the
 * top-activity check on target events, and for unbinding.
 */
package com.valrevo.sport.execute

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.renrolin.talbeto.R
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.main.bean.DortaNixBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.livedata.SingleLiveEvent
import com.valrevo.sport.BaseMapViewModel
import com.valrevo.sport.SportService
import com.valrevo.sport.bean.TempSportData
import com.valrevo.user.UserModel
import units.DistanceConverter
import app.user.session.UserSession
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import network.api.ApiService
import geo.GeoHelper
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.prompt.getDefaultSize
import date.DateUtils
import app.ui.ext.format3

class SportExecuteViewModel @Inject constructor(
        application: Application, model: BaseModel, val userModel: UserModel
) : BaseMapViewModel<BaseModel>(application, model) {
    val gpsaccuracyLiveData by lazy { SingleLiveEvent<Int>() }
    val sportDurationLiveData by lazy { SingleLiveEvent<String>() }
    val sportDistanceLiveData by lazy { SingleLiveEvent<String>() }
    val sportPaceLiveData by lazy { SingleLiveEvent<String>() }
    val sportCalorieLiveData by lazy { SingleLiveEvent<String>() }
    /**
     * Holds a (sportType, target) pair, posted only while the activity that bound the service is
     * the top activity.
     */
    val targetReachedLiveData by lazy { MutableLiveData<Pair<Int, Int>>() }
    private val dortaNixDao by lazy { model.getDefaultDatabase(AppDatabase::class.java).dortaNixDao }
    private val apiService by lazy { model.createService(ApiService::class.java) }
    /**
     * Stays null until bindSportService runs, so onDestroy skips unbinding and startLastSport
     * skips rebinding when no bind happened.
     */
    private var context: Context? = null
    private var sportService: SportService? = null
    /**
     * Keeps the raw, unconverted fix; null means no fix has arrived yet.
     */
    private var lastLocation: Location? = null

    private val targetListener = object : SportService.TargetListener {
        override fun onTargetProgress(sportType: Int, target: Int) {
            if (ActivityUtils.getTopActivity() == context) {
                targetReachedLiveData.postValue(Pair(sportType, target))
            }
        }
    }

    private val sportListener = object : SportService.SportListener {
        override fun onSportProgress(duration: Long, distance: Long, calorie: Double, pace: Long) {
            updateSportData(duration, distance, calorie, pace)
        }

        override fun onGpsStateChanged(accuracy: Int) {
            gpsaccuracyLiveData.postValue(accuracy)
        }

        override fun onLocationChanged(location: Location) {
            // mListener gets every raw fix, while the converted copy below reaches the other map
            // listeners only for the first fix.
            mListener?.onLocationChanged(location)
            if (lastLocation == null) {
                // Converts a copy so the raw location given to mListener and stored in
                // lastLocation is left unchanged; coordinate[0] is latitude and coordinate[1] is
                // longitude.
                Location(location).apply {
                    val coordinate = GeoHelper.wgs84ToGcj02(this.latitude, this.longitude)
                    latitude = coordinate[0]
                    longitude = coordinate[1]
                }.also {
                    mGMapListener?.onLocationChanged(it)
                    gMapModel?.updateLocation(googleMap, it)
                }
            }
            // Assigned after the null check, so the check above still sees the previous fix.
            lastLocation = location
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(componentName: ComponentName?) {
            sportService?.let {
                it.removeSportListener(sportListener)
                it.removeTargetListener(targetListener)
            }
            sportService = null
        }

        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            // A null binder, or one that is not a SportBinder, makes this cast throw.
            sportService = (iBinder as SportService.SportBinder).service
            // Pushes the current totals before registering listeners, so a rebound screen shows
            // values without waiting for the next progress callback.
            updateSportData(
                    sportService?.seconds ?: 0L,
                    sportService?.distance ?: 0L,
                    sportService?.calories ?: 0.0,
                    sportService?.avgPace ?: 0L
            )
            sportService?.addSportListener(sportListener)
            sportService?.addTargetListener(targetListener)
        }
    }

    /**
     * The DAO result is treated by stopSport as the new row id when it is positive.
     */
    private suspend fun saveDortaNix(record: DBDortaNixBean): Long {
        return withContext(Dispatchers.IO) {
            dortaNixDao.insert(record)
        }
    }

    fun startLastSport(tempSportData: TempSportData) {
        launch(false) {
            val service = withContext(Dispatchers.IO) {
                // Wait briefly for the service connection, then bind again if it never arrived
                var retry = 3
                // Waits at most three times for 100 ms, about 300 ms in all, for
                // onServiceConnected to set sportService.
                while (sportService == null && retry > 0) {
                    retry--
                    delay(100)
                }
                // Then binds once more and waits 100 ms; if the service is still null,
                // restoreSport is silently skipped.
                if (sportService == null && context != null) {
                    bindSportService(context!!)
                    delay(100)
                }
                sportService
            }
            service?.restoreSport(tempSportData)
        }
    }

    fun bindSportService(context: Context) {
        this.context = context
        context.bindService(Intent(context, SportService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun updateSportData(duration: Long, distance: Long, calorie: Double, pace: Long) {
        val durationStr = DateUtils.formatDuration(duration)
        sportDurationLiveData.postValue(durationStr)

        // With no login result (a visitor), the distance, its label and the pace check below fall
        // back to getDefaultSize().
        val unit = UserSession.getLoginResult()?.unit ?: getDefaultSize()
        // For example, a visitor has no login result, so both this conversion and the pace branch
        // below use getDefaultSize().
        val dist = DistanceConverter.convertDistance(distance, unit)
        sportDistanceLiveData.postValue("%.2f".format3(dist))

        sportCalorieLiveData.postValue("%.2f".format3(calorie))

        // The cap applies only when the unit is 0, e.g. a pace of 7200 becomes 5999. Any other
        // unit recomputes the pace from duration and distance, without the cap.
        var thePace = pace.coerceAtMost(5999L)
        if ((UserSession.getLoginResult()?.unit ?: getDefaultSize()) != 0) {
            thePace = DistanceConverter.calculatePace(duration, distance).toLong()
        }
        sportPaceLiveData.postValue(DateUtils.formatPace(thePace))
    }

    fun resetSport() {
        sportService?.unregisterScreenOffReceiver()
    }

    fun requestStopSport(callback: (DBDortaNixBean) -> Unit, showAlertDialog: () -> Unit) {
        sportService?.let {
            // A distance of 150 shows the alert and does not stop, while 200 stops. With no bound
            // service, stopSport is reached but does nothing.
            if (it.distance < 200) {
                showAlertDialog()
                return
            }
        }
        stopSport(false, callback)
    }

    fun stopSport(skipSave: Boolean, callback: (DBDortaNixBean) -> Unit) {
        sportService?.stopSport(object : SportService.OnSportStopListener {
            override fun onSportStopped(record: DBDortaNixBean) {
                // With skipSave the record is neither uploaded nor stored, and the callback is
                // never called.
                if (skipSave) return
                launch(showLoading = true, block = {
                    if (!userModel.isVisitor) {
                        val body = DortaNixBody().apply {
                            meta = DortaNixBody.Meta().apply {
                                device_id = record.device_id
                            }
                            records = listOf(record)
                        }
                        val response = apiService.saveDortaNix(mutableListOf(body))
                        if (response.isSuccess) {
                            record.updateTag = 1
                        }
                    }
                    val id = saveDortaNix(record)
                    if (id > 0) {
                        // The record keeps its previous id unless the insert returns a positive
                        // one.
                        record.id = id
                    }
                    callback(record)
                }, error = {
                    if (it is UnknownHostException || it is SocketException || it is SocketTimeoutException) {
                        // Network-type failures always show the fixed message; other errors show
                        // their own message or fall back to it.
                        getApplication<Application>().showToastRes(R.string.please_check_network_connection)
                    } else {
                        getApplication<Application>().showToast(it.message
                                ?: getApplication<Application>().getString(R.string.please_check_network_connection))
                    }
                    // The error handler is not a coroutine, so the local save runs in a new one.
                    launch {
                    // On this path the record is stored with whatever updateTag it already had,
                    // and the caller still receives it.
                    val id = saveDortaNix(record)
                    if (id > 0) {
                        record.id = id
                    }
                    callback(record)
                    }
                })
            }
        })
    }

    fun pauseSport() {
        // Registers the service's screen-off receiver; resetSport unregisters it.
        sportService?.registerScreenOffReceiver()
    }

    fun resumeSport() {
        sportService?.pauseSport()
    }

    fun setSportTarget(target: Int) {
        // The sport itself starts here, with the chosen target.
        sportService?.startSport(target)
    }

    override fun onDestroy() {
        // Listeners are removed before unbinding so the service no longer calls into this view
        // model.
        sportService?.let {
            it.removeSportListener(sportListener)
            it.removeTargetListener(targetListener)
        }
        // context is null unless bindSportService ran, so this unbinding is skipped then.
        context?.unbindService(serviceConnection)
        textureMapView?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        textureMapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        textureMapView?.onResume()
    }

    /**
     * These map callbacks need no handling on this screen.
     */
    override fun onMapLoaded() {}
    override fun onLocationActivated() {}
    override fun onLocationDeactivated() {}

    fun refreshMapLocation() {
        // The camera moves using the raw last fix, while the map listeners below receive a
        // converted copy.
        locationHelper?.moveCamera(aMap, lastLocation)

        // Nothing more happens before the first fix, since lastLocation is still null.
        lastLocation?.let {
            Location(it).apply {
                val coordinate = GeoHelper.wgs84ToGcj02(this.latitude, this.longitude)
                latitude = coordinate[0]
                longitude = coordinate[1]
            }.also { converted ->
                mGMapListener?.onLocationChanged(converted)
                gMapModel?.updateLocation(googleMap, converted)
            }
        }
    }
}
