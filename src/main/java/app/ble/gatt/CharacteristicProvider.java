package app.ble.gatt;

/**
 * The characteristics of the connected watch, once its services are discovered (null before and
 * after the link).
 */
public class CharacteristicProvider {

    public GattCharacteristics characteristics;

    private CharacteristicProvider() {
    }

    public static CharacteristicProvider getInstance() {
        return Holder.instance;
    }

    public synchronized GattCharacteristics get() {
        return characteristics;
    }

    public synchronized void set(GattCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public static class Holder {
        public static final CharacteristicProvider instance = new CharacteristicProvider();

        private Holder() {
        }
    }
}
