package com.talbeto.sdk;

import com.talbeto.sdk.bean.TGIotDevice;
import com.talbeto.sdk.bean.TGQuickReply;
import com.talbeto.sdk.bean.TGSportStatusEvent;

import java.util.List;

/**
 * Events the watch pushes on its own. Event types: 769 alarms changed on the watch, 770 weather
 * requested, 771 raise-wrist setting changed, 0x100 + n data of type n changed; other values are
 * device events (camera shutter, music keys and so on).
 */
public interface TGEventListener {

    void onEvent(int type);

    /**
     * 1 to ring the phone, 0 to stop.
     */
    void onFindPhone(int state);

    void onSportStatusEvent(TGSportStatusEvent event);

    void onQuickReply(TGQuickReply quickReply);

    void onRequestIotDeviceIcon(List<String> names);

    void onControlIotDevice(List<TGIotDevice> devices);
}
