/*
 * Fills a GuideActivity's routed fields from its launching Intent: the page name from the "name"
 * extra and the product list from the "products" extra.
 */
package com.valrevo.bind.search

import router.RouterHelper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.valrevo.bind.selectproduct.Product

class `GuideActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(obj: Any) {
        serializationService =
            RouterHelper.getInstance().navigation(
                SerializationService::class.java
            )
        val target = obj as GuideActivity
        val extras = target.intent.extras
        // pageName keeps its current value when there are no extras or no "name" key.
        target.pageName = if (null == extras) target.pageName else extras.getString(
            "name",
            target.pageName
        )
        target.products = target.intent.getSerializableExtra("products") as java.util.ArrayList<Product?>?
    }
}
