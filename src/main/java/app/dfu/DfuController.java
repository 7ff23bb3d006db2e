/*
 * Runs a firmware update through the shared DfuClient and turns its callbacks into MeasureListener
 * events. setFirmware stores the target address and firmware path, registers dfuListener with the
 * client and signals onStart. The client's later state callbacks then drive the rest: one state
 * sends the connect parameters, another verifies the image and starts the procedure, and further
 * states and progress values are forwarded to the listener. The listener must be set before
 * setFirmware, because setFirmware, reportProgress, reportError and notifyStarted call it without
 * a null check.
 */
package app.dfu;

import android.content.Context;
import android.text.TextUtils;

import com.realsil.sdk.dfu.b;
import com.realsil.sdk.dfu.transfer.c;
import com.realsil.sdk.dfu.transfer.d;
import com.realsil.sdk.dfu.transfer.g;
import com.realsil.sdk.dfu.transfer.i;

import java.io.File;
import java.lang.ref.WeakReference;

import app.dfu.image.DfuConfig;
import app.dfu.image.SectionChecker;

import app.dfu.verify.ImageVerifier;

import app.dfu2.DfuBase;
import app.dfu2.DfuClient;
import app.dfu2.DeviceInfo2;

import util.ByteUtils;
import app.log.LoggerConfig;

import app.sdk.SdkConfig;
import app.sdk.SdkInitializer;

import ble.callback.MeasureListener;

import dfu.info.BinInfo;
import logging.Logger;

public class DfuController {
    /**
     * Receives the start, progress, error and completion events; it is called directly, so it must
     * be non-null before setFirmware.
     */
    public MeasureListener listener;
    public DfuStateListener dfuListener = new DfuStateListener(this);
    /**
     * Address and path are written by setFirmware and read later from client callbacks; an empty
     * value at that point becomes error 18 or 17.
     */
    public String macAddress;
    public String firmwarePath;

    public DfuClient client;

    /**
     * Starts the SDK with debug output and log printing off, then takes the client from
     * DfuClient.getInstance rather than creating one.
     */
    public DfuController(Context context) {
        SdkInitializer.initialize(context, new SdkConfig.SdkConfigBuilder()
                .setDebugEnabled(false)
                .setPrintLog(false)
                .setLogTag("RTK_OTA")
                .build());

        LoggerConfig.initialize(context, false);
        client = DfuClient.getInstance(context);
    }

    /**
     * Holds the controller through a WeakReference, so registering this listener with the client
     * does not by itself keep the controller reachable.
     */
    public static class DfuStateListener extends DfuBase.Callback {
        public WeakReference<DfuController> controllerRef;

        public DfuStateListener(DfuController rtkDfuController) {
            controllerRef = new WeakReference<>(rtkDfuController);
        }

        @Override
        public void onStateChanged(int state) {
            super.onStateChanged(state);
            Logger.warn("onStateChanged state: " + state);
            DfuController controller = controllerRef.get();
            if (controller == null){
                Logger.warn("RtkDfuController is null!");
                return;
            }
            // State 258 leads to sendDfuRequest, 1024 to verifyFirmware and 4097 to notifyStarted;
            // any other state is only logged.
            switch (state) {
                case 258:
                    runSendRequest(controller);
                    break;
                case 1024:
                    runVerifyFirmware(controller);
                    break;
                case 4097:
                    runNotifyStarted(controller);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int type, int error) {
            super.onError(type, error);
            Logger.d(type + "--" + error);
            DfuController controller = controllerRef.get();
            if (controller == null){
                Logger.warn("RtkDfuController is null!");
                return;
            }
            // Every error of any type and code is reported as code 23 with one fixed message, so
            // the original values appear only in the log.
            runReportError(controller, 23, "file trans failed");
        }

        @Override
        public void onProgress(int processState, i speedInfo) {
            super.onProgress(processState, speedInfo);
            Logger.d("onProcessStateChanged: " + processState);
            // Only process state 258 is acted on, and it goes to notifyCompleted.
            if (processState == 258) {
                runNotifyCompleted(controllerRef.get());
            }
        }

        @Override
        public void onImageInfo(d progress) {
            super.onImageInfo(progress);
            DfuController controller = controllerRef.get();
            if (controller== null){
                Logger.warn("RtkDfuController is null!");
                return;
            }
            // The value returned by OooOOOo is forwarded unchanged as the progress figure.
            int progressValue = progress.OooOOOo();
            Logger.d("onProgressChanged: " + progressValue);
            runReportProgress(controller, progressValue);
        }
    }

