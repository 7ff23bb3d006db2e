package com.valrevo.mvvm.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.ext.setVisibleOrGone
import com.alibaba.android.arouter.core.LogisticsCenter
import com.google.android.material.tabs.TabLayout
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar
import com.valrevo.widget.MyTabLayoutMediator
import router.RouterHelper
import java.util.Date

/**
 * 健康详情页：日、周、月、年四个标签页。布局含 toolbar、tableLayout、viewPage；
 * [hasCalendar] 时日标签页可从日历选日期，日期交给 [onDayDate]。
 */
abstract class TabDetailsActivity<VM : BaseViewModel<*>, VB : ViewBinding> : BaseActivity<VM, VB>() {

    private val tabTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.tab_day),
            getString(R.string.tab_week),
            getString(R.string.tab_month),
            getString(R.string.tab_year)
        )
    }

    /** Same order as tabTitles; the calendar result goes to the day page at index 0. */
    protected abstract val fragments: List<Fragment>

    /** The layout of one tab; it holds a titleTxt. */
    protected abstract val tabItemLayout: Int

    /** false: no calendar button. */
    protected open val hasCalendar = true

    private var selectPosition = 0

    private var calendarLauncher: ActivityResultLauncher<Intent>? = null

    /** Gives the calendar's date to the day page. */
    protected open fun onDayDate(date: Date) {}

    override fun isImmersive(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        if (!hasCalendar) return
        calendarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Only result code 2 carries a date, and only the day page takes it.
            if (result.resultCode == 2 && selectPosition == 0) {
                val date = result.data?.getSerializableExtra("select_date") as? Date ?: return@registerForActivityResult
                onDayDate(date)
            }
        }
    }

    override fun initView() {
        val toolbar = ViewCompat.requireViewById<TouchelxToolbar>(viewBinding.root, R.id.toolbar)
        val tableLayout = ViewCompat.requireViewById<TabLayout>(viewBinding.root, R.id.tableLayout)
        val viewPage = ViewCompat.requireViewById<ViewPager2>(viewBinding.root, R.id.viewPage)
        toolbar.setToolbarIcon(R.mipmap.ic_back)
        toolbar.setTitleColor(Color.WHITE)
        toolbar.setBackAction { finish() }
        if (hasCalendar) {
            // The calendar button: the toolbar shows nothing on its right until given a title.
            toolbar.setToolbarRightTitle(R.string.demo_calendar)
            toolbar.setRigthAction {
                val postcard = RouterHelper.getInstance().build("/calendar/activity")
                LogisticsCenter.completion(postcard)
                val intent = Intent(this, postcard.destination)
                intent.putExtras(postcard.extras)
                calendarLauncher?.launch(intent)
            }
        }

        viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]

            override fun getItemCount(): Int = fragments.size
        }
        // 保留所有页面，且不保存页面状态，使 fragments 中的实例就是显示的页面
        viewPage.offscreenPageLimit = fragments.size
        viewPage.isSaveEnabled = false

        MyTabLayoutMediator(tableLayout, viewPage, true, false) { tab, position ->
            tab.customView = createTabView(tableLayout, position)
            if (position == 0) {
                tab.customView?.findViewById<TextView>(R.id.titleTxt)?.setTextColor(getColor(R.color.tab_txt_selected_color))
            }
        }.attach()

        tableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectPosition = tab.position
                // 日历按钮只在日标签页显示
                if (hasCalendar) toolbar.getTvToolbarRight()?.setVisibleOrGone(tab.position == 0)
                tab.customView?.findViewById<TextView>(R.id.titleTxt)?.setTextColor(getColor(R.color.tab_txt_selected_color))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.titleTxt)?.setTextColor(getColor(R.color.tab_txt_normal_color))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun createTabView(tableLayout: TabLayout, position: Int): View {
        val view = layoutInflater.inflate(tabItemLayout, tableLayout, false)
        view.findViewById<TextView>(R.id.titleTxt)?.apply {
            text = tabTitles[position]
            setTextColor(getColor(R.color.tab_txt_normal_color))
        }
        return view
    }
}
