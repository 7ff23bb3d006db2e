/*
 * Shows permission and feature prompts from an activity or a fragment. Each MultiItemsPromptDialog
 * prompt resolves its title, adds icon and button resources and sometimes a list of title/message
 * item pairs, then ends in showMultiItemsPromptDialog (activity, supportFragmentManager) or
 * showPromptDialogInFragment (fragment, childFragmentManager), which build and show the dialog.
 * The notification helpers instead look up an EnableNotificationDialog by tag in the
 * FragmentManager they are given, reuse it and rebind its callbacks, and create a new one only
 * when none is found. Nothing is stored between calls here; each call finds or builds its own
 * dialog.
 */
@file:JvmName("PermissionPrompts")

package app.prompt

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renrolin.talbeto.R
import com.valrevo.device.message.EnableNotificationDialog
import com.valrevo.widget.MultiItemsPromptDialog

// 权限提示对话框相关的扩展函数

// ==================== 基础权限提示 ====================

/**
 * 显示存储权限提示
 */
fun AppCompatActivity.showStoragePermissionPrompt(
    negativeClick: () -> Unit,
    positiveClick: () -> Unit
) {
    // No message items are given, so messageItems keeps its null default; the two lambdas go to
    // the dialog unchanged.
    showPromptDialogWithResIdInActivity(
        titleRes = R.string.prompt_storage_permission_title,
        messageRes = R.string.prompt_storage_permission_message,
        iconRes = R.mipmap.prompt_storage_permission,
        negativeRes = R.string.cancel,
        positiveRes = R.string.allow,
        negativeClick = negativeClick,
        positiveClick = positiveClick
    )
}

/**
 * 显示位置权限提示
 */
fun AppCompatActivity.showLocationPermissionPrompt(
    negativeClick: () -> Unit,
    positiveClick: () -> Unit
) {
    // The same two items appear in the Fragment version and as the second and third items of
    // showMultiPermissionPrompt, so a change to one list must be copied to the others by hand.
    val messageItems = arrayListOf(
        MultiItemsPromptDialog.MessageItem(
            R.string.prompt_track_motion_location_title,
            R.string.prompt_track_motion_location_message
        ),
        MultiItemsPromptDialog.MessageItem(
            R.string.prompt_track_of_motion_title,
            R.string.prompt_track_of_motion_message
        )
    )
    // Unlike the storage prompt, the negative button reads Skip rather than Cancel.
    showPromptDialogWithResIdInActivity(
        titleRes = R.string.prompt_location_permission_title,
        messageRes = R.string.prompt_storage_location_permission_message,
        iconRes = R.mipmap.prompt_location_permission,
        negativeRes = R.string.skip,
        positiveRes = R.string.allow,
        negativeClick = negativeClick,
        positiveClick = positiveClick,
        messageItems = messageItems
    )
}

/**
 * 显示位置权限提示（Fragment版本）
 */
fun Fragment.showLocationPermissionPrompt(
    negativeClick: () -> Unit,
    positiveClick: () -> Unit
) {
    // Builds the same two items as the activity version because the fragment path has no shared
    // list to reuse.
    val messageItems = arrayListOf(
        MultiItemsPromptDialog.MessageItem(
            R.string.prompt_track_motion_location_title,
            R.string.prompt_track_motion_location_message
        ),
        MultiItemsPromptDialog.MessageItem(
            R.string.prompt_track_of_motion_title,
            R.string.prompt_track_of_motion_message
        )
    )
    // The title is resolved with Fragment.getString, which throws IllegalStateException if the
    // fragment is not attached to a context, so call this only while the fragment is attached.
    showPromptDialogWithResIdInFragment(
        titleRes = R.string.prompt_location_permission_title,
        messageRes = R.string.prompt_storage_location_permission_message,
        iconRes = R.mipmap.prompt_location_permission,
        negativeRes = R.string.skip,
        positiveRes = R.string.allow,
        negativeClick = negativeClick,
        positiveClick = positiveClick,
        messageItems = messageItems
    )
}

// ==================== 来电通知权限提示 ====================

/**
 * 显示来电通知权限提示
 */