    /**
     * These static helpers only forward to the instance methods and are the path the nested
     * listener uses to reach the controller.
     */
    public static void runVerifyFirmware(DfuController controller){
        controller.verifyFirmware();
    }

    public static void runSendRequest(DfuController controller){
        controller.sendDfuRequest();
    }

    public static void runReportProgress(DfuController controller, int i){
        controller.reportProgress(i);
    }

    public static void runNotifyCompleted(DfuController controller){
        controller.notifyCompleted();
    }

    public static void runNotifyStarted(DfuController controller){
        controller.notifyStarted();
    }

    public static void runReportError(DfuController controller, int errorCode, String errorMsg){
        controller.reportError(errorCode, errorMsg);
    }

    /**
     * Progress is always sent with a fixed second argument of 1f.
     */
    public final void reportProgress(int progress) {
        listener.onProgress(progress, 1f);
    }

    public final void reportError(int errorCode, String errorMsg) {
        listener.onError(errorCode, errorMsg);
    }

    /**
     * The address and path are stored before the client is initialized, so they are in place
     * before any state callback from the client can read them.
     */
    public void setFirmware(String macAddress, File file) {
        this.macAddress = macAddress;
        this.firmwarePath = file.getAbsolutePath();
        client.initialize(dfuListener);
        listener.onStart();
    }

    public void setListener(MeasureListener listener) {
        this.listener = listener;
    }

    public final void sendDfuRequest() {
        // TextUtils.isEmpty is true for both null and "", so either case gives error 18 and no
        // connect parameters are sent.
        if (TextUtils.isEmpty(macAddress)){
            reportError(18, "The device's Mac address is null!");
            Logger.warn("address is null!");
            return;
        }
        // The device is described by its address alone, with 5 reconnect attempts allowed.
        DeviceInfo2 dfuDevice = new DeviceInfo2.Builder()
                .withAddress(macAddress)
                .withReconnectTimes(5)
                .build();
        client.setConnectParams(dfuDevice);
    }

    public final void notifyStarted(){
        listener.onComplete();
    }

    public final void notifyCompleted() {
        if (listener != null){
            listener.onStop();
        }
    }

    public final void verifyFirmware() {
        if (TextUtils.isEmpty(firmwarePath)) {
            reportError(17, "Firmware is null!");
            return;
        }

        // Version, battery level and MAC are read from the client's device info only for logging;
        // the same object is then passed to the config and the section check.
        g mConnectionInfo = client.getOtaDeviceInfo();
        int appVersion = mConnectionInfo.OooOOOO();
        int batteryLevel = mConnectionInfo.OooOOo0();
        byte[] byteMac = mConnectionInfo.OooOoO0();

        Logger.d("appVersion: " + appVersion);
        Logger.d("batteryLevel: " + batteryLevel);
        Logger.d("deviceMac: " + ByteUtils.toHexString(byteMac));
        // Section size checking is on while IC and version checks are off, so a mismatched version
        // or chip does not block the update at this step.
        DfuConfig dfuConfig = new DfuConfig.Builder()
                .setPrimaryIcType(3)
                .setFileLocation(0)
                .setFilePath(firmwarePath)
                .setSuffix("BIN")
                .setProtocol(mConnectionInfo)
                .setIcCheckEnabled(false)
                .setSectionSizeCheckEnabled(true)
                .setVersionCheckEnabled(false)
                .build();
        try {
            BinInfo binInfo = ImageVerifier.loadBinInfo(dfuConfig);
            int imageResult = SectionChecker.checkSectionStatus(mConnectionInfo, binInfo);
            Logger.d("image check:" + imageResult);
            Logger.d("image supportBinInputStreams:" + binInfo.supportBinInputStreams);
            Logger.d("image supportBinInputStreams size:" + (binInfo.supportBinInputStreams == null ? "null" : binInfo.supportBinInputStreams.size()));
            // The procedure starts only when the section check returns 0 and binInfo holds at
            // least one entry in supportBinInputStreams. For example, a result of 0 with a null or
            // empty list still falls through to error 17.
            if (imageResult == 0) {
                if (binInfo.supportBinInputStreams != null && binInfo.supportBinInputStreams.size() > 0) {
                    c otaParams = new c();
                    otaParams.OooOo(firmwarePath);
                    otaParams.OooOooO(0);
                    otaParams.OooOOOo(false);
                    otaParams.OooOOOO(macAddress);
                    otaParams.Oooo0OO(0);
                    client.startOtaProcedure(otaParams);
                    // Returning here skips the error report below, which covers every other
                    // outcome.
                    return;
                }
            }
            reportError(17, "Firmware is error!");
        } catch (b e) {
            e.printStackTrace();
            reportError(17, "Firmware is error!");
        }
    }
}
