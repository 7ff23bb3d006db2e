/*
 * Steps the user through the permission pages held by the view model, and shows the title, hints,
 * picture and button labels of each page. Next starts the request that fits the page. Both result
 * callbacks, Skip, and Next on a page with no request all call advance. The view model's guide
 * LiveData then emits the next page or null. Every way out goes through finishGuide.
 */
package com.valrevo.bind.permission

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.bind.permission.bean.PermissionGuide
import com.valrevo.databinding.ActivityBindPermissionGuideBinding
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import app.ui.ext.PermissionUtils
import app.ui.ext.loadImageUrl
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone

/**
 * 绑定成功后的权限引导：逐页说明并申请来电、通知使用权和定位权限，最后进入后台保活引导。
 * 启动参数：device_type（引导图片按设备型号取）、permission_guides（缺少的权限页，第一页为总览）。
 */
@AndroidEntryPoint
@Route(path = "/bind/permission/guide/activity")
class PermissionGuideActivity : Hilt_PermissionGuideActivity<PermissionGuideViewModel, ActivityBindPermissionGuideBinding>() {

    /**
     * Whatever the user answers, the guide moves on to the next page.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { viewModel?.advance() }

    /**
     * The notification-listener settings screen returns no grant result, so the guide moves on as
     * soon as the user comes back from it.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel?.advance() }

    /**
     * Set by the first finishGuide call, so toolbar back, system back and a null page together
     * open the keep-alive guide only once.
     */
    private var finished = false

    override fun inflateBinding(): ActivityBindPermissionGuideBinding {
        return ActivityBindPermissionGuideBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.permission_guide_title0)
        viewBinding.toolbar.setBackAction { finishGuide() }
        viewBinding.tvNext.setDebouncedClickListener { onNextClick() }
        viewBinding.tvSkip.setDebouncedClickListener { viewModel?.advance() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.guides = intent.getParcelableArrayListExtra("permission_guides")
        viewModel?.guideLiveData?.observe(this) { guide ->
            // Past the last page the guide is done.
            if (guide == null) finishGuide() else showGuide(guide)
        }
        viewModel?.initCurrentIndex(intent.getStringExtra("device_type").orEmpty(), 0)
    }

    private fun showGuide(guide: PermissionGuide) {
        viewBinding.tvTitle.setText(guide.titleRes)
        viewBinding.tvHints.setText(guide.hintsRes)
        // The old picture is cleared first, so a page with no imgUrl, or one whose image is still
        // loading, doesn't keep showing the previous page's picture.
        viewBinding.ivGuide.setImageDrawable(null)
        guide.imgUrl?.let { viewBinding.ivGuide.loadImageUrl(it) }
        // The overview page only moves on; every permission page can also be skipped.
        val overview = guide.code == PermissionGuide.GUIDE_CODE0
        viewBinding.tvNext.setText(if (overview) R.string.next else R.string.go_setting)
        viewBinding.tvSkip.setVisibleOrGone(!overview)
    }

    private fun onNextClick() {
        // Code 1 asks for the call permissions, code 2 opens notification-listener settings, and
        // code 3 asks for the location permissions. Any other code, the overview page included,
        // just advances.
        when (viewModel?.currentCode()) {
            PermissionGuide.GUIDE_CODE1 -> permissionLauncher.launch(PermissionUtils.CALL_PERMISSIONS)
            PermissionGuide.GUIDE_CODE2 -> settingsLauncher.launch(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            PermissionGuide.GUIDE_CODE3 -> permissionLauncher.launch(PermissionUtils.LOCATION_PERMISSIONS)
            else -> viewModel?.advance()
        }
    }

    /**
     * The keep-alive guide comes next; it opens the main screen when it closes.
     */
    private fun finishGuide() {
        if (finished) return
        finished = true
        RouterHelper.getInstance().build("/keep_alive_guide/activity").navigation(this)
        finish()
    }

    /**
     * Back goes through finishGuide instead of a plain finish, so leaving early still opens the
     * keep-alive guide.
     */
    override fun onBackPressed() {
        finishGuide()
    }
}
