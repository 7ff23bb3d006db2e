/*
 * Copies the "id" and "name" extras from the launching intent into a
 * DialClassificationDetailActivity's fields when the router injects into it.
 */
package com.valrevo.device.dial.classification

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterHelper

class `DialClassificationDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = RouterHelper.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DialClassificationDetailActivity
    // With no "id" extra, the field keeps its current value, which is 0 by default.
    substitute.classificationId = substitute.intent.getLongExtra("id", substitute.classificationId!!)
    // With no extras bundle or no "name" string, the elvis operator keeps the current name.
    substitute.classificationName = substitute.intent.extras?.getString("name", substitute.classificationName)?: substitute.classificationName
    }
}
