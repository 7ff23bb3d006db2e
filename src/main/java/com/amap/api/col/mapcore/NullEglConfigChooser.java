/*
 * Config chooser that always returns null, serving both GLSurfaceView and GlSurfaceCallbacks
 * without selecting any EGL config.
 */
package com.amap.api.col.mapcore;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class NullEglConfigChooser implements GLSurfaceView.EGLConfigChooser, GlSurfaceCallbacks.EglConfigCallback{
    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        return null;
    }
}
