/*
 * Contract for an overlay element on the map that also takes info-window actions from
 * IInfoWindowAction. Implementations expose their info, options, state and backing View, accept
 * state changes through setters, react to camera moves and draw themselves onto a Canvas.
 */
package com.amap.api.col.mapcore;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.autonavi.base.amap.api.mapcore.infowindow.IInfoWindowAction;

public interface OverlayDelegate extends IInfoWindowAction{
    OverlayInfo getOverlayInfo();

    void setListener(OverlayState.Listener listener);

    void recycle();

    /**
     * The setters take boxed Boolean, Integer and Float values, so callers may pass null; how null
     * is handled is left to each implementation.
     */
    void setEnabled(Boolean visible);

    void setAlpha(Integer alpha);

    void setLevel(Integer startLevel);

    boolean isReady();

    void clearState();

    void setRotating(Boolean rotating);

    void setDrawn(Boolean valdata);

    void setZoomable(Boolean zoomable);

    void setFadeIn(Boolean fadeInFrame);

    void setScaling(Boolean scaling);

    void setTouchable(Boolean touchable);

    void setShowing(Boolean value);

    void moveCamera(CameraPosition cameraPosition);

    void setLocked(Boolean locked);

    void invalidateView();

    void setDebug(Boolean b);

    void setRadius(Float mRadius);

    Point getAnchor();
    float scaleFor(int zoomLevel);
    void setAlphaAt(Integer alpha, Float initAlpha);
    void setAnchorVisible(boolean visible);

    void onUpdate();

    OverlayOptions getOverlayOptions();

    View getView();

    OverlayState getOverlayState();

    void drawOn(Canvas canvas);

    void setOffsetX(Integer ofx);
    void setPadding(Integer padding);

    void showText(String text, Boolean built, Integer mTextBottom);
}
