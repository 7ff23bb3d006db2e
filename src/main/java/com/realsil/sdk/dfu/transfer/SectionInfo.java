/*
 * Holds four integers describing one section (a bit number, an indication, a version and a size),
 * exposes them through getters, formats them for logs and carries them through a Parcel.
 */
package com.realsil.sdk.dfu.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class SectionInfo implements Parcelable {
    public int bitNumber;
    public int indication;
    public int version;
    public int sectionSize;

    public SectionInfo(int bitNumber, int indication, int version, int sectionSize) {
        this.bitNumber = bitNumber;
        this.indication = indication;
        this.version = version;
        this.sectionSize = sectionSize;
    }

    public int getBitNumber() {
        return bitNumber;
    }

    public int getIndication() {
        return indication;
    }

    public int getSectionSize() {
        return sectionSize;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        String string = String.format(Locale.US, "bitNumber=%d\n",
                bitNumber);
        // The indication prints as two hex digits, so 31 gives indication=0x1F.
        string += String.format("indication=0x%02X\n",
                indication);
        // Version and size print as eight-digit hex followed by decimal, so version 258 gives
        // version=0x00000102(258).
        string += String.format(Locale.US,
                        "version=0x%08X(%d), sectionSize=0x%08X(%d)\n",
                version, version, sectionSize, sectionSize);
        return string;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four ints are written in the same order SectionInfo(Parcel) reads them back;
        // changing one side alone shifts every later field.
        dest.writeInt(bitNumber);
        dest.writeInt(indication);
        dest.writeInt(version);
        dest.writeInt(sectionSize);
    }

    public SectionInfo(Parcel in) {
        bitNumber = in.readInt();
        indication = in.readInt();
        version = in.readInt();
        sectionSize = in.readInt();
    }

    public static final Creator<SectionInfo> CREATOR = new Creator<SectionInfo>() {
        @Override
        public SectionInfo createFromParcel(Parcel in) {
            return new SectionInfo(in);
        }

        @Override
        public SectionInfo[] newArray(int size) {
            return new SectionInfo[size];
        }
    };
}
