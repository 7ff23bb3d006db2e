/*
 * Sends message 19 to the handler's uiHandler, with the event's x and y truncated to int in arg1
 * and arg2.
 */
package com.amap.api.col.mapcore;

import android.os.Message;
import android.view.MotionEvent;

public final class LongPressRunnable implements Runnable {
    public LongPressRunnable(MapTouchHandler handler, MotionEvent event) {
        this.handler = handler;
        this.event = event;
    }
    @Override
    public final void run() {
        // Message.obtain takes a message from Android's pool rather than allocating one.
        final Message message = Message.obtain();
        message.what = 19;
        message.arg1 = (int) this.event.getX();
        message.arg2 = (int) this.event.getY();
        handler.uiHandler.sendMessage(message);
    }
    public final MapTouchHandler handler;
    public final MotionEvent event;
}