fun AppCompatActivity.showCallPermissionPrompt(
    negativeClick: () -> Unit,
    positiveClick: () -> Unit
) {
    // Three items (call log, contacts, answering calls) are passed in this order to
    // setMessageItems.
    val messageItems = arrayListOf(
        MultiItemsPromptDialog.MessageItem(
            R.string.prompt_read_call_log_title,
            R.string.prompt_read_call_log_message
        ),
        MultiItemsPromptDialog.MessageItem(
            R.string.prompt_read_contacts_title,
            R.string.prompt_read_contacts_message
        ),
        MultiItemsPromptDialog.MessageItem(
            R.string.prompt_answer_phone_calls_title,
            R.string.prompt_answer_phone_calls_message
        )
    )
    // The title, message and icon are specific to incoming calls, and the buttons are Skip and
    // Allow.
    showPromptDialogWithResIdInActivity(
        titleRes = R.string.prompt_incoming_call_title,
        messageRes = R.string.prompt_storage_incoming_call_message,
        iconRes = R.mipmap.prompt_cell_permission,
        negativeRes = R.string.skip,
        positiveRes = R.string.allow,
        negativeClick = negativeClick,
        positiveClick = positiveClick,
        messageItems = messageItems
    )
}

// ==================== 蓝牙权限提示 ====================

/**
 * 显示蓝牙连接、位置等多项权限提示
 */
fun AppCompatActivity.showMultiPermissionPrompt(
    negativeClick: () -> Unit,
    positiveClick: () -> Unit
) {
    // Adds Bluetooth connect and weather items around the two location items used by
    // showLocationPermissionPrompt.
    val messageItems = arrayListOf(
        MultiItemsPromptDialog.MessageItem(
            R.string.prompt_bluetooth_connect_title,
            R.string.prompt_bluetooth_connect_message
        ),
        MultiItemsPromptDialog.MessageItem(
            R.string.prompt_track_motion_location_title,
            R.string.prompt_track_motion_location_message
        ),
        MultiItemsPromptDialog.MessageItem(
            R.string.prompt_track_of_motion_title,
            R.string.prompt_track_of_motion_message
        ),
        MultiItemsPromptDialog.MessageItem(
            R.string.prompt_region_weather_title,
            R.string.prompt_region_weather_message
        )
    )
    // Reuses the location prompt's title, message and icon, so the two prompts differ only in
    // their item list.
    showPromptDialogWithResIdInActivity(
        titleRes = R.string.prompt_location_permission_title,
        messageRes = R.string.prompt_storage_location_permission_message,
        iconRes = R.mipmap.prompt_location_permission,
        negativeRes = R.string.skip,
        positiveRes = R.string.allow,
        negativeClick = negativeClick,
        positiveClick = positiveClick,
        messageItems = messageItems
    )
}

// ==================== 应用启动权限提示 ====================

/**
 * 显示请求启动 Activity 权限提示
 */
fun AppCompatActivity.showAppLaunchPermissionPrompt(
    negativeClick: () -> Unit,
    positiveClick: () -> Unit
) {
    // The app name is the single argument to the lauch_activity_permission pattern; String.format
    // uses the default locale, and the resulting text becomes the title.
    val message = String.format(
        getString(R.string.lauch_activity_permission),
        getString(R.string.app_name)
    )
    showMultiItemsPromptDialog(
        title = message,
        messageRes = R.string.prompt_permission_denied,
        iconRes = R.mipmap.ic_launcher,
        negativeRes = R.string.cancel,
        positiveRes = R.string.i_know,
        negativeClick = negativeClick,
        positiveClick = positiveClick
    )
}

/**
 * 显示请求启动 Activity 权限提示（Fragment版本）
 */
fun Fragment.showAppLaunchPermissionPromptInFragment(
    negativeClick: () -> Unit,
    positiveClick: () -> Unit
) {
    // Fragment.getString here also needs the fragment to be attached.
    val message = String.format(
        getString(R.string.lauch_activity_permission),
        getString(R.string.app_name)
    )
    // Goes straight to showPromptDialogInFragment for the same reason as the activity version: the
    // title is already formatted text.
    showPromptDialogInFragment(
        title = message,
        messageRes = R.string.prompt_permission_denied,
        iconRes = R.mipmap.ic_launcher,
        negativeRes = R.string.cancel,
        positiveRes = R.string.i_know,
        negativeClick = negativeClick,
        positiveClick = positiveClick
    )
}

