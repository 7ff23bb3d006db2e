/*
 * One-method listener that receives a single boolean result value.
 */
package app.callbacks;

public interface BooleanResultCallback {

    void onBooleanResult(boolean booleanResult);
}
