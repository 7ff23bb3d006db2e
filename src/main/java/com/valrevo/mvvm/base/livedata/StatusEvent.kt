package com.valrevo.mvvm.base.livedata

/**
 * The status channel of a view model: an Int code (for example 1 = loaded, 2 = failed) that the
 * screen observes through [StatusListener].
 */
class StatusEvent : SingleLiveEvent<Int>() {

    fun interface StatusListener {
        fun onStatusChanged(status: Int)
    }
}
