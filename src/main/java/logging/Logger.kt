package logging

import android.util.Log

/**
 * The app's log: each message goes to logcat under [TAG]. A message with arguments is formatted
 * with String.format when it holds a `%` placeholder; otherwise the arguments are appended.
 */
object Logger {

    private const val TAG = "App"

    @JvmStatic
    fun d(msg: String?, vararg args: Any?) {
        Log.d(TAG, text(msg, args))
    }

    @JvmStatic
    fun info(msg: String?, vararg args: Any?) {
        Log.i(TAG, text(msg, args))
    }

    @JvmStatic
    fun warn(msg: String?, vararg args: Any?) {
        Log.w(TAG, text(msg, args))
    }

    @JvmStatic
    fun error(msg: String?, vararg args: Any?) {
        Log.e(TAG, text(msg, args))
    }

    @JvmStatic
    @JvmOverloads
    fun error(t: Throwable?, msg: String? = null) {
        Log.e(TAG, msg ?: t?.message.orEmpty(), t)
    }

    /** Logs [t] with its stack trace. */
    @JvmStatic
    fun logError(t: Throwable?) {
        Log.e(TAG, t?.message.orEmpty(), t)
    }

    /** Logs an error message that has no exception. */
    @JvmStatic
    fun logError(msg: String) {
        Log.e(TAG, msg)
    }

    private fun text(msg: String?, args: Array<out Any?>): String {
        if (args.isEmpty()) return msg.toString()
        if (msg != null && msg.contains('%')) {
            try {
                return String.format(msg, *args)
            } catch (_: java.util.IllegalFormatException) {
            }
        }
        return (listOf(msg) + args).joinToString(" ")
    }
}
