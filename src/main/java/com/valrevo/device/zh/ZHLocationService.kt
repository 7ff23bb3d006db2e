/*
 * Tracks the phone's GPS for a bound client and adds up the straight-line distance between
 * successive positions. A client binds, registers a LocationCallback, then calls
 * startLocationUpdates; stopLocationUpdates pauses the tracking, and stopLocationService resets it
 * and stops the service. The list of callbacks is copied before each round of calls, so a callback
 * may remove itself while it is being called.
 */
package com.valrevo.device.zh

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import app.ui.ext.PermissionUtils

/**
 * 手表发起运动时，用手机的 GPS 为手表定位：绑定后 [startLocationUpdates] 开始接收 GPS 位置，
 * 每次把位置和本次运动累计的距离（米）交给 [LocationCallback]；GPS 状态变化时回调
 * [LocationCallback.onLocationStatus]（[STATUS_OFF] GPS 关闭, [STATUS_SEARCHING] 等待定位,
 * [STATUS_FIXED] 已定位）。
 */
class ZHLocationService : Service() {

    interface LocationCallback {
        fun onLocationUpdate(location: Location?, distance: Int)

        fun onLocationStatus(locationStatus: Int)
    }

    inner class LocationBinder : Binder() {
        val service: ZHLocationService
            get() = this@ZHLocationService
    }

    companion object {
        const val STATUS_OFF = 0
        const val STATUS_SEARCHING = 1
        const val STATUS_FIXED = 2

        /** Minimum time between updates, in milliseconds. */
        private const val INTERVAL = 1000L
    }

    private val binder = LocationBinder()
    /**
     * Holds each callback once; addLocationCallback ignores a callback that is already there.
     */
    private val callbacks = mutableListOf<LocationCallback>()
    private var locationManager: LocationManager? = null
    private var lastLocation: Location? = null
    private var distance = 0.0
    private var updating = false

    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // Each position adds its distance from the one before. For example, steps of 3.4 m and
            // 2.8 m total 6.2, which is reported as 6. After a pause, the first position adds the
            // straight line from the last position before the pause.
            lastLocation?.let { distance += it.distanceTo(location) }
            if (lastLocation == null) notifyStatus(STATUS_FIXED)
            lastLocation = location
            callbacks.toList().forEach { it.onLocationUpdate(location, distance.toInt()) }
        }

        override fun onProviderEnabled(provider: String) {
            notifyStatus(if (lastLocation == null) STATUS_SEARCHING else STATUS_FIXED)
        }

        override fun onProviderDisabled(provider: String) {
            notifyStatus(STATUS_OFF)
        }
    }

    override fun onCreate() {
        super.onCreate()
        locationManager = getSystemService(LOCATION_SERVICE) as? LocationManager
    }

    override fun onBind(intent: Intent): IBinder = binder

    fun addLocationCallback(callback: LocationCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun removeLocationCallback(callback: LocationCallback) {
        callbacks.remove(callback)
    }

    /** Starts GPS updates (resuming keeps the distance so far). Needs the location permission. */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        // A second start while updates are running does nothing.
        if (updating) return
        val manager = locationManager ?: return
        // Without permission or a GPS provider nothing is registered and updating stays false, so
        // a later call tries again.
        if (!PermissionUtils.hasLocationPermissions(this) || !manager.allProviders.contains(LocationManager.GPS_PROVIDER)) {
            notifyStatus(STATUS_OFF)
            return
        }
        // The listener is registered even when the provider is disabled, so onProviderEnabled can
        // report the change later.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            notifyStatus(STATUS_OFF)
        } else {
            notifyStatus(if (lastLocation == null) STATUS_SEARCHING else STATUS_FIXED)
        }
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, INTERVAL, 0f, listener, Looper.getMainLooper())
        updating = true
    }

    fun stopLocationUpdates() {
        locationManager?.removeUpdates(listener)
        // lastLocation and distance are kept for the next start.
        updating = false
    }

    /** Ends the workout's tracking: the distance starts again from 0 and the service stops. */
    fun stopLocationService() {
        stopLocationUpdates()
        lastLocation = null
        distance = 0.0
        stopSelf()
    }

    override fun onDestroy() {
        stopLocationUpdates()
        callbacks.clear()
        super.onDestroy()
    }

    private fun notifyStatus(status: Int) {
        callbacks.toList().forEach { it.onLocationStatus(status) }
    }
}
