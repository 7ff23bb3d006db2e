/*
 * Lets the user pick a body weight from a wheel and a kilogram or pound unit, then passes it on to
 * the next setup screen. initView fills the picker, reads the unit chosen on the height screen,
 * preselects a default index and styles the unit toggle through updateUnitSelection, which also
 * keeps kiloUnit current. The next button bundles the earlier profile extras with the chosen
 * weight and unit and hands them to the router.
 */
package com.valrevo.persondata

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityWeightBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener

@Route(path = "/login/weightActivity")
@AndroidEntryPoint
class WeightActivity : Hilt_WeightActivity<WeighttViewModel, ActivityWeightBinding>() {
    /**
     * True while kilograms are selected; each toggle tap rewrites it, and it is sent as
     * weight_unit, so it reflects the last tap rather than the incoming extra.
     */
    private var kiloUnit = true
    override fun inflateBinding(): ActivityWeightBinding {
        return ActivityWeightBinding.inflate(layoutInflater)
    }

    override fun isImmersive(): Boolean {
        val name = AppUtils.getAppName()
        // The app name is checked, but the result does not change the return value.
        name.contains("OYV", ignoreCase = false)
        return true
    }

    override fun initView() {
        // Weight options from 10 to 400.
        val weights = ArrayList<String>()
        var i = 10
        while (i <= 400) {
            weights.add(i.toString())
            i++
        }
        // Entries are strings in ascending order, so picker index i always holds the weight 10 +
        // i.
        viewBinding.weightPicker.setLists(weights)
        viewBinding.unitMetric.setDebouncedClickListener { updateUnitSelection(viewBinding.unitMetric, true) }
        viewBinding.unitImperial.setDebouncedClickListener { updateUnitSelection(viewBinding.unitImperial, false) }

        // The weight unit starts as the unit the height screen passed; a missing extra means
        // pounds.
        val unit = intent.getBooleanExtra("height_unit", false)
        kiloUnit = unit
        val imperialProgress = !unit
        // Preselect 65 kg or 143 lb.
        if (kiloUnit) {
            // Because the list starts at 10, index 55 holds "65" and index 133 holds "143".
            viewBinding.weightPicker.setSelectIndex(55)
        } else {
            viewBinding.weightPicker.setSelectIndex(133)
        }
        // imperialProgress is the inverse of unit, so the metric button is chosen exactly when
        // unit is true, and unit itself is passed as the flag.
        val selectTextView =
            if (!imperialProgress) viewBinding.unitMetric else viewBinding.unitImperial
        updateUnitSelection(selectTextView, !imperialProgress)
        viewBinding.nextActivityWeight.setDebouncedClickListener {
            // The string at the current index is sent as weight_data; for example, index 55 sends
            // "65".
            val range = weights[viewBinding.weightPicker.selectIndex]
            val birthday = intent.getStringExtra("birthday")
            val gender = intent.getStringExtra("sex")
            val userName = intent.getStringExtra("nickname")
            val heightRange = intent.getStringExtra("height_data")
            val hightUnit = intent.getBooleanExtra("height_unit", false)
            // The height unit is read again from the intent, while the weight unit comes from
            // kiloUnit, and this activity's class name goes as last_activity.
            ARouter.getInstance().build("/device/target/activity").withString("birthday", birthday).withString("sex", gender).withString("nickname", userName.toString()).withString("height_data", heightRange).withBoolean("height_unit", hightUnit).withString("weight_data", range).withBoolean("weight_unit", kiloUnit).withString("last_activity", this@WeightActivity.javaClass.name).navigation(this)
        }
        viewBinding.toolbar.setBackAction { finish() }
    }

    /**
     * Gives the chosen side of the toggle white text on the button shape, gives the other side
     * dark text on a transparent background, and switches the unit label between the kilo and
     * pound strings. Setting kiloUnit here is what makes a tap change the unit sent on next.
     */
    private fun updateUnitSelection(selectTextView: TextView, metricUnit: Boolean) {
        this@WeightActivity.kiloUnit = metricUnit
        if (metricUnit) {
            selectTextView.setBackgroundResource(R.drawable.height_imperial_metric_background)

            viewBinding.unitImperial.setTextColor(
                Color.rgb(
                    41, 41, 41
                )
            )
            viewBinding.unitImperial.setBackgroundColor(Color.TRANSPARENT)

            viewBinding.unitMetric.setTextColor(Color.WHITE)
            viewBinding.unitMetric.setBackgroundResource(R.drawable.shape_default_button)
            viewBinding.unitText.setText(R.string.weight_activity_kilo)
        } else {
            selectTextView.setBackgroundResource(R.drawable.height_imperial_metric_background)

            viewBinding.unitMetric.setTextColor(
                Color.rgb(
                    29, 29, 29
                )
            )
            viewBinding.unitMetric.setBackgroundColor(Color.TRANSPARENT)

            viewBinding.unitImperial.setTextColor(Color.WHITE)
            viewBinding.unitImperial.setBackgroundResource(R.drawable.shape_default_button)
            viewBinding.unitText.setText(R.string.weight_activity_bang)

        }
    }


    /**
     * No data is loaded here; the screen works only from its intent extras.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }
}
