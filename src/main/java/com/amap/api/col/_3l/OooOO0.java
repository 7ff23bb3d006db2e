/*
 * Answers projection queries by forwarding them to the IAMapDelegate given at construction. It
 * converts between LatLng, screen pixels, map coordinates, tile indices and zoom levels. Pooled
 * IPoint, DPoint and FPoint objects are obtained per call and filled by the delegate. Their values
 * are copied into new Point, PointF, LatLng or TileProjection objects before the pooled objects
 * are recycled. Most methods that take input return null, 0 or a default on null or out-of-range
 * input instead of throwing.
 */
package com.amap.api.col._3l;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps.model.AMapCameraInfo;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.TileProjection;
import com.amap.api.maps.model.VisibleRegion;
import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.interfaces.IMapConfig;
import com.autonavi.base.ae.gmap.GLMapState;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.autonavi.base.amap.api.mapcore.IProjectionDelegate;
import com.autonavi.base.amap.mapcore.FPoint;

//地图投影转换接口
public final class OooOO0 implements IProjectionDelegate {

    /**
     * Every conversion goes through this delegate, but only some methods check it for null.
     */
    public IAMapDelegate OooO00o;

    public OooOO0(IAMapDelegate mapDelegate) {
        this.OooO00o = mapDelegate;
    }

    @Override
    public final float calculateMapZoomer(LatLng latLng, int length) {
        // Falls back to zoom 3.0 when the delegate, the point, the map state or the config is
        // missing; the getSX/getSY values are truncated to int.
        if (OooO00o != null && latLng != null) {
            GLMapState mapState = OooO00o.getMapProjection();
            IMapConfig mapConfig = OooO00o.getMapConfig();
            if (mapState != null && mapConfig != null) {
                return o0OO000.OooO0o0(mapState, (int) mapConfig.getSX(),
                        (int) mapConfig.getSY(), latLng.latitude, latLng.longitude, length);
            }
        }
        return 3.0F;
    }

    @Override
    public final TileProjection fromBoundsToTile(LatLngBounds bounds, int level, int mapSize) {
        // Only levels 0 to 20 and a positive tile size are accepted; anything else gives null.
        if (bounds == null || level < 0 || level > 20 || mapSize <= 0) {
            return null;
        }

        int zoomLevel = 20;

        IPoint southwest = IPoint.obtain();
        IPoint northeast = IPoint.obtain();
        OooO00o.latlon2Geo(bounds.southwest.latitude, bounds.southwest.longitude, southwest);
        OooO00o.latlon2Geo(bounds.northeast.latitude, bounds.northeast.longitude, northeast);

        // latlon2Geo results are treated as level-20 coordinates, so shifting right by 20 - level
        // scales them to the requested level. E.g. at level 18, x 1,000,000 becomes 250,000, which
        // with mapSize 256 gives tile column 976.
        int swx = southwest.x >> (zoomLevel - level);
        int swy = southwest.y >> (zoomLevel - level);
        int nex = northeast.x >> (zoomLevel - level);
        int ney = northeast.y >> (zoomLevel - level);

        // top comes from the southwest corner and bottom from the northeast corner, and both go to
        // TileProjection in that order.
        int left = swx / mapSize;
        int top = swy / mapSize;
        int right = nex / mapSize;
        int bottom = ney / mapSize;

        //以最大级别坐标计算瓦片内的偏移
        int resLeft = southwest.x - (left << (zoomLevel - level)) * mapSize;
        int resBottom = northeast.y - (bottom << (zoomLevel - level)) * mapSize;

        TileProjection tileProjection = new TileProjection(resLeft >> (zoomLevel - level),
                resBottom >> (zoomLevel - level), left, right, bottom, top);

        // The pooled points go back to the pool only after every value has been copied out.
        southwest.recycle();
        northeast.recycle();

        return tileProjection;
    }

    @Override
    public final LatLng fromScreenLocation(Point point) {
        if (point != null) {
            DPoint dPoint = DPoint.obtain();
            OooO00o.getPixel2LatLng(point.x, point.y, dPoint);
            // DPoint carries longitude in x and latitude in y, so the two are swapped into
            // LatLng's (latitude, longitude) order.
            LatLng latLng = new LatLng(dPoint.y, dPoint.x);
            dPoint.recycle();
            return latLng;
        }
        return null;
    }

    @Override
    public final AMapCameraInfo getCameraInfo() {
        return OooO00o.getCamerInfo();
    }

    @Override
    public final LatLngBounds getMapBounds(LatLng center, float zoom) {
        if (OooO00o == null || center == null) {
            return null;
        }
        LatLngBounds bounds = OooO00o.getMapBounds(center, zoom, 0f, 0f);
        return bounds;
    }

    @Override
    public final VisibleRegion getVisibleRegion() {
        int width = OooO00o.getMapWidth();
        int height = OooO00o.getMapHeight();
        // The four screen corners are converted. Building the bounds from all four encloses them
        // whatever their layout, while VisibleRegion also keeps each corner separately.
        LatLng leftT = fromScreenLocation(new Point(0, 0));
        LatLng rightT = fromScreenLocation(new Point(width, 0));
        LatLng leftB = fromScreenLocation(new Point(0, height));
        LatLng rightB = fromScreenLocation(new Point(width, height));
        LatLngBounds latLngBounds = LatLngBounds.builder().include(leftB).include(rightB).include(leftT).include(rightT).build();
        return new VisibleRegion(leftB, rightB, leftT, rightT, latLngBounds);
    }

    @Override
    public final float toMapLenWithWin(int Number) {
        // Non-positive pixel lengths return 0 without reaching the delegate.
        if (Number <= 0) {
            return 0;
        }
        return OooO00o.toMapLenWithWin(Number);
    }


    @Override
    public final PointF toMapLocation(LatLng latLng) {
        if (latLng != null) {
            // A pooled point receives the result, its coordinates are copied into a new PointF,
            // and then it is recycled; null input gives null.
            FPoint point = FPoint.obtain();
            OooO00o.getLatLng2Map(latLng.latitude, latLng.longitude, point);
            PointF pointF = new PointF(point.x, point.y);
            point.recycle();
            return pointF;
        }
        return null;
    }

    @Override
    public final Point toScreenLocation(LatLng latLng) {
        if (latLng != null) {
            IPoint iPoint = IPoint.obtain();
            OooO00o.getLatLng2Pixel(latLng.latitude, latLng.longitude, iPoint);
            Point point = new Point(iPoint.x, iPoint.y);
            iPoint.recycle();
            return point;
        }
        return null;
    }

}
