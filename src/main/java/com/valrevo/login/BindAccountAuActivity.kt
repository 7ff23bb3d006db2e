/*
 * Screen for binding an account: it sets the account field to phone or email input from a stored
 * area code, makes the agreement and privacy phrases clickable, and forwards button taps to
 * BindAccountViewModel. initData observes the view model's countdown, so the security-code button
 * shows the remaining seconds and gets its label back at zero. The send-code tap relies on that
 * label text to decide whether a code may be sent. The binding type, source and uuid are read from
 * SPUtils preferences at tap time and passed to register along with the binding. A result with
 * request code 4097 and result code 4 copies the returned numbers into the view model's loginData
 * and reloads user info.
 */
package com.valrevo.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityBindAccountBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.NavigationHelper
import app.date.PrefKeys
import router.RouterHelper
import ui.span.ListenerSpan
import ui.span.TextLinkSpan
import app.ui.ext.setDebouncedClickListener

/*
 * 绑定账号
 */
@AndroidEntryPoint
@Route(path = "/login/bindAccountAuActivity")
class BindAccountAuActivity : Hilt_BindAccountAuActivity<BindAccountViewModel, ActivityBindAccountBinding>() {

    /**
     * Chooses the account field's input mode from the stored area code, then subscribes to the
     * countdown with this activity as lifecycle owner; with a null view model no observer is
     * added.
     */
    override fun initData(savedInstanceState: Bundle?) {

        // The empty default stands for no stored code, which falls through to email input.
        val languageTagId = SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey, "")
        // Only the exact value "86" selects digit input capped at 11 characters; every other
        // value, including empty, gets email-address input with no length filter set here.
        if (languageTagId == "86") {
            viewBinding.numberEmailActivityBindAccount.inputType = InputType.TYPE_CLASS_NUMBER//设置输入类型数字类型
            viewBinding.numberEmailActivityBindAccount.setHint(R.string.login_activity_phone)//手机号码
            viewBinding.numberEmailActivityBindAccount.filters =
                arrayOf(InputFilter.LengthFilter(11))
        } else {
            viewBinding.numberEmailActivityBindAccount.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS//设置输入类型邮箱类型
            viewBinding.numberEmailActivityBindAccount.setHint(R.string.login_activity_email)//电子邮箱
        }

