package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One menstrual period of a user, found by its start date (the text form the caller stores).
 */
@Entity
class DBWomenHealth(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var userId: Long = 0,
    var menstrualStartDate: String = "",
)
