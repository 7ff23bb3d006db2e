/*
 * Copies the launch intent's extras into a BindDeviceActivity's autowired fields when ARouter
 * injects it; the name, address and QR flag keep their current values if absent.
 */
package com.valrevo.bind.bind

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BindDeviceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    @Suppress("DEPRECATION")
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws a ClassCastException if the target is not a BindDeviceActivity.
        val substitute = target as BindDeviceActivity
        substitute.bindName = if (substitute.intent.extras == null) substitute.bindName else substitute.intent.extras!!.getString("name", substitute.bindName)
        substitute.bindAddress = if (substitute.intent.extras == null) substitute.bindAddress else substitute.intent.extras!!.getString("address", substitute.bindAddress)
        // getParcelableExtra returns null for a missing key, so product and device are overwritten
        // with null rather than kept.
        substitute.product = substitute.intent.getParcelableExtra("product")
        substitute.device = substitute.intent.getParcelableExtra("device")
        substitute.fromQrcode = substitute.intent.getBooleanExtra("fromQrcode", substitute.fromQrcode)
    }
}
