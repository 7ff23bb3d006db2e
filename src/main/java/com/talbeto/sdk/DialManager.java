/*
 * Manages watch faces on one device: it reads and writes the list of dials on the watch, applies
 * or deletes a dial by id, and sends dial files through the device's shared file transfer.
 * syncDial starts a background thread. That thread picks the dial id, may rebuild a photo dial
 * with its background, and hands the file to the transfer. The manager listens to that transfer
 * and forwards its progress, completion and errors to its own listeners. The syncing flag refuses
 * a second sync until the transfer ends in onCompleted or onError.
 */
package com.talbeto.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talbeto.sdk.bean.TGMyDials;
import com.talbeto.sdk.dial.DialFactory;
import com.talbeto.sdk.dial.DialFile;
import com.talbeto.sdk.protocol.FrameProtocol;
import com.talbeto.sdk.protocol.ResultProtocol;
import com.talbeto.sdk.request.PacketRequest;
import com.talbeto.sdk.request.SimpleRequest;
import com.talbeto.sdk.util.FileTypes;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * {@link TGDialManager} of a device. Dial files go through the device's file transfer as
 * "dial_&lt;id&gt;.watch"; a photo dial first gets its background, and as its text the time's Location (from
 * the dial package's manifest) and colour, written into the file. The list of
 * dials on the watch is data frame 27 (read) and 28 (write): count(1), then id(4) + flag(1) each.
 * 0x0D 0x02 applies and 0x0D 0x03 deletes a dial by id.
 */
class DialManager implements TGDialManager, TGFileTransfer.OnProgressListener {
    /**
     * Device whose context, platform and file transfer the manager uses.
     */
    private final Device device;
    private final TGFileTransfer fileTransfer;
    private final List<OnSyncDialListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set by syncDial and cleared only in onCompleted and onError, so a sync whose transfer never
     * reports back keeps refusing later syncs.
     */
    private volatile boolean syncing;

    DialManager(Device device) {
        this.device = device;
        this.fileTransfer = device.getFileTransfer();
        // Registering here means this manager hears every transfer run through the device's file
        // transfer, not only the dials it sends, and its listeners get those events too.
        this.fileTransfer.addOnProgressListener(this);
    }

    @Override
    public TGCommand<TGMyDials> getMyDials() {
        return new SimpleRequest<>(device, new FrameProtocol<TGMyDials>((short) 27) {
            @Override
            public byte[] getPayload() {
                // The request payload is the single byte 0.
                return new byte[]{0};
            }

            @Override
            public TGMyDials parseResult(byte[] bytes) {
                ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
                // The first 12 bytes of the reply are skipped. The count sits at offset 12 and is
                // read unsigned, so it ranges from 0 to 255.
                b.position(12);
                int count = b.get() & 0xff;
                List<TGMyDials.ItemBean> items = new ArrayList<>();
                // Stops early when fewer than 5 bytes remain, so a reply shorter than its count
                // promises yields fewer items instead of throwing; for example, count 3 with only
                // 11 bytes after it gives two items.
                for (int i = 0; i < count && b.remaining() >= 5; i++) {
                    TGMyDials.ItemBean item = new TGMyDials.ItemBean();
                    item.setDialId(b.getInt());
                    item.setFlag(b.get() & 0xff);
                    items.add(item);
                }
                return new TGMyDials(items);
            }
        });
    }

    @Override
    public TGCommand<Void> setMyDials(TGMyDials myDials) {
        // A null item list is sent as an empty list, giving the 2-byte payload 0, 0.
        final List<TGMyDials.ItemBean> items = myDials.getItems() == null ? new ArrayList<>() : myDials.getItems();
        return new SimpleRequest<>(device, new FrameProtocol<Void>((short) 28) {
            @Override
            public byte[] getPayload() {
                // Two header bytes plus 5 per item, so three dials make a 17-byte payload; each
                // entry is the little-endian id, then the low byte of the flag.
                ByteBuffer b = ByteBuffer.allocate(2 + items.size() * 5).order(ByteOrder.LITTLE_ENDIAN);
                b.put((byte) 0).put((byte) items.size());
                for (TGMyDials.ItemBean item : items) {
                    b.putInt(item.getDialId()).put((byte) item.getFlag());
                }
                return b.array();
            }

            @Override
            public Void parseResult(byte[] bytes) {
                return null;
            }
        });
    }

