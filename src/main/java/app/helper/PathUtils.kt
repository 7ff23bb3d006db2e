package app.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/**
 * Pictures the user picked (content or file URIs) as files and bitmaps.
 */
object PathUtils {

    /**
     * A file path for [uri]: the path itself for a file URI, else a copy of the content in the
     * app's cache. Null when it cannot be read.
     */
    @JvmStatic
    fun getFilePathFromUri(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        return try {
            val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "picked"
            val file = File(context.cacheDir, "picked_" + System.currentTimeMillis() + "_" + name)
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    /** The picture at [uri] decoded, or null. */
    @JvmStatic
    fun getBitmapFromUri(uri: Uri, context: Context): Bitmap? = try {
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }
}
