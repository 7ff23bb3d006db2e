/*
 * Gson type token used to decode a cached list of GetLctDialWallpaperData.
 */
package com.valrevo.device.dial.local

import com.google.gson.reflect.TypeToken
import com.valrevo.device.dial.custom.my.bean.GetLctDialWallpaperData

internal class LctWallpaperListType : TypeToken<List<GetLctDialWallpaperData>>()
