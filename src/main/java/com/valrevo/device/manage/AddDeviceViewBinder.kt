/*
 * Creates the list row for an AddDevice item by inflating the add-device layout; each new holder
 * receives the base binder's click listener, and binding writes no item data into the views.
 */
package com.valrevo.device.manage

import android.view.LayoutInflater
import android.view.ViewGroup

import com.valrevo.databinding.ActivityDeviceManageAddDeviceBinding
import com.valrevo.device.bean.AddDevice
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder

import com.valrevo.mvvm.base.multitype.OnItemClickListener
class AddDeviceViewBinder : BaseItemViewBinder<AddDevice, AddDeviceViewBinder.ViewHolder>() {

    /**
     * The listener is read at holder creation, so set it before rows appear.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(
            ActivityDeviceManageAddDeviceBinding.inflate(inflater, parent, false),
            mItemClickListener
        )

    class ViewHolder(
        binding: ActivityDeviceManageAddDeviceBinding,
        listener: OnItemClickListener<AddDevice>?
    ) : BaseViewHolder<AddDevice>(binding.root, listener) {

        override fun bindData(model: AddDevice) {

        }
    }
}
