/*
 * Hosts four period fragments (day, week, month, year) in a ViewPager2 linked to a tab layout,
 * with a toolbar calendar action that is visible only while the first tab is selected. The
 * calendar screen is resolved through the router and started through a result launcher registered
 * in initData. When a result comes back, the tab listener's selectPosition decides which fragment
 * gets the chosen date. The launcher is read only when the action is tapped, so nothing is started
 * if initData has not run by then.
 */
package com.valrevo.spo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivitySpoDetailsBinding
import com.valrevo.spo.fragment.SpoDayFragment
import com.valrevo.spo.fragment.SpoMonthFragment
import com.valrevo.spo.fragment.SpoWeekFragment
import com.valrevo.spo.fragment.SpoYearFragment
import com.valrevo.widget.MyTabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper as Router
import com.alibaba.android.arouter.core.LogisticsCenter
import java.util.Date
import com.valrevo.mvvm.base.BaseViewModel
import app.ui.ext.setVisibleOrGone

@AndroidEntryPoint
@Route(path = "/spo/activity")
class SpoDetailsActivity : Hilt_SpoDetailsActivity<BaseViewModel<*>, ActivitySpoDetailsBinding>() {

    private val tabTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.tab_day),
            getString(R.string.tab_week),
            getString(R.string.tab_month),
            getString(R.string.tab_year)
        )
    }

    /**
     * These instances are created once per activity and are handed out directly by the adapter.
     * Their order must match tabTitles and the position checks below: index 0 is the day page.
     */
    private val fragments = arrayListOf<Fragment>(
        SpoDayFragment(),
        SpoWeekFragment(),
        SpoMonthFragment(),
        SpoYearFragment()
    )
    /**
     * Written by the tab listener and read by the result callback, so a date goes to whichever
     * page is current when the calendar returns.
     */
    private var selectPosition = 0
    override fun isImmersive(): Boolean = true

    override fun inflateBinding(): ActivitySpoDetailsBinding {
        return ActivitySpoDetailsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarIcon(R.mipmap.ic_back)
        viewBinding.toolbar.setTitleColor(Color.WHITE)
        viewBinding.toolbar.setBackAction {
            finish()
        }

        // The calendar button: the toolbar shows nothing on its right until given a title.
        viewBinding.toolbar.setToolbarRightTitle(R.string.demo_calendar)
        viewBinding.toolbar.setRigthAction {
            // LogisticsCenter.completion fills in the card's destination class and extras for the
            // path. That lets an explicit Intent be built and launched for a result instead of
            // being navigated to directly.
            val card = Router.getInstance().build("/calendar/activity")
            LogisticsCenter.completion(card)
            val intent = Intent(this, card.destination)
            intent.putExtras(card.extras)
            activityLauncher?.launch(intent)
        }

        viewBinding.viewPage.adapter = object : FragmentStateAdapter(this) {
            // Returns the stored instance rather than a new one, so setSelectedDate later reaches
            // the fragment that is actually shown.
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        //保留所有页面
        viewBinding.viewPage.offscreenPageLimit = fragments.size
        //不保存view的状态
        viewBinding.viewPage.isSaveEnabled = false
        // The title colour for tab 0 is set here because the selection listener is added only
        // after attach. Every other tab starts with the normal colour from createTabView.
        MyTabLayoutMediator(viewBinding.tableLayout, viewBinding.viewPage, true, false
        ) { tab: TabLayout.Tab, position: Int ->
            tab.customView = createTabView(position)
            if (position == 0) {
                tab.customView?.findViewById<TextView>(R.id.titleTxt)?.apply {
                    setTextColor(getColor(R.color.tab_txt_selected_color))
                }
            }
        }.attach()

        viewBinding.tableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectPosition = tab.position
                // The calendar action is shown only for position 0, which is the only position the
                // result callback acts on.
                viewBinding.toolbar.tvToolbarRight?.setVisibleOrGone(tab.position == 0)
                tab.customView?.findViewById<TextView>(R.id.titleTxt)?.apply {
                    setTextColor(getColor(R.color.tab_txt_selected_color))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.titleTxt)?.apply {
                    setTextColor(getColor(R.color.tab_txt_normal_color))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    override fun initData(savedInstanceState: Bundle?) {
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only result code 2 is handled. Among tab positions, only 0 (the day page) receives
            // the date; other tabs ignore it.
            if (it.resultCode == 2) {
                val date = it.data?.getSerializableExtra("select_date") as Date
                when (selectPosition) {
                    0 -> {
                        (fragments[selectPosition] as? SpoDayFragment)?.setSelectedDate(date)
                    }
                }
            }
        }
    }

    /**
     * Inflates the tab without attaching it to the layout, then gives it the title for its index
     * in the unselected colour.
     */
    private fun createTabView(index: Int): View {
        val tab =
            layoutInflater.inflate(R.layout.view_tab_spo_item, viewBinding.tableLayout, false)
        tab.findViewById<TextView>(R.id.titleTxt)!!.text = tabTitles[index]
        tab.findViewById<TextView>(R.id.titleTxt)!!.setTextColor(getColor(R.color.tab_txt_normal_color))
        return tab
    }
}
