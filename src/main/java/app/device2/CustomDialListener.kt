/*
 * Delivers dial template bytes to one callback, usable as a lambda.
 */
package app.device2

fun interface CustomDialListener {
    fun onDialData(templateData: ByteArray)
}
