/*
 * Drives the password-reset screen: it sends a verification code under a 60-second countdown,
 * checks the reset form, resets the password and then signs in with the new one. sendSecurityCode
 * starts the countdown before its request and stops it if the request fails. resetPassword checks
 * its fields in order, then resets, stops the countdown and signs in through the session helpers
 * of LoginRegistViewModel. startCountdown and stopCountdown share countdownJob and countdown.
 * Failures of both requests reach showError.
 */
package com.valrevo.login

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.ui.ext.showToast
import app.ui.ext.showToastRes
import com.renrolin.talbeto.R
import com.valrevo.login.http.ForgetPasswordModel
import com.valrevo.loginregist.LoginRegistViewModel
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 忘记密码：验证码（60 秒倒计时）、重置密码，成功后用新密码登录。
 */
class ForgetPasswordViewModel @Inject constructor(val app: Application, val model: ForgetPasswordModel) :
    BaseViewModel<ForgetPasswordModel>(app, model) {

    /**
     * The seconds left before another code may be asked for, "60" down to "0".
     */
    val countdown = MutableLiveData<String>()

    /**
     * Holds the running timer so that a new countdown cancels the old one instead of two loops
     * writing countdown.
     */
    private var countdownJob: Job? = null

    fun sendSecurityCode(account: String) {
        if (TextUtils.isEmpty(account)) {
            app.showToastRes(R.string.register_username_null)
            return
        }
        // Started before the request, so "60" shows at once; the failure handler below cancels it
        // and sets "0".
        startCountdown()
        launch(true, {
            model.sendVerifyCode(account)
        }, {
            stopCountdown()
            showError(it)
        })
    }

    /**
     * Sets [password] as the new password of [account]; both password fields must match. The
     * account is then signed in with it.
     */
    fun resetPassword(activity: Activity, account: String, code: String, password: String, password2: String) {
        if (TextUtils.isEmpty(account)) {
            activity.showToastRes(R.string.register_username_null)
            return
        }
        if (TextUtils.isEmpty(code)) {
            activity.showToastRes(R.string.register_security_code_null)
            return
        }
        if (TextUtils.isEmpty(password)) {
            activity.showToastRes(R.string.register_password_null)
            return
        }
        // Only password is checked for emptiness; password2 is only compared, so an empty
        // confirmation with a filled password stops here as a mismatch.
        if (password != password2) {
            activity.showToastRes(R.string.register_password_different)
            return
        }
        launch(true, {
            model.resetPassword(account, code, password)
            app.showToastRes(R.string.login_regist_pwd_modify_ok)
            // The countdown is stopped only after the reset call returns, so a failed reset leaves
            // the timer running.
            stopCountdown()
            // With no data in the sign-in answer, no session is saved and no screen opens, yet the
            // activity still finishes below.
            val entry = model.loginAfterReset(account, password).data
            if (entry != null) {
                LoginRegistViewModel.saveLoginSession(entry, account)
                LoginRegistViewModel.openHome(entry)
            }
            activity.finish()
        }, ::showError)
    }

    /**
     * Publishes "60" through "0", 61 values, waiting one second after each but the last, so "0"
     * arrives 60 seconds after the start.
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
     * Sets "0" whether or not the timer had already run out, so a watcher always sees the end
     * value.
     */
    private fun stopCountdown() {
        countdownJob?.cancel()
        countdown.value = "0"
    }

    /**
     * An ApiException shows the server's message, or the network error text when that message is
     * null; any other throwable shows only the network error text.
     */
    private fun showError(e: Throwable) {
        if (e is ApiException) {
            app.showToast(e.message ?: app.getString(R.string.toast_network_error))
        } else {
            app.showToastRes(R.string.toast_network_error)
        }
    }
}
