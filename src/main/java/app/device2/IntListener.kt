/*
 * Delivers a single integer value to the listener.
 */
package app.device2

interface IntListener {
    fun onValue(value: Int)
}
