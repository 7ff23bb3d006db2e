package com.valrevo.stress

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityStressDetailsBinding
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.stress.fragment.StressFragment
import com.valrevo.widget.MyTabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

/**
 * 压力详情：日、周、月、年四个标签页，每页一个 [StressFragment]。
 */
@AndroidEntryPoint
@Route(path = "/stress/activity")
class StressDetailsActivity : Hilt_StressDetailsActivity<BaseViewModel<*>, ActivityStressDetailsBinding>() {

    private val tabTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.tab_day),
            getString(R.string.tab_week),
            getString(R.string.tab_month),
            getString(R.string.tab_year)
        )
    }

    /** Same order as tabTitles. */
    private val fragments = arrayListOf<Fragment>(
        StressFragment.newInstance("day"),
        StressFragment.newInstance("week"),
        StressFragment.newInstance("month"),
        StressFragment.newInstance("year")
    )

    override fun isImmersive(): Boolean = true

    override fun inflateBinding(): ActivityStressDetailsBinding = ActivityStressDetailsBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.toolbar.setToolbarIcon(R.mipmap.ic_back)
        viewBinding.toolbar.setTitleColor(Color.WHITE)
        viewBinding.toolbar.setBackAction { finish() }

        viewBinding.viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = fragments[position]

            override fun getItemCount(): Int = fragments.size
        }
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
                tab.customView?.findViewById<TextView>(R.id.titleTxt)?.setTextColor(getColor(R.color.tab_txt_selected_color))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.titleTxt)?.setTextColor(getColor(R.color.tab_txt_normal_color))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun createTabView(position: Int): View {
        val view = layoutInflater.inflate(R.layout.view_tab_stress_item, viewBinding.tableLayout, false)
        view.findViewById<TextView>(R.id.titleTxt)?.apply {
            text = tabTitles[position]
            setTextColor(getColor(R.color.tab_txt_normal_color))
        }
        return view
    }
}
