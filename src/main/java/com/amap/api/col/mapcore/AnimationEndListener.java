/*
 * When an animation ends, posts an AnimationEndRunnable carrying the handler and value to the
 * handler's uiHandler; the start of an animation is ignored.
 */
package com.amap.api.col.mapcore;

import com.amap.api.maps.model.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    public AnimationEndListener(MapTouchHandler handler, int value) {
        this.handler = handler;
        this.value = value;
    }

    @Override
    public final void onAnimationStart() {
    }

    @Override
    public final void onAnimationEnd() {
        this.handler.uiHandler.post(new AnimationEndRunnable(this));
    }

    public final MapTouchHandler handler;
    public final int value;
}
