/*
 * Gates app start: it keeps the system splash screen up until navigationStarted becomes true, then
 * sends the user to the guide, login/registration, main or profile-completion page. The stored
 * launch and guide agreement flags decide whether the privacy dialog, the guide or the storage
 * permission check comes first. Once permissions are granted, checkLogin asks the view model for
 * the remembered session and routes on its callback. The splash condition, the two-second timeout,
 * onStart and most navigation paths all share navigationStarted. A permission grant and request
 * code 4099 both run checkPermission again.
 */
package com.valrevo.guide

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.valrevo.databinding.ActivityLauchBinding
import com.valrevo.loginregist.LoginRegistViewModel
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.PermissionUtils
import app.date.PrefKeys
import router.RouterHelper
import app.user.session.UserSession
import app.ui.ext.showToast
import app.prompt.showStoragePermissionPrompt
import app.prompt.showAppLaunchPermissionPrompt
import app.prompt.setDomainByCountry
import app.prompt.openAppSettingsFromActivity

@Route(path = "/login/lauchActivity")
@AndroidEntryPoint
class LauchActivity : Hilt_LauchActivity<LauchViewModel, ActivityLauchBinding>() {
    /**
     * Assigned in onCreate; the keep condition set in initData reads navigationStarted through it.
     */
    private lateinit var splashScreen: SplashScreen   // 保存 SplashScreen 对象
    /**
     * Nothing sets this back to false, so once the splash is released it stays released.
     */
    private var navigationStarted = false             // 是否已经开始页面跳转
    /**
     * A lateinit field assigned in onPreCreate; initData and onDestroy both use it, so onPreCreate
     * must run before them.
     */
    private lateinit var handler: Handler             // 简化的延时机制

    // 启动超时 Runnable（2 秒后不再保持启动页）
    private val timeoutRunnable = Runnable {
        // Runs 2000 ms after initData posts it unless onDestroy removes it first, so the splash is
        // released even if no navigation happens.
        navigationStarted = true
    }

    /**
     * 配置启动页的保持条件与超时，并初始化域名
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 设置启动页隐藏条件
        splashScreen.setKeepOnScreenCondition {
            // The splash screen polls this lambda and dismisses as soon as it returns false.
            !navigationStarted  // 当 navigationStarted 为 false 时，启动页一直显示
        }

        // 设置超时机制：如果 2 秒内仍未启动，也要隐藏启动页
        handler.postDelayed(timeoutRunnable, 2000)

        // 初始化域名配置
        val countryCode = SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey, "1")
        // On first launch no area code is stored yet, so the default "1" is passed and a domain is
        // still set.
        setDomainByCountry(countryCode)
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // 创建一个主线程的 Handler（用于延时任务）
        handler = Handler(Looper.getMainLooper())
    }

    /**
     * 检测当前会话是否已登录
     */
    private fun checkLogin() {
            // The first flag says whether a session is remembered, the second whether to open the
            // main page directly; if viewModel is null, no routing happens here.
            viewModel?.checkLoginState { isRemembered, isJumpProfile ->
                if (isRemembered) {
                    if (isJumpProfile) {
                        // Both this route and the profile route pass is_login as false; the shared
                        // lines after the inner if then set the flag and finish.
                        RouterHelper.getInstance().build("/main/activity")
                            .withBoolean("is_login", false)
                            .navigation(this)
                    } else {
                        // With no stored login result this block is skipped and the user falls
                        // through to the profile-completion page.
                        UserSession.getLoginResult()?.let { entry ->
                            /**
                             * 是否登录成功
                             */
                            if (provideViewModel(LoginRegistViewModel::class.java).loginWithResult(entry, toast = true)){
                                // When loginWithResult returns true, the callback exits without
                                // setting navigationStarted or finishing this activity.
                                return@checkLoginState
                            }
                            /**
                             * 检查用户资料是否完整并成功登录成功
                             */
                            if(provideViewModel(LoginRegistViewModel::class.java).isProfileComplete(entry, true)){
                                // A complete profile finishes here without opening any page from
                                // this method.
                                navigationStarted = true
                                finish()
                                return@checkLoginState
                            }
                        }
                        RouterHelper.getInstance().build("/user/fill/profile/activity")
                            .withBoolean("is_login", false)
                            .navigation(this)
                    }
                    // Reached only after the main-page or profile-page route, because the two
                    // earlier returns leave the callback.
                    navigationStarted = true
                    finish()
                } else {
                    // 未登录，跳登录页
                    navigateToLoginRegist()
                }
            }
    }

