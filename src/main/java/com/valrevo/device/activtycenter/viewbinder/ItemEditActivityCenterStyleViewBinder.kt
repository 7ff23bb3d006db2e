/*
 * Binds one style option in the style picker. The style's icon and name come from
 * ActivityCenterStyleBean, whose maps fall back for unknown types. The bean's selected flag drives
 * the name view's selected state. Holders are created with the binder's click listener.
 */
package com.valrevo.device.activtycenter.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ItemEditActivityCenterStyleBinding
import com.valrevo.device.activtycenter.bean.ActivityCenterStyleBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class ItemEditActivityCenterStyleViewBinder : BaseItemViewBinder<ActivityCenterStyleBean, ItemEditActivityCenterStyleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemEditActivityCenterStyleBinding = ItemEditActivityCenterStyleBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    inner class ViewHolder(
        private val binding: ItemEditActivityCenterStyleBinding,
        itemClickListener: ItemClickListener<ActivityCenterStyleBean>?
    ) : BaseViewHolder<ActivityCenterStyleBean>(binding.root, itemClickListener) {

        override fun bindData(model: ActivityCenterStyleBean) {
            binding.ivStyle.setImageResource(model.icoResId)
            binding.tvStyleName.setText(model.nameResId)
            // This is set on every bind, so a recycled holder clears a stale selection when the
            // new model is not selected.
            binding.tvStyleName.isSelected = model.selected
        }
    }
}
