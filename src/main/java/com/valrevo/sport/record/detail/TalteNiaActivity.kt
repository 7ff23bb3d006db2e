/*
 * Shows one exercise record. It reads the record passed in the intent, asks the activity's view
 * model for its full version and renders each bean that arrives on dortaNixLiveData. showRecord
 * stores the bean in record, which showPaces reads again when the "more" row expands the pace
 * list. Distance, average pace and the kilometre splits appear only for sports in distanceSports.
 * The heart-rate chart and the zone bars appear only when their data are present. The track is
 * handed to the view model whenever a map object exists.
 */
package com.valrevo.sport.record.detail

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.prompt.getDefaultSize
import app.prompt.isChinaRegionAlias
import app.sport.label.SportTypeResources
import app.ui.ext.setVisibleOrGone
import app.user.session.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.TextureMapView
import com.drakeet.multitype.MultiTypeAdapter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.google.android.gms.maps.MapView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renrolin.talbeto.R
import com.talbeto.sdk.bean.TGDortaNix
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.databinding.ActivityTalteNiaBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.sport.record.detail.bean.DortaNixDataItem
import com.valrevo.sport.record.detail.bean.DortaNixPaceItem
import com.valrevo.sport.record.detail.bean.DortaNixPaceMore
import com.valrevo.sport.record.detail.viewbinder.DortaNixItemViewBinder
import com.valrevo.sport.record.detail.viewbinder.DortaNixPaceMoreViewBinder
import com.valrevo.sport.record.detail.viewbinder.DortaNixPaceViewBinder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import units.DistanceConverter

/**
 * 运动记录详情：轨迹地图、距离、各项数据、每公里配速、心率曲线和心率区间。
 * Opened with "sport_type" and "sport_record" (a [DBDortaNixBean] carrying the record id; with
 * isQueryDetail the record is read from the server, else from the local database).
 */
@AndroidEntryPoint
@Route(path = "/sport_record_detail/activity")
class TalteNiaActivity : Hilt_TalteNiaActivity<DortaNixViewModel, ActivityTalteNiaBinding>() {

    /**
     * Supplies the name shown for records made on a watch (device_id > 0).
     */
    @Inject
    lateinit var deviceState: DeviceStateModel

    /**
     * Starts from the intent's sport_type, falling back to the passed record's type, and is
     * replaced by the loaded record's type when that is non-zero.
     */
    private var sportType = 0
    private val dataAdapter = MultiTypeAdapter()
    private val paceAdapter = MultiTypeAdapter()

    /** Sports measured by distance: they show the distance, the pace list and the track. */
    private val distanceSports = setOf(48, 52, 50, 4, 54, 1001, 1002, 1004, 1006, 2000, 2001, 2007)

    /** Rows of the pace list shown before the "more" row. */
    private val paceRows = 5

    override fun inflateBinding(): ActivityTalteNiaBinding = ActivityTalteNiaBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // API 33 added the typed getParcelableExtra; older versions only have the deprecated
        // untyped one.
        val record: DBDortaNixBean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("sport_record", DBDortaNixBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("sport_record")
        }
        // An explicit sport_type wins over the record's own type; with neither, the type is 0.
        sportType = intent.getIntExtra("sport_type", record?.type ?: 0)

