/*
 * Binds one Product to a list row with its name and picture, and opens the device search screen
 * when the row is tapped. The holder keeps the last bound product so its click listener, set once
 * at creation, acts on the current item after recycling.
 */
package com.valrevo.bind.selectproduct

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.renrolin.talbeto.R
import router.RouterHelper
import app.ui.ext.openLocationSettings
import app.ui.ext.isGpsEnabled
import app.ui.ext.loadImageUrl

class SelectProductViewDelegate :
    ItemViewDelegate<Product, SelectProductViewDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Product) {
        holder.nameView.text = item.name
        val imgUrl = item.imgUrl
        // A null or empty picture URL falls back to a bundled default image.
        if (imgUrl.isNullOrEmpty()) {
            holder.imageView?.setImageResource(R.mipmap.select_device_watch)
        } else {
            holder.imageView?.loadImageUrl(item.imgUrl!!)
        }
        // Must be set on every bind, because the click listener reads it and a recycled holder
        // would otherwise carry the previous row's product.
        holder.product = item
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.activity_bind_select_product_item, parent, false)
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The name view is required by the layout, while the image view may be absent, hence the
         * safe calls above.
         */
        val nameView: TextView = itemView.findViewById(R.id.tv_text)!!
        val imageView: ImageView? = itemView.findViewById(R.id.imageView)
        var product: Product? = null

        init {
            itemView.setOnClickListener {
                // The search screen is opened only with location enabled; otherwise the user is
                // sent to location settings and nothing is navigated.
                if (it.context.isGpsEnabled) {
                    RouterHelper.getInstance().build("/bind/search/activity")
                        .withString("prefix", product!!.prefix)
                        .withParcelable("product", product)
                        .navigation(it.context)
                } else {
                    it.context.openLocationSettings()
                }
            }
        }
    }
}
