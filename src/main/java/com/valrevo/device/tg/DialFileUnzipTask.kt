/*
 * Background task that unpacks a dial archive into the archive's own directory, reads the manifest
 * through the manager, and passes the bin path and location JSON on to manager.sendDialSync.
 * ThreadUtils runs the work in doInBackground; onSuccess does nothing, so outcomes reach callers
 * only through the manager's sync path or its listener. Any exception while unzipping, parsing or
 * sending deletes the archive and goes to the sync-dial listener's onError.
 */
package com.valrevo.device.tg

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ZipUtils
import com.valrevo.device.dial.bean.DialConfig

import java.io.File

class DialFileUnzipTask(
    private val config: DialConfig, private val manager: TGDeviceManager
) : ThreadUtils.SimpleTask<Unit>() {
    fun processDialFile() {
        val filePath = config.filePath!!
        var tempPath = File(filePath).parent
        // A bare file name has no parent, so a fixed tmp directory under the root is used instead.
        if (tempPath == null) {
            tempPath = File.separator + "tmp"
        }
        try {
            val files = ZipUtils.unzipFile(config.filePath, tempPath)
            val json = manager.parseDialManifest(files, config.timePosition)
            val watchFile = json?.optString("WatchFile")
            var binPath = ""
            if (watchFile != null) {
                binPath = File(tempPath, watchFile).absolutePath
            }
            // Stays empty unless the manifest holds a Location array, which is sent as its JSON
            // text.
            var timePosition = ""
            if (json != null) {
                val jsonArray = json.optJSONArray("Location")
                if (jsonArray != null) {
                    val position = jsonArray.toString()
                    if (position != null) {
                        timePosition = position
                    }
                }
            }
            manager.sendDialSync(config, binPath, timePosition)
        } catch (e: Exception) {
            FileUtils.delete(config.filePath)
            manager.getSyncDialListener().onError(e)
        }
    }

    override fun doInBackground() {
        return processDialFile()
    }

    override fun onSuccess(unit: Unit) {
    }
}
