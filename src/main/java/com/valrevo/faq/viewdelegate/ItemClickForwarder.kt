/*
 * Relays a clicked string to the SuggestListViewBinder's onItemSelected callback, and does nothing
 * while that callback is null.
 */
package com.valrevo.faq.viewdelegate

import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class ItemClickForwarder(private val binder: SuggestListViewBinder) : ItemClickListener<String>{
    override fun onItemClick(model: String) {
        binder.onItemSelected?.invoke(model)
    }
}
