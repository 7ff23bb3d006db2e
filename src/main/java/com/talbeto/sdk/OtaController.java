package com.talbeto.sdk;

/**
 * The device's OTA runner behind {@link TGOTAManagerProxy}.
 */
interface OtaController extends TGOTAManager {
}
