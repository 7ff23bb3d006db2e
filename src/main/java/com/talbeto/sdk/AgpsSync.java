package com.talbeto.sdk;

/**
 * The AGPS transfer implementation.
 */
interface AgpsSync extends GpsController {
}
