/*
 * Zero-argument callback that does nothing when invoked; one shared stateless instance.
 */
package com.valrevo.device

internal object EmptyPermissionAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
