package app.dfu.verify;

import android.text.TextUtils;

import com.realsil.sdk.dfu.b;
import com.realsil.sdk.dfu.transfer.g;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import app.dfu.image.BinInputStream;
import app.dfu.image.DfuConfig;
import app.dfu.image.ImageInfo;
import app.dfu.image.SectionChecker;
import app.log.LogHelper;
import dfu.info.BinInfo;
import loader.DfuBinLoader;

/**
 * Reads a firmware file and checks it against the device before an update.
 *
 * <p>A file is either one image (see BinInputStream for its header) or a pack of images. A pack
 * starts with the signature 0x4D50 (2 bytes, little-endian), its IC type (1 byte) and the image
 * count (1 byte), then one 12-byte entry per image: bit number, download address and size (4
 * bytes each, little-endian). The images follow the table in entry order.
 */
public final class ImageVerifier {
    public static final int PACK_SIGNATURE = 0x4D50;
    /** The file is missing, unreadable or malformed. */
    public static final int ERROR_FILE = 17;
    /** No image of the file is for the device's IC. */
    public static final int ERROR_IC_TYPE = 0x1002;
    /** The image is not newer than the device's firmware. */
    public static final int ERROR_VERSION = 0x1003;

    private ImageVerifier() {
    }

    /**
     * Reads the file's images. Images of another IC (when the IC check is on) are left out of the
     * support lists.
     */
    public static BinInfo loadBinInfo(DfuConfig config) throws b {
        if (config == null || TextUtils.isEmpty(config.getFilePath())) {
            throw new b("no firmware file", ERROR_FILE);
        }
        BinInfo info = new BinInfo();
        info.path = config.getFilePath();
        File file = new File(info.path);
        info.fileName = file.getName();
        info.fileSize = config.getFileLocation() == 0 ? file.length() : 0;
        try {
            byte[] head = readHead(config);
            ByteBuffer buffer = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
            if (head.length >= 4 && (buffer.getShort(0) & 0xFFFF) == PACK_SIGNATURE) {
                loadPack(config, info, head);
            } else {
                loadSingle(config, info);
            }
        } catch (IOException | RuntimeException e) {
            throw new b("firmware file unreadable: " + e, ERROR_FILE);
        }
        LogHelper.verbose(info.toString());
        return info;
    }

    /**
     * Reads the file and checks that it has an image for the device, that the image is newer
     * (when the version check is on) and that it fits the device's banks (when the section
     * check is on).
     */
    public static BinInfo checkImage(DfuConfig config) throws b {
        BinInfo info = loadBinInfo(config);
        List<?> supported = info.isPackFile ? info.supportSubFileInfos : info.supportBinInputStreams;
        if (supported == null || supported.isEmpty()) {
            throw new b("no image for the device", ERROR_IC_TYPE);
        }
        g protocol = config.getProtocol();
        if (config.isVersionCheckEnabled() && protocol != null && !info.isPackFile
                && info.version <= protocol.OooOOOO()) {
            throw new b("image version not newer than the device's", ERROR_VERSION);
        }
        if (config.isSectionSizeCheckEnabled()) {
            int status = SectionChecker.checkSectionStatus(protocol, info);
            if (status != 0) {
                throw new b("image does not fit the device's banks", status);
            }
        }
        return info;
    }

    private static boolean isSupported(DfuConfig config, int icType) {
        return !config.isIcCheckEnabled() || icType == config.getPrimaryIcType();
    }

    private static BinInputStream open(DfuConfig config, int icType, long startAddr) throws IOException {
        if (config.getFileLocation() == 1) {
            return DfuBinLoader.openBinInputStreamWithContext(config.getContext(), icType, config.getFilePath(), startAddr);
        }
        return DfuBinLoader.openBinInputStream(icType, config.getFilePath(), startAddr);
    }

    /**
     * The first bytes of the file: enough for a pack's table, or fewer for a shorter file.
     */
    private static byte[] readHead(DfuConfig config) throws IOException {
        try (InputStream in = open(config, config.getPrimaryIcType(), 0)) {
            byte[] head = new byte[4 + 12 * 255];
            int read = 0;
            while (read < head.length) {
                int n = in.read(head, read, head.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            byte[] result = new byte[read];
            System.arraycopy(head, 0, result, 0, read);
            return result;
        }
    }

    private static void loadSingle(DfuConfig config, BinInfo info) throws IOException {
        BinInputStream stream = open(config, config.getPrimaryIcType(), 0);
        try {
            stream.readHeader();
        } finally {
            stream.close();
        }
        info.isPackFile = false;
        info.icType = stream.getIcType();
        info.version = stream.getVersion();
        info.binInputStreams = new ArrayList<>();
        info.binInputStreams.add(stream);
        info.supportBinInputStreams = new ArrayList<>();
        if (isSupported(config, stream.getIcType())) {
            info.supportBinInputStreams.add(stream);
        }
    }

    private static void loadPack(DfuConfig config, BinInfo info, byte[] head) throws IOException {
        int icType = head[2] & 0xFF;
        int count = head[3] & 0xFF;
        if (head.length < 4 + 12 * count) {
            throw new IOException("pack table truncated");
        }
        info.isPackFile = true;
        info.icType = icType;
        info.subFileInfos = new ArrayList<>();
        info.supportSubFileInfos = new ArrayList<>();
        info.binInputStreams = new ArrayList<>();
        info.supportBinInputStreams = new ArrayList<>();
        ByteBuffer table = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        long startAddr = 4 + 12L * count;
        for (int index = 0; index < count; index++) {
            int entry = 4 + 12 * index;
            int bitNumber = table.getInt(entry);
            byte[] addrAndSize = new byte[8];
            System.arraycopy(head, entry + 4, addrAndSize, 0, 8);
            ImageInfo image = config.getFileLocation() == 1
                    ? ImageInfo.parseHeaderWithContext(config.getContext(), icType, config.getFilePath(), bitNumber, (int) startAddr, addrAndSize)
                    : ImageInfo.parseHeader(icType, config.getFilePath(), bitNumber, startAddr, addrAndSize);
            BinInputStream stream = open(config, icType, startAddr);
            try {
                stream.readHeader();
            } finally {
                stream.close();
            }
            info.subFileInfos.add(image);
            info.binInputStreams.add(stream);
            if (isSupported(config, icType)) {
                info.supportSubFileInfos.add(image);
                info.supportBinInputStreams.add(stream);
            }
            startAddr += image.size;
        }
    }
}
