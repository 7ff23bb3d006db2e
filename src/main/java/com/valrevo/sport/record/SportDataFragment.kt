package com.valrevo.sport.record

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.databinding.FragmentSportDataBinding
import com.valrevo.sport.record.detail.bean.DortaNixDataItem
import com.valrevo.sport.record.detail.bean.DortaNixPaceItem
import com.valrevo.sport.record.detail.viewbinder.DortaNixItemViewBinder
import com.valrevo.sport.record.detail.viewbinder.DortaNixPaceViewBinder
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setVisibleOrGone

/**
 * The data tab of a sport record: its values in a grid, and for distance sports the pace of each
 * kilometre.
 */
@AndroidEntryPoint
class SportDataFragment : Hilt_SportDataFragment<SportDataViewModel, FragmentSportDataBinding>() {

    companion object {
        /**
         * A null record leaves the arguments without one; the tab then shows the record the
         * activity loads, if any.
         */
        fun newInstance(bean: DBDortaNixBean?): SportDataFragment {
            val args = Bundle()
            args.putParcelable("sport_record", bean)
            return SportDataFragment().apply {
                arguments = args
            }
        }
    }

    /** Sports measured by distance: they show the average pace and the pace list. */
    private val distanceSports = setOf(4, 48, 50, 52, 54, 1001, 1002, 1004, 1006, 2000, 2001, 2007)

    private val dataAdapter = MultiTypeAdapter()
    private val paceAdapter = MultiTypeAdapter()

    override fun inflateBinding() = FragmentSportDataBinding.inflate(layoutInflater)

    /**
     * Copies each record the activity-scoped DortaNixViewModel loads into this fragment's
     * viewModel.
     */
    override fun initData(savedInstanceState: Bundle?) {
        provideViewModelFrom(requireActivity(), DortaNixViewModel::class.java).dortaNixLiveData
            .observe(viewLifecycleOwner) { record ->
                viewModel?.setBean(record)
            }
    }

    override fun lazyLoad() {
        viewModel?.loadBeanFromBundle(arguments)
    }

    override fun initView() {
        dataAdapter.register(DortaNixDataItem::class.java, DortaNixItemViewBinder())
        viewBinding.rvSportData.layoutManager = GridLayoutManager(requireContext(), 2)
        viewBinding.rvSportData.adapter = dataAdapter

        paceAdapter.register(DortaNixPaceItem::class.java, DortaNixPaceViewBinder())
        viewBinding.rvSportPace.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvSportPace.adapter = paceAdapter

        viewModel?.dortaNixLiveData?.observe(this) { record ->
            bindData(record)
            bindPaces(record)
        }
    }

    private fun bindData(dortaNix: DBDortaNixBean) {
        val sportType = dortaNix.type
        val items = ArrayList<Any>()
        items.add(DortaNixDataItem(DortaNixDataItem.Type.DURATION, dortaNix.duration, sportType))
        items.add(DortaNixDataItem(DortaNixDataItem.Type.CALORIES, dortaNix.calories, sportType))
        if (sportType in distanceSports && dortaNix.avg_pace_secs > 0) {
            items.add(DortaNixDataItem(DortaNixDataItem.Type.AVG_PACE, dortaNix.avg_pace_secs, sportType))
        }
        if (dortaNix.avg_hr > 0) {
            items.add(DortaNixDataItem(DortaNixDataItem.Type.AVG_HEART_RATE, dortaNix.avg_hr, sportType))
        }
        dataAdapter.items = items
        dataAdapter.notifyDataSetChanged()
    }

    /** One row per kilometre in km order, drawn against the slowest; only the fastest is tagged. */
    private fun bindPaces(dortaNix: DBDortaNixBean) {
        val paces = dortaNix.paceMap?.toSortedMap()?.values?.map { it.toLong() }.orEmpty()
        val show = paces.isNotEmpty() && dortaNix.type in distanceSports
        viewBinding.paceLayout.setVisibleOrGone(show)
        if (!show) return
        val slowest = paces.max()
        val fastest = paces.min()
        paceAdapter.items = paces.mapIndexed { index, pace ->
            DortaNixPaceItem(index + 1, pace, pace == fastest).apply { max = slowest }
        }
        paceAdapter.notifyDataSetChanged()
    }
}
