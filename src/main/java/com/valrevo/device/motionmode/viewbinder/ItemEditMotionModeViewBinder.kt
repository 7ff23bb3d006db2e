/*
 * Renders one motion mode row with its icon and name, plus an edit button that moves the item
 * between groups. The binder passes its EditListener into each holder, and bindData connects the
 * button to onRemove or onAdd according to the bean's group type. Types 0x30 and 0x31 get no
 * usable button.
 */
package com.valrevo.device.motionmode.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrolin.talbeto.R
import com.valrevo.databinding.ItemEditMotionModeViewBinding
import com.valrevo.device.motionmode.bean.MotionModeBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class ItemEditMotionModeViewBinder(private val editListener: EditListener) :
    BaseItemViewBinder<MotionModeBean, ItemEditMotionModeViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemEditMotionModeViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, editListener, mItemClickListener)
    }

    inner class ViewHolder(
        val binding: ItemEditMotionModeViewBinding,
        val editListener: EditListener,
        mItemClickListener: ItemClickListener<MotionModeBean>
    ) : BaseItemViewBinder.BaseViewHolder<MotionModeBean>(binding.root, mItemClickListener) {

        override fun bindData(model: MotionModeBean) {
            binding.ivIco.setImageResource(model.totalResId)
            binding.tvEditCardName.setText(model.totalNameResId)
            // These are the same two types that the view model pins to the top of group 0.
            // INVISIBLE, unlike GONE, keeps the button's space in the row.
            if (model.type == 0x30 || model.type == 0x31) {
                binding.ivEdit.visibility = View.INVISIBLE
            } else {
                binding.ivEdit.visibility = View.VISIBLE
                // Group 0 items offer removal and other groups offer adding. The listener is set
                // again on each bind, so a reused holder calls back with its current model.
                if (model.groupType == 0) {
                    binding.ivEdit.setImageResource(R.mipmap.ic_remove)
                    binding.ivEdit.setOnClickListener {
                        editListener.onRemove(model)
                    }
                } else {
                    binding.ivEdit.setImageResource(R.mipmap.ic_add)
                    binding.ivEdit.setOnClickListener {
                        editListener.onAdd(model)
                    }
                }
            }
        }
    }

    /**
     * The binder only reports which bean was tapped. Changing the lists is left to whoever
     * implements this.
     */
    interface EditListener {
        fun onRemove(bean: MotionModeBean)
        fun onAdd(bean: MotionModeBean)
    }

}
