package ble.callback;

/**
 * Status of an item by id: zero or non-zero.
 */
public interface ByteStatusCallback {
    void onZeroStatus(byte id);

    void onNonZeroStatus(byte id);
}
