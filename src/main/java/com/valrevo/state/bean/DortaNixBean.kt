/*
 * Wraps a list of DBDortaNixBean rows in one immutable data holder.
 */
package com.valrevo.state.bean

import com.valrevo.database.entities.DBDortaNixBean

data class DortaNixBean(val dbDortaNixBeanList: List<DBDortaNixBean>)
