/*
 * Sends a contact-number update through the model, then copies each non-empty number into the
 * cached login result and passes both numbers to the caller's callback. Any failure shows a toast:
 * an API error's own message when it has one, otherwise the generic network-error text.
 */
package com.valrevo.contact

import android.app.Application
import android.text.TextUtils
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import app.user.session.UserSession
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast

class ContactNumberViewModel @Inject constructor(
    val app: Application,
    val model: ContactNumberModel
) : BaseViewModel<ContactNumberModel>(app, model){

    fun updateUserInfo(userId: Long, phoneNumber:String?, fixedTelNumber:String?, callback: (String?, String?)->Unit){
        launch(true, {
            val response = model.updateUserInfo(userId, phoneNumber, fixedTelNumber)
            if (response.isSuccess){
                UserSession.getLoginResult()?.let {
                    // Only non-empty values overwrite the cache, so passing null for one number
                    // leaves its stored value unchanged.
                    if (!TextUtils.isEmpty(phoneNumber)){
                        it.phone = phoneNumber
                    }
                    if (!TextUtils.isEmpty(fixedTelNumber)){
                        it.fixedPhone = fixedTelNumber
                    }
                }
                // The callback gets the arguments as passed, not values read from the response.
                callback.invoke(phoneNumber, fixedTelNumber)
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        }, { e ->
            if (e is ApiException) {
                val msg = e.message ?: app.getString(R.string.toast_network_error)
                app.showToast(msg)
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }
}
