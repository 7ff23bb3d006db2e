/*
 * Answers feature queries against three device-supplied bitmaps, chosen by the upper 16 bits of a
 * flag: a constant bitmap fixed at construction, plus primary and secondary bitmaps set later.
 * Until a primary bitmap is set, flags listed in FLAG_REMAP are answered through their mapped flag
 * instead.
 */
package com.talbeto.sdk;

import java.util.HashMap;
import java.util.Map;

public class FeatureSupport {
    // 主位图为空时，使用映射后的标志查询
    private static final Map<Integer, Integer> FLAG_REMAP = new HashMap<>();

    static {
        FLAG_REMAP.put(0x02070301, 0x02090680);
        FLAG_REMAP.put(0x02070780, 0x02090640);
        FLAG_REMAP.put(0x02070510, 0x02090420);
        FLAG_REMAP.put(0x02070501, 0x02090410);
        FLAG_REMAP.put(0x02020908, 0x02090740);
    }

    private final byte[] constantBitmap;
    private byte[] primaryBitmap;
    private byte[] secondaryBitmap;

    public FeatureSupport(byte[] bitmap) {
        this.constantBitmap = bitmap;
    }

    public FeatureSupport() {
        this.constantBitmap = null;
    }

    public void setSecondaryBitmap(byte[] bytes) {
        this.secondaryBitmap = bytes;
    }

    /**
     * Here low holds the byte offset and index holds the mask, and every mask bit must be set.
     * Example: 0x02070510 checks primaryBitmap[5] & 0x10; with no primary bitmap it is remapped to
     * 0x02090420, which checks secondaryBitmap[4] & 0x20. An offset past the end of the array
     * gives false.
     */
    public boolean isSupported(int flag) {
        // 高16位为类别:
        // 0202 0000 常量位图
        // 0207 0000 主位图
        // 0209 0000 次位图
        // 8~15位为字节偏移, 低8位为位掩码
        int high = flag & 0xffff0000;
        int low = (flag & 0xFF00) >> 8;
        int index = flag & 0xff;
        Integer value = FLAG_REMAP.get(flag);
        if (primaryBitmap == null && value != null) {
            //primary为空，直接使用映射
            return isSupported(value);
        } else if (high == 0x02020000) {
            return constantBitmap != null && low < constantBitmap.length
                    && (constantBitmap[low] & index) == index;
        } else if (high == 0x02070000) {
            boolean supported = primaryBitmap != null && low < primaryBitmap.length
                    && (primaryBitmap[low] & index) == index;
            // 0x02070301 counts only when 0x02070780 is not supported; the remap path skips this
            // rule.
            if (flag == 0x0207_0301) {
                return supported && !this.isSupported(0x0207_0780);
            }
            return supported;
        } else if (high == 0x02090000) {
            return secondaryBitmap != null && low < secondaryBitmap.length
                    && (secondaryBitmap[low] & index) == index;
        }
        return false;
    }

    public void setPrimaryBitmap(byte[] bytes) {
        this.primaryBitmap = bytes;
    }
}
