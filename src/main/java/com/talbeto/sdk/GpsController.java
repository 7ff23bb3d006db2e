package com.talbeto.sdk;

/**
 * The device's GPS side behind {@link GpsManagerDelegate}.
 */
interface GpsController extends TGGPSManager {
}
