/*
 * Reapplies the handler's current indoor building info and then hides the given view. It does
 * nothing once the handler is destroyed.
 */
package com.amap.api.col.mapcore;

import android.view.View;

public final class IndoorInfoRunnable implements Runnable {
    public IndoorInfoRunnable(MapTouchHandler handler, MapOverlayView view) {
        this.handler = handler;
        this.view = view;
    }

    @Override
    public final void run() {
        if(MapTouchHandler.isDestroyed(this.handler)) return;
        try {
            if (handler.indoorBuildingInfo != null) {
                handler.setIndoorBuildingInfo(handler.indoorBuildingInfo);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Still runs if applying the info threw, because that exception is caught above.
        view.setVisibility(View.GONE);
    }

    public final MapTouchHandler handler;
    public final MapOverlayView view;
}
