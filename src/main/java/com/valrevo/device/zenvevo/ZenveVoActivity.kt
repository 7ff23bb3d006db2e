/*
 * Shows the top contacts list, adds entries picked from the system contacts app and removes them
 * after a confirmation dialog. initData asks the view model to load contacts and registers the
 * permission launcher. initView wires the toolbar, the empty-state button and the adapter, then
 * observes contactsLiveData so that every update is drawn by renderContacts. Adding checks the
 * contacts permission first and asks for it if missing, otherwise it starts ACTION_PICK with
 * request code 0. The picked contact's URI comes back in onActivityResult, is read into a name and
 * number and is handed to addContact.
 */
package com.valrevo.device.zenvevo

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityZenveVoBinding
import com.valrevo.device.zenvevo.bean.ContactsInfo
import com.valrevo.widget.HintDialog


import app.ui.ext.PermissionUtils
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.setVisibleOrInvisible
import logging.Logger
import app.prompt.showMultiPermissionPrompt
import app.prompt.openAppSettingsFromActivity
import app.ui.ext.hasPermissions

/**
 *
 * Top Contacts
 */
@Route(path = "/device_top_contacts/activity")
class ZenveVoActivity : Hilt_ZenveVoActivity<ZenveVoViewModel, ActivityZenveVoBinding>() {

    companion object {

        @JvmStatic
        fun ZenveVoActivity.onAddClick(view: View) {
            // Without the permission, the request goes through permissionLauncher and the flow
            // resumes in onPermissionsResult. While the launcher is still null, the tap has no
            // effect.
            if (!this.hasPermissions(PermissionUtils.CONTACTS_PERMISSIONS)) {
                if (permissionLauncher != null) {
                    permissionLauncher!!.launch(PermissionUtils.CONTACTS_PERMISSIONS)
                }
            } else if (viewModel?.contacts?.size!! < 10) {
                // Picking is offered only while fewer than 10 contacts are held, which is the same
                // limit at which renderContacts hides this toolbar action.
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, 0)
            }
        }

        @JvmStatic
        fun ZenveVoActivity.onBackClick(view: View) {
            finish()
        }

        @JvmStatic
        fun ZenveVoActivity.renderContacts(contacts: List<ContactsInfo>) {
            // The empty-state layout shows only for an empty list, and the toolbar add action only
            // for 1 to 9 contacts. With no contacts the empty-state button is the one way to add,
            // and at 10 neither is shown.
            viewBinding.layoutNoContactsData.root.setVisibleOrGone(contacts.isEmpty())
            viewBinding.toolbar.setToolbarRightIcon(R.drawable.ic_add)
            viewBinding.toolbar.tvToolbarRight?.setVisibleOrGone(contacts.isNotEmpty() && contacts.size < 10)
            viewBinding.showCountTxt.text = getString(R.string.top_contacts_count_txt, contacts.size)
            viewBinding.showCountTxt.setVisibleOrInvisible(contacts.isEmpty())
            // The adapter gets the whole new list and redraws every row, since
            // notifyDataSetChanged does not compare old and new items.
            adapter.items = contacts
            adapter.notifyDataSetChanged()
        }

        @JvmStatic
        fun ZenveVoActivity.onPermissionsResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
            val granted = permissions.filter { entry -> entry.value }
            // For example, if two permissions are requested and one is granted, granted has 1 key
            // against 2. isGranted is then false and the other permission lands in
            // deniedPermissions.
            val isGranted = granted.keys.size == permissions.keys.size

            val deniedPermissions = permissions.minus(granted.keys).keys.toList()
            val shouldShowRequestPermissionRationale =
                deniedPermissions.filter { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }
            // A refused permission for which shouldShowRequestPermissionRationale returns false
            // counts as permanently denied, so only the app's settings can grant it.
            val permanentDenied = deniedPermissions - shouldShowRequestPermissionRationale

