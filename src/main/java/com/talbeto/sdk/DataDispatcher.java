/*
 * Delivers one decoded health-data record to the matching DataListener callback by checking its
 * runtime type in a fixed order. The deprecated per-type methods have empty bodies.
 */
package com.talbeto.sdk;

import com.talbeto.sdk.bean.TGHeartRateData;
import com.talbeto.sdk.bean.TGSleepData;
import com.talbeto.sdk.bean.TGStepData;
import com.talbeto.sdk.bean.TGStressData;
import com.talbeto.sdk.bean.TGSyncSpo2;

/**
 * Routes a data object to the listener callback that matches its runtime type. isLast is forwarded
 * unchanged.
 */
public final class DataDispatcher {

    /**
     * If data matches none of the five types, including when it is null, nothing is called, and
     * the listener is not even touched.
     */
    public static void dispatchData(DataHandler.DataListener listener, Object data, boolean isLast) {
        if (data instanceof TGHeartRateData) {
            listener.onHeartRateData((TGHeartRateData) data, isLast);
        } else if (data instanceof TGStepData) {
            listener.onStepData((TGStepData) data, isLast);
        } else if (data instanceof TGSleepData) {
            listener.onSleepData((TGSleepData) data, isLast);
        } else if (data instanceof TGSyncSpo2) {
            listener.onSpo2Data((TGSyncSpo2) data, isLast);
        } else if (data instanceof TGStressData) {
            listener.onStressData((TGStressData) data, isLast);
        }
    }

    /**
     * The body is empty, so calling this delivers nothing to the listener; dispatchData is the
     * method that does the routing. The same holds for the other deprecated methods below.
     */
    @Deprecated
    public static void dispatchHeartRateData(DataHandler.DataListener dataListener, TGHeartRateData data, boolean isLast) {
    }

    @Deprecated
    public static void dispatchSleepData(DataHandler.DataListener dataListener, TGSleepData data, boolean isLast) {
    }

    @Deprecated
    public static void dispatchSpo2Data(DataHandler.DataListener dataListener, TGSyncSpo2 data, boolean isLast) {
    }

    @Deprecated
    public static void dispatchStressData(DataHandler.DataListener dataListener, TGStressData data, boolean isLast) {
    }

    @Deprecated
    public static void dispatchStepData(DataHandler.DataListener dataListener, TGStepData data, boolean isLast) {
    }
}
