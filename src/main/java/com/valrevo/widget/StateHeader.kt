/*
 * Refresh header that shows one centred line of text: the pull prompt each time a pull-down
 * starts, and the failure text after a refresh that ends unsuccessfully. The failure text stays
 * until the next pull, since nothing else resets it.
 */
package com.valrevo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.renrolin.talbeto.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Pull-to-sync header of the home page: one centred line that asks to pull down and, when a sync
 * fails, says so until the next pull.
 */
class StateHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    private val textView = TextView(context).apply {
        gravity = Gravity.CENTER
        setText(R.string.state_pull_sync)
    }

    init {
        val pad = (16 * resources.displayMetrics.density).toInt()
        textView.setPadding(0, pad, 0, pad)
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        })
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Other states leave the text as it is, so a failure message set by onFinish survives
        // until the user pulls again.
        if (newState == RefreshState.PullDownToRefresh) textView.setText(R.string.state_pull_sync)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        if (!success) textView.setText(R.string.state_sync_failure)
        // A successful finish changes nothing here, and the base class result is passed on
        // unchanged.
        return super.onFinish(refreshLayout, success)
    }
}
