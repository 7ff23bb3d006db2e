/*
 * A screen with a tab strip over a ViewPager2, where each page is an OutdoorSportFragment built
 * with a sport type code. Tabs use custom views that are restyled on every selection change. The
 * selected index is kept so that, when this fragment is hidden or shown, only the visible page's
 * view model is resumed. Hiding and showing drive the child view models' lifecycle calls and their
 * lifecycleEnabled flag by hand. The screen also asks once per instance to turn on location,
 * either on resume or on being shown.
 */
package com.valrevo.sport

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.sport.label.SportLabels
import app.ui.ext.isGpsEnabled
import app.ui.ext.openLocationSettings
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentSportBinding
import com.valrevo.mvvm.base.BaseFragment
import com.valrevo.sport.outdoor.OutdoorSportFragment
import com.valrevo.state.StateViewModel
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import app.ui.ext.setDebouncedClickListener
import app.prompt.showEnableLocationPromptInFragment

@AndroidEntryPoint
class SportFragment : Hilt_SportFragment<StateViewModel, FragmentSportBinding>() {

    /**
     * Updated by the tab listener and read by onHiddenChanged. It starts at 0 to match the tab
     * that is selected by default.
     */
    private var selectedTab = 0
    /**
     * Shared by onResume and onHiddenChanged, so whichever runs first with GPS off shows the
     * prompt and the other then skips it.
     */
    private var permissionRequested = false

    /**
     * Filled in tab order by initView. The adapter hands out these exact instances.
     */
    private val tabFragments = ArrayList<Fragment>()

    override fun inflateBinding() = FragmentSportBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // A null login, or one where isMan is false, shows the woman icon.
        viewModel?.loginResult?.observe(this) { loginEntity ->
            if (loginEntity != null && loginEntity.isMan) {
                viewBinding.toolbarRightBtn.setImageResource(R.drawable.svg_man_select)
            } else {
                viewBinding.toolbarRightBtn.setImageResource(R.drawable.svg_woman_select)
            }
        }
    }

    /**
     * Each view is looked up again on every call. A tab without a custom view is left unchanged.
     */
    private fun updateTabView(tab: TabLayout.Tab, isSelected: Boolean) {
        tab.customView?.findViewById<TextView>(R.id.tabview_title)
            ?.setTextColor(
                resources.getColor(
                    if (isSelected) R.color.main_tilte_color else R.color.text_label_color
                )
            )

        // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        val textSize = resources.getDimension(if (isSelected) R.dimen.dp_16 else R.dimen.dp_13)
        tab.customView?.findViewById<TextView>(R.id.tabview_title)?.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            textSize
        )

        tab.customView?.findViewById<ImageView>(R.id.tabview_indicator)?.visibility =
            if (isSelected) View.VISIBLE else View.INVISIBLE
        tab.customView?.findViewById<ImageView>(R.id.tabview_indicator)
            ?.setImageResource(R.drawable.shape_tab_indicator_dominant)
    }

    private fun updateTabMode(titles: Array<String>) {
        val textSize = resources.getDimension(R.dimen.dp_16)
        val tabMargin = resources.getDimension(R.dimen.dp_20)
        val totalWidth = SportLabels.calculateTabWidth(titles, textSize)
        // For example, 3 titles measuring 300px with a 20px margin need 300 + 20 × 4 = 380px. That
        // scrolls on a 360px screen and stays fixed on a 400px one.
        val screenWidth = ScreenUtils.getAppScreenWidth()

        // Scroll the tabs when their titles do not fit on the screen
        if (totalWidth + tabMargin * (titles.size + 1) > screenWidth) {
            viewBinding.sportTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            viewBinding.sportTabLayout.tabMode = TabLayout.MODE_FIXED
        }
    }

    override fun initView() {
        viewBinding.toolbarRightBtn.setDebouncedClickListener {
            RouterHelper.getInstance()
                .build("/user/activity").navigation(requireContext())
        }

        // One page per title. Any index past 2 falls back to code 48.
        val titles = SportLabels.getTabTitles(requireContext())
        titles.forEachIndexed { index, _ ->
            // Sport type code shown by each tab
            val sportType = when (index) {
                0 -> 48
                1 -> 52
                2 -> 50
                else -> 48
            }
            // Reuse the instance the pager restored from saved state, if any
            tabFragments.add(
                childFragmentManager.findFragmentByTag("f$index")
                    ?: OutdoorSportFragment.newInstance(sportType)
            )
        }

        updateTabMode(titles)
        // createFragment returns the prebuilt instance instead of making a new one. The item count
        // equals the number of titles.
        viewBinding.sportViewPager.adapter = object : FragmentStateAdapter(this@SportFragment) {
            override fun getItemCount() = tabFragments.size
            override fun createFragment(position: Int) = tabFragments[position]
        }

        // Keeps one neighbouring page on each side created.
        viewBinding.sportViewPager.offscreenPageLimit = 1
        // The callback runs for each tab when attach is called. The true flag makes the mediator
        // rebuild the tabs if the adapter's data changes.
        TabLayoutMediator(
            viewBinding.sportTabLayout, viewBinding.sportViewPager, true
        ) { tab, position ->
            tab.setCustomView(SportLabels.getTabView(requireContext(), position))
            // 设置第一个选项卡为默认选中
            if (position == 0) {
                // This runs before the listener below is added, so the selection fires no callback
                // and the style must be applied here.
                tab.select()
                updateTabView(tab, true)  // 手动触发选中样式
            } else {
                updateTabView(tab, false) // 其他选项卡保持未选中状态
            }
        }.attach()

        viewBinding.sportTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // isSelected is true here and false in onTabUnselected, so the same helper styles
                // both tabs.
                updateTabView(tab, tab.isSelected)
                selectedTab = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabView(tab, tab.isSelected)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Pause and stop run while lifecycleEnabled is still true, so they reach the map views.
        // Clearing it afterwards makes later lifecycle callbacks skip the maps until the fragment
        // is shown again.
        if (hidden) {
            tabFragments.forEach { fragment ->
                if (fragment is OutdoorSportFragment) {
                    fragment.viewModel?.onPause()
                    fragment.viewModel?.onStop()
                    fragment.viewModel?.stopMapTracking()
                    fragment.viewModel?.lifecycleEnabled = false
                }
            }
        } else {
            // Only the page that was last selected is restarted; the other pages stay disabled.
            if (tabFragments[selectedTab] is OutdoorSportFragment) {
                val tabFragment = tabFragments[selectedTab] as OutdoorSportFragment
                // This must come before onStart and onResume, or they would skip the map views.
                tabFragment.viewModel?.lifecycleEnabled = true
                tabFragment.viewModel?.onStart()
                tabFragment.viewModel?.onResume()
                tabFragment.viewModel?.startMapTracking()
            }

            // The fragment is now visible, which covers the case where onResume ran while it was
            // hidden.
            if (!permissionRequested && !requireContext().isGpsEnabled) {
                this.showEnableLocationPromptInFragment(
                    negativeClick = {},
                    positiveClick = {
                        requireContext().openLocationSettings()
                    })
                permissionRequested = true
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // isVisible is false while the fragment is hidden, so a hidden fragment leaves the prompt
        // to onHiddenChanged.
        if (!permissionRequested && isVisible) {
            if (!requireContext().isGpsEnabled) {
                this.showEnableLocationPromptInFragment(
                    negativeClick = {},
                    positiveClick = {
                        requireContext().openLocationSettings()
                    })
                permissionRequested = true
            }
        }
    }

}
