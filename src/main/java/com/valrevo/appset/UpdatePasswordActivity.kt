/*
 * Changes the signed-in account's password by a verification code. The account name is shown and
 * used as the code's recipient. The get-code label doubles as the countdown display, and its text
 * decides whether a tap asks for a code. Submit passes the code and both password fields to the
 * view model, which checks them and closes the screen on success.
 */
package com.valrevo.appset

import android.os.Bundle
import android.text.TextUtils
import app.date.PrefKeys
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.showToastRes
import app.user.session.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityUpdatePasswordBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 修改密码：验证码发到当前账号，输入两次新密码后提交。
 */
@AndroidEntryPoint
@Route(path = "/appset/updatePasswordActivity")
class UpdatePasswordActivity : Hilt_UpdatePasswordActivity<UpdatePasswordViewModel, ActivityUpdatePasswordBinding>() {

    /**
     * Empty until initData, which runs before a tap can use it.
     */
    private var username = ""

    override fun inflateBinding(): ActivityUpdatePasswordBinding = ActivityUpdatePasswordBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // The saved username in preferences comes first; the login result is the fallback, and an
        // empty value makes the view model refuse to send a code.
        username = SPUtils.getInstance().getString(PrefKeys.usernameKey, "")
        if (TextUtils.isEmpty(username)) {
            username = UserSession.getLoginResult()?.username ?: ""
        }
        viewBinding.currentUsernameActivityUpdatePassword.text = username
        // The label shows the seconds left; "0" brings back the get-code text, the only state in
        // which a new code is asked for.
        viewModel?.countdown?.observe(this) { seconds ->
            viewBinding.getSecurityActivityUpdataPassword.text =
                if (seconds == "0") getString(R.string.register_activity_get_security_code) else "${seconds}s"
        }
    }

    override fun initView() {
        viewBinding.backActivityUpdatePassword.setBackAction { finish() }
        // A tap on the background hides the keyboard.
        viewBinding.main.setOnClickListener { KeyboardUtils.hideSoftInput(this) }
        viewBinding.getSecurityActivityUpdataPassword.setDebouncedClickListener {
            // The label reads as the get-code text only before the first code and after the
            // countdown reaches "0", so this check also blocks repeated requests.
            if (viewBinding.getSecurityActivityUpdataPassword.text.toString() == getString(R.string.register_activity_get_security_code)) {
                viewModel?.sendSecurityCode(username)
            } else {
                // A tap while seconds are shown only warns.
                showToastRes(R.string.register_do_not_operate_frequently)
            }
        }
        viewBinding.submitActicityUpdatePassword.setDebouncedClickListener {
            KeyboardUtils.hideSoftInput(this)
            // The code is trimmed but the passwords are not, so surrounding spaces count in both
            // the match and the saved password.
            viewModel?.updatePassword(
                this,
                viewBinding.securityCodeActivityUpdatePassword.text.toString().trim(),
                viewBinding.password1ActivityUpdatePassword.text.toString(),
                viewBinding.password2ActivityUpdatePassword.text.toString()
            )
        }
    }
}
