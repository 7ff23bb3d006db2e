/*
 * Reads the id from app_notify_id, id or ID, whichever key the JSON holds.
 */
package com.valrevo.device.bean

import com.google.gson.annotations.SerializedName

class IdBean(@SerializedName(value = "app_notify_id", alternate = ["id", "ID"]) val id: Long)
