/*
 * Lets the user enter a new mobile or fixed-line number with a region code and returns it to the
 * calling screen. initData injects the route arguments and registers the launcher for the region
 * picker. initView then works out the starting country code, sets the texts for the number type
 * and wires the listeners. On completion the input is joined with the shown region text, validated
 * and sent through the view model, and the numbers come back with result code 4.
 */
package com.valrevo.contact

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivitySetContactNumberBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.date.PrefKeys
import router.RouterHelper
import com.alibaba.android.arouter.core.LogisticsCenter
import app.user.session.UserSession
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import app.prompt.isValidPhoneNumber

@AndroidEntryPoint
@Route(path = "/set_contact_number/activity")
class SetContactNumberActivity: Hilt_SetContactNumberActivity<ContactNumberViewModel, ActivitySetContactNumberBinding>() {

    /**
     * Any value other than 1 is sent as a fixed-line number on completion, though only 0 and 1 set
     * the title and hints.
     */
    @JvmField
    @Autowired(name = "contact_number_type")
    var contactNumberType = 1 // 类型 0：固话 ; 1：手机
    @JvmField
    @Autowired(name = "current_contact_number")
    var currentContactNumber: String? = null

    /**
     * Holds the digits without the plus sign. The region picker is sent this value, and it changes
     * only when the picker returns a code.
     */
    private lateinit var countryCode: String

    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    override fun initData(savedInstanceState: Bundle?) {
        RouterHelper.getInstance().inject(this)
        // Registered in initData, before the activity starts, as registerForActivityResult
        // requires. Only result code 4 is handled: the label is rewritten from region_code, and
        // countryCode keeps its old value if that extra is absent.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == 4) {
                val data = result.data
                if (data != null) {
                    val regionCode = data.getStringExtra("region_code")
                    viewBinding.tvRegionCode.text = "+$regionCode"
                    countryCode = regionCode ?: countryCode
                }
            }
        }
    }

    override fun inflateBinding(): ActivitySetContactNumberBinding {
        return ActivitySetContactNumberBinding.inflate(layoutInflater)
    }

    private fun navigateTo(path: String, regionCode: String?){
        val postcard = RouterHelper.getInstance().build(path)
        postcard.withString("region_code", regionCode)
        // resolves the route's destination before the intent is built
        LogisticsCenter.completion(postcard)
        // The intent is built straight from the resolved destination so it can go through
        // resultLauncher and deliver a result. Nothing is launched while the launcher is null.
        val intent = Intent(this, postcard.destination).apply { putExtras(postcard.extras) }
        resultLauncher?.launch(intent)
    }

    @SuppressLint("DefaultLocale")
    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.currentNumberText.text = String.format(getString(R.string.current_number), currentContactNumber?:"")

        // For example, "+44-2070000000" gives countryCode "44", the text between the first "+" and
        // the first "-". Without both signs, the saved area-code preference is used, with "1" as
        // the default.
        if (!currentContactNumber.isNullOrEmpty() && currentContactNumber!!.contains("+") && currentContactNumber!!.contains("-")){
            countryCode = currentContactNumber!!.substring(
                currentContactNumber!!.indexOf("+")+1,
                currentContactNumber!!.indexOf("-")
            )
        } else {
            countryCode = SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey, "1")
        }
        viewBinding.tvRegionCode.text = "+$countryCode"

        if (contactNumberType == 0){
            viewBinding.toolbar.setToolbarTitle(R.string.fixed_telephone)
            viewBinding.numberHintText.setText(R.string.a_new_fixed_telephoner)
            viewBinding.numberInput.setHint(R.string.fixed_telephone)
        } else if (contactNumberType == 1){
            viewBinding.toolbar.setToolbarTitle(R.string.phone_number)
            viewBinding.numberHintText.setText(R.string.a_new_mobile_phone_number)
            viewBinding.numberInput.setHint(R.string.phone_number)
        }

        viewBinding.tvRegionCode.setDebouncedClickListener {
            navigateTo("/region_code/activity", countryCode)
        }

        viewBinding.numberInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            viewBinding.statusView.setBackgroundResource(
                if (hasFocus) R.color.text_dominant_color else R.color.gray_C6C6C6
            )
        }

        viewBinding.btnCompletar.setDebouncedClickListener {
            if (viewBinding.numberInput.text.toString().isEmpty()){
                showToastRes(R.string.not_filled)
            } else {
                // The region label already starts with "+", so input "5550100" under label "+1"
                // becomes "+1-5550100" before validation.
                val phoneNumberWithPrefix =
                    if (viewBinding.numberInput.text.toString().isNotEmpty()){
                        val mobileNumber = viewBinding.numberInput.text.toString()
                        val regionCode = viewBinding.tvRegionCode.text.toString()
                        val fullPhoneNumber = "$regionCode-$mobileNumber"

                        // 验证电话号码
                        if (!fullPhoneNumber.isValidPhoneNumber()) {
                            // An invalid number stops here with a message for its type, and no
                            // update is sent.
                            val errorMessage = if (contactNumberType == 1){
                                R.string.phone_incorrect_number_of_digits
                            } else R.string.fixed_telephone_incorrect_number_of_digits
                            showToastRes(errorMessage)
                            return@setDebouncedClickListener
                        }
                        fullPhoneNumber
                    } else null

                // The number goes in the slot for its type and the other slot is null, so the view
                // model leaves the other cached number untouched.
                if (contactNumberType == 1){
                    viewModel?.updateUserInfo(UserSession.getUserId(), phoneNumberWithPrefix, null){ phoneNumber, fixedTelNumber ->
                        returnContactNumber(phoneNumber, fixedTelNumber)
                    }
                } else {
                    viewModel?.updateUserInfo(UserSession.getUserId(), null, phoneNumberWithPrefix){ phoneNumber, fixedTelNumber ->
                        returnContactNumber(phoneNumber, fixedTelNumber)
                    }
                }
            }
        }
    }

    private fun returnContactNumber(phoneNumber: String?, fixedTelNumber: String?){
        val intent = Intent().apply {
            putExtra("phone_number", phoneNumber)
            putExtra("fixed_telephone", fixedTelNumber)
            putExtra("contact_number_type", contactNumberType)
        }
        // Result code 4 carries both numbers, one of them null, plus the type, so the caller can
        // tell which number changed.
        setResult(4, intent)
        finish()
    }
}

// The binding names the views after the layout's ids.
private val ActivitySetContactNumberBinding.tvRegionCode get() = regionCodeText
/**
 * These aliases let the activity use its own names for the binding's regionCodeText and
 * completeButton.
 */
private val ActivitySetContactNumberBinding.btnCompletar get() = completeButton
