/*
 * Shows one page of watch dials in a three-column grid, choosing which list to load from an
 * integer type stored in the fragment arguments. The view model does the loading and paging. The
 * fragment observes its list, paging-switch and event live data, feeds the items into a multi-type
 * adapter, and closes the pull-to-refresh and load-more animations. Each of five item classes has
 * its own binder, and a click opens a routed screen with the item as a parcelable extra. initView
 * must create the adapter before the list observer set up in initData receives data.
 */
package com.valrevo.device.dial

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.ext.setVisibleOrGone
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.database.entities.DBDialBean
import com.valrevo.databinding.FragmentDeviceDialListBinding
import com.valrevo.device.bean.Dial
import com.valrevo.device.dial.custom.my.DialWallpaperItemViewBinder
import com.valrevo.device.dial.custom.my.bean.GetLctDialWallpaperData
import com.valrevo.device.dial.custom.tg.TGDialCustomItemViewBinder
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.device.dial.custom.zh.DialCustomItemViewBinder
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData
import com.valrevo.device.dial.local.LocalDialItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import router.RouterHelper
import app.ui.ext.setDebouncedClickListener

class DialListFragment : Hilt_DialListFragment<DialListViewModel, FragmentDeviceDialListBinding>() {

    /**
     * Created in initView; reading it earlier, for example from the list observer, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MultiTypeAdapter

    /**
     * Null only when the fragment has no arguments; lazyLoad's else branch and both detail clicks
     * unwrap it with !!, so they throw on null.
     */
    private var listType: Int? = null

    companion object {
        /**
         * The type is stored under the same key that onPreCreate reads back; for example,
         * newInstance(-2) makes a custom-dial list.
         */
        fun newInstance(type: Int): DialListFragment {
            val args = Bundle()
            args.putInt("watch_dial_list_type", type)
            val fragment = DialListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onPreCreate() {
        // getInt yields 0 when the bundle lacks the key, which selects the recommended list; a
        // missing bundle leaves null instead.
        listType = arguments?.getInt("watch_dial_list_type")
    }

    // Loads the list that matches the type passed in the arguments
    override fun lazyLoad() {
        // Zero and the three negative values name fixed lists; any other value is passed through
        // as a category type, so 5 calls loadByType(5).
        when (listType) {
            -3 -> {
                viewModel?.loadAll()
            }

            -2 -> {
                viewModel?.loadCustom()
                // Only the custom and local lists react to reload signals; each emission of
                // reloadLiveData runs a refresh of the list.
                viewModel?.reloadLiveData?.observe(this) {
                    viewModel?.refresh()
                }
            }
            -1 -> {
                viewModel?.loadLocal()
                viewModel?.reloadLiveData?.observe(this) {
                    viewModel?.refresh()
                }
            }
            0 -> {
                viewModel?.loadRecommended()
            }
            else -> {
                viewModel?.loadByType(listType!!)
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        // Each emission replaces the whole item list and redraws every row; the empty-state view
        // is shown only for an empty list, so zero items shows it and one item hides it.
        viewModel?.listLiveData?.observe(this) {
            adapter.items = it
            adapter.notifyDataSetChanged()
            viewBinding.noDataLayout.root.setVisibleOrGone(it.isEmpty())
        }
        viewModel?.refreshLiveData?.observe(this) {
            // The emitted boolean turns the load-more gesture of the refresh layout on or off.
            viewBinding.refreshLayout.setEnableLoadMore(it)
        }
        viewModel?.eventLiveData?.observe(this) {
            viewBinding.refreshLayout.run {
                // 1 and 2 end a refresh or load, 1 marks it as successful
                if (it == 1 || it == 2) {
                    // Each finish call is guarded by its matching state check, so one event ends
                    // whichever of refresh or load-more is running; event values other than 1 and
                    // 2 are ignored here.
                    if (isRefreshing()) {
                        finishRefresh(it == 1)
                    }
                    if (isLoading()) {
                        finishLoadMore(it == 1)
                    }
                }
            }
        }
    }

    override fun inflateBinding(): FragmentDeviceDialListBinding {
        return FragmentDeviceDialListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        adapter = MultiTypeAdapter()
        viewBinding.rvList.layoutManager = GridLayoutManager(requireContext(), 3)
        viewBinding.rvList.adapter = adapter
        // MultiTypeAdapter picks a binder by the item's class, so every class that listLiveData
        // can emit must be registered here or it cannot be shown.
        adapter.register(
            GetLctDialWallpaperData::class.java,
            DialWallpaperItemViewBinder(object : ItemClickListener<GetLctDialWallpaperData> {
                override fun onItemClick(model: GetLctDialWallpaperData) {
                    RouterHelper.getInstance().build("/device/watch/dial/custom/my/activity")
                        .withParcelable(
                            "dial_custom",
                            model
                        )
                        .navigation(requireContext())
                }
            })
        )
        adapter.register(
            GetDialWallpaperData::class.java,
            DialCustomItemViewBinder(object : ItemClickListener<GetDialWallpaperData> {
                override fun onItemClick(model: GetDialWallpaperData) {
                    RouterHelper.getInstance().build("/device/watch/dial/custom/zh/activity")
                        .withParcelable(
                            "dial_custom",
                            model
                        )
                        .navigation(requireContext())
                }
            })
        )
        adapter.register(
            GetTGDialWallpaperData::class.java,
            TGDialCustomItemViewBinder(object : ItemClickListener<GetTGDialWallpaperData> {
                override fun onItemClick(model: GetTGDialWallpaperData) {
                    // The same item class opens one of two editor routes depending on the view
                    // model's isOy50 check; both receive the item under dial_custom.
                    if (viewModel?.isOy50() == true) {
                        RouterHelper.getInstance().build("/device/watch/dial/custom/oy50/activity")
                            .withParcelable(
                                "dial_custom",
                                model
                            )
                            .navigation(requireContext())
                    } else {
                        RouterHelper.getInstance().build("/device/watch/dial/custom/tg/activity")
                            .withParcelable(
                                "dial_custom",
                                model
                            )
                            .navigation(requireContext())
                    }
                }
            })
        )
        adapter.register(
            Dial::class.java,
            DialItemViewBinder(object : ItemClickListener<Dial> {
                override fun onItemClick(model: Dial) {
                    RouterHelper.getInstance().build("/device/watch/dial/detail/activity")
                        .withInt("source", listType!!)
                        .withParcelable("dial", model)
                        .navigation(requireContext())
                }
            })
        )
        adapter.register(
            DBDialBean::class.java,
            LocalDialItemViewBinder(object : ItemClickListener<DBDialBean> {
                override fun onItemClick(model: DBDialBean) {
                    // Local database rows are copied field by field into a Dial, so the detail
                    // route receives the same parcelable type as network items.
                    val dial = Dial(
                        model.dialId.toInt(),
                        model.name,
                        model.enName,
                        model.type,
                        model.coverUrl,
                        model.downloadUrl,
                        model.size,
                        model.desc,
                        model.enDesc,
                        model.state
                    )
                    RouterHelper.getInstance().build("/device/watch/dial/detail/activity")
                        .withInt("source", listType!!)
                        .withParcelable("dial", dial)
                        .navigation(requireContext())
                }
            })
        )
        // These listeners only call into the view model; the event emission that follows is what
        // stops the refresh layout's animations.
        viewBinding.refreshLayout.setOnRefreshListener { viewModel?.refresh() }
        viewBinding.refreshLayout.setOnLoadMoreListener { viewModel?.loadMore() }
        viewBinding.reloadLayout.btnReload.setDebouncedClickListener { viewModel?.retry() }
    }
}
