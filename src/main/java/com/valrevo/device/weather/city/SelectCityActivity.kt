/*
 * Shows a letter-grouped, scrollable city list with a search box, a side letter bar and a
 * located-city header, and returns the picked city to the caller. initView sets up the adapter,
 * listeners and scrolling, and asks the view model for the cities and a location. initData
 * observes the view model's list, located city and status LiveData, which fill the adapter and the
 * header. A tap on a city row returns that city, with result code FUNC_SELECT_CITY and the city
 * under "city_item", and finishes. Going back does the same with the located city once relocate
 * has been tapped.
 */
package com.valrevo.device.weather.city

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.setVisibleOrGone
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivitySelectCityBinding
import com.valrevo.device.weather.city.bean.CityItem
import com.valrevo.device.weather.city.viewbinder.CityGroupViewBinder
import com.valrevo.device.weather.city.viewbinder.CityItemViewBinder
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import com.talbeto.sidebar.SideBarLayout
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener
import com.blankj.utilcode.util.KeyboardUtils

@AndroidEntryPoint
@Route(path = "/select_city/activity")
class SelectCityActivity : Hilt_SelectCityActivity<SelectCityViewModel, ActivitySelectCityBinding>() {

  /**
   * Latest city from the view model's locationCity; going back returns it only when selectOnExit
   * is set.
   */
  private var selectedCity: CityItem? = null
  /**
   * Set when relocate is tapped, so that a located city is returned on back instead of being
   * dropped.
   */
  private var selectOnExit = false
  private val adapter: MultiTypeAdapter by lazy {
    MultiTypeAdapter()
  }

  override fun inflateBinding(): ActivitySelectCityBinding {
    return ActivitySelectCityBinding.inflate(layoutInflater)
  }

  override fun initView() {

    viewBinding.toolbar.setBackAction(::onBackClick)

    viewBinding.relocateText.setDebouncedClickListener {
      viewModel?.requestLocation()
      selectOnExit = true
    }

    // String items are letter group headers and CityItem items are city rows; the side bar and
    // scroll code below rely on this split.
    adapter.register(String::class.java, CityGroupViewBinder())
    val cityItemViewBinder = CityItemViewBinder()
    cityItemViewBinder.setOnItemClickListener(object : OnItemClickListener<CityItem> {
      override fun onItemClick(model: CityItem) {
        // The result is set and finish is called before the view model is told of the choice.
        setResultAndFinish(model)
        viewModel?.selectCity(model)
      }
    })
    adapter.register(CityItem::class.java, cityItemViewBinder)

    val layoutManager = LinearLayoutManager(this)

    viewBinding.citiesList.layoutManager = layoutManager
    viewBinding.citiesList.adapter = adapter


    viewModel?.getCities()

    viewBinding.searchInput.addTextChangedListener(object : TextWatcher {

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }

      override fun afterTextChanged(s: Editable?) {
        viewModel?.filterCities(s.toString())
        // The letter bar is shown only while the search text is empty, and is hidden while a
        // filter is typed.
        viewBinding.sideBar.setVisibleOrGone(s.isNullOrEmpty())
      }
    })

    viewBinding.citiesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Any scroll state change, including the start of a drag, hides the soft keyboard.
        KeyboardUtils.hideSoftInput(recyclerView)
      }
    })

    // Snapping to start puts the target header at the top of the list rather than just bringing it
    // into view.
    val smoothScroller: LinearSmoothScroller =
      object : LinearSmoothScroller(this) {
        override fun getVerticalSnapPreference(): Int {
          return SNAP_TO_START
        }

        override fun getHorizontalSnapPreference(): Int {
          return SNAP_TO_START
        }
      }

    viewBinding.sideBar.setSideBarLayout(object : SideBarLayout.OnLetterChangeListener {
      override fun onLetterChanged(s: String?) {
        val items = adapter.items
        // Each header whose text equals the touched letter, ignoring case, starts a smooth scroll
        // to its index; for example "b" matches header "B".
        for (i in items.indices) {
          val item = items[i]
          if (item is String) {
            if (s != null && s.equals(item, ignoreCase = true)) {
              smoothScroller.targetPosition = i
              layoutManager.startSmoothScroll(smoothScroller)
            }
          }
        }
      }
    })
    viewBinding.citiesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The stored state lets onScrolled tell user scrolling apart from scroll events when no
        // state change has been reported.
        scrollState = newState
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // NO_POSITION (-1) means no scroll state has been seen since the last idle reset, so
        // onScrolled calls that come without one leave the bar letter unchanged.
        if (scrollState == RecyclerView.NO_POSITION) return
        var firstVisiblePosition = 0
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
          firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        }
        if (adapter.items.isNotEmpty()) {
          val item = adapter.items[firstVisiblePosition]
          var letter: String? = null
          if (item is String) {
            letter = item
          } else if (item is CityItem) {
            // A city row gives its sort field as the letter, so the bar still tracks the group
            // when its header has scrolled off.
            letter = item.sort
          }
          letter?.let {
            viewBinding.sideBar.setSelectedLetter(it)
          }
        }
        // Once scrolling settles the state is reset, so later onScrolled calls are ignored until
        // the next drag or fling.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
          scrollState = RecyclerView.NO_POSITION
        }
      }

    })
    viewModel?.requestLocation()
  }

  /**
   * Last RecyclerView scroll state, or NO_POSITION when none is pending.
   */
  private var scrollState = RecyclerView.NO_POSITION

  override fun initData(bundle: Bundle?) {
    viewModel?.initLocation(this)
    viewModel?.getItemsLiveData()?.observe(this) {
      updateCityList(it)
    }
    viewModel?.locationCity?.observe(this) {
      showSelectedCity(it)
    }
    viewModel?.statusLiveData?.observe(this) {
      showLocateStatus(it)
    }
  }

  private fun onBackClick(view: View) {
    onBackPressed()
  }

  override fun onBackPressed() {
    selectedCity?.let {
      // The located city is returned only after a relocate request; the view model is then given
      // null.
      if (selectOnExit) {
        setResultAndFinish(it)
        viewModel?.selectCity(null)
      }
    }
    super.onBackPressed()
  }

  private fun setResultAndFinish(item: CityItem) {
    val bundle = Intent()
    bundle.putExtra("city_item", item)
    // The caller gets the custom code 6 rather than RESULT_OK.
    setResult(FUNC_SELECT_CITY, bundle)
    finish()
  }

  private fun showSelectedCity(item: CityItem) {
    selectedCity = item
    viewBinding.localCityText.text = item.cityName
  }

  private fun updateCityList(items: List<Any>) {
    // The whole list is replaced and redrawn; it mixes String headers and CityItem rows.
    adapter.items = items
    adapter.notifyDataSetChanged()
  }

  private fun showLocateStatus(status: Int?) {
    // 0: locating, 2: location failed; other states leave the text unchanged
    when (status) {
      0 -> {
        viewBinding.localCityText.text = getString(R.string.is_targeting)
      }

      2 -> {
        viewBinding.localCityText.text = getString(R.string.location_failure)
      }
    }
  }

  companion object {
    /**
     * Result code passed to setResult whenever a city is returned.
     */
    const val FUNC_SELECT_CITY = 6
  }
}
