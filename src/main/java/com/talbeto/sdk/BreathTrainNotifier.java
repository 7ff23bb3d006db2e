/*
 * Static entry point that takes a health-data listener and a breath-training record.
 */
package com.talbeto.sdk;

import com.talbeto.sdk.bean.TGBreathTrain;

public final class BreathTrainNotifier {

    public static void notifyBreathTrain(TGHealthDataManager.OnHealthDataListener listener, TGBreathTrain data) {
    }
}
