/*
 * Runs the account settings screen: it shows a masked username, offers logout, password change and
 * account cancellation, and toggles links to third-party accounts. Each toggle reads its own
 * drawable to decide what to do. If the image is the "open" one it unbinds through the view model;
 * otherwise it starts that provider's sign-in. Sign-in results come back through onActivityResult
 * (QQ, Facebook, LINE, Google), onNewIntent (WeChat) or the Google helper's listener. Each result
 * becomes a key/value map handed to viewModel.thirdPartyLogin with a provider key. The view
 * model's facebook, line and google LiveData then reset the toggle images, so the images carry the
 * bound state between observers and click handlers.
 */
package com.valrevo.appset

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityAccountSetBinding
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.HintDialog
import app.date.PrefKeys
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import router.RouterHelper
import app.user.session.UserSession
import app.helper.GoogleSignInHelper
import app.login.wechat.WechatToken
import app.network.LoginChecker
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.hide
import logging.Logger
import app.prompt.isChinaRegion

/**
 * Implements GoogleSignListener so the Google helper created in initView reports back to
 * onSignInSuccess and onSignInFailed.
 */
@AndroidEntryPoint
@Route(path = "/appset/accountSetActivity")
class AccountSettingsActivity : Hilt_AccountSettingsActivity<AccountSettingsViewModel, ActivityAccountSetBinding>(),
    GoogleSignInHelper.GoogleSignListener {

    /**
     * Created on the first QQ attempt in loginWithQq and reused afterwards; getTencent exposes it
     * to the QQ listener.
     */
    private var tencentClient: Tencent? = null
    /**
     * Created and registered once, on the first WeChat attempt, and kept for later requests.
     */
    private var wxApi: IWXAPI? = null
    /**
     * Stays null until the first Facebook login registers it, so onActivityResult forwards results
     * to it only after that.
     */
    private var facebookCallbackManager: CallbackManager? = null
    /**
     * The same listener serves tencent.login and Tencent.handleResultData in onActivityResult, so
     * QQ results reach onComplete by either path.
     */
    private val qqLoginListener = object : IUiListener {
        override fun onError(uiError: UiError) {
        }

        override fun onComplete(response: Any) {
            // Every field is read with getString, so a response missing any of openid,
            // access_token, expires_in, ret or code throws JSONException before thirdPartyLogin
            // runs, and the catch below only logs it.
            try {
                val openId = (response as JSONObject).getString("openid")
                val accessToken: String = response.getString("access_token")
                val expireIn: String = response.getString("expires_in")
                val map = HashMap<String, String>()
                val ret = response.getString("ret")
                map["ret"] = ret
                map["openId"] = openId
                map["accessToken"] = accessToken
                map["expireIn"] = expireIn
                val code: String = response.getString("code")
                map["code"] = code
                viewModel!!.thirdPartyLogin(this@AccountSettingsActivity, "qq", map, viewBinding)
                // The openid from the response is also stored on the shared Tencent client after
                // the login call is handed off.
                getTencent()!!.openId = openId
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        override fun onCancel() {

        }

        override fun onWarning(i: Int) {
        }
    }

    override fun inflateBinding(): ActivityAccountSetBinding {
        return ActivityAccountSetBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.cancelLoginActicityAccountSet.setDebouncedClickListener {
            showLogoutDialog()
        }

        viewBinding.updatePasswordActivityAccountSet.setDebouncedClickListener {
            RouterHelper.getInstance().build("/appset/updatePasswordActivity").navigation(this@AccountSettingsActivity)
        }

        viewBinding.cancelAccountActivityAccountSet.setDebouncedClickListener {
            RouterHelper.getInstance().build("/appset/cancelAccountActivity").navigation(this@AccountSettingsActivity)
        }

        viewBinding.wechatActivityAccountSet.setDebouncedClickListener {
            // Drawables loaded from the same resource share a ConstantState, so this equality
            // tells whether the toggle currently shows account_set_open. For WeChat and QQ an
            // already open toggle does nothing, because these two handlers have no unbind branch.
            val currentImage = viewBinding.wechatActivityAccountSet.getDrawable().current.constantState
            val nonImage = getDrawable(R.mipmap.account_set_open)!!.constantState
            if (!currentImage!!.equals(nonImage)) {
                loginWithWechat()
            }

        }
        viewBinding.qqActivityAccountSet.setDebouncedClickListener {
            val currentImage = viewBinding.qqActivityAccountSet.getDrawable().current.constantState
            val nonImage = getDrawable(R.mipmap.account_set_open)!!.constantState
            if (!currentImage!!.equals(nonImage)) {
                loginWithQq()
            }

        }

        // Clicking the weibo toggle does nothing, and its row is hidden further down.
        viewBinding.weiboActivityAccountSet.setDebouncedClickListener {
        }

        viewBinding.facebookActivityAccountSet.setDebouncedClickListener {
            val currentImage = viewBinding.facebookActivityAccountSet.getDrawable().current.constantState
            val nonImage = getDrawable(R.mipmap.account_set_open)!!.constantState
            // Open means bound. The image flips to close before the unbind call so the toggle
            // changes at once; the facebookLoginState observer later sets it from the view model's
            // state.
            if (currentImage!!.equals(nonImage)) {
                viewBinding.facebookActivityAccountSet.setImageResource(R.mipmap.account_set_close)
                viewModel!!.thirdPartyUnbind(this, "facebook", viewBinding)
            } else {
                loginWithFacebook()
            }

        }
        viewBinding.lineActivityAccountSet.setDebouncedClickListener {
            val currentImage = viewBinding.lineActivityAccountSet.getDrawable().current.constantState
            val nonImage = getDrawable(R.mipmap.account_set_open)!!.constantState
            // Same open/close toggle as Facebook, using the "line" provider key for unbinding.
            if (currentImage!!.equals(nonImage)) {
                viewBinding.lineActivityAccountSet.setImageResource(R.mipmap.account_set_close)
                viewModel!!.thirdPartyUnbind(this, "line", viewBinding)
            } else {
                loginWithLine()
            }

        }

        viewBinding.googleActivityAccountSet.setDebouncedClickListener {
            val currentImage = viewBinding.googleActivityAccountSet.getDrawable().current.constantState
            val nonImage = getDrawable(R.mipmap.account_set_open)!!.constantState
            // Same open/close toggle, using the "google" provider key. The helper used by
            // loginWithGoogle is created just below, before any click can reach it.
            if (currentImage!!.equals(nonImage)) {
                viewBinding.googleActivityAccountSet.setImageResource(R.mipmap.account_set_close)
                viewModel!!.thirdPartyUnbind(this, "google", viewBinding)
            } else {
                loginWithGoogle()
            }

        }
        // The activity is passed both as host and as listener. Without this helper
        // startGoogleSignIn gets a null result code and does nothing.
        googleSignInHelper = GoogleSignInHelper(this, this)
        googleSignInHelper?.setSignInListener(this)

        viewBinding.accountSetContactNumber.setDebouncedClickListener {
            RouterHelper.getInstance().build("/account_set_contact/activity")
                .navigation(this)
        }

        // In the China region the contact-number entry is hidden.
        if (isChinaRegion()) {
            viewBinding.accountSetContactNumber.hide()
        }

        // Weibo, WeChat and QQ rows are hidden in every region. The third-party section and the
        // Facebook, Google and LINE rows show only outside the China region.
        viewBinding.weiboLayout.isVisible = false
        viewBinding.wechatLayout.isVisible = false
        viewBinding.qqLayout.isVisible = false

        if (isChinaRegion()) {
            viewBinding.thirdLayout.isVisible = false
            viewBinding.facebookLayout.isVisible = false
            viewBinding.googleLayout.isVisible = false
            viewBinding.lineLayout.isVisible = false
        } else {
            viewBinding.thirdLayout.isVisible = true
            viewBinding.facebookLayout.isVisible = true
            viewBinding.googleLayout.isVisible = true
            viewBinding.lineLayout.isVisible = true
        }
    }

    override fun initData(bundle: Bundle?) {
        // A blank stored username falls back to the session's username, then to an empty string.
        var username = SPUtils.getInstance().getString(PrefKeys.usernameKey)
        if (TextUtils.isEmpty(username)) {
            username = UserSession.getLoginResult()?.username ?: ""
        }
        // Masks four middle characters. For "abcdefgh" (length 8) startIndex is 2, so the result
        // is "ab****gh". For length 5, "abcde" gives startIndex 0 and "****e". Names of four
        // characters or fewer are shown unchanged.
        if (username.length > 4) {
            val startIndex = (username.length / 2) - 2
            username = username.replaceRange(startIndex, startIndex + 4, "****")
        }
        viewBinding.currentUsernameText.setText(username)
        // Account info is requested only when a login result exists, using its id as a string.
        if (UserSession.getLoginResult() != null) {
            viewModel!!.loadAccountInfo(
                this, UserSession.getLoginResult()!!.id.toString(),
                viewBinding
            )
        }
        // These observers are the only place here that sets the toggles from view-model state; the
        // click handlers compare against the images they set.
        viewModel?.facebookLoginState()?.observe(this, {
            viewBinding.facebookActivityAccountSet.setImageResource(
                if (it) R.mipmap.account_set_open else R.mipmap.account_set_close
            )
        })

        viewModel?.lineLoginState()?.observe(this, {
            viewBinding.lineActivityAccountSet.setImageResource(
                if (it) R.mipmap.account_set_open else R.mipmap.account_set_close
            )
        })

        viewModel?.googleLoginState()?.observe(this, {
            viewBinding.googleActivityAccountSet.setImageResource(
                if (it) R.mipmap.account_set_open else R.mipmap.account_set_close
            )
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to Tencent.handleResultData and, once registered, to the Facebook
        // callback manager, whatever the request code. LINE and Google are then matched by request
        // code.
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.handleResultData(data, qqLoginListener)
        if (facebookCallbackManager != null) {
            facebookCallbackManager!!.onActivityResult(requestCode, resultCode, data)
        }

        if (requestCode == lineRequestCode) {
            val result: LineLoginResult = LineLoginApi.getLoginResultFromIntent(data)
            // Only a successful LINE result is sent on; any other response code is ignored.
            when (result.getResponseCode()) {
                LineApiResponseCode.SUCCESS -> {
                    // The map pairs the LINE access token with the channel id under "openId" for
                    // the "line" provider key.
                    val listCredential = result.getLineCredential()!!
                    val tokenString: String = listCredential.getAccessToken().getTokenString()
                    val map = HashMap<String, String>()
                    map["accessToken"] = tokenString
                    map["openId"] = "YOUR_LINE_CHANNEL_ID"
                    viewModel!!.thirdPartyLogin(this@AccountSettingsActivity, "line", map, viewBinding)
                }
                else -> {}
            }
        } else if (requestCode == googleSignInHelper?.getRequestCode()) {
            // 处理 Google 登录结果
            val task =
                com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(
                    data
                )
            googleSignInHelper?.handleSignInResult(task)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The WeChat result arrives as a JSON string extra. All six fields are read with
        // getString, and expires_in must parse as an Int. The map holds Any values because
        // expiresIn is kept as an Int.
        val wxCode = intent!!.getStringExtra(PrefKeys.userInfoWechatKey)
        val jsonObject = JSONObject(wxCode)
        val accessToken: String = jsonObject.getString("access_token")
        val expiresIn: String = jsonObject.getString("expires_in")
        val openid: String = jsonObject.getString("openid")
        val refreshToken: String = jsonObject.getString("refresh_token")
        val scope: String = jsonObject.getString("scope")
        val unionid: String = jsonObject.getString("unionid")
        val wechatToken = WechatToken(
            openid,
            accessToken,
            expiresIn.toInt(),
            refreshToken,
            scope,
            unionid
        )
        val map = HashMap<String, Any>()
        map["openId"] = wechatToken.openId
        map["accessToken"] = wechatToken.accessToken
        map["expiresIn"] = wechatToken.expiresIn
        map["refreshToken"] = wechatToken.refreshToken
        map["scope"] = wechatToken.scope
        map["unionId"] = wechatToken.unionId
        viewModel!!.thirdPartyLogin(this, "weixin", map, viewBinding)
    }

    /**
     * Checks the network, then creates the WeChat API on first use, then checks that WeChat is
     * installed, and only then sends an auth request. The result returns later through
     * onNewIntent.
     */
    private fun loginWithWechat() {
        if (!NetworkUtils.isConnected()) {
            showToastRes(R.string.toast_network_error)
            return
        }

        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
            wxApi!!.registerApp("YOUR_WECHAT_APP_ID")
        }
        if (!wxApi!!.isWXAppInstalled) {
            val text = getString(R.string.app_no)
            showToast(text)
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        wxApi!!.sendReq(req)
        // Runs only after the auth request has been sent; the early returns above skip it.
        LoginChecker.setLoginRequired(false)
    }

    private fun loginWithQq() {
        if (!NetworkUtils.isConnected()) {
            showToastRes(R.string.toast_network_error)
            return
        }
        if (tencentClient == null) {
            tencentClient = Tencent.createInstance("YOUR_QQ_APP_ID", applicationContext, "com.touchelx_aps.watch.fileProvider")
        }
        val tencent = tencentClient!!
        // If the QQ session is still valid the click starts nothing.
        if (!tencent.isSessionValid) {
            tencent.login(this, "all", qqLoginListener)
        }
    }

    /**
     * Request code under which the LINE login activity reports back to onActivityResult.
     */
    private val lineRequestCode = 1
    private fun loginWithLine() {
        if (!NetworkUtils.isConnected()) {
            showToastRes(R.string.toast_network_error)
            return
        }
        val loginIntent: Intent = LineLoginApi.getLoginIntent(
            getApplicationContext(),
            "YOUR_LINE_CHANNEL_ID",
            LineAuthenticationParams.Builder()
                .scopes(listOf(Scope.PROFILE))
                .build()
        )

        startActivityForResult(loginIntent, lineRequestCode)
    }

    /**
     * Creates the callback manager and registers it on the LoginManager singleton. Success sends
     * the access token, the app's facebook_app_id string as openId, and the user id under the
     * "facebook" provider key.
     */
    private fun registerFacebookCallback() {
        facebookCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(facebookCallbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val map: MutableMap<String, String> = HashMap()
                    map["accessToken"] = loginResult.accessToken.token
                    map["openId"] = this@AccountSettingsActivity.getString(R.string.facebook_app_id)
                    map["userId"] = loginResult.accessToken.userId
                    viewModel!!.thirdPartyLogin(
                        this@AccountSettingsActivity,
                        "facebook",
                        map,
                        viewBinding
                    )
                }

                // A cancel or an error is only logged; no binding call follows.
                override fun onCancel() {
                    Logger.info(" Facebook login onCancel()")
                }

                override fun onError(exception: FacebookException) {
                    Logger.error(exception)
                }
            })
    }

    private fun loginWithFacebook() {
        if (!NetworkUtils.isConnected()) {
            showToastRes(R.string.toast_network_error)
            return
        }
        // Without an initialized SDK (no Facebook app id in the manifest) nobody can sign in:
        // as on a cancel, nothing happens.
        if (!FacebookSdk.isInitialized()) {
            Logger.info("Facebook SDK not initialized")
            return
        }
        // Registers the Facebook callback only on the first attempt, so repeated clicks reuse one
        // manager.
        if (facebookCallbackManager == null) {
            registerFacebookCallback()
        }
        LoginManager.getInstance()
            .logInWithReadPermissions(
                this,
                mutableListOf("public_profile")
            )
    }

    /**
     * Only the network check sits here; Play Services availability is checked in
     * startGoogleSignIn.
     */
    private fun loginWithGoogle() {
        if (!NetworkUtils.isConnected()) {
            showToastRes(R.string.toast_network_error)
            return
        }
        startGoogleSignIn()
    }

    /**
     * Clears the session and the current device, then opens the login screen with NEW_TASK and
     * CLEAR_TASK so no earlier screen stays on the back stack.
     */
    private fun logout() {
        UserSession.clearSession()
        DeviceManager.getInstance(this).setCurrentDevice(null)
        RouterHelper.getInstance().build("/login_regist/activity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
        finish()
    }

    /**
     * The positive button logs out; the negative listener is empty, so choosing it leaves the
     * session untouched.
     */
    private fun showLogoutDialog() {
        val hint = getString(R.string.account_set_logout_hint)
        HintDialog.newInstance()
            .setMessage(hint)
            .setOnPositiveClickListener { logout() }
            .setOnNegativeClickListener {  }
            .show(supportFragmentManager)
    }

    /**
     * Assigned in initView; it stays null until then.
     */
    private var googleSignInHelper: GoogleSignInHelper? = null

    /**
     * A SUCCESS code starts sign-in and any other non-null code shows the helper's error dialog. A
     * null code (no helper) leads to neither.
     */
    private fun startGoogleSignIn() {
        val resultCode = googleSignInHelper?.checkPlayServices(this)

        // 设备支持，调用 startSignIn
        if (resultCode == ConnectionResult.SUCCESS) {
            googleSignInHelper?.startSignIn()
        } else if (resultCode != null) {
            googleSignInHelper?.showErrorDialog(this, resultCode) // 显示错误对话框
        }
    }

    override fun onSignInSuccess(account: GoogleSignInAccount) {
        // 登录成功，处理结果
        if (account.email != null) {
            val map: MutableMap<String, String> = LinkedHashMap()
            map["accessToken"] = account.idToken.toString()
            viewModel?.thirdPartyLogin(this, "google", map, viewBinding)
            Logger.d("account.idToken received")
        }
    }

    /**
     * Failures are not shown to the user; the Google toggle keeps its image.
     */
    override fun onSignInFailed(message: String) {
    }

    /**
     * Returns the client created by loginWithQq, which is null before the first QQ attempt.
     */
    fun getTencent(): Tencent? {
        return tencentClient
    }
}

// The binding names the views after the layout's ids.
private val ActivityAccountSetBinding.toolbar get() = backActivityAccountSet
private val ActivityAccountSetBinding.weiboLayout get() = weiboFramelayout
private val ActivityAccountSetBinding.wechatLayout get() = wechatFramelayout
private val ActivityAccountSetBinding.qqLayout get() = qqFramelayout
private val ActivityAccountSetBinding.facebookLayout get() = facebookFramelayout
private val ActivityAccountSetBinding.googleLayout get() = googleFramelayout
private val ActivityAccountSetBinding.lineLayout get() = lineFramelayout
/**
 * Target of the masked username that initData writes.
 */
private val ActivityAccountSetBinding.currentUsernameText get() = currentUsernameAccountSetActivity
