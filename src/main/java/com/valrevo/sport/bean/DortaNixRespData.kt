package com.valrevo.sport.bean

import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.mvvm.base.bean.BaseBean

/**
 * One page of the user's sport records (api/sport/findByPage), newest first.
 */
class DortaNixRespData : BaseBean {
    var list: List<DBDortaNixBean>? = null
    var hasNextPage: Boolean = false
    var pageNum: Int = 0
    var pages: Int = 0
    var total: Int = 0
}
