/*
 * Lets the user pick a height in centimetres or in feet and inches, then forwards it to the weight
 * screen. The birthday, sex and nickname from the launching intent are forwarded with it. initData
 * fills three string lists and loads them into the pickers, defaulting to 170 cm and 5 ft 6 in.
 * initView wires the clicks and picks the starting unit from getDefaultSize. Within this class,
 * switchUnit is what sets isMetric and shows one picker group while hiding the other.
 * onConfirmClick then reads isMetric to decide which picker indexes to map back through the lists,
 * so those lists must already be filled when Next is pressed.
 */
package com.valrevo.persondata

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityHeightBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper as RouterHolder
import app.prompt.getDefaultSize

@AndroidEntryPoint
@Route(path = "/persondata/heightActivity")
class HeightActivity : Hilt_HeightActivity<HeightViewModel, ActivityHeightBinding>() {

    private val defaultHeightCm = 170 // 默认身高cm
    /**
     * 66 inches is 5 ft 6 in, which initData splits into a feet index and an inch index.
     */
    private val defaultHeightInches = 66 // 默认身高inche
    var isMetric = true
    /**
     * Holds "30" to "235", 206 entries, so a list index is the centimetre value minus 30.
     */
    private val heights: ArrayList<String> by lazy { arrayListOf() }
    private val unit1: ArrayList<String> by lazy { arrayListOf() }
    private val unit2: ArrayList<String> by lazy { arrayListOf() }