        // The map is created and handed to the view model before the observer is registered and
        // the record is requested.
        initMap(savedInstanceState)
        viewModel?.dortaNixLiveData?.observe(this) { showRecord(it) }
        // Without a record in the intent nothing is loaded and the views stay empty. isQueryDetail
        // chooses between reading from the server and reading from the local database.
        record?.let { viewModel?.getTalteNia(it.id, it.isQueryDetail) }
    }

    override fun initView() {
        viewBinding.toolbar.setNavigationIcon(R.mipmap.ic_back)
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        // Set from the intent's type here; showRecord sets it again once the record's own type is
        // known.
        viewBinding.toolbar.title = SportTypeResources.getSportTypeName(this, sportType)

        dataAdapter.register(DortaNixDataItem::class.java, DortaNixItemViewBinder())
        viewBinding.rvSportData.layoutManager = GridLayoutManager(this, 2)
        viewBinding.rvSportData.adapter = dataAdapter

        paceAdapter.register(DortaNixPaceItem::class.java, DortaNixPaceViewBinder())
        // The "more" row's click rebuilds the list with every kilometre.
        paceAdapter.register(DortaNixPaceMore::class.java, DortaNixPaceMoreViewBinder().apply {
            // 展开全部配速
            setOnItemClickListener { showPaces(true) }
        })
        // the splits are per kilometre (paceMap's keys), whatever the user's unit
        viewBinding.tvPacePerUnit.text = "/" + getString(R.string.sport_km)
        viewBinding.rvSportPace.layoutManager = LinearLayoutManager(this)
        viewBinding.rvSportPace.adapter = paceAdapter

        initHeartRateChart()
    }

    /** AMap in China, Google Maps elsewhere, filling the map area. */
    private fun initMap(savedInstanceState: Bundle?) {
        // Both map kinds fill mapviewLayout; the view is created in code because the provider
        // depends on the region.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        if (isChinaRegionAlias()) {
            val textureMapView = TextureMapView(this)
            textureMapView.layoutParams = layoutParams
            viewBinding.mapviewLayout.addView(textureMapView)
            viewModel?.initTextureMap(textureMapView, savedInstanceState)
        } else {
            val mapView = MapView(this)
            mapView.layoutParams = layoutParams
            viewBinding.mapviewLayout.addView(mapView)
            viewModel?.initGoogleMap(this, mapView, savedInstanceState)
        }
    }

    /**
     * Last record shown. showPaces reads its paceMap, so this must be assigned before showPaces
     * runs.
     */
    private var record: DBDortaNixBean? = null

    private fun showRecord(bean: DBDortaNixBean) {
        record = bean
        // A record type of 0 keeps the type taken from the intent.
        if (bean.type != 0) sportType = bean.type
        viewBinding.toolbar.title = SportTypeResources.getSportTypeName(this, sportType)
        viewBinding.tvSportType.text = SportTypeResources.getSportTypeName(this, sportType)
        viewBinding.tvSportTime.text = bean.formatTime()
        viewBinding.tvWatchName.text =
            if (bean.device_id > 0) deviceState.displayName ?: "" else Build.MODEL
        viewBinding.ivAvatar.setImageResource(
            if (bean.device_id > 0) R.mipmap.ic_device_type_watche else R.mipmap.ic_device_type_mobile
        )

        // 距离：公里或英里
        val isDistanceSport = sportType in distanceSports
        // A unit of 1 means miles; without a login result, getDefaultSize decides.
        val mile = (UserSession.getLoginResult()?.unit ?: getDefaultSize()) == 1
        // Always formatted with two decimals in the user's unit, even when the next lines hide it
        // for non-distance sports.
        viewBinding.tvDistance.text = String.format(Locale.ENGLISH, "%.2f", DistanceConverter.convertDistance(bean.distance, if (mile) 1 else 0))
        viewBinding.tvDistanceUnit.text = getString(if (mile) R.string.sport_mile else R.string.sport_km)
        viewBinding.tvDistance.setVisibleOrGone(isDistanceSport)
        viewBinding.tvDistanceUnit.setVisibleOrGone(isDistanceSport)

        val items = ArrayList<Any>()
        items.add(DortaNixDataItem(DortaNixDataItem.Type.DURATION, bean.duration, sportType))
        items.add(DortaNixDataItem(DortaNixDataItem.Type.CALORIES, bean.calories, sportType))
        // Average pace appears only for distance sports with a positive stored pace.
        if (isDistanceSport && bean.avg_pace_secs > 0) {
            // avg_pace_secs is per km; the row labels the pace with the unit, so a mile unit gets
            // the pace per mile, as the running screen gives it
            val pace = if (mile) DistanceConverter.calculatePace(bean.duration, bean.distance).toLong() else bean.avg_pace_secs
            items.add(DortaNixDataItem(DortaNixDataItem.Type.AVG_PACE, pace, sportType))
        }
        // The heart-rate row is added only when the record has an average.
        if (bean.avg_hr > 0) items.add(DortaNixDataItem(DortaNixDataItem.Type.AVG_HEART_RATE, bean.avg_hr, sportType))
        dataAdapter.items = items
        dataAdapter.notifyDataSetChanged()

        // Every newly loaded record starts with the collapsed pace list.
        showPaces(false)
        showHeartRate(bean)
        showHeartRateZones(bean)

        // 有轨迹的运动画出轨迹
        if (viewModel?.aMap != null || viewModel?.mapView != null) viewModel?.setDortaNix(bean)
    }

    /** One row per kilometre, the fastest tagged; after [paceRows] rows a "more" row unless [all]. */
    private fun showPaces(all: Boolean) {
        // Sorting paceMap by key puts the splits in kilometre order; the values become longs for
        // the rows.
        val paces = record?.paceMap?.toSortedMap()?.values?.map { it.toLong() }.orEmpty()
        val show = paces.isNotEmpty() && sportType in distanceSports
        viewBinding.paceLayout.setVisibleOrGone(show)
        viewBinding.divider.setVisibleOrGone(show)
        if (!show) return
        // Each row is drawn against the slowest split. Every split equal to the fastest gets the
        // tag, so ties are all tagged.
        val slowest = paces.max()
        val fastest = paces.min()
        val rows = ArrayList<Any>()
        // Collapsed example: 8 splits give rows for km 1-5 (indices 0-4), then the "more" row at
        // index 5, and indices 6-7 are skipped. With 5 or fewer splits no "more" row appears.
        paces.forEachIndexed { index, pace ->
            if (!all && index == paceRows) {
                rows.add(DortaNixPaceMore())
                return@forEachIndexed
            }
            if (!all && index > paceRows) return@forEachIndexed
            rows.add(DortaNixPaceItem(index + 1, pace, pace == fastest).apply { max = slowest })
        }
        paceAdapter.items = rows
        paceAdapter.notifyDataSetChanged()
    }

    private fun initHeartRateChart() {
        viewBinding.heartRateChart.apply {
            description.isEnabled = false
            legend.isEnabled = false
            setNoDataText("")
            setTouchEnabled(false)
            axisLeft.isEnabled = false
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setLabelCount(5, false)
            // x is the second of the workout
            xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                val seconds = value.toInt()
                // Example: 125 shows as "02:05". Minutes never roll into hours, so 3725 shows as
                // "62:05".
                String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
            }
            xAxis.textColor = getColor(R.color.chart_axis_text_color)
            xAxis.gridColor = getColor(R.color.chart_grid_color)
            axisRight.textColor = getColor(R.color.chart_axis_text_color)
            axisRight.gridColor = getColor(R.color.chart_grid_color)
            axisRight.setLabelCount(5, false)
        }
    }

    /** The heart-rate samples, spread evenly over the workout. */
    private fun showHeartRate(bean: DBDortaNixBean) {
        // The samples are a JSON list in bean.heartRate. Null, empty or malformed JSON yields no
        // samples, and zero readings are filtered out.
        val samples = try {
            Gson().fromJson<List<TGDortaNix.HeartRateItem>>(bean.heartRate ?: "", object : TypeToken<List<TGDortaNix.HeartRateItem>>() {}.type)
        } catch (e: Exception) {
            null
        }.orEmpty().filter { it.heartrate > 0 }
        // Hides the chart card when no usable sample remains.
        viewBinding.hrChartLayout.setVisibleOrGone(samples.isNotEmpty())
        if (samples.isEmpty()) return
        // The samples carry no timestamp here, so they are spaced duration / count apart, at least
        // 1, on an axis read as seconds. Example: duration 1800 with 600 samples gives step 3, so
        // sample 10 sits at x = 30.
        val step = (bean.duration / samples.size).coerceAtLeast(1)
        val entries = samples.mapIndexed { index, item -> Entry((index * step).toFloat(), item.heartrate.toFloat()) }
        val dataSet = LineDataSet(entries, "").apply {
            color = ContextCompat.getColor(this@TalteNiaActivity, R.color.heartrate_marker_line)
            setDrawCircles(false)
            setDrawValues(false)
            lineWidth = 1.5f
        }
        viewBinding.heartRateChart.data = LineData(dataSet)
        viewBinding.heartRateChart.invalidate()
        // Stored average and maximum win; the samples are used only when the stored value is 0.
        val avg = if (bean.avg_hr > 0) bean.avg_hr else samples.map { it.heartrate }.average().toInt()
        val max = if (bean.max_hr > 0) bean.max_hr else samples.maxOf { it.heartrate }
        viewBinding.tvHrChartAvgHr.text = String.format(getString(R.string.sport_chart_times_per_minute), avg)
        viewBinding.tvHrChartHighHr.text = String.format(getString(R.string.sport_chart_times_per_minute), max)
    }

    /** Minutes in each heart-rate zone; the rest of the workout counts as relaxed. */
    private fun showHeartRateZones(bean: DBDortaNixBean) {
        // The zone minutes are in the same order as the bars after the relaxed one.
        val zones = listOf(bean.warm_up, bean.fat_burn_minutes, bean.aerobic_exercise, bean.anaerobic_exercise, bean.extreme_exercise)
        // Relaxed minutes are the workout's whole minutes not in any zone, never below 0. Example:
        // duration 3600 gives 60 minutes; zones summing to 45 leave 15 relaxed.
        val relax = ((bean.duration / 60).toInt() - zones.sum()).coerceAtLeast(0)
        // The section is hidden when no zone has minutes, even if the relaxed time is non-zero.
        val show = zones.sum() > 0
        viewBinding.hrRangeLayout.setVisibleOrGone(show)
        if (!show) return
        // Every bar's max is the same total, so each bar shows its share of the workout.
        val total = (zones.sum() + relax).toFloat()
        // Pair order must match listOf(relax) + zones below, relaxed first.
        val views = listOf(
            viewBinding.rpRelaxProgress to viewBinding.tvRelaxDuration,
            viewBinding.rpWarmUpProgress to viewBinding.tvWarmUpDuration,
            viewBinding.rpFatBurnProgress to viewBinding.tvFatBurnDuration,
            viewBinding.rpAerobicProgress to viewBinding.tvAerobicDuration,
            viewBinding.rpAnaerobicProgress to viewBinding.tvAnaerobicDuration,
            viewBinding.rpExtremeProgress to viewBinding.tvExtremeDuration
        )
        (listOf(relax) + zones).forEachIndexed { index, minutes ->
            val (progress, text) = views[index]
            progress.max = total
            progress.progress = minutes.toFloat()
            text.text = String.format(Locale.ENGLISH, "%d%s", minutes, getString(R.string.minute))
        }
    }
}
