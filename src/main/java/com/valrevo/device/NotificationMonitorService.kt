/*
 * Forwards chat-style notifications to the connected device and relays music playback state and
 * commands. Each posted notification goes through a chain of filters: this app's own
 * notifications, packages the music controller tracks, SMS packages when RECEIVE_SMS is granted,
 * packages not enabled in MessageFilterManager, and progress, status, system or service
 * categories. What survives is debounced per package for 300 ms before pushToDevice. The
 * MusicController built in onCreate reports playback changes, which are debounced 200 ms before
 * sendMusicInfo; it is enabled when the listener connects and disabled on disconnect and destroy.
 * Music commands arrive as start intents from sendMusicEvent.
 */
package com.valrevo.device

import android.Manifest
import android.app.ActivityManager
import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.message.filter.MessageFilterManager
import com.valrevo.manager.DeviceManager
import java.io.File
import logging.Logger
class NotificationMonitorService : NotificationListenerService() {
    /**
     * Newest accepted notification per package; its `when` gates later posts, and its title/text
     * key decides whether a superseded pending post still gets sent.
     */
    private val lastNotifications = HashMap<String, Notification>() // 缓存上一个通知信息
    /**
     * Per package, the post scheduled on the handler but not yet run; the runnable removes its own
     * entry when it fires.
     */
    private val pendingPosts = HashMap<String, Runnable>() // 用于检测通知信息的变化
    private var musicController: MusicController? = null
    /**
     * The single outstanding music-info send; each playback callback cancels it, so only the last
     * state within a 200 ms window reaches the device.
     */
    private var pendingRunnable: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())

    private fun isMessageApp(packageName: String): Boolean = MessageFilterManager.getInstance(this).isEnabled(packageName)

    private fun getNotificationKey(notification: Notification): String? {
        val extras = notification.extras
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)
        val text = extras.getCharSequence(Notification.EXTRA_TEXT)
        if (title.isNullOrEmpty() && text.isNullOrEmpty()) return null
        return title?.toString()?.let { Regex("\\p{C}").replace(it, "") } + "_" + text
    }

    /**
     * The caller has already cancelled `run`; it is run at once only when the previous
     * notification had a key and the new key differs, so a pending message from another
     * conversation is still delivered, while a same-key update is simply replaced by the new post.
     */
    private fun runIfTitleChanged(run: Runnable, lastNotification: Notification?, newNotification: Notification) {
        if (lastNotification != null) {
            val lastKey = getNotificationKey(lastNotification)
            val newKey = getNotificationKey(newNotification)
            if (lastKey != null && lastKey != newKey) {
                run.run()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Logger.info("onCreate")
        val componentName = ComponentName(this, NotificationMonitorService::class.java)
        musicController = MusicController(this, componentName)
        // Debounce: a burst of callbacks such as play, track change and seek within 200 ms ends in
        // one sendMusicInfo carrying the last values.
        musicController?.setCallback { musicName: String, album: String?, isPlaying: Boolean, currentTime: Int, totalTime: Int ->
            pendingRunnable?.let { handler.removeCallbacks(it) }
            pendingRunnable = Runnable {
                DeviceManager.getInstance(this@NotificationMonitorService).sendMusicInfo(musicName, isPlaying, currentTime, totalTime)
                pendingRunnable = null
            }
            handler.postDelayed(pendingRunnable!!, 200)
        }
        DeviceService.start(applicationContext)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info("onDestroy")
        // The callback is cleared before the controller is disabled and dropped; afterwards
        // onNotificationPosted returns early because musicController is null.
        musicController?.setCallback(null)
        musicController?.disable()
        musicController = null
    }

    override fun onListenerConnected() {
        Logger.info("onListenerConnected")
        musicController?.enable()
    }

    override fun onListenerDisconnected() {
        Logger.info("onListenerDisconnected ")
        musicController?.disable()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        // Null before onCreate has run or after onDestroy; nothing is forwarded then.
        if (musicController == null) {
            Logger.error("musicController is null")
            return
        }
        val packageName = sbn.packageName
        if (this.packageName == packageName) {
            Logger.info("过滤 自身app通知：%s", sbn.toString())
            return
        }
        if (musicController!!.trackPackage(packageName)) {
            Logger.info("过滤 音乐通知：%s", sbn.toString())
            return
        }

        // The notification is skipped only when the permission is held and resolveSmsPackage
        // returns true for this package; without the permission the call still runs, with its
        // second argument true, and filtering continues.
        val hasSmsPermission = checkSelfPermission(Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED
        if (MessageFilterManager.getInstance(this).resolveSmsPackage(packageName, !hasSmsPermission) && hasSmsPermission) {
            Logger.info("有读取信息权限")
            return
        }

        if (isMessageApp(packageName)) {
            val category = sbn.notification.category
            if (category == Notification.CATEGORY_PROGRESS || category == Notification.CATEGORY_STATUS || category == Notification.CATEGORY_SYSTEM || category == Notification.CATEGORY_SERVICE) {
                Logger.info("过滤 category=$category")
                return
            }
            val extras = sbn.notification.extras
            val title = extras.getCharSequence(Notification.EXTRA_TITLE)
            val text = extras.getCharSequence(Notification.EXTRA_TEXT)
            if (!title.isNullOrEmpty() || !text.isNullOrEmpty()) {
                // Title without invisible control characters
                val strippedTitle = title?.toString()?.let { Regex("\\p{C}").replace(it, "") }
                val lastNotification = lastNotifications[sbn.packageName]
                // With no earlier notification the baseline is 0, so any notification with a
                // positive `when` passes.
                val lastWhen = lastNotification?.`when` ?: 0L
                // Strictly greater: a repost with an unchanged `when`, e.g. 1000 after 1000, is
                // ignored, as is an older one.
                val shouldPost = sbn.notification.`when` > lastWhen
                Logger.info("${sbn.packageName} lastWhen=$lastWhen, shouldPost=$shouldPost")
                if (shouldPost) {
                    // A newer notification replaces the package's pending post; the old one is
                    // either flushed now or discarded by runIfTitleChanged.
                    val run = pendingPosts[sbn.packageName]
                    if (run != null) {
                        handler.removeCallbacks(run)
                        runIfTitleChanged(run, lastNotification, sbn.notification)
                    }
                    // Title and text are captured at the time of posting; a null title or text is
                    // sent as an empty string.
                    val newRun = Runnable {
                        val content = text?.toString() ?: ""
                        pushToDevice(packageName, strippedTitle ?: "", content)
                        pendingPosts.remove(packageName)
                    }
                    handler.postDelayed(newRun, 300)
                    // The cache is updated as soon as the post is scheduled, so the next
                    // notification compares against this one even if the push has not run yet.
                    lastNotifications[sbn.packageName] = sbn.notification
                    pendingPosts[sbn.packageName] = newRun
                }
            }
        } else {
            Logger.info("不同步的消息：" + sbn.packageName + " lastWhen=" + sbn.notification.`when`)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.hasExtra(EXTRA_MUSIC_EVENT)) {
            val event = intent.getIntExtra(EXTRA_MUSIC_EVENT, EVENT_NONE)
            if (musicController?.isMusicSwitchOn() == true) {
                dispatchMusicEvent(event)
            } else {
                Logger.info("音乐开关未打开")
            }
        }
        // Music intents are handled in place; the return value comes from the base class.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun dispatchMusicEvent(event: Int) {
        // Event codes not listed here are ignored.
        when (event) {
            EVENT_SYNC_MUSIC -> musicController?.syncMusicInfo()
            EVENT_PLAY -> musicController?.play2()
            EVENT_PAUSE -> musicController?.pause2()
            EVENT_PREV -> musicController?.previous()
            EVENT_NEXT -> musicController?.next()
            EVENT_VOLUME_UP -> musicController?.increaseVolume()
            EVENT_VOLUME_DOWN -> musicController?.decreaseVolume()
            EVENT_PLAY_PAUSE -> musicController?.togglePlayPause()
        }
    }

    private fun pushToDevice(packageName: String, title: String, content: String) {
        Logger.info("packageName=%s, title=%s, content=%s", packageName, title, content)
        DeviceManager.getInstance(this).pushNotification(packageName, title, content)
    }

    companion object {
        private const val EXTRA_MUSIC_EVENT = "music_event"

        private const val EVENT_NONE = 0
        private const val EVENT_PLAY = 1
        private const val EVENT_PAUSE = 2
        private const val EVENT_PREV = 4
        private const val EVENT_NEXT = 5
        private const val EVENT_VOLUME_UP = 8
        private const val EVENT_VOLUME_DOWN = 9
        private const val EVENT_PLAY_PAUSE = 255
        private const val EVENT_SYNC_MUSIC = 0

        @JvmStatic
        fun sendMusicEvent(context: Context, event: Int) {
            val intent = Intent(context, NotificationMonitorService::class.java).apply {
                putExtra(EXTRA_MUSIC_EVENT, event)
            }
            context.startService(intent)
        }

        /**
         * Matches both the component and this process id, so an instance in another process does
         * not count as running.
         */
        private fun isServiceRunning(context: Context, cn: ComponentName): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val services = manager.getRunningServices(Int.MAX_VALUE)
            return services?.any { it.service == cn && it.pid == Process.myPid() } ?: false
        }

        @JvmStatic
        fun rebindIfNotRunning(context: Context) {
            val cn = ComponentName(context, NotificationMonitorService::class.java)
            if (!isServiceRunning(context, cn)) {
                Logger.info("rebind notification service")
                resetComponentEnabled(context, cn)
            }
        }

        @JvmStatic
        fun isNotificationListenerEnabled(context: Context): Boolean {
            // The secure setting holds enabled listeners as "package/class" names; a substring
            // check against this service's name decides whether access is granted.
            val setting = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            val myComponentPackage = context.packageName + File.separator + NotificationMonitorService::class.java.name
            return setting != null && setting.contains(myComponentPackage)
        }

        @JvmStatic
        fun resetComponentEnabled(context: Context, cn: ComponentName) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationListenerService.requestRebind(cn)
            }
            with(context.packageManager) {
                setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                setComponentEnabledSetting(cn, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            }
        }
    }
}
