// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

import java.util.List;

/**
 * The watch faces stored on the watch.
 */
public class CRPWatchFaceListInfo {

    public static class WatchFaceBean {
        private final int id;
        private final String name;
        private final int version;

        public WatchFaceBean(int id, String name, int version) {
            this.id = id;
            this.name = name;
            this.version = version;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getVersion() {
            return version;
        }
    }

    private final int count;
    private final List<WatchFaceBean> watchFaceList;

    public CRPWatchFaceListInfo(int count, List<WatchFaceBean> watchFaceList) {
        this.count = count;
        this.watchFaceList = watchFaceList;
    }

    public int getCount() {
        return count;
    }

    public List<WatchFaceBean> getWatchFaceList() {
        return watchFaceList;
    }
}
