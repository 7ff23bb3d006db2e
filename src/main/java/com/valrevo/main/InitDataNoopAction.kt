/*
 * Does nothing when invoked, for callers that need a Function0 but no work.
 */
package com.valrevo.main

internal object InitDataNoopAction : Function0<Unit> {
    override fun invoke() {
    }
}