            if (isGranted) {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, 0)
            } else if (permanentDenied.isNotEmpty()) {
                // The first action only says the permission is denied, as a picked contact's number
                // cannot be read without it. The second opens the app's system settings.
                showMultiPermissionPrompt({
                    showToastRes(R.string.permisssion_denied)
                }, {
                    this.openAppSettingsFromActivity()
                })
            } else {
                showToastRes(R.string.permisssion_denied)
            }
        }
    }

    private val adapter = MultiTypeAdapter()
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    override fun initView() {
        viewBinding.toolbar.setBackAction { onBackClick(it) }
        viewBinding.toolbar.setRigthAction { onAddClick(it) }
        // Checks the permission like onAddClick but without the 10-contact limit, since this
        // button is visible only while the list is empty.
        viewBinding.layoutNoContactsData.tvAddContacts.setDebouncedClickListener {
            if (!hasPermissions(PermissionUtils.CONTACTS_PERMISSIONS)) {
                if (permissionLauncher != null) {
                    permissionLauncher!!.launch(PermissionUtils.CONTACTS_PERMISSIONS)
                }
            } else {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, 0)
            }
        }

        // One binder with one delete listener serves every row. A delete tap opens a confirmation
        // dialog instead of removing the contact at once.
        adapter.register(ContactsInfo::class.java, ContactsListViewBinder(object : ContactsListViewBinder.DeleteListener {
            override fun onDeleteClick(contactsInfo: ContactsInfo) {
                deleteDialog(contactsInfo)
            }
        }))
        viewBinding.zenveVoList.layoutManager = LinearLayoutManager(this)
        viewBinding.zenveVoList.adapter = adapter

        viewModel?.contactsLiveData?.observe(this) { renderContacts(it) }
    }

    override fun inflateBinding(): ActivityZenveVoBinding {
        return ActivityZenveVoBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.loadContacts()
        permissionLauncher = callPermissionLauncher()
    }

    private fun callPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            onPermissionsResult(permissions) }
    }

    /**
     * Any request code other than 4099 that returns RESULT_OK is read as a picker result whose
     * data URI points at the chosen contact.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A return from request 4099 reopens the picker, once contacts may be read, instead of
        // reading a pick result.
        if (requestCode == 4099) {
            if (hasPermissions(PermissionUtils.CONTACTS_PERMISSIONS)) {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                startActivityForResult(intent, 0)
            }
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }

            val infos = if (data.data == null) {
                null
            } else {
                readContactFromUri(data.data!!)
            }
            val contactName = infos?.get(0)
            var contactPhone: String? = infos?.get(1)

            Logger.d("contacts is $contactName , $contactPhone")
            // A missing data URI, a contact query that returns no cursor or a null display name
            // stops here, so nothing is added.
            if (contactName == null || contactPhone == null) {
                return
            }

            viewModel?.addContact(contactName, contactPhone)
        }
    }


    /**
     * 从联系人 Uri 读取姓名和电话号码
     */
    private fun readContactFromUri(uri: Uri): Array<String?> {
        // Index 0 holds the display name and index 1 the phone number. Both stay null when the
        // contact query returns no cursor.
        val info: Array<String?> = arrayOf(null, null)
        val resolver: ContentResolver = contentResolver
        val cursor = resolver.query(uri, null, null, null, null)
        if (cursor != null) {
            cursor.moveToFirst()
            info[0] = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
            val id: String = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
            // The contact row carries no number, so the Phone data table is queried by CONTACT_ID
            // and only the first matching row is read.
            val phones = resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                arrayOf(id),
                null
            )
            if (phones != null) {
                phones.moveToFirst()
                // If the number cannot be read, for example when the contact has no phone rows,
                // the exception is caught and an empty string is stored instead.
                try {
                    info[1] = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                } catch (e: Exception) {
                    info[1] = ""
                }

            }
            phones?.close()
            cursor.close()
        }
        return info
    }

    private fun deleteDialog(contactsInfo: ContactsInfo) {
        // Removal runs only from the positive button, through the view model. The negative button
        // triggers no action.
        HintDialog.newInstance()
            .setTitle(getString(R.string.top_contacts_delete_tip))
            .setMessage("")
            .setOnPositiveClickListener { viewModel?.removeContact(contactsInfo) }
            .setOnNegativeClickListener { }
            .show(supportFragmentManager)
    }
}
