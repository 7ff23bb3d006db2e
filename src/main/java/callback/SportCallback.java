/*
 * Receives start, progress with a total, SportModleInfo items, finish and error events.
 */
package callback;

import com.melrenia.zhbraceletsdk.bean.SportModleInfo;

public interface SportCallback {
    void onError();

    void onFinish();

    void onProgress(int progress, int total);

    void onSportInfo(SportModleInfo info);

    void onStart();
}
