/*
 * Carries transfer rate figures: a packet size, a byte count, an elapsed time and two speeds, and
 * is parcelable so it can travel with ImageProgress. ImageProgress.start creates it, and
 * updateSpeed overwrites deltaTime, speed and realSpeed in place.
 */
package com.realsil.sdk.dfu.transfer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class SpeedInfo implements Parcelable {
    public long packetSize;
    public long transferredBytes;
    public long deltaTime;
    public float speed;
    public float realSpeed;

    /**
     * Chains through the longer constructors, leaving deltaTime, speed and realSpeed at zero until
     * they are updated.
     */
    public SpeedInfo(long packetSize, long transferredBytes) {
        this(packetSize, transferredBytes, 0, 0f);
    }

    public SpeedInfo(long packetSize, long transferredBytes,
                     long deltaTime, float speed) {
        this(packetSize, transferredBytes, deltaTime, speed, 0f);
    }

    public SpeedInfo(long packetSize, long transferredBytes,
                     long deltaTime, float speed, float realSpeed) {
        this.packetSize = packetSize;
        this.transferredBytes = transferredBytes;
        this.deltaTime = deltaTime;
        this.speed = speed;
        this.realSpeed = realSpeed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        String value = "";

        // transferredBytes is left out of the text even though it is parcelled.
        value += String.format(Locale.US,
                "packetSize=%d, deltaTime=%d ms, speed=%f, realSpeed=%f",
                packetSize, deltaTime, speed, realSpeed);

        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Three longs then two floats, in the order SpeedInfo(Parcel) reads them; a mismatch would
        // misread every later value.
        dest.writeLong(packetSize);
        dest.writeLong(transferredBytes);
        dest.writeLong(deltaTime);
        dest.writeFloat(speed);
        dest.writeFloat(realSpeed);
    }

    public SpeedInfo(Parcel in) {
        packetSize = in.readLong();
        transferredBytes = in.readLong();
        deltaTime = in.readLong();
        speed = in.readFloat();
        realSpeed = in.readFloat();
    }

    public static final Creator<SpeedInfo> CREATOR = new Creator<SpeedInfo>() {
        @Override
        public SpeedInfo createFromParcel(Parcel in) {
            return new SpeedInfo(in);
        }

        @Override
        public SpeedInfo[] newArray(int size) {
            return new SpeedInfo[size];
        }
    };
}
