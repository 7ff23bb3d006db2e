package location

import android.content.Context
import android.location.Location
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.PolylineOptions
import com.renrolin.talbeto.R
import com.blankj.utilcode.util.Utils
import logging.Logger

/**
 * 高德地图定位：makes a map show the phone's position. attach() gives the map its location
 * source; between start() and stop() a location client feeds each fix to the map.
 */
class LocationHelper {

    private var client: AMapLocationClient? = null
    private var listener: LocationSource.OnLocationChangedListener? = null

    /**
     * The map asks [source] to activate once its location layer is on; the fixes then go to the
     * listener the map hands over.
     */
    fun attach(aMap: AMap, source: LocationSource) {
        aMap.setLocationSource(object : LocationSource {
            override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
                listener = onLocationChangedListener
                source.activate(onLocationChangedListener)
            }

            override fun deactivate() {
                listener = null
                source.deactivate()
            }
        })
        aMap.isMyLocationEnabled = true
    }

    fun start() {
        val locationClient = client ?: try {
            AMapLocationClient(Utils.getApp()).also { created ->
                created.setLocationOption(AMapLocationClientOption().apply { interval = 2000 })
                // Failed fixes (error code other than 0) are not shown on the map.
                created.setLocationListener { location ->
                    if (location != null && location.errorCode == 0) listener?.onLocationChanged(location)
                }
                client = created
            }
        } catch (e: Exception) {
            Logger.logError(e)
            return
        }
        locationClient.startLocation()
    }

    /**
     * Starts a separate location client that hands each fix to [onLocation]: the fix, or null when
     * it failed (error code other than 0). With [once] the client stops after the first fix. The
     * caller owns the returned client and stops and destroys it; null if it could not be created.
     */
    fun startLocation(context: Context, onLocation: (AMapLocation?) -> Unit, once: Boolean): AMapLocationClient? {
        return try {
            AMapLocationClient(context.applicationContext).also { created ->
                created.setLocationOption(AMapLocationClientOption().apply {
                    interval = 2000
                    isOnceLocation = once
                })
                created.setLocationListener { location ->
                    if (location != null && location.errorCode == 0) onLocation(location) else onLocation(null)
                }
                created.startLocation()
            }
        } catch (e: Exception) {
            Logger.logError(e)
            null
        }
    }

    fun stop() {
        client?.stopLocation()
        client?.onDestroy()
        client = null
    }

    /** Draws [points] as a line on [aMap] and fits it into [width] x [height] pixels. */
    fun drawTrack(context: Context, aMap: AMap, width: Int, height: Int, points: List<LatLng>) {
        if (points.isEmpty()) return
        aMap.addPolyline(
            PolylineOptions().addAll(points)
                .color(context.getColor(R.color.dominant_color))
                .width(context.resources.getDimension(R.dimen.dp_5))
        )
        if (points.size == 1) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(points[0], 16f))
            return
        }
        val bounds = LatLngBounds.builder().apply { points.forEach { include(it) } }.build()
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width.coerceAtLeast(1), height.coerceAtLeast(1), 0))
    }

    /** Centres [aMap] on [location]; a missing map or fix leaves the camera where it is. */
    fun moveCamera(aMap: AMap?, location: Location?) {
        if (aMap == null || location == null) return
        aMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
    }
}
