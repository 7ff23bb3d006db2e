/*
 * Binds a group header row of the activity center edit list. The binder inflates the row binding
 * and gives each holder the binder's click listener. bindData sets the group title from the model
 * and toggles the hint view by groupType.
 */
package com.valrevo.device.activtycenter.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ItemEditActivityCenterGroupBinding
import com.valrevo.device.activtycenter.bean.EditActivityCenterGroupBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setVisibleOrGone
class ItemEditActivityCenterGroupViewBinder : BaseItemViewBinder<EditActivityCenterGroupBean, ItemEditActivityCenterGroupViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemEditActivityCenterGroupBinding = ItemEditActivityCenterGroupBinding.inflate(inflater, parent, false)
        // Each holder receives the listener value held at creation time.
        return ViewHolder(binding, mItemClickListener)
    }

    class ViewHolder(
        private val binding: ItemEditActivityCenterGroupBinding,
        itemClickListener: ItemClickListener<EditActivityCenterGroupBean>?
    ) : BaseViewHolder<EditActivityCenterGroupBean>(binding.root, itemClickListener) {

        override fun bindData(model: EditActivityCenterGroupBean) {
            binding.tvEditCardGroupName.setText(model.groupNameResId)
            // Uses the same groupType 0 test as the hint binder, so only group 0 gets its hint
            // area.
            binding.itemEditCardGroupHint.setVisibleOrGone(model.groupType == 0)
        }
    }
}
