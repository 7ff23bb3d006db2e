package com.valrevo.calorie

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.ext.setVisibleOrGone
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityCalorieDetailsBinding
import com.valrevo.calorie.fragment.CalorieDayFragment
import com.valrevo.calorie.fragment.CalorieMonthFragment
import com.valrevo.calorie.fragment.CalorieWeekFragment
import com.valrevo.calorie.fragment.CalorieYearFragment
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.widget.MyTabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import java.util.Date

/**
 * 卡路里详情：日、周、月、年四个标签页；日标签页可从日历选日期。
 */
@AndroidEntryPoint
@Route(path = "/calorie/activity")
class CalorieDetailsActivity : Hilt_CalorieDetailsActivity<BaseViewModel<*>, ActivityCalorieDetailsBinding>() {

    private val tabTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.tab_day),
            getString(R.string.tab_week),
            getString(R.string.tab_month),
            getString(R.string.tab_year)
        )
    }

    /** Same order as tabTitles; the calendar result goes to the day page at index 0. */
    private val fragments = arrayListOf<Fragment>(
        CalorieDayFragment(),
        CalorieWeekFragment(),
        CalorieMonthFragment(),
        CalorieYearFragment()
    )

    private var selectPosition = 0

    private var calendarLauncher: ActivityResultLauncher<Intent>? = null

    override fun isImmersive(): Boolean = true

    override fun inflateBinding(): ActivityCalorieDetailsBinding =
        ActivityCalorieDetailsBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        calendarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Only result code 2 carries a date, and only the day page takes it.
            if (result.resultCode == 2 && selectPosition == 0) {
                val date = result.data?.getSerializableExtra("select_date") as? Date ?: return@registerForActivityResult
                (fragments[0] as? CalorieDayFragment)?.setSelectedDate(date)
            }
        }
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarIcon(R.mipmap.ic_back)
        viewBinding.toolbar.setTitleColor(Color.WHITE)
        viewBinding.toolbar.setBackAction { finish() }
        // The calendar button: the toolbar shows nothing on its right until given a title.
        viewBinding.toolbar.setToolbarRightTitle(R.string.demo_calendar)
        viewBinding.toolbar.setRigthAction {
            val postcard = RouterHelper.getInstance().build("/calendar/activity")
            LogisticsCenter.completion(postcard)
            val intent = Intent(this, postcard.destination)
            intent.putExtras(postcard.extras)
            calendarLauncher?.launch(intent)
        }

        viewBinding.viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]

            override fun getItemCount(): Int = fragments.size
        }
        // 保留所有页面，且不保存页面状态，使 fragments 中的实例就是显示的页面
        viewBinding.viewPage.offscreenPageLimit = fragments.size
        viewBinding.viewPage.isSaveEnabled = false

        MyTabLayoutMediator(viewBinding.tableLayout, viewBinding.viewPage, true, false) { tab, position ->
            tab.customView = createTabView(position)
            if (position == 0) {
                tab.customView?.findViewById<TextView>(R.id.titleTxt)?.setTextColor(getColor(R.color.tab_txt_selected_color))
            }
        }.attach()

        viewBinding.tableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectPosition = tab.position
                // 日历按钮只在日标签页显示
                viewBinding.toolbar.getTvToolbarRight()?.setVisibleOrGone(tab.position == 0)
                tab.customView?.findViewById<TextView>(R.id.titleTxt)?.setTextColor(getColor(R.color.tab_txt_selected_color))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.titleTxt)?.setTextColor(getColor(R.color.tab_txt_normal_color))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun createTabView(position: Int): View {
        val view = layoutInflater.inflate(R.layout.view_tab_calorie_item, viewBinding.tableLayout, false)
        view.findViewById<TextView>(R.id.titleTxt)?.apply {
            text = tabTitles[position]
            setTextColor(getColor(R.color.tab_txt_normal_color))
        }
        return view
    }
}
