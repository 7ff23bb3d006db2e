/*
 * Splits a polygon into triangles, returning point indices, three per triangle, in triangleList.
 * triangulate walks the points in the direction with negative signed area and records each
 * corner's turn sign in markList. It then repeatedly clips a corner whose triangle holds no other
 * vertex, removes it from both lists, and recomputes the signs of its two neighbours. The three
 * lists are reused and returned by reference, so each call overwrites the previous result.
 */
package com.amap.api.col.mapcore;

/**
 * Ear-clipping triangulation of a polygon given as interleaved x/y coordinates.
 */
public final class Triangulator {

    /**
     * Point indices in walking order; a clipped corner's entry is removed, so ring positions
     * shift.
     */
    public final ShortList vertexIndexList = new ShortList();
    /**
     * Turn sign per ring position, kept parallel to vertexIndexList; with the chosen walk
     * direction, 1 marks a convex corner, -1 a reflex one and 0 a collinear one.
     */
    public final IntArrayList markList = new IntArrayList();
    public final ShortList triangleList = new ShortList();

    /**
     * Sign of the turn p -> q -> r (cross product): 1, -1 or 0.
     */
    public static int orientation(double px, double py, double qx, double qy,
                                   double rx, double ry) {
        // The value is the negated usual cross product: p=(0,0), q=(1,0), r=(1,1) gives 0 - 1 + 0
        // = -1, so a left turn is -1.
        double value = px * (ry - qy) + qx * (py - ry) + rx * (qy - py);
        return (int) Math.signum(value);
    }

    public double[] coords;
    public int pointCount;
    /**
     * Aliases vertexIndexList.data, so removals made in that list are seen here.
     */
    public short[] vertexOrder;

    public final int triangleOrientation(int index) {
        int k1 = 2 * vertexOrder[prevIndex(index)];
        int k2 = 2 * vertexOrder[index];
        int k3 = 2 * vertexOrder[nextIndex(index)];
        return orientation(coords[k1], coords[k1 + 1], coords[k2],
                coords[k2 + 1], coords[k3], coords[k3 + 1]);

    }

    /**
     * Ring predecessor: position 0 wraps to pointCount - 1, and pointCount shrinks as corners are
     * clipped.
     */
    public final int prevIndex(int i) {
        if (i == 0) {
            i = pointCount;
        }
        return i - 1;
    }

    public final int nextIndex(int i) {
        int size = pointCount;
        return (i + 1) % size;
    }

