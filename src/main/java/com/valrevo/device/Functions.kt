/*
 * Keeps an app-wide stress flag as a single-fire live event, and mirrors each value into shared
 * preferences under a key that includes the current user id. Both setters notify observers first,
 * then store the value, or remove the key on null. The initializer seeds the event from that
 * stored flag.
 */
package com.valrevo.device

import com.blankj.utilcode.util.SPUtils
import com.valrevo.mvvm.base.livedata.SingleLiveEvent
import app.user.session.UserSession

object Functions {

    val stressEvent = object : SingleLiveEvent<Boolean>() {

        override fun postValue(value: Boolean?) {
            super.postValue(value)
            if (value != null) {
                SPUtils.getInstance().put("has_stress_${UserSession.getUserId()}", value)
            } else {
                SPUtils.getInstance().remove("has_stress_${UserSession.getUserId()}")
            }
        }

        override fun setValue(value: Boolean?) {
            super.setValue(value)
            if (value != null) {
                SPUtils.getInstance().put("has_stress_${UserSession.getUserId()}", value)
            } else {
                SPUtils.getInstance().remove("has_stress_${UserSession.getUserId()}")
            }
        }

    }.apply {
        // Reads false when no key exists. Assigning through value calls the overridden setValue,
        // so the loaded flag is written straight back.
        value = SPUtils.getInstance().getBoolean("has_stress_${UserSession.getUserId()}")
    }

}
