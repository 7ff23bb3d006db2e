/*
 * Drives registration: it checks the account against the format of the stored region, sends a
 * verification code under a 60-second countdown, and registers, which also signs the user in.
 * register stores the server's answer and the account, then calls onPhoneBound, which stops the
 * countdown, saves the session through LoginRegistViewModel, opens the next screen and finishes
 * the activity. The countdown LiveData is exposed only through countdownText, and startCountdown
 * and stopCountdown share countdownJob, so a new countdown cancels the old one before starting.
 * All request failures go to showError.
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
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityRegisterBinding
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.login.http.RegisterModel
import com.valrevo.loginregist.LoginRegistViewModel
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 注册：验证码（60 秒倒计时）、注册并登录。
 */
class RegisterViewModel @Inject constructor(val app: Application, val model: RegisterModel) :
    BaseViewModel<RegisterModel>(app, model) {

    /**
     * Written only inside this class; the screen reads it through countdownText.
     */
    private val countdown = MutableLiveData<String>()

    private var countdownJob: Job? = null

    /**
     * Filled by register and null until a registration succeeds.
     */
    private var loginData: LoginResultDataEnty? = null

    private var account: String? = null

    /**
     * The seconds left before another code may be asked for, "60" down to "0".
     */
    fun countdownText(): MutableLiveData<String> = countdown

    fun sendSecurityCode(activity: Activity, account: CharSequence, binding: ActivityRegisterBinding) {
        // The same check as in register, so a code is requested only for an account in the format
        // the region expects.
        if (!checkAccount(activity, account.toString())) return
        KeyboardUtils.hideSoftInput(binding.root)
        // Started before the request; on failure the handler below cancels it and publishes "0".
        startCountdown()
        launch(true, {
            model.sendVerifyCode(account.toString())
        }, {
            stopCountdown()
            showError(it)
        })
    }

    fun register(
        activity: Activity,
        account: CharSequence,
        securityCode: CharSequence,
        password: CharSequence,
        binding: ActivityRegisterBinding,
    ) {
        if (!checkAccount(activity, account.toString())) return
        // Only emptiness is checked for the code and the password; no length or format rule
        // applies here.
        if (TextUtils.isEmpty(securityCode)) {
            activity.showToastRes(R.string.register_security_code_null)
            return
        }
        if (TextUtils.isEmpty(password)) {
            activity.showToastRes(R.string.register_password_null)
            return
        }
        KeyboardUtils.hideSoftInput(binding.root)
        launch(true, {
            val region = SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey, "")
            // The fourth and fifth values are sent as the region and the system.
            loginData = model.registerWithDetails(
                account.toString(), securityCode.toString(), password.toString(), region, "Android"
            ).data
            // Saved only after the request returns, so a failed registration changes neither
            // field.
            this@RegisterViewModel.account = account.toString()
            onPhoneBound(activity)
        }, ::showError)
    }

    /**
     * The account data of the registration, until [onPhoneBound] makes it the session.
     */
    fun loginResultData(): LoginResultDataEnty? = loginData

    /**
     * Signs in with the new account: the main screen or, for a new profile, the profile form.
     */
    fun onPhoneBound(activity: Activity) {
        // With no stored answer it returns at once and the activity stays open.
        val entry = loginData ?: return
        stopCountdown()
        LoginRegistViewModel.saveLoginSession(entry, account)
        LoginRegistViewModel.openHome(entry)
        activity.finish()
    }

    /**
     * Area code 86 takes an 11-digit phone number, every other region an email address.
     */
    private fun checkAccount(activity: Activity, account: String): Boolean {
        if (TextUtils.isEmpty(account)) {
            activity.showToastRes(R.string.register_username_null)
            return false
        }
        // An unset area code is not "86", so the account is then checked as an email address.
        val isChina = SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey, "") == "86"
        if (if (isChina) !account.matches(Regex("\\d{11}")) else !account.isEmail()) {
            activity.showToastRes(R.string.login_regist_format_error)
            return false
        }
        return true
    }

    /**
     * Publishes "60" down to "0", 61 values one second apart, with no wait after "0".
     */
    private fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = launch {
            for (second in 60 downTo 0) {
                countdown.value = second.toString()
                if (second > 0) delay(1000)
            }
        }
    }

    /**
     * Forces "0" even if the timer already ended, so the screen always sees the end value.
     */
    private fun stopCountdown() {
        countdownJob?.cancel()
        countdown.value = "0"
    }

    /**
     * ApiException messages are shown as sent, with the network error text when the message is
     * null; other throwables show only that text.
     */
    private fun showError(e: Throwable) {
        if (e is ApiException) {
            app.showToast(e.message ?: app.getString(R.string.toast_network_error))
        } else {
            app.showToastRes(R.string.toast_network_error)
        }
    }
}
