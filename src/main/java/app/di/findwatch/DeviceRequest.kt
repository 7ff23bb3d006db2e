package app.di.findwatch

/**
 * A request to make the watch ring so it can be found.
 */
class DeviceRequest
