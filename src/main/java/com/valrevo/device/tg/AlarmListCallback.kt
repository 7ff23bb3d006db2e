/*
 * Converts an SDK alarm-list result into AlarmEntity objects and hands them to the supplied
 * lambda; a null list or a failed call both reach the lambda as null.
 */
package com.valrevo.device.tg

import com.valrevo.device.AlarmEntity
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.bean.TGAlarm

class AlarmListCallback(private val callback: (List<AlarmEntity>?) -> Unit) : TGCallback<List<TGAlarm>> {
    override fun onSuccess(alarms: List<TGAlarm>?) {
        callback(alarms?.map { alarm ->
            AlarmEntity().apply {
                // The SDK alarm id is stored in sort.
                sort = alarm.id
                isShow = alarm.isShow
                hour = alarm.hour
                minute = alarm.minute
                repeat = alarm.repeat
            }
        })
    }

    override fun onFailure(throwable: Throwable) {
        callback(null)
    }
}
