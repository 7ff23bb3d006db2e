/*
 * Copies the extras of the intent that started a TargetActivity into its fields for ARouter's
 * autowiring. inject fetches the serialization service, casts the target and reads each extra
 * under its own key: string extras for the profile text, booleans for the two unit flags and
 * set_device.
 */
package com.valrevo.device.target

import router.RouterHelper as RouterHolder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by its class name, so the name must stay as it is.
class `TargetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = RouterHolder.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws when the object is null or is not a TargetActivity, before any field is
        // touched.
        val substitute = `object` as TargetActivity
        val intent = substitute.intent
        // A missing extra leaves the field at its current value.
        substitute.nickname = intent.getStringExtra("nickname") ?: substitute.nickname
        substitute.sex = intent.getStringExtra("sex") ?: substitute.sex
        substitute.birthday = intent.getStringExtra("birthday") ?: substitute.birthday
        substitute.heightData = intent.getStringExtra("height_data") ?: substitute.heightData
        // Boolean extras fall back to the field's current value through the default argument of
        // getBooleanExtra, not through the elvis used for strings.
        substitute.heightUnit = intent.getBooleanExtra("height_unit", substitute.heightUnit)
        substitute.weightData = intent.getStringExtra("weight_data") ?: substitute.weightData
        substitute.weightUnit = intent.getBooleanExtra("weight_unit", substitute.weightUnit)
        substitute.setDevice = intent.getBooleanExtra("set_device", substitute.setDevice)
        substitute.lastActivity = intent.getStringExtra("last_activity") ?: substitute.lastActivity
    }
}
