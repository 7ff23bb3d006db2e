/*
 * Callback for start, success, failure and completion events.
 */
package callback;

// 四步状态回调：开始/成功/失败/完成
public interface FourStepCallback {
    void onStart();

    void onSuccess();

    void onFailure();

    void onComplete();
}
