/*
 * Decodes a 20-byte module header into placement and frame geometry; encodeImages then cuts
 * imgCount frames of imgWidth*imgHeight bytes out of a shared data array from address onward,
 * composes each onto a bitmap at (coordinateX, coordinateY), encodes it and joins the results.
 */
package image;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class CustomModelData {
    public int address;
    public int coordinateX;
    public int coordinateY;
    public int imgCount;
    public int imgHeight;
    public int imgWidth;
    public int size;

    // 解析 20 字节的模块描述数据，长度不符时保持默认值
    public CustomModelData(byte[] data) {
        // Other lengths, including empty, leave all fields 0; a null array throws. Offsets 0, 4
        // and 8 hold 4-byte address, size and imgCount; offsets 12, 14, 16 and 18 hold 2-byte x,
        // y, width and height.
        if (data.length == 20) {
            setAddress(BitmapUtils.readValue(data, 0, 4));
            setSize(BitmapUtils.readValue(data, 4, 4));
            setImgCount(BitmapUtils.readValue(data, 8, 4));
            setCoordinateX(BitmapUtils.readValue(data, 12, 2));
            setCoordinateY(BitmapUtils.readValue(data, 14, 2));
            setImgWidth(BitmapUtils.readValue(data, 16, 2));
            setImgHeight(BitmapUtils.readValue(data, 18, 2));
        }
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public byte[] encodeImages(boolean encodeFlag, int firstOption, int secondOption, int thirdOption, byte[] data, Bitmap bitmap) {
        List frames = new ArrayList<>();
        int baseAddress = this.address;
        int totalSize = this.size;
        int count = this.imgCount;
        int x = this.coordinateX;
        int y = this.coordinateY;
        int width = this.imgWidth;
        int height = this.imgHeight;
        byte[] encoded = null;
        // size only gates encoding and is not used for slicing; a zero or negative count yields no
        // frames.
        if (count != 0 && totalSize != 0) {
            // Frame i starts at address + i*frameSize; for example, address 100 with a 10x20 image
            // gives frameSize 200, so frame 2 starts at 500.
            int frameSize = width * height;
            for (int index = 0; index < count; index++) {
                encoded = BitmapUtils.encodeBitmap(encodeFlag, BitmapUtils.composeFrame(bitmap, BitmapUtils.subBytes(data, (index * frameSize) + baseAddress, frameSize), firstOption, secondOption, thirdOption, width, height, x, y));
                frames.add(encoded);
            }
        }
        // No frames returns null, one frame is returned as is, and several are concatenated in
        // loop order.
        return frames.size() > 0 ? frames.size() == 1 ? encoded : ByteArrayUtils.concat(frames) : null;
    }

    public void setCoordinateX(int coordinateX) {
        this.coordinateX = coordinateX;
    }

    public void setCoordinateY(int coordinateY) {
        this.coordinateY = coordinateY;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public String toString() {
        return "CustomModleDataA{address=" + this.address + ", size=" + this.size + ", imgCount=" + this.imgCount + ", coordinateX=" + this.coordinateX + ", coordinateY=" + this.coordinateY + ", imgWidth=" + this.imgWidth + ", imgHeight=" + this.imgHeight + '}';
    }
}
