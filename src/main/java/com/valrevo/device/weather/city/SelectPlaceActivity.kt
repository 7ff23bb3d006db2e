/*
 * Lets the user pick a point on a Google map and hands it back to the caller as a LatLng extra.
 * Once the map is ready, location permission decides the setup: with permission, the my-location
 * layer gets a custom LocationSource, map taps become the selection, and the fused provider's last
 * known location centres the camera. selectedLatLng is the shared state that the marker, the
 * address lookup and the confirm button all read, while currentLocation feeds the locate button.
 * Address lookup runs on a worker thread and only updates the UI if the selection is still the
 * same. Permission answers come back through a launcher created in initData.
 */
package com.valrevo.device.weather.city

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Address
import android.location.Location
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.LocationSource
import com.google.android.gms.maps.LocationSource.OnLocationChangedListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivitySelectPlaceBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.PermissionUtils
import geo.GeoHelper
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import logging.Logger
import app.prompt.showEnableLocationPrompt
import app.prompt.showAppLaunchPermissionPrompt
import app.prompt.openAppSettingsFromActivity
import app.ui.ext.openLocationSettings
import app.ui.ext.isGpsEnabled
import app.ui.ext.hasLocationPermission

/**
 * 一个基于Google Map的位置挑选，返回地理位置经纬度
 */
