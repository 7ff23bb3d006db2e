/*
 * Checks the user id and verification code typed on the account-cancellation screen, then sends
 * them through the model inside the base class's launch, with a loading indicator shown. If the
 * response carries the success code, it clears the current device and the device list held by
 * DeviceManager, clears the user session, and opens the login/register screen in a new task.
 * Otherwise it toasts the server's message. Request failures become a toast, using the
 * ApiException message when there is one and a network-error string otherwise.
 */
package com.valrevo.appset

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.helper.shakeView
import app.user.session.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.renrolin.talbeto.R
import com.valrevo.appset.http.CancleAccountModel
import com.valrevo.databinding.ActivityCancelAccountBinding
import com.valrevo.device.DeviceModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.mvvm.base.http.ApiException
import java.util.Timer
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast

class CancelAccountViewModel @Inject constructor(val app: Application,
    val model: CancleAccountModel,
    deviceModel: DeviceModel
) : BaseViewModel<CancleAccountModel>(app, model) {

    /**
     * The Lazy creates the LiveData the first time its value is read, not when the view model is
     * built.
     */
    val timeValusString: Lazy<MutableLiveData<String>> = lazy {
        MutableLiveData<String>()
    }

    /**
     * Stays null until a timer is assigned, and while it is null cancelTimer does nothing.
     */
    private var timer: Timer? = null

    fun cancellationAccount(
        mActivity: Activity,
        userId: String,
        verifyCode: Editable,
        bind: ActivityCancelAccountBinding,
    ) {
        // The checks run in order, and the first failing field shakes its own view, shows a toast
        // and returns before any request is made.
        if (TextUtils.isEmpty(userId)) {
            val tips: String = mActivity.getString(R.string.register_username_null)
            mActivity.showToast(tips)
            bind.currentUsernameActivityCancelAccount.shakeView(bind.currentUsernameActivityCancelAccount)
            return
        }
        // A code such as "123" (length 3) is rejected, while "1234" or anything longer passes on
        // to the request.
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length < 4) {
            bind.securityCodeActivityRegister.shakeView(bind.securityCodeActivityRegister)
            val tips: String = mActivity.getString(R.string.register_activity_security_code)
            mActivity.showToast(tips)
            return
        }

        // The block makes the network call and handles the response, and the error lambda receives
        // whatever the request throws.
        launch(showLoading = true, block = {

            val formMap = HashMap<String, Any>()
            formMap.apply {
                // The id must be a decimal integer string, so "1024" is sent as the Int 1024, and
                // a non-numeric id throws NumberFormatException here.
                put("userId", userId.toInt())
                put("verifyCode", verifyCode.toString())
            }

            val accountInfoOutPut = model.cancelAccount(formMap)

            if (accountInfoOutPut.code == BaseResponse.SUCCESS_CODE) {

                mActivity.showToast(accountInfoOutPut.message.toString())

                //删除设备
                val deviceManager = DeviceManager
                // Device state is cleared before the session and before navigation, so the login
                // screen opens with no device selected and an empty list.
                deviceManager.getInstance(app).setCurrentDevice(null)

                //将设备列表清空
                deviceManager.getInstance(app).setDeviceList(null)

                //清除用户登录信息
                UserSession.clearSession()

                //注销后跳转到登录注册页面
                ARouter.getInstance()
                    .build("/login_regist/activity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
            } else {
                // A non-success code leaves the user on this screen with the server's explanation.
                mActivity.showToast(accountInfoOutPut.message.toString())
            }

        }, error = {
            if (it is ApiException) {
                // A null ApiException message falls back to the same network-error text used for
                // other exceptions.
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }


    fun cancelTimer() {
        timer?.cancel()
    }

    /**
     * 页面销毁时取消计时器
     */
    override fun onDestroy() {
        // The timer is cancelled before the base class tears down.
        cancelTimer()
        super.onDestroy()
    }

}
