/*
 * Entry screen for password login, password recovery, code registration, visitor login and
 * Facebook or LINE login. initData shows the stored region and username and builds the agreement
 * sentence. initView wires the clicks, and every login path first needs the privacy box ticked
 * through checkAgreed before it calls LoginRegistViewModel. The region picker is opened for a
 * result; onActivityResult saves the chosen area code, updates the domain and UserSession,
 * reshapes the account field through showRegion and re-evaluates third-party login visibility. The
 * same onActivityResult passes every result to ThirdPartyLogin, which runs the platform sign-ins
 * started from PlatformAdapter.
 */
package com.valrevo.loginregist

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.date.PrefKeys
import app.login.thirdparty.ThirdPartyLogin
import app.prompt.isChinaRegion
import app.prompt.isChineseLanguage
import app.prompt.setDomainByCountry
import app.ui.ext.dipToPx
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.showToastRes
import app.user.session.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityLoginRegistBinding
import com.valrevo.login.PrivacyAndAgreementViewModel
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.regioncode.v2.RegionHost
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import ui.span.ListenerSpan
import ui.span.TextLinkSpan

/**
 * 登录注册入口：账号密码登录、找回密码、验证码注册、游客登录和第三方登录（中国区以外）。
 */
@AndroidEntryPoint
@Route(path = "/login_regist/activity")
class LoginRegistActivity : Hilt_LoginRegistActivity<LoginRegistViewModel, ActivityLoginRegistBinding>() {

    /**
     * Matched in onActivityResult to pick out the region picker's answer from other results.
     */
    private val regionRequestCode = 4102

    /**
     * Kept for the activity's lifetime so onActivityResult can hand results to the object that
     * started a platform login.
     */
    private val thirdPartyLogin = ThirdPartyLogin()

    override fun inflateBinding(): ActivityLoginRegistBinding = ActivityLoginRegistBinding.inflate(layoutInflater)

    override fun isImmersive(): Boolean = true

    override fun isStatusBarDarkFont(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        // If viewModel is null, showRegion gets null and falls back to the stored area code.
        showRegion(viewModel?.getRegionHost())
        // Prefills the stored username, or leaves the field empty when none is stored.
        viewBinding.etUsername.setText(SPUtils.getInstance().getString(PrefKeys.usernameKey, ""))
        setupAgreementText()
    }

    override fun initView() {
        // Tapping the background hides the keyboard.
        viewBinding.parent.setOnClickListener { KeyboardUtils.hideSoftInput(this) }
        viewBinding.tvRegion.setDebouncedClickListener {
            // The current region is passed to the picker; its answer comes back in
            // onActivityResult under regionRequestCode.
            RouterHelper.getInstance().build("/region_code/activity")
                .withInt("region_code_type", 2)
                .withParcelable("region_item", viewModel?.getRegionHost())
                .navigation(this, regionRequestCode)
        }
        viewBinding.btnLogin.setDebouncedClickListener {
            if (checkAgreed()) {
                // The username is trimmed but the password is not, so spaces in a password are
                // kept.
                viewModel?.login(
                    viewBinding.etUsername.text.toString().trim(),
                    viewBinding.etPassword.text.toString()
                )
            }
        }
        viewBinding.tvFindPassword.setDebouncedClickListener {
            // Passes this activity's class name to the recovery screen as last_activity.
            RouterHelper.getInstance().build("/login/forgetPasswordActivity")
                .withString("last_activity", javaClass.toString())
                .navigation(this)
        }
        // 验证码注册
        viewBinding.btnLoginType.setDebouncedClickListener {
            RouterHelper.getInstance().build("/login/registerActivity").navigation(this)
        }
        viewBinding.tvVisitor.setDebouncedClickListener {
            if (checkAgreed()) {
                viewModel?.loginAsVisitor()
            }
        }
        viewBinding.rvThirdpartyLogin.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Index 0 starts Facebook and every other index starts LINE, matching the list order; a
        // third name added to the list would also start LINE.
        viewBinding.rvThirdpartyLogin.adapter = PlatformAdapter(listOf("Facebook", "LINE")) { index ->
            if (checkAgreed()) {
                // Both platforms report through this one callback, and the source string is passed
                // on to the view model unchanged.
                val onResult: (Map<String, String>, String) -> Unit = { params, source ->
                    viewModel?.loginWithPlatform(source, params)
                }
                if (index == 0) {
                    thirdPartyLogin.loginWithFacebook(this, onResult)
                } else {
                    thirdPartyLogin.loginWithLine(this, onResult)
                }
            }
        }
    }

