package com.valrevo.bind.search

import com.alibaba.android.arouter.facade.template.ISyringe
import com.valrevo.bind.selectproduct.Product

class `SearchDeviceActivity$$ARouter$$Autowired` : ISyringe {

    @Suppress("DEPRECATION")
    override fun inject(obj: Any) {
        val target = obj as SearchDeviceActivity
        // The products of a chosen series (the search guide passes them); null searches every product.
        target.productList = target.intent.getParcelableArrayListExtra<Product>("products")
    }
}
