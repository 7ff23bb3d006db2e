/*
 * One-method listener receiving a single int result value.
 */
package app.callbacks;

public interface IntResultCallback {

    void onIntResult(int intResult);
}
