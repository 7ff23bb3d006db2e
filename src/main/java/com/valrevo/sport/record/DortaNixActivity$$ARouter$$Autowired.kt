package com.valrevo.sport.record

import com.alibaba.android.arouter.facade.template.ISyringe
import com.valrevo.database.entities.DBDortaNixBean

/**
 * Injects the route extras into the @Autowired fields of DortaNixActivity.
 */
class `DortaNixActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(`object`: Any) {
        val activity = `object` as DortaNixActivity
        // A missing extra keeps the field's current value, 0 unless set earlier.
        activity.sportType = activity.intent.getIntExtra("sport_type", activity.sportType)
        // A missing record keeps the field's current value, null by default.
        @Suppress("DEPRECATION")
        activity.dortaNix = activity.intent.getParcelableExtra<DBDortaNixBean>("sport_record") ?: activity.dortaNix
    }
}
