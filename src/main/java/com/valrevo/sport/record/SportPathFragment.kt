/*
 * Shows the track of one recorded workout on a map, picking the map provider by region and handing
 * the map view to SportPathViewModel. The record travels in the fragment arguments under
 * "sport_record". initData loads the record into the view model, builds and attaches the map view,
 * and binds the distance and duration texts. It then follows the activity-wide selection, so each
 * later record redraws the track. Visibility and view-destruction callbacks are forwarded to the
 * view model's map lifecycle.
 */
package com.valrevo.sport.record

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.amap.api.maps.TextureMapView
import com.google.android.gms.maps.MapView
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.databinding.FragmentSportPathBinding
import com.valrevo.mvvm.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.prompt.isChinaRegionAlias
@AndroidEntryPoint
class SportPathFragment : Hilt_SportPathFragment<SportPathViewModel, FragmentSportPathBinding>() {

    companion object {
        /**
         * Use this factory so the bean sits under the same "sport_record" key that the view models
         * read back.
         */
        fun newInstance(bean: DBDortaNixBean): SportPathFragment {
            val args = Bundle()
            args.putParcelable("sport_record", bean)
            return SportPathFragment().apply {
                arguments = args
            }
        }
    }

    override fun inflateBinding() = FragmentSportPathBinding.inflate(layoutInflater)

    override fun initView() {

    }

    override fun lazyLoad() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Lets the view model parse the record from the arguments and fill the distance and
        // duration texts before the map exists.
        viewModel?.loadBeanFromBundle(arguments)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The region check picks the map SDK. In both branches a full-size view is added to
        // mapviewLayout and passed to the view model together with the saved state.
        if (isChinaRegionAlias()) {
            //加载高德地图
            val textureMapView = TextureMapView(requireContext())
            textureMapView.layoutParams = layoutParams
            viewBinding.mapviewLayout.addView(textureMapView)
            viewModel?.initTextureMap(textureMapView, savedInstanceState)
        } else {
            //加载谷歌地图
            val mapView = MapView(requireContext())
            mapView.layoutParams = layoutParams
            viewBinding.mapviewLayout.addView(mapView)
            viewModel?.initGoogleMap(requireActivity(), mapView, savedInstanceState)
        }

        viewModel?.distanceText?.observe(this) {
            viewBinding.tvDistance.text = it
        }
        viewModel?.durationText?.observe(this) {
            viewBinding.tvDuration.text = it
        }

        //监听记录选中变化
        val model =
            provideViewModelFrom(
                requireActivity(),
                DortaNixViewModel::class.java
            )
        // The selected record comes from the activity-scoped DortaNixViewModel, and each new
        // selection redraws this fragment's track.
        model.dortaNixLiveData.observe(viewLifecycleOwner) {
            viewModel?.setBean(it)
        }
    }

    /**
     * Becoming visible and invisible drive the view model's map resume and pause, so the map only
     * runs while the fragment is shown.
     */
    override fun onVisible() {
        super.onVisible()
        viewModel?.onResume()
    }

    override fun onInvisible() {
        super.onInvisible()
        viewModel?.onPause()
    }

    /**
     * Map teardown goes through the view model first, and then the map view is taken out of
     * mapviewLayout, since initData adds a fresh one each time the view is built.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.onDestroy()
        viewBinding.mapviewLayout.removeAllViews()
    }
}
