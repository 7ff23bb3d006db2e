/*
 * Gson-mapped product group: JSON "groupName" fills name and "list" fills products.
 */
package com.valrevo.bind.selectproduct

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

data class Series(
    val id: Int, @SerializedName("groupName")
    val name: String
) : BaseBean {
    @SerializedName("list")
    val products: ArrayList<Product> = ArrayList()
}
