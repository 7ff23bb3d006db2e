package facebackground;

import android.graphics.Bitmap;

import app.ble.CharacteristicWriter;
import app.ble.queue.WriteRequest;
import app.util.handler.MainThreadHandler;
import ble.callback.SyncListener;
import ble.command.PacketBuilder;
import ble.dfu.VersionReader;
import image.encoder.DefaultBitmapEncoder;
import image.encoder.RleBitmapEncoder;
import util.ByteUtils;

/**
 * Sends a watch-face picture to the watch. start() turns the picture and its thumbnail into the
 * watch's pixel data (run-length encoded for the compressed face type 1) and announces it with
 * command 0x6E: face type, face id, data size (4 bytes) and block count (2 bytes), high byte
 * first. Each reply of the watch (ids 110 and 0xF3, read with VersionReader.parseVersion) names
 * the block it wants next, which goes out over the first data characteristic; REPLY_DONE ends the
 * transfer, REPLY_REFUSED fails it, and so does a silence of the timeout. The listener hears
 * start, progress in percent, then finish or an error (ERROR_*).
 */
public class BitmapEncoder {
    public static final int COMMAND = 0x6E;
    public static final int BLOCK_SIZE = 4096;
    public static final int TYPE_COMPRESSED = 1;
    public static final int REPLY_DONE = 0xFFFF;
    public static final int REPLY_REFUSED = 0xFFFE;
    public static final int ERROR_NO_DATA = 1;
    public static final int ERROR_REFUSED = 2;
    public static final int ERROR_TIMEOUT = 3;

    public static BitmapEncoder current;

    public int type;
    public int id;
    public Bitmap bitmap;
    public Bitmap thumbnail;
    /** Whether a picture is filtered when it is scaled; kept for the encoders, which do not scale. */
    public boolean smoothing = true;
    public int timeoutSeconds = 30;
    public SyncListener listener;
    public byte[] data;
    public int blockCount;
    public boolean running;

    public final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            fail(ERROR_TIMEOUT);
        }
    };

    public BitmapEncoder(int type) {
        this.type = type;
    }

    /**
     * The transfer that is running or ran last, or null.
     */
    public static synchronized BitmapEncoder getCurrent() {
        return current;
    }

    public void setBitmaps(Bitmap bitmap, Bitmap thumbnail) {
        this.bitmap = bitmap;
        this.thumbnail = thumbnail;
    }

    public void setSmoothing(boolean smoothing) {
        this.smoothing = smoothing;
    }

    public void setTimeout(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public void setListener(SyncListener listener) {
        this.listener = listener;
    }

    /**
     * The data to send: the pictures as pixel data.
     */
    public byte[] prepareData() {
        image.base.BitmapEncoder encoder = type == TYPE_COMPRESSED ? new RleBitmapEncoder() : new DefaultBitmapEncoder();
        return encoder.encode(true, new Bitmap[]{bitmap, thumbnail});
    }

    public void start() {
        data = prepareData();
        if (data == null || data.length == 0) {
            if (listener != null) {
                listener.onError(ERROR_NO_DATA);
            }
            return;
        }
        synchronized (BitmapEncoder.class) {
            current = this;
        }
        blockCount = (data.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
        running = true;
        if (listener != null) {
            listener.onStart();
        }
        byte[] size = ByteUtils.toFourBytes(data.length);
        byte[] count = ByteUtils.toTwoBytes(blockCount);
        byte[] header = new byte[]{(byte) type, (byte) id, size[0], size[1], size[2], size[3], count[0], count[1]};
        CharacteristicWriter.getInstance().enqueueRaw(PacketBuilder.buildPacket(COMMAND, header));
        armTimeout();
    }

    /**
     * Takes one reply of the watch.
     */
    public void processVersion(VersionReader reader) {
        if (!running) {
            return;
        }
        int value = reader.parseVersion();
        if (value < 0) {
            return;
        }
        if (value == REPLY_DONE) {
            running = false;
            MainThreadHandler.mainHandler.removeCallbacks(timeoutTask);
            if (listener != null) {
                listener.onProgress(100);
                listener.onFinish();
            }
            return;
        }
        if (value == REPLY_REFUSED || value >= blockCount) {
            fail(ERROR_REFUSED);
            return;
        }
        int offset = value * BLOCK_SIZE;
        byte[] block = new byte[Math.min(BLOCK_SIZE, data.length - offset)];
        System.arraycopy(data, offset, block, 0, block.length);
        CharacteristicWriter.getInstance().enqueue(block, WriteRequest.TYPE_WRITE_1);
        armTimeout();
        if (listener != null) {
            listener.onProgress(value * 100 / blockCount);
        }
    }

    public final void armTimeout() {
        MainThreadHandler.mainHandler.removeCallbacks(timeoutTask);
        MainThreadHandler.runDelayed(timeoutTask, timeoutSeconds * 1000L);
    }

    public final void fail(int error) {
        if (!running) {
            return;
        }
        running = false;
        MainThreadHandler.mainHandler.removeCallbacks(timeoutTask);
        if (listener != null) {
            listener.onError(error);
        }
    }
}
