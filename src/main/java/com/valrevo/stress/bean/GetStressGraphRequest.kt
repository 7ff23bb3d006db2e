package com.valrevo.stress.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Body of api/stress/getStressGraph: the stress of [range] ("day", "week", "month" or "year")
 * around [date] ("yyyy-MM-dd").
 */
class GetStressGraphRequest(
    var userId: Long,
    var deviceId: Long,
    var date: String,
    var range: String
) : BaseBean
