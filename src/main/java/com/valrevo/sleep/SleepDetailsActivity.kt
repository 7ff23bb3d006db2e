/*
 * Hosts day, week, month and year sleep pages as tabs over a ViewPager2 and lets the user pick a
 * date on a calendar screen for the day page. initView wires up the toolbar, the pager and the
 * tabs. The tab listener records the current position in selectPosition and shows the calendar
 * button only on the day tab. The calendar result callback hands the chosen Date to the day
 * fragment.
 */
package com.valrevo.sleep

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import router.RouterHelper
import com.alibaba.android.arouter.core.LogisticsCenter
import app.ui.ext.setVisibleOrGone
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivitySleepDetailsBinding
import com.valrevo.sleep.fragment.SleepDayFragment
import com.valrevo.sleep.fragment.SleepMonthFragment
import com.valrevo.sleep.fragment.SleepWeekFragment
import com.valrevo.sleep.fragment.SleepYearFragment
import com.valrevo.widget.MyTabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import com.valrevo.mvvm.base.BaseViewModel

@AndroidEntryPoint
@Route(path = "/sleep/activity")
class SleepDetailsActivity: Hilt_SleepDetailsActivity<BaseViewModel<*>, ActivitySleepDetailsBinding>() {
    /**
     * Lazy because getString needs the activity's resources, which are not ready while field
     * initializers run; the order must match fragments so index 0 is the day tab.
     */
    private val tabTitles: Array<String> by lazy {
        arrayOf(getString(R.string.tab_day),
        getString(R.string.tab_week),
        getString(R.string.tab_month),
        getString(R.string.tab_year))
    }
    private var selectPosition = 0
    /**
     * Fragments are created once with the activity and handed to the pager by index, so this list
     * and tabTitles must keep the same length and order.
     */
    private var fragments = arrayListOf<Fragment>(SleepDayFragment(),
        SleepWeekFragment(),
        SleepMonthFragment(),
        SleepYearFragment())
    private var calendarLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * AndroidX requires registerForActivityResult to run before the activity is started, so this
     * cannot move into the click handler. Only result code 2 with a select_date Date extra is
     * acted on, and only while the day tab is selected.
     */
    override fun initData(bundle: Bundle?) {
        calendarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == 2) {
                val calendar = result.data?.getSerializableExtra("select_date") as Date
                if (selectPosition == 0) {
                    val fragment = fragments[selectPosition]
                    if (fragment is SleepDayFragment) {
                        fragment.setSelectedDate(calendar)
                    }
                }
            }
        }
    }
    override fun inflateBinding(): ActivitySleepDetailsBinding {
        return ActivitySleepDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Builds a tab's custom view with its title in the normal colour; the selection listener
     * recolours it later.
     */
    private fun createTabView(position: Int): View {
        val view = layoutInflater.inflate(
            R.layout.view_tab_sleep_item, viewBinding.tableLayout, false)
        val title = tabTitles[position]
        view.findViewById<TextView>(R.id.titleTxt)!!.text = title
        view.findViewById<TextView>(R.id.titleTxt)!!.setTextColor(getColor(R.color.tab_txt_normal_color))
        return view
    }


    override fun initView() {
        viewBinding.run {
            toolbar.run {
                setToolbarIcon(R.mipmap.ic_back)
                setTitleColor(Color.WHITE)
                setBackAction {
                    finish()
                }

                // The postcard is turned into a plain Intent so it can be started through
                // calendarLauncher. That way the result comes back to the callback in initData.
                // The calendar button: the toolbar shows nothing on its right until given a title.
                setToolbarRightTitle(R.string.demo_calendar)
                setRigthAction { // 右边的日历按钮
                    val postcard = RouterHelper.getInstance().build("/calendar/activity")
                    LogisticsCenter.completion(postcard)
                    val intent = Intent(this@SleepDetailsActivity, postcard.destination)
                    intent.putExtras(postcard.extras)
                    calendarLauncher?.launch(intent)
                }
            }

            viewPage.run {
                // createFragment returns the prebuilt instances, so each page is the same object
                // the calendar callback reaches through fragments.
                adapter = object: FragmentStateAdapter(this@SleepDetailsActivity) {
                    override fun createFragment(position: Int): Fragment {
                        return fragments[position]
                    }

                    override fun getItemCount(): Int {
                        return fragments.size
                    }

                }
                // With the limit at four, all pages stay alive offscreen; with saving disabled,
                // the pager does not restore its own state.
                offscreenPageLimit = fragments.size
                isSaveEnabled = false
            }

            MyTabLayoutMediator(tableLayout, viewPage, true, false, object:
                MyTabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.customView = createTabView(position)
                    // Tab 0 starts selected, so its title gets the selected colour here.
                    if (position == 0) tab.customView?.findViewById<TextView>(R.id.titleTxt)?.setTextColor(getColor(R.color.tab_txt_selected_color))
                }
            }).attach()

            tableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                     selectPosition =  tab.position
                    // The calendar button only serves the day page, so it is hidden on the other
                    // tabs.
                    toolbar.tvToolbarRight?.setVisibleOrGone(tab.position == 0)
                    tab.customView?.findViewById<TextView>(R.id.titleTxt)?.setTextColor(getColor(R.color.tab_txt_selected_color))
                }
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView>(R.id.titleTxt)?.setTextColor(getColor(R.color.tab_txt_normal_color))
                }
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    override fun isImmersive(): Boolean {
        return true
    }
}