        /**
         * 设置倒计时
         */
        viewModel?.countdown?.observe(
            this
        ) { s: String -> showCountdown(s) }
    }

    /**
     * Both link handlers ignore the view and span they receive and delegate to a
     * PrivacyAndAgreementViewModel obtained through provideViewModel.
     */
    private fun onAgreementLinkClick(view: View, span: TextLinkSpan) {
        provideViewModel(PrivacyAndAgreementViewModel::class.java).agreementClick()
    }

    private fun onPrivacyLinkClick(view: View, span: TextLinkSpan) {
        provideViewModel(PrivacyAndAgreementViewModel::class.java).privacyClick()
    }

    /**
     * 初始化注册协议隐私协议
     */
    fun initAgreementSpans() {
        // Builds the sentence with two clickable ranges, each starting where indexOf finds the
        // link text inside the full sentence, so the sentence must contain both link strings. For
        // example, link text found at index 10 with 6 characters gives a span from 10 up to 16,
        // end exclusive.
        val stringBuilder = getString(R.string.register_activity_agree)
        val agreementRegion = getString(R.string.agreement_back)
        val agreementCurrentFinishIndex = stringBuilder.indexOf(agreementRegion)
        val agreementRegionLength = getString(R.string.agreement_back).length

        /**隐私政策 */
        val privacyRegion = getString(R.string.privary_back)
        val privacyCurrentFinishIndex = stringBuilder.indexOf(privacyRegion)

        val spannableString = SpannableStringBuilder(stringBuilder)
        // Both spans share one color and differ only in the click handler they call.
        val mClickAgreementLinkSpan = TextLinkSpan(
            getColor(R.color.lauch_welcome_agreement_font),
            ListenerSpan.SpanClickListener<TextLinkSpan> { view, span -> onAgreementLinkClick(view, span) })
        val mClickPrivacyLinkSpan = TextLinkSpan(
            getColor(R.color.lauch_welcome_agreement_font),
            ListenerSpan.SpanClickListener<TextLinkSpan> { view, span -> onPrivacyLinkClick(view, span) })

        mClickAgreementLinkSpan.onText(getString(R.string.agreement_back))
        mClickPrivacyLinkSpan.onText(getString(R.string.privary_back))

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a range out of the link.
        spannableString.setSpan(
            mClickAgreementLinkSpan,
            agreementCurrentFinishIndex,
            agreementCurrentFinishIndex + agreementRegionLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )//在agreementIndex至（agreementIndex+agreementString.length）的位置设置
        spannableString.setSpan(
            mClickPrivacyLinkSpan,
            privacyCurrentFinishIndex,
            privacyCurrentFinishIndex + getString(R.string.privary_back).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )//在privacyIndex至（privacyIndex+privacyString.length）的位置设置

        viewBinding.agreementActivity.text = spannableString
        // LinkMovementMethod routes taps to the clickable spans, and the transparent highlight
        // hides the selection color shown while a link is pressed.
        viewBinding.agreementActivity.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.agreementActivity.highlightColor = Color.TRANSPARENT
    }

    override fun inflateBinding(): ActivityBindAccountBinding {
        return ActivityBindAccountBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initAgreementSpans()

        viewBinding.backActivityBondAccount.setBackAction {
            onBackClick(it)
        }

        // contentLayout is the binding's root, so a tap on empty space hides the keyboard.
        viewBinding.contentLayout.setOnClickListener {
            onNavigateClick(it)
        }

        /**
         * 忘记密码
         */
        viewBinding.forgetpasswordActivityBindAccount.setDebouncedClickListener {
            // Passes this activity's class name to the forgot-password screen as the last_activity
            // extra.
            RouterHelper.getInstance()
                .build("/login/forgetPasswordActivity")
                .withString("last_activity", javaClass.toString())
                .navigation(this)
        }

        /**
         * 获取验证码
         */
        viewBinding.securitytCodeActivityBindAccount.setDebouncedClickListener {
            // The binding type is read from preferences on each tap, so a value changed elsewhere
            // is used on the next tap.
            val bindType = SPUtils.getInstance().getInt(PrefKeys.bindingKey)
            // Sending is allowed only while the button shows the get-code label; during a
            // countdown it reads like "42s", so taps are ignored until showCountdown restores the
            // label at zero.
            if ((it as TextView).text.toString()
                    .contains(getString(R.string.register_activity_get_security_code))
            ) {
                viewModel!!.sendSecurityCode(this, viewBinding, bindType)
            }
        }

        /**
         * 是否显示密码
         */
        viewBinding.isvisibleActivityBindAccount.setDebouncedClickListener { view ->
            val drawable = viewBinding.isvisibleActivityBindAccount.drawable
            // The current icon is identified by comparing its ConstantState with that of a freshly
            // loaded invisible icon, because the ImageView keeps no resource id to compare.
            val drawableConstant = drawable.constantState
            val isVisible = drawableConstant?.equals(
                ContextCompat.getDrawable(
                    activityContext,
                    R.mipmap.login_password_invisible
                )?.constantState
            )
            // A null state counts as no match and takes the else branch. When the invisible icon
            // is showing, the password is masked and the icon switches to visible; otherwise the
            // text is shown and the icon switches to invisible.
            if (isVisible == true) {
                viewBinding.passwordActivityBindAccount.transformationMethod =
                    PasswordTransformationMethod.getInstance() //密码变为隐藏状态
                // Puts the caret back at the end of the text after the transformation is swapped.
                viewBinding.passwordActivityBindAccount.setSelection(viewBinding.passwordActivityBindAccount.text.length)
                viewBinding.isvisibleActivityBindAccount.setImageResource(R.mipmap.login_password_visible)
            } else {
                viewBinding.passwordActivityBindAccount.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()//密码变为显示状态
                viewBinding.passwordActivityBindAccount.setSelection(viewBinding.passwordActivityBindAccount.text.length)
                viewBinding.isvisibleActivityBindAccount.setImageResource(R.mipmap.login_password_invisible)
            }

        }

        /**
         * 立即绑定账号
         */
        viewBinding.registerActivityBindAccount.setDebouncedClickListener {
            // All three values are taken from preferences at the moment of the tap and go with the
            // binding to the view model's register.
            val bindType = SPUtils.getInstance().getInt(PrefKeys.bindingKey)
            val source = SPUtils.getInstance().getString(PrefKeys.sourceKey)
            val uuid = SPUtils.getInstance().getString(PrefKeys.uuidKey)
            viewModel!!.register(this, viewBinding, bindType, source, uuid)
        }

        /**
         * 登录协议
         */
        viewBinding.agreementActivityBindAccount.setDebouncedClickListener {

        }

        /**
         * 隐私政策
         */
        viewBinding.policyActivityBindAccount.setDebouncedClickListener {


        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Shows the remaining seconds with an s suffix, so "5" becomes "5s"; at "0" the text is
     * replaced by the get-code label, which lets the send-code tap through again.
     */
    private fun showCountdown(countdownS: String) {
        viewBinding.securitytCodeActivityBindAccount.text = "${countdownS}s"
        if (countdownS.toString() == "0") {
            viewBinding.securitytCodeActivityBindAccount.text = resources.getString(R.string.register_activity_get_security_code)
        }
    }

    private fun onNavigateClick(view: View) {
        NavigationHelper.hideKeyboard(this)
    }

    /**
     * These two overrides answer the base activity's style queries with true, for dark status-bar
     * text and an immersive layout.
     */
    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun isImmersive(): Boolean {
        return true
    }

    /**
     * Only a result with request code 4097, result code 4 and non-null data is handled here; any
     * other result goes to super alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4097 && resultCode == 4 && data != null) {
            val phoneNumber = data.getStringExtra("phone_number")
            val fixedTelephone = data.getStringExtra("fixed_telephone")
            // Each number overwrites loginData only when it is non-empty, so a missing extra keeps
            // the existing value; user info is reloaded either way.
            if (!TextUtils.isEmpty(phoneNumber)) {
                viewModel?.loginData?.phone = phoneNumber
            }
            if (!TextUtils.isEmpty(fixedTelephone)) {
                viewModel?.loginData?.fixedPhone = fixedTelephone
            }
            viewModel?.loadUserInfo(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

// The binding names the views after the layout's ids.
private val ActivityBindAccountBinding.contentLayout get() = root
