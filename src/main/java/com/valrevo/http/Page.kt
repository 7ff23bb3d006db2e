/*
 * Bean holding one page of T items together with its paging position and totals.
 */
package com.valrevo.http

import com.valrevo.mvvm.base.bean.BaseBean

class Page<T>(
    val hasNextPage: Boolean,
    val list: List<T>,
    val nextPage: Int,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val size: Int,
    val total: Int
) : BaseBean
