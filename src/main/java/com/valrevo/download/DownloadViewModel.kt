/*
 * Downloads a url into a file for the UI, exposing percent progress and a final success flag as
 * LiveData. download reuses the model's fetchBody but runs its own copy loop on the IO dispatcher,
 * so values are posted rather than set. Errors inside the copy post false from the catch. The
 * second lambda given to launch also logs a throwable and posts false.
 */
package com.valrevo.download

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.valrevo.mvvm.base.BaseViewModel
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
class DownloadViewModel @Inject constructor(app: Application, val model: DownloadModel) : BaseViewModel<DownloadModel>(app, model) {

    /**
     * Holds the latest percentage, from 1 to 100.
     */
    val progress = MutableLiveData<Int>()

    val success = MutableLiveData<Boolean>()

    fun download(path: String, file: File) {
        launch(false, {
            withContext(Dispatchers.IO) {
                // Makes sure the file and its parent directories exist before FileOutputStream
                // opens it.
                FileUtils.createOrExistsFile(file)

                // Called outside the try, so a failure here skips the catch and its false post.
                val fetch = model.fetchBody(path)

                val max = fetch.contentLength()
                var current = 0L
                val inputStream = fetch.byteStream()
                var out: FileOutputStream? = null
                try {
                    out = FileOutputStream(file)
                    val bytes = ByteArray(1024)
                    var percent = 0
                    var len = inputStream.read(bytes)
                    while (len != -1) {
                        out.write(bytes, 0, len)
                        current += len.toLong()
                        // With max 1000, the first 1024-byte read already gives 102, because the
                        // loop divides the bytes read, not the length, by max.
                        val temp = if (max > 0) (current * 100 / max).toInt() else percent
                        if (temp != percent) {
                            // postValue hands the value to the main thread, and quick successive
                            // posts may reach observers only as the latest one.
                            progress.postValue(temp)
                            percent = temp
                        }
                        len = inputStream.read(bytes)
                    }
                    // Posted only once the stream reports end of data.
                    success.postValue(true)
                } catch (e: Exception) {
                    Logger.error("下载异常")
                    Logger.logError(e)
                    success.postValue(false)
                } finally {
                    // Runs after success and after a caught error; out may still be null if
                    // opening the file failed.
                    Logger.info("下载结束")
                    out?.flush()
                    out?.close()
                    inputStream.close()
                }
            }
        }, {
            Logger.error("下载失败")
            Logger.logError(it)
            success.postValue(false)
        })
    }
}
