/*
 * Renders one workout record as a heart-rate line chart, a five-zone intensity bar with per-zone
 * durations, and pace and stride-frequency charts, and shows a no-data placeholder when none of
 * them has content. Records reach this fragment from the activity-shared DortaNixViewModel and are
 * copied into this fragment's viewModel. Each emission from the viewModel's dortaNixLiveData runs
 * the heart-rate binder, then the zone binder, then the section layout update. The two flags set
 * by the binders are the state these steps share, so they must be written before the layout update
 * and the no-data check read them.
 */
package com.valrevo.sport.record

import android.os.Bundle
import android.text.TextUtils
import app.prompt.ChartUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.databinding.FragmentSportChartBinding
import com.talbeto.sdk.bean.TGDortaNix
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.hide
import app.ui.ext.setVisibleOrGone
import app.ui.ext.show
import logging.Logger
import date.DateUtils

@AndroidEntryPoint
class SportChartFragment : Hilt_SportChartFragment<SportChartViewModel, FragmentSportChartBinding>() {

    private val gson by lazy {
        Gson()
    }
    /**
     * Set by bindHeartRateData on every record and read by updateHeartRateLayout and the no-data
     * check.
     */
    private var hasHeartRateData = false
    /**
     * Set by bindZoneDurations on every record and read the same way as hasHeartRateData.
     */
    private var hasZoneData = false

    /**
     * The colour order must match the fraction order built in bindZoneDurations: warm-up, fat
     * burn, aerobic, anaerobic, extreme.
     */
    private val heartRateBarColors by lazy {
        intArrayOf(
            resources.getColor(R.color.blue_73AAFF),
            resources.getColor(R.color.green_10FF88),
            resources.getColor(R.color.yellow_FFF155),
            resources.getColor(R.color.orange_FE9D64),
            resources.getColor(R.color.red_FF5151),
        )
    }

    override fun inflateBinding() = FragmentSportChartBinding.inflate(layoutInflater)

    /**
     * Copies each record from the activity-scoped DortaNixViewModel into this fragment's
     * viewModel. The fragment's view is the lifecycle owner.
     */
    override fun initData(bundle: Bundle?) {
        provideViewModelFrom(requireActivity(), DortaNixViewModel::class.java).dortaNixLiveData
            .observe(viewLifecycleOwner){ record ->
                viewModel?.setBean(record)
            }
    }

    override fun lazyLoad() {
        viewModel?.loadBeanFromBundle(arguments)
    }

    override fun initView() {
        ChartUtils.setupChart(viewBinding.heartRateChart)
        configureHeartRateChart()

        viewBinding.heartRateBar.setRadius(resources.getDimension(R.dimen.dp_6))

        viewBinding.paceChart.setChartTitle(getString(R.string.sport_chart_pace))
            .setXAxisLabel(getString(R.string.sport_km))
            .setYAxisLabel(getString(R.string.sport_chart_pace))
            .setRadiusResId(R.dimen.dp_6)
            .setYAxisValueBgColorResId(R.color.green_3CFDD1)
        // The binders run before updateHeartRateLayout because it reads the flags they set.
        viewModel?.dortaNixLiveData
            ?.observe(this) { record ->
                bindHeartRateData(record)
                bindZoneDurations(record)
                updateHeartRateLayout()
                // isShown reports the charts' current visibility, so the placeholder stays hidden
                // if another chart is visible.
                val hasAnyContent = hasHeartRateData || hasZoneData ||
                    viewBinding.paceChart.isShown ||
                    viewBinding.stridefreqChart.isShown
                viewBinding.ivNoData.setVisibleOrGone(!hasAnyContent)
                viewBinding.tvNoData.setVisibleOrGone(!hasAnyContent)
            }

        viewBinding.stridefreqChart.setChartTitle(getString(R.string.sport_chart_stridefreq))
            .setXAxisLabel(getString(R.string.sport_km))
            .setYAxisLabel(getString(R.string.sport_chart_stridefreq))
            .setRadiusResId(R.dimen.dp_6)
            .setYAxisValueBgColorResId(R.color.yellow_FFBC77)
            .setYAxisMaxValue(5)
        // The pace and stride-frequency charts start hidden, and nothing in this fragment shows
        // them again.
        viewBinding.paceChart.hide()
        viewBinding.stridefreqChart.hide()


    }

