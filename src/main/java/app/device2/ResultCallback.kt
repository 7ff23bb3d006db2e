/*
 * Delivers either a result of type T or the Throwable that prevented one.
 */
package app.device2

interface ResultCallback<T> {
    fun onSuccess(result: T)
    fun onFailure(error: Throwable)
}
