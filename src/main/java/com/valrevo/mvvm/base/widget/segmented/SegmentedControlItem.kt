/*
 * Holds one segment's name, which stays mutable after construction.
 */
package com.valrevo.mvvm.base.widget.segmented

class SegmentedControlItem(var name: String)
