package com.talbeto.sdk;

import com.talbeto.sdk.bean.TGHeartRateData;
import com.talbeto.sdk.bean.TGSleepData;
import com.talbeto.sdk.bean.TGStepData;
import com.talbeto.sdk.bean.TGStressData;
import com.talbeto.sdk.bean.TGSyncSpo2;

/**
 * Routes a data object to the listener callback that matches its runtime type. z is forwarded
 * unchanged.
 */
public final class DataDispatcher {

    /**
     * A null, or any type not listed, matches no branch and is dropped without notice. The checks
     * are exclusive, so each object reaches at most one callback.
     */
    public static void dispatchData(DataHandler.DataListener listener, Object data, boolean z) {
        if (data instanceof TGHeartRateData) {
            listener.onHeartRateData((TGHeartRateData) data, z);
        } else if (data instanceof TGStepData) {
            listener.onStepData((TGStepData) data, z);
        } else if (data instanceof TGSleepData) {
            listener.onSleepData((TGSleepData) data, z);
        } else if (data instanceof TGSyncSpo2) {
            listener.onSpo2Data((TGSyncSpo2) data, z);
        } else if (data instanceof TGStressData) {
            listener.onStressData((TGStressData) data, z);
        }
    }

    /**
     * These deprecated methods have empty bodies, so calls to them reach no listener. dispatchData
     * is the path that delivers.
     */
    @Deprecated
    public static void dispatchHeartRateData(DataHandler.DataListener dataListener, TGHeartRateData TGHeartRateData, boolean z) {
    }

    @Deprecated
    public static void dispatchSleepData(DataHandler.DataListener dataListener, TGSleepData TGSleepData, boolean z) {
    }

    @Deprecated
    public static void dispatchSpo2Data(DataHandler.DataListener dataListener, TGSyncSpo2 TGSyncSpo2, boolean z) {
    }

    @Deprecated
    public static void dispatchStressData(DataHandler.DataListener dataListener, TGStressData TGStressData, boolean z) {
    }

    @Deprecated
    public static void dispatchStepData(DataHandler.DataListener dataListener, TGStepData TGStepData, boolean z) {
    }
}
