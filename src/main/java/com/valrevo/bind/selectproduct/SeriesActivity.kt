/*
 * Shows product series in a three-column grid and opens the search guide for the tapped series.
 * The view model's series LiveData refills the adapter's list, and its status LiveData toggles the
 * reload layout. Both initData and the reload button call requestSeries, so a retry reuses the
 * same observers.
 */
package com.valrevo.bind.selectproduct

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityBindSelectProductBinding
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone

/**
 * 按产品绑定：选择产品系列，进入该系列的搜索引导
 */
@AndroidEntryPoint
@Route(path = "/bind/series/activity")
class SeriesActivity : Hilt_SeriesActivity<SeriesViewModel, ActivityBindSelectProductBinding>() {

    /**
     * The adapter is built on this list. The observer clears and refills it in place rather than
     * assigning a new list, then calls notifyDataSetChanged.
     */
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items)

    override fun inflateBinding(): ActivityBindSelectProductBinding {
        return ActivityBindSelectProductBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.toolbar.setToolbarTitle(R.string.bind_by_product)
        viewBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        viewBinding.recyclerView.adapter = adapter
        // The click listener goes into the binder's constructor, so each series cell opens the
        // guide for its own series.
        adapter.register(Series::class.java, SeriesViewBinder(OnItemClickListener { openGuide(it) }))
        viewBinding.reloadLayout.btnReload.setDebouncedClickListener { viewModel?.requestSeries() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Status 1 hides the reload layout; a failed load shows it so the retry button is reachable.
        observeStatus { viewBinding.reloadLayout.root.setVisibleOrGone(it != 1) }
        viewModel?.seriesList?.observe(this) { list ->
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
            // An empty list shows the no-data layout. This is separate from the reload layout,
            // which only the status drives.
            viewBinding.noDataLayout.root.setVisibleOrGone(list.isEmpty())
        }
        viewModel?.requestSeries()
    }

    /**
     * The guide page hands the series' products on to the device search.
     */
    private fun openGuide(series: Series) {
        // The series name and its product list travel as the route extras "name" and "products".
        RouterHelper.getInstance().build("/bind/bind/search/guide/activity")
            .withString("name", series.name)
            .withParcelableArrayList("products", series.products)
            .navigation(this)
    }
}
