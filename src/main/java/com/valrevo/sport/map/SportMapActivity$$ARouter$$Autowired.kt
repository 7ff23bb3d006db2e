/*
 * Fills SportMapActivity's sportType from the launching intent's sport_type extra and keeps the
 * field's current value when the extra is absent. The target must be a SportMapActivity, or the
 * cast throws.
 */
package com.valrevo.sport.map

import router.RouterHelper as RouterHolder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

open class `SportMapActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            RouterHolder.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SportMapActivity
        substitute.sportType = substitute.intent.getIntExtra("sport_type", substitute.sportType)
    }
}
