package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An image of the picture list, kept in ImageDatabase's image_data_table.
 */
@Entity(tableName = "image_data_table")
class ImageData(
    @PrimaryKey
    @ColumnInfo(name = "_id")
    var id: String = "",
    var author: String? = null,
    var url: String = "",
    var title: String? = null,
    var desc: String? = null,
    var likeCounts: Long = 0,
    var views: Long = 0,
)
