/*
 * Runs on uiHandler: passes the stored value to applyAnimationResult, then marks the map
 * controller's animation done, if a controller exists.
 */
package com.amap.api.col.mapcore;

public final class AnimationEndRunnable implements Runnable {
    public AnimationEndRunnable(AnimationEndListener listener) {
        this.listener = listener;
    }
    @Override
    public final void run() {
        MapTouchHandler.applyAnimationResult(listener.handler, listener.value);
        if (MapTouchHandler.getMapController(listener.handler) != null) {
            MapTouchHandler.getMapController(listener.handler).setAnimationDone(Boolean.TRUE);
        }
    }
    public final AnimationEndListener listener;
}
