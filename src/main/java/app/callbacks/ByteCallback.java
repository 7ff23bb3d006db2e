package app.callbacks;

/**
 * Single-method callback delivering one byte value.
 */
public interface ByteCallback {

    void onByte(byte value);
}