    @Override
    public TGCommand<Integer> applyDial(int dialId) {
        return new PacketRequest<>(device, dialCommand((byte) 0x02, dialId));
    }

    @Override
    public TGCommand<Integer> deleteDial(int dialId) {
        return new PacketRequest<>(device, dialCommand((byte) 0x03, dialId));
    }

    /**
     * Builds a 0x0D command that carries the dial id in a 4-byte buffer; the sub-command picks
     * apply or delete. The result is the third payload byte read unsigned, or -1 when the reply
     * has no third byte.
     */
    private static ResultProtocol<Integer> dialCommand(byte sub, int dialId) {
        ResultProtocol<Integer> p = new ResultProtocol<Integer>((byte) 0x0d, sub) {
            @Override
            public Integer parseResult(byte[] payload) {
                return payload.length > 2 ? payload[2] & 0xff : -1;
            }
        };
        p.allocateBuffer(4).putInt(dialId);
        return p;
    }

    @Override
    public void syncDial(TGDial dial) {
        // While a sync is running, the call is refused with only a log warning, and listeners get
        // no callback for the refused dial.
        if (syncing) {
            TGLogger.w(device, "dial sync in progress");
            return;
        }
        syncing = true;
        // File preparation and the start of the transfer run off the caller's thread.
        new Thread(() -> prepareAndSend(dial)).start();
    }

    private void prepareAndSend(TGDial dial) {
        try {
            File file = dial.getResWatch();
            // A dial that is neither a cloud nor a photo dial keeps id 0 and sends its file
            // unchanged as dial_0.watch.
            int dialId = 0;
            if (dial instanceof TGCloudDial) {
                dialId = ((TGCloudDial) dial).getDialId();
            } else if (dial instanceof TGPhotoDial) {
                TGPhotoDial photo = (TGPhotoDial) dial;
                dialId = photo.dialId;
                // A photo dial may be replaced by a rebuilt file; when rebuilding is not possible,
                // the original file is sent.
                file = withBackground(device.context, file, photo, device.getPlatform());
            }
            fileTransfer.transfer(file, "dial_" + dialId + ".watch", FileTypes.DIAL);
        } catch (Exception e) {
            // Any exception here, including one from getting the dial file, goes to onError, which
            // also clears syncing so that a new sync can start.
            onError(e);
        }
    }

    /**
     * Returns the original file whenever no new one can be made: no background, no dial format for
     * the platform, a failed load or a failed save.
     */
    private static File withBackground(Context context, File file, TGPhotoDial photo, int platform) {
        Bitmap background = photo.getBackground();
        if (background == null) {
            return file;
        }
        DialFile dialFile = DialFactory.createDial(context, file, platform);
        if (dialFile == null || !dialFile.load(file)) {
            return file;
        }
        dialFile.setImage(background);
        if (!TextUtils.isEmpty(photo.timePosition)) {
            // timePosition is inserted into the JSON as it stands, so it must already be valid
            // JSON. The colour keeps only its low 24 bits as six hex digits; for example,
            // 0xFF12AB34 becomes #12AB34.
            dialFile.loadText(String.format("{\"Location\":%s,\"Color\":\"#%06X\"}", photo.timePosition, photo.color & 0xffffff));
        }
        // The cache name is fixed, so each photo sync overwrites the output of the one before.
        File out = new File(context.getCacheDir(), "photo_dial.watch");
        return dialFile.save(out) ? out : file;
    }

    @Override
    public void addOnSyncDialListener(OnSyncDialListener listener) {
        // A listener that is already present is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeOnSyncDialListener(OnSyncDialListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onProgress(int fileIndex, int sentBytes, int fileSize) {
        // Multiplies in long so that large sizes cannot overflow before the divide; for example,
        // 512 of 2048 bytes gives 25. A size of 0 or less reports 100. The file index is ignored,
        // so the percentage is per file.
        int percent = fileSize <= 0 ? 100 : (int) (sentBytes * 100L / fileSize);
        for (OnSyncDialListener l : listeners) {
            l.onProgress(percent);
        }
    }

    @Override
    public void onCompleted() {
        // Clears syncing before notifying, so a listener may start the next sync from inside its
        // callback.
        syncing = false;
        for (OnSyncDialListener l : listeners) {
            l.onCompleted();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        syncing = false;
        for (OnSyncDialListener l : listeners) {
            l.onError(throwable);
        }
    }
}
