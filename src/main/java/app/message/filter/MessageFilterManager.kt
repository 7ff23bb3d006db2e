/*
 * Keeps a list of message sources, each with an enable flag, saved as JSON under the
 * "message_apps" key and mirrored to a LiveData. The singleton loads the list once on creation.
 * saveMessages replaces the whole list, and setPackageEnabled flips flags in place; both share one
 * lock with the readers. isEnabled picks the first entry whose packageName is a substring of the
 * package, then the "com.android.mms" entry for SMS apps, then the "other" entry, and otherwise
 * returns false.
 */
package app.message.filter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Telephony
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.valrevo.device.bean.IdBean
import com.valrevo.device.message.MessageItem
import app.prompt.gson

class MessageFilterManager(private val context: Context) {

    /**
     * Subclassing TypeToken keeps the ArrayList<MessageItem> element type, which Gson needs to
     * rebuild MessageItem objects despite generic erasure.
     */
    class MessageItemListType : TypeToken<ArrayList<MessageItem>>()

    private val messageLiveData: MutableLiveData<ArrayList<MessageItem>>
    private val messages: ArrayList<MessageItem>
    private val lock = Any()

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: MessageFilterManager? = null

        fun getInstance(context: Context): MessageFilterManager {
            if (instance == null) {
                // Only the application context is kept, so the static instance does not hold on to
                // the caller's activity or service.
                instance = MessageFilterManager(context.applicationContext)
            }
            return instance!!
        }
    }

    init {
        messageLiveData = MutableLiveData()
        messages = ArrayList()
        val cacheMsgJson = SPUtils.getInstance().getString("message_apps", "")
        if (cacheMsgJson.isNotEmpty()) {
            val itemList =
                gson.fromJson<ArrayList<MessageItem>>(
                    cacheMsgJson,
                    MessageItemListType().type
                )
            messages.addAll(itemList)
        }
        // An empty cache still posts the empty list, so observers always get a first value.
        messageLiveData.postValue(messages)
    }

    fun saveMessages(messageList: List<MessageItem>?) {
        synchronized(lock) {
            messages.clear()
            messageList?.let { messages.addAll(it) }
            // The same list instance is posted, so observers holding it also see later in-place
            // flag changes.
            messageLiveData.postValue(messages)
            val cacheMsgJson = gson.toJson(messages)
            SPUtils.getInstance().put("message_apps", cacheMsgJson)
        }
    }

    fun getEnabledIds(): ArrayList<IdBean> {
        synchronized(lock) {
            // A fresh list is returned, so callers can keep it after the lock is released.
            val list = ArrayList<IdBean>()
            for (item in messages) {
                if (item.enable) {
                    list.add(IdBean(item.id))
                }
            }
            return list
        }
    }

    fun getMessageLiveData(): MutableLiveData<ArrayList<MessageItem>> {
        return messageLiveData
    }

    /**
     * A null packageName sets the flag on every entry; otherwise only the first exact match
     * changes. Nothing is written to SPUtils here; only saveMessages persists.
     */
    fun setPackageEnabled(enable: Boolean, packageName: String?) {
        synchronized(lock) {
            if (packageName != null) {
                for (item in messages) {
                    if (packageName == item.packageName) {
                        item.enable = enable
                        break
                    }
                }
            } else {
                for (item in messages) {
                    item.enable = enable
                }
            }
        }
        messageLiveData.postValue(messages)
    }

    // Known SMS app packages that are always treated as SMS sources
    private val defaultSmsPackages = arrayOf(
        "com.hihonor.mms",
        "com.android.mms.service",
        "com.oneplus.mms",
        "com.android.messaging",
        "com.google.android.apps.messaging"
    )
    fun isDefaultSmsPackage(packageName: String?) = defaultSmsPackages.any { it == packageName }

    fun isOtherEnabled(): Boolean {
        synchronized(lock) {
            return messages.firstOrNull { m -> m.packageName == "other" }?.enable
                ?: false
        }
    }


    fun isEnabled(packageName: String): Boolean {
        synchronized(lock) {
            // Match by package name first, then fall back to the generic SMS entry for SMS apps
            val firstIsEnableApp =
                messages.firstOrNull { m ->
                    packageName.contains(m.packageName)
                } ?: messages.firstOrNull { m -> m.packageName == "com.android.mms" && isSmsPackage(packageName) }
            // Calling isOtherEnabled here takes the same lock again, which Kotlin's synchronized
            // allows because it is reentrant.
            return firstIsEnableApp?.enable ?: isOtherEnabled()
        }
    }

    fun isSmsPackage(packageName: String) = resolveSmsPackage(packageName, true)


    /**
     * With checkSystemApp false, the PackageManager query is skipped, leaving only the system
     * default SMS app and the fixed package list.
     */
    fun resolveSmsPackage(packageName: String, checkSystemApp: Boolean): Boolean {
        if (packageName == "com.android.mms") {
            return true
        }
        // Check whether the package registers a receiver for SMS delivery
        if (checkSystemApp) {
            val intent = Intent()
            intent.action = "android.provider.Telephony.SMS_DELIVER"
            val receivers = context.packageManager.queryBroadcastReceivers(intent, PackageManager.GET_RESOLVED_FILTER)
            for (receiver in receivers) {
                if (receiver.activityInfo.packageName == packageName) {
                    return true
                }
            }
        }

        return packageName == Telephony.Sms.getDefaultSmsPackage(context)
                || isDefaultSmsPackage(packageName)

    }



}
