/*
 * Holds a file path with an optional name and extension, plus a synced flag that stays false until
 * set.
 */
package app.device2

class FileInfo(val filePath: String) {
    var name: String? = null
    var extension: String? = null
    var synced = false
}
