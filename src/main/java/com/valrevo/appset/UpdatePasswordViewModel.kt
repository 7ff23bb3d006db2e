/*
 * Sends a password-change code to an account and saves a new password with it. Sending starts a
 * 60-second countdown in the countdown LiveData at once; a failed send stops it and shows "0".
 * updatePassword checks the fields locally before asking the model to save, and stops the
 * countdown after a successful save. Both requests report errors through showError.
 */
package com.valrevo.appset

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.ui.ext.showToast
import app.ui.ext.showToastRes
import app.user.session.UserSession
import com.renrolin.talbeto.R
import com.valrevo.appset.http.UpdatePasswordModel
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

/**
 * 修改密码：向当前账号发送验证码（60 秒倒计时），再设置新密码。
 */
class UpdatePasswordViewModel @Inject constructor(val app: Application, val model: UpdatePasswordModel) :
    BaseViewModel<UpdatePasswordModel>(app, model) {

    /**
     * The seconds left before another code may be asked for, "60" down to "0".
     */
    val countdown = MutableLiveData<String>()

    /**
     * Holds the running countdown so that a new start or a stop can cancel it.
     */
    private var countdownJob: Job? = null

    fun sendSecurityCode(account: String) {
        // An empty account sends nothing and starts no countdown.
        if (TextUtils.isEmpty(account)) {
            app.showToastRes(R.string.register_username_null)
            return
        }
        // Started before the request, so the button locks at once; the failure handler undoes it.
        startCountdown()
        launch(true, {
            model.sendVerifyCode(account)
        }, {
            // Resetting to "0" brings the get-code text back, so the user can ask again.
            stopCountdown()
            showError(it)
        })
    }

    /**
     * Saves [password] (typed twice) as the account's password; the screen closes on success.
     */
    fun updatePassword(activity: Activity, code: String, password: String, password2: String) {
        // Checks run in order and stop at the first problem, e.g. an empty code with mismatched
        // passwords only reports the empty code.
        if (TextUtils.isEmpty(code)) {
            activity.showToastRes(R.string.register_security_code_null)
            return
        }
        if (TextUtils.isEmpty(password)) {
            activity.showToastRes(R.string.register_password_null)
            return
        }
        if (password != password2) {
            activity.showToastRes(R.string.register_password_different)
            return
        }
        launch(true, {
            model.savePassword(UserSession.getUserId(), code, password)
            // A successful save also resets the label, though the screen is about to close.
            stopCountdown()
            app.showToastRes(R.string.login_regist_pwd_modify_ok)
            // Finishing is tied to the Activity passed in, not to this view model.
            activity.finish()
        }, ::showError)
    }

    private fun startCountdown() {
        countdownJob?.cancel()
        // Emits "60" down to "0", 61 values, waiting one second after each but the last, so "0"
        // arrives after about 60 seconds.
        countdownJob = launch {
            for (second in 60 downTo 0) {
                countdown.value = second.toString()
                if (second > 0) delay(1000)
            }
        }
    }

    private fun stopCountdown() {
        countdownJob?.cancel()
        countdown.value = "0"
    }

    /**
     * A server error shows its own message when it has one; any other failure shows the generic
     * network text.
     */
    private fun showError(e: Throwable) {
        if (e is ApiException) {
            app.showToast(e.message ?: app.getString(R.string.toast_network_error))
        } else {
            app.showToastRes(R.string.toast_network_error)
        }
    }
}
