/*
 * Keeps one LiveData flag per sign-in platform and updates it from the account server.
 * loadAccountInfo sets all three from the bound sources, while bind and unbind change only the
 * flag for the source string they are given. Each request runs through the base class's launch,
 * whose second block receives the failure.
 */
package com.valrevo.appset

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.ext.showToast
import app.ui.ext.showToastRes
import app.user.session.UserSession
import com.renrolin.talbeto.R
import com.valrevo.appset.http.AccountSettingModel
import com.valrevo.databinding.ActivityAccountSetBinding
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import javax.inject.Inject

/**
 * 账号设置：Facebook、LINE、Google 账号的绑定状态、绑定和解绑。
 */
class AccountSettingsViewModel @Inject constructor(val app: Application, val model: AccountSettingModel) :
    BaseViewModel<AccountSettingModel>(app, model) {

    private val facebookState = MutableLiveData<Boolean>()
    private val lineState = MutableLiveData<Boolean>()
    private val googleState = MutableLiveData<Boolean>()

    fun facebookLoginState(): MutableLiveData<Boolean> = facebookState

    fun lineLoginState(): MutableLiveData<Boolean> = lineState

    fun googleLoginState(): MutableLiveData<Boolean> = googleState

    /**
     * Reads which platforms are bound to [userId] and sets the three states.
     */
    fun loadAccountInfo(activity: Activity, userId: String, binding: ActivityAccountSetBinding) {
        launch(true, {
            // A null list leaves all three flags false, and a source other than the three known
            // strings is ignored.
            val sources = model.getThirdPartyBindingInfo(userId).data.orEmpty().map { it.source }
            facebookState.value = sources.contains("facebook")
            lineState.value = sources.contains("line")
            googleState.value = sources.contains("google")
        }, { showError(activity, it) })
    }

    /**
     * Binds the platform account the SDK signed in ([params]: openId, accessToken...) to this user.
     */
    fun thirdPartyLogin(activity: Activity, source: String, params: Map<String, Any>, binding: ActivityAccountSetBinding) {
        launch(true, {
            // With Map plus the right side wins, so source and the session's user id replace any
            // same keys in params.
            model.thirdPartyBinding(params + mapOf("source" to source, "userId" to UserSession.getUserId()))
            stateOf(source)?.value = true
        }, { showError(activity, it) })
    }

    /**
     * Unbinds [source]; on a failure its state goes back to bound.
     */
    fun thirdPartyUnbind(activity: Activity, source: String, binding: ActivityAccountSetBinding) {
        launch(true, {
            model.thirdPartyUnbinding(UserSession.getUserId(), source)
            stateOf(source)?.value = false
        }, {
            // A failed unbind leaves the account bound, so the flag is set back to true to match.
            stateOf(source)?.value = true
            showError(activity, it)
        })
    }

    /**
     * An unknown source maps to null, and the callers' safe calls then change no state.
     */
    private fun stateOf(source: String): MutableLiveData<Boolean>? = when (source) {
        "facebook" -> facebookState
        "line" -> lineState
        "google" -> googleState
        else -> null
    }

    private fun showError(activity: Activity, e: Throwable) {
        // Server errors show their own message, or the generic text when that message is null; any
        // other failure shows the network error.
        if (e is ApiException) {
            activity.showToast(e.message ?: app.getString(R.string.toast_network_error))
        } else {
            activity.showToastRes(R.string.toast_network_error)
        }
    }
}
