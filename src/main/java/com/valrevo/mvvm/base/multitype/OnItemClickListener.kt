package com.valrevo.mvvm.base.multitype

/**
 * Click on one list item; [model] is the item the row shows.
 */
fun interface OnItemClickListener<T> {
    fun onItemClick(model: T)
}
