/*
 * Settings screen: initView wires each row to a route through RouterHelper and shows or hides rows
 * by the injected visitor flag, while initData puts the view model's cache size in the cache
 * label. Tapping that label clears the cache directories and then reads the size again into the
 * same label. Logout goes through a confirmation dialog. Only its positive button clears the
 * session, the bound device and one preference, then restarts at the login route in a fresh task.
 */
package com.valrevo.appset

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import app.ui.ext.setVisibleOrGone
import app.user.session.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityAppSetBinding
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.user.UserModel
import com.valrevo.widget.HintDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import router.RouterHelper
import app.ui.ext.setDebouncedClickListener

@Route(path = "/appset/AppSetActivity")
@AndroidEntryPoint
class AppSetActivity : Hilt_AppSetActivity<AppSetViewModel, ActivityAppSetBinding>() {

    /**
     * Filled by field injection after construction, so it is nullable and mutable. Every read uses
     * a safe call, so a null model counts as neither a visitor nor a member.
     */
    @JvmField
    @Inject
    var userModel: UserModel? = null // 使用注入获取 userModel

    override fun initData(bundle: Bundle?) {
        // The "" + prefix turns whatever getCacheSize returns into text for the label.
        viewBinding.cache.text = "" + viewModel!!.getCacheSize(this)
    }

    override fun inflateBinding() = ActivityAppSetBinding.inflate(layoutInflater)

    private fun showLogoutDialog() {
        val msg = getString(R.string.account_set_logout_hint)
        // The negative listener is empty, so dismissing or declining leaves the session untouched.
        val dialog = HintDialog.newInstance()
            .setMessage(msg)
            .setOnPositiveClickListener { logout() }
            .setOnNegativeClickListener {}
        dialog.show(supportFragmentManager)
    }

    private fun logout() {
        // Session data is cleared before navigating, so the login route starts with no stored
        // user.
        UserSession.clearAllSessionData()
        // 清除当前绑定的设备信息
        DeviceManager.getInstance(this).setCurrentDevice(null)
        // 重置谷歌健身数据上传提示
        SPUtils.getInstance().put("upload_data_to_google_fit_tip", false)
        // 重启到注册页面
        RouterHelper.getInstance().build("/login_regist/activity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
        // This screen is closed as well. The navigation above used NEW_TASK with CLEAR_TASK, so
        // the whole back stack is replaced and Back cannot return to signed-in screens.
        finish()
    }

    override fun initView() {
        viewBinding.backAppSet.setBackAction { finish() }
        viewBinding.accountSetAppSet.setDebouncedClickListener {
            // Only a true isVisitor goes to login. Both false and a null userModel open account
            // settings.
            if (userModel?.isVisitor == true) {
                RouterHelper.getInstance().build("/login_regist/activity").navigation(this@AppSetActivity)
            } else {
                RouterHelper.getInstance().build("/appset/accountSetActivity").navigation(this@AppSetActivity)
            }
        }
        viewBinding.languageSetAppSet.setDebouncedClickListener {
            RouterHelper.getInstance().build("/appset/LanguageSetActivity").withString("type", "set_app")
                .navigation(this@AppSetActivity)
        }
        viewBinding.unitSetAppSet.setDebouncedClickListener {
            RouterHelper.getInstance().build("/appset/UnitSetActivity").navigation(this@AppSetActivity)
        }
        viewBinding.shareDataSetAppSet.setDebouncedClickListener {
            // 分享数据设置
        }

        viewBinding.areaSetAppSet.setDebouncedClickListener {
            RouterHelper.getInstance().build("/region_code/activity")
                .withInt("region_code_type", 3)
                .withParcelable("region_item", UserSession.getRegion())
                .navigation(this@AppSetActivity)
        }

        // The row is hidden before its listener is set, so the listener has no effect while it
        // stays hidden.
        viewBinding.onlineCustomerService.setVisibleOrGone(false)
        viewBinding.onlineCustomerService.setDebouncedClickListener {
            RouterHelper.getInstance().build("/web/activity")
                .withString("web_title", getString(R.string.online_customer_service))
                .withString("web_url", "https://support.example/mobile/chat?app=DemoApp&os=Android")
                .navigation(this@AppSetActivity)
        }
        viewBinding.cancelLoginActicityAppSet.setDebouncedClickListener { showLogoutDialog() }

        viewBinding.cache.setDebouncedClickListener {
            viewModel!!.deleteRecursively(cacheDir)
            // Internal cacheDir is always cleared. External cache and the two webview databases
            // are cleared only when external storage is mounted.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                viewModel!!.deleteRecursively(externalCacheDir)
                deleteDatabase("webview.db")
                deleteDatabase("webviewCache.db")
            }
            // The size is read again after deletion, so the label shows what remains.
            viewBinding.cache.text = "" + viewModel!!.getCacheSize(this@AppSetActivity)
        }

        // 隐私权设置
        viewBinding.tvPrivacySetting.setDebouncedClickListener {
            RouterHelper.getInstance().build("/privacy_setting/activity").navigation(this@AppSetActivity)
        }

        // userModel?.isVisitor == false is false both for visitors and for a null userModel, so
        // these three rows show only for a known non-visitor.
        viewBinding.accountSetAppSet.setVisibleOrGone(userModel?.isVisitor == false)
        viewBinding.cancelLoginActicityAppSet.setVisibleOrGone(userModel?.isVisitor == false)
        viewBinding.tvPrivacySetting.setVisibleOrGone(userModel?.isVisitor == false)
        // The region row is always hidden here, whatever the visitor state.
        viewBinding.areaSetAppSet.setVisibleOrGone(false)
    }
}

// The binding names the views after the layout's ids.
private val ActivityAppSetBinding.cancelLoginActicityAppSet get() = cancelLoginAppSet
