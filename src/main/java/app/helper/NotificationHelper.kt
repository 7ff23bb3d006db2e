/*
 * Builds and posts system notifications. createNotification returns a builder that has not been
 * posted yet, already holding the launcher icon and whichever texts were given, and
 * showNotification posts a built notification under an id. On API 26 and above the builder is
 * bound to a channel that is created on every call with minimum importance.
 */
package app.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.StringRes
import com.renrolin.talbeto.R

object NotificationHelper {

    fun createNotification(
        context: Context,
        @StringRes resText: Int,
        @StringRes resTitle: Int,
        @StringRes resDesc: Int
    ): Notification.Builder {

        val notificationManager =
            context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Creating a channel whose id already exists does not change its importance, so editing
        // IMPORTANCE_MIN here does not affect installs where the channel already exists.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = context.getString(R.string.channel_id)
            val channelName = context.getString(R.string.app_name)
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_MIN,
            )
            notificationManager.createNotificationChannel(channel)
            Notification.Builder(context, channelId)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context)
        }

        builder.setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(Icon.createWithResource(context, R.mipmap.ic_launcher))

        // A resource id of 0 counts as absent, so callers pass 0 to skip the ticker, the title or
        // the text.
        if (resText > 0) {
            builder.setTicker(context.resources.getString(resText))
        }

        if (resTitle > 0) {
            builder.setContentTitle(context.resources.getString(resTitle))
        }

        if (resDesc > 0) {
            builder.setContentText(context.resources.getString(resDesc))
        } else {
            // The content text is always set; it becomes an empty string when resDesc is 0.
            builder.setContentText("")
        }

        return builder
    }

    fun showNotification(context: Context, id: Int, notification: Notification?) {
        val notificationManager = context.applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        // Posting again with the same id replaces the earlier notification; a null notification or
        // a missing service is ignored without any message.
        if (notification != null && notificationManager != null) {
            notificationManager.notify(id, notification)
        }
    }
}
