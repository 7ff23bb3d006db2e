/*
 * Mutable, parcelable bundle of scan options: target name and address, filters, RSSI threshold,
 * timing values and flags. LeScanner.startScan keeps it as the scanner's settings. The Parcel
 * constructor and writeToParcel must handle the fields in exactly the same order, because CREATOR
 * rebuilds instances through that constructor.
 */
package app.ble.scan;

import app.ble.scan.filter.ScanFilter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ScanSettings implements Parcelable {

    /**
     * Mac address
     **/
    public String deviceAddress;

    /**
     * Scan filters
     **/
    public List<ScanFilter> filters;

    /**
     * Scan type
     **/
    public int scanType;

    public boolean strict;

    /**
     * report mode
     **/
    public int reportMode;

    public boolean filterEnabled;

    /**
     * device name
     **/
    public String deviceName;

    /**
     * signal strength threshold
     **/
    public int rssiThreshold;

    public long scanPeriod;

    public long scanInterval;

    public boolean autoRetry;

    /**
     * Defaults to 0xFF, with the low eight bits set.
     */
    public int matchMask;

    public boolean active;

    /**
     * Uses scan type 0 with all the other defaults.
     */
    public ScanSettings() {
        this(0);
    }

    /**
     * Defaults: filtering on, RSSI threshold -1000, scanPeriod 10000, scanInterval 3000, auto
     * retry on, active, not strict, report mode 0, and an empty filter list. scanType ends as the
     * given type, and deviceName and deviceAddress stay null.
     */
    public ScanSettings(int type) {
        this.scanType = 0;
        this.reportMode = 0;
        this.filterEnabled = true;
        this.rssiThreshold = -1000;
        this.scanPeriod = 10000;
        this.scanInterval = 3000;
        this.autoRetry = true;
        this.matchMask = 0xFF;
        active = true;
        filters = new ArrayList<>();
        scanType = type;
        strict = false;
        reportMode = 0;
    }

    /**
     * Each read matches a write in writeToParcel in the same position. Adding or reordering a
     * field on one side only misaligns every value after it. Booleans travel as bytes, where any
     * nonzero byte means true.
     */
    public ScanSettings(Parcel in) {
        scanType = in.readInt();
        reportMode = in.readInt();
        deviceName = in.readString();
        filterEnabled = in.readByte() != 0;
        deviceAddress = in.readString();
        rssiThreshold = in.readInt();
        scanPeriod = in.readLong();
        strict = in.readByte() != 0;
        scanInterval = in.readLong();
        autoRetry = in.readByte() != 0;
        matchMask = in.readInt();
        active = in.readByte() != 0;
        filters = in.createTypedArrayList(ScanFilter.CREATOR);
    }

    /**
     * Returns the stored list itself, so changes the caller makes alter these settings.
     */
    public List<ScanFilter> getFilters() {
        return filters;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setFilters(List<ScanFilter> filters) {
        // Keeps the caller's reference, and null is accepted.
        this.filters = filters;
    }

    public long getScanInterval() {
        return scanInterval;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setScanPeriod(long period) {
        this.scanPeriod = period;
    }

    public int getMatchMask() {
        return matchMask;
    }

    public int getRssiThreshold() {
        return rssiThreshold;
    }

    public int getReportMode() {
        return reportMode;
    }

    public int getScanType() {
        return scanType;
    }

    public long getScanPeriod() {
        return scanPeriod;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isStrict() {
        return strict;
    }

    public boolean isFilterEnabled() {
        return filterEnabled;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scanType);
        dest.writeInt(reportMode);
        dest.writeString(deviceName);
        dest.writeByte((byte) (filterEnabled ? 1 : 0));
        dest.writeString(deviceAddress);
        dest.writeInt(rssiThreshold);
        dest.writeLong(scanPeriod);
        dest.writeByte((byte) (strict ? 1 : 0));
        dest.writeLong(scanInterval);
        dest.writeByte((byte) (autoRetry ? 1 : 0));
        dest.writeInt(matchMask);
        dest.writeByte((byte) (active ? 1 : 0));
        // Written last to match the constructor; a null list is written as a null marker and comes
        // back as null.
        dest.writeTypedList(filters);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<ScanSettings> CREATOR = new Creator<ScanSettings>() {
        @Override
        public ScanSettings createFromParcel(Parcel in) {
            return new ScanSettings(in);
        }

        @Override
        public ScanSettings[] newArray(int size) {
            return new ScanSettings[size];
        }
    };
}
