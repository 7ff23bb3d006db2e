/*
 * Shows a running sport session on a map, with duration, distance and calorie readouts. Route
 * injection in onPreCreate sets sportType before initData uses it for the title. initData then
 * builds an AMap or Google map depending on region and hands it to SportExecuteViewModel. It also
 * binds the sport service and observes the view model's LiveData to update the text views and show
 * a dialog when a target is reached.
 */
package com.valrevo.sport.map

import android.os.Bundle
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.maps.TextureMapView
import com.google.android.gms.maps.MapView
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivitySportMapBinding
import com.valrevo.sport.execute.SportExecuteViewModel
import com.valrevo.widget.SportTargetReachedDialog
import app.sport.label.SportTypeResources
import app.user.session.UserSession
import router.RouterHelper as RouterHolder
import app.ui.ext.setDebouncedClickListener
import app.prompt.isChinaRegionAlias
import app.prompt.getDefaultSize

@Route(path = "/sportmap/activity")
class SportMapActivity : Hilt_SportMapActivity<SportExecuteViewModel, ActivitySportMapBinding>() {

    /**
     * JvmField exposes a plain field that the injector writes directly. The value stays 0 if the
     * extra is missing.
     */
    @JvmField
    @Autowired(name = "sport_type")
    var sportType: Int = 0

    override fun onPreCreate() {
        super.onPreCreate()
        // This must run before initData, which reads sportType for the toolbar title.
        RouterHolder.getInstance().inject(this)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction {
            finish()
        }
        viewBinding.sportMapLocation.setDebouncedClickListener {
            viewModel?.refreshMapLocation()
        }
        // Unit 0 shows kilometres and any other value shows miles. Without a login result,
        // getDefaultSize supplies the unit.
        val unit = UserSession.getLoginResult()?.unit ?: getDefaultSize()
        viewBinding.unitText.text = if (unit == 0) {
            getString(R.string.sport_km)
        } else {
            getString(R.string.sport_mile)
        }
    }

    override fun inflateBinding(): ActivitySportMapBinding {
        return ActivitySportMapBinding.inflate(layoutInflater)
    }

    override fun isImmersive(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        val title = SportTypeResources.getSportTypeName(this, sportType)
        viewBinding.toolbar.setToolbarTitle(title)

        // 创建地图视图
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        // Region decides the map SDK: an AMap TextureMapView or a Google MapView. Either one fills
        // the container and receives savedInstanceState through the view model.
        if (isChinaRegionAlias()) {
            // 高德地图
            val textureMapView = TextureMapView(this)
            textureMapView.layoutParams = layoutParams
            viewBinding.mapContainer.addView(textureMapView)
            viewModel?.initTextureMap(textureMapView, savedInstanceState)
        } else {
            // Google 地图
            val mapView = MapView(this)
            mapView.layoutParams = layoutParams
            viewBinding.mapContainer.addView(mapView)
            viewModel?.initGoogleMap(this, mapView, savedInstanceState)
        }
        // Every view model call is skipped when viewModel is null. The observers are tied to this
        // activity's lifecycle.
        viewModel?.bindSportService(this)
        viewModel?.sportDurationLiveData?.observe(this) { duration ->
            updateDurationText(this, duration)
        }
        viewModel?.sportDistanceLiveData?.observe(this) { distance ->
            updateCaloriesText(this, distance)
        }
        viewModel?.sportPaceLiveData?.observe(this) { pace ->
            updateDistanceText(this, pace)
        }
        viewModel?.targetReachedLiveData?.observe(this) {
            showTargetReachedDialog(this, it)
        }
    }

    private fun showTargetReachedDialog(
        context: SportMapActivity,
        it: Pair<Int, Int>
    ) {
        // Only the first value of the pair is passed on, as the target time.
        SportTargetReachedDialog.newInstance().setTargetTime(it.first)
            .show(context.supportFragmentManager)
    }

    /**
     * A null value appears as the text "null", because toString is called on the nullable String.
     */
    private fun updateDistanceText(context: SportMapActivity, value: String?) {
        context.viewBinding.distanceText.text = value.toString()
    }

    private fun updateCaloriesText(context: SportMapActivity, value: String?) {
        context.viewBinding.caloriesText.text = value.toString()
    }

    private fun updateDurationText(context: SportMapActivity, value: String?) {
        context.viewBinding.durationText.text = value.toString()
    }

}
