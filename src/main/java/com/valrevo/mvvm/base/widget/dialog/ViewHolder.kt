/*
 * Looks up child views of one inflated layout by id and caches each result in a SparseArray, so
 * repeated setters on the same id search the layout only once; every setter returns the holder so
 * calls can be chained.
 */
package com.valrevo.mvvm.base.widget.dialog

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes

/**
 * Finds (once) and fills the views of a dialog's layout.
 */
class ViewHolder(val convertView: View) {

    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T {
        var view = views.get(viewId)
        // A missing id stores null, so it is searched again on the next call.
        if (view == null) {
            view = convertView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T
    }

    fun setText(@IdRes viewId: Int, text: CharSequence?): ViewHolder {
        getView<TextView>(viewId).text = text
        return this
    }

    fun setText(@IdRes viewId: Int, @StringRes textId: Int): ViewHolder {
        getView<TextView>(viewId).setText(textId)
        return this
    }

    fun setOnClickListener(@IdRes viewId: Int, listener: View.OnClickListener?): ViewHolder {
        getView<View>(viewId).setOnClickListener(listener)
        return this
    }

    companion object {
        @JvmStatic
        fun create(view: View): ViewHolder = ViewHolder(view)
    }
}
