/*
 * Routes a touch either to a POI click or to a long press. If POI touch is enabled, a POI exists
 * at the event position and an OnPOIClickListener is registered, the POI goes to uiHandler as
 * message 20; otherwise the event is handled as a map long press.
 */
package com.amap.api.col.mapcore;

import android.os.Message;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Poi;
import com.autonavi.base.amap.mapcore.MapConfig;

import java.util.List;

public final class PoiTouchRunnable implements Runnable {
    public PoiTouchRunnable(MapTouchHandler handler, MotionEvent event) {
        this.handler = handler;
        this.event = event;
    }

    @Override
    public final void run() {
        try {
            Message message;
            Poi poi = null;
            message = Message.obtain();
            MapConfig mapConfig = handler.mapConfig;
            if (mapConfig != null && mapConfig.isTouchPoiEnable()) {
                poi = MapTouchHandler.findPoi(handler, (int) event.getX(), (int) event.getY());
            }

            // Listeners are looked up by the hash code of the listener interface class.
            final List listeners = MapTouchHandler.getListenerManager(handler).getListeners(AMap.OnPOIClickListener.class.hashCode());
            // For example, a POI found with no listeners registered still ends as a long press, as
            // does a missing POI with listeners present.
            if (listeners == null || listeners.size() <= 0 || poi == null) {
                MapTouchHandler.handleMapLongPress(handler, event);
            } else {
                message.what = 20;
                message.obj = poi;
                handler.uiHandler.sendMessage(message);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final MapTouchHandler handler;
    public final MotionEvent event;
}
