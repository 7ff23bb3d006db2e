/*
 * Hosts the watch dial screen as a ViewPager2 with two pages, the dial classification page and the
 * custom dial list (type -2), linked to a tab strip with custom tab views. TabLayoutMediator
 * builds each tab from createTabView, and a selection listener restyles tabs as they change. The
 * page fragments, the tab titles and the positions used for styling must therefore stay in the
 * same order.
 */
package com.valrevo.device.dial

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceWatchDialBinding
import com.valrevo.device.dial.classification.DialClassificationFragment
import com.valrevo.mvvm.base.BaseViewModel

@Route(path = "/device/watch/dial/activity")
class WatchDialActivity : Hilt_WatchDialActivity<BaseViewModel<*>, ActivityDeviceWatchDialBinding>() {

    override fun inflateBinding(): ActivityDeviceWatchDialBinding {
        return ActivityDeviceWatchDialBinding.inflate(layoutInflater)
    }

    override fun onPreCreate() {
    }

    /**
     * Sets the same title string whichever tab index is passed.
     */
    private fun showToolbarTitle(index: Int) {
        viewBinding.toolbar.setToolbarTitle(R.string.more_watch_dial)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        // Fragments are created once up front and returned by position, so the order of this list
        // sets the page order and must match getTabTitles.
        val tabs = ArrayList<Fragment>()
        tabs.add(DialClassificationFragment())
        tabs.add(DialListFragment.newInstance(-2))
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                return tabs[position]
            }
        }
        // With only two pages, a limit of one keeps the other page alive beside the visible one.
        viewBinding.viewPager.offscreenPageLimit = 1
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager, true) { tab, position ->
            tab.customView = createTabView(this@WatchDialActivity, position)
            // The selection listener is added only after attach, so the initial styling happens
            // here, with position 0 treated as the selected tab.
            updateTabStyle(tab, position == 0)
        }.attach()
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabStyle(tab, tab.isSelected)
                showToolbarTitle(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, tab.isSelected)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        showToolbarTitle(0)
    }

    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        val title = tab.customView?.findViewById<TextView>(R.id.tabview_title)
        title?.setTextColor(resources.getColor(if (selected) R.color.tab_bar_selected_color else R.color.tab_bar_unselect_color))
        // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX to keep
        // it from being scaled a second time.
        val tabTextSize = resources.getDimension(if (selected) R.dimen.dp_16 else R.dimen.dp_13)
        tab.customView?.findViewById<TextView>(R.id.tabview_title)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize)
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab's height does not
        // change when selection moves.
        tab.customView?.findViewById<ImageView>(R.id.tabview_indicator)?.visibility =
            if (selected) View.VISIBLE else View.INVISIBLE
    }

    companion object {

        fun createTabView(context: Context, position: Int): View {
            val view = LayoutInflater.from(context).inflate(R.layout.tabview_layout, null)
            // position indexes the two-entry title array, so a third page would throw
            // ArrayIndexOutOfBoundsException unless a title is added as well.
            view.findViewById<TextView>(R.id.tabview_title)?.text = getTabTitles(context)[position]
            return view
        }

        fun getTabTitles(mmContext: Context): Array<String?> = arrayOf(
            mmContext.getString(R.string.dial_the_market),
            mmContext.getString(R.string.my_watch_face)
        )
    }
}
