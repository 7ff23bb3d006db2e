package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A watch face the user has installed, per account (userId) and watch model (deviceType).
 */
@Entity
class DBDialBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var userId: Long = 0,
    var deviceType: String = "",
    var dialId: Long = 0,
    var name: String = "",
    var enName: String = "",
    var type: Int = 0,
    var coverUrl: String = "",
    var downloadUrl: String = "",
    var size: Int = 0,
    var desc: String? = null,
    var enDesc: String? = null,
) {
    var state: Int = 0
}
