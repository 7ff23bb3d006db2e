/*
 * Holds an optional, mutable list of DBDortaNixBean records that defaults to null.
 */
package com.valrevo.state.bean

import com.valrevo.database.entities.DBDortaNixBean

data class DortaNixItem(var recordList: List<DBDortaNixBean>? = null)
