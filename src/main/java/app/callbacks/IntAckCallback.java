/*
 * Single-method listener that receives one int through onIntAck.
 */
package app.callbacks;

public interface IntAckCallback {

    void onIntAck(int value);
}
