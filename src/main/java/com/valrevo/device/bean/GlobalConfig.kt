/*
 * Nests a device configuration and an app configuration. The device part has nullable screen shape
 * and size fields, and each part carries its own Functions set of three integer feature values.
 */
package com.valrevo.device.bean

class GlobalConfig(val deviceConfig: DeviceConfig, val appConfig: AppConfig) {

    class DeviceConfig(
        val shape: String?,
        val corners: Int?,
        val screenWidth: Int?,
        val screenHeight: Int?,
        val functions: Functions,
    )

    class Functions(
        val stress: Int,
        val photoWatchFace: Int,
        val physiologicalCycle: Int,
    )

    class AppConfig(val functions: Functions)

}
