/*
 * Holds a mutable list of banner cards; each instance starts with its own empty list.
 */
package com.valrevo.state.bean

class BannerItem {
    var items: MutableList<BannerItemCard> = ArrayList()
}
