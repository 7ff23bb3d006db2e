/*
 * Collects fill-profile answers into one FillProfile and reposts it through LiveData after each
 * change. saveProfile validates the fields in order, then, in a launched block, saves height and
 * weight, sends the profile with session-derived goals via updateUserInfo and merges the reply.
 * The caller hears the outcome through a Boolean callback; failures also show a toast, and an
 * expired token routes to the login screen.
 */
package com.valrevo.user.fillprofile

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.user.session.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.renrolin.talbeto.R
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import com.valrevo.user.bean.FillProfile
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import logging.Logger

class FillProfileViewModel @Inject constructor(
    val app: Application,
    val model: UserModel
) : DataViewModel(app, model) {
    val profile = FillProfile()
    val profileLiveData = MutableLiveData<FillProfile>()

    init {
        // Overrides the bean default of 1 so a new profile starts with unit 0.
        profile.unit = 0
        profileLiveData.postValue(profile)
    }

    /**
     * Each setter writes one field and reposts the same object, so observers re-read every field.
     */
    fun setNickname(nickname: String) {
        profile.nickname = nickname
        profileLiveData.postValue(profile)
    }

    fun setGender(gender: Int) {
        profile.gender = gender
        profileLiveData.postValue(profile)
    }

    fun setBirthday(value: String) {
        profile.birthday = value
        profileLiveData.postValue(profile)
    }

    fun setHeight(value: String) {
        profile.height = value
        profileLiveData.postValue(profile)
    }

    fun setWeight(value: String) {
        profile.weight = value
        profileLiveData.postValue(profile)
    }

    /**
     * Validation stops at the first missing field, logs it and returns without invoking callback.
     */
    fun saveProfile(callback: (Boolean) -> Unit) {
        val nickname = profile.nickname?.trim()
        if (nickname.isNullOrEmpty()) {
            Logger.error("请输入昵称")
            return
        }
        val gender = profile.gender
        if (gender == null) {
            Logger.error("请选择性别")
            return
        }
        val birthday = profile.birthday
        if (birthday.isNullOrEmpty()) {
            Logger.error("请选择出生日期")
            return
        }
        val height = profile.height
        if (height.isNullOrEmpty()) {
            Logger.error("请选择身高")
            return
        }
        val weight = profile.weight
        if (weight.isNullOrEmpty()) {
            Logger.error("请选择体重")
            return
        }
        launch(true, {
            // Height and weight are saved before updateUserInfo; the !! operators are covered by
            // the checks above.
            model.saveHeight(profile.unit, profile.height!!)
            model.saveWeight(profile.unit, profile.weight!!)
            // Fall back to default goals when the session has none set
            val result = UserSession.getLoginResult()
            val stepGoal = result?.steps_goal
            // For example, a steps_goal of 0 or null gives 8000, while 10000 passes through.
            val sStep = (if (stepGoal != null && stepGoal > 0) stepGoal else 8000).toLong()
            val calories = result?.calories
            val cal = if (calories != null && calories > 0) calories else 2000
            // Gender 0 is sent as M and any other value, including 1, as F.
            model.updateUserInfo(
                profile.nickname,
                if (profile.gender == 0) "M" else "F",
                profile.birthday,
                sStep.toInt(),
                cal,
                8,
                30,
                profile.unit
            ).apply {
                // Merges the returned data into the stored user info; this cast assumes data is a
                // LoginResultDataEnty.
                model.mergeUserInfo(this.data as LoginResultDataEnty)
            }
            callback(true)
        }, {
            callback(false)
            if (it is ApiException) {
                // On an expired token, opens login with NEW_TASK and CLEAR_TASK, clearing the
                // existing task stack first.
                if (it.isTokenExpried) {//用户登陆过期
                    ARouter.getInstance().build("/login_regist/activity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation()
                }
                // The toast still shows after redirecting, using the exception message or a
                // network-error string.
                app.showToast(it.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

}
