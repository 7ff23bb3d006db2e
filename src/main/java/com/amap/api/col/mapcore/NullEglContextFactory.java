/*
 * Context factory that creates no EGL context, always returning null, and destroys nothing; it
 * implements both GLSurfaceView's factory and GlSurfaceCallbacks.EglContextCallback.
 */
package com.amap.api.col.mapcore;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class NullEglContextFactory implements GLSurfaceView.EGLContextFactory, GlSurfaceCallbacks.EglContextCallback{

    @Override
    public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
        return null;
    }

    @Override
    public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {

    }
}
