/*
 * Draws the GPS track of one DBDortaNixBean on whichever map BaseMapViewModel set up, and formats
 * its distance and duration for display. The bean's gps field is parsed from JSON into a
 * GpsEntity. Its points become AMap LatLng values in onLocationActivated or Google LatLng values
 * in onMapLoaded, and each path then fixes the gesture settings and asks its drawing helper to fit
 * the track into a width and height. loadBeanFromBundle sets the display texts, while setBean
 * swaps the record and redraws at once through the path chosen by isChinaRegion.
 */
package com.valrevo.sport.record

import android.app.Application
import android.os.Bundle
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.livedata.SingleLiveEvent
import com.valrevo.sport.BaseMapViewModel
import com.valrevo.sport.bean.GpsEntity
import app.user.session.UserSession
import units.DistanceConverter
import javax.inject.Inject
import logging.Logger
import app.prompt.isChinaRegion
import app.prompt.getDefaultSize
import date.DateUtils
import app.ui.ext.format3

class SportPathViewModel @Inject constructor(
    private val application: Application, model: BaseModel
) : BaseMapViewModel<BaseModel>(application, model) {

    /**
     * The record being shown. It stays null until loadBeanFromBundle or setBean supplies one, and
     * until then both draw paths pass an empty point list.
     */
    private var dortaNix: DBDortaNixBean? = null
    val gson by lazy { Gson() }

    val distanceText = SingleLiveEvent<String>()
    val durationText = SingleLiveEvent<String>()

    override fun onLocationActivated() {
        val latLngList = arrayListOf<LatLng>()
        dortaNix?.let {
            var gpsEntity: GpsEntity?
            try {
                gpsEntity = gson.fromJson(it.gps, GpsEntity::class.java)
            } catch (e: Exception) {
                Logger.error(e)
                gpsEntity = null
            }
            gpsEntity?.gps?.forEach { loc ->
                latLngList.add(LatLng(loc.lat, loc.lng))
            }
        }

        // Rotation, tilt and on-screen zoom buttons are turned off, while pinch zoom stays on.
        aMap?.uiSettings?.isRotateGesturesEnabled = false
        aMap?.uiSettings?.isTiltGesturesEnabled = false
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.uiSettings?.isZoomGesturesEnabled = true
        // Until the container has been laid out, dp_350 stands in for its size.
        val w = textureMapView?.width ?: 0
        val width =
            if (w > 0) w else application.resources.getDimensionPixelOffset(R.dimen.dp_350)
        val height =
            if ((textureMapView?.width ?: 0) > 0) textureMapView?.height ?: 0 else application.resources.getDimensionPixelOffset(R.dimen.dp_350)
        locationHelper?.drawTrack(application, aMap!!, width, height, latLngList)
    }

    override fun onMapLoaded() {
        val latLngList = arrayListOf<com.google.android.gms.maps.model.LatLng>()
        dortaNix?.let {
            var gpsEntity: GpsEntity?
            try {
                gpsEntity = gson.fromJson(it.gps, GpsEntity::class.java)
            } catch (e: Exception) {
                Logger.error(e)
                gpsEntity = null
            }
            gpsEntity?.gps?.forEach { loc ->
                latLngList.add(com.google.android.gms.maps.model.LatLng(loc.lat, loc.lng))
            }
        }

        // Without a Google map instance, nothing is configured or drawn.
        googleMap?.let {
            it.uiSettings.isRotateGesturesEnabled = false
            it.uiSettings.isTiltGesturesEnabled = false
            it.uiSettings.isZoomControlsEnabled = false
            it.uiSettings?.isZoomGesturesEnabled = true
            val w = textureMapView?.width ?: 0
            val width =
                if (w > 0) w else application.resources.getDimensionPixelOffset(R.dimen.dp_350)
            val height =
                if ((textureMapView?.width ?: 0) > 0) textureMapView?.height ?: 0 else application.resources.getDimensionPixelOffset(R.dimen.dp_350)
            gMapModel?.drawTrack(application, it, width, height, latLngList)
        }
    }

    fun loadBeanFromBundle(bundle: Bundle?) {
        // A missing bundle or key leaves dortaNix null, and then neither text is set.
        dortaNix = bundle?.getParcelable("sport_record")
        dortaNix?.let {
            val runDistance = it.distance
            // Distance is converted with the user's unit setting, or with getDefaultSize() when
            // there is no login result. The same fallback picks the label: 0 means kilometres and
            // any other value means miles.
            val dis =
                DistanceConverter.convertDistance(
                    runDistance,
                    UserSession.getLoginResult()?.unit ?: getDefaultSize()
                )
            val unit = (UserSession.getLoginResult()?.unit) ?: getDefaultSize()
            val runDistanceStr: String =
                if (unit == 0) application.getString(R.string.sport_km) else application.getString(
                    R.string.sport_mile
                )
            // The pattern keeps two decimals, so a converted 3.456 reads 3.46, followed directly
            // by the unit label with no space.
            val distance = "%.2f".format3(dis) + runDistanceStr
            distanceText.value = distance
            val duration = (DateUtils.formatDuration(it.duration))
            durationText.value = duration
        }
    }

    fun setBean(bean: DBDortaNixBean) {
        dortaNix = bean
        // Redraws right away with the AMap path in the China region and the Google path otherwise.
        // The distance and duration texts stay as loadBeanFromBundle left them.
        if (isChinaRegion()) {
            onLocationActivated()
        } else {
            onMapLoaded()
        }
    }

    /**
     * Nothing is released when location is deactivated.
     */
    override fun onLocationDeactivated() {

    }
}
