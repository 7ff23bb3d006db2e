package com.valrevo.contact

import router.RouterHelper as RouterHolder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by its class name, so the name must stay as it is.
class `SetContactNumberActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = RouterHolder.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as SetContactNumberActivity
        // A missing extra leaves the field at its current value.
        substitute.contactNumberType = substitute.intent.getIntExtra("contact_number_type", substitute.contactNumberType)
        substitute.currentContactNumber = substitute.intent.getStringExtra("current_contact_number") ?: substitute.currentContactNumber
    }
}
