/*
 * Shows the app's version as "v" followed by the version name that AppUtils reports, with a
 * toolbar back action that finishes the screen. Two debounced rows open the privacy policy and the
 * user agreement through PrivacyAndAgreementViewModel. The activity is reached by its router path
 * and injected by Hilt.
 */
package com.valrevo.appset

import android.annotation.SuppressLint
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.valrevo.databinding.ActivityAppVersionBinding
import com.valrevo.login.PrivacyAndAgreementViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener

@Route(path = "/appset/appVersionActivity")
@AndroidEntryPoint
class AppVersionActivity : Hilt_AppVersionActivity<PrivacyAndAgreementViewModel, ActivityAppVersionBinding>() {

    @SuppressLint("ResourceAsColor")
    override fun initData(savedInstanceState: Bundle?) {
        viewBinding.appVersion.text = "v" + AppUtils.getAppVersionName()
    }

    override fun inflateBinding() =
        ActivityAppVersionBinding.inflate(layoutInflater)

    override fun initView()= with(viewBinding) {
        backToolbar.setBackAction { finish() }
        // 隐私政策
        privacyActivityAppVersion.setDebouncedClickListener {
            // Both rows look up the view model through provideViewModel when clicked, rather than
            // keeping it in a field.
            provideViewModel(PrivacyAndAgreementViewModel::class.java).privacyClick()
        }
        //用户协议
        agreementActivityAppVersion.setDebouncedClickListener {
            provideViewModel(PrivacyAndAgreementViewModel::class.java).agreementClick()
        }
    }
}

// The binding names the views after the layout's ids.
private val ActivityAppVersionBinding.privacyActivityAppVersion get() = privacy
private val ActivityAppVersionBinding.agreementActivityAppVersion get() = agreement
