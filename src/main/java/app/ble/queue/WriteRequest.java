package app.ble.queue;

/**
 * One queued GATT operation: its type and its data.
 * <ul>
 * <li>0 and 8: a framed command packet, written on the command characteristic;</li>
 * <li>1 and 2: data written on the first or second data characteristic;</li>
 * <li>3: a read, data[0] names what is read (GattCharacteristicHandler.readByType);</li>
 * <li>5: an MTU request, the data's length is the MTU asked for.</li>
 * </ul>
 */
public class WriteRequest {
    public static final int TYPE_PACKET = 0;
    public static final int TYPE_WRITE_1 = 1;
    public static final int TYPE_WRITE_2 = 2;
    public static final int TYPE_READ = 3;
    public static final int TYPE_MTU = 5;
    public static final int TYPE_MESSAGE = 8;

    public int type;
    public byte[] data;

    public WriteRequest(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
