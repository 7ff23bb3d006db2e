/*
 * Backs the bind-account screen: it checks the typed account, requests a verification code while a
 * 60-second countdown runs, and sends the bind request. register builds the request from the form
 * plus source, uuid and type, and keeps the returned data and the account. loadUserInfo then saves
 * the session and opens the next screen through LoginRegistViewModel, and finishes the activity.
 * Failures of either request are shown as toasts by showError; a failed code request also stops
 * the countdown.
 */
package com.valrevo.login

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.date.PrefKeys
import app.ui.ext.isEmail
import app.ui.ext.showToast
import app.ui.ext.showToastRes
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityBindAccountBinding
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.login.http.BindAccountModel
import com.valrevo.loginregist.LoginRegistViewModel
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 绑定账号：把第三方登录（source、uuid）绑定到手机号或邮箱账号，用密码或验证码（60 秒倒计时）确认。
 */
class BindAccountViewModel @Inject constructor(val app: Application, val model: BindAccountModel) :
    BaseViewModel<BindAccountModel>(app, model) {

    /** The seconds left before another code may be asked for, "60" down to "0". */
    val countdown = MutableLiveData<String>()

    /** The account data the server returned for the binding, until [loadUserInfo] signs in. */
    var loginData: LoginResultDataEnty? = null

    /**
     * Set only after a successful bind, so loadUserInfo saves the account that was actually bound.
     */
    private var account: String? = null

    /**
     * Kept so that a new countdown or stopCountdown cancels the running one instead of leaving two
     * running.
     */
    private var countdownJob: Job? = null

    fun sendSecurityCode(activity: Activity, binding: ActivityBindAccountBinding, bindType: Int) {
        val account = binding.numberEmailActivityBindAccount.text.toString().trim()
        if (!checkAccount(activity, account)) return
        KeyboardUtils.hideSoftInput(binding.root)
        // The countdown starts before the request is sent and is stopped again if the request
        // fails.
        startCountdown()
        launch(true, {
            // bindType is sent as a string here, but as an Int in register's map.
            model.sendVerifyCode(account, bindType.toString())
        }, {
            stopCountdown()
            showError(it)
        })
    }

    /**
     * Binds the third-party account [source]/[uuid] to the account typed in, confirmed by the
     * password or, without one, by the verification code.
     */
    fun register(activity: Activity, binding: ActivityBindAccountBinding, bindType: Int, source: String, uuid: String) {
        val account = binding.numberEmailActivityBindAccount.text.toString().trim()
        if (!checkAccount(activity, account)) return
        val password = binding.passwordActivityBindAccount.text.toString()
        val code = binding.securityActivityBindAccount.text.toString().trim()
        // Either credential is enough; with both empty nothing is sent.
        if (TextUtils.isEmpty(password) && TextUtils.isEmpty(code)) {
            activity.showToastRes(R.string.register_security_code_null)
            return
        }
        KeyboardUtils.hideSoftInput(binding.root)
        val map = HashMap<String, Any>()
        map["username"] = account
        // Only non-empty credentials go into the map, so the server receives password, verify_code
        // or both.
        if (!TextUtils.isEmpty(password)) map["password"] = password
        if (!TextUtils.isEmpty(code)) map["verify_code"] = code
        map["source"] = source
        map["uuid"] = uuid
        map["type"] = bindType
        launch(true, {
            val data = model.bindAccount(map).data
            val gson = Gson()
            // Round-tripping through JSON converts the response data into LoginResultDataEnty.
            // Null data leaves loginData null, and loadUserInfo then does nothing.
            loginData = data?.let { gson.fromJson(gson.toJson(it), LoginResultDataEnty::class.java) }
            this@BindAccountViewModel.account = account
            loadUserInfo(activity)
        }, ::showError)
    }

    /**
     * Signs in with the bound account: the main screen or, for a new profile, the profile form.
     */
    fun loadUserInfo(activity: Activity) {
        // Does nothing until a bind has succeeded.
        val entry = loginData ?: return
        stopCountdown()
        LoginRegistViewModel.saveLoginSession(entry, account)
        LoginRegistViewModel.openHome(entry)
        activity.finish()
    }

    /** Area code 86 takes a phone number, every other region an email address. */
    private fun checkAccount(activity: Activity, account: String): Boolean {
        if (TextUtils.isEmpty(account)) {
            activity.showToastRes(R.string.register_username_null)
            return false
        }
        val isChina = SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey, "") == "86"
        // With area code 86, any non-empty text passes; no phone format is checked here.
        if (!isChina && !account.isEmail()) {
            activity.showToastRes(R.string.login_regist_format_error)
            return false
        }
        return true
    }

    private fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = launch {
            // Posts 61 values, from 60 down to 0, pausing one second after each except the last,
            // so 0 arrives about 60 seconds after 60.
            for (second in 60 downTo 0) {
                countdown.value = second.toString()
                if (second > 0) delay(1000)
            }
        }
    }

    private fun stopCountdown() {
        countdownJob?.cancel()
        // Posts "0" at once, the same final value the countdown would reach.
        countdown.value = "0"
    }

    private fun showError(e: Throwable) {
        // Server errors show their own message, falling back to the generic network text when they
        // have none; any other failure shows the generic text.
        if (e is ApiException) {
            app.showToast(e.message ?: app.getString(R.string.toast_network_error))
        } else {
            app.showToastRes(R.string.toast_network_error)
        }
    }
}
