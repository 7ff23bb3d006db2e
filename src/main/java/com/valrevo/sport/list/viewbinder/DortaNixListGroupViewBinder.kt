/*
 * Renders a String item as a group header row in a multi-type list: the base binder creates one
 * ViewHolder per row from the inflated group layout, and each bind writes the string into the
 * title view.
 */
package com.valrevo.sport.list.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ViewdelegateDortaNixGroupBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class DortaNixListGroupViewBinder : BaseItemViewBinder<String, DortaNixListGroupViewBinder.ViewHolder>() {

    /**
     * Inflates without attaching to parent, because the list attaches the row itself; each new
     * holder gets the binder's current click listener.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ViewdelegateDortaNixGroupBinding.inflate(inflater, parent, false),
            mItemClickListener
        )
    }

    class ViewHolder(viewBinding: ViewdelegateDortaNixGroupBinding, listener: ItemClickListener<String>?) :
        BaseViewHolder<String>(viewBinding.getRoot(), listener) {
        val binding: ViewdelegateDortaNixGroupBinding

        init {
            binding = viewBinding
        }

        override fun bindData(model: String) {
            binding.title.text = model
        }
    }
}
