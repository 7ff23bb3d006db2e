/*
 * Saves a user's activity targets and profile inside DataViewModel's launch and reports the
 * outcome through a Boolean callback. setTarget stores the targets on the server only when the
 * user model allows it, always updates the local copy, then pushes them to the device if the
 * device state reports target support. saveUserInfo saves height and weight with unit codes, sends
 * the profile with a derived unit value, and merges the returned data. Both methods share one
 * error path: call back false, go to the login route if the token expired, then show a toast.
 */
package com.valrevo.device.target

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceConfigModel
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.prompt.getDefaultSize

class TargetViewModel @Inject constructor(
                                          val app: Application,
                                          val model: TargetModel,
                                          deviceModel: DeviceModel,
                                          val userModel: UserModel,
                                          val stateModel: DeviceStateModel,
                                          val deviceConfigModel: DeviceConfigModel
) : DataViewModel(app, model) {
    /**
     * Steps run in order: the server save is skipped when settings are not allowed, but the local
     * update and the device sync still run; any exception jumps to the error block.
     */
    fun setTarget(step: Int, calorie: Int, standing_times: Int, activity_duration: Int, callback: (Boolean) -> Unit) {
        launch(true,
            block = {
                val userId = userModel.getUserId()
                if (userModel.isSettingInfoAllowed())
                    model.saveTarget(userId, step, calorie, standing_times, activity_duration)
                userModel.updateActivityTargets(step, calorie, standing_times, activity_duration)

                // 同步目标到设备
                if (!stateModel.isTargetSupported()) {
                    // Without device target support, the server and local updates alone count as
                    // success.
                    callback.invoke(true)
                    return@launch
                }
                callback.invoke(deviceConfigModel.setTarget(step, calorie, standing_times, activity_duration))
            },
            error = {
                callback.invoke(false)
                if (it is ApiException) {
                    // Navigation to login does not end the error path, so the toast below is still
                    // shown.
                    if (it.isTokenExpried) {
                        // 清空任务栈后打开登录页
                        ARouter.getInstance().build("/login_regist/activity").withFlags(268468224).navigation()
                    }
                    // An ApiException without a message falls back to the generic network-error
                    // text.
                    val msg = it.message ?: app.getString(R.string.toast_network_error)
                    app.showToast(msg)
                } else {
                    app.showToastRes(R.string.toast_network_error)
                }
            })
    }

    fun saveUserInfo(nickname: String, gender: String, birthday: String,
                     height: String, heightUnit: Boolean,
                     weight: String, weightUnit: Boolean,
                     step: Int, calorie: Int, standing_times: Int, activity_duration: Int,
                     callback: (Boolean) -> Unit) {
        // Both branches of the unit choice reduce to the weight flag: weightUnit true gives 0,
        // false gives getDefaultSize(); for example heightUnit=true and weightUnit=false gives
        // getDefaultSize().
        launch(true,
            block = {
                userModel.saveHeight(if (heightUnit) 0 else 1, height)
                userModel.saveWeight(if (weightUnit) 0 else 1, weight)
                val unit = if (heightUnit != weightUnit)
                    if (weightUnit) 0 else getDefaultSize()
                else
                    if (heightUnit) 0 else getDefaultSize()
                val ret = userModel.updateUserInfo(nickname, gender, birthday, step, calorie, standing_times, activity_duration, unit)
                userModel.mergeUserInfo(ret.data)
                callback.invoke(true)
            },
            error = {
                callback.invoke(false)
                if (it is ApiException) {
                    // This is the same expired-token handling as in setTarget, after the callback
                    // has already received false.
                    if (it.isTokenExpried) {
                        // 清空任务栈后打开登录页
                        ARouter.getInstance().build("/login_regist/activity").withFlags(268468224).navigation()
                    }
                    val msg = it.message ?: app.getString(R.string.toast_network_error)
                    app.showToast(msg)
                } else {
                    app.showToastRes(R.string.toast_network_error)
                }
            })
    }
}
