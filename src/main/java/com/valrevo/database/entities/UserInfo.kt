package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The user table, one row per account.
 */
@Entity
class UserInfo(
    @PrimaryKey
    var userId: Long = 0,
)
