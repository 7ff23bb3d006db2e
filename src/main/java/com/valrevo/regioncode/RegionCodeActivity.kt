/*
 * Lists regions from RegionCodeViewModel in a MultiTypeAdapter that holds group rows and region
 * rows, and filters them as the user types. Intent extras are injected in onPreCreate.
 * regionCodeType then decides how rows look and what a tap does: type 3 applies the region to the
 * app session, and every other type returns the chosen region to the caller as a result. When
 * regionItem was passed, a header shows the current region. The list is reloaded on configuration
 * changes.
 */
package com.valrevo.regioncode

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.date.PrefKeys
import app.ui.ext.hide
import app.ui.ext.setVisibleOrGone
import app.ui.ext.show
import app.user.session.UserSession
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityCountryCodeBinding
import com.valrevo.main.MainViewModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.CommonDialog
import com.valrevo.mvvm.base.widget.dialog.ViewConvertListener
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import com.valrevo.regioncode.bean.RegionData
import com.valrevo.regioncode.v2.RegionHost
import com.valrevo.regioncode.viewbinder.RegionCodeViewBinder
import com.valrevo.regioncode.viewbinder.RegionGroupViewBinder
import com.valrevo.user.UserViewModel
import router.RouterHelper as RouterHolder
import dagger.hilt.android.AndroidEntryPoint
import app.prompt.setDomainByCountry
import app.prompt.isChineseLanguage
import com.blankj.utilcode.util.KeyboardUtils

/**
 *  Description : get the country code of the mobile phone number
 */
@AndroidEntryPoint
@Route(path = "/region_code/activity")
class RegionCodeActivity : Hilt_RegionCodeActivity<RegionCodeViewModel, ActivityCountryCodeBinding>() {

    /**
     * region code type
     */
    @Autowired(name = "region_code_type")
    @JvmField
    var regionCodeType = 2

    /**
     * 区域码
     */
    @Autowired(name = "region_code")
    @JvmField
    var regionCode: String? = null

    /**
     * 地区
     */
    @Autowired(name = "region_item")
    @JvmField
    var regionItem: RegionHost? = null


    /**
     * Injection runs first, so regionCodeType, regionCode and regionItem hold the intent values
     * before the base class continues.
     */
    override fun onPreCreate() {
        RouterHolder.getInstance().inject(this)
        super.onPreCreate()
    }

    override fun inflateBinding(): ActivityCountryCodeBinding {
        return ActivityCountryCodeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        if (regionItem != null) {
            viewBinding.rlCurrentCountryCode.show()
            // Uses the Chinese name when isChineseLanguage is true and the English name otherwise,
            // followed by the current-area label.
            viewBinding.tvCurrentArea.text = (if (isChineseLanguage()) regionItem!!.name else regionItem!!.englishName) + getString(R.string.area_set_current_area)
            viewBinding.tvCurrentCountryCode.text = "+" + regionItem!!.code
            // Type 2 shows the dial code as text, for example "+86" for code 86; every other type
            // shows a selected icon instead.
            viewBinding.tvCurrentCountryCode.setVisibleOrGone(regionCodeType == 2)
            viewBinding.ivCurrentCountrySelected.setVisibleOrGone(regionCodeType != 2)
        } else {
            viewBinding.rlCurrentCountryCode.hide()
        }
        viewBinding.toolbar.setBackAction { onBackClick(it) }
        adapter.register(RegionData::class.java, RegionGroupViewBinder())
        // The binder gets true only for type 2, which matches the header showing dial codes only
        // for that type.
        val regionCodeViewBinder = RegionCodeViewBinder(2 == regionCodeType)
        regionCodeViewBinder.setOnItemClickListener { item ->
            when (regionCodeType) {
                // A logged-in user gets the region applied at once together with a guest token
                // refresh. Anyone else first sees a confirmation dialog, and confirming clears the
                // session and restarts at the login screen.
                3 -> {
                    val userViewModel = provideViewModel(UserViewModel::class.java)
                    if (userViewModel.isLoggedIn()) {
                        applyRegion(item, true)
                    } else {
                        showConfirmDialog(item)
                    }
                }

                else -> {
                    returnHostResult(item)
                }
            }
        }
        adapter.register(RegionHost::class.java, regionCodeViewBinder)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        viewModel?.loadRegionData()
        viewBinding.etSearchCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Searches with the full current text on every edit, including the empty text left
            // after clearing the field.
            override fun afterTextChanged(s: Editable?) {
                viewModel?.searchRegion(s.toString())
            }
        })

        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change, including the start of a drag, hides the soft keyboard.
                KeyboardUtils.hideSoftInput(recyclerView)
            }
        })

    }

    private fun showConfirmDialog(regionHost: RegionHost) {
        val dialog = CommonDialog.newInstance()
            .setConvertListener(object : ViewConvertListener() {
                override fun convertView(holder: ViewHolder, commonDialog: BaseDialog) {
                    // Cancel only closes the dialog; no region is applied.
                    holder.setOnClickListener(R.id.cancel_view_activity_area_set_dialog) {
                        commonDialog.dismiss()
                    }
                    holder.setOnClickListener(R.id.done_view_activity_area_set_dialog) {
                        // The dialog is not dismissed here; applyRegion ends with finish(), which
                        // closes this activity.
                        applyRegion(regionHost, false)
                    }
                }
            })
            .setLayoutId(R.layout.view_activity_area_set_dialog)
            .setMargin(10)
            .setShowBottom(true)
        dialog.show(supportFragmentManager)
    }

    private fun applyRegion(regionHost: RegionHost, isRefreshGuestToken: Boolean) {
        // A row with an empty code or name is ignored, and the screen stays open.
        if (TextUtils.isEmpty(regionHost.code) || TextUtils.isEmpty(regionHost.name)) return
        val areaCode = regionHost.code ?: "1"
        // The domain, the stored area code and the session region are all set before either branch
        // runs.
        setDomainByCountry(areaCode)
        SPUtils.getInstance().put(PrefKeys.currentAreaCodeKey, areaCode)
        UserSession.setRegion(regionHost)
        if (isRefreshGuestToken) {
            val viewModel = provideViewModel(MainViewModel::class.java)
            viewModel.refreshGuestToken()
        } else {
            // Clears the current device and all session data, then opens login with CLEAR_TASK and
            // NEW_TASK so that login becomes the only activity in a new task.
            DeviceManager.getInstance(this).setCurrentDevice(null)
            UserSession.clearAllSessionData()
            RouterHolder.getInstance().build("/login/loginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        }
        // Both branches close this screen.
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.regionListLiveData()?.observe(this) { list ->
            onRegionsLoaded(list)
        }
    }

    private fun onRegionsLoaded(list: List<Any>) {
        // Replaces the whole list and redraws every row; the list can mix RegionData group rows
        // and RegionHost rows.
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter() }

    private fun returnHostResult(regionHost: RegionHost) {
        val intent = Intent()
        intent.putExtra("region_code", regionHost.code)
        // The cast picks the Parcelable overload of putExtra, and the key is the same region_item
        // key that the injector reads.
        intent.putExtra("region_item", regionHost as android.os.Parcelable)
        // 返回数据给上一页面
        setResult(4, intent)
        // The result code is 4, not RESULT_OK, so a caller that checks for RESULT_OK will not
        // match.
        finish()
    }

    /**
     * Only the list is reloaded here; the current-region header set in initView keeps its earlier
     * text.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //重新获取地区数据
        viewModel?.loadRegionData()
    }
}
