/*
 * Gives Gson the generic type for parsing nullable stress item lists.
 */
package com.valrevo.main

import com.google.gson.reflect.TypeToken
import com.valrevo.state.bean.StressDbItem

class StressListTypeToken : TypeToken<List<StressDbItem?>?>()
