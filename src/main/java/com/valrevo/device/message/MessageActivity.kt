/*
 * Shows a list of apps whose message notifications can be switched on or off, with one master
 * switch, and keeps both in step with whether the system has granted notification-listener access.
 * The view model's message list fills messageItems, and each update runs refreshMessageList, which
 * sets the delegate's enable state, the switch and which hint views are visible. When listener
 * access is missing, toggling the switch or an item opens the listener settings with request code
 * 100, and onActivityResult checks access again on return. SMS permissions are requested through a
 * launcher registered in initData, because result launchers must be registered before the activity
 * starts.
 */
package com.valrevo.device.message

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceMessageBinding
import com.valrevo.device.NotificationMonitorService
import com.valrevo.manager.DeviceManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.PermissionUtils
import app.message.filter.MessageFilterManager
import app.ui.ext.showToastRes
import app.ui.ext.hide
import app.ui.ext.show
import logging.Logger
import app.prompt.updateNotificationDialogInActivity
import app.prompt.showEnableNotificationDialogInActivity
import app.prompt.showAppLaunchPermissionPrompt
import app.prompt.openAppSettingsFromActivity
import app.prompt.isNotificationListenerEnabled
import app.prompt.getConnectedDeviceName
import app.ui.ext.hasPermissions

@Route(path = "/device/message/remind/activity")
@AndroidEntryPoint
class MessageActivity : Hilt_MessageActivity<MessageViewModel, ActivityDeviceMessageBinding>() {

    companion object

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * built in initView keeps seeing the same list.
     */
    private val messageItems = arrayListOf<MessageItem>()
    private lateinit var adapter: MultiTypeAdapter

    /**
     * Item toggles reach the view model only while listener access is granted; otherwise the
     * settings screen opens and the change is not saved, and refreshMessageList redraws the list
     * on return.
     */
    private val viewDelegate = MessageViewDelegate(object : MessageViewDelegate.ItemCheckListener {
        override fun onCheckedChanged(packageName: String, isChecked: Boolean) {

            if (isNotificationListenerEnabled(activityContext)) {
                viewModel?.setItemEnable(isChecked, packageName)
            } else {
                startActivityForResult(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 100)
            }
        }
    })

    /**
     * Nullable because it is assigned in initData; requestSmsPermission does nothing while it is
     * still null.
     */
    private var smsPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    override fun inflateBinding(): ActivityDeviceMessageBinding {
        return ActivityDeviceMessageBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {
        smsPermissionLauncher = registerPermissionLauncher()
        // Each emitted list replaces the whole contents of messageItems, so no entries from an
        // earlier list remain.
        viewModel?.getMessageList()?.observe(this) { list ->
            messageItems.clear()
            messageItems.addAll(list)
            refreshMessageList()
        }
        viewModel?.loadMessageList()
    }

    private fun syncDeviceName() {
        // An absent connected device name is sent as an empty string.
        viewModel?.syncDeviceName(this.getConnectedDeviceName() ?: "")
    }

    /**
     * 跳转通知栏开关设置界面
     */
    private fun openNotificationSettings() {
        startActivityForResult(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 100)
    }


    /**
     * Only the part2 range becomes clickable and link-coloured: with part1 of length 5 and part2
     * of length 3, both spans cover offsets 5 to 8.
     */
    private fun setLinkText(text: TextView, part1: String, part2: String, type: Int) {
        val clickableSpan = LinkClickSpan(type, this)
        val fullText = part1 + part2
        val spannable = SpannableStringBuilder(fullText)
        spannable.setSpan(
            clickableSpan,
            part1.length,
            part1.length + part2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(getColor(R.color.text_link_color)),
            part1.length,
            part1.length + part2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        text.movementMethod = LinkMovementMethod.getInstance()
        text.text = spannable
    }

    class LinkClickSpan(
        private val type: Int,
        private val activity: MessageActivity
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Only type 2 does anything; both hint links in initView pass 2, so tapping either one
            // syncs the device name.
            if (type == 2) {
                activity.syncDeviceName()
            }
        }
    }


    /**
     * Reuses a dialog already attached under this tag so a second copy is not stacked, and sets
     * the listener again on whichever instance is used.
     */
    private fun showDisableNotificationDialog() {
        val fragmentTag = "dialog_disable_notification"
        val existing = supportFragmentManager.findFragmentByTag(fragmentTag)
        val dialog = existing ?: DisableNotificationDialog()
        val disableNotificationDialog = dialog as? DisableNotificationDialog ?: return
        disableNotificationDialog.setListener(disableNotificationListener)
        disableNotificationDialog.show(supportFragmentManager, fragmentTag)
    }

    /**
     * Confirm saves notifications as off; cancel turns the switch back on, because the switch was
     * already unchecked when the dialog opened.
     */
    private val disableNotificationListener: DisableNotificationDialog.DisableNotificationListener =
        object : DisableNotificationDialog.DisableNotificationListener {
            override fun onConfirm() {
                viewModel?.setNotificationEnable(false)
            }

            override fun onCancel() {
                viewBinding.switchNotification.isChecked = true
            }
        }

    private fun showEnableNotificationHintDialog() {
        this.showEnableNotificationDialogInActivity(
            R.string.message_enable_notification_hints,
            { viewBinding.switchNotification.isChecked = false },
            { openNotificationSettings() },
            supportFragmentManager,
            "dialog_enable_notification"
        )
    }

    /**
     * A denied permission with no rationale to show counts as permanently denied. Example: results
     * {A: true, B: false} with no rationale for B give permanentlyDenied [B], so the app-settings
     * prompt opens; if B has a rationale, a toast is shown instead.
     */
    private fun registerPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { resultMap ->
            val grantedMap = resultMap.filterValues { it }
            val grantedPermissions = grantedMap.keys.toList()
            // An empty result map also counts as all granted, because 0 equals 0.
            val allGranted = grantedPermissions.size == resultMap.size
            val deniedMap = resultMap - grantedPermissions
            val deniedPermissions = deniedMap.keys.toList()
            val previouslyDenied = deniedPermissions.filter {
                ActivityCompat.shouldShowRequestPermissionRationale(this, it)
            }
            val permanentlyDenied = deniedPermissions - previouslyDenied

            if (allGranted) {
                Logger.d("同意了发送短信权限")
            } else if (permanentlyDenied.isNotEmpty()) {

                this.showAppLaunchPermissionPrompt({}, {
                    this.openAppSettingsFromActivity()
                })

            } else {

                showToastRes(R.string.permisssion_denied)
            }
        }
    }

