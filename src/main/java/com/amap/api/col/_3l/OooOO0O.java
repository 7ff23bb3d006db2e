/*
 * Turns orientation-sensor headings into rotation of a marker and, optionally, of the map camera.
 * The owner registers with OooO0o0, unregisters with OooO, supplies the marker through OooO0o and
 * chooses map or marker rotation with OooO0oO. In onSensorChanged, each reading must pass a 100 ms
 * throttle and an animation check. A Runnable handed to o0O0oo00 then adds the display rotation,
 * normalises the angle, and applies it when it moved by 3 degrees or more. The last heading and
 * its time are shared between that Runnable and the throttle.
 */
package com.amap.api.col._3l;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

public final class OooOO0O implements SensorEventListener {
    public Context OooO0o0 = null;
    public SensorManager OooO00o = null;
    public Sensor OooO0O0 = null;
    /**
     * Last applied heading in degrees, kept roughly within -180 to 180.
     */
    public float OooO0Oo = 0;
    /**
     * Time in ms of the last applied heading; starting at 0 lets the first reading through the 100
     * ms gate.
     */
    public long OooO0OO = 0;
    public Marker OooO0oO;
    /**
     * true makes the camera bearing follow the heading; false turns only the marker.
     */
    public boolean OooO0oo = true;
    public IAMapDelegate OooO0o;

    public OooOO0O(Context context, IAMapDelegate iAMapDelegate) {
        // Only the application context is kept, for the display-rotation lookup done on each
        // reading.
        this.OooO0o0 = context.getApplicationContext();
        this.OooO0o = iAMapDelegate;
        try {
            OooO00o = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (OooO00o != null) {
                // Without a sensor manager or an orientation sensor, OooO0o0 and OooO do nothing.
                OooO0O0 = OooO00o.getDefaultSensor(Sensor.TYPE_ORIENTATION);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void OooO() {
        if (OooO00o != null && OooO0O0 != null) {
            OooO00o.unregisterListener(this, OooO0O0);
        }
    }

    public final void OooO0o(Marker marker) {
        this.OooO0oO = marker;
    }

    public final void OooO0o0() {
        if (OooO00o != null && OooO0O0 != null) {
            OooO00o.registerListener(this, OooO0O0, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public final void OooO0oO(boolean rotateMap) {
        this.OooO0oo = rotateMap;
    }

    @Override
    public final void onSensorChanged(final SensorEvent event) {
        try {
            // Readings within 100 ms of the last applied heading are dropped. The stamp moves only
            // when a change is applied, so readings that follow small changes are not throttled.
            if ((System.currentTimeMillis() - this.OooO0OO) < 100L) {
                return;
            }
            // Readings are also dropped while the map engine reports any running animation.
            if (this.OooO0o.getGLMapEngine() != null && this.OooO0o.getGLMapEngine().getAnimateionsCount() > 0) {
                return;
            }
            o0O0oo00.OooO00o().OooO0O0(new Runnable() {
                @Override
                public void run() {
                    if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                        // The heading plus display rotation is reduced into about -180..180. E.g.
                        // 350 with rotation 90 gives 440, then 80 after % 360; 300 with rotation 0
                        // becomes -60.
                        float x = event.values[0] + OooO0O0(OooO0o0);
                        x %= 360.0F;
                        if (x > 180.0F) {
                            x -= 360.0F;
                        } else if (x < -180.0F) {
                            x += 360.0F;
                        }
                        //角度变化小于3度时忽略
                        if (!(Math.abs(OooO0Oo - x) < 3.0F)) {
                            // NaN gets here because its comparison is false; it is then replaced
                            // by 0.
                            if (Float.isNaN(x)) {
                                x = 0.0F;
                            }
                            OooO0Oo = x;
                            // With no marker, the heading and timestamp still update, but nothing
                            // is turned.
                            if (OooO0oO != null) {
                                try {
                                    // E.g. at heading 80, the rotating map gets bearing 80 and the
                                    // marker angle -80; with a fixed map the marker gets 360 - 80
                                    // = 280.
                                    if (OooO0oo) {
                                        OooO0o.moveCamera(Oooo000_2.OooOO0(OooO0Oo));
                                        OooO0oO.setRotateAngle(-OooO0Oo);
                                    } else {
                                        OooO0oO.setRotateAngle(360.0F - OooO0Oo);
                                    }
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                }
                            }
                            OooO0OO = System.currentTimeMillis();
                        }
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Display rotation codes 1, 2 and 3 (Surface.ROTATION_90, _180 and _270) map to 90, 180 and
     * -90 degrees. Rotation 0, a null context, no WindowManager or any error gives 0.
     */
    public static int OooO0O0(Context context) {
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                try {
                    int rotation = display.getRotation();
                    if (rotation == 1) {
                        return 90;
                    }
                    if (rotation == 2) {
                        return 180;
                    }
                    if (rotation == 3) {
                        return -90;
                    }
                } catch (Throwable th) {
                }
            }
        }
        return 0;
    }
}
