/*
 * Pairs a drawable resource with a string resource for one keep-alive guide entry.
 */
package com.valrevo.bind.permission.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class KeepAliveGuide(@DrawableRes val iconRes: Int, @StringRes val descRes: Int)
