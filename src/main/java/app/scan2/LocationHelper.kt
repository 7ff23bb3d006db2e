/*
 * Requests location updates from the best enabled provider that fits a high-power, fine-accuracy
 * Criteria, and forwards each new Location to the registered LocationCallback listeners.
 * startUpdates first checks both location permissions and returns false if they are missing or no
 * provider fits. The isRequesting flag makes repeat calls return true without new requests until
 * stopUpdates clears it. The same locationListener instance is both registered and removed, so
 * stopUpdates ends the requests made here.
 */
package app.scan2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import app.ui.ext.PermissionUtils
import logging.Logger

class LocationHelper(private val context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var isRequesting = false
    private val listeners = arrayListOf<LocationCallback>()

    private val locationListener: LocationListener = object : LocationListener {
        /** Called when the location has changed. */
        override fun onLocationChanged(location: Location) {
            Logger.info("location changed:" + location)
            // Fans out on the thread that delivers the update, to every listener in the order they
            // were added.
            notifyLocation(location)
        }

        /** Called when the provider is disabled by the user. */
        override fun onProviderDisabled(provider: String) {
            Logger.info("$provider, 0")
        }

        /** Called when the provider is enabled by the user. */
        override fun onProviderEnabled(provider: String) {
            Logger.info("$provider, 1")
        }

        /** Called when the provider status changes. */
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            Logger.info(provider + ", status=" + status)
        }
    }

    fun addListener(listener: LocationCallback) {
        // Rejects duplicates, so each callback receives a given location once.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    private fun notifyLocation(location: Location) {
        listeners.forEach {
            it.onLocationUpdate(location)
        }
    }

    fun removeListener(listener: LocationCallback) {
        listeners.remove(listener)
    }

    fun stopUpdates() {
        // Clearing the flag lets the next startUpdates check permissions again and pick a provider
        // again.
        isRequesting = false
        locationManager.removeUpdates(locationListener)
    }

    @SuppressLint("MissingPermission")
    fun startUpdates(): Boolean {
        if (isRequesting) {
            return true
        }
        // 检查权限
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (!PermissionUtils.checkPermissions(context, permissions)) {
            Logger.warn("无权限！！！")
            return false
        }
        val criteria = Criteria()
        //指定功耗要求
        criteria.powerRequirement = Criteria.POWER_HIGH
        //设置定位精度为精确
        criteria.accuracy = Criteria.ACCURACY_FINE
        //获取最好的服务提供者
        val provider = locationManager.getBestProvider(criteria, true)
        // With enabledOnly set to true, getBestProvider returns null when no enabled provider
        // matches, so nothing is requested and isRequesting stays false.
        if (provider == null) {
            Logger.warn("无法获取位置信息！！！")
            return false
        }
        // Set only after a provider is found, so a call that fails on permissions or provider can
        // be retried later.
        isRequesting = true
        Logger.info(provider)
        // 参数依次为：服务提供商，数据刷新时间间隔/ms，数据的刷新距离间隔/m， 定位回调
        locationManager.requestLocationUpdates(provider, 2000, 2f, locationListener)
        return true
    }

    /**
     * 获取定位结果的回调
     */
    interface LocationCallback {

        /**
         * Called once per location update for each registered callback.
         */
        fun onLocationUpdate(location: Location)
    }
}
