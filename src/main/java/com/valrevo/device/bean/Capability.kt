/*
 * Holds a device's feature flags; each one is false unless it is set or deserialized.
 */
package com.valrevo.device.bean

class Capability {
    var customDialTGV2: Boolean = false
    var slideDial: Boolean = false
    var sleepTimeExcludeAwake: Boolean = false
    var spo2Config: Boolean = false
    var stressConfig: Boolean = false
}
