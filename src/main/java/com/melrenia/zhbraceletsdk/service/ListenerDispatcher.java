/*
 * Static fan-out helpers that deliver one event to each DataCallbackAdapter in a list. Each method
 * walks the list by index in order and hands the same argument object to every callback, without
 * copying it. size() is read again on each pass, so entries added during delivery are also
 * reached. An exception thrown by one callback stops delivery to the callbacks after it.
 */
package com.melrenia.zhbraceletsdk.service;

import com.melrenia.zhbraceletsdk.bean.DeviceInfo;
import com.melrenia.zhbraceletsdk.bean.HeartInfo;
import com.melrenia.zhbraceletsdk.bean.MotionInfo;
import com.melrenia.zhbraceletsdk.bean.OffBpInfo;
import com.melrenia.zhbraceletsdk.bean.OffMotionModleInfo;
import com.melrenia.zhbraceletsdk.bean.OffSpo2Info;
import com.melrenia.zhbraceletsdk.bean.SleepInfo;
import com.melrenia.zhbraceletsdk.bean.WoHeartInfo;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallbackAdapter;

public class ListenerDispatcher {
    /**
     * Calls onStart on each callback in list order; an empty list does nothing and a null list
     * throws NullPointerException.
     */
    public static void notifyStarted(ArrayList<DataCallbackAdapter> dataCallbacks) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onStart();
        }
    }

    public static void notifyFinished(ArrayList<DataCallbackAdapter> dataCallbacks) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onStop();
        }
    }

    /**
     * The flag reaches onToggle unchanged; notifyIntValue passes its int to onValue the same way.
     */
    public static void notifyBooleanState(ArrayList<DataCallbackAdapter> dataCallbacks, boolean data) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onToggle(data);
        }
    }

    public static void notifyIntValue(ArrayList<DataCallbackAdapter> dataCallbacks, int data) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onValue(data);
        }
    }

    /**
     * All callbacks receive the one DeviceInfo object, so a callback that changes it alters what
     * later ones see; the same holds for the info beans passed below.
     */
    public static void notifyDeviceInfo(ArrayList<DataCallbackAdapter> dataCallbacks, DeviceInfo deviceInfo) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onDeviceInfo(deviceInfo);
        }
    }

    public static void notifyHeartInfo(ArrayList<DataCallbackAdapter> dataCallbacks, HeartInfo heartInfo) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onHeartInfo(heartInfo);
        }
    }

    public static void notifySleepInfo(ArrayList<DataCallbackAdapter> dataCallbacks, SleepInfo sleepInfo) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onSleepInfo(sleepInfo);
        }
    }

    public static void notifyMotionInfo(ArrayList<DataCallbackAdapter> dataCallbacks, MotionInfo motionInfo) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onMotionInfo(motionInfo);
        }
    }

    public static void notifyWoHeartInfo(ArrayList<DataCallbackAdapter> dataCallbacks, WoHeartInfo heartInfo) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onWoHeartInfo(heartInfo);
        }
    }

    /**
     * The list itself is passed, not a copy; notifyOffSpo2Infos and notifyOffBpInfos hand over
     * their lists the same way.
     */
    public static void notifyOffMotionModels(ArrayList<DataCallbackAdapter> dataCallbacks, List<OffMotionModleInfo> motionInfo) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onOffMotionList(motionInfo);
        }
    }

    public static void notifyOffSpo2Infos(ArrayList<DataCallbackAdapter> dataCallbacks, List<OffSpo2Info> motionInfo) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onOffSpo2List(motionInfo);
        }
    }

    public static void notifyOffBpInfos(ArrayList<DataCallbackAdapter> dataCallbacks, List<OffBpInfo> motionInfo) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onOffBpList(motionInfo);
        }
    }

    /**
     * Every callback gets the same byte array in onRawData.
     */
    public static void notifyBytes(ArrayList<DataCallbackAdapter> dataCallbacks, byte[] values) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onRawData(values);
        }
    }

    /**
     * onComplete is a separate event from the onStop sent by notifyFinished.
     */
    public static void notifyDone(ArrayList<DataCallbackAdapter> dataCallbacks) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onComplete();
        }
    }

    /**
     * Sends onReset to each callback in list order.
     */
    public static void notifyReset(ArrayList<DataCallbackAdapter> dataCallbacks) {
        for (int i = 0; i < dataCallbacks.size(); i++) {
            dataCallbacks.get(i).onReset();
        }
    }
}
