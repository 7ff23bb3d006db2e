/*
 * Gson type token used to decode a cached list of GetDialWallpaperData.
 */
package com.valrevo.device.dial.local

import com.google.gson.reflect.TypeToken
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData

internal class ZhWallpaperListType : TypeToken<List<GetDialWallpaperData>>()
