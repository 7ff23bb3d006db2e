package app.download.injection

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Downloads a file from any address; the body is streamed, not held in memory.
 */
interface DownloadService {

    /**
     * [rang] is the optional Range header ("bytes=1024-") to resume a download; null fetches the
     * whole file.
     */
    @Streaming
    @GET
    suspend fun fetch(@Header("RANGE") rang: String?, @Url url: String): ResponseBody
}
