/*
 * Drives region choice in three ways: automatic locating through the view model, a manual choice
 * from a routed picker that replies through onActivityResult, and a confirm button that stores the
 * chosen region and routes to login. Locating starts either from checkLocationPermission when GPS
 * is on, or when the permission launcher reports every requested permission granted. Before a trip
 * to system settings, a flag is set so that onResume can pick the flow up again. The view model
 * owns selectedRegion, the timeout and locating. The activity observes the view model's data to
 * update a single label, which also shows the failure text.
 */
package com.valrevo.appset

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityAreaSet2Binding
import com.valrevo.login.PrivacyAndAgreementViewModel
import com.valrevo.regioncode.bean.RegionItem

import dagger.hilt.android.AndroidEntryPoint

import ui.span.TextLinkSpan

import kotlin.system.exitProcess

import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.ui.ext.setDebouncedClickListener
import app.prompt.isChineseLanguage
import com.valrevo.regioncode.v2.RegionHost
import app.user.session.UserSession
import app.date.PrefKeys
import app.ui.ext.PermissionUtils
import app.prompt.showLocationPermissionPrompt
import app.prompt.showEnableLocationPrompt
import app.ui.ext.openLocationSettings
import app.ui.ext.isGpsEnabled
import app.ui.ext.hasLocationPermission

// Region selection screen: locates the user or lets them pick a region, then opens login.
@Route(path = "/appset/areaSetting2Activity")
@AndroidEntryPoint
class AreaSettings2Activity : BaseMvvmActivity<AreaSettings2ViewModel, ActivityAreaSet2Binding>() {

    /**
     * Set only when the user is sent to system location settings, so that onResume acts once on
     * return; onResume then clears it.
     */
    private var awaitingPermissionResult = false
    /**
     * Both launchers are created in initData and are null before that, so every launch goes
     * through a safe call and is skipped if missing.
     */
    private var locationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var backgroundPermissionLauncher: ActivityResultLauncher<Array<String>>? = null


    companion object {
        /**
         * Request code that onActivityResult matches to recognise the region picker's reply.
         */
        private const val REQUEST_REGION_SELECT = 4098
    }

    override fun inflateBinding(): ActivityAreaSet2Binding =
        ActivityAreaSet2Binding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.loadRegionData()

        // Register both launchers before any prompt below can launch them.
        locationPermissionLauncher = createLocationPermissionLauncher()
        backgroundPermissionLauncher = createBackgroundPermissionLauncher()

        // Without permission, the positive choice opens settings and sets the flag for onResume;
        // the negative choice only shows the failure text.
        if (!this.hasLocationPermission) {
            showEnableLocationPrompt(
                negativeClick = { showLocationFailure() },
                positiveClick = {
                    this.openLocationSettings()
                    awaitingPermissionResult = true
                })
        } else {
            checkLocationPermission()
        }

