/*
 * Binds OtaInfo items to firmware-update rows in a multitype list. onCreateViewHolder inflates the
 * row binding and hands the base item click listener to a new holder. Each holder sends
 * update-button taps to the callback stored by setOnUpdateClickListener.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.FragmentStateItemFwupdateBinding
import com.valrevo.device.bean.OtaInfo
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setDebouncedClickListener

class FwUpdateViewBinder :
    BaseItemViewBinder<OtaInfo, FwUpdateViewBinder.ViewHolder>() {
    /**
     * Stays null until setOnUpdateClickListener is called, and taps do nothing until then.
     */
    private var listener: ((OtaInfo) -> Unit)? = null

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding =
            FragmentStateItemFwupdateBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    fun setOnUpdateClickListener(listener: (OtaInfo) -> Unit) {
        this.listener = listener
    }

    /**
     * Declared inner so its click handler reads the binder's current listener field at tap time.
     */
    inner class ViewHolder(
        viewBinding: FragmentStateItemFwupdateBinding,
        itemClickListener: ItemClickListener<OtaInfo>?
    ) :
        BaseViewHolder<OtaInfo>(viewBinding.root, itemClickListener) {
        val binding: FragmentStateItemFwupdateBinding = viewBinding

        init {
            // Tapping the update button hands the bound item to the listener.
            binding.tvUpdate.setDebouncedClickListener {
                // Taps that come before any item is bound are ignored.
                model?.let { listener?.invoke(it) }
            }
        }

        override fun bindData(model: OtaInfo) {

        }
    }

}
