/*
 * Shows the stored username on the account-cancellation screen. An email is shown as it is, a
 * valid phone is shown as "+code username", and anything else is shown raw. The get-code label
 * sends a verification code through LoginRegistViewModel and starts a 60-second countdown, driven
 * by main-looper handler messages that rewrite the label each second. The label's text is the
 * state: tapping it sends a code only while it reads the get-code string. The bottom button either
 * switches back to the first layout or passes the session user id and the typed code to
 * CancelAccountViewModel.cancellationAccount.
 */
package com.valrevo.appset

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui.ext.NavigationHelper
import app.ui.ext.isEmail
import app.ui.ext.showToast
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityCancelAccountBinding
import com.valrevo.loginregist.LoginRegistViewModel
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.regioncode.v2.RegionHost
import app.user.session.UserSession
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener
import app.prompt.isValidPhoneNumber
import app.date.PrefKeys

@AndroidEntryPoint
@Route(path = "/appset/cancelAccountActivity")
class CancleAccountActivity : Hilt_CancleAccountActivity<CancelAccountViewModel, ActivityCancelAccountBinding>(), Handler.Callback {

    /**
     * The message id is sent by sendVerifyCode, removed by resetCountdown and onDestroy, and
     * filtered on in handleMessage.
     */
    private val countdownMessage = 4096
    /**
     * Seconds left in the current countdown, set back to 60 by resetCountdown.
     */
    private var countdownSeconds = 60
    private var loginViewModel: LoginRegistViewModel? = null
    private var regionHost: RegionHost? = null
    private var username = ""
    /**
     * Bound to the main looper with this activity as callback, so handleMessage runs on the UI
     * thread and can update views.
     */
    private val handler = Handler(Looper.getMainLooper(), this)

    @SuppressLint("SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // The region host comes from the login view model, and both stay nullable, so later uses
        // fall back through safe calls.
        loginViewModel = provideViewModel(LoginRegistViewModel::class.java)
        regionHost = loginViewModel?.getRegionHost()
        username = SPUtils.getInstance().getString(PrefKeys.usernameKey, "")

        // The "unknow" fallback only feeds the display string, so code "44" with username "12345"
        // gives "+44 12345".
        val code = regionHost?.code ?: "unknow"
        val phone = "+$code $username"

        // Email is tested first, so an email username is shown as it is even if the phone form
        // would also pass.
        val realInputUsername = if(isEmail(username)){
            username
        }else{
            if (phone.isValidPhoneNumber()) {
                phone
            } else {
                username
            }
        }
        viewBinding.currentUsernameActivityCancelAccount.text = realInputUsername
    }

    override fun inflateBinding(): ActivityCancelAccountBinding {
        return ActivityCancelAccountBinding.inflate(layoutInflater)
    }

    private fun sendVerifyCode() {
        val areaAbbr = regionHost?.abbr ?: ""
        val areaCode = regionHost?.code ?: ""
        // The region values fall back to empty strings when no region host is available.
        loginViewModel?.sendVerifyCode(areaAbbr, areaCode, username, 4) {success ->
            if (!success) { // 发送失败
                resetCountdown()
            }
        }
        // The countdown starts right away without waiting for the send callback, and a failed send
        // stops it through resetCountdown.
        handler.sendEmptyMessage(countdownMessage)
    }

    /**
     * Removing pending messages stops a running countdown, and the restored label text makes the
     * next tap send again.
     */
    private fun resetCountdown() {
        viewBinding.getSecurityCodeText.setText(R.string.register_activity_get_security_code)
        handler.removeMessages(countdownMessage)
        countdownSeconds = 60
    }

    @SuppressLint("SetTextI18n")
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == countdownMessage) {
            // At 60 the label shows "60s", the count drops to 59 and the next tick is queued 1000
            // ms later. After "1s" is shown the count is 0, so the following tick resets, giving
            // 60 visible ticks.
            if (countdownSeconds > 0) {
                viewBinding.getSecurityCodeText.text =
                    "$countdownSeconds" + "s"
                countdownSeconds--
                handler.sendEmptyMessageDelayed(countdownMessage, 1000)
            } else {
                resetCountdown()
            }
        }
        // Returning false lets the Handler's own handleMessage run too, and this plain Handler
        // does nothing with it.
        return false
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction {
            finish()
        }

        viewBinding.contentLayout.setOnClickListener {
            NavigationHelper.hideKeyboard(this@CancleAccountActivity)
        }

        viewBinding.registerActicityAccountSet.setDebouncedClickListener {
            val areaCode = (it as TextView).text.toString()

            // The button text marks the mode: while it contains the back string, a tap restores
            // the first layout and relabels the button as submit instead of submitting.
            if (areaCode.contains(getString(R.string.cancel_account_back))) {//返回
                viewBinding.constraintLayout2.isVisible = false
                viewBinding.constraintLayout1.isVisible = true
                viewBinding.registerActicityAccountSet.text = getString(R.string.feedback_activity_submit)
            } else {
                val securityCode = viewBinding.securityCodeActivityRegister.text
                // The user id comes from the session rather than the displayed username, and the
                // code is passed as the live Editable.
                viewModel!!.cancellationAccount(this, UserSession.getUserId().toString(), securityCode, viewBinding)
            }
        }

        viewBinding.getSecurityCodeText.setDebouncedClickListener {
            val sendVerifyCodeText = viewBinding.getSecurityCodeText.text.toString()
            // During a countdown the label reads like "42s", so the match fails and the tap only
            // warns against repeated requests.
            if (sendVerifyCodeText.contains(getString(R.string.register_activity_get_security_code))) {
                sendVerifyCode()
            } else {
                showToast(getString(R.string.register_do_not_operate_frequently))
            }
        }
    }

    override fun onDestroy() {
        // Pending ticks are dropped so none reaches the views after the activity is destroyed.
        handler.removeMessages(countdownMessage)
        super.onDestroy()
    }

}

/**
 * Wraps the String extension so initData can call it as a plain function.
 */
private fun isEmail(text: String): Boolean = text.isEmail()

// The binding names the views after the layout's ids.
private val ActivityCancelAccountBinding.getSecurityCodeText get() = getSecurityCodeActivityCancelAccountActivity
private val ActivityCancelAccountBinding.toolbar get() = backActivityCancelAccount
private val ActivityCancelAccountBinding.contentLayout get() = parentActivityCancelAccount
private val ActivityCancelAccountBinding.constraintLayout1 get() = constraintLayout1ActivityCancelAccount
private val ActivityCancelAccountBinding.constraintLayout2 get() = constraintLayout2ActivityCancelAccount
