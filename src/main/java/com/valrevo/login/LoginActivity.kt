/*
 * Shows the login screen and turns each way of signing in into a view model call: typed
 * credentials go to login, while Facebook, LINE, QQ and WeChat results are packed into maps and
 * passed to loginWithPlatform with a platform tag. initData fills the form from saved preferences
 * and picks phone or email input by the stored area code, and initView wires every button.
 * Third-party results come back through onActivityResult (QQ listener, Facebook callback manager,
 * LINE by request code) or, for WeChat, through onNewIntent with a JSON extra. The Facebook
 * callback manager is created lazily, so nothing is forwarded to it before the first Facebook
 * login.
 */
package com.valrevo.login

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityLoginBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import app.date.PrefKeys
import dialog.DialogHelper
import app.login.wechat.WechatToken
import java.util.Arrays
import org.json.JSONException
import org.json.JSONObject
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import logging.Logger

/**
 *类型:  类
 *名称: LoginActivity
 *简述: 登录界面
 */
@AndroidEntryPoint
@Route(path = "/login/loginActivity")
class LoginActivity : Hilt_LoginActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * Created by initFacebookCallback on the first Facebook login; while it is null, the safe call
     * in onActivityResult forwards nothing.
     */
    private var facebookCallbackManager: CallbackManager? = null
    /**
     * Holds the most recently created third-party dialog, which onDestroy dismisses.
     */
    var popDialog: AlertDialog? = null

    var tencent: Tencent? = null
    /**
     * Tencent.handleResultData in onActivityResult feeds QQ results here. onComplete copies
     * whichever of openid, access_token, expires_in, code and ret the response has, so absent keys
     * are simply missing from the map: a response with only openid and access_token gives a
     * two-entry map.
     */
    private val qqListener = object : IUiListener {

        override fun onComplete(response1: Any) {
            try {
                val jsonObject = response1 as JSONObject
                // Stays empty when the response has no openid key, and that empty value is still
                // passed to setOpenId below.
                var openId = ""
                val qqResultMap = HashMap<String, String>()
                if (jsonObject.has("openid")) {
                    openId = jsonObject.getString("openid")
                    qqResultMap["openId"] = openId
                }
                if (jsonObject.has("access_token")) {
                    val qqAccessToken = jsonObject.getString("access_token")
                    qqResultMap["accessToken"] = qqAccessToken
                }
                if (jsonObject.has("expires_in")) {
                    val expireIn = jsonObject.getString("expires_in")
                    qqResultMap["expireIn"] = expireIn
                }
                if (jsonObject.has("code")) {
                    val code = jsonObject.getString("code")
                    qqResultMap["code"] = code
                }
                if (jsonObject.has("ret")) {
                    val qqRet = jsonObject.getString("ret")
                    qqResultMap["ret"] = qqRet
                }
                // The map is sent with the tag qq before the open id is stored on the Tencent
                // instance.
                viewModel!!.loginWithPlatform(this@LoginActivity, "qq", qqResultMap)
                tencent!!.setOpenId(openId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        override fun onError(uiError: UiError) {
        }

        override fun onCancel() {}
        override fun onWarning(p0: Int) {}
    }
    /**
     * onActivityResult matches this request code to read the LINE login result.
     */
    private val lineRequestCode = 1

    override fun inflateBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing or empty area code falls to the else branch, so email input is the default;
        // only 86 switches to numeric phone input capped at 11 characters.
        when (SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey, "")) {
            "86" -> {
                viewBinding.username.inputType =
                    InputType.TYPE_CLASS_NUMBER
                viewBinding.username.setHint(R.string.login_activity_phone)
                viewBinding.username.filters = arrayOf<InputFilter>(LengthFilter(11))
            }
            else -> {
                viewBinding.username.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                viewBinding.username.setHint(R.string.login_activity_email)
            }
        }
        // Both fields are prefilled from preferences and default to empty text when nothing was
        // saved.
        viewBinding.username.setText(
            SPUtils.getInstance()
                .getString(PrefKeys.usernameKey, "")
        )
        viewBinding.passwordActivityLogin.setText(
            SPUtils.getInstance()
                .getString(PrefKeys.passwordKey, "")
        )
    }


    override fun initView() {
        viewBinding.loginActivityLogin.setDebouncedClickListener {
            // Connectivity is checked at tap time; offline taps only show a toast and send
            // nothing. The username is trimmed but the password is passed as typed, and the
            // binding is handed along as well.
            if (NetworkUtils.isConnected()) {
                viewModel!!.login(
                    this,
                    viewBinding.username.text.toString().trim(),
                    viewBinding.passwordActivityLogin.text.toString(), viewBinding
                )
            } else {
                showToastRes(R.string.toast_network_error)
            }
        }
        // A new dialog is built on every tap. The row lookups use safe calls, so a layout without
        // one of the rows leaves that option unwired instead of throwing.
        viewBinding.thirdPartyLoginActivityLogin.setDebouncedClickListener {
            // 第三方登录
            popDialog = DialogHelper.createPopDialog(
                this,
                R.layout.view_login_activity_pop_dialog
            )
            val facebookLogin =
                popDialog!!.findViewById<LinearLayout>(R.id.facebook_view_login_activity_pop_dialog)
            val lineLogin =
                popDialog!!.findViewById<LinearLayout>(R.id.line_view_login_activity_pop_dialog)
            facebookLogin?.setDebouncedClickListener {
                startFacebookLogin()
            }
            lineLogin?.setDebouncedClickListener {
                startLineLogin()
            }
        }

        // The current icon decides the state: the drawable's constant state is compared with the
        // invisible icon's. Each branch swaps the transformation method and then sets the opposite
        // icon, so the next tap takes the other branch.
        viewBinding.passwordIsvisibleActivityLogin.setDebouncedClickListener {
            //设置EditText的显示和隐藏
            if (viewBinding.passwordIsvisibleActivityLogin.drawable.constantState
                    ?.equals(ContextCompat.getDrawable(activityContext, R.mipmap.login_password_invisible)?.constantState) == true
            ) {
                //密码变为隐藏
                viewBinding.passwordActivityLogin.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                // Puts the cursor back at the end of the text after the transformation method
                // changes.
                viewBinding.passwordActivityLogin.setSelection(viewBinding.passwordActivityLogin.text.length)
                viewBinding.passwordIsvisibleActivityLogin.setImageResource(R.mipmap.login_password_visible)
            } else {
                //密码变为可见
                viewBinding.passwordActivityLogin.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                viewBinding.passwordActivityLogin.setSelection(viewBinding.passwordActivityLogin.text.length)
                viewBinding.passwordIsvisibleActivityLogin.setImageResource(R.mipmap.login_password_invisible)
            }
        }
        viewBinding.registActivityLogin.setDebouncedClickListener {
            RouterHelper.getInstance()
                .build("/login/registerActivity")
                .navigation(
                    this@LoginActivity
                )
        }
        // javaClass.toString() gives a string such as "class com.valrevo.login.LoginActivity",
        // which is passed as the last_activity extra.
        viewBinding.forgetpasswordActivityLogin.setDebouncedClickListener {
            RouterHelper.getInstance()
                .build("/login/forgetPasswordActivity")
                .withString(
                    "last_activity",
                    this@LoginActivity.javaClass.toString()
                )
                .navigation(this@LoginActivity)
        }
        // Uses a plain listener, not the debounced one; tapping the background hides the soft
        // keyboard.
        viewBinding.parent.setOnClickListener { v: View? ->
            KeyboardUtils.hideSoftInput(this@LoginActivity)
        }
        // These two buttons reuse the dialog's flows: this one starts LINE login and the next one
        // starts Facebook login.
        viewBinding.qqActivityLogin.setDebouncedClickListener {
            startLineLogin()
        }
        viewBinding.wechatActivityLogin.setDebouncedClickListener {
            startFacebookLogin()
        }
        // navigateToMain is passed to loginAsVisitor as the code to run on success; it clears the
        // task and closes this screen.
        viewBinding.tvLoginByVisitor.setDebouncedClickListener {
            viewModel?.loginAsVisitor {
                navigateToMain()
            }
        }
        // Shown only when isVisitorDisabled returns false; a null view model also hides it,
        // because null == false is false.
        viewBinding.tvLoginByVisitor.setVisibleOrGone(viewModel?.isVisitorDisabled() == false)
    }

    /**
     * Checks run in order: connectivity, then SDK state, then the callback is registered once, and
     * only then is the public_profile permission requested. The callback must already be
     * registered when logInWithReadPermissions runs, or the result has no receiver.
     */
    private fun startFacebookLogin() {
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
        if (facebookCallbackManager == null) {
            initFacebookCallback()
        }
        LoginManager.getInstance()
            .logInWithReadPermissions(this, Arrays.asList("public_profile"))
    }

    /**
     * 初始化facebook回调
     */
    fun initFacebookCallback() {
        // Each call makes a fresh manager and registers a new callback on the shared LoginManager;
        // startFacebookLogin calls it only while the field is null, so it runs once per activity
        // instance.
        facebookCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(
            facebookCallbackManager,
            object : FacebookCallback<LoginResult> {
                // Builds a map of accessToken, openId (the facebook_app_id string resource) and
                // userId from the result, then sends it with the tag facebook.
                override fun onSuccess(loginResult: LoginResult) {
                    //获取登录信息
                    val facebookResultMap: MutableMap<String, String> = HashMap()
                    val accessToken = loginResult.accessToken.token
                    facebookResultMap["accessToken"] = accessToken
                    val openId = getString(R.string.facebook_app_id)
                    facebookResultMap["openId"] = openId
                    val userId = loginResult.accessToken.userId
                    facebookResultMap["userId"] = userId

                    viewModel!!.loginWithPlatform(this@LoginActivity, "facebook", facebookResultMap)
                }

                override fun onCancel() {
                    // Cancel and error only log; the user sees nothing and may simply tap again.
                    Logger.info("Facebook Login onCancel()")
                }

                override fun onError(exception: FacebookException) {
                    Logger.error(exception)
                }
            })
    }

    private fun startLineLogin() {
        if (!NetworkUtils.isConnected()) {
            showToastRes(R.string.toast_network_error)
            return
        }
        // Opens the LINE SDK login screen asking only for the profile scope; its result returns to
        // onActivityResult under lineRequestCode.
        val intent = LineLoginApi.getLoginIntent(
            applicationContext,
            "YOUR_LINE_CHANNEL_ID",
            LineAuthenticationParams.Builder()
                .scopes(Arrays.asList(Scope.PROFILE))
                .build()
        )
        startActivityForResult(intent, lineRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is offered to the QQ and Facebook handlers, whatever its request code,
        // before the LINE and phone branches check the code.
        Tencent.handleResultData(data, qqListener)
        facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == lineRequestCode) {
            val result = LineLoginApi.getLoginResultFromIntent(data)
            when (result.responseCode) {
                LineApiResponseCode.SUCCESS -> {
                    // Login successful
                    val lineAccessToken = result.lineCredential!!.accessToken.tokenString
                    val lineResultMap = HashMap<String, String>()
                    lineResultMap["accessToken"] = lineAccessToken
                    val openId = "YOUR_LINE_CHANNEL_ID"
                    lineResultMap["openId"] = openId
                    viewModel!!.loginWithPlatform(this, "line", lineResultMap)
                    Log.d("line", "login success")
                }
                // Cancel and every other response code only log the error data; nothing is shown
                // to the user.
                LineApiResponseCode.CANCEL -> {
                    // Login canceled by user
                    Log.d("line", result.errorData.toString())
                }
                else -> {
                    // Login canceled due to other error
                    Log.d("line", result.errorData.toString())
                }
            }
        } else if (requestCode == 4097) {
            // A result under request code 4097 without data is ignored. Otherwise each non-empty
            // extra overwrites the matching loginData field, and submitLogin runs even when both
            // extras were empty, using whatever loginData already held.
            if (data != null) {
                val phone = data.getStringExtra("phone_number")
                val fixedPhone = data.getStringExtra("fixed_telephone")
                if (!TextUtils.isEmpty(phone)) {
                    viewModel?.loginData?.phone = phone
                }
                if (!TextUtils.isEmpty(fixedPhone)) {
                    viewModel?.loginData?.fixedPhone = fixedPhone
                }
                viewModel?.submitLogin(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from staying attached to the destroyed activity's
        // window.
        popDialog?.dismiss()
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The incoming intent is dereferenced with !!, so it must not be null. WeChat results
        // arrive as a JSON string under userInfoWechatKey; a missing or empty extra returns early.
        val weChatResult = intent!!.getStringExtra(PrefKeys.userInfoWechatKey)
        if (weChatResult == null || weChatResult.isEmpty()) {
            return
        }
        val jsonObject = JSONObject(weChatResult)
        // Each absent key becomes an empty string, so missing fields do not make getString throw.
        val accessToken =
            if (jsonObject.has("access_token")) jsonObject.getString("access_token") else ""
        val expiresIn =
            if (jsonObject.has("expires_in")) jsonObject.getString("expires_in") else ""
        val openid = if (jsonObject.has("openid")) jsonObject.getString("openid") else ""
        val refreshToken =
            if (jsonObject.has("refresh_token")) jsonObject.getString("refresh_token") else ""
        val scope = if (jsonObject.has("scope")) jsonObject.getString("scope") else ""
        val unionid = if (jsonObject.has("unionid")) jsonObject.getString("unionid") else ""


        // Proceeds when at least one field is non-empty: {"openid":"o1","expires_in":"7200"} gives
        // a token with expiresIn 7200 and empty other strings. expiresIn.toInt() requires the
        // expires_in text to be numeric and throws NumberFormatException otherwise.
        if (!("" == openid && "" == accessToken && "" == expiresIn && "" == refreshToken && "" == scope && "" == unionid)) {
            val wechat11 =
                WechatToken(openid, accessToken, expiresIn.toInt(), refreshToken, scope, unionid)
            // This map is typed as Any, unlike the other platforms' string maps, so expiresIn is
            // sent as an Int and the request goes out with the tag weixin.
            val wechatAccessTokenMap = HashMap<String, Any>()
            wechatAccessTokenMap["openId"] = wechat11.openId
            wechatAccessTokenMap["accessToken"] = wechat11.accessToken
            wechatAccessTokenMap["expiresIn"] = wechat11.expiresIn
            wechatAccessTokenMap["refreshToken"] = wechat11.refreshToken
            wechatAccessTokenMap["scope"] = wechat11.scope
            wechatAccessTokenMap["unionId"] = wechat11.unionId
            viewModel!!.loginWithPlatform(this, "weixin", wechatAccessTokenMap)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a changed area code also updates the third-party row. For 86 it
        // is INVISIBLE, which hides it but keeps its space in the layout; any other value,
        // including empty, makes it VISIBLE.
        val currentAreaCode = SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey, "")
        if ("86" == currentAreaCode) {
            viewBinding.parentThirdLogin.visibility = View.INVISIBLE
        } else {
            viewBinding.parentThirdLogin.visibility = View.VISIBLE
        }
    }

    private fun navigateToMain() {
        // CLEAR_TASK together with NEW_TASK clears the existing task before the main screen opens,
        // so going back does not return here; is_login is sent as false, and finish closes this
        // screen as well.
        RouterHelper.getInstance()
            .build("/main/activity")
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .withBoolean("is_login", false)
            .navigation(this)
        finish()
    }

}

// The binding names the views after the layout's ids.
private val ActivityLoginBinding.username get() = usernameActivityLogin
