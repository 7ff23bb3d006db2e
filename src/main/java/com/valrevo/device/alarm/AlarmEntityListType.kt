/*
 * Gson type token that deserializes a JSON array into ArrayList<AlarmEntity>.
 */
package com.valrevo.device.alarm

import com.google.gson.reflect.TypeToken
import com.valrevo.device.AlarmEntity

class AlarmEntityListType : TypeToken<ArrayList<AlarmEntity>>() {}
