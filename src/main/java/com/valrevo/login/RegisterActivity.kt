/*
 * Registration screen that collects a phone number or email, a security code and a password, and
 * passes them to RegisterViewModel to send codes and register. initData shapes the account field
 * from the stored area code, builds the clickable agreement sentence, and binds the ViewModel's
 * countdown to the get-code button label. initView wires the clicks. That label doubles as state,
 * because a code can only be requested while it shows the get-code text. onActivityResult finishes
 * the flow after request 4097, either binding phone numbers or returning to the login screen.
 */
package com.valrevo.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityRegisterBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.date.PrefKeys
import app.ui.ext.showToast
import router.RouterHelper
import ui.span.ListenerSpan
import ui.span.TextLinkSpan
import app.ui.ext.setDebouncedClickListener
import com.blankj.utilcode.util.KeyboardUtils

@Route(path = "/login/registerActivity")
@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity<RegisterViewModel, ActivityRegisterBinding>() {

    override fun isStatusBarDarkFont(): Boolean {
        return true
    }
    override fun initData(savedInstanceState: Bundle?) {
        setupAgreementText()
        // Area code "86" makes the account field digits-only with an 11-character cap. Any other
        // stored value, including the empty default when nothing is stored, gives an email
        // keyboard with no length filter added.
        if(SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey,"")=="86"){
            viewBinding.numberEmailActivityRegister.inputType = InputType.TYPE_CLASS_NUMBER
            viewBinding.numberEmailActivityRegister.setHint(R.string.login_activity_phone)
            val filters = arrayOf<InputFilter>(
                InputFilter.LengthFilter(11)
            )
            viewBinding.numberEmailActivityRegister.setFilters(filters);
        }else{
            viewBinding.numberEmailActivityRegister.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            viewBinding.numberEmailActivityRegister.setHint(R.string.login_activity_email)
        }
        // Each countdown value is shown with an "s" suffix, so 59 shows "59s". When the value
        // reads "0", the label reverts to the get-code string, which lets the click handler in
        // initView send again.
        viewModel?.countdownText()?.observe(this) { text ->
            viewBinding.getSecurityCodeActivityRegister.text = "${text}s"
            if(text.toString() == "0"){
                viewBinding.getSecurityCodeActivityRegister.text = resources.getString(R.string.register_activity_get_security_code)
            }
        }
    }

    /**
     * Marks the agreement and privacy substrings inside the full agreement sentence as clickable
     * spans. Both substrings are expected to occur in the sentence, because their indexOf results
     * are used directly as span starts.
     */
    private fun setupAgreementText() {
        val text = getString(R.string.register_activity_agree)
        val agreement = getString(R.string.agreement_back)
        val agreementStartIndex = text.indexOf(agreement)
        val privacy = getString(R.string.privary_back)
        val privacyStartIndex = text.indexOf(privacy)
        val spannableString = SpannableStringBuilder(text)
        // Both spans share one colour. Their clicks go to a separately provided
        // PrivacyAndAgreementViewModel, not to RegisterViewModel.
        val userAgreementSpan = TextLinkSpan(
            getColor(R.color.lauch_welcome_agreement_font),
            object : ListenerSpan.SpanClickListener<TextLinkSpan> {
                override fun onSpanClick(widget: View?, span: TextLinkSpan?) {
                    provideViewModel(PrivacyAndAgreementViewModel::class.java).agreementClick()
                }
            }
        )
        val privacyPolicySpan = TextLinkSpan(
            getColor(R.color.lauch_welcome_agreement_font),
            object : ListenerSpan.SpanClickListener<TextLinkSpan> {
                override fun onSpanClick(widget: View?, span: TextLinkSpan?) {
                    provideViewModel(PrivacyAndAgreementViewModel::class.java).privacyClick()
                }
            }
        )
        userAgreementSpan.onText(getString(R.string.agreement_back))
        privacyPolicySpan.onText(getString(R.string.privary_back))
        // 设置点击事件
        spannableString.setSpan(
            userAgreementSpan,
            agreementStartIndex,
            agreementStartIndex + getString(R.string.agreement_back).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            privacyPolicySpan,
            privacyStartIndex,
            privacyStartIndex + getString(R.string.privary_back).length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvAgreement.text = spannableString
        // LinkMovementMethod routes touches to the spans so their click listeners fire. The
        // transparent highlight removes the tint a tapped span would otherwise show.
        viewBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvAgreement.highlightColor = Color.TRANSPARENT
    }

    override fun inflateBinding() = ActivityRegisterBinding.inflate(layoutInflater)

    override fun initView() {

        viewBinding.backToolbar.setBackAction(onBackAction = { onBackActionPerformed(this) })
        viewBinding.parengtActivityRegister.setOnClickListener { onLayoutClicked(this) }
        viewBinding.registerActivityRegister.setDebouncedClickListener { onSubmitInitiated(this) }
        viewBinding.getSecurityCodeActivityRegister.setDebouncedClickListener {
            // The account text is trimmed before sending. If the label does not contain the
            // get-code string, for example while it reads "42s" during the countdown, the press
            // only shows a toast.
            val numberE = viewBinding.numberEmailActivityRegister.text.trim()
            val text = viewBinding.getSecurityCodeActivityRegister.text.toString()
            if(text.contains(getString(R.string.register_activity_get_security_code))) {
                viewModel!!.sendSecurityCode(this, numberE, viewBinding)
            }else{
                showToast(getString(R.string.register_do_not_operate_frequently))
            }
        }
        viewBinding.passwordisvisibleActivityRegister.setDebouncedClickListener {
            // The current state is read from the icon by comparing its constantState with a
            // freshly loaded invisible icon. If they match, the password is masked and the visible
            // icon is set; otherwise the text is shown and the invisible icon is set.
            val drawable = viewBinding.passwordisvisibleActivityRegister.drawable
             // 判断当前图标是否为不可见图标
            val isCurrentlyInvisible = drawable.constantState?.equals(
                ContextCompat.getDrawable(activityContext, R.mipmap.login_password_invisible)?.constantState
            ) == true
            
            if (isCurrentlyInvisible) {
                // 当前图标为不可见，切换为隐藏密码
                viewBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end of the text.
                viewBinding.etPassword.setSelection(viewBinding.etPassword.text.length)
                viewBinding.passwordisvisibleActivityRegister.setImageResource(R.mipmap.login_password_visible)
            } else {
                // 当前图标为可见，切换为显示密码
                viewBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                viewBinding.etPassword.setSelection(viewBinding.etPassword.text.length)
                viewBinding.passwordisvisibleActivityRegister.setImageResource(R.mipmap.login_password_invisible)
            }
        }
        // 添加用户协议点击事件
        viewBinding.agreementActivityRegister.setDebouncedClickListener {
            provideViewModel(PrivacyAndAgreementViewModel::class.java).agreementClick()
        }

        // 添加隐私政策点击事件
        viewBinding.policyActivityRegister.setDebouncedClickListener {
            provideViewModel(PrivacyAndAgreementViewModel::class.java).privacyClick()
        }
    }
    /**
     * 处理注册按钮点击事件
     */
    private fun onSubmitInitiated(activity: RegisterActivity) {
        activity.submitRegister()
    }

    /**
     * 处理布局空白处点击事件，用于隐藏键盘
     */
    private fun onLayoutClicked(activity: RegisterActivity) {
        KeyboardUtils.hideSoftInput(activity.viewBinding.parengtActivityRegister)
    }

    /**
     * 处理返回按钮点击事件
     */
    private fun onBackActionPerformed(activity: RegisterActivity) {
        activity.finish()
    }

    /**
     * 执行注册操作
     */
    private fun RegisterActivity.submitRegister() {
        val numberE  = viewBinding.numberEmailActivityRegister.text.trim()
        val securityCode = viewBinding.etSecurityCode.text
        val password = viewBinding.etPassword.text
        viewModel!!.register(this,numberE ,securityCode,password,viewBinding)
    }
    /**
     * For request 4097 with result 4 and non-null data, each non-empty extra is stored on
     * loginResultData before onPhoneBound runs. Result 4 with null data does nothing. Other result
     * codes for 4097 go back to login, and other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
         when (requestCode) {
           4097 -> {
               when (resultCode){
                   4 -> {
                       data?.let {
                           // 处理验证成功的逻辑
                          val phoneNumber = it.getStringExtra("phone_number")
                           val fixedTelephone = it.getStringExtra("fixed_telephone")
                           if(!TextUtils.isEmpty(phoneNumber)) {viewModel?.loginResultData()?.setPhone(phoneNumber)}
                           if(!TextUtils.isEmpty(fixedTelephone)) {viewModel?.loginResultData()?.setFixedPhone(fixedTelephone)}
                           viewModel?.onPhoneBound(this)
                       }
                   }
                   else -> {
                       // 处理验证失败的逻辑
                       RouterHelper.getInstance().build("/login/loginActivity").navigation(this)//跳转登陆界面
                       finish()
                   }
               }
            }
            else -> {
                // 处理其他 requestCode
            }
        }

    }

    /**
     * Only delegates to the superclass; screen setup lives in initData and initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Like isStatusBarDarkFont, this override returns a constant true to the base activity.
     */
    override fun isImmersive(): Boolean {
        return true
    }
}

// The binding names the views after the layout's ids.
private val ActivityRegisterBinding.getSecurityCodeActivityRegister get() = tvGetSecurityCode
/**
 * Each alias is a getter that returns the generated binding field on every access and stores
 * nothing, so renaming a layout id only requires changing the right-hand side here.
 */
private val ActivityRegisterBinding.tvAgreement get() = agreementActivity
private val ActivityRegisterBinding.backToolbar get() = backActivityRegister
private val ActivityRegisterBinding.parengtActivityRegister get() = activityRegisterBackground
private val ActivityRegisterBinding.etPassword get() = passwordActivityRegister
