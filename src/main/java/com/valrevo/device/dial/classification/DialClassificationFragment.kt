/*
 * Lists dial classifications, dials and custom-wallpaper entries in one three-column grid. Each
 * item type is drawn by its own binder, and a click on it opens a matching screen through the
 * router. The view model feeds the list, the load-more switch and a refresh status through
 * LiveData observed in initData. Pull-to-refresh and load-more call back into the view model.
 * lazyLoad starts the first fetch, then runs a refresh again whenever the user data changes.
 */
package com.valrevo.device.dial.classification

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.FragmentDeviceDialListBinding
import com.valrevo.device.bean.Dial
import com.valrevo.device.bean.DialClassification
import com.valrevo.device.dial.DialItemViewBinder
import com.valrevo.device.dial.custom.tg.TGDialCustomItemViewBinder
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.device.dial.custom.zh.DialCustomItemViewBinder
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData
import refresh.RefreshContainer
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import router.RouterHelper
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone

class DialClassificationFragment : Hilt_DialClassificationFragment<DialClassificationViewModel, FragmentDeviceDialListBinding>() {

    private lateinit var adapter: MultiTypeAdapter

    override fun inflateBinding(): FragmentDeviceDialListBinding =
        FragmentDeviceDialListBinding.inflate(layoutInflater)

    override fun initView() {
        adapter = MultiTypeAdapter()
        val layoutManager = GridLayoutManager(requireContext(), 3)
        // Classification headers take the whole row of 3 spans and every other item takes one
        // span. For [header, dial, dial, dial, dial], the header fills row one, three dials fill
        // row two and the last dial sits in row three.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val spanSize: Int
                val model: Any = adapter.items[position]
                spanSize = if (model is DialClassification) {
                    3
                } else {
                    1
                }
                return spanSize
            }
        }
        viewBinding.rvList.layoutManager = layoutManager
        viewBinding.rvList.adapter = adapter
        // Items of a class with no registered binder cannot be shown by the adapter.
        adapter.register(
            GetDialWallpaperData::class.java,
            DialCustomItemViewBinder(object : ItemClickListener<GetDialWallpaperData> {
                override fun onItemClick(model: GetDialWallpaperData) {
                    RouterHelper.getInstance().build("/device/watch/dial/custom/zh/activity")
                        .withParcelable("dial_custom", model)
                        .navigation(requireContext())
                }
            })
        )
        adapter.register(
            GetTGDialWallpaperData::class.java,
            TGDialCustomItemViewBinder(object : ItemClickListener<GetTGDialWallpaperData> {
                override fun onItemClick(model: GetTGDialWallpaperData) {
                    // Devices that report V2 custom-dial support open the oy50 editor. All others,
                    // including the case of a null view model, open the tg editor.
                    if (viewModel?.isCustomDialTGV2Supported() == true) {
                        RouterHelper.getInstance()
                            .build("/device/watch/dial/custom/oy50/activity")
                            .withParcelable("dial_custom", model)
                            .navigation(requireContext())
                    } else {
                        RouterHelper.getInstance().build("/device/watch/dial/custom/tg/activity")
                            .withParcelable("dial_custom", model)
                            .navigation(requireContext())
                    }
                }
            })
        )
        adapter.register(
            DialClassification::class.java,
            DialClassificationItemViewBinder(object : ItemClickListener<DialClassification> {
                // The "id" and "name" extra keys match the names that the detail activity's
                // injection reads.
                override fun onItemClick(model: DialClassification) {
                    RouterHelper.getInstance()
                        .build("/device/watch/dial/classification/activity")
                        .withLong("id", model.id)
                        .withString("name", model.name)
                        .navigation(requireContext())
                }
            })
        )
        adapter.register(
            Dial::class.java,
            DialItemViewBinder(object : ItemClickListener<Dial> {
                override fun onItemClick(model: Dial) {
                    RouterHelper.getInstance().build("/device/watch/dial/detail/activity")
                        .withInt("source", 0)
                        .withParcelable("dial", model)
                        .navigation(requireContext())
                }
            })
        )

        viewBinding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        viewBinding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        // The reload button repeats the initial classification fetch rather than calling refresh.
        viewBinding.reloadLayout.btnReload.setDebouncedClickListener {
            viewModel?.getDialClassification()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Observers are bound to the fragment's lifecycle, so updates stop once it is destroyed.
        viewModel?.dialListLiveData?.observe(this) {
            showDialList(it)
        }
        viewModel?.hasMoreLiveData?.observe(this) {
            applyRefreshState(it)
        }
        viewModel?.statusLiveData?.observe(this) {
            applyRefreshResult(it)
        }
    }

    /**
     * userLiveData is observed after the first fetch, so a value it already holds fires the
     * observer at once, and a refresh may follow getDialClassification immediately.
     */
    override fun lazyLoad() {
        viewModel?.getDialClassification()
        viewModel?.userLiveData?.observe(this) {
            onReloadRequested(it)
        }
    }

    /**
     * Status 1 ends any running refresh or load-more as successful and 2 ends it as failed; null
     * and other values leave the indicators unchanged.
     */
    private fun applyRefreshResult(result: Int?) {
        when (result) {
            1 -> {
                if (viewBinding.refreshLayout.isRefreshing()) {
                    viewBinding.refreshLayout.finishRefresh(true)
                }
                if (viewBinding.refreshLayout.isLoading()) {
                    viewBinding.refreshLayout.finishLoadMore(true)
                }
            }
            2 -> {
                if (viewBinding.refreshLayout.isRefreshing()) {
                    viewBinding.refreshLayout.finishRefresh(false)
                }
                if (viewBinding.refreshLayout.isLoading()) {
                    viewBinding.refreshLayout.finishLoadMore(false)
                }
            }
        }
    }

    private fun applyRefreshState(hasMore: Boolean) {
        // When the view model reports no more pages, load-more is turned off, so the footer stops
        // triggering loadNextPage.
        viewBinding.refreshLayout.setEnableLoadMore(hasMore)
    }

    private fun showDialList(dialList: ArrayList<Any>) {
        // The whole list is swapped and redrawn rather than diffed, and an empty list reveals the
        // no-data layout.
        adapter.items = dialList
        adapter.notifyDataSetChanged()
        viewBinding.noDataLayout.root.setVisibleOrGone(dialList.isEmpty())
    }

    private fun onRefresh(ignored: RefreshContainer) {
        viewModel?.refresh()
    }

    private fun onLoadMore(ignored: RefreshContainer) {
        viewModel?.loadNextPage()
    }

    private fun onReloadRequested(ignored: Any?) {
        viewModel?.refresh()
    }
}