    override fun isImmersive(): Boolean {
        // 应用名检查不影响返回值
        AppUtils.getAppName().contains("ACME")
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {

        // value runs alongside i starting at 30, so index 140 ends up holding "170".
        var value = 30
        for (i in 30..235) {
            heights.add((value++).toString())
        }
        viewBinding.metricBinding.heightPicker.setLists(heights) //公制身高数据初始化
        // 170 - 30 = 140, the index of "170" in heights.
        viewBinding.metricBinding.heightPicker.setSelectIndex(defaultHeightCm - 30) //公制默认身高170cm

        var value2 = 1
        // unit1 holds "1".."9", so its index is the shown value minus one; unit2 holds "0".."11", so its index is the shown value.
        for (i in 1..9) {
            unit1.add((value2++).toString())
        }
        for (i in 0..11) {
            unit2.add(i.toString())
        }
        viewBinding.imperialBinding.feetPicker.setLists(unit1) // 英制身高数据初始化
        // 66 / 12 = 5, and 5 - 1 = 4, the index of "5" in unit1.
        viewBinding.imperialBinding.feetPicker.setSelectIndex(defaultHeightInches / 12 - 1)
        viewBinding.imperialBinding.inchPicker.setLists(unit2) // 英制身高数据初始化
        // 66 % 12 = 6, the index of "6" in unit2.
        viewBinding.imperialBinding.inchPicker.setSelectIndex(defaultHeightInches % 12)
    }

    override fun inflateBinding() = ActivityHeightBinding.inflate(layoutInflater)

    @SuppressLint("ResourceAsColor")
    override fun initView() {
        viewBinding.toolbar.setBackAction {
            onBackClick(it)
        }
        viewBinding.metricUnitText.setOnClickListener { onMetricClick(it) }
        viewBinding.unitImperial.setOnClickListener { onImperialClick(it) }
        // A value of 0 starts on the metric unit; any other value starts on imperial.
        val unit = getDefaultSize()
        switchUnit(if (unit == 0) viewBinding.metricUnitText else viewBinding.unitImperial, unit == 0)
        viewBinding.nextButton.setOnClickListener { onConfirmClick(it) }
    }

    /**
     * The final colours depend only on isMetric, because both unit buttons are set explicitly
     * after view is. This flag also decides how onConfirmClick reads the pickers.
     */
    private fun switchUnit(view: TextView, isMetric: Boolean) {
        if (isMetric) {
            this.isMetric = true
            view.setTextColor(Color.rgb(29, 29, 29))
            viewBinding.unitImperial.setTextColor(Color.rgb(29, 29, 29))
            viewBinding.unitImperial.setBackgroundColor(Color.TRANSPARENT)
            viewBinding.metricUnitText.setTextColor(Color.WHITE)
            viewBinding.metricUnitText.setBackgroundResource(R.drawable.shape_default_button)
            viewBinding.metricBinding.metricGroup.visibility = View.VISIBLE
            viewBinding.imperialBinding.imperialGroup.visibility = View.GONE
        } else {
            this.isMetric = false
            view.setTextColor(Color.rgb(29, 29, 29))
            viewBinding.metricUnitText.setTextColor(Color.rgb(29, 29, 29))
            viewBinding.metricUnitText.setBackgroundColor(Color.TRANSPARENT)
            viewBinding.unitImperial.setTextColor(Color.WHITE)
            viewBinding.unitImperial.setBackgroundResource(R.drawable.shape_default_button)
            viewBinding.metricBinding.metricGroup.visibility = View.GONE
            viewBinding.imperialBinding.imperialGroup.visibility = View.VISIBLE
        }
    }

    private fun onMetricClick(view: View) {
        // The click source is cast to TextView so it can be handed to switchUnit.
        switchUnit(view as TextView, true)
    }

    private fun onImperialClick(view: View) {
        switchUnit(view as TextView, false)
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    /**
     * Both branches forward birthday, sex and nickname unchanged. height_data is the centimetre
     * value when metric and the total in inches otherwise, and height_unit tells the next screen
     * which one it is. Because nickname goes through a string template, a missing extra is sent as
     * the text "null".
     */
    private fun onConfirmClick(view: View?) {
        if (isMetric) {
            val birthday = intent.getStringExtra("birthday")
            val sex = intent.getStringExtra("sex")
            val nickname = intent.getStringExtra("nickname")
            // The picker index is mapped back through heights, so index 140 gives "170".
            val height:String = heights[viewBinding.metricBinding.heightPicker.getSelectIndex()]
            RouterHolder.getInstance().build("/login/weightActivity").withString("birthday", birthday)
                .withString("sex", sex).withString("nickname", "$nickname").withString("height_data", height)
                .withBoolean("height_unit", isMetric).navigation(this)
        } else {
            val unit1Index = viewBinding.imperialBinding.feetPicker.getSelectIndex()
            val unit2Index = viewBinding.imperialBinding.inchPicker.getSelectIndex()
            // For example, feet index 4 gives "5" and inch index 6 gives "6", so 5 * 12 + 6 = 66.
            val inche = (unit1[unit1Index].toInt() * 12) + unit2[unit2Index].toInt()
            val birthday = intent.getStringExtra("birthday")
            val sex = intent.getStringExtra("sex")
            val nickname = intent.getStringExtra("nickname")
            RouterHolder.getInstance().build("/login/weightActivity").withString("birthday", birthday)
                .withString("sex", sex).withString("nickname", "$nickname").withString("height_data", "$inche")
                .withBoolean("height_unit", isMetric).navigation(this)
        }
    }
}

// The binding names the views after the layout's ids.
private val ActivityHeightBinding.metricBinding get() = includeMetric
private val ActivityHeightBinding.imperialBinding get() = includeImperial
private val ActivityHeightBinding.toolbar get() = backActivityHeight
private val ActivityHeightBinding.metricUnitText get() = unitMetric
private val ActivityHeightBinding.nextButton get() = nextActivityHeight
private val com.valrevo.databinding.ViewHeightMetricBinding.heightPicker get() = centimeterPicker
/**
 * metricGroup and imperialGroup both map to a contentLayout, but each is the root content of its
 * own included binding, so switchUnit toggles two separate views.
 */
private val com.valrevo.databinding.ViewHeightMetricBinding.metricGroup get() = contentLayout
private val com.valrevo.databinding.ViewHeightImperialBinding.feetPicker get() = unit1Picker
private val com.valrevo.databinding.ViewHeightImperialBinding.inchPicker get() = unit2Picker
private val com.valrevo.databinding.ViewHeightImperialBinding.imperialGroup get() = contentLayout
