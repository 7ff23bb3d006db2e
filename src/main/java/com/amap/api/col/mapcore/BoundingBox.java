/*
 * Axis-aligned rectangle whose X bounds are compared with latitude and Y bounds with longitude;
 * the center is computed once at construction.
 */
package com.amap.api.col.mapcore;

public final class BoundingBox {

    public final double minX;
    public final double minY;
    public final double maxX;
    public final double maxY;

    public final double centerX;
    public final double centerY;

    /**
     * Arguments come as both X bounds and then both Y bounds, which differs from the field order.
     */
    public BoundingBox(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;

        centerX = (minX + maxX) / 2d;
        centerY = (minY + maxY) / 2d;
    }

    public boolean contains(double latitude, double longitude) {
        return (minX <= latitude && latitude <= maxX)
                && (minY <= longitude && longitude <= maxY);
    }

    public boolean intersects(BoundingBox other) {
        double otherMinLat = other.minX;
        double otherMaxLat = other.maxX;
        double otherMinLon = other.minY;
        double otherMaxLon = other.maxY;

        // Strict comparisons: boxes that only share an edge do not intersect, while contains
        // includes points on the edge.
        return (otherMinLat < maxX && minX < otherMaxLat)
                && (otherMinLon < maxY && minY < otherMaxLon);
    }
}
