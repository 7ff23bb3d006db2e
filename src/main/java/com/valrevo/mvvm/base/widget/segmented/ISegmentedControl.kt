/*
 * Defines indexed, nullable lookups of a segmented control's items and names, plus their count.
 */
package com.valrevo.mvvm.base.widget.segmented

interface ISegmentedControl {
    fun getCount(): Int
    fun getItem(index: Int): SegmentedControlItem?
    fun getName(index: Int): String?
}
