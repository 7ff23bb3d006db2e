/*
 * Lists the user's sport records. The view model's summary fills the three totals. Its record list
 * mixes String group headers with DBDortaNixBean rows, and the MultiTypeAdapter picks a view
 * binder by each item's class. initView registers the binders, wires up the list and calls
 * refresh. Scrolling down to the last item asks for the next page, and tapping a row opens its
 * detail screen.
 */
package com.valrevo.sport.list

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.setVisibleOrGone
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.databinding.ActivityDortaNixListBinding
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import com.valrevo.sport.list.viewbinder.DortaNixListGroupViewBinder
import com.valrevo.sport.list.viewbinder.DortaNixListViewBinder
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import kotlin.math.roundToInt

/**
 * 运动记录列表：总次数、总时长和总卡路里，下面按月分组的运动记录，滑到底部时加载下一页；
 * 点一条记录打开它的详情。
 */
@AndroidEntryPoint
@Route(path = "/dortanix/list/activity")
class DortaNixListActivity : Hilt_DortaNixListActivity<DortaNixListViewModel, ActivityDortaNixListBinding>() {

    private val adapter = MultiTypeAdapter()

    override fun inflateBinding(): ActivityDortaNixListBinding = ActivityDortaNixListBinding.inflate(layoutInflater)

    override fun isImmersive(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.summaryLiveData?.observe(this) { summary ->
            viewBinding.tvTotalCount.text = summary.count.toString()
            // Duration is in seconds and shown as whole minutes, truncated: 150 seconds shows 2.
            viewBinding.tvTotalDuration.text = (summary.duration / 60).toString()
            // Kilocalories are rounded to the nearest whole number: 12.5 shows 13.
            viewBinding.tvTotalCalories.text = summary.calories.roundToInt().toString()
        }
        viewModel?.recordsLiveData?.observe(this) { items ->
            adapter.items = items
            // Each update replaces the whole list, so every row is rebound.
            adapter.notifyDataSetChanged()
            // Group headers count as items, so the empty layout shows only when nothing at all
            // came back.
            viewBinding.emptyLayout.setVisibleOrGone(items.isEmpty())
        }
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarIcon(R.mipmap.ic_back)
        viewBinding.toolbar.setTitleColor(Color.WHITE)
        viewBinding.toolbar.setToolbarTitle(R.string.sport_record_list_title)
        viewBinding.toolbar.setBackAction { finish() }

        // String items are the month group headers; DBDortaNixBean items are the records.
        adapter.register(String::class.java, DortaNixListGroupViewBinder())
        adapter.register(DBDortaNixBean::class.java, DortaNixListViewBinder().apply {
            setOnItemClickListener(OnItemClickListener { record -> openDetail(record) })
        })
        val layoutManager = LinearLayoutManager(this)
        viewBinding.rvSportRecord.layoutManager = layoutManager
        viewBinding.rvSportRecord.adapter = adapter
        viewBinding.rvSportRecord.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 滑到最后一项时加载下一页
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.itemCount - 1) {
                    viewModel?.loadNextPage()
                }
            }
        })
        // The first load runs only after the adapter is attached.
        viewModel?.refresh()
    }

    private fun openDetail(record: DBDortaNixBean) {
        // The detail screen gets a record built from the id, with only type and isQueryDetail
        // copied over.
        val bean = DBDortaNixBean(record.id)
        bean.type = record.type
        bean.isQueryDetail = record.isQueryDetail
        RouterHelper.getInstance().build("/sport_record_detail/activity")
            .withInt("sport_type", record.type)
            .withParcelable("sport_record", bean)
            .navigation(this)
    }
}
