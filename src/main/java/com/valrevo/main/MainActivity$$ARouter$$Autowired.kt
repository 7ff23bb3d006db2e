package com.valrevo.main

import router.RouterHelper as RouterHolder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

// ARouter finds this injector by its class name, so the name must stay as it is.
class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = RouterHolder.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as MainActivity
        // The current isLogin value is the default, so a missing "is_login" extra leaves the field
        // unchanged.
        substitute.isLogin =
            substitute.intent.getBooleanExtra("is_login", substitute.isLogin)
    }
}
