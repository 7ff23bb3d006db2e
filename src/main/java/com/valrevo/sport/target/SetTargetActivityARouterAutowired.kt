/*
 * Copies the sport_type intent extra into SetTargetActivity when ARouter's inject is called.
 */
package com.valrevo.sport.target

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetTargetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService?= null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        val substitute = target as SetTargetActivity

        // Falls back to the current sportType, 0 unless already set, when the extra is missing.
        substitute.sportType = substitute.intent.getIntExtra(
            "sport_type", substitute.sportType
        )
    }
}
