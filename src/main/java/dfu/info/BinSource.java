/*
 * An empty placeholder whose constructor accepts an int and keeps nothing.
 */
package dfu.info;

public class BinSource {
    public BinSource(int i) {
    }
}
