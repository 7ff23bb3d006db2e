/*
 * Starts ZhBraceletService and binds to it once, when the application process is created. The
 * constructor builds a ServiceConnection and keeps it in a final field, so it exists before
 * onCreate binds with it. On connect, the callback casts the binder to
 * ZhBraceletService.LocalBinder and passes the service it returns to setBraceletService. On
 * disconnect, it passes null.
 */
package com.melrenia.zhbraceletsdk.application;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.melrenia.zhbraceletsdk.service.ZhBraceletService;

/**
 * 手环入口
 */
public class ZhbraceletApplication extends Application {
    private final ServiceConnection connection;

    /**
     * Registers no callbacks by itself; the ServiceConnection below is kept in connection, which
     * onCreate binds to ZhBraceletService.
     */
    public ZhbraceletApplication() {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The cast throws ClassCastException unless the binder that ZhBraceletService
                // hands out is its LocalBinder.
                setBraceletService(((ZhBraceletService.LocalBinder) service).getService());
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                setBraceletService(null);
            }
        };
    }

    /**
     * Returns its argument unchanged.
     */
    public static ZhBraceletService setBraceletService(ZhBraceletService service) {
        return service;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // BIND_AUTO_CREATE creates the service if it is not running and keeps it alive while this
        // binding exists.
        bindService(new Intent(this, ZhBraceletService.class), connection, BIND_AUTO_CREATE);
    }
}
