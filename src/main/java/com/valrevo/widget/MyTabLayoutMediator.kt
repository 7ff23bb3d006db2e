package com.valrevo.widget

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Links a [TabLayout] to a [ViewPager2]: one tab per page, each set up by [tabConfigurationStrategy].
 * With [smoothScroll] false a tapped tab jumps to its page without scrolling through the ones
 * between; [autoRefresh] rebuilds the tabs when the adapter's data changes.
 */
class MyTabLayoutMediator(
    tabLayout: TabLayout,
    viewPager: ViewPager2,
    autoRefresh: Boolean,
    smoothScroll: Boolean,
    tabConfigurationStrategy: TabConfigurationStrategy
) {

    fun interface TabConfigurationStrategy {
        fun onConfigureTab(tab: TabLayout.Tab, position: Int)
    }

    private val mediator = TabLayoutMediator(tabLayout, viewPager, autoRefresh, smoothScroll) { tab, position ->
        tabConfigurationStrategy.onConfigureTab(tab, position)
    }

    fun attach() {
        mediator.attach()
    }
}
