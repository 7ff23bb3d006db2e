/*
 * Copies the intent extras into SportExecuteActivity's two autowired fields. When an extra is
 * absent, each field keeps its current value. The activity asks for this injection from its
 * onPreCreate.
 */
package com.valrevo.sport.execute

import router.RouterHelper as RouterHolder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Injects the route extras into the @Autowired fields of SportExecuteActivity.
 */
class `SportExecuteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = RouterHolder.getInstance().navigation(SerializationService::class.java)
        val activity = `object` as SportExecuteActivity
        activity.sportType = activity.intent.getIntExtra("sport_type", activity.sportType)
        // With no extras bundle, tempSportData stays as it is. Otherwise getString returns the
        // current value only when the key is missing or holds null.
        activity.tempSportData = if (null == activity.intent.extras)
            activity.tempSportData
        else
            activity.intent.extras?.getString("temp_sport_data", activity.tempSportData)
    }
}
