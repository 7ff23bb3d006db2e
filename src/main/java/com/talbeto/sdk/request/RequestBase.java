package com.talbeto.sdk.request;

import androidx.annotation.NonNull;

import com.talbeto.sdk.Device;
import com.talbeto.sdk.TGCallback;
import com.talbeto.sdk.TGCommand;
import com.talbeto.sdk.TGErrorCode;
import com.talbeto.sdk.exception.TGException;
import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.util.MainHandler;

import java.io.IOException;

/**
 * A command run by the device's dispatcher: each round sends the packet built by
 * {@link #buildPacket(int)}, the write confirmation and the replies are handed to the protocol,
 * and the flags returned steer the dispatcher. When the protocol reports completion (bit 2048)
 * the result goes to the callback, on the main thread. {@link #cancel()} ends the exchange: the
 * dispatcher calls it once a task is over, and a caller may call it to abort.
 */
public abstract class RequestBase<T> extends Transfer implements TGCommand<T> {
    protected final Device device;
    protected final Protocol<T> protocol;
    private TGCallback<T> callback;
    private volatile boolean finished;

    public RequestBase(Device device, @NonNull Protocol<T> protocol) {
        this.device = device;
        this.protocol = protocol;
        setRetryCount(protocol.getRetryCount());
    }

    /**
     * The packet to write for this round.
     *
     * @param operation the largest packet the link carries
     */
    public abstract byte[] buildPacket(int operation);

    @Override
    public void execute(TGCallback<T> callback) {
        this.callback = callback;
        device.submit(this);
    }

    @Override
    public void cancel() {
        if (finished) {
            protocol.release();
            return;
        }
        finished = true;
        device.cancel(this);
    }

    /**
     * The largest packet the link carries; the dispatcher passes it back to sendCommand.
     */
    @Override
    public int getPayloadLength() {
        return device.getMaxPacketSize();
    }

    @Override
    public int sendCommand(int operation) throws TGException {
        byte[] packet = buildPacket(operation);
        if (!device.write(packet)) {
            throw new TGException(TGErrorCode.getMessage(TGErrorCode.WRITE_FAILED), TGErrorCode.WRITE_FAILED);
        }
        return packet.length;
    }

    /**
     * Bytes from the watch: the protocol's result code (0 when they are not for this command).
     */
    @Override
    public int writeData(byte[] data) {
        int flags;
        try {
            flags = protocol.onResponse(data);
        } catch (IOException e) {
            return 0x100 | (TGErrorCode.DEVICE_REJECTED << 16);
        }
        deliverIfDone(flags);
        return flags;
    }

    /**
     * The link confirmed that data was written. A packet that needs a reply switches the task to
     * waiting (1024 | 2); chunked sends (4) and send-only completions (2056) pass through.
     */
    @Override
    public int writeDataChecked(byte[] data, boolean crcLite) {
        int state = protocol.getSendState(data);
        if (state == 2) {
            return 1024 | 2;
        }
        deliverIfDone(state);
        return state;
    }

    private void deliverIfDone(int flags) {
        if ((flags & 2048) != 0 && (flags & 0x101) == 0) {
            finished = true;
            onResult(protocol.getResult());
        }
    }

    @Override
    public void onError(Throwable e) {
        finished = true;
        protocol.release();
        TGCallback<T> cb = callback;
        if (cb != null) {
            MainHandler.getInstance().post(() -> cb.onFailure(e));
        }
    }

    @Override
    public boolean isFinished() {
        return finished || !device.isConnected();
    }

    @Override
    public void start() {
        finished = false;
    }

    public void onResult(T result) {
        TGCallback<T> cb = callback;
        if (cb != null) {
            MainHandler.getInstance().post(() -> cb.onSuccess(result));
        }
    }
}
