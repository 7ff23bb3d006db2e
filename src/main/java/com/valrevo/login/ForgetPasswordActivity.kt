/*
 * Password-reset screen. It fills the account field from the saved username, shows the view
 * model's code countdown on the get-code label, and passes the typed account, code and both new
 * passwords to the view model's resetPassword. Requests for a new code are sent to the view
 * model's sendSecurityCode; otherwise a toast warns against asking too often.
 */
package com.valrevo.login

import android.os.Bundle
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.showToastRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityForgetPasswordBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.date.PrefKeys

/**
 * 忘记密码：账号、验证码和两次新密码。打开它的登录界面在 "last_activity" 里带上自己的类名。
 */
@AndroidEntryPoint
@Route(path = "/login/forgetPasswordActivity")
class ForgetPasswordActivity : Hilt_ForgetPasswordActivity<ForgetPasswordViewModel, ActivityForgetPasswordBinding>() {

    override fun inflateBinding(): ActivityForgetPasswordBinding = ActivityForgetPasswordBinding.inflate(layoutInflater)

    override fun isImmersive(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        // Prefills the last saved username, or leaves the field empty if none is stored.
        viewBinding.numberOrEmailActivityForgetPassword.setText(SPUtils.getInstance().getString(PrefKeys.usernameKey, ""))
        // The label shows the seconds left; "0" brings back the get-code text, the only state in
        // which a new code is asked for.
        viewModel?.countdown?.observe(this) { seconds ->
            viewBinding.getSecurityCodeActivityForgetPassword.text =
                if (seconds == "0") getString(R.string.register_activity_get_security_code) else "${seconds}s"
        }
    }

    override fun initView() {
        viewBinding.backActivityRegister.setBackAction { finish() }
        // Tapping outside the fields hides the keyboard.
        viewBinding.root.setOnClickListener { KeyboardUtils.hideSoftInput(this) }
        viewBinding.getSecurityCodeActivityForgetPassword.setDebouncedClickListener {
            // Compares against the same string resource the observer sets, so any other label,
            // such as "42s", shows the too-frequent toast instead.
            if (viewBinding.getSecurityCodeActivityForgetPassword.text.toString() == getString(R.string.register_activity_get_security_code)) {
                viewModel?.sendSecurityCode(viewBinding.numberOrEmailActivityForgetPassword.text.toString().trim())
            } else {
                showToastRes(R.string.register_do_not_operate_frequently)
            }
        }
        viewBinding.compresssActivityForgetPassword.setDebouncedClickListener {
            KeyboardUtils.hideSoftInput(this)
            // The account and code are trimmed, but both passwords are passed as typed, so spaces
            // in them are kept.
            viewModel?.resetPassword(
                this,
                viewBinding.numberOrEmailActivityForgetPassword.text.toString().trim(),
                viewBinding.securityCodeActivityForgetPassword.text.toString().trim(),
                viewBinding.passwordActivityForgetPassword.text.toString(),
                viewBinding.password2ActivityForgetPassword.text.toString()
            )
        }
    }
}
