/*
 * Wraps the firmware-update endpoints of ApiService as suspend calls that build a string map of
 * request fields and run on the IO dispatcher, plus a query that asks the connected device whether
 * it supports diff updates. Each endpoint has a by-device overload (keyed by mac) and a by-product
 * overload (keyed by hardware version); their nullable and non-null String parameters erase to one
 * JVM signature, so @JvmName keeps the product variants apart.
 */
package com.valrevo.device.ota

import android.app.Application
import com.valrevo.device.bean.OtaInfo
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import repository.DataRepository
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import network.api.ApiService
import logging.Logger

class OtaModel @Inject constructor(val application: Application, dataRepository: DataRepository) :
        BaseModel(dataRepository) {

    /**
     * Built on first use through the inherited createService, so constructing the model makes no
     * network setup.
     */
    private val service: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * The numeric state travels as text, e.g. type 2 is sent as "2".
     */
    suspend fun reportOTAFlag(deviceType: String, version: String, mac: String, targetVersion: String, type: Int):
            BaseResponse<Void?> = withContext(Dispatchers.IO) {
        service.downloadUpgradeMarker(
                mapOf("deviceType" to deviceType, "version" to version, "mac" to mac, "targetVersion" to targetVersion, "type" to "$type")
        )
    }

    /**
     * isDiff becomes the field value "DIFF" when true or "FULL" when false.
     */
    suspend fun checkOTAUpdate(type: String, version: String, mac: String, isDiff: Boolean):
            BaseResponse<OtaInfo> = withContext(Dispatchers.IO) {
        service.otaUpgrade(
                mapOf("upgradeType" to type, "version" to version, "mac" to mac, "isDiff" to (if (isDiff) "DIFF" else "FULL"))
        )
    }

    /**
     * Asks for a firmware newer than [platformVersion] for the product [productId].
     */
    @JvmName("checkProductUpdate")
    suspend fun checkOTAUpdate(productId: String, platformVersion: String, hardwareVersion: String?, isDiff: Boolean):
            BaseResponse<OtaInfo> = withContext(Dispatchers.IO) {
        // The hardwareVersion key is always sent, falling back to an empty value when the caller
        // passes null.
        service.otaUpgrade(
                mapOf("upgradeType" to productId, "version" to platformVersion, "hardwareVersion" to (hardwareVersion ?: ""),
                        "isDiff" to (if (isDiff) "DIFF" else "FULL"))
        )
    }

    /**
     * Reports an update of [productId] from [originalVersion] to [updatedVersion] with the state [type].
     */
    @JvmName("reportProductUpdate")
    suspend fun reportOTAFlag(productId: String, hwVersion: String?, originalVersion: String, updatedVersion: String, type: Int):
            BaseResponse<Void?> = withContext(Dispatchers.IO) {
        service.downloadUpgradeMarker(
                mapOf("deviceType" to productId, "hardwareVersion" to (hwVersion ?: ""), "version" to originalVersion,
                        "targetVersion" to updatedVersion, "type" to "$type")
        )
    }

    /**
     * Suspends until the device callback delivers its Boolean; isActive turns false once resumed
     * or cancelled, which keeps a later callback from resuming twice.
     */
    suspend fun isDiffUpdate(): Boolean = suspendCancellableCoroutine { cont ->
        DeviceManager.getInstance(application).queryDiffUpdate {
            if (cont.isActive) {
                cont.resume(it)
            } else {
                // the device answered more than once; only the first answer resumes
                Logger.info("queryDiffUpdate, 回复多次了")
            }
        }
    }
}
