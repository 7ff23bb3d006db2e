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
    }
}