@AndroidEntryPoint
@Route(path = "/select_place/activity")
class SelectPlaceActivity : Hilt_SelectPlaceActivity<SelectPlaceViewModel, ActivitySelectPlaceBinding>(),
    OnMapReadyCallback {
    /**
     * Set in onMapReady; every map call goes through ?., so calls made before the map is ready do
     * nothing.
     */
    private var googleMap: GoogleMap? = null
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Raw last known fix, restored from saved state or set by fetchLastLocation; while it is null
     * the locate button does nothing.
     */
    private var currentLocation: Location? = null
    /**
     * Given by the map in LocationSource.activate and cleared in deactivate; it only receives
     * positions that moveToCurrentLocation pushes, so the dot moves only then.
     */
    private var locationListener: OnLocationChangedListener? = null
    /**
     * Camera target used only when the last-location task fails.
     */
    private val defaultLatLng = LatLng(-33.8523341, 151.2106085)
    /**
     * Null until a map tap or a located fix sets it, so confirm does nothing before then.
     */
    private var selectedLatLng: LatLng? = null
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun isImmersive(): Boolean = true

    override fun inflateBinding(): ActivitySelectPlaceBinding =
        ActivitySelectPlaceBinding.inflate(layoutInflater)

    override fun initView() {
        // 返回
        viewBinding.backIcon.setDebouncedClickListener { finish() }
        // 定位到当前位置
        viewBinding.locationIcon.setDebouncedClickListener {
            // Order matters: moveToCurrentLocation sets selectedLatLng, which refreshAddress then
            // reads.
            moveToCurrentLocation()
            refreshAddress()
        }
        // 确定地点
        viewBinding.confirmButton.setDebouncedClickListener {
            selectedLatLng?.let { latLng ->
                returnResult(latLng)
            }
        }
    }

    private fun moveToCurrentLocation() {
        if (currentLocation == null) return

        // Works on a copy so currentLocation keeps its raw coordinates; wgs84ToGcj02 is read here
        // as [latitude, longitude].
        val location = Location(currentLocation!!).apply {
            val latLng = GeoHelper.wgs84ToGcj02(latitude, longitude)
            this.latitude = latLng[0]
            this.longitude = latLng[1]
        }
        val currentLatLng = LatLng(location.latitude, location.longitude)
        // The selection keeps the unconverted coordinates, while the camera and the location dot
        // use the converted ones, so the returned result carries the raw values.
        selectedLatLng = LatLng(currentLocation!!.latitude, currentLocation!!.longitude)
        // Removes any marker left by an earlier tap.
        googleMap?.clear()
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15f))
        // Does nothing if the map has not activated the location source.
        locationListener?.onLocationChanged(location)
    }

    /**
     * 地址
     */
    private fun refreshAddress() {
        selectedLatLng?.let { latLng ->
            Thread {
            val address: Address? = GeoHelper.getAddress(this, latLng.latitude, latLng.longitude)
            runOnUiThread {
            // Drops a stale answer when the user has picked another point in the meantime; LatLng
            // compares by value.
            if (latLng != selectedLatLng) return@runOnUiThread
            if (address != null) {
                var showText = false
                try {
                    val placeName = address.featureName
                    val addressName = address.getAddressLine(0)
                    // Both values come from platform calls and may be null; a null reaching
                    // isNotEmpty throws, and the catch then hides the text.
                    if (addressName.isNotEmpty() && placeName.isNotEmpty()) {
                        showText = true
                        viewBinding.placeText.text = placeName
                        viewBinding.addressText.text = addressName
                    }
                } catch (e: Exception) {
                    showText = false
                    Logger.error(e)
                } finally {
                    // Text and icon show only when both strings are non-empty. A null address
                    // skips this block, so the views keep their previous visibility.
                    viewBinding.placeText.setVisibleOrGone(showText)
                    viewBinding.addressText.setVisibleOrGone(showText)
                    viewBinding.placeIcon.setVisibleOrGone(showText)
                }
            }
            }
            }.start()
        }
    }

    /**
     * 选中的地点
     */
    private fun updateMarker() {
        // Clearing before adding keeps at most one marker on the map.
        selectedLatLng?.let { latLng ->
            googleMap?.clear()
            googleMap?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_place))
                    .title(getString(R.string.current_location))
            )
        }
    }

    private fun returnResult(latLng: LatLng) {
        val intent = Intent().apply {
            putExtra("place_latlng", latLng)
        }
        // Callers must read result code 7 and the key "place_latlng" to get the point.
        setResult(7, intent)
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // registerForActivityResult must be called before the activity is started, which is why
        // the launcher is created here first.
        permissionLauncher = createPermissionLauncher()
        savedInstanceState?.run {
            // Only the location is restored; the camera is placed again once the map is ready.
            currentLocation = getParcelable("location") as Location?
            val mapPosition = getParcelable("camera_position") as CameraPosition?
        }
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?;
        // onMapReady runs once the map is available.
        mapFragment?.getMapAsync(this)
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Without permission, enableMyLocation makes the request; it is asynchronous, so
        // enableMyLocation and fetchLastLocation do nothing without permission; after a grant
        // only enableMyLocation runs again.
        if (this.hasLocationPermission) checkLocationPermission()
        enableMyLocation()
        fetchLastLocation()
    }

    /**
     * GPS is checked before permission: with GPS off, it shows the prompt and returns without
     * requesting, and the prompt's second action opens the location settings.
     */
    private fun checkLocationPermission() {
        val isGpsEnabled = this.isGpsEnabled
        if (!isGpsEnabled) {
            this.showEnableLocationPrompt({
                // do nothing
            }, {
                this.openLocationSettings()
            })
            return
        }
        if (!this.hasLocationPermission) {
            // The answer arrives in the callback built by createPermissionLauncher.
            permissionLauncher?.launch(PermissionUtils.LOCATION_PERMISSIONS)
        }
    }

    @SuppressLint("MissingPermission")
    private fun enableMyLocation() {
        googleMap?.let {
            try {
                if (this.hasLocationPermission) {
                    // Needs permission at call time; a SecurityException is caught below.
                    googleMap?.isMyLocationEnabled = true
                    //自带的定位按钮
                    googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                    googleMap?.uiSettings?.isZoomControlsEnabled = false
                    // A custom source with no location feed of its own: it only keeps the listener
                    // so moveToCurrentLocation can drive the dot.
                    googleMap?.setLocationSource(object : LocationSource {
                        override fun activate(listener: OnLocationChangedListener) {
                            locationListener = listener;
                        }

                        override fun deactivate() {
                            locationListener = null
                        }

                    })
                    // Returning true consumes the tap, so the map's default camera move and info
                    // window do not happen.
                    googleMap?.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener { marker ->
                        Logger.info("OnMarkerClick:${marker.title},${marker.snippet}")
                        true
                    })
                    // Taps are wired only in the permission branch, so without permission a point
                    // cannot be picked by tapping.
                    googleMap?.setOnMapClickListener(GoogleMap.OnMapClickListener { latLng ->
                        Logger.info("OnMapClick:${latLng.latitude},${latLng.longitude}")
                        selectedLatLng = latLng
                        updateMarker()
                        refreshAddress()
                    })
                } else {
                    googleMap?.isMyLocationEnabled = false
                    //自带的定位按钮
                    googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                    // Clearing this makes the locate button do nothing until a new fix arrives.
                    currentLocation = null

                    // Asks again, with the GPS check coming first.
                    checkLocationPermission()
                }

            } catch (e: SecurityException) {
                Logger.error(e)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun fetchLastLocation() {
        try {
            if (this.hasLocationPermission) {
                fusedLocationProviderClient.lastLocation.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        // lastLocation can succeed with a null result; moveToCurrentLocation then
                        // returns early, and refreshAddress works on whatever selection already
                        // exists.
                        currentLocation = task.result
                        moveToCurrentLocation()
                        refreshAddress()
                    } else {
                        Logger.info("Current location is null. Using defaults.")
                        Logger.d("Exception: %s", task.exception)
                        // Without a fix, only the camera moves and no selection is made.
                        googleMap?.moveCamera(
                            CameraUpdateFactory
                                .newLatLngZoom(defaultLatLng, 15f)
                        )
                        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                    }
                }
            }
        } catch (e: SecurityException) {
            Logger.error(e)
        }
    }

    private fun createPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { granteds: Map<String, Boolean> ->
            val allPermissions = granteds.entries.filter { it.value }.map { it.key }
            // True only when every requested permission was granted, including when none were
            // requested.
            val isAllGranted = allPermissions.size == granteds.size
            val deniedPermissions = (granteds - allPermissions).map { it.key }//拒绝的KEY
            val deniedPermissionsNeverAskAgain = deniedPermissions - deniedPermissions.filter { permission ->
                ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
            }
            if (isAllGranted) {
                // Only the map layer and tap handling are set up again here.
                enableMyLocation()
            } else if (deniedPermissionsNeverAskAgain.isNotEmpty()) {
                this.showAppLaunchPermissionPrompt(
                    {
                        // do nothing
                    })
                {
                    this.openAppSettingsFromActivity()
                }
            } else {
                showToastRes(R.string.permisssion_denied)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A result for request code 4099 re-runs enableMyLocation, which checks permission
            // again.
            4099 -> {
                enableMyLocation()
            }
        }
    }

}
