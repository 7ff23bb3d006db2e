/*
 * Single-method callback signalling that an operation finished.
 */
package callback;

public interface CompleteCallback {
    void onComplete();
}
