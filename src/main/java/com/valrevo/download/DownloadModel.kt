/*
 * Streams a remote response body into a local file while reporting whole-number percentages
 * through a callback. The lazily built service is shared by both methods: fetchBody asks it for
 * the body with no range, and download copies that body in 1 KB chunks on the IO dispatcher.
 */
package com.valrevo.download

import app.download.injection.DownloadService
import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Retrofit

class DownloadModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * Built on first access and reused for every later request.
     */
    val service: DownloadService by lazy {
        Retrofit.Builder()
            .baseUrl("http://www.baidu.com/")
            .build()
            .create(DownloadService::class.java)
    }

    /**
     * 该方法在子线程执行
     */
    suspend fun download(path: String, file: File, callback: ((progress: Int) -> Unit)): Boolean {
        return withContext(Dispatchers.IO) {
            val fetch = fetchBody(path)

            val max = fetch.contentLength()
            var current = 0L
            val inputStream = fetch.byteStream()

            val out = FileOutputStream(file)
            val bytes = ByteArray(1024)
            var percent = 0
            var len = inputStream.read(bytes)
            while (len != -1) {
                out.write(bytes, 0, len)
                current += len.toLong()
                // With max 2048, the first 1024-byte chunk gives 1024 * 100 / 2048 = 50. An
                // unknown length (-1) keeps percent at 0, so the callback never fires.
                val temp = if (max > 0) (current * 100 / max).toInt() else percent
                // The callback fires only when the percentage changes, so it is called at most 100
                // times.
                if (temp != percent) {
                    callback(temp)
                    percent = temp
                }
                len = inputStream.read(bytes)
            }
            out.flush()
            out.close()
            inputStream.close()
            // The result is true only after the whole body has been written; failures reach the
            // caller as exceptions.
            true
        }
    }

    suspend fun fetchBody(path: String): ResponseBody {
        // A null rang requests the body from its start.
        return service.fetch(rang = null, url = path)
    }
}
