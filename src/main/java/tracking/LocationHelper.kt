package tracking

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import logging.Logger

/**
 * 运动轨迹定位（高德）：start() creates the location client and hands its fixes to the listener;
 * resume() and pause() start and stop the updates, stop() releases the client.
 */
class LocationHelper {

    private var client: AMapLocationClient? = null

    fun start(context: Context, listener: AMapLocationListener) {
        if (client != null) return
        try {
            client = AMapLocationClient(context.applicationContext).also {
                it.setLocationOption(AMapLocationClientOption().apply { interval = 2000 })
                it.setLocationListener(listener)
            }
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    fun resume() {
        client?.startLocation()
    }

    fun pause() {
        client?.stopLocation()
    }

    fun stop() {
        client?.stopLocation()
        client?.onDestroy()
        client = null
    }

    /** Length of the route through [points], in metres. */
    fun computeDistance(points: List<LatLng>): Long {
        var metres = 0.0
        for (i in 1 until points.size) {
            metres += AMapUtils.calculateLineDistance(points[i - 1], points[i])
        }
        return metres.toLong()
    }
}
