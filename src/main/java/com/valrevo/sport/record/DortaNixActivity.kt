/*
 * Shows one sport record in a tabbed pager: a data tab is always present, and a path tab is put in
 * front of it for certain record types. The router injects sportType and dortaNix in initData, and
 * initView relies on both, since it builds the tabs, toolbar title and time text from them. The
 * titles and fragments lists are filled side by side so that each index points to a matching title
 * and page. When the record asks for details, initView also has the view model load them by id.
 */
package com.valrevo.sport.record

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.databinding.ActivityDortaNixBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.sport.label.SportTypeResources
import router.RouterHelper
import java.util.Date
import app.ui.ext.setVisibleOrGone
import date.DateUtils
import app.ui.ext.getCurrentTimeText

/**
 * @Desc 运动记录
 */
@AndroidEntryPoint
@Route(path = "/dortanix/activity")
class DortaNixActivity : Hilt_DortaNixActivity<DortaNixViewModel, ActivityDortaNixBinding>() {

    @JvmField
    @Autowired(name = "sport_type")
    var sportType = 0

    @JvmField
    @Autowired(name = "sport_record")
    var dortaNix: DBDortaNixBean? = null

    /**
     * Kept index-aligned with the local fragments list, so any insert at 0 must be done to both
     * lists together.
     */
    private val titles = mutableListOf<String>()

    override fun initData(bundle: Bundle?) {
        RouterHelper.getInstance().inject(this)
    }

    override fun inflateBinding(): ActivityDortaNixBinding {
        return ActivityDortaNixBinding.inflate(layoutInflater)
    }

    override fun initView() {
        titles.add(getString(R.string.sport_data))
        val fragments = mutableListOf<Fragment>()
        // Created even when dortaNix is null, so the pager always has at least one page.
        val dataFragment = SportDataFragment.newInstance(dortaNix)
        fragments.add(dataFragment)
        if (dortaNix != null) {

            // Sport types that record a GPS track get an extra path tab in front
            if (dortaNix?.type == 4 || dortaNix?.type == 48
                || dortaNix?.type == 50 || dortaNix?.type == 52
                || dortaNix?.type == 1004 || dortaNix?.type == 1006
                || dortaNix?.type == 1001 || dortaNix?.type == 1002
            ) {
                titles.add(0, getString(R.string.sport_locus))
                // The !! cannot fail here because the enclosing block runs only when dortaNix is
                // non-null.
                fragments.add(0, SportPathFragment.newInstance(dortaNix!!))
            }
        }
        // The title comes from the injected sportType, not from the record's own type field.
        viewBinding.toolbar.setToolbarTitle(SportTypeResources.getSportTypeName(this, sportType))
        viewBinding.toolbar.setBackAction { onBackClick(it) }
        if (!TextUtils.isEmpty(dortaNix?.dateTime)) {
            // If parsing fails, the current date is shown; a yyyy-MM-dd HH:mm:ss value is shown
            // again as yyyy.MM.dd HH:mm, so the seconds are dropped.
            val date =
                DateUtils.parseDate(dortaNix!!.dateTime!!, "yyyy-MM-dd HH:mm:ss") ?: Date()
            viewBinding.timeText.text = DateUtils.formatDate(date, "yyyy.MM.dd HH:mm")
        } else {
            // Reached when dateTime is null or empty; with no record at all, the current time text
            // is used.
            viewBinding.timeText.text = dortaNix?.formatTime() ?: getCurrentTimeText()
        }
        viewBinding.dortaNixViewpager.adapter = object :
            FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        // There are at most two pages, so this keeps both pages alive when the user switches tabs.
        viewBinding.dortaNixViewpager.offscreenPageLimit = 2
        // With autoRefresh set to true, the tabs are rebuilt if the adapter's data changes; each
        // tab takes its text from titles at the same position.
        TabLayoutMediator(
            viewBinding.dortaNixTablayout,
            viewBinding.dortaNixViewpager, true
        ) { tab, position ->
            setTabTitle(tab, position)
        }.attach()
        // Details are fetched only when the record asks for it; the result arrives through
        // dortaNixLiveData.
        if (dortaNix != null && dortaNix!!.isQueryDetail) {
            viewModel?.loadTalteNia(dortaNix!!.id)
        }
        // The tab bar is hidden when only the data tab exists.
        viewBinding.dortaNixTablayout.setVisibleOrGone(titles.size > 1)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
