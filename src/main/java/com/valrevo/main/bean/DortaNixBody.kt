/*
 * Holds a response body made of a metadata object and a nullable list of DBDortaNixBean records.
 */
package com.valrevo.main.bean

import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.http.BaseMeta
import com.valrevo.mvvm.base.bean.BaseBean

class DortaNixBody : BaseBean {
    var meta: Meta? = null
    var records: List<DBDortaNixBean>? = null

    class Meta : BaseMeta()
}
