package com.valrevo.amap

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import app.ui.ext.PermissionUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.renrolin.talbeto.R

/**
 * 谷歌地图下的定位和轨迹：位置来自 Android 的 LocationManager（GPS，以及可用时的网络定位），
 * 每次更新交给 [setOnLocationListener] 的监听；GPS 开关变化交给 [setOnGpsStatusListener]
 * （[GPS_ON] / [GPS_OFF]）。Also draws a recorded track on a GoogleMap and measures a route.
 */
class GMapModel {

    /** Receives each location update. */
    interface GpsLocationListener {
        fun onLocationChanged(location: Location?)
    }

    /** The same listener, under the name the record-detail screen uses. */
    interface OnLocationListener : GpsLocationListener

    interface GpsStatusListener {
        fun onGpsStatusChanged(status: Int)
    }

    companion object {
        const val GPS_OFF = 0
        const val GPS_ON = 1

        /** Minimum time between updates, in milliseconds. */
        private const val INTERVAL = 1000L
    }

    private var locationManager: LocationManager? = null
    private var onLocationListener: GpsLocationListener? = null
    private var gpsStatusListener: GpsStatusListener? = null
    private var updating = false

    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            onLocationListener?.onLocationChanged(location)
        }

        override fun onProviderEnabled(provider: String) {
            if (provider == LocationManager.GPS_PROVIDER) gpsStatusListener?.onGpsStatusChanged(GPS_ON)
        }

        override fun onProviderDisabled(provider: String) {
            if (provider == LocationManager.GPS_PROVIDER) gpsStatusListener?.onGpsStatusChanged(GPS_OFF)
        }
    }

    fun setOnLocationListener(listener: GpsLocationListener?) {
        onLocationListener = listener
    }

    fun setOnGpsStatusListener(listener: GpsStatusListener?) {
        gpsStatusListener = listener
    }

    /** Gets the location service and reports whether GPS is on; no updates yet. */
    fun prepare(context: Context) {
        val manager = manager(context)
        val on = manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true
        gpsStatusListener?.onGpsStatusChanged(if (on) GPS_ON else GPS_OFF)
    }

    /**
     * Starts (or resumes) the updates; the last known fix is delivered first. Does nothing without
     * the location permission.
     */
    @SuppressLint("MissingPermission")
    fun start(context: Context) {
        if (updating) return
        if (!PermissionUtils.hasLocationPermissions(context)) return
        val manager = manager(context) ?: return
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { manager.allProviders.contains(it) }
        if (providers.isEmpty()) return
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let {
            onLocationListener?.onLocationChanged(it)
        }
        providers.forEach { manager.requestLocationUpdates(it, INTERVAL, 0f, listener, Looper.getMainLooper()) }
        updating = true
    }

    /** Stops the updates; [start] resumes them. */
    fun pause() {
        locationManager?.removeUpdates(listener)
        updating = false
    }

    fun stop() {
        pause()
    }

    /** The map's "my location" comes from [source]. */
    @SuppressLint("MissingPermission")
    fun attachLocationSource(map: GoogleMap, source: LocationSource) {
        map.setLocationSource(source)
        try {
            map.isMyLocationEnabled = true
        } catch (e: SecurityException) {
            // 没有定位权限时只显示地图
        }
    }

    /** Moves the map to [location]. */
    fun updateLocation(map: GoogleMap?, location: Location) {
        map?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
    }

    /** Draws [points] as a line and fits it into [width] x [height] pixels. */
    fun drawTrack(context: Context, map: GoogleMap, width: Int, height: Int, points: List<LatLng>) {
        if (points.isEmpty()) return
        map.addPolyline(
            PolylineOptions().addAll(points)
                .color(context.getColor(R.color.dominant_color))
                .width(context.resources.getDimension(R.dimen.dp_5))
        )
        if (points.size == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(points[0], 16f))
            return
        }
        val bounds = LatLngBounds.builder().apply { points.forEach { include(it) } }.build()
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width.coerceAtLeast(1), height.coerceAtLeast(1), 0))
    }

    /** Length of the route through [points], in metres. */
    fun calculateDistance(points: List<LatLng>): Long {
        var metres = 0.0
        val result = FloatArray(1)
        for (i in 1 until points.size) {
            val a = points[i - 1]
            val b = points[i]
            Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result)
            metres += result[0]
        }
        return metres.toLong()
    }

    private fun manager(context: Context): LocationManager? {
        if (locationManager == null) {
            locationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        }
        return locationManager
    }
}