// ==================== 位置服务与通知提示 ====================

/**
 * 显示启用位置服务提示
 */
fun AppCompatActivity.showEnableLocationPrompt(
    negativeClick: () -> Unit,
    positiveClick: () -> Unit
) {
    // Uses the same resources as the Fragment version below; the positive button reads Enable.
    showPromptDialogWithResIdInActivity(
        titleRes = R.string.prompt_location_enable_title,
        messageRes = R.string.prompt_storage_location_open_message,
        iconRes = R.mipmap.prompt_location_switch,
        negativeRes = R.string.cancel,
        positiveRes = R.string.enable,
        negativeClick = negativeClick,
        positiveClick = positiveClick
    )
}

/**
 * 显示启用位置服务提示（Fragment版本）
 */
fun Fragment.showEnableLocationPromptInFragment(
    negativeClick: () -> Unit,
    positiveClick: () -> Unit
) {
    // Same resources as the activity version, but the dialog is shown through the fragment's
    // childFragmentManager.
    showPromptDialogWithResIdInFragment(
        titleRes = R.string.prompt_location_enable_title,
        messageRes = R.string.prompt_storage_location_open_message,
        iconRes = R.mipmap.prompt_location_switch,
        negativeRes = R.string.cancel,
        positiveRes = R.string.enable,
        negativeClick = negativeClick,
        positiveClick = positiveClick
    )
}

/**
 * 显示启用通知弹窗（Activity版本）
 */
fun AppCompatActivity.showEnableNotificationDialogInActivity(
    titleRes: Int?,
    cancelAction: (() -> Unit)?,
    doneAction: (() -> Unit)?,
    manager: FragmentManager,
    tag: String?
) {
    // The tag is the key for both lookup and showing, so callers must pass the same tag to the
    // update functions later.
    val temp = manager.findFragmentByTag(tag)
    // An existing dialog under the tag is reused so repeated calls do not stack copies; titleRes
    // is not applied to a reused dialog, which keeps the title it was built with.
    if (temp is EnableNotificationDialog) {
        // Replaces the found dialog's callbacks with the ones from this call.
        temp.setActions(cancelAction, doneAction)
        // DialogFragment.show adds the fragment, and adding one that is already added throws
        // IllegalStateException, so show runs only when it is not added.
        if (!temp.isAdded) {
            // Reshows the found instance with the same manager and tag.
            temp.show(manager, tag)
        }
    } else {
        // Reached when nothing carries the tag or the tagged fragment is another type; the builder
        // calls return the dialog, so show ends the chain.
        EnableNotificationDialog.newInstance()
            .setTitleRes(titleRes)
            .setActions(cancelAction, doneAction)
            .show(manager, tag)
    }
}

/**
 * 显示启用通知弹窗（Fragment版本）
 */
fun Fragment.showEnableNotificationDialogInFragment(
    titleRes: Int?,
    cancelAction: (() -> Unit)?,
    doneAction: (() -> Unit)?,
    manager: FragmentManager,
    tag: String?
) {
    // Same lookup as the activity version; the dialog is attached to the manager passed in, not to
    // the receiver.
    val temp = manager.findFragmentByTag(tag)
    // A reused dialog keeps its original title; only its callbacks change.
    if (temp is EnableNotificationDialog) {
        // Rebinds the callbacks before any reshow.
        temp.setActions(cancelAction, doneAction)
        // The isAdded check prevents a second add of the same fragment.
        if (!temp.isAdded) {
            // Reshows the existing dialog under the same tag.
            temp.show(manager, tag)
        }
    } else {
        // Creates a dialog with titleRes only when no EnableNotificationDialog has this tag.
        EnableNotificationDialog.newInstance()
            .setTitleRes(titleRes)
            .setActions(cancelAction, doneAction)
            .show(manager, tag)
    }
}

/**
 * 更新通知弹窗回调（Activity版本）
 */
fun AppCompatActivity.updateNotificationDialogInActivity(
    cancelAction: (() -> Unit)?,
    doneAction: (() -> Unit)?,
    manager: FragmentManager,
    tag: String?
) {
    // Only rebinds callbacks; it never creates or shows a dialog.
    val temp = manager.findFragmentByTag(tag)
    // If no dialog has the tag, or the tagged fragment is another type, the call does nothing.
    if (temp is EnableNotificationDialog) {
        // The found dialog keeps its current visibility and title.
        temp.setActions(cancelAction, doneAction)
    }
}

