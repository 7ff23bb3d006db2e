/*
 * Item holder that shows an Int item as the background color of the binding's demoView.
 */
package com.valrevo.frame.viewdelegate

import com.valrevo.databinding.ViewdelegateDemoBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder

class DemoItemViewBinder {

    class ViewHolder : BaseItemViewBinder.BaseViewHolder<Int> {
        /**
         * Must be assigned before bindData runs, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var binding: ViewdelegateDemoBinding

        protected constructor() : super(null, null)

        fun applyBackgroundColor(color: Int) {
            binding.demoView.setBackgroundColor(color)
        }

        override fun bindData(data: Int) {
            applyBackgroundColor(data)
        }
    }
}
