/*
 * Renders one entry of the horizontal strip in SuggestModelTwoViewBinder. It loads the entry's
 * image, shows its name and colours the name by selection. The holder is nested and receives the
 * click listener that the parent row sets on this binder, so a tap reports the SuggestTitleInfo
 * back to that row.
 */
package com.valrevo.faq.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrolin.talbeto.R
import com.valrevo.databinding.ViewdelegateSuggestTitleItemBinding
import com.valrevo.faq.bean.SuggestTitleInfo
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.loadImageUrl
class SuggestTitleViewItemBinder :
    BaseItemViewBinder<SuggestTitleInfo, SuggestTitleViewItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ViewdelegateSuggestTitleItemBinding.inflate(inflater, parent, false),
            mItemClickListener
        )
    }

    class ViewHolder(
        val viewBinding: ViewdelegateSuggestTitleItemBinding,
        itemClickListener: ItemClickListener<SuggestTitleInfo>?
    ) :
        BaseViewHolder<SuggestTitleInfo>(viewBinding.root, itemClickListener) {

        override fun bindData(model: SuggestTitleInfo) {
            // An empty URL skips loading and clears the image view.
            if (model.suggestImgUrl.isNotEmpty()) {
                val imgUrl = model.suggestImgUrl
                viewBinding.titleImg.loadImageUrl(imgUrl)
            } else {
                viewBinding.titleImg.setImageDrawable(null)
            }
            // The name is set on every bind, whatever the image state.
            viewBinding.suggestName.text = model.suggestName
            // Both branches set a colour, so a recycled view never keeps the previous entry's
            // colour. Orange marks the entry whose isSelect the parent row set to true, and every
            // other entry is grey.
            if (model.isSelect){
                viewBinding.suggestName.setTextColor(itemView.resources.getColor(R.color.orange_F39F71))
            }else{
                viewBinding.suggestName.setTextColor(itemView.resources.getColor(R.color.gray_666666))
            }
        }
    }

}
