/*
 * Gives Gson the generic type for parsing nullable step record lists.
 */
package com.valrevo.main

import com.google.gson.reflect.TypeToken
import com.valrevo.main.bean.StepsBody

class StepsRecordListTypeToken : TypeToken<List<StepsBody.Record?>?>()
