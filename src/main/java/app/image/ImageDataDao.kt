/*
 * Room data-access interface that stores image rows, replacing any row with a conflicting key, and
 * reads all of them back sorted by descending view count.
 */
package app.image

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.ImageData

@Dao
interface ImageDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(image: ImageData)

    @Query("SELECT * FROM image_data_table ORDER BY views DESC") // 按点击量排序
    fun getImagesOrderedByViews(): List<ImageData>
}
