/*
 * Two-outcome callback reporting either success or failure.
 */
package callback;

public interface SimpleCallback {
    void onSuccess();

    void onFailure();
}