/**
 * 更新通知弹窗回调（Fragment版本）
 */
fun Fragment.updateNotificationDialogInFragment(
    cancelAction: (() -> Unit)?,
    doneAction: (() -> Unit)?,
    manager: FragmentManager,
    tag: String?
) {
    // Works the same way as the activity version and only touches a dialog already in the manager.
    val temp = manager.findFragmentByTag(tag)
    // If no EnableNotificationDialog has the tag, nothing changes.
    if (temp is EnableNotificationDialog) {
        // The new callbacks replace the old ones.
        temp.setActions(cancelAction, doneAction)
    }
}

// ==================== 辅助方法 ====================

/**
 * 显示多项提示对话框
 */
fun AppCompatActivity.showMultiItemsPromptDialog(
    title: String?,
    messageRes: Int?,
    iconRes: Int?,
    negativeRes: Int?,
    positiveRes: Int?,
    negativeClick: () -> Unit,
    positiveClick: () -> Unit,
    messageItems: List<MultiItemsPromptDialog.MessageItem>? = null
) {
    // Every nullable argument goes straight to its setter, and the dialog is shown on the
    // activity's supportFragmentManager.
    MultiItemsPromptDialog.newInstance()
        .setTitle(title)
        .setMessage(messageRes)
        .setMessageItems(messageItems)
        .setIcon(iconRes)
        .setNegativeText(negativeRes)
        .setPositiveText(positiveRes)
        .setOnDialogClickListener(negativeClick, positiveClick)
        .show(supportFragmentManager)
}

/**
 * 显示提示对话框 - Activity版本
 */
fun AppCompatActivity.showPromptDialogWithResIdInActivity(
    titleRes: Int,
    messageRes: Int?,
    iconRes: Int?,
    negativeRes: Int?,
    positiveRes: Int?,
    negativeClick: () -> Unit,
    positiveClick: () -> Unit,
    messageItems: List<MultiItemsPromptDialog.MessageItem>? = null
) {
    // Resolves titleRes through the activity and hands every other argument on unchanged.
    showMultiItemsPromptDialog(
        title = getString(titleRes),
        messageRes = messageRes,
        iconRes = iconRes,
        negativeRes = negativeRes,
        positiveRes = positiveRes,
        negativeClick = negativeClick,
        positiveClick = positiveClick,
        messageItems = messageItems
    )
}

/**
 * 显示提示对话框 - Fragment版本
 */
fun Fragment.showPromptDialogWithResIdInFragment(
    titleRes: Int,
    messageRes: Int?,
    iconRes: Int?,
    negativeRes: Int?,
    positiveRes: Int?,
    negativeClick: () -> Unit,
    positiveClick: () -> Unit,
    messageItems: List<MultiItemsPromptDialog.MessageItem>? = null
) {
    // Resolves titleRes with Fragment.getString, so the fragment must be attached.
    showPromptDialogInFragment(
        title = getString(titleRes),
        messageRes = messageRes,
        iconRes = iconRes,
        negativeRes = negativeRes,
        positiveRes = positiveRes,
        negativeClick = negativeClick,
        positiveClick = positiveClick,
        messageItems = messageItems
    )
}

/**
 * 显示 Fragment 中的提示对话框
 */
fun Fragment.showPromptDialogInFragment(
    title: String?,
    messageRes: Int?,
    iconRes: Int?,
    negativeRes: Int?,
    positiveRes: Int?,
    negativeClick: () -> Unit,
    positiveClick: () -> Unit,
    messageItems: List<MultiItemsPromptDialog.MessageItem>? = null
) {
    // Builds the same chain as the activity version, but shows the dialog with
    // childFragmentManager, so it belongs to this fragment.
    MultiItemsPromptDialog.newInstance()
        .setTitle(title)
        .setMessage(messageRes)
        .setIcon(iconRes)
        .setNegativeText(negativeRes)
        .setPositiveText(positiveRes)
        .setOnDialogClickListener(negativeClick, positiveClick)
        .setMessageItems(messageItems)
        .show(childFragmentManager)
}
