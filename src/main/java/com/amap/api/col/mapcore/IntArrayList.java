/*
 * Growable int list whose backing array and size are public, so callers such as Triangulator read
 * data directly and reset size themselves. add grows by a factor of 1.75 when full, and
 * ensureCapacity grows to the exact size needed.
 */
package com.amap.api.col.mapcore;

public final class IntArrayList {
    public int[] data;
    public int size;
    public boolean ordered;

    public IntArrayList() {
        this((byte) 0);
    }

    public IntArrayList(byte ignored) {
        ordered = true;
        // Starts with room for 16 values; the byte argument is not read.
        data = new int[16];
    }

    public void add(int value) {
        int[] items = this.data;
        int size = this.size;
        if (size == items.length) {
            // A full list of 16 grows to 28; the minimum of 8 applies when the array is empty or
            // tiny.
            items = grow(Math.max(8, (int) (size * 1.75f)));
        }
        // Writes into the array that grow returned, since grow has replaced this.data.
        items[this.size++] = value;
    }

    public int[] ensureCapacity(int additionalCapacity) {
        int sizeNeeded = size + additionalCapacity;
        if (sizeNeeded > data.length) {
            grow(Math.max(8, sizeNeeded));
        }
        return data;
    }

    public int[] grow(int newSize) {
        int[] newData = new int[newSize];
        // Copies the first size values, capped at the new array's length.
        System.arraycopy(data, 0, newData, 0, Math.min(size, newData.length));
        data = newData;
        return newData;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntArrayList)) {
            return false;
        }
        IntArrayList other = (IntArrayList) obj;
        if (size != other.size) {
            return false;
        }
        // Only the first size values are compared; spare capacity and the ordered flag do not
        // matter.
        for (int i = 0; i < size; i++) {
            if (data[i] != other.data[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Every list returns the same hash, which stays consistent with equals whatever the
        // contents.
        return 42;
    }

    @Override
    public String toString() {
        if (size == 0) {
            return "[]";
        }
        int[] localData = data;
        StringBuilder buffer = new StringBuilder(32);
        buffer.append('[');
        buffer.append(localData[0]);
        for (int i = 1; i < size; i++) {
            buffer.append(", ");
            buffer.append(localData[i]);
        }
        buffer.append(']');
        return buffer.toString();
    }
}
