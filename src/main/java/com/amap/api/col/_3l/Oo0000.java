/*
 * Encodes one request into the 2048-byte little-endian buffer from O0OO00 and returns the bytes.
 * It writes an area record first, then an optional group built from two item lists (typed items,
 * and per-item ages in seconds), then an optional list of expiration entries. Helper results for
 * each section are gathered in int arrays and handed on. The closing h calls reference the group
 * and expiration sections only when they were written. Any Throwable is reported to r0 and null is
 * returned.
 */
package com.amap.api.col._3l;

import android.os.SystemClock;

import java.util.List;

public final class Oo0000 extends O0OO00 {


    public Oo0000() {
        // The buffer and helper are fields shared by every call on this instance, and the method
        // takes no lock.
        super(2048);
    }

    public final byte[] OooO0O0(m0 area, c.OooO00o_2 group, long excludeTimestamp, List<n0> expirations) {
        byte[] result = null;

        // Runs the base-class step on the shared buffer before anything is written for this
        // request.
        this.OooO00o();

        try {
            // Two area values are scaled by 1E6 and truncated to int, e.g. 39.9 becomes 39900000,
            // so six decimal places are kept; the other values are truncated to int or short.
            int areaOffset = r.OooO00o(OooO00o, area.OooO00o, area.OooO0oo,
                    (int) (area.OooO0OO * 1E6), (int) (area.OooO0O0 * 1E6), (int) area.OooO0Oo,
                    (int) area.OooO0oO, (int) area.OooO0o0, (short) area.OooO0o, area.OooO);

            int groupOffset = -1;
            encodeGroup:
            if (group != null && group.OooO0o != null && group.OooO0o.size() > 0) {
                if (group.OooO0o != null && group.OooO0o.size() != 0) {
                    // The first pass stamps each item's OooO0oO from two of its own fields through
                    // d0. h0 items use OooOO0O and OooOO0o, and the other three types use OooOO0
                    // and OooOO0O. Items of any other type keep their old value.
                    for (g0 poi : group.OooO0o) {
                        if (poi instanceof i0) {
                            i0 p = (i0) poi;
                            poi.OooO0oO = d0.OooO0O0(d0.OooO00o(p.OooOO0, p.OooOO0O));
                        } else if (poi instanceof j0) {
                            j0 p = (j0) poi;
                            poi.OooO0oO = d0.OooO0O0(d0.OooO00o(p.OooOO0, p.OooOO0O));
                        } else if (poi instanceof k0) {
                            k0 p = (k0) poi;
                            poi.OooO0oO = d0.OooO0O0(d0.OooO00o(p.OooOO0, p.OooOO0O));
                        } else if (poi instanceof h0) {
                            h0 p = (h0) poi;
                            poi.OooO0oO = d0.OooO0O0(d0.OooO00o(p.OooOO0O, p.OooOO0o));
                        }
                    }

                    int itemCount = group.OooO0o.size();
                    int[] groupItems = new int[itemCount];
                    for (int i = 0; i < itemCount; i++) {

                        g0 update = group.OooO0o.get(i);

                        int updateOffset = -1;

                        byte updateType = 0;
                        // Type codes written with each item are 1 for i0, 2 for h0, 3 for j0 and 4
                        // for k0. i0 and h0 choose between two encodings by their OooO flag.
                        if (update instanceof i0) {
                            i0 poi = (i0) update;
                            if (poi.OooO) {
                                updateOffset = s.OooO0O0(OooO00o,
                                        poi.OooO0Oo(), poi.OooO0o0(), poi.OooOO0, poi.OooOO0O,
                                        poi.OooO0OO, poi.OooOOO0, poi.OooOOO, poi.OooO0Oo,
                                        poi.OooOO0o);
                            } else {
                                updateOffset = s.OooO00o(OooO00o, poi.OooOO0, poi.OooOO0O, poi.OooO0OO, poi.OooOO0o);
                            }
                            updateType = 1;
                        } else if (update instanceof j0) {
                            j0 line = (j0) update;
                            updateOffset = t.OooO00o(OooO00o, line.OooO0Oo(), line.OooO0o0(),
                                    line.OooOO0, line.OooOO0O, line.OooOO0o, line.OooO0OO,
                                    line.OooOOO0, line.OooO0Oo);
                            updateType = 3;
                        } else if (update instanceof h0) {
                            h0 area0 = (h0) update;
                            if (area0.OooO) {
                                updateOffset = j.OooO0O0(OooO00o,
                                        area0.OooOO0, area0.OooOO0O, area0.OooOO0o, area0.OooOOO0,
                                        area0.OooOOO, area0.OooO0OO, area0.OooO0Oo);
                            } else {
                                updateOffset = j.OooO00o(OooO00o,
                                        area0.OooOO0, area0.OooOO0O, area0.OooOO0o, area0.OooOOO0,
                                        area0.OooOOO, area0.OooO0OO);
                            }
                            updateType = 2;
                        } else if (update instanceof k0) {
                            k0 track = (k0) update;
                            updateOffset = x.OooO00o(OooO00o,
                                    track.OooO0Oo(), track.OooO0o0(), track.OooOO0, track.OooOO0O,
                                    track.OooOO0o, track.OooO0OO, track.OooOOO0, track.OooO0Oo);
                            updateType = 4;
                        }

                        // An item of none of the four types, or a helper returning -1, leaves -1
                        // here. The labeled break then abandons the whole group, so groupOffset
                        // stays -1 and no group is attached below.
                        if (updateOffset != -1) {
                            // Both flags become bytes 0 or 1, and the value stamped in the first
                            // pass is narrowed to short.
                            groupItems[i] = p.OooO00o(OooO00o,
                                    (byte) (update.OooO0oo ? 0x01 : 0x00), (byte) (update.OooO ? 0x01 : 0x00),
                                    (short) update.OooO0oO, updateType, updateOffset);
                        } else {
                            //有无法写入的元素时整个分组都不写入
                            groupOffset = -1;
                            break encodeGroup;
                        }
                    }

                    int header = OooO00o.OooO0O0(group.OooO0O0);
                    int items = k.OooO0O0(OooO00o, groupItems);

                    // The second list gets no null or empty check of its own and yields one entry
                    // per element.
                    int itemCount0 = group.OooO0oO.size();
                    int[] groupUpdates = new int[itemCount0];
                    for (int i = 0; i < itemCount0; i++) {
                        g0 update = group.OooO0oO.get(i);
                        // Age in whole seconds from elapsedRealtime; e.g. now 9,500,000 ms and a
                        // stamp of 9,000,000 ms give 500. Ages above 32767, or negative ones where
                        // the stamp is later than now, are pinned to 32767 so the cast to short
                        // keeps the value.
                        long interval = (SystemClock.elapsedRealtime() - update.OooO0o0) / 1000;
                        if (interval > 32767L || interval < 0) {
                            interval = 32767L;
                        }
                        int updateOffset = 0;
                        byte updateType = 0;
                        // Here i0, j0 and k0 all share code 1 through w, while h0 gets 2 through
                        // u. An element of another type is still written, with type 0 and value 0,
                        // unlike in the first loop.
                        if (update instanceof i0) {
                            i0 poi = (i0) update;
                            updateOffset = w.OooO00o(OooO00o, poi.OooOO0, poi.OooOO0O, (short) interval);
                            updateType = 1;
                        } else if (update instanceof j0) {
                            j0 line = (j0) update;
                            updateOffset = w.OooO00o(OooO00o, line.OooOO0, line.OooOO0O, (short) interval);
                            updateType = 1;
                        } else if (update instanceof h0) {
                            h0 area0 = (h0) update;
                            updateOffset = u.OooO00o(OooO00o, area0.OooOO0, area0.OooOO0O, area0.OooOO0o, (short) interval);
                            updateType = 2;
                        } else if (update instanceof k0) {
                            k0 track = (k0) update;
                            updateOffset = w.OooO00o(OooO00o, track.OooOO0, track.OooOO0O, (short) interval);
                            updateType = 1;
                        }

                        groupUpdates[i] = l.OooO00o(OooO00o, updateType, updateOffset);
                    }

                    int updates = k.OooO0OO(OooO00o, groupUpdates);

                    // The group record combines the header from group.OooO0O0, group.OooO00o, the
                    // item entries and the update entries.
                    groupOffset = k.OooO00o(OooO00o, header, group.OooO00o, items, updates);
                }
            }

            int metaOffset = -1;
            // Each expiration first gets OooO0oO, which d0 derives from its OooO00o value.
            if (expirations != null && expirations.size() > 0) {
                for (n0 expire : expirations) {
                    expire.OooO0oO = d0.OooO0Oo(expire.OooO00o);
                }

                int itemCount = expirations.size();
                if (itemCount > 0) {
                    int[] metaEntries = new int[itemCount];
                    for (int i = 0; i < itemCount; i++) {
                        n0 expire = expirations.get(i);

                        int headerOffset = OooO00o.OooO0O0(expire.OooO0O0);

                        long index = expire.OooO00o;
                        // The flag is set only for an entry whose OooO00o equals excludeTimestamp,
                        // and -1 never matches, even when excludeTimestamp is also -1. E.g. an
                        // excludeTimestamp of 1234 marks only the entry holding 1234.
                        boolean full = ((index != -1L) && (index == excludeTimestamp));
                        metaEntries[i] = a0.OooO00o(OooO00o, full, index, (short) expire.OooO0OO,
                                headerOffset, expire.OooO0oO, (short) expire.OooO0Oo);
                    }
                    int meta = y.OooO0O0(OooO00o, metaEntries);
                    metaOffset = y.OooO00o(OooO00o, meta);
                }
            }

            // Every section is written before these h calls; the area offset is always passed,
            // while the other two are passed only when present.
            h.OooO00o(OooO00o);

            h.OooO0O0(OooO00o, areaOffset);

            //仅在分组已写入时添加
            if (groupOffset > 0) {
                h.OooO0o0(OooO00o, groupOffset);
            }

            //仅在过期信息已写入时添加
            if (metaOffset > 0) {
                h.OooO0Oo(OooO00o, metaOffset);
            }

            int requestOffset = h.OooO0OO(OooO00o);

            OooO00o.OooOOOo(requestOffset);

            result = OooO00o.OooOOo();
        } catch (Throwable e) {
            // Any failure, for example a null area, lands here, and the method returns null rather
            // than partial bytes.
            r0.OooO00o(e);
        }

        return result;
    }
}
