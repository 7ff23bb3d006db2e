package lctwallpaper

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.valrevo.device.dial.custom.my.bean.GetLctDialWallpaperData

/**
 * The latest copy of each photo dial of the MY (LCT) watches, kept in the "lct_wallpaper"
 * preferences as one JSON entry per watch MAC and dial id.
 */
object LctWallpaperStore {

    private const val PREFS_NAME = "lct_wallpaper"

    /** Replaces the stored copy of [wallpaper] for the watch [mac]. */
    fun saveWallpaper(context: Context, mac: String, wallpaper: GetLctDialWallpaperData) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString("${mac}_${wallpaper.id}", GsonUtils.toJson(wallpaper))
            .apply()
    }
}
