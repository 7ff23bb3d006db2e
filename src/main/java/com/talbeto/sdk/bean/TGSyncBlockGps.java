/*
 * Wraps one GPS batch with its block position: totalPkg and pkgIndex are stored as given, and
 * nothing here checks that pkgIndex lies below totalPkg or that gpsData is set.
 */
package com.talbeto.sdk.bean;

/**
 * One block of a block-GPS sync.
 */
public class TGSyncBlockGps {
    private int totalPkg;
    private int pkgIndex;
    private TGSyncGps gpsData;

    public int getTotalPkg() {
        return totalPkg;
    }

    public void setTotalPkg(int totalPkg) {
        this.totalPkg = totalPkg;
    }

    public int getPkgIndex() {
        return pkgIndex;
    }

    public void setPkgIndex(int pkgIndex) {
        this.pkgIndex = pkgIndex;
    }

    public TGSyncGps getGpsData() {
        return gpsData;
    }

    public void setGpsData(TGSyncGps gpsData) {
        this.gpsData = gpsData;
    }
}
