/*
 * Reads the "product" Parcelable extra from a SearchActivity's launching Intent into its product
 * field, leaving it null when the extra is absent.
 */
package com.valrevo.bind.search

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.valrevo.bind.selectproduct.Product

class `SearchActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(obj: Any) {
        serializationService =
            RouterHelper.getInstance().navigation(
                SerializationService::class.java
            )
        val target = obj as SearchActivity
        target.product = target.intent.getParcelableExtra<Product>("product")
    }
}
