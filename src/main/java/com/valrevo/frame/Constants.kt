package com.valrevo.frame

object Constants {

    /**
     * Keys differ only by the zh, tg or my tag; vid and pid separate them per pair.
     */
    object WallpaperKeys {
        fun getZhWallpaperKey(vid: Long, pid: Long): String {
            return "wallpaper_dial_zh_$vid&$pid)"
        }

        fun getTgWallpaperKey(vid: Long, pid: Long): String {
            return "wallpaper_dial_tg_$vid&$pid)"
        }

        fun getMyWallpaperKey(vid: Long, pid: Long): String {
            return "wallpaper_dial_my_$vid&$pid)"
        }

        /** For callers that reach the keys through an instance. */
        val instance: WallpaperKeys get() = this
    }

    /**
     * The photo-dial lists the dial list caches, one per bound device (MAC and device id).
     */
    object SpKeys {
        fun getZhWallpaperKey(mac: String, deviceId: Long): String = "wallpaper_list_zh_$mac&$deviceId"

        fun getTGWallpaperKey(mac: String, deviceId: Long): String = "wallpaper_list_tg_$mac&$deviceId"

        fun getLctWallpaperKey(mac: String, deviceId: Long): String = "wallpaper_list_lct_$mac&$deviceId"
    }

    /**
     * The photo-dial lists of the local dial screen, kept per user and area code.
     */
    object DialCache {
        fun zhKey(userId: Long, region: String?): String = "dial_cache_zh_${userId}_$region"

        fun lctKey(userId: Long, region: String?): String = "dial_cache_lct_${userId}_$region"
    }
}
