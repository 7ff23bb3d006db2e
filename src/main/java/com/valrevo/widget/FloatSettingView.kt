/*
 * Card-style floating banner with a close icon and a setting button. The close icon hides the card
 * and stores true under the close_background_running_dialog preference key. The setting button's
 * handler is supplied later through setOnSettingClick.
 */
package com.valrevo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import app.ui.ext.setDebouncedClickListener

class FloatSettingView : CardView {

    private var tvSetting: TextView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        // With a root given, inflate attaches the layout to this card and returns the card, so the
        // lookups below search its new children.
        val frameLayout = inflate(context, R.layout.view_float_setting, this)
        frameLayout.findViewById<View>(R.id.iv_close)?.setDebouncedClickListener {
            visibility = View.GONE
            //关闭后台运行
            SPUtils.getInstance().put("close_background_running_dialog", true)
        }
        tvSetting = frameLayout.findViewById(R.id.tv_setting)
    }

    fun setOnSettingClick(listener: (View) -> Unit) {
        // If the layout has no tv_setting view, the field is null and the listener is dropped
        // without notice.
        tvSetting?.setDebouncedClickListener(listener)
    }
}
