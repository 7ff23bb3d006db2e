/*
 * Shows a whole List<String> as one row that holds its own vertical RecyclerView. Each bindData
 * puts the list into the holder's MultiTypeAdapter, registers a SuggestListItemViewBinder for
 * String and attaches the adapter. Clicks on inner rows travel through ItemClickForwarder to
 * onItemSelected.
 */
package com.valrevo.faq.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ViewdelegateSuggestListBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class SuggestListViewBinder : BaseItemViewBinder<List<String>, SuggestListViewBinder.ViewHolder>() {

    inner class ViewHolder(val binding: ViewdelegateSuggestListBinding, listener: ItemClickListener<List<String>>) : BaseItemViewBinder.BaseViewHolder<List<String>>(binding.root, listener) {
        /**
         * One adapter per holder, kept across rebinds; only its items change.
         */
        val adapter = MultiTypeAdapter()
        override fun bindData(model: List<String>) {
            adapter.items = model
            val layout = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            binding.recyclerView.layoutManager = layout

            // this@SuggestListViewBinder selects the outer binder, not the item binder that apply
            // makes the receiver.
            val itemBinder = SuggestListItemViewBinder().apply { setOnItemClickListener(ItemClickForwarder(this@SuggestListViewBinder)) }
            adapter.register(String::class.java, itemBinder)

            onItemSelected
            binding.recyclerView.adapter = adapter

        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewdelegateSuggestListBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    /**
     * ItemClickForwarder reads this when a click happens, not at bind time, so a listener set
     * after binding still receives clicks.
     */
    var onItemSelected: ((String) -> Unit)? = null

    fun setOnItemSelectedListener(listener: (String) -> Unit) {
        onItemSelected = listener
    }

    /**
     * JvmName avoids a JVM signature clash with the onItemSelected property's own setter, which
     * has the same name and parameter type.
     */
    @JvmName("setOnItemSelectedCallback")
    fun setOnItemSelected(listener: (String) -> Unit) = setOnItemSelectedListener(listener)

}
