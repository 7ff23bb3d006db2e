package com.valrevo.device.manage

// Loads the device of the current user by id and switches to it if found.
internal suspend fun ManageViewModel.switchDeviceById(deviceId: Long) {
    // Ids of zero or less return at once without querying.
    if (deviceId <= 0) return
    val bean = model.getUserDevice(userInfo.userId, deviceId)
    // An unknown id is ignored, with no switch and no error.
    bean?.let { switchToDevice(it) }
}
