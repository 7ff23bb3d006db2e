/*
 * Static factories for AbstractCameraUpdateMessage: each builds a new message, sets nowType and
 * fills only the fields that update needs. zoomBy steps use OooOo_2, and zoom, centre, bearing,
 * tilt and full camera positions use OooOOOO_2 with newCameraPosition. Bounds fitting uses
 * OooOOO_2 with newLatLngBounds. Nothing is applied here; callers pass the message on, as OooOO0O
 * does with moveCamera.
 */
package com.amap.api.col._3l;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.VirtualEarthProjection;

/**
 * 修改地图状态
 */
public final class Oooo000_2 {

    /**
     * @param amount
     * @param focus
     * @return 返回zoom改变后的CameraUpdate对象
     */
    public static AbstractCameraUpdateMessage OooO0OO(float amount, Point focus) {
        // amount and focus are stored unchanged with no checks.
        OooOo_2 zoomByMessage = new OooOo_2();
        zoomByMessage.nowType = AbstractCameraUpdateMessage.Type.zoomBy;
        zoomByMessage.amount = amount;
        zoomByMessage.focus = focus;
        return zoomByMessage;
    }

    /**
     * 缩小地图级别
     *
     * @return 返回zoom改变后的CameraUpdate对象
     */
    public static AbstractCameraUpdateMessage OooO0oo() {
        OooOo_2 zoomByMessage = new OooOo_2();
        zoomByMessage.nowType = AbstractCameraUpdateMessage.Type.zoomBy;
        // Same message type as OooO0OO with a fixed step of -1 and no focus point.
        zoomByMessage.amount = -1;
        return zoomByMessage;
    }

    /**
     * 设置中心点
     *
     * @param point
     * @return 返回设置中心点后的CameraUpdate对象
     */
    public static AbstractCameraUpdateMessage OooO0Oo(Point point) {
        OooOOOO_2 cameraPositionMessage = new OooOOOO_2();
        cameraPositionMessage.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        // The point's integer x and y are copied as-is into geoPoint, with no latitude/longitude
        // conversion, unlike OooO0o0; a null point throws.
        cameraPositionMessage.geoPoint = new DPoint(point.x, point.y);
        return cameraPositionMessage;
    }

    /**
     * 放大地图级别
     *
     * @return 返回zoom改变后的CameraUpdate对象
     */
    public static AbstractCameraUpdateMessage OooO00o() {
        OooOo_2 zoomByMessage = new OooOo_2();
        zoomByMessage.nowType = AbstractCameraUpdateMessage.Type.zoomBy;
        // Fixed step of +1, the counterpart of OooO0oo.
        zoomByMessage.amount = 1;
        return zoomByMessage;
    }

    /**
     * 设置地图级别
     *
     * @param pZoomTo
     * @return 返回zoom为pZoomTo后的CameraUpdate对象
     */
    public static AbstractCameraUpdateMessage OooO0O0(float pZoomTo) {
        OooOOOO_2 cameraPositionMessage = new OooOOOO_2();
        cameraPositionMessage.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        // Only zoom is set; geoPoint, bearing and tilt keep whatever the message class starts
        // with.
        cameraPositionMessage.zoom = pZoomTo;
        return cameraPositionMessage;
    }

    /**
     * 地图旋转
     *
     * @param bearing
     * @return 返回方向角为bearing后的CameraUpdate对象
     */
    public static AbstractCameraUpdateMessage OooOO0(float bearing) {
        OooOOOO_2 cameraPositionMessage = new OooOOOO_2();
        cameraPositionMessage.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        cameraPositionMessage.bearing = bearing;
        return cameraPositionMessage;
    }

    public static AbstractCameraUpdateMessage OooO(float tilt) {
        OooOOOO_2 cameraPositionMessage = new OooOOOO_2();
        cameraPositionMessage.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        // As with OooOO0 for bearing, only tilt is filled in.
        cameraPositionMessage.tilt = tilt;
        return cameraPositionMessage;
    }

    /**
     * 设置Camera地图状态参数
     *
     * @param pLatLng
     * @param pZoomTo
     * @return 返回地图状态为pLatLng，缩放级别为pZoomTo之后的CameraUpdate对象
     */
    public static AbstractCameraUpdateMessage OooO0o(LatLng pLatLng, float pZoomTo) {
        // bearing and tilt are given NaN rather than a number, and OooO0o0 copies them into the
        // message unchanged.
        return OooO0o0(CameraPosition.builder().target(pLatLng).zoom(pZoomTo).bearing(Float.NaN).tilt(Float.NaN).build());

    }

    /**
     * 更新camera地图状态参数
     *
     * @param cameraPosition
     * @return 返回地图更新为cameraPosition后的CameraUpdate对象
     */
    public static AbstractCameraUpdateMessage OooO0o0(CameraPosition cameraPosition) {
        OooOOOO_2 cameraPositionMessage = new OooOOOO_2();
        cameraPositionMessage.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;

        // A null position or target leaves only nowType set, so the message carries no point,
        // zoom, bearing or tilt.
        if (cameraPosition != null && cameraPosition.target != null) {
            // The target is converted to pixel coordinates at level 20 and copied into a new
            // DPoint.
            DPoint geoPoint = VirtualEarthProjection.latLongToPixelsDouble(cameraPosition.target.latitude,
                    cameraPosition.target.longitude, 20);
            cameraPositionMessage.geoPoint = new DPoint(geoPoint.x, geoPoint.y);
            cameraPositionMessage.zoom = cameraPosition.zoom;
            cameraPositionMessage.bearing = cameraPosition.bearing;
            cameraPositionMessage.tilt = cameraPosition.tilt;
            cameraPositionMessage.cameraPosition = cameraPosition;
        }

        return cameraPositionMessage;
    }

    /**
     * 地图缩放到指定范围
     *
     * @param bounds
     * @param padding
     * @return 返回地图根据LatLngBounds更新，padding填充范围之后的CameraUpdate对象
     */
    public static AbstractCameraUpdateMessage OooO0oO(LatLngBounds bounds, int padding) {
        OooOOO_2 latLngBoundsMessage = new OooOOO_2();
        latLngBoundsMessage.nowType = AbstractCameraUpdateMessage.Type.newLatLngBounds;
        latLngBoundsMessage.bounds = bounds;
        // One padding value goes to all four sides, e.g. 50 gives 50 on the left, right, top and
        // bottom; bounds is stored without a null check.
        latLngBoundsMessage.paddingLeft = padding;
        latLngBoundsMessage.paddingRight = padding;
        latLngBoundsMessage.paddingTop = padding;
        latLngBoundsMessage.paddingBottom = padding;
        return latLngBoundsMessage;
    }

}
