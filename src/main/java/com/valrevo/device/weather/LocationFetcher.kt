/*
 * Gets a single device location and hands it to registered listeners as either a fix or an error
 * code. requestLocation checks permission and picks a provider. On Android R and later it uses
 * getCurrentLocation with a CancellationSignal; on older versions it uses requestSingleUpdate with
 * locationListener. Both paths also queue a delayed message 3000 on timeoutHandler. The first of
 * these two to finish wins: a result calls stopUpdates, which clears requesting and removes the
 * pending timeout, while a timeout cancels the request and falls back to a last-known location.
 * All delivery happens on the main looper.
 */
package com.valrevo.device.weather

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.content.ContextCompat
import logging.Logger

class LocationFetcher(private val context: Context) {
    /**
     * Callback contract: onError receives -1 when no location is available or the request was
     * cancelled, -2 when location permission is missing, and -3 when no enabled provider matches.
     */
    interface OnLocationUpdateListener {
        fun onLocation(location: Location)
        fun onError(code: Int, msg: String)
    }

    /**
     * True from a successful requestLocation until stopUpdates or a timeout clears it; it also
     * decides whether a cancellation is reported.
     */
    private var requesting = false

    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Kept free of duplicates by addOnUpdateListener, so each listener is called once per event.
     */
    private val listeners = mutableListOf<OnLocationUpdateListener>()

    /**
     * Only set on Android R and later, and replaced on every new request.
     */
    private var cancellationSignal: CancellationSignal? = null

    /**
     * Used only before Android R, as the single-update callback and as the target for
     * removeUpdates.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            Logger.info("location changed:$location")
            // Clears requesting and the pending timeout before delivery, so the timeout message
            // can no longer fire for this request.
            stopUpdates()
            deliverLocation(this@LocationFetcher, location)
        }

        override fun onProviderDisabled(provider: String) {
            Logger.info("$provider, 0")
        }

        override fun onProviderEnabled(provider: String) {
            Logger.info("$provider, 1")
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            Logger.info("$provider, status=$status")
        }
    }

    fun notifyListeners(location: Location) {
        listeners.forEach {
            it.onLocation(location)
        }
    }

    fun dispatchLocation(location: Location) {
        for (listener in listeners) {
            listener.onLocation(location)
        }
    }

    fun notifyError(code: Int, msg: String) {
        listeners.forEach {
            it.onError(code, msg)
        }
    }

    /**
     * Runs on the main looper, so timeout handling and posted results share one thread and cannot
     * interleave.
     */
    class TimeoutHandler(private val manager: LocationFetcher) :
        Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                3000 -> handleTimeout(manager)
            }
        }
    }

    private val timeoutHandler = TimeoutHandler(this)

    /**
     * Falls back to cached fixes once the live request has timed out. The fallback order is the
     * low-power best provider, then network, then GPS.
     */
    fun onRequestLocationTimeout() {
        Logger.info("onRequestLocationTimeout")
        // Cleared before cancel() so the cancellation listener does not also report an "on cancel"
        // error.
        this.requesting = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cancellationSignal?.cancel()
        } else {
            locationManager.removeUpdates(locationListener)
        }
        // Goes to the error only when neither fine nor coarse location permission is granted.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) !== PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) !== PackageManager.PERMISSION_GRANTED
        ) {
            Logger.error("无权限！！！")
            notifyError(-2, "not permission");
            return
        }
        val criteria = Criteria()
        criteria.powerRequirement = Criteria.POWER_LOW
        val bestProvider = locationManager.getBestProvider(criteria, true)
        if (null == bestProvider) {
            Logger.error("无法获取位置信息！！！")
            notifyError(-3, "bestProvider is null");
            return
        }
        Logger.info(bestProvider)
        var location = locationManager.getLastKnownLocation(bestProvider)
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            }
        }
        if (null != location) {
            Logger.info(location.toString())
            notifyListeners(location)
        } else {
            Logger.error("无法获取位置信息！！！")
            notifyError(-1, "location is null");
        }
    }

    /**
     * Returns true if a request is already running, in which case no new request starts. Returns
     * false, without notifying listeners, when permission or a provider is missing, and true once
     * a request is issued.
     */
    fun requestLocation(timeoutSeconds: Int): Boolean {
        if (requesting) {
            return true
        }

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) !== PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) !== PackageManager.PERMISSION_GRANTED
        ) {
            Logger.error("无权限！！！")
            return false
        }

        val criteria = Criteria()

        // 设置对电源的需求
        criteria.powerRequirement = Criteria.POWER_LOW

        // Unlike the timeout fallback, the live request also asks for fine accuracy.
        criteria.accuracy = Criteria.ACCURACY_FINE

        val bestProvider = locationManager.getBestProvider(criteria, true)
        if (null == bestProvider) {
            Logger.error("无法获取位置信息！！！")
            return false
        }
        this.requesting = true
        Logger.info(bestProvider)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cancellationSignal = CancellationSignal()
            // Reports a cancellation only while requesting is still true; stopUpdates and the
            // timeout clear it first, so their own cancel() calls stay silent.
            cancellationSignal?.setOnCancelListener {
                if (requesting) {
                    onCancel(this)
                }
            }
            // The delay is in milliseconds, so timeoutSeconds = 10 gives 10000 ms before
            // handleTimeout runs.
            timeoutHandler.sendEmptyMessageDelayed(
                3000,
                timeoutSeconds * 1000L
            )
            // The result arrives on the main executor. postLocation hands it to the main-looper
            // handler.
            locationManager.getCurrentLocation(
                bestProvider,
                cancellationSignal,
                context.mainExecutor
            ) {
                postLocation(this, it)
            }
        } else {
            timeoutHandler.sendEmptyMessageDelayed(
                3000,
                timeoutSeconds * 1000L
            )
            locationManager.requestSingleUpdate(
                bestProvider,
                locationListener,
                Looper.getMainLooper()
            )
        }
        return true
    }

    val isRequesting: Boolean
        get() = requesting

    /**
     * Stops whichever request mechanism this Android version uses and drops any queued timeout
     * message.
     */
    fun stopUpdates() {
        this.requesting = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            cancellationSignal?.cancel()
        } else {
            locationManager.removeUpdates(locationListener)
        }
        timeoutHandler.removeMessages(3000)
    }

    fun addOnUpdateListener(listener: OnLocationUpdateListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeOnUpdateListener(listener: OnLocationUpdateListener) {
        listeners.remove(listener)
    }

    companion object {
        private fun deliverLocation(fetcher: LocationFetcher, location: Location) {
            fetcher.dispatchLocation(location)
        }

        private fun handleTimeout(fetcher: LocationFetcher) {
            fetcher.onRequestLocationTimeout()
        }

        private fun onCancel(fetcher: LocationFetcher) {
            fetcher.notifyError(-1, "on cancel")
        }

        /**
         * stopUpdates runs first so the timeout is removed and the cancel() it triggers does not
         * report an error. A null result from getCurrentLocation becomes error -1.
         */
        private fun applyLocation(fetcher: LocationFetcher, location: Location?) {
            fetcher.stopUpdates()
            if (location != null) {
                fetcher.dispatchLocation(location)
            } else {
                fetcher.notifyError(-1, "location is null")
            }
        }

        private fun postLocation(fetcher: LocationFetcher, location: Location?) {
            fetcher.timeoutHandler.post { applyLocation(fetcher, location) }
        }
    }
}
