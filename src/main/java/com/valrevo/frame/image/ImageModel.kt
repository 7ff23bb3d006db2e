/*
 * Provides the view model's data sources: a remote image service and a database DAO, each created
 * on first use. DAO reads and writes run on the IO dispatcher, and saveImages stores a record only
 * if no stored image has the same url.
 */
package com.valrevo.frame.image

import com.valrevo.frame.image.local.ImageDatabase
import com.valrevo.mvvm.base.BaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import di.image.ImageService
import app.entity.ImageData
import app.image.ImageDataDao
import repository.DataRepository
import javax.inject.Inject

class ImageModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val imageService: ImageService by lazy { createService(ImageService::class.java) }
    private val imageDao: ImageDataDao by lazy { getDefaultDatabase(ImageDatabase::class.java).imageDao() }

    suspend fun getAllLocalImage() = withContext(Dispatchers.IO) { imageDao.getImagesOrderedByViews() }

    suspend fun getRemoteImages() = imageService.getImages()

    /**
     * A null or empty list and a list without a matching url both lead to insert. A url already
     * stored makes the call return Unit, so duplicates by url are skipped. Example: with a.jpg
     * stored, saving a.jpg does nothing and saving b.jpg inserts it.
     */
    suspend fun saveImages(image: ImageData) = withContext(Dispatchers.IO) {
        val images = imageDao.getImagesOrderedByViews()
        if (images.isNullOrEmpty()) {
            imageDao.insert(image)
        } else {
            if (images.none { it.url == image.url }) {
                imageDao.insert(image)
            } else {
                Unit
            }
        }
    }





}
