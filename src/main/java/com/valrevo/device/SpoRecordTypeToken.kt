/*
 * Carries the generic type ArrayList<SpoDbItem> so Gson can rebuild typed readings.
 */
package com.valrevo.device

import com.google.gson.reflect.TypeToken
import com.valrevo.state.bean.SpoDbItem

class SpoRecordTypeToken : TypeToken<ArrayList<SpoDbItem>>()