    public final ShortList triangulate(double[] points) {
        int n = points.length / 2;
        this.coords = points;
        this.pointCount = n;
        final ShortList indices = vertexIndexList;
        indices.size = 0;
        indices.ensureCapacity(n);
        indices.size = n;
        // Taken after ensureCapacity, which may replace the array.
        this.vertexOrder = indices.data;

        final int max = n - 1;
        double area = 0;
        // Shoelace sum, twice the signed area: the unit square (0,0),(1,0),(1,1),(0,1) gives 2, so
        // it is walked in reverse.
        for (int i = 0; i < n; i++) {
            int j = (i + 1) % n;
            area += points[2 * i] * points[2 * j + 1] - points[2 * j] * points[2 * i + 1];
        }
        final boolean clockwise = area < 0;
        for (int i = 0; i < n; i++) {
            // Counterclockwise input is walked in reverse: for n = 4, vertexOrder is 3, 2, 1, 0.
            // Clockwise input keeps its order.
            vertexOrder[i] = (short) (clockwise ? i : 0 + max - i);
        }

        final IntArrayList marks = markList;
        marks.size = 0;
        marks.ensureCapacity(n);
        for (int i = 0; i < n; i++) {
            marks.add(triangleOrientation(i));
        }

        triangleList.size = 0;
        // A polygon of n points yields n - 2 triangles; a square gives 6 indices.
        triangleList.ensureCapacity(3 * Math.max(0, n - 2));
        // Aliases marks.data; the capacity reserved above keeps the n adds from reallocating it.
        int[] markArray = marks.data;
        int count = pointCount;

        while (count > 3) {
            boolean triangleFound = false;
            int i = 0;

            for (; i < count; i++) {
                // Reflex corners are never ears and are skipped.
                if (markArray[i] != -1) {
                    int i0 = prevIndex(i);
                    int i2 = nextIndex(i);

                    int k0 = 2 * vertexOrder[i0];
                    double ax = coords[k0];
                    double ay = coords[k0 + 1];

                    int k1 = 2 * vertexOrder[i];
                    double bx = coords[k1];
                    double by = coords[k1 + 1];

                    int k2 = 2 * vertexOrder[i2];
                    double cx = coords[k2];
                    double cy = coords[k2 + 1];

                    // vertex i is an ear when no other vertex lies inside triangle (a, b, c)
                    for (int j = nextIndex(i2); ; j = nextIndex(j)) {
                        if (j == i0) {
                            triangleFound = true;
                            break;
                        }
                        // Only non-convex vertices are tested, since only they can lie inside a
                        // candidate ear.
                        if (markArray[j] != 1) {
                            int k = 2 * vertexOrder[j];
                            double px = coords[k];
                            double py = coords[k + 1];

                            // The point is inside or on triangle (a, b, c) when all three signs
                            // are 0 or 1, matching the triangle's own sign of 1.
                            int opCw = orientation(cx, cy, ax, ay, px, py);
                            if (opCw >= 0) {
                                int opB = orientation(ax, ay, bx, by, px, py);
                                if (opB >= 0) {
                                    int opCc = orientation(bx, by, cx, cy, px, py);
                                    if (opCc >= 0) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (triangleFound) {
                        break;
                    }
                }
            }
            if (!triangleFound) {
                // no ear: clip the first vertex not marked -1, or vertex 0
                i = 0;
                while (i < count && markArray[i] == -1) {
                    i++;
                }
                if (i >= count) {
                    i = 0;
                }
            }

            // Emitted before removal, while the neighbours are still at prevIndex(i) and
            // nextIndex(i).
            triangleList.add(vertexOrder[prevIndex(i)]);
            triangleList.add(vertexOrder[i]);
            triangleList.add(vertexOrder[nextIndex(i)]);

            ShortList vertices = vertexIndexList;
            int vertexCount = vertices.size;
            if (i >= vertexCount) {
                throw new IndexOutOfBoundsException("index can't be >= size: " + i + " >= " + vertices.size);
            }
            short[] vertexData = vertices.data;
            vertexCount--;
            vertices.size = vertexCount;
            // An ordered list shifts the later entries down one place, which keeps the ring order;
            // otherwise the last entry moves into slot i.
            if (vertices.ordered) {
                System.arraycopy(vertexData, i + 1, vertexData, i, vertexCount - i);
            } else {
                vertexData[i] = vertexData[vertexCount];
            }

            int markCount = marks.size;
            if (i >= markCount) {
                throw new IndexOutOfBoundsException("index can't be >= size: " + i + " >= " + marks.size);
            }
            int[] markData = marks.data;
            markCount--;
            marks.size = markCount;
            // Lists built by IntArrayList's constructors are ordered, so the marks shift in step
            // with the vertices.
            if (marks.ordered) {
                System.arraycopy(markData, i + 1, markData, i, markCount - i);
            } else {
                markData[i] = markData[markCount];
            }

            pointCount--;

            int i0 = prevIndex(i);
            // Positions below i do not move, and the old next neighbour now sits at i, or at 0
            // when i was last: with 5 points and i = 4, it is position 0.
            int i2 = i == pointCount ? 0 : i;
            markArray[i0] = triangleOrientation(i0);
            markArray[i2] = triangleOrientation(i2);
            count--;
        }

        // Emits the last three corners; input with fewer than three points returns an empty list.
        if (count == 3) {
            triangleList.add(vertexOrder[0]);
            triangleList.add(vertexOrder[1]);
            triangleList.add(vertexOrder[2]);
        }

        return triangleList;
    }
}
