/*
 * Renders a group title row in the multitype edit list. onCreateViewHolder inflates the row and
 * passes the binder's item click listener to the base holder. bindData sets the title from the
 * bean's string resource and ties the hint view's visibility to the group type.
 */
package com.valrevo.device.motionmode.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.ext.setVisibleOrGone
import com.valrevo.databinding.ItemEditMotionModeViewGroupBinding
import com.valrevo.device.motionmode.bean.EditMotionModeGroupBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
/**
 * description : 分组标题.
 */
class ItemEditMotionModeGroupViewBinder :
    BaseItemViewBinder<EditMotionModeGroupBean, ItemEditMotionModeGroupViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemEditMotionModeViewGroupBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    class ViewHolder(
        private val binding: ItemEditMotionModeViewGroupBinding,
        mItemClickListener: ItemClickListener<EditMotionModeGroupBean>
    ) : BaseItemViewBinder.BaseViewHolder<EditMotionModeGroupBean>(binding.root, mItemClickListener) {

        override fun bindData(model: EditMotionModeGroupBean) {
            binding.itemEditCardGroup.setText(model.groupNameResId)

            // The hint is shown for group type 0 only, and any other group type hides it.
            binding.itemEditCardGroupHint.setVisibleOrGone(model.groupType == 0)
        }
    }

}
