/*
 * Pairs an offset with a data value; both are mutable and default to zero.
 */
package com.valrevo.state.bean

class HeartRateDbItem(var offset: Int = 0, var data: Int = 0)
