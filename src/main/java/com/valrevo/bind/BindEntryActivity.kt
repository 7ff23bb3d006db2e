/*
 * Starts binding after registration: loads product series into a three-column grid. A tapped
 * series opens the search guide with that series' name and products. The bind button opens a
 * search over every product. Not-now opens the main screen and closes this one. A failed load
 * shows a reload layout that repeats the request, and an empty result shows the no-data layout.
 */
package com.valrevo.bind

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.bind.selectproduct.Series
import com.valrevo.bind.selectproduct.SeriesViewBinder
import com.valrevo.bind.selectproduct.SeriesViewModel
import com.valrevo.databinding.ActivityBindEntryBinding
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone

/**
 * 绑定入口：注册填写资料后进入。选择产品系列去搜索，或直接搜索全部产品，或暂不绑定进入首页。
 */
@AndroidEntryPoint
@Route(path = "/bind/entry/activity")
class BindEntryActivity : Hilt_BindEntryActivity<SeriesViewModel, ActivityBindEntryBinding>() {

    /**
     * The adapter wraps this same list, so updates clear and refill it before notifying.
     */
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items)

    override fun inflateBinding(): ActivityBindEntryBinding {
        return ActivityBindEntryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Three series per row.
        viewBinding.rvList.layoutManager = GridLayoutManager(this, 3)
        viewBinding.rvList.adapter = adapter
        // A series opens its search guide with that series' products only.
        adapter.register(Series::class.java, SeriesViewBinder(OnItemClickListener { series ->
            RouterHelper.getInstance().build("/bind/bind/search/guide/activity")
                .withString("name", series.name)
                .withParcelableArrayList("products", series.products)
                .navigation(this)
        }))
        // Without a chosen series the search covers every product and offers bind by product or QR code.
        viewBinding.tvBind.setDebouncedClickListener {
            RouterHelper.getInstance().build("/bind/searchDevice/activity").navigation(this)
        }
        viewBinding.tvNotBindNow.setDebouncedClickListener {
            // This screen finishes after navigating, so Back from the main screen does not return
            // here.
            RouterHelper.getInstance().build("/main/activity").navigation(this)
            finish()
        }
        // Reload repeats the same series request as initData.
        viewBinding.reloadLayout.btnReload.setDebouncedClickListener { viewModel?.requestSeries() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only status 1 hides the reload layout.
        observeStatus { viewBinding.reloadLayout.root.setVisibleOrGone(it != 1) }
        viewModel?.seriesList?.observe(this) { list ->
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
            // An empty list shows the no-data layout beside the empty grid.
            viewBinding.noDataLayout.root.setVisibleOrGone(list.isEmpty())
        }
        viewModel?.requestSeries()
    }
}
