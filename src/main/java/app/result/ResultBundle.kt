/*
 * Pairs an integer result code with an optional Android Bundle of extras.
 */
package app.result

import android.os.Bundle

class ResultBundle(val code: Int, val extras: Bundle?) {
    companion object
}
