/*
 * Binds each ContactsInfo in a MultiType list to a row inflated from viewdelegate_top_contacts
 * that shows its name and phone number. Every ViewHolder receives the one DeleteListener the
 * binder was built with. onBindViewHolder stores the bound item in the holder, so a tap on a row's
 * delete icon reports the contact that row currently displays.
 */
package com.valrevo.device.zenvevo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewDelegate
import com.renrolin.talbeto.R
import com.valrevo.device.zenvevo.bean.ContactsInfo
import app.ui.ext.setDebouncedClickListener

/**
 * 常用联系人列表分配器
 */
class ContactsListViewBinder( val deleteListener: DeleteListener) :
    ItemViewDelegate<ContactsInfo, ContactsListViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View, listener: DeleteListener) : RecyclerView.ViewHolder(itemView) {

        val deleteIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_delete)!!
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_contacts_name)!!
        val phoneView: TextView = itemView.findViewById<TextView>(R.id.tv_contacts_phoneNum)!!

        /**
         * Set on every bind, so a recycled holder reports the contact it shows now rather than an
         * earlier one; it is null until the first bind.
         */
        var contactsInfo: ContactsInfo? = null
            get() = field
            set(value) {
                field = value
            }

        init {
            // Registered once per holder. contactsInfo is read when the icon is tapped, not when
            // the listener is set.
            deleteIcon.setDebouncedClickListener {
                listener.onDeleteClick(contactsInfo!!)
            }
        }
    }

    interface DeleteListener {
        fun onDeleteClick( contactsInfo: ContactsInfo)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ContactsInfo) {
        holder.nameView.text = item.name
        holder.phoneView.text = item.phoneNum
        holder.contactsInfo = item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.viewdelegate_top_contacts, parent, false)
        return ViewHolder(view, deleteListener)
    }
}
