/*
 * Gives Gson the generic type for parsing nullable sleep record lists.
 */
package com.valrevo.main

import com.google.gson.reflect.TypeToken
import com.valrevo.state.bean.SleepRecord

class SleepRecordListTypeToken : TypeToken<List<SleepRecord?>?>()
