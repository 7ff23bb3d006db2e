/*
 * Progress callback whose onProgress may throw IOException back to the caller.
 */
package callback;

import java.io.IOException;

public interface IoProgressCallback {
    void onProgress(int progress) throws IOException;

    void onStart();
}
