/*
 * Shows a searchable list of region hosts and hands the tapped one back to the caller. The view
 * model's items feed the adapter. When a host was passed in under "region_host_item", each item
 * whose code and abbr match it gets state 1 and every other item gets 0. Tapping a row ends the
 * screen with result code 5 and puts the host in the result under that same key.
 */
package com.valrevo.regioncode.v2

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityCountryCodeV2Binding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.regioncode.viewbinder.RegionCodeViewBinderV2
import dagger.hilt.android.AndroidEntryPoint
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import router.RouterHelper
import com.blankj.utilcode.util.KeyboardUtils
/**
 * 区号列表
 */
@Route(path = "/region_code/activity_v2")
@AndroidEntryPoint
class RegionCodeActivityV2 : Hilt_RegionCodeActivityV2<RegionCodeViewModelV2, ActivityCountryCodeV2Binding>() {
  @JvmField
  @Autowired(name = "region_host_item")
  var selectedHost: RegionHost? = null

  val adapter by lazy {
    MultiTypeAdapter()
  }

  override fun onPreCreate() {
    // Fills selectedHost from the route extras before base setup goes on, so the items observer
    // can mark the matching entry.
    RouterHelper.getInstance().inject(this)
    super.onPreCreate()
  }

  /**
   * 选中点了返回
   */
  fun finishWithHost(host: RegionHost) {
    val data = Intent().apply {
      // The cast picks the Parcelable overload of putExtra, so RegionHost must be Parcelable or
      // this throws at runtime.
      putExtra("region_host_item", host as android.os.Parcelable)
    }
    // Callers must check for result code 5, not RESULT_OK, before they read the host.
    setResult(5, data)
    finish()
  }

  override fun inflateBinding(): ActivityCountryCodeV2Binding {
    return ActivityCountryCodeV2Binding.inflate(layoutInflater)
  }

  override fun initView() {
    viewBinding.toolbar.setBackAction {
      finish()
    }

    // Rows are bound by RegionCodeViewBinderV2. A click on a row returns its model at once through
    // finishWithHost.
    adapter.register(RegionHost::class.java, RegionCodeViewBinderV2().apply {
      setOnItemClickListener(object : OnItemClickListener<RegionHost> {
        override fun onItemClick(model: RegionHost) {
          finishWithHost(model)
        }
      })
    })

    viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
    viewBinding.recyclerView.adapter = adapter

    // Starts the first load. Results arrive through items, which initData observes.
    viewModel?.loadRegions()

    viewBinding.etSearchCountry.doAfterTextChanged {
      // Each edit sends the whole current text as the query, not only the change.
      viewModel?.search(it.toString())
    }

    viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Hides the keyboard on every scroll-state change, including when scrolling stops.
        KeyboardUtils.hideSoftInput(recyclerView)
      }
    })
  }

  override fun initData(savedInstanceState: Bundle?) {
    // Runs on every new items list, including search results, so the selection mark is applied
    // again each time.
    viewModel?.items?.observe(this) { items ->
      selectedHost?.let { selected ->
        items.forEach {
          // Both fields must match. An item with the same code but a different abbr gets state 0.
          if (it.code == selected.code && it.abbr == selected.abbr) {
            it.state = 1
          } else {
            it.state = 0
          }
        }
      }

      // Without a selected host, states stay as the view model set them. The whole list is
      // swapped, so everything is redrawn.
      adapter.items = items
      adapter.notifyDataSetChanged()
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Reloads the list after any configuration change that reaches this activity.
    viewModel?.loadRegions()
  }
}
