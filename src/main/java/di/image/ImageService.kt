package di.image

import app.entity.ImageData
import com.valrevo.retrofit.DomainName
import retrofit2.http.GET

/**
 * The picture list of the image demo screen (ImageModel).
 */
interface ImageService {

    @DomainName("dynamic")
    @GET("api/image/getImages")
    suspend fun getImages(): ImageResult
}

/**
 * The server's answer: the pictures, newest first.
 */
class ImageResult(val images: List<ImageData> = emptyList()) {
    override fun toString(): String = "ImageResult(images=${images.size})"
}
