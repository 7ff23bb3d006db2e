/*
 * Copies routed extras into MenstrualSetActivity: inject casts the target, fetches the router's
 * SerializationService and reads the intent's Parcelable "woman_health_data" into healthData.
 */
package com.valrevo.device.jallario

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.valrevo.device.jallario.bean.WomenHealData

/**
 * @autowire, do not modify.
 */
class `MenstrualSetActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MenstrualSetActivity
    // healthData is left null when the intent carries no such extra.
    substitute.healthData = substitute.intent.getParcelableExtra<WomenHealData>("woman_health_data")
  }

}
