/*
 * Keeps the contact list for a connected device in step with what the UI shows. contacts is the
 * working copy that add and remove edit, while contactsLiveData holds the snapshot that observers
 * last received. Every edit writes the whole list to the device through DeviceManager. The
 * snapshot moves forward only when the device confirms the write.
 */
package com.valrevo.device.zenvevo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.renrolin.talbeto.R
import com.valrevo.device.IData
import com.valrevo.device.zenvevo.bean.ContactsConfig
import com.valrevo.device.zenvevo.bean.ContactsInfo
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import javax.inject.Inject
import app.ui.ext.showToastRes

class ZenveVoViewModel @Inject constructor(
    val app: Application,
    model: ZenveVoModel,
    userModel: UserModel
) : BaseViewModel<ZenveVoModel>(app, model) {
    val contactsLiveData = MutableLiveData<List<ContactsInfo>>()

    val contacts: ArrayList<ContactsInfo> = arrayListOf()

    /**
     * The whole list is rewritten after the removal, even when the item was not present.
     */
    fun removeContact(itemData: ContactsInfo) {
        if (contacts.contains(itemData)) {
            contacts.remove(itemData)
        }
        saveContacts(null)
    }

    fun addContact(name: String, phoneNum: String) {
        // Strips hyphens and spaces, so "138-0000 1111" is stored as "13800001111".
        val phoneNumTemp = phoneNum.replace("-", "").replace(" ", "")
        val contact = ContactsInfo(name, phoneNumTemp)
        // Duplicate checks use data-class equality, so a contact is skipped only when both the
        // name and the cleaned number match.
        if (!contacts.contains(contact)) {
            contacts.add(contact)
        }
        saveContacts(null)
    }

    fun loadContacts() {
        showLoading()
        DeviceManager.getInstance(app).getData(IData.Cmd.Contacts) {
            // A null reply leaves contacts unchanged. A reply that is not a ContactsConfig clears
            // the list and posts an empty one.
            if (it != null) {
                contacts.clear()
                val config = it as? ContactsConfig
                config?.contacts?.let {
                    contacts.addAll(it)
                }
                // postValue queues the value for the main thread. The copy keeps later edits to
                // contacts out of the published list.
                contactsLiveData.postValue(ArrayList(contacts))
            }
            hideLoading()
        }
    }

    fun saveContacts(list: List<ContactsInfo>?) {
        showLoading()
        DeviceManager.getInstance(app)
            .setData(ContactsConfig(contacts = contacts)) {
                hideLoading()
                app.showToastRes(if (it) {
                        R.string.toast_set_success
                    } else {
                        R.string.toast_save_failure
                    })
                // Observers are refreshed only after the device reports success. On failure
                // contacts goes back to the list last shown.
                if (it) {
                    contactsLiveData.value = ArrayList(contacts)
                } else {
                    contacts.clear()
                    contactsLiveData.value?.let { shown -> contacts.addAll(shown) }
                }
            }
    }
}
