/*
 * Fetches a DortaNix record from the local database or from the server and publishes it through
 * dortaNixLiveData. Once the view passes the record back through setDortaNix, its GPS track is
 * drawn on AMap or on Google Maps, depending on region. The track comes from the record's gps
 * JSON, parsed into GpsEntity points. When no points exist, live location is started instead and
 * each fix is forwarded to the map's location listener. On both maps, rotation, tilt and zoom
 * buttons are turned off while pinch zoom stays on.
 */
package com.valrevo.sport.record.detail

import android.app.Application
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.model.LatLng
import com.renrolin.talbeto.R
import com.valrevo.amap.GMapModel
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.device.DeviceModel
import com.valrevo.sport.BaseMapViewModel
import com.valrevo.sport.bean.GpsEntity
import app.ui.ext.PermissionUtils
import app.device.sync.DortaNixHelper
import geo.GeoHelper
import javax.inject.Inject
import logging.Logger
import app.prompt.gson
import app.prompt.isChinaRegionAlias

class DortaNixViewModel @Inject constructor(
    private val application: Application,
    val model: DortaNixModel,
    deviceModel: DeviceModel
) : BaseMapViewModel<DortaNixModel>(application,model) {
    val dortaNixLiveData = MutableLiveData<DBDortaNixBean>()
    /**
     * Created only by the AMap no-track fallback in drawAMapTrack; onLocationDeactivated stops,
     * destroys and clears it.
     */
    private var locationClient:AMapLocationClient?=null

    /** The map's own location listeners, set while the AMap or Google location layer is active. */
    private val aMapListener get() = mListener
    private val gMapListener get() = mGMapListener

    /**
     * Leaves the AMap with panning and pinch zoom only; if aMap is still null, nothing changes.
     */
    override fun onLocationActivated() {
        aMap?.uiSettings?.isRotateGesturesEnabled = false
        aMap?.uiSettings?.isTiltGesturesEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.isZoomGesturesEnabled = true
    }

    override fun onMapLoaded() {
        googleMap?.apply {
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isZoomControlsEnabled = false
            uiSettings?.isZoomGesturesEnabled = true
        }
    }

    override fun onLocationDeactivated() {
        locationClient?.apply {
            stopLocation()
            onDestroy()
        }
        // Clearing the field after onDestroy makes a repeated deactivation a no-op.
        locationClient = null
    }

    /**
     * server chooses the source: false reads the local database and true calls the API. Both paths
     * pass the record through DortaNixHelper.prepare before posting it. The local path posts even
     * a null result, while the server path posts nothing when the response fails or carries no
     * data. Failures are only logged.
     */
    fun getTalteNia(sportId:Long, server:Boolean){
        launch(true,{
            if (!server){
                val dortaNix = model.getDortaNix(sportId)
                DortaNixHelper.prepare(dortaNix)
                dortaNixLiveData.postValue(dortaNix)
            }else{
                val response = model.getDortaNixDetailed(sportId)
                if (response.isSuccess){
                    val dortaNix = response.data
                    dortaNix?.let {
                        DortaNixHelper.prepare(it)
                        dortaNixLiveData.postValue(it)
                    }
                }
            }
        },{
            Logger.info(it.message?:"")
        })
    }

    /**
     * Set only by setDortaNix. While it is null, the draw methods find no points and fall back to
     * live location.
     */
    private var dortaNix: DBDortaNixBean? = null

    fun drawAMapTrack(){
        val points: ArrayList<LatLng> = ArrayList<LatLng>()
        dortaNix?.apply {
            var gpsEntity: GpsEntity? = null
            // A malformed gps string is logged and yields no points, which also triggers the
            // live-location fallback.
            try {
                gpsEntity = gson.fromJson(gps, GpsEntity::class.java)
            } catch (e: Exception) {
                Logger.logError(e)
            }
            gpsEntity?.gps?.forEach {
                points.add(LatLng(it.lat, it.lng))
            }
        }
        // Uses the laid-out view size when its width is above zero, and the dp_350 dimension
        // otherwise. Height also tests width, so the real height is used only once the width is
        // positive. The dp_70 margin is subtracted from both before drawing.
        val width = if (textureMapView?.width?:0 > 0) textureMapView?.width?:0 else application.resources.getDimensionPixelOffset(R.dimen.dp_350)
        val height = if (textureMapView?.width?:0 > 0) textureMapView?.height?:0 else application.resources.getDimensionPixelOffset(R.dimen.dp_350)
        val dimensionPixelOffset =
            application.resources.getDimensionPixelOffset(R.dimen.dp_70)
        // Requires aMap to be set, because of the non-null assertion.
        locationHelper?.drawTrack(
            application,
            aMap!!,
            width - dimensionPixelOffset,
            height - dimensionPixelOffset,
            points
        )
        // Without a recorded track, fall back to showing the current position
        if (points.isEmpty()) {
            // Each fix goes to the map's own location listener, which must be active here. The
            // empty-points guard can never trip, because points is not changed after this check.
            locationClient = locationHelper?.startLocation(application, {
                if (points.isNotEmpty()) return@startLocation
                if (it != null) {
                    aMapListener!!.onLocationChanged(it)
                } else {
                    Logger.logError("location Error, ErrCode:" + null + ", errInfo:" + null)
                }
            }, false)
            startMapTracking()
        }
    }

    fun drawGoogleTrack(){
        val googleLatLng = ArrayList<com.google.android.gms.maps.model.LatLng>()
        dortaNix?.apply {
            var gpsEntity: GpsEntity? = null
            try {
                gpsEntity = gson.fromJson(gps, GpsEntity::class.java)
            } catch (e: Exception) {
                Logger.logError(e)
            }
            gpsEntity?.gps?.forEach {
                googleLatLng.add(com.google.android.gms.maps.model.LatLng(it.lat, it.lng))
            }
        }
        googleMap?.apply {
            val width = if (mapView?.width?:0 > 0) mapView?.width?:0 else application.resources.getDimensionPixelOffset(R.dimen.dp_350)
            val height = if (mapView?.width?:0 > 0) mapView?.height?:0 else application.resources.getDimensionPixelOffset(R.dimen.dp_350)
            val dimensionPixelOffset =
                application.resources.getDimensionPixelOffset(R.dimen.dp_70)
            gMapModel?.drawTrack(application,this,width - dimensionPixelOffset,height - dimensionPixelOffset,googleLatLng)
        }
        // Fixes are ignored once a track exists. Otherwise each WGS-84 fix is copied and converted
        // to GCJ-02, leaving the original Location unchanged. The copy then goes to the map's
        // listener and to gMapModel.updateLocation.
        gMapModel?.setOnLocationListener(object :GMapModel.OnLocationListener{
            override fun onLocationChanged(location: Location?) {
                if (googleLatLng.isNotEmpty()) return
                location?.let {
                    val locationClone = Location(it)
                    val wgs84ToGcj02 = GeoHelper.wgs84ToGcj02(location.latitude, location.longitude)
                    locationClone.latitude = wgs84ToGcj02[0]
                    locationClone.longitude = wgs84ToGcj02[1]
                    gMapListener?.onLocationChanged(locationClone)
                    gMapModel?.updateLocation(googleMap, locationClone)
                }
            }
        })
        // Live location starts only when location permission is granted and there is no track to
        // show.
        if (PermissionUtils.checkPermissions(application, PermissionUtils.LOCATION_PERMISSIONS) && googleLatLng.isEmpty()) {
            gMapModel?.start(application)
            startMapTracking()
        }
    }

    fun setDortaNix(bean:DBDortaNixBean){
        this.dortaNix = bean
        // The region check decides the map engine: AMap when it is true, Google Maps otherwise.
        if (isChinaRegionAlias()) {
            drawAMapTrack()
        } else {
            drawGoogleTrack()
        }
    }
}
