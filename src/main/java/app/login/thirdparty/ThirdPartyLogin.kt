/*
 * Starts Facebook, QQ and LINE sign-in and hands each success to a caller-supplied callback as a
 * string map plus a provider tag ("facebook", "qq" or "line"). Facebook and LINE are launched from
 * an Activity, and their results return only through onActivityResult, which the hosting Activity
 * must forward here. The Facebook CallbackManager consumes its own result, and LINE is matched by
 * request code 4100. QQ responses are parsed by the private listener, which needs tencent to be
 * set before onComplete runs. Cancellations and failures are only logged or ignored, so callers
 * are not notified of them.
 */
package app.login.thirdparty

import android.app.Activity
import android.content.Intent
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
import org.json.JSONException
import org.json.JSONObject
import logging.Logger

class ThirdPartyLogin {
    /**
     * Invoked by the QQ listener with the parsed map and "qq"; while it is null, a completed QQ
     * sign-in is dropped without notice.
     */
    var qqCallback: ((Map<String, String>, String) -> Unit)? = null
    var lineCallback: ((Map<String, String>, String) -> Unit)? = null
    /**
     * Created on the first Facebook login together with its registered FacebookLoginCallback;
     * later calls skip registration and keep delivering results to that first callback.
     */
    var callbackManager: CallbackManager? = null
    /**
     * Must be non-null before QQ onComplete runs, because the listener dereferences it with !!.
     */
    var tencent: Tencent? = null

    // QQ回调处理类
    private val qqListener = object : IUiListener {
        // The response is cast to JSONObject, and only JSONException is caught here, so a response
        // of any other type throws out of this method.
        override fun onComplete(response: Any) {
            try {
                val jsonObject = response as JSONObject

                // 检查并提取所有可用字段
                val resultMap = hashMapOf<String, String>()
                // A missing "openid" yields an empty string that is still passed to setOpenId, and
                // the map then has no openId key.
                val openId = if (jsonObject.has("openid")) {
                    jsonObject.getString("openid").apply {
                        resultMap["openId"] = this
                    }
                } else {
                    ""
                }
                // Each field is renamed and added only when present, so absent fields are missing
                // keys rather than empty values. For example, {"openid":"A","ret":0} gives
                // {openId=A, ret=0}, because getString turns the number into text.
                if (jsonObject.has("access_token")) {
                    resultMap["accessToken"] = jsonObject.getString("access_token")
                }
                if (jsonObject.has("expires_in")) {
                    resultMap["expireIn"] = jsonObject.getString("expires_in")
                }
                if (jsonObject.has("code")) {
                    resultMap["code"] = jsonObject.getString("code")
                }
                if (jsonObject.has("ret")) {
                    resultMap["ret"] = jsonObject.getString("ret")
                }

                //设置OpenId
                tencent!!.setOpenId(openId)
                qqCallback?.invoke(resultMap, "qq")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // onError, onCancel and onWarning do nothing, so a failed or cancelled QQ sign-in never
        // reaches qqCallback.
        override fun onError(uiError: UiError) {

        }

        override fun onCancel() {
        }

        override fun onWarning(warningCode: Int) {

        }
    }


    /**
     * Requests only the public_profile permission. The result reaches FacebookLoginCallback only
     * when the Activity forwards its onActivityResult to this object.
     */
    fun loginWithFacebook(activity: Activity, callback: (Map<String, String>, String) -> Unit) {
        // Without an initialized SDK (no Facebook app id in the manifest) nobody can sign in:
        // as on a cancel, nothing happens.
        if (!FacebookSdk.isInitialized()) {
            Logger.info("Facebook SDK not initialized")
            return
        }
        //初始化FaceBook
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance()
                .registerCallback(callbackManager!!, FacebookLoginCallback(activity, callback))
        }
        LoginManager.getInstance()
            .logInWithReadPermissions(
                activity, listOf("public_profile")
            )
    }

    /**
     * Keeps the callback in lineCallback, because the result arrives later in onActivityResult
     * rather than from this call.
     */
    fun loginWithLine(activity: Activity, callback: (Map<String, String>, String) -> Unit) {
        this.lineCallback = callback
        val loginIntent = LineLoginApi.getLoginIntent(
            activity.applicationContext,
            "YOUR_LINE_CHANNEL_ID",
            LineAuthenticationParams.Builder()
                .scopes(listOf(Scope.PROFILE))
                .build()
        )
        // Request code 4100 is the value onActivityResult checks to recognise the LINE result.
        activity.startActivityForResult(loginIntent, 4100)
    }

    /**
     * Every result goes to the Facebook CallbackManager first, if one exists; only request code
     * 4100 is then read as a LINE result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4100) {
            val result = LineLoginApi.getLoginResultFromIntent(data)
            when (result.responseCode) {
                // Login successful
                LineApiResponseCode.SUCCESS -> {
                    // On SUCCESS the credential is assumed present. The map carries the access
                    // token, and openId carries the same channel-id string used for the login
                    // intent rather than a per-user value.
                    val accountId = result.lineCredential!!.accessToken.tokenString
                    val resultMap = hashMapOf<String, String>()
                    resultMap["accessToken"] = accountId
                    resultMap["openId"] = "YOUR_LINE_CHANNEL_ID"
                    this.lineCallback?.invoke(
                        resultMap, "line"
                    )
                    Logger.info("LINE login success")
                }

                // Cancellations and errors are only logged, and lineCallback is not invoked.
                LineApiResponseCode.CANCEL -> Logger.info(result.errorData.toString())
                else -> Logger.info(result.errorData.toString())
            }
        }
    }


    /**
     * 当用户完成Facebook登录流程（无论成功、取消还是失败）时，Facebook SDK 会调用相应的回调方法。
     */
    class FacebookLoginCallback(
        private val activity: Activity,
        private val callback: (Map<String, String>, String) -> Unit
    ) :
        FacebookCallback<LoginResult> {

        /**
         * openId is the app's Facebook app id resource, which is the same for every user; the
         * per-user identifier goes under userId.
         */
        override fun onSuccess(loginResult: LoginResult) {
            // App code 登录成功
            val resultMap = mutableMapOf<String, String>()
            resultMap["accessToken"] = loginResult.accessToken.token
            resultMap["openId"] = activity.getString(R.string.facebook_app_id)
            resultMap["userId"] = loginResult.accessToken.userId
            callback.invoke(resultMap, "facebook")
        }

        /**
         * Cancellation and errors are only logged, so the caller's callback is never invoked for
         * them.
         */
        override fun onCancel() {
            // App code 取消登录
            Logger.info("Facebook Login onCancel()")
        }

        override fun onError(exception: FacebookException) {
            // App code login failure
            Logger.error(exception)
        }
    }

}
