/*
 * Decides where the app goes at startup: logged-in users go to the main screen or to a
 * phone-binding or profile step, and others see a privacy agreement dialog that leads to the
 * register route. Storage permissions are requested through a dialog and a multi-permission
 * launcher. Its callback either continues to the welcome dialog, offers app settings, or closes
 * the screen. onActivityResult copies a returned phone number into the session's login result and
 * reruns the permission check for request code 4099.
 */
package com.valrevo.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.valrevo.databinding.ActivityLauchBinding
import com.valrevo.login.view.LaunchDialog
import com.valrevo.loginregist.LoginRegistViewModel
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import m7.AppSettings
import m7.PermissionDialogs
import n8.PermissionHelper
import t8.SpKeys
import app.ui.ext.showToast
import app.user.session.UserSession

@AndroidEntryPoint
@Route(path = "/login/lauchActivity")
class LauchActivity : BaseVMActivity<LauchViewModel, ActivityLauchBinding>() {

    /**
     * 多权限申请
     */
    private val storagePermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val grantedMap = permissions.filterValues { it }
        val grantedPermissions = grantedMap.mapNotNull { it.key }

        // Example: if two permissions are requested and one is granted, 1 != 2, so the flow falls
        // through to the denied branches.
        val allPermissionsGranted = grantedPermissions.size == permissions.size
        val deniedPermissions = permissions.keys.toList() - grantedPermissions
        // A denied permission for which the system shows no rationale counts as permanently
        // denied, which leads to the dialog offering app settings instead of a toast.
        val permanentlyDeniedPermissions = deniedPermissions.filter {
            !ActivityCompat.shouldShowRequestPermissionRationale(this, it)
        }

        // 处理授权结果
        if (allPermissionsGranted) {
            showWelcomeDialog()
        } else if (permanentlyDeniedPermissions.isNotEmpty()) {
            PermissionDialogs.showPermissionSettingsDialog(
                this,
                { this.finish() },
                { AppSettings.openAppSettings(this) },
            )
        } else {
            showToast("Permissions not granted by the user.")
            finish()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Copies any non-empty number from the result into the current login result, then
            // continues the login; finish() runs even when data is null.
            4097 -> {
                if (data != null) {
                    val phoneNumber = data.getStringExtra("phone_number")
                    val fixedTelephone = data.getStringExtra("fixed_telephone")
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        val userEnty = UserSession.getLoginResult()
                        userEnty?.let {
                            userEnty.phone = phoneNumber
                            userEnty.setPhone(2)
                        }
                    }
                    if (!TextUtils.isEmpty(fixedTelephone)) {
                        val userEnty = UserSession.getLoginResult()
                        userEnty?.let {
                            userEnty.setFixedPhone(fixedTelephone)
                            userEnty.setPhone(2)
                        }
                    }
                    provideViewModel(LoginRegistViewModel::class.java).continueLogin(true)
                }
                finish()
            }
            // Reruns checkPermission, so the permission state is read again when this request
            // returns.
            4099 -> {
                checkPermission()
            }

            else -> return
        }
    }

    private fun hasStoragePermission(): Boolean {
        return PermissionHelper.hasPermissions(this, PermissionHelper.storagePermissions())
    }

    /**
     * Goes straight to the welcome dialog or asks first. Declining the request dialog finishes the
     * activity, while accepting it launches storagePermissionsLauncher, whose callback above
     * handles the answer.
     */
    private fun checkPermission() {
        // 检查需要的权限
        val hasStoragePermission = hasStoragePermission()
        if (hasStoragePermission) {
            showWelcomeDialog()
        } else {
            PermissionDialogs.showRequestPermissionDialog(
                this,
                { this.finish() },
                { storagePermissionsLauncher.launch(PermissionHelper.storagePermissions()) },
            )
        }
    }

    private fun showWelcomeDialog() {
        // Once the agreement flag is stored, the dialog is skipped and privacy is accepted
        // directly.
        val isAgreement = SPUtils.getInstance().getBoolean(SpKeys.IsAgreement())
        if (isAgreement) {
            viewModel?.acceptPrivacy { navigateToRegister() }
            return
        }
        LaunchDialog.create()
            .withListener(
                object : LaunchDialog.WelcomeDialogListener {
                    override fun onPositive() {
                        viewModel?.acceptPrivacy { navigateToRegister() }
                    }

                    override fun onNegative() {
                        // Rejecting the agreement exits the whole app, not just this screen.
                        viewModel?.rejectPrivacy { AppUtils.exitApp() }
                    }

                    override fun onAgreement() {
                        viewModel?.onAgreementClick()
                    }

                    override fun onPrivacy() {
                        viewModel?.onPrivacyClick()
                    }
                },
            ).show(supportFragmentManager)
    }

    private fun navigateToRegister() {
        ARouter.getInstance().build("/login_regist/activity").navigation(this)
        finish()
    }

    override fun initData(bundle: Bundle?) {
        // Falls back to "1" when no country index has been saved.
        val countryIndex = SPUtils.getInstance().getString(SpKeys.CountryIndex(), "1")
        AppSettings.setCountryCode(countryIndex)
    }

    override fun inflateBinding(): ActivityLauchBinding {
        return ActivityLauchBinding.inflate(this.layoutInflater)
    }

    override fun initView() {
        // A logged-in user with a complete profile goes to main. Otherwise the phone-binding and
        // fill-profile checks run in that order before the fill-profile route. A user who is not
        // logged in sees the welcome dialog.
        viewModel?.checkLoginAndProfile { isLoggedIn, hasCompletedProfile ->
            if (isLoggedIn) {
                if (hasCompletedProfile) {
                    ARouter.getInstance().build("/main/activity").withBoolean("is_login", false).navigation(this)
                } else {
                    val enty = UserSession.getLoginResult()
                    if (enty != null &&
                        (provideViewModel(LoginRegistViewModel::class.java)).checkBindPhone(enty, true)
                    ) {
                        // Returns without finish(), so this activity stays open when
                        // checkBindPhone returns true.
                        return@checkLoginAndProfile
                    }
                    if (enty != null &&
                        (provideViewModel(LoginRegistViewModel::class.java)).checkFillProfile(enty, true)
                    ) {
                        // Calls finish() here because the return skips the finish() at the end of
                        // the branch.
                        finish()
                        return@checkLoginAndProfile
                    }

                    ARouter.getInstance().build("/user/fill/profile/activity").withBoolean("is_login", false).navigation(this)
                }
                finish()
            } else {
                showWelcomeDialog()
            }
        }
    }

    override fun isBackEnabled(): Boolean = false

    override fun isStatusBarVisible(): Boolean = true
}