    /**
     * Turning on needs listener access first, otherwise a hint dialog leads to the settings
     * screen; turning off always asks for confirmation before anything is saved.
     */
    private fun onNotificationToggled(isChecked: Boolean) {
        if (isChecked) {
            if (isNotificationListenerEnabled(activityContext)) {
                viewModel?.setNotificationEnable(isChecked)
            } else {
                showEnableNotificationHintDialog()
            }
        } else {
            showDisableNotificationDialog()
        }
    }

    private fun refreshMessageList() {
        val isEnabled = isNotificationListenerEnabled(this)
        viewDelegate.setShowEnableState(isEnabled)
        adapter.notifyDataSetChanged()
        // The switch is on only when access exists and at least one item is enabled; with access
        // and items [false, true] it is true, and without access it is false whatever the items
        // hold.
        val hasEnabledItem = if (isEnabled) hasEnabledItem(messageItems) else false
        // Setting isChecked here does not reach onNotificationToggled, because the switch listener
        // ignores changes made while the button is not pressed.
        viewBinding.switchNotification.isChecked = hasEnabledItem
        if (hasEnabledItem) {
            viewBinding.rvList.show()
            viewBinding.lastDivider.show()
            viewBinding.tvMessageHint1.hide()
            viewBinding.tvMessageHint2.show()
            viewBinding.tvMessageHint3.show()
            viewBinding.tvMessageHint4.hide()
        } else {
            viewBinding.rvList.hide()
            viewBinding.lastDivider.hide()
            viewBinding.tvMessageHint1.show()
            viewBinding.tvMessageHint2.hide()
            viewBinding.tvMessageHint3.hide()
            viewBinding.tvMessageHint4.show()
        }
        // SMS permission is requested only when the list is shown, the filter manager reports
        // com.android.mms as enabled, and DeviceManager.supports(1) returns true.
        if (hasEnabledItem && MessageFilterManager.getInstance(this).isEnabled("com.android.mms")
            && DeviceManager.getInstance(this).supports(1)
        ) {
            requestSmsPermission()
        }


    }

    private fun hasEnabledItem(items: List<MessageItem>): Boolean {
        return items.any { it.enable }
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction {
            finish()
        }
        viewBinding.toolbar.setToolbarTitle(R.string.device_message_title)

        val text = getString(R.string.message_solution_hints_part1)
        val linkText = getString(R.string.message_solution_hints_part2)
        setLinkText(viewBinding.tvMessageHint2, text, linkText, 2)

        setLinkText(viewBinding.tvMessageHint4, text, linkText, 2)

        // The isPressed check keeps changes made in code from opening dialogs or writing to the
        // view model.
        viewBinding.switchNotification.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                onNotificationToggled(isChecked)
            }
        }
        // The adapter wraps messageItems itself, which is why that list is only changed in place
        // and never reassigned.
        adapter = MultiTypeAdapter(messageItems)
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.adapter = adapter
        // Sets the enable state before the first bind; refreshMessageList updates it later.
        viewDelegate.setShowEnableState(isNotificationListenerEnabled(this))
        adapter.register(MessageItem::class.java, viewDelegate)
    }

    private fun requestSmsPermission() {
        // Launches only when an SMS permission is still missing, so later refreshes do not ask
        // again once all are granted.
        if (!this.hasPermissions(PermissionUtils.SMS_PERMISSIONS)) {
            smsPermissionLauncher?.launch(PermissionUtils.SMS_PERMISSIONS)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both listener-settings launches use request code 100; the list is redrawn first, and if
        // access now exists the monitor service is rebound and notifications are saved as on.
        if (requestCode == 100) {
            refreshMessageList()
            val isEnabled = isNotificationListenerEnabled(this)
            if (isEnabled) {
                NotificationMonitorService.rebindIfNotRunning(this)
                viewModel?.setNotificationEnable(isEnabled)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onStart() {
        super.onStart()
        // On each start, the enable-hint dialog under this tag receives callbacks bound to the
        // current activity, and an existing disable dialog gets its listener back; the return only
        // skips that second step.
        this.updateNotificationDialogInActivity(
            { viewBinding.switchNotification.isChecked = false },
            { openNotificationSettings() },
            supportFragmentManager,
            "dialog_enable_notification"
        )
        val fragmentTag = "dialog_disable_notification"
        val existing = supportFragmentManager.findFragmentByTag(fragmentTag)
        val disableNotificationDialog = existing as? DisableNotificationDialog ?: return
        disableNotificationDialog.setListener(disableNotificationListener)
    }
}
