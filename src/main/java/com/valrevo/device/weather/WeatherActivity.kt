/*
 * Lets the user switch weather sync for the current device on or off, choose the city or place the
 * weather is for, and pick the temperature unit. The switch and the city label follow the view
 * model's syncEnabled and currentCity LiveData. Switching on needs GPS to be on and location
 * permission to be held before setSyncEnabled(true) is called. A city or place picker is opened
 * through ARouter, and the coordinates it returns come back in onActivityResult and are passed to
 * enableSyncWeather. The unit list is built in initData, and a choice from the dialog is saved for
 * the device through UnitSetViewModel.
 */
package com.valrevo.device.weather

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.maps.model.LatLng
import com.renrolin.talbeto.R
import com.valrevo.appset.UnitSetViewModel
import com.valrevo.databinding.ActivityDeviceWeatherBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.weather.city.bean.CityItem
import com.valrevo.loginregist.LoginRegistViewModel
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerIntervalDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.PermissionUtils
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import app.prompt.getDefaultCount
import app.ui.ext.openLocationSettings
import app.ui.ext.isGpsEnabled

@Route(path = "/device/weather/dial/activity")
@AndroidEntryPoint
class WeatherActivity : Hilt_WeatherActivity<WeatherViewModel, ActivityDeviceWeatherBinding>() {

    @Inject
    @JvmField
    var localConfigModel: LocalConfigModel? = null

    @Inject
    @JvmField
    var deviceStateModel: DeviceStateModel? = null

    private val unitOptions = arrayListOf<Any>()
    private var unitIndex: Int = 0

    override fun initView() {

        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.toolbar.setToolbarTitle(R.string.device_weather_title)

        // Only presses by the user are handled. When the syncEnabled observer sets isChecked from
        // code, isPressed is false, so the listener does not run the enable or disable flow again.
        viewBinding.switchWeather.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                if (isChecked) {
                    // When GPS is off, location settings are opened instead of enabling, so the
                    // user must switch on again afterwards.
                    if (view.context.isGpsEnabled) {
                        requestLocationPermission()
                    } else {
                        view.context.openLocationSettings()
                    }
                } else {
                    disableWeather()
                }
            }
        }

        viewBinding.tvCurrentCity.setDebouncedClickListener {
            //选择城市
            if (provideViewModel(LoginRegistViewModel::class.java).getRegionHost()?.code == "86") {
                ARouter.getInstance().build("/select_city/activity").navigation(this, 4101)
            } else {
                ARouter.getInstance().build("/select_place/activity").navigation(this, 4102)
            }
        }

        viewBinding.weatherframeActivityUnitSet.setDebouncedClickListener {
            // A missing model or no current device gives 0, so the unit dialog opens only for a
            // positive device id.
            val deviceId = deviceStateModel?.getCurrentDeviceId() ?: 0L
            if (deviceId > 0L) {
                showTempUnitDialog(deviceId)
            } else {
                showToastRes(R.string.not_device)
            }
        }
    }

    override fun inflateBinding(): ActivityDeviceWeatherBinding =
        ActivityDeviceWeatherBinding.inflate(layoutInflater)

    override fun initData(bundle: Bundle?) {

        // One flag drives both the switch state and whether the city and unit rows are shown.
        viewModel?.syncEnabled?.observe(this) {
            viewBinding.switchWeather.isChecked = it
            viewBinding.weatherframeActivityCity.visibility = if (it) View.VISIBLE else View.GONE
            viewBinding.weatherframeActivityUnitSet.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel?.currentCity?.observe(this) {
            viewBinding.tvCurrentCity.text =
                if (it.isEmpty()) getString(R.string.device_unknown_city) else it
        }

        provideViewModel(UnitSetViewModel::class.java).loadingEvent
            .observe(this) {
                if (it) {
                    showLoading(false)
                } else {
                    hideLoading()
                }
            }

        // The stored unit is used directly as an index into this list: 0 selects the first string
        // and 1 the second.
        unitOptions.add(getString(R.string.unit_set_degree))
        unitOptions.add(getString(R.string.unit_set_fahrenhei))
        provideViewModel(UnitSetViewModel::class.java).loadUnitSet()
        // getDefaultCount() is used only when localConfigModel is null. Whatever getWeatherUnit
        // returns must be 0 or 1 for the lookup below.
        unitIndex = localConfigModel?.getWeatherUnit() ?: getDefaultCount()

        viewBinding.tvUnit.text = unitOptions[unitIndex] as String

    }

    private fun disableWeather() {
        viewModel?.setSyncEnabled(false)
    }

    /**
     * If the permissions are held, sync is enabled at once. Otherwise they are requested with code
     * 1000, and a rationale dialog comes first when the system asks for one. Only the first
     * permission in the array is checked for the rationale.
     */
    private fun requestLocationPermission() {
        val permissions = PermissionUtils.LOCATION_PERMISSIONS

        if (PermissionUtils.checkPermissions(this, permissions)) {
            viewModel?.setSyncEnabled(true)
        } else {
            // 检查是否需要显示权限说明
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                AlertDialog.Builder(this)
                    .setMessage(getString(R.string.dialog_message_location_permissions_rationale))
                    .setPositiveButton(R.string.done) { _, _ ->
                        ActivityCompat.requestPermissions(
                            this, permissions, 1000
                        )
                    }
                    .show()
            } else {
                ActivityCompat.requestPermissions(
                    this, permissions, 1000
                )
            }
        }
    }

    /**
     * For code 1000 the returned permissions are checked again. If they are granted,
     * requestLocationPermission runs a second time, now finds them held, and enables sync. If they
     * are denied, only a toast is shown.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        if (requestCode == 1000) {
            if (PermissionUtils.checkPermissions(this, permissions)) {
                requestLocationPermission()
            } else {
                showToastRes(R.string.toast_not_location_permissions)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun showTempUnitDialog(deviceID: Long) {
        PickerIntervalDialog.newInstance().setOnSelectedListener {
            // The picker hands back the chosen list element, and indexOf turns it back into the 0
            // or 1 that is saved for deviceID.
            unitIndex = unitOptions.indexOf(it)
            viewBinding.tvUnit.text = it as String
            provideViewModel(UnitSetViewModel::class.java).saveWeatherUnit(deviceID, unitIndex)
        }.setTitle(getString(R.string.unit_set_weathersystem))
            .setRangeList(unitOptions)
            .setSelected(unitOptions[unitIndex])
            .show(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If data is null, as with a cancelled picker, nothing happens. If data is present but has
        // no coordinates extra, the flow falls back to the location permission path.
        when (requestCode) {
            4101 -> {
                if (data != null) {
                    data.getParcelableExtra<CityItem>("city_item")?.let {
                        // The city name is shown at once, without waiting for currentCity to emit.
                        viewBinding.tvCurrentCity.text = it.cityName
                        viewModel?.enableSyncWeather(it.lat, it.lon)
                    } ?: run {
                        requestLocationPermission()
                    }
                }
            }

            4102 -> {
                if (data != null) {
                    data.getParcelableExtra<LatLng>("place_latlng")?.let {
                        // LatLng holds doubles, so they are turned into strings to match the
                        // string lat and lon used for request 4101.
                        viewModel?.enableSyncWeather(it.latitude.toString(), it.longitude.toString())
                    } ?: run {
                        requestLocationPermission()
                    }
                }
            }
        }


    }
}