    override fun onResume() {
        // Visibility is re-evaluated on every resume, so a region changed while the screen was
        // hidden shows up on return.
        super.onResume()
        // Third-party login is offered outside the China region only.
        viewBinding.clThirdPartyLogin.setVisibleOrGone(!isChinaRegion())
    }

    /**
     * If the box is unticked, it shows a toast and returns false, so the caller does nothing.
     */
    private fun checkAgreed(): Boolean {
        if (!viewBinding.cbAgreePrivacy.isChecked) {
            showToastRes(R.string.login_regist_pls_agree_privacy)
            return false
        }
        return true
    }

    /**
     * Shows the region and sets the account field: phone digits for area code 86, else an email.
     */
    private fun showRegion(region: RegionHost?) {
        // The given region's code wins over the stored one; with region null and stored "86", name
        // becomes "" and the text reads " +86".
        val code = region?.code ?: SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey, "")
        val name = if (isChineseLanguage()) region?.name else region?.englishName
        viewBinding.tvRegion.text = if (code.isNullOrEmpty()) getString(R.string.lt_region) else "${name ?: ""} +$code"
        // Area 86 allows digits only, at most 11; any other code uses an email keyboard, and the
        // empty filter array drops that 11-character limit.
        if (code == "86") {
            viewBinding.etUsername.inputType = InputType.TYPE_CLASS_NUMBER
            viewBinding.etUsername.setHint(R.string.login_activity_phone)
            viewBinding.etUsername.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        } else {
            viewBinding.etUsername.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            viewBinding.etUsername.setHint(R.string.login_activity_email)
            viewBinding.etUsername.filters = arrayOf()
        }
    }

    /**
     * Makes each link phrase clickable only within its range inside the full sentence; indexOf
     * finds only the first occurrence of each phrase.
     */
    private fun setupAgreementText() {
        val text = getString(R.string.register_activity_agree)
        val builder = SpannableStringBuilder(text)
        val links = listOf(
            getString(R.string.agreement_back) to { provideViewModel(PrivacyAndAgreementViewModel::class.java).agreementClick() },
            getString(R.string.privary_back) to { provideViewModel(PrivacyAndAgreementViewModel::class.java).privacyClick() }
        )
        links.forEach { (link, onClick) ->
            val start = text.indexOf(link)
            // A translation without the link text keeps the sentence plain.
            if (start >= 0) {
                val span = TextLinkSpan(
                    getColor(R.color.lauch_welcome_agreement_font),
                    ListenerSpan.SpanClickListener<TextLinkSpan> { _, _ -> onClick() })
                span.onText(link)
                // The span covers start until start plus the link length, and its exclusive flags
                // keep text inserted at either edge outside it.
                builder.setSpan(span, start, start + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        viewBinding.tvAgreePrivacy.text = builder
        // LinkMovementMethod is what delivers taps to the spans; the transparent highlight hides
        // the pressed colour.
        viewBinding.tvAgreePrivacy.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.tvAgreePrivacy.highlightColor = Color.TRANSPARENT
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches thirdPartyLogin first, including the region picker's.
        thirdPartyLogin.onActivityResult(requestCode, resultCode, data)
        // The region picker answers with result code 4.
        if (requestCode == regionRequestCode && resultCode == 4 && data != null) {
            // Without a region or a code the result is ignored and nothing changes.
            val region = data.getParcelableExtra<RegionHost>("region_item") ?: return
            val code = region.code ?: return
            // Updates the domain, the stored code and the session first, then redraws the screen
            // from the new region.
            setDomainByCountry(code)
            SPUtils.getInstance().put(PrefKeys.currentAreaCodeKey, code)
            UserSession.setRegion(region)
            showRegion(region)
            // Re-evaluated at once, without waiting for the next onResume.
            viewBinding.clThirdPartyLogin.setVisibleOrGone(!isChinaRegion())
        }
    }

    /**
     * One text row per sign-in platform; [onClick] gets the row's position.
     */
    private class PlatformAdapter(val names: List<String>, val onClick: (Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // 12 dp is converted to pixels and used as padding on all four sides.
            val padding = parent.context.dipToPx(12f)
            val textView = TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
            }
            // Each row is just the TextView; the holder has no fields of its own.
            return object : RecyclerView.ViewHolder(textView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = names[position]
            // The position is read when the click happens rather than captured at bind time.
            holder.itemView.setDebouncedClickListener { onClick(holder.bindingAdapterPosition) }
        }

        override fun getItemCount(): Int = names.size
    }
}
