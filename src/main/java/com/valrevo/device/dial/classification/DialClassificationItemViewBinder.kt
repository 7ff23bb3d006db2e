/*
 * Draws a dial classification as a single row showing its name, passing the click listener through
 * to the base holder.
 */
package com.valrevo.device.dial.classification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renrolin.talbeto.R
import com.valrevo.device.bean.DialClassification
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import androidx.core.view.ViewCompat
class DialClassificationItemViewBinder(val itemListener: ItemClickListener<DialClassification>) : BaseItemViewBinder<DialClassification, DialClassificationItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val view = inflater.inflate(R.layout.fragment_device_dial_classification_item, parent, false)
        return ViewHolder(view, itemListener)
    }


    class ViewHolder(itemView: View, itemListener: ItemClickListener<DialClassification>) : BaseItemViewBinder.BaseViewHolder<DialClassification>(itemView, itemListener) {
        /**
         * requireViewById throws if the layout lacks tv_name, so a broken layout fails when the
         * holder is created rather than when data is bound.
         */
        val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.tv_name)

        override fun bindData(model: DialClassification) {
            nameView.text = model.name
        }
    }
}
