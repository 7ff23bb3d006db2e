/*
 * A base view model that can drive an AMap TextureMapView, a Google MapView, or both, passing
 * lifecycle calls on to whichever views were set up and starting or stopping location tracking
 * through LocationHelper and GMapModel. Tracking stays gated by mapReady. That flag is set only
 * once AMap activates its location source, or once the Google map arrives asynchronously with
 * location permission granted. Subclasses receive the activation, deactivation and map-loaded
 * hooks. A host can clear lifecycleEnabled to stop lifecycle forwarding while its page is not
 * shown.
 */
package com.valrevo.sport

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ui.ext.hasLocationPermission
import app.ui.ext.isGpsEnabled
import com.amap.api.maps.AMap
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.TextureMapView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.MapView
import com.valrevo.amap.GMapModel
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import location.LocationHelper
import com.amap.api.maps.LocationSource as AMapLocationSource
import logging.Logger

abstract class BaseMapViewModel<M : BaseModel>(val app: Application, model: M) :
    BaseViewModel<M>(app, model) {
    var locationHelper: LocationHelper? = null
        private set
    var gMapModel: GMapModel? = null
        private set

    /**
     * Written from map callbacks and read by start and stop tracking. Volatile makes a write in a
     * callback visible to later calls on other threads.
     */
    @Volatile
    private var mapReady = false

    var textureMapView: TextureMapView? = null
        private set
    var aMap: AMap? = null
        private set

    var mapView: MapView? = null
        private set
    var googleMap: GoogleMap? = null

    var mGMapListener: LocationSource.OnLocationChangedListener? = null
    var mListener: AMapLocationSource.OnLocationChangedListener? = null

    /**
     * When false, onPause, onResume, onStart and onStop skip the map views and tracking. onDestroy
     * still destroys both views.
     */
    var lifecycleEnabled = true

    abstract fun onLocationActivated()
    abstract fun onLocationDeactivated()
    abstract fun onMapLoaded()

    /**
     * Returns early until a map has reported ready and while GPS is off. Otherwise it starts each
     * helper that exists.
     */
    fun startMapTracking() {
        if (!mapReady) return
        if (!app.isGpsEnabled) return
        locationHelper?.start()
        gMapModel?.start(app)
    }

    /**
     * Unlike start, this does not check GPS, so tracking begun earlier can still be stopped after
     * GPS is switched off.
     */
    fun stopMapTracking() {
        if (!mapReady) return
        locationHelper?.stop()
        gMapModel?.stop()
    }

    /**
     * The helper is created only once. aMap is taken from the first non-null view, so a later call
     * with a different view keeps the earlier map. If aMap is still null, the attach call below
     * throws.
     */
    fun initTextureMap(textureMapView: TextureMapView?, savedInstanceState: Bundle?) {
        if (locationHelper == null) {
            locationHelper = LocationHelper()
        }

        this.textureMapView = textureMapView
        textureMapView?.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = this.textureMapView?.map
        }

        locationHelper?.attach(aMap!!, object : AMapLocationSource {
            override fun activate(listener: AMapLocationSource.OnLocationChangedListener) {
                mListener = listener

                onLocationActivated()
                // Set after the subclass hook, so onLocationActivated runs before tracking starts.
                mapReady = true
                startMapTracking()
            }

            override fun deactivate() {
                mListener = null

                // mapReady is not cleared here, so later startMapTracking calls still reach the
                // helpers.
                onLocationDeactivated()
            }
        })
    }

    fun initGoogleMap(activity: Activity, gMapView: MapView, savedInstanceState: Bundle?) {
        if (gMapModel == null) {
            gMapModel = GMapModel()
        }

        mapView = gMapView
        gMapView.onCreate(savedInstanceState)
        // Initialization failures are swallowed; the availability check below decides whether the
        // map is requested.
        try {
            MapsInitializer.initialize(app)
        } catch (_: Exception) {}

        val availability = GoogleApiAvailability.getInstance()
        val result = availability.isGooglePlayServicesAvailable(app)
        // When Play services is not usable, an error dialog is shown if one exists, and
        // getMapAsync is never called. In that case the Google path never sets mapReady.
        if (result != ConnectionResult.SUCCESS) {
            availability.getErrorDialog(activity, result, 0)?.show()
        } else {
            gMapView.getMapAsync { googleMap ->
                this.googleMap = googleMap

                // Without location permission, googleMap is still kept, but no location source is
                // attached, onMapLoaded is not called and mapReady stays false.
                if (!app.hasLocationPermission) return@getMapAsync

                gMapModel?.attachLocationSource(googleMap, object : LocationSource {
                    override fun activate(listener: LocationSource.OnLocationChangedListener) {
                        mGMapListener = listener
                    }

                    override fun deactivate() {
                        mGMapListener = null
                    }

                })

                onMapLoaded()

                mapReady = true
                startMapTracking()
            }
        }
    }

    override fun onDestroy() {
        textureMapView?.onDestroy()

        try {
            mapView?.onDestroy()
        } catch (e: Exception) {
            Logger.error(e)
        }

        super.onDestroy()
    }

    /**
     * The base class pauses first, then the map views, then tracking, and only while forwarding is
     * enabled.
     */
    override fun onPause() {
        super.onPause()
        if (lifecycleEnabled) {
            textureMapView?.onPause()
            mapView?.onPause()
            stopMapTracking()
        }
    }

    override fun onResume() {
        super.onResume()
        if (lifecycleEnabled) {
            textureMapView?.onResume()
            mapView?.onResume()
            startMapTracking()
        }
    }

    override fun onStart() {
        super.onStart()
        if (lifecycleEnabled) {
            mapView?.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (lifecycleEnabled) {
            mapView?.onStop()
        }
    }

}
