/*
 * Gives Gson the generic type for parsing nullable SpO item lists.
 */
package com.valrevo.main

import com.google.gson.reflect.TypeToken
import com.valrevo.state.bean.SpoDbItem

class SpoListTypeToken : TypeToken<List<SpoDbItem?>?>()
