/*
 * Fills RegionCodeActivity's routed fields from its launch intent when the router injects into it.
 * When an extra is missing, the first two fields keep their current values as defaults.
 * region_code is read only if the intent has extras at all. region_item is always overwritten and
 * becomes null when that extra is absent.
 */
package com.valrevo.regioncode

import router.RouterHelper as RouterHolder
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.valrevo.regioncode.v2.RegionHost

class `RegionCodeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = RouterHolder.getInstance()
            .navigation(SerializationService::class.java)
        // The injected object is cast directly, so passing any other type throws
        // ClassCastException.
        val regionCodeActivity = `object` as RegionCodeActivity
        regionCodeActivity.regionCodeType = regionCodeActivity.intent.getIntExtra(
            "region_code_type",
            regionCodeActivity.regionCodeType
        )
        regionCodeActivity.regionCode = if (regionCodeActivity.intent.extras == null) regionCodeActivity.regionCode else regionCodeActivity.intent.extras!!
            .getString("region_code", regionCodeActivity.regionCode)
        regionCodeActivity.regionItem = regionCodeActivity.intent.getParcelableExtra<RegionHost>("region_item")
    }
}
