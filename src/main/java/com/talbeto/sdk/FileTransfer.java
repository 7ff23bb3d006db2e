/*
 * Sends a file to the watch as a chain of asynchronous requests. transfer reads the whole file and
 * announces it with its size and crc. sendBlock then sends one block per request and calls itself
 * from each acknowledgement, until finish asks the watch to verify the crc. Every outcome reaches
 * the registered progress listeners as onProgress, onCompleted or onError; callers get no other
 * result. The aborted flag is reset by each transfer, checked before every block and set by
 * abortTransfer, while fileIndex counts transfers so that progress can tell files apart.
 */
package com.talbeto.sdk;

import com.talbeto.sdk.exception.TGException;
import com.talbeto.sdk.protocol.FrameProtocol;
import com.talbeto.sdk.protocol.MultiPacketSendProtocol;
import com.talbeto.sdk.protocol.ResultProtocol;
import com.talbeto.sdk.request.PacketRequest;
import com.talbeto.sdk.request.SimpleRequest;
import com.talbeto.sdk.util.GeoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * File transfer over command group 0x0C:
 * <ol>
 *   <li>0x0C 0x01 total size of the batch (int);</li>
 *   <li>data frame 30: type(1) size(4) crc(2) nameLength(1) name — the watch answers 0 when ready;</li>
 *   <li>0x0C 0x03 numbered packets in blocks of up to 255, each acknowledged;</li>
 *   <li>0x0C 0x04 crc(2) — the watch answers 0 when the file checks out.</li>
 * </ol>
 * 0x0C 0x06 aborts. The crc is {@link GeoUtils#checksum(byte[], int)} of the whole file.
 */
class FileTransfer implements TGFileTransfer {
    /**
     * Upper limit on packets per block: a block carries at most 255 packet payloads.
     */
    private static final int MAX_PACKETS = 255;

    private final Device device;
    private final List<OnProgressListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean aborted;
    /**
     * Incremented by each transfer call and never reset, so the first file reports index 1.
     */
    private int fileIndex;

    FileTransfer(Device device) {
        this.device = device;
    }

    @Override
    public void addOnProgressListener(OnProgressListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeOnProgressListener(OnProgressListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setTotalFileSize(long totalSize, TGCallback<Void> callback) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x0c, (byte) 0x01);
        // The long total is cast to int, which keeps only its low 32 bits.
        p.allocateBuffer(4).putInt((int) totalSize);
        new PacketRequest<>(device, p).execute(callback);
    }

    @Override
    public void transfer(File file, String fileName, int fileType) {
        // Clears an abort left over from an earlier transfer before this one starts.
        aborted = false;
        fileIndex++;
        final byte[] data;
        try {
            // The whole file is held in memory. A read error ends the transfer with onError before
            // anything is sent.
            data = readAll(file);
        } catch (IOException e) {
            notifyError(e);
            return;
        }
        final short crc = GeoUtils.checksum(data, data.length);
        new SimpleRequest<>(device, startFrame(fileName, fileType, data.length, crc))
                .execute(new TGCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer status) {
                        // Any status other than 0, or no status at all, ends the transfer as
                        // DEVICE_REJECTED; only 0 starts sending data at offset 0.
                        if (status == null || status != 0) {
                            notifyError(new TGException("file rejected, status=" + status, TGErrorCode.DEVICE_REJECTED));
                        } else {
                            sendBlock(data, 0, crc);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        notifyError(throwable);
                    }
                });
    }

    private void sendBlock(byte[] data, int offset, short crc) {
        // An abort is seen only between blocks: a block already sent completes, and then this
        // check reports a canceled error.
        if (aborted) {
            notifyError(TGException.canceled());
            return;
        }
        // Reached after the last acknowledged block, or at once for an empty file, which goes
        // straight to the crc check.
        if (offset >= data.length) {
            finish(data.length, crc);
            return;
        }
        // Each packet carries the device's maximum packet size minus 4 bytes of data. For example,
        // with a maximum of 244 the chunk is 240 and a block holds up to 61,200 bytes, so a
        // 100,000-byte file goes as 61,200 bytes and then 38,800 bytes.
        int chunk = device.getMaxPacketSize() - 4;
        int size = Math.min(data.length - offset, chunk * MAX_PACKETS);
        byte[] block = new byte[size];
        System.arraycopy(data, offset, block, 0, size);
        MultiPacketSendProtocol p = new MultiPacketSendProtocol((byte) 0x0c, (byte) 0x03);
        p.setPayload(block);
        final int next = offset + size;
        new SimpleRequest<>(device, p).execute(new TGCallback<Void>() {
            @Override
            public void onSuccess(Void value) {
                // Progress is the cumulative byte count after each acknowledged block; for the
                // file above, that is 61,200 and then 100,000 of 100,000.
                for (OnProgressListener l : listeners) {
                    l.onProgress(fileIndex, next, data.length);
                }
                // The next block is sent only from this acknowledgement, so blocks never overlap.
                sendBlock(data, next, crc);
            }

            @Override
            public void onFailure(Throwable throwable) {
                notifyError(throwable);
            }
        });
    }

    private void finish(int size, short crc) {
        ResultProtocol<Integer> p = new ResultProtocol<Integer>((byte) 0x0c, (byte) 0x04) {
            @Override
            public Integer parseResult(byte[] payload) {
                // The status is the third reply byte, read unsigned; a reply without it yields -1,
                // which counts as a failed check.
                return payload.length > 2 ? payload[2] & 0xff : -1;
            }
        };
        p.allocateBuffer(2).putShort(crc);
        new PacketRequest<>(device, p).execute(new TGCallback<Integer>() {
            @Override
            public void onSuccess(Integer status) {
                // Only status 0 completes. A failed check is reported as DEVICE_REJECTED, the same
                // code as a rejected start.
                if (status != null && status == 0) {
                    for (OnProgressListener l : listeners) {
                        l.onCompleted();
                    }
                } else {
                    notifyError(new TGException("file check failed, status=" + status, TGErrorCode.DEVICE_REJECTED));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                notifyError(throwable);
            }
        });
    }

    @Override
    public void abortTransfer() {
        aborted = true;
        // Sets the flag first so the running chain stops at its next block, then tells the watch,
        // with no callback waiting for its answer.
        new PacketRequest<>(device, new ResultProtocol<Void>((byte) 0x0c, (byte) 0x06)).execute(null);
    }

    private void notifyError(Throwable throwable) {
        for (OnProgressListener l : listeners) {
            l.onError(throwable);
        }
    }

    private static FrameProtocol<Integer> startFrame(String name, int type, int size, short crc) {
        byte[] nameBytes = name == null ? new byte[0] : name.getBytes(StandardCharsets.UTF_8);
        // The name is capped at 64 UTF-8 bytes, and a null name is sent with length 0.
        int n = Math.min(nameBytes.length, 64);
        return new FrameProtocol<Integer>((short) 30) {
            @Override
            public byte[] getPayload() {
                // Eight fixed bytes (type 1, size 4, crc 2, length 1) come before the name; for
                // example, "dial_7.watch" adds 12 name bytes for a 20-byte payload.
                ByteBuffer b = ByteBuffer.allocate(8 + n).order(ByteOrder.LITTLE_ENDIAN);
                b.put((byte) type).putInt(size).putShort(crc).put((byte) n).put(nameBytes, 0, n);
                return b.array();
            }

            @Override
            public Integer parseResult(byte[] bytes) {
                // The readiness status is read unsigned from byte 11 of the reply.
                return bytes[11] & 0xff;
            }
        };
    }

    private static byte[] readAll(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length at open time and is filled until it is full
            // or read returns no more bytes.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return data;
        }
    }
}
