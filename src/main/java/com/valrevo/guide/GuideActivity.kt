/*
 * Shows a two-page guide banner and gates entry to the registration route behind a consent dialog
 * and a storage permission. initView builds the banner and then reads two preference flags.
 * Without consent, the consent dialog appears. With consent and a stored launch mark, the activity
 * goes straight to the permission check. With consent alone, it waits for the start button.
 * checkPermission either proceeds or shows a prompt that launches the multi-permission request,
 * and that request's callback proceeds, offers app settings or finishes. Every route to
 * registration sets the launch flag and finishes this activity.
 */
package com.valrevo.guide

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityGuideBinding
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import com.youth.banner.indicator.CircleIndicator
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import app.ui.ext.PermissionUtils
import app.ui.ext.setVisibleOrGone
import app.ui.ext.showToast
import app.date.PrefKeys
import com.youth.banner.listener.OnPageChangeListener
import app.ui.ext.setDebouncedClickListener
import logging.Logger
import app.prompt.showStoragePermissionPrompt
import app.prompt.showAppLaunchPermissionPrompt
import app.prompt.openAppSettingsFromActivity

/**
 * desc 引导页
 */
@AndroidEntryPoint
@Route(path = "/login/guideActivity")
class GuideActivity(
) : Hilt_GuideActivity<GuideViewModel, ActivityGuideBinding>() {

    /**
     * Assigned in initView from the root view so the login and register buttons can be found by
     * id, so it must not be read before initView runs.
     */
    lateinit var viewHolder: ViewHolder
    /**
     * The adapter receives this same list, so setupBanner clears it before adding pages to keep
     * the banner at exactly two entries.
     */
    val guideItems = ArrayList<GuideItem>()
    private val pageChangeListener = PageChangeListener()

    // 使用新式API处理权限请求结果
    private val storagePermissionsLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val allGranted = permissions.values.all { it }
        val deniedPermissions = permissions.filterValues { !it }.keys
        // A denied permission for which the system offers no rationale counts as permanently
        // denied; for example, one granted and one denied without rationale yields one entry and
        // the settings prompt.
        val permanentlyDenied = deniedPermissions.filter { permission ->
            !ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                permission
            )
        }

        // An empty result map also counts as all granted, because all() is true when there are no
        // elements.
        if (allGranted) {
            proceed()
        } else if (permanentlyDenied.isNotEmpty()) {
            // The negative choice closes the guide, and the positive choice opens the app's
            // settings page so the user can grant permissions there.
            this.showAppLaunchPermissionPrompt(
                negativeClick = { finish() },
                positiveClick = { this.openAppSettingsFromActivity() }
            )
        } else {
            // Denials that could still be asked again end the guide with a toast instead of
            // prompting again.
            showToast("Permissions not granted by the user.")
            finish()
        }
    }

    override fun inflateBinding(): ActivityGuideBinding = ActivityGuideBinding.inflate(layoutInflater)

    override fun isStatusBarDarkFont() = true
    override fun isImmersive() = true

    override fun initView() {
        viewHolder = ViewHolder.create(viewBinding.root)

        // Hides the start button once it is pressed, then runs the same permission check as a
        // relaunch that already has consent.
        viewBinding.experienceActivityGuide.setDebouncedClickListener {
            viewBinding.experienceActivityGuide.setVisibleOrGone(false)
            checkPermission()
        }

        // Both buttons share one handler, which records the launch flag and goes to the
        // registration route.
        viewHolder.getView<Button>(R.id.guideLoginBtn)?.setDebouncedClickListener{ navigateToRegister() }
        viewHolder.getView<Button>(R.id.guideRegisterBtn)?.setDebouncedClickListener{ navigateToRegister() }
        setupBanner()
        viewBinding.banner.setVisibleOrGone(true)
        // Runs last because it may open the consent dialog or leave this screen at once through
        // the permission path.
        checkFirstLaunch()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 4099 runs the permission check again, so grants made while
        // away are picked up on return.
        if (requestCode == 4099) {
            checkPermission()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {}

    private fun setupBanner() {
        guideItems.clear()
        guideItems.add(GuideItem(R.drawable.guide1).apply {
            titleRes = R.string.guide_title1
            descRes = R.string.guide_desc1
        })
        guideItems.add(GuideItem(R.drawable.guide2).apply {
            titleRes = R.string.guide_title2
            descRes = R.string.guide_desc2
        })
        val adapter = GuideAdapter(guideItems)
        viewBinding.banner.apply {
            // Makes the banner follow this activity's lifecycle events.
            addBannerLifecycleObserver(this@GuideActivity)
            setIndicator(CircleIndicator(this@GuideActivity))
            setAdapter(adapter)
            addOnPageChangeListener(pageChangeListener)
        }
    }

    class PageChangeListener : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
    }

    private fun checkFirstLaunch() {
        // A false or missing consent flag shows the dialog; consent plus the launch flag skips to
        // the permission check; consent alone waits for the start button.
        val agree = SPUtils.getInstance().getBoolean(PrefKeys.agreeGuideKey, false)
        if (agree) {
            val agreeLaunch = SPUtils.getInstance().getBoolean(PrefKeys.agreeLaunchKey, false)
            if (agreeLaunch) {
                checkPermission()
            } else {
                Logger.d("点击开始按钮继续引导流程")
            }
        } else {
            showLaunchDialog()
        }
    }

    private fun showLaunchDialog() {
        val listener = object : LaunchDialog.Listener {
            override fun onAgreementClick() {
                viewModel?.agreementClick()
            }

            override fun onPrivacyClick() {
                viewModel?.privacyClick()
            }

            override fun onConfirm() {
                // Confirm only stores consent, and the flow continues when the start button is
                // pressed.
                SPUtils.getInstance().put(PrefKeys.agreeGuideKey, true)
            }

            override fun onCancel() {
                // Declining stores false explicitly and closes the guide, so the dialog appears
                // again on the next launch.
                SPUtils.getInstance().put(PrefKeys.agreeGuideKey, false)
                finish()
            }
        }
        LaunchDialog.newInstance().setListener(listener).show(supportFragmentManager)
    }

    private fun checkPermission() {
        // If storage permissions are already granted, the prompt is skipped entirely.
        if (hasPermissions()) {
            proceed()
        } else {
            // The system request is launched only after the user accepts this prompt, and
            // declining closes the guide.
            this.showStoragePermissionPrompt(
                negativeClick = { finish() },
                positiveClick = { storagePermissionsLauncher.launch(PermissionUtils.STORAGE_PERMISSIONS) })
        }
    }

    private fun hasPermissions(): Boolean = PermissionUtils.checkPermissions(this, PermissionUtils.STORAGE_PERMISSIONS)

    private fun proceed() {
        navigateToRegister()
    }

    private fun navigateToRegister() {
    // mark agreed launch and navigate to register
        com.blankj.utilcode.util.SPUtils.getInstance().put(PrefKeys.agreeLaunchKey, true, true)
        // Finishing after navigation means Back from registration does not return to this guide.
        RouterHelper.getInstance().build("/login_regist/activity").navigation(this)
        finish()
    }

}
