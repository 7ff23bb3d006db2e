/*
 * Binds each ProductType to a one-line text row. Each holder stores the item it last bound, and
 * its click listener, set once when the holder is created, opens "/bind/selectproduct/activity"
 * with that item's id as "type_id".
 */
package com.valrevo.bind.selectproduct

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.product.ProductType
import com.drakeet.multitype.ItemViewDelegate
import com.renrolin.talbeto.R
import router.RouterHelper as RouterHolder

class SelectTypeViewDelegate : ItemViewDelegate<ProductType, SelectTypeViewDelegate.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: ProductType) {
        holder.text.text = item.name
        // Holders are reused across rows, so item is reset on every bind so that a click sends the
        // id of the row now shown.
        holder.item = item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.activity_bind_select_product_item, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.tv_text)!!
        /**
         * This is null until the first bind, and the click listener force-unwraps it.
         */
        var item: ProductType? = null

        init {
            itemView.setOnClickListener {
                val routerHolder = RouterHolder.getInstance().build("/bind/selectproduct/activity")
                routerHolder.withInt("type_id", item!!.id).navigation(it.context)
            }
        }
    }
}
