/*
 * Shows the user's mobile and fixed-line numbers from UserSession in masked form, and opens the
 * set-contact route for either one. A tap builds a router postcard that carries the number type
 * and the current number, resolves it to an activity class, and launches it through the result
 * launcher registered in initData. When that screen returns, onContactResult picks the phone or
 * fixed-line branch by the returned type. It updates the matching text and writes the number back
 * into the session login result. Taps launch nothing until initData has run, because
 * activityLauncher starts out null.
 */
package com.valrevo.contact

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.databinding.ActivityAccountSetContactBinding
import com.valrevo.mvvm.base.BaseActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import app.user.session.UserSession
import app.ui.ext.setDebouncedClickListener
import com.valrevo.mvvm.base.BaseViewModel

/**
 * 账户设置联系人页
 */
@AndroidEntryPoint
@Route(path = "/account_set_contact/activity")
class AccountSetContactActivity :
    Hilt_AccountSetContactActivity<BaseViewModel<*>, ActivityAccountSetContactBinding>() {

    /**
     * Null until initData registers it; while it is null, startSetContact builds the intent but
     * the ?. call skips the launch.
     */
    var activityLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        /**
         * Sent as contact_number_type and matched against the type the result carries back.
         */
        private const val CONTACT_PHONE_TYPE = 1
        private const val CONTACT_FIXED_TYPE = 0
    }

    /**
     * 构建并启动联系人设置页
     * @param path 目标路由路径
     * @param contactNumberType 联系电话类型：0固定电话 1手机号
     * @param currentContactNumber 当前已设置的号码，可为空
     */
    fun startSetContact(
        path: String,
        contactNumberType: Int,
        currentContactNumber: String?,
    ) {
        val postcard = RouterHelper.getInstance().build(path).apply {
            withInt("contact_number_type", contactNumberType)
            withString("current_contact_number", currentContactNumber)
        }
        // Fills in the postcard's destination class from the path, which the Intent below needs as
        // its target.
        LogisticsCenter.completion(postcard)
        // The Intent is built by hand so it can go through the result launcher; the postcard
        // extras carry both the type and the current number.
        val intent = Intent(this, postcard.destination).apply {
            putExtras(postcard.extras)
        }
        activityLauncher?.launch(intent)
    }

    private fun onContactResult(result: ActivityResult) {
        // Only result code 4 is acted on; any other code, or a result without data, is ignored.
        if (result.resultCode != 4) return
        val data = result.data ?: return
        // A missing type defaults to phone, and every value other than 1 falls to the fixed-line
        // branch; an empty or absent number changes nothing.
        when (data.getIntExtra("contact_number_type", CONTACT_PHONE_TYPE)) {
            CONTACT_PHONE_TYPE -> data.getStringExtra("phone_number")
                ?.takeIf { it.isNotEmpty() }?.also { number ->
                    viewBinding.phoneNumberText.text = maskPhoneNumber(number)
                    // The session login result is changed in place and set back; with no login
                    // result, only the text updates.
                    val loginResult = UserSession.getLoginResult()
                    if (loginResult != null) {
                        loginResult.phone = number
                        UserSession.setLoginResult(loginResult)
                    }
                }

            else -> data.getStringExtra("fixed_telephone")
                ?.takeIf { it.isNotEmpty() }?.also { number ->
                    viewBinding.fixedTelephoneText.text = maskPhoneNumber(number)
                    // Same write-back as the phone branch, but into fixedPhone.
                    val loginResult = UserSession.getLoginResult()
                    if (loginResult != null) {
                        loginResult.fixedPhone = number
                        UserSession.setLoginResult(loginResult)
                    }
                }
        }
    }

    /**
     * Masks four characters in the middle of the part after the first dash. For example,
     * 0755-12345678 has a suffix of length 8, so start is 8/2-2 = 2, giving 0755-12****78. Numbers
     * without a dash, or with a suffix shorter than 6 characters (start ≤ 0), come back unchanged.
     */
    fun maskPhoneNumber(number: String): String =
        if (number.contains("-")) {
            val prefix = number.substringBefore("-")
            val suffix = number.substringAfter("-")
            val start = suffix.length / 2 - 2
            // With start > 0 the end, start + 4 = length/2 + 2, stays within the suffix.
            if (start > 0) "$prefix-${suffix.replaceRange(start, start + 4, "****")}"
            else number
        } else number

    override fun inflateBinding(): ActivityAccountSetContactBinding =
        ActivityAccountSetContactBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }

        // Both rows open the same route and differ only in the type and the session number passed
        // along.
        viewBinding.flPhoneNumber.setDebouncedClickListener {
            startSetContact(
                "/set_contact_number/activity",
                CONTACT_PHONE_TYPE,
                UserSession.getLoginResult()?.phone
            )
        }

        viewBinding.flFixedTelephone.setDebouncedClickListener {
            startSetContact(
                "/set_contact_number/activity",
                CONTACT_FIXED_TYPE,
                UserSession.getLoginResult()?.fixedPhone
            )
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onContactResult(it)
            }

        // Empty or absent numbers leave the layout's own text in place.
        val phone = UserSession.getLoginResult()?.phone
        val fixedPhone = UserSession.getLoginResult()?.fixedPhone

        if (!phone.isNullOrEmpty()) viewBinding.phoneNumberText.text = maskPhoneNumber(phone)
        if (!fixedPhone.isNullOrEmpty()) viewBinding.fixedTelephoneText.text =
            maskPhoneNumber(fixedPhone)
    }
}

// The binding names the views after the layout's ids.
private val ActivityAccountSetContactBinding.phoneNumberText get() = tvPhoneNumber
/**
 * File-private aliases read by onContactResult and initData.
 */
private val ActivityAccountSetContactBinding.fixedTelephoneText get() = tvFixedTelephone