    private fun configureHeartRateChart() {
        viewBinding.heartRateChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 11f
            textColor = resources.getColor(R.color.text_label_color)
            gridColor = resources.getColor(R.color.chart_grid_color)
            setDrawAxisLine(false)
            axisMinimum = 0f
            setLabelCount(6)
            // Divides the x value by 60 and rounds to a whole number, zero-padded to two digits;
            // 600 becomes "10" and 1260 becomes "21".
            setValueFormatter { value, _ ->
                String.format("%02.0f", value / 60)
            }
        }
        viewBinding.heartRateChart.axisRight.apply {
            axisMinimum = 0f
            textSize = 11f
            textColor = resources.getColor(R.color.text_label_color)
            gridColor = resources.getColor(R.color.chart_grid_color)
            setDrawAxisLine(false)
        }
        // Only the right axis shows y labels.
        viewBinding.heartRateChart.axisLeft.isEnabled = false
    }

    private fun bindHeartRateData(dortaNix: DBDortaNixBean) {
        var heartRateFlow: List<TGDortaNix.HeartRateItem>? = null
        // Treats the literal text "null" the same as an empty field.
        if (TextUtils.isEmpty(dortaNix.heartRate) || "null" == dortaNix.heartRate) {
            hasHeartRateData = false
            viewBinding.tvAvgHeartrate.text =
                String.format(getString(R.string.sport_chart_times_per_minute), 0)
            viewBinding.tvMaxHeartrate.text =
                String.format(getString(R.string.sport_chart_times_per_minute), 0)
        } else {
            try {
                heartRateFlow =
                    gson.fromJson<List<TGDortaNix.HeartRateItem>>(
                        dortaNix.heartRate,
                        object : TypeToken<List<TGDortaNix.HeartRateItem?>?>() {}.type
                    )
            } catch (e: Exception) {
                // On a parse error heartRateFlow stays null and the record is handled as having no
                // heart-rate data.
                Logger.logError(e)
            }
            // The flag is reset first, so a failed parse or an empty list hides the chart.
            hasHeartRateData = false
            if (!heartRateFlow.isNullOrEmpty()) {
                var xPosition = 0L
                val entriesList = ArrayList<Entry>()
                val sportDuration = dortaNix.duration.toLong()
                // Integer division spreads the samples evenly over the duration, and the non-empty
                // check rules out division by zero. For example, a duration of 3600 with 7 samples
                // gives steps of 514, so the points fall at 0, 514 … 3084 and the last one sits
                // short of 3600.
                val length = sportDuration / heartRateFlow.size
                heartRateFlow.forEach {
                    val entry = Entry(xPosition.toFloat(), it.heartrate.toFloat())
                    xPosition += length
                    entriesList.add(entry)
                }
                ChartUtils.setLineData(viewBinding.heartRateChart, entriesList)
                hasHeartRateData = true
                // The average and maximum shown come from the record's fields and are not
                // calculated from the samples.
                viewBinding.tvAvgHeartrate.text =
                    String.format(getString(R.string.sport_chart_times_per_minute), dortaNix.avg_hr)
                viewBinding.tvMaxHeartrate.text =
                    String.format(getString(R.string.sport_chart_times_per_minute), dortaNix.max_hr)
            }
        }
        // Runs for both branches, so a record without heart-rate data also hides the chart and the
        // avg/max rows.
        setHeartRateVisible(hasHeartRateData)
    }

    private fun bindZoneDurations(dortaNix: DBDortaNixBean) {
        // The total of the five zone minute counts is used as the divisor for the bar fractions.
        val total = dortaNix.extreme_exercise + dortaNix.anaerobic_exercise +
            dortaNix.aerobic_exercise + dortaNix.fat_burn_minutes + dortaNix.warm_up
        // A zero total skips the division entirely; otherwise the fractions add up to 1. For
        // example, warm_up 10 and fat_burn_minutes 30 with the rest at 0 gives 0.25, 0.75, 0, 0,
        // 0.
        if (total > 0) {
            hasZoneData = true
            val values = floatArrayOf(
                dortaNix.warm_up / total.toFloat(),
                dortaNix.fat_burn_minutes / total.toFloat(),
                dortaNix.aerobic_exercise / total.toFloat(),
                dortaNix.anaerobic_exercise / total.toFloat(),
                dortaNix.extreme_exercise / total.toFloat()
            )
            viewBinding.heartRateBar.setColors(
                heartRateBarColors,
                values
            )
            val format = getString(R.string.hour_minute)
            // The minutes are multiplied by the Long 60L, so the product is computed as a Long
            // before it is formatted.
            viewBinding.tvWarmUp.text = DateUtils.formatDuration(format, dortaNix.warm_up * 60L)
            viewBinding.tvFatBuring.text =
                DateUtils.formatDuration(format, dortaNix.fat_burn_minutes * 60L)
            viewBinding.tvAerobicEndurance.text =
                DateUtils.formatDuration(format, dortaNix.aerobic_exercise * 60L)
            viewBinding.tvAnaerobicEndurance.text =
                DateUtils.formatDuration(format, dortaNix.anaerobic_exercise * 60L)
            viewBinding.tvExtreme.text =
                DateUtils.formatDuration(format, dortaNix.extreme_exercise * 60L)
        } else {
            // The bar and duration texts keep their last values but are hidden below.
            hasZoneData = false
        }
        setZoneLegendVisible(hasZoneData)
    }

    private fun updateHeartRateLayout() {
        // The section stays visible if either the line chart or the zone bar has data.
        if (hasHeartRateData || hasZoneData) {
            viewBinding.heartRateChartLayout.show()
            viewBinding.heartRateChartTitle.show()
        } else {
            viewBinding.heartRateChartLayout.hide()
            viewBinding.heartRateChartTitle.hide()
        }
    }

    private fun setHeartRateVisible(visible: Boolean) {
        viewBinding.heartRateChart.setVisibleOrGone(visible)
        viewBinding.tvAvgHeartrateLab.setVisibleOrGone(visible)
        viewBinding.tvAvgHeartrate.setVisibleOrGone(visible)
        viewBinding.tvMaxHeartrateLab.setVisibleOrGone(visible)
        viewBinding.tvMaxHeartrate.setVisibleOrGone(visible)
    }

    /**
     * Toggles the whole zone legend, including the coloured dots, together with the bar.
     */
    private fun setZoneLegendVisible(visible: Boolean) {
        viewBinding.tvHeartrateRangeLab.setVisibleOrGone(visible)
        viewBinding.heartRateBar.setVisibleOrGone(visible)
        viewBinding.ivBlueDot.setVisibleOrGone(visible)
        viewBinding.tvWarmUpLab.setVisibleOrGone(visible)
        viewBinding.tvWarmUp.setVisibleOrGone(visible)
        viewBinding.ivGreenDot.setVisibleOrGone(visible)
        viewBinding.tvFatBuringLab.setVisibleOrGone(visible)
        viewBinding.tvFatBuring.setVisibleOrGone(visible)
        viewBinding.ivYellowDot.setVisibleOrGone(visible)
        viewBinding.tvAerobicEnduranceLab.setVisibleOrGone(visible)
        viewBinding.tvAerobicEndurance.setVisibleOrGone(visible)
        viewBinding.ivOrangeDot.setVisibleOrGone(visible)
        viewBinding.tvAnaerobicEnduranceLab.setVisibleOrGone(visible)
        viewBinding.tvAnaerobicEndurance.setVisibleOrGone(visible)
        viewBinding.ivRedDot.setVisibleOrGone(visible)
        viewBinding.tvExtremeLab.setVisibleOrGone(visible)
        viewBinding.tvExtreme.setVisibleOrGone(visible)
    }

    companion object
}
