/*
 * Holds one pace row; max sits outside the constructor, so the data-class equals, hashCode and
 * copy ignore it.
 */
package com.valrevo.sport.record.detail.bean

data class DortaNixPaceItem(var distance: Int, var pace: Long, var showTag: Boolean) {
    var max = 100L
}
