/*
 * Copies the launching intent's extras into BindActivity's five @Autowired fields, matching each
 * field to its key. ARouter.inject(this) in BindActivity.onPreCreate reaches this class.
 */
package com.valrevo.bind.bind

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.valrevo.bind.selectproduct.Product
import com.valrevo.device.bean.DeviceEntity

/**
 * 図 ARouter自动生成的代码，用于Autowired注解
 */
class `BindActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(
                SerializationService::class.java
            )
        val substitute = `object` as BindActivity
        // With no extras the field keeps its value, and a missing "name" key also falls back to
        // the current value.
        substitute.deviceName = if (substitute.intent.extras == null) substitute.deviceName else substitute.intent.extras!!.getString(
            "name",
            substitute.deviceName)

        substitute.deviceAddress = if (substitute.intent.extras == null) substitute.deviceAddress else substitute.intent.extras!!.getString(
            "address",
            substitute.deviceAddress)

        // Unlike the strings, a missing parcelable extra yields null and overwrites the field.
        substitute.product = substitute.intent.getParcelableExtra<Product>("product")

        substitute.device = substitute.intent.getParcelableExtra<DeviceEntity>("device")

        // A missing key keeps the current value, false by default.
        substitute.fromQrCode = substitute.intent.getBooleanExtra("fromQrcode", substitute.fromQrCode)

    }
}
