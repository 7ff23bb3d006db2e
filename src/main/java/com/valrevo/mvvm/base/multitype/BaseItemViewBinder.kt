package com.valrevo.mvvm.base.multitype

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

/**
 * A multitype binder whose holders bind through [BaseViewHolder.bindData] and report clicks on a
 * row to the listener set with [setOnItemClickListener].
 */
abstract class BaseItemViewBinder<T, VH : BaseItemViewBinder.BaseViewHolder<T>> : ItemViewBinder<T, VH>() {

    /** Does nothing until [setOnItemClickListener] sets one. */
    protected var mItemClickListener: OnItemClickListener<T> = OnItemClickListener { }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        mItemClickListener = listener
    }

    override fun onBindViewHolder(holder: VH, item: T) {
        holder.bindModel(item)
    }

    abstract class BaseViewHolder<T>(itemView: View?, private val listener: OnItemClickListener<T>? = null) :
        RecyclerView.ViewHolder(itemView!!) {

        /** The item this holder shows now; null before the first bind. */
        var model: T? = null
            private set

        init {
            if (listener != null) {
                this.itemView.setOnClickListener { model?.let { listener.onItemClick(it) } }
            }
        }

        internal fun bindModel(model: T) {
            this.model = model
            bindData(model)
        }

        abstract fun bindData(model: T)
    }
}