    /**
     * Uses the same permission set that storagePermissionsLauncher requests, so a full grant makes
     * this pass on the re-check.
     */
    private fun hasRequiredPermissions(): Boolean {
        return PermissionUtils.checkPermissions(this, PermissionUtils.STORAGE_PERMISSIONS)
    }

    private fun checkPermission() {
        // 检查权限
        if (hasRequiredPermissions()) {
            // 是否已完成引导
            val isGuideAgreed = SPUtils.getInstance().getBoolean(PrefKeys.agreeLaunchKey, false)
            // An unset launch flag sends the user to the guide first; otherwise the session is
            // checked.
            if (!isGuideAgreed) {
                navigateToGuide()
            } else {
                checkLogin()
            }
        } else {
            // Declining finishes the activity; accepting starts the system request, whose result
            // arrives in storagePermissionsLauncher.
            this.showStoragePermissionPrompt(
                negativeClick = { finish() },
                positiveClick = {
                    storagePermissionsLauncher.launch(PermissionUtils.STORAGE_PERMISSIONS)
                }
            )

        }
    }

    /**
     * 显示隐私协议弹窗
     */
    private fun showPrivacyDialog() {
        // Confirming stores agreement and moves on to the permission check. Cancelling stores
        // refusal and finishes. The two link clicks only delegate to the view model.
        val dialog = LaunchDialog.newInstance().setListener(object : LaunchDialog.Listener {
            override fun onConfirm() {
                SPUtils.getInstance().put(PrefKeys.agreeGuideKey, true)
                checkPermission()  // 同意后，进入权限检查
            }

            override fun onCancel() {
                SPUtils.getInstance().put(PrefKeys.agreeGuideKey, false)
                finish()
            }

            override fun onAgreementClick() {
                viewModel?.openAgreement()
            }

            override fun onPrivacyClick() {
                viewModel?.openPrivacy()
            }
        })
        dialog.show(supportFragmentManager)
    }

    /**
     * 跳转到引导页
     */
    private fun navigateToGuide() {
        // Set before routing so the keep condition is already false when the next page starts.
        navigationStarted = true
        RouterHelper.getInstance().build("/login/guideActivity").navigation(this)
        finish()
    }

    /**
     * 跳转到登录/注册页
     */
    private fun navigateToLoginRegist() {
        navigationStarted = true
        RouterHelper.getInstance().build("/login_regist/activity").navigation(this)
        finish()
    }

    /**
     * Created as a field initializer during construction, which satisfies the Activity Result API
     * rule that launchers be registered before the activity reaches STARTED.
     */
    private val storagePermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionsResult ->
            // 用户对每个权限请求的结果
            val exposedPermissions = permissionsResult
            // Keeps the keys whose value is true; for example, the result {A=true, B=false} gives
            // [A].
            val grantedPermissions = exposedPermissions.filter { (key, value) ->
                value
            }.mapNotNull { entry ->
                entry.key // 提取 key
            }
            // 检测所请求的权限，用户是否全部授予了
            val areAllPermissionsGranted = grantedPermissions.size == exposedPermissions.size
            // 剔除用户授予的权限
            val filteredPermissions =
                exposedPermissions.minus(grantedPermissions)
            // minus drops the granted keys from the result map, so the example leaves [B].
            val deniedPermissions = filteredPermissions.map { entry -> entry.key }
            // 被拒绝但仍可再次请求（需展示说明）的权限
            val rationalePermissions = deniedPermissions.filter { key ->
                ActivityCompat.shouldShowRequestPermissionRationale(this, key)
            }

            // 被拒绝且不再询问的权限
            val remainingPermissions = deniedPermissions.minus(rationalePermissions)

