package com.valrevo.mvvm.base.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the app's dialogs: the layout comes from [setUpLayoutId] and is filled in
 * [convertView]. The dialog fills the screen width less [setMargin] dp on each side; with
 * [setShowBottom] it sits at the bottom, [setBottomMargin] dp above the edge.
 */
abstract class BaseDialog : DialogFragment() {

    private var margin = 0
    private var bottomMargin = 0
    private var showBottom = false
    private var outCancel = true

    @LayoutRes
    abstract fun setUpLayoutId(): Int

    abstract fun convertView(holder: ViewHolder, dialog: BaseDialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            margin = it.getInt(KEY_MARGIN)
            bottomMargin = it.getInt(KEY_BOTTOM_MARGIN)
            showBottom = it.getBoolean(KEY_SHOW_BOTTOM)
            outCancel = it.getBoolean(KEY_OUT_CANCEL, true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(setUpLayoutId(), container, false)
        convertView(ViewHolder(view), this)
        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window.attributes
        val marginPx = dp(margin)
        params.width = resources.displayMetrics.widthPixels - 2 * marginPx
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        if (showBottom) {
            params.gravity = Gravity.BOTTOM
            params.y = dp(bottomMargin)
        }
        window.attributes = params
        isCancelable = outCancel
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_MARGIN, margin)
        outState.putInt(KEY_BOTTOM_MARGIN, bottomMargin)
        outState.putBoolean(KEY_SHOW_BOTTOM, showBottom)
        outState.putBoolean(KEY_OUT_CANCEL, outCancel)
    }

    /** Side margin in dp. */
    fun setMargin(margin: Int): BaseDialog {
        this.margin = margin
        return this
    }

    /** Distance from the bottom edge in dp, when shown at the bottom. */
    fun setBottomMargin(bottomMargin: Int): BaseDialog {
        this.bottomMargin = bottomMargin
        return this
    }

    fun setShowBottom(showBottom: Boolean): BaseDialog {
        this.showBottom = showBottom
        return this
    }

    /** false: neither a touch outside nor the back key closes the dialog. */
    fun setOutCancel(outCancel: Boolean): BaseDialog {
        this.outCancel = outCancel
        return this
    }

    /** A screen covered by another (its state saved) may ask too: the dialog then shows when the screen does. */
    fun show(manager: FragmentManager): BaseDialog {
        manager.beginTransaction().add(this, javaClass.name).commitAllowingStateLoss()
        return this
    }

    private fun dp(value: Int): Int = dp2px(requireContext(), value.toFloat())

    companion object {
        /** [dp] in pixels. */
        @JvmStatic
        fun dp2px(context: Context, dp: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

        private const val KEY_MARGIN = "margin"
        private const val KEY_BOTTOM_MARGIN = "bottom_margin"
        private const val KEY_SHOW_BOTTOM = "show_bottom"
        private const val KEY_OUT_CANCEL = "out_cancel"
    }
}
