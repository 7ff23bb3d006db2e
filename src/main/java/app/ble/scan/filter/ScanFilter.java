/*
 * A parcelable address-and-name condition that ScanMatcher applies to each scanned device. A
 * device passes when every non-null field matches.
 */
package app.ble.scan.filter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One condition a scanned device must meet: its address, and a name it starts with. A null field
 * matches any device.
 */
public class ScanFilter implements Parcelable {
    public String deviceAddress;
    public String namePrefix;

    public ScanFilter(String deviceAddress, String namePrefix) {
        this.deviceAddress = deviceAddress;
        this.namePrefix = namePrefix;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, so the two must change
     * together.
     */
    public ScanFilter(Parcel in) {
        deviceAddress = in.readString();
        namePrefix = in.readString();
    }

    /**
     * The address is compared ignoring letter case, and the name prefix is compared with case. A
     * null address or a device without a name fails any filter that sets the matching field.
     */
    public boolean matches(String address, String name) {
        if (deviceAddress != null && !deviceAddress.equalsIgnoreCase(address)) {
            return false;
        }
        return namePrefix == null || (name != null && name.startsWith(namePrefix));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceAddress);
        dest.writeString(namePrefix);
    }

    public static final Creator<ScanFilter> CREATOR = new Creator<ScanFilter>() {
        @Override
        public ScanFilter createFromParcel(Parcel in) {
            return new ScanFilter(in);
        }

        @Override
        public ScanFilter[] newArray(int size) {
            return new ScanFilter[size];
        }
    };
}