        // A region found by locating replaces the label text.
        viewModel?.regionChanged?.observe(this) { region ->
            onRegionSelected(region)
        }
        // Any emitted value, true or false, shows the failure text, because onLocationStateChanged
        // ignores it.
        viewModel?.locationFailure?.observe(this) { ok ->
            onLocationStateChanged(ok)
        }
    }

    override fun initView() {
        setupAgreementText()
        // Opening the picker shows failure and stops the timeout, then passes the current
        // selection's code and item along; the reply arrives under REQUEST_REGION_SELECT.
        viewBinding.parentActivityAreaSet2.setDebouncedClickListener {
            showLocationFailure()
            viewModel?.stopTimeout()
            ARouter.getInstance().build("/region_code/activity")
                .withInt("region_code_type", 1)
                .withString("region_code", viewModel?.selectedRegion?.code)
                .withParcelable("region_item", viewModel?.selectedRegion)
                .navigation(this, REQUEST_REGION_SELECT)
        }
        viewBinding.leftLoactionActivityAreaSet2.setDebouncedClickListener {
            // The left button ends the whole process with status 0 rather than just finishing this
            // activity.
            exitProcess(0)
        }
        viewBinding.rightLoactionActivityAreaSet2.setDebouncedClickListener {
            // Confirming requires a selection, from locating or the picker; without one it shows a
            // toast and stays on screen.
            if (viewModel?.selectedRegion == null) {
                showToast(getString(R.string.select_country_region))
                return@setDebouncedClickListener
            }
            // The fallback "1" is used only when the selected region's code is null.
            val regionCode = viewModel?.selectedRegion?.code ?: "1"
            SPUtils.getInstance().put(PrefKeys.currentAreaCodeKey, regionCode)
            SPUtils.getInstance().put(PrefKeys.currentAreaCodeKey, regionCode)
            // The session receives a RegionHost built from the same selected region's fields.
            UserSession.setRegion(viewModel?.selectedRegion?.let { RegionHost(it.code, it.name, it.englishName, it.state, it.abbr) })
            // After routing to login, finish removes this screen from the back stack.
            ARouter.getInstance().build("/login_regist/activity")
                .navigation(this)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and replies without an intent are ignored, and the result code is
        // not checked.
        if (requestCode == REQUEST_REGION_SELECT && data != null) {
            val region: RegionItem? = data.getParcelableExtra("region_item")
            if (region != null) {
                // A picked region stops the timeout, then replaces both the stored selection and
                // the label.
                viewModel?.stopTimeout()
                viewModel?.selectedRegion = region
                showCurrentRegion(region)
            }
        }
    }

    override fun onDestroy() {
        // Stop the timeout and locating so that neither keeps running after the screen is gone.
        viewModel?.stopTimeout()
        viewModel?.stopLocating()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This runs once after returning from settings: if permission is now granted it goes on to
        // the GPS check, otherwise it requests the location permissions directly.
        if (awaitingPermissionResult) {
            if (this.hasLocationPermission) {
                checkLocationPermission()
            } else {
                locationPermissionLauncher?.launch(PermissionUtils.LOCATION_PERMISSIONS)
            }
            awaitingPermissionResult = false
        }
    }

    // --- Event handlers --------------------------------------------------

    private fun onRegionSelected(region: RegionItem?) {
        showCurrentRegion(region)
    }

    // ====== 坐标申请成功，显示地区名 ======
    private fun showCurrentRegion(region: RegionItem?) {
        // Uses the Chinese name when the device language is Chinese, otherwise the English name,
        // then appends the shared current-area suffix.
        val name = if (isChineseLanguage()) {
            region?.name + getString(R.string.area_set_current_area)
        } else {
            region?.englishName + getString(R.string.area_set_current_area)
        }
        viewBinding.locationActivityAreaSet2.text = name
    }

    // --- Permission --------------------------------------------------------------------

    private fun createLocationPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        // Each launcher delivers a map from permission name to a granted flag.
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> onLocationPermissionResult(result) }
    }

    private fun createBackgroundPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> onBackgroundPermissionResult(result) }
    }


    private fun onLocationPermissionResult(permissions: Map<String, Boolean>) {//定位权限返回
        val granted = permissions.filterValues { it }
        val grantedKeys = granted.keys.toList()
        // Counts granted entries against all entries; an empty result map does not count as
        // granted.
        val allGranted = permissions.isNotEmpty() && grantedKeys.size == permissions.size

        val denied = permissions.minus(grantedKeys).keys.toList()
        val askAgain = denied.filter { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
        }
        val permanentlyDenied = denied - askAgain

        if (allGranted) {
            // Background location is a separate permission from Android 10 (Q), so it is requested
            // only there, after foreground access. Locating starts without waiting for that
            // answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                backgroundPermissionLauncher?.launch(
                    arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))
            }
            viewModel?.initLocationUtil()
            viewModel?.startTimeout()
        } else {
            // One denial fails the whole request: the label shows failure and a toast explains it.
            showLocationFailure()
            showToastRes(R.string.permisssion_denied)
        }
    }

    private fun onBackgroundPermissionResult(permissions: Map<String, Boolean>) {//后台权限返回
        val granted = permissions.filterValues { it }
        val grantedKeys = granted.keys.toList()

        val denied = permissions.minus(grantedKeys).keys.toList()
        val askAgain = denied.filter { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
        }
        val permanentlyDenied = denied - askAgain
    }

    // --- Helpers ----------------------------------------------------------------------

    private fun checkLocationPermission() {
        // With GPS on, locating and its timeout start. With GPS off, the prompt's positive choice
        // launches the permission request, and a fully granted result from it also starts
        // locating.
        if (this.isGpsEnabled) {
            viewModel?.initLocationUtil()
            viewModel?.startTimeout()
        } else {
            showLocationPermissionPrompt(
                negativeClick = { showLocationFailure() },
                positiveClick = { locationPermissionLauncher?.launch(PermissionUtils.LOCATION_PERMISSIONS) })
        }
    }

    // ====== 坐标申请失败，显示定位失败界面 ======
    private fun showLocationFailure() {
        viewBinding.locationActivityAreaSet2.text = getString(R.string.location_failure)
    }

    private fun setupAgreementText() {
        val fullText = getString(R.string.area_set_describe_is_agree)
        val agreementText = getString(R.string.agreement_back)
        val privacyText = getString(R.string.privary_back)

        // The full text must contain both phrases exactly, because indexOf returns -1 otherwise
        // and setSpan would get a negative start. For example, "Terms" in "Agree to Terms" gives a
        // span from 9 to 14.
        val agreementStart = fullText.indexOf(agreementText)
        val privacyStart = fullText.indexOf(privacyText)

        val spannable = SpannableStringBuilder(fullText)
        // Both links use the same colour; each span routes its click to its own handler.
        val agreementSpan = TextLinkSpan(getColor(R.color.lauch_welcome_agreement_font)) { widget, span -> onUserAgreementClick(widget, span) }
        val privacySpan = TextLinkSpan(getColor(R.color.lauch_welcome_agreement_font)) { widget, span -> onPrivacyPolicyClick(widget, span) }

        agreementSpan.onText(getString(R.string.agreement_back))
        privacySpan.onText(getString(R.string.privary_back))

        spannable.setSpan(agreementSpan, agreementStart, agreementStart + getString(R.string.agreement_back).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(privacySpan, privacyStart, privacyStart + getString(R.string.privary_back).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        viewBinding.agreementActivityAreaSet2.text = spannable
        // LinkMovementMethod makes the clickable spans respond to taps, and the transparent
        // highlight hides the coloured flash on press.
        viewBinding.agreementActivityAreaSet2.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.agreementActivityAreaSet2.highlightColor = Color.TRANSPARENT
    }

    private fun onUserAgreementClick(widget: View, span: TextLinkSpan) {
        // Both link handlers ignore the widget and the span and delegate to the shared privacy and
        // agreement view model.
        provideViewModel(PrivacyAndAgreementViewModel::class.java).openUserAgreement()
    }

    private fun onPrivacyPolicyClick(widget: View, span: TextLinkSpan) {
        provideViewModel(PrivacyAndAgreementViewModel::class.java).openPrivacyPolicy()
    }

    private fun onLocationStateChanged(ok: Boolean?) {
        // 坐标申请失败，显示定位失败界面
        showLocationFailure()
    }
}
