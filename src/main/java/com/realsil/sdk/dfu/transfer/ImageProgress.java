/*
 * Tracks the transfer of a sequence of images: byte counts, completion percent, which image is in
 * progress and, when enabled, transfer speed. A caller runs setImageInfo for each image, then
 * start or startImage, and reports data through addBytes or setBytesTransferred. Each byte update
 * recomputes percent and stamps lastUpdateTime; with speedEnabled it also refreshes the shared
 * SpeedInfo through updateSpeed. The whole state, SpeedInfo included, can cross process boundaries
 * as a Parcelable.
 */
package com.realsil.sdk.dfu.transfer;

import app.log.LogHelper;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class ImageProgress implements Parcelable {
    public int percent = 0;
    public int imageCount = 0;
    public int imageIndex = 0;
    public int startImageIndex = 0;
    public int imageNumber = 0;
    public int totalBytes;
    public int bytesTransferred;
    /**
     * Unlike bytesTransferred, setImageInfo never resets this, so it keeps growing across images
     * as addBytes is called.
     */
    public int cumulativeBytes;
    public long startTime;
    public long lastUpdateTime;
    public long lastSampleTime;
    public long lastSampleBytes;
    public int imageId;
    public int errorCount;
    public int version;

    public SpeedInfo speedInfo;
    public boolean speedEnabled = false;

    public ImageProgress() {
        this.imageCount = 0;
        this.imageIndex = 0;
        this.startImageIndex = 0;
        this.imageNumber = 0;
        this.bytesTransferred = 0;
        this.speedEnabled = false;
    }

    public void setImageIndex(int index) {
        this.imageIndex = index;
    }

    // Average speed since start and speed since the last sample, in bytes per second
    public void updateSpeed() {
        // Average rate: 5000 bytes over 2000 ms since startTime gives 5000*1000/2000 = 2500 bytes
        // per second; a clock running backwards is clamped to 0, which leaves speed at 0.
        long deltaTime = Math.max(0, lastUpdateTime - startTime);
        float speed = 0f;
        if (deltaTime > 0)
            speed = bytesTransferred * 1000f / deltaTime;
        long sampleTime = System.currentTimeMillis();
        // The instant rate covers only bytes since the previous call: lastSampleBytes 4000,
        // bytesTransferred 5000 and 500 ms elapsed give 2000 bytes per second.
        long sampleBytes = bytesTransferred - lastSampleBytes;
        long sampleDeltaTime = sampleTime - lastSampleTime;
        float realSpeed = 0f;
        if (sampleDeltaTime > 0)
            realSpeed = sampleBytes * 1000f / sampleDeltaTime;
        // Storing the sample point here makes the next call measure from now.
        lastSampleTime = sampleTime;
        lastSampleBytes = bytesTransferred;

        if (speedInfo != null) {
            speedInfo.deltaTime = deltaTime;
            speedInfo.speed = speed;
            speedInfo.realSpeed = realSpeed;
        }
    }

    public void addBytes(int b) {
        setBytesTransferred(bytesTransferred + b);
        cumulativeBytes += b;
    }

    public void setImageInfo(int imageId, int version, int totalBytes, boolean speedControl) {
        this.imageId = imageId;
        this.version = version;
        this.totalBytes = totalBytes;
        this.speedEnabled = speedControl;
        // Reset before setBytesTransferred(0), so a speed update for the new image does not
        // subtract the previous image's sample and get a negative byte delta.
        this.lastSampleBytes = 0;
        // Runs after totalBytes and speedEnabled are set, since it divides by the new total and
        // checks the new flag.
        setBytesTransferred(0);

        LogHelper.debug(this.toString());
    }

    public void addTotalBytes(int addTotalBytes) {
        setTotalBytes(totalBytes + addTotalBytes);
    }

    public void setErrorCount(int error) {
        this.errorCount = error;
    }

    public int getBytesTransferred() {
        return bytesTransferred;
    }

    public int getImageId() {
        return imageId;
    }

    public void setBytesTransferred(int bytesTransferred) {
        this.bytesTransferred = bytesTransferred;
        // The float cast keeps the fraction: 750 of 1000 bytes gives 75. With totalBytes 0 the
        // float result is NaN for zero bytes, which casts to 0, or infinity for a positive count,
        // which casts to Integer.MAX_VALUE.
        this.percent = (int) (100 * (float) bytesTransferred / totalBytes);
        this.lastUpdateTime = System.currentTimeMillis();

        if (speedEnabled)
            updateSpeed();
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public void setTotalBytes(int totalBytes) {
        this.totalBytes = totalBytes;
    }

    public int getTotalBytes() {
        return totalBytes;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public int getImageNumber() {
        return this.imageNumber;
    }

    public int getPercent() {
        return percent;
    }

    public boolean isComplete() {
        // Also true when totalBytes is 0 or the count overshoots the total.
        return bytesTransferred >= totalBytes;
    }

    public int getRemainingBytes() {
        return totalBytes - bytesTransferred;
    }

    public boolean isLastImage() {
        // Relies on startImage having set imageNumber; with both values still 0 from the
        // constructor it is already true.
        return imageNumber >= imageCount;
    }

    public void start() {
        long time = System.currentTimeMillis();
        this.startTime = time;
        this.lastUpdateTime = time;
        this.lastSampleTime = time;
        this.lastSampleBytes = 0;

        // Passes totalBytes as the packetSize argument; with speed disabled the field is cleared,
        // so updateSpeed publishes nothing.
        speedInfo = speedEnabled ?
                new SpeedInfo(totalBytes, bytesTransferred) :
                null;
        LogHelper.verbose(this.toString());
    }

    public void startImage() {
        // Only startTime is reset here, so the sample fields set by start keep feeding the instant
        // rate.
        this.startTime = System.currentTimeMillis();

        LogHelper.verbose(this.toString());

        this.startImageIndex = this.imageIndex;
        // imageNumber is 1-based: imageIndex 2 gives imageNumber 3, which isLastImage compares
        // against imageCount.
        this.imageNumber = this.startImageIndex + 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        String value = String.format(Locale.US, "image: %d/%d",
                this.imageIndex + 1, this.imageCount);
        value += String.format(Locale.US, "\t{imageId=0x%04X, version=0x%04X}",
                this.imageId, this.version);
        value += String.format(Locale.US, "\tprogress: %d%%(%d/%d)",
                this.percent, this.bytesTransferred, this.totalBytes);
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in ImageProgress(Parcel) field for field,
        // since a Parcel carries no field names.
        dest.writeInt(totalBytes);
        dest.writeInt(bytesTransferred);
        dest.writeInt(percent);
        dest.writeInt(imageCount);
        dest.writeInt(imageIndex);
        dest.writeInt(startImageIndex);
        dest.writeInt(imageNumber);
        dest.writeInt(imageId);
        dest.writeInt(version);
        dest.writeInt(cumulativeBytes);
        dest.writeInt(errorCount);
        dest.writeLong(startTime);
        dest.writeLong(lastUpdateTime);
        dest.writeLong(lastSampleTime);
        dest.writeLong(lastSampleBytes);
        dest.writeParcelable(speedInfo, flags);
        dest.writeByte((byte) (speedEnabled ? 1 : 0));
    }

    public ImageProgress(Parcel in) {
        totalBytes = in.readInt();
        bytesTransferred = in.readInt();
        percent = in.readInt();
        imageCount = in.readInt();
        imageIndex = in.readInt();
        startImageIndex = in.readInt();
        imageNumber = in.readInt();
        imageId = in.readInt();
        version = in.readInt();
        cumulativeBytes = in.readInt();
        errorCount = in.readInt();
        startTime = in.readLong();
        lastUpdateTime = in.readLong();
        lastSampleTime = in.readLong();
        lastSampleBytes = in.readLong();
        // Returns null when a null SpeedInfo was written, as happens when speed was disabled at
        // start.
        speedInfo = in.readParcelable(SpeedInfo.class.getClassLoader());
        speedEnabled = in.readByte() != 0;
    }

    public static final Creator<ImageProgress> CREATOR = new Creator<ImageProgress>() {
        @Override
        public ImageProgress createFromParcel(Parcel in) {
            return new ImageProgress(in);
        }

        @Override
        public ImageProgress[] newArray(int size) {
            return new ImageProgress[size];
        }
    };
}
