/*
 * Holds the description of a binary image file (path, name, size, type, IC type and version) along
 * with lists of sub-image entries and input streams. toString renders it as a multi-line summary.
 * isPackFile decides which pair of lists that summary reports.
 */
package dfu.info;

import java.util.List;
import java.util.Locale;

import app.dfu.image.ImageInfo;
import app.dfu.image.BinInputStream;

public class BinInfo {
    /**
     * Defaults to 1. toString prints it as at least two uppercase hex digits, so the default shows
     * as 0x01.
     */
    public int fileType = 1;
    public String path;
    /**
     * When true, toString reports the two ImageInfo list sizes. When false, it reports the two
     * BinInputStream list sizes and version instead.
     */
    public boolean isPackFile;
    public int icType;
    public List<ImageInfo> subFileInfos;
    public List<ImageInfo> supportSubFileInfos;
    public List<BinInputStream> binInputStreams;
    public List<BinInputStream> supportBinInputStreams;
    public int version;
    public long fileSize;
    public String fileName;

    @Override
    public String toString() {
        StringBuilder stringBuffer = new StringBuilder();
        stringBuffer.append("BinInfo:\n");
        stringBuffer.append(String.format("path=%s\n", path));
        stringBuffer.append(String.format(Locale.US, "fileName=%s, fileSize=%d\n", fileName, fileSize));
        stringBuffer.append(String.format("fileType=0x%02X, isPackFile=%b\n", fileType, isPackFile));
        stringBuffer.append(String.format("icType=0x%02x\n", icType));
        if (isPackFile) {
            // A null list is reported as size 0, so the summary can be built before the lists are
            // filled.
            stringBuffer.append(String.format(Locale.US, "subFileInfos.size=%d\n", subFileInfos == null ? 0 : subFileInfos.size()));
            stringBuffer.append(String.format(Locale.US, "supportSubFileInfos.size=%d\n", supportSubFileInfos == null ? 0 : supportSubFileInfos.size()));
        } else {
            stringBuffer.append(String.format(Locale.US, "mBinInputStreams.size=%d\n", binInputStreams == null ? 0 : binInputStreams.size()));
            stringBuffer.append(String.format(Locale.US, "supportBinInputStreams.size=%d\n", supportBinInputStreams == null ? 0 : supportBinInputStreams.size()));
            stringBuffer.append(String.format(Locale.US, "version=%d\n", version));
        }
        return stringBuffer.toString();
    }
}
