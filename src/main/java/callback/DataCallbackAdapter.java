/*
 * Gives empty default bodies for callbacks about device, heart, motion, sleep and WoHeartInfo
 * data, lists of OffBpInfo, OffMotionModleInfo and OffSpo2Info, raw bytes,
 * start/stop/reset/complete events, toggles and single int values. Because it is a class rather
 * than an interface, a subclass overrides only the events it cares about and inherits no-ops for
 * the rest.
 */
package callback;

import com.melrenia.zhbraceletsdk.bean.DeviceInfo;
import com.melrenia.zhbraceletsdk.bean.HeartInfo;
import com.melrenia.zhbraceletsdk.bean.MotionInfo;
import com.melrenia.zhbraceletsdk.bean.OffBpInfo;
import com.melrenia.zhbraceletsdk.bean.OffMotionModleInfo;
import com.melrenia.zhbraceletsdk.bean.OffSpo2Info;
import com.melrenia.zhbraceletsdk.bean.SleepInfo;
import com.melrenia.zhbraceletsdk.bean.WoHeartInfo;

import java.util.List;

/**
 * 通用回调适配器，默认空实现便于按需覆写。
 */
public class DataCallbackAdapter {
    public void onComplete() {
    }

    public void onDeviceInfo(DeviceInfo deviceInfo) {
    }

    public void onHeartInfo(HeartInfo heartInfo) {
    }

    public void onMotionInfo(MotionInfo motionInfo) {
    }

    public void onOffBpList(List<OffBpInfo> list) {
    }

    public void onOffMotionList(List<OffMotionModleInfo> list) {
    }

    public void onOffSpo2List(List<OffSpo2Info> list) {
    }

    /**
     * Like every default here, the body ignores its argument, so a null or empty array is accepted
     * without effect.
     */
    public void onRawData(byte[] data) {
    }

    public void onReset() {
    }

    public void onSleepInfo(SleepInfo sleepInfo) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onToggle(boolean enabled) {
    }

    public void onValue(int value) {
    }

    public void onWoHeartInfo(WoHeartInfo woHeartInfo) {
    }
}
