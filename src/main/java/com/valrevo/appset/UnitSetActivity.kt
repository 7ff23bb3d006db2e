/*
 * Lets the user pick metric or imperial units and, when a watch is bound, the weather temperature
 * unit. The view model's two LiveData values fill the labels. Tapping a row opens a single-choice
 * dialog preset to the current value, and a new choice goes back to the view model. Bound state is
 * checked once in initView to show or hide the weather rows, and again when a unit is chosen to
 * decide whether the profile is synced.
 */
package com.valrevo.appset

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.user.session.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityUnitSetBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 单位设置：公制/英制；绑定了手表时还有天气温度单位。
 */
@AndroidEntryPoint
@Route(path = "/appset/UnitSetActivity")
class UnitSetActivity : Hilt_UnitSetActivity<UnitSetViewModel, ActivityUnitSetBinding>() {

    /**
     * Injected for the screen but not read in this class; the view model holds its own
     * LocalConfigModel.
     */
    @Inject
    lateinit var localConfigModel: LocalConfigModel

    @Inject
    lateinit var deviceStateModel: DeviceStateModel

    /**
     * Lazy because getString needs the activity's resources, which property initializers cannot
     * rely on; index 0 is metric and 1 imperial, matching the unit values.
     */
    private val unitNames by lazy {
        arrayOf(getString(R.string.body_height_activity_metric), getString(R.string.body_height_activity_imperial))
    }

    /**
     * Index 0 is Celsius and 1 Fahrenheit, so a weather unit of 1 shows the second name.
     */
    private val temperatureNames by lazy {
        arrayOf(getString(R.string.unit_set_degree), getString(R.string.unit_set_fahrenhei))
    }

    override fun inflateBinding(): ActivityUnitSetBinding = ActivityUnitSetBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // 0 is metric and any other value imperial; the temperature unit is 0 or 1.
        viewModel?.unit?.observe(this) {
            viewBinding.unitActivityUnitSet.text = unitNames[if (it == 0) 0 else 1]
        }
        viewModel?.weatherUnit?.observe(this) {
            viewBinding.weatherActivityUnitSet.text = temperatureNames[if (it == 0) 0 else 1]
        }
        // Fills both LiveData values at once, so both labels are set before the first tap.
        viewModel?.loadUnitSet()
    }

    override fun initView() {
        viewBinding.backActivityUnitSet.setBackAction { finish() }
        // The weather unit belongs to a watch, so it is offered only while one is bound.
        val bound = deviceStateModel.isBound()
        viewBinding.weatherframeActivityUnitSet.setVisibleOrGone(bound)
        viewBinding.weatherUnitTipTxt.setVisibleOrGone(bound)
        viewBinding.unitframeActivityUnitSet.setDebouncedClickListener {
            // Maps the unit to a dialog index the same way the label does, so the checked item
            // matches the label.
            val current = if (viewModel?.unit?.value == 0) 0 else 1
            // Bound state is read again when the choice is made, not taken from initView.
            showChoiceDialog(getString(R.string.lt_unit), unitNames, current) { which ->
                viewModel?.setUnit(which, deviceStateModel.isBound())
            }
        }
        viewBinding.weatherframeActivityUnitSet.setDebouncedClickListener {
            val current = if (viewModel?.weatherUnit?.value == 0) 0 else 1
            showChoiceDialog(getString(R.string.unit_set_weathersystem), temperatureNames, current) { which ->
                viewModel?.saveWeatherUnit(UserSession.getDeviceId(), which)
            }
        }
    }

    /**
     * Any tap dismisses the dialog; there are no buttons, so dismissing without a tap changes
     * nothing.
     */
    private fun showChoiceDialog(title: String, items: Array<String>, checked: Int, onChosen: (Int) -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setSingleChoiceItems(items, checked) { dialog, which ->
                dialog.dismiss()
                // Choosing the item already checked calls nothing, so no request is sent.
                if (which != checked) {
                    onChosen(which)
                }
            }
            .show()
    }
}
