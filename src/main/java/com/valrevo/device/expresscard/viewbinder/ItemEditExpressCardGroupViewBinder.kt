/*
 * Binds the group header rows of the card edit list. onCreateViewHolder inflates the header layout
 * and passes the binder's click listener to each holder. bindData sets the title from the group's
 * string resource and shows the hint view only for the shown group.
 */
package com.valrevo.device.expresscard.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ItemEditExpressCardGroupBinding
import com.valrevo.device.expresscard.bean.EditExpressCardBean.GroupType
import com.valrevo.device.expresscard.bean.EditExpressCardGroupBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setVisibleOrGone

class ItemEditExpressCardGroupViewBinder :
    BaseItemViewBinder<EditExpressCardGroupBean, ItemEditExpressCardGroupViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false leaves attaching the view to the list, with the parent only supplying
        // layout params.
        val binding = ItemEditExpressCardGroupBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    class ViewHolder(
        val binding: ItemEditExpressCardGroupBinding,
        listener: ItemClickListener<EditExpressCardGroupBean>?
    ) : BaseViewHolder<EditExpressCardGroupBean>(binding.root, listener) {

        override fun bindData(model: EditExpressCardGroupBean) {
            binding.title.setText(model.groupNameResId)
            // The hint is visible under the SHOW_CARD header and gone for any other groupType.
            binding.itemEditCardGroupHint.setVisibleOrGone(model.groupType == GroupType.SHOW_CARD)
        }
    }
}