            // Tracing the example: 1 granted out of 2, so not all are granted. If B still shows a
            // rationale, remaining is empty and the toast path runs; otherwise remaining is [B]
            // and the settings prompt appears. On a full grant checkPermission runs again and now
            // proceeds to the guide or the login check.
            if (areAllPermissionsGranted) {
                checkPermission()
            } else {
                if (remainingPermissions.isNotEmpty()) {
                    // Shown when at least one denied permission no longer offers a rationale; the
                    // positive button opens this app's system settings page.
                    this.showAppLaunchPermissionPrompt(
                        negativeClick = { finish() },
                        positiveClick = {
                            // 用户选择去设置，跳转系统设置页面
                            this.openAppSettingsFromActivity()
                        }
                    )
                } else {
                    // Reached when every denied permission could still be requested again.
                    showToast("Permissions not granted by the user.")
                    finish()
                }
            }
        }

    /**
     * 初始化视图
     */
    override fun initView() {
        // agreeGuideKey records the privacy dialog answer; agreeLaunchKey is read separately below
        // and again in checkPermission.
        val agree2 = SPUtils.getInstance().getBoolean(PrefKeys.agreeGuideKey, false)

        // 根据状态流转
        if (!SPUtils.getInstance().getBoolean(PrefKeys.agreeLaunchKey, false)) {
            // 如果list中包含列表中的某个元素，执行初始化操作
            if (
                listOf(
                    10001,
                    11000
                ).contains(10003)
            ) {
                // Stores the launch flag, then makes the same privacy-or-permission choice as the
                // outer else branch.
                SPUtils.getInstance().put(PrefKeys.agreeLaunchKey, true)
                if (!agree2) {//未点击赞同
                    showPrivacyDialog()
                } else {//已点击赞同
                    checkPermission()
                }
            } else {
                // Taken when the launch flag is unset and the membership test fails.
                navigateToGuide()
            }
        } else {
            // The privacy dialog keeps appearing until the user confirms it once; after that,
            // startup goes straight to the permission check.
            if (!agree2) {
                showPrivacyDialog()
            } else {
                checkPermission()
            }
        }
    }

    /**
     * 抽象：初始化 ViewBinding
     */
    override fun inflateBinding(): ActivityLauchBinding {
        return ActivityLauchBinding.inflate(layoutInflater)
    }

    /**
     * 监听回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes 4097 and 4099 are handled; other codes do nothing beyond the super
        // call.
        when (requestCode) {
            4097 -> {
                if (data != null) {
                    // Both extras are optional; each non-empty one is written into the stored
                    // login result, and setPhone(2) is called for it.
                    val mobileNumber = data.getStringExtra("phone_number")
                    val phoneNumber = data.getStringExtra("fixed_telephone")
                    // 检查返回的手机号码是否为非空
                    if (!TextUtils.isEmpty(mobileNumber)) {
                        UserSession.getLoginResult()?.let {
                            it.phone = mobileNumber
                            it.setPhone(2)
                        }
                    }

                    // 检查返回的固定电话是否为非空
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        UserSession.getLoginResult()?.let {
                            it.fixedPhone = phoneNumber
                            it.setPhone(2)
                        }
                    }

                    // Runs whenever data is present, even if both numbers were empty.
                    provideViewModel(LoginRegistViewModel::class.java).updateBindingState(true)

                }
                // Finishes for 4097 even when data is null.
                finish()
            }

            4099 -> {
                // 返回此界面一定是需要检测权限
                checkPermission()
            }
        }
    }

    /**
     * 安装启动页
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 创建并保存 SplashScreen 实例
        splashScreen = installSplashScreen()
        // installSplashScreen has to run before this call, which is why the assignment above comes
        // first.
        super.onCreate(savedInstanceState)
    }


    /**
     * Removing the pending runnable stops it from writing the flag after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 移除未执行的超时任务
        handler.removeCallbacks(timeoutRunnable)
    }

    override fun onStart() {
        super.onStart()
        // Releases the splash as soon as the activity starts, so the timeout only matters if
        // onStart has not yet run.
        navigationStarted = true  // 任意情况下都会设为 true

    }

    // 是否沉浸式StatusBar
    override fun isImmersive() = true

    // 设置状态栏字体黑色
    override fun isStatusBarDarkFont() = false
}
