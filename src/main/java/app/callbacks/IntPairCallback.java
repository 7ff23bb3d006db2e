/*
 * Listener receiving two ints, first and second, in one call.
 */
package app.callbacks;

public interface IntPairCallback {

    void onIntPair(int first, int second);
}
