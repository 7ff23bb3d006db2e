package location

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.LocationSource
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

    fun stop() {
        client?.stopLocation()
    }
}
