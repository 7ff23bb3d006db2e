package zhwallpaper

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData

/**
 * The latest copy of each photo dial of the ZH watches, kept in the "zh_wallpaper" preferences as
 * one JSON entry per watch MAC and dial id.
 */
object ZhWallpaperStore {

    private const val PREFS_NAME = "zh_wallpaper"

    /** Replaces the stored copy of [wallpaper] for the watch [mac]. */
    fun saveWallpaper(context: Context, mac: String, wallpaper: GetDialWallpaperData) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString("${mac}_${wallpaper.id}", GsonUtils.toJson(wallpaper))
            .apply()
    }
}
