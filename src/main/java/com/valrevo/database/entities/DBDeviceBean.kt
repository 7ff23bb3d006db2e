package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A watch saved for a user. deviceId is the server's id of the device, or a local id while
 * userId is 0 (no signed-in account). type fills deviceType, the product name the server knows
 * the watch by. config holds the user's settings for the watch and globalConfig the server's
 * description of what it supports, both as JSON.
 */
@Entity
class DBDeviceBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var userId: Long = 0,
    var deviceId: Long = 0,
    var name: String? = null,
    var mac: String = "",
    type: String? = null,
) {
    var deviceType: String? = type
    var sdkType: String? = null
    var imgUrl: String? = null
    var version: String? = null
    var config: String? = null
    var globalConfig: String? = null
}
