/*
 * Wraps Google Sign-In for one activity. The constructor builds a client that asks for an ID token
 * and the email, and startSignIn launches the sign-in screen with request code 10. The caller must
 * then take the task from the returned result data and pass it to handleSignInResult, which
 * reports the outcome through the listener. The listener given to the constructor is copied into
 * signListener, and only that field receives callbacks, so setSignInListener replaces it. Checking
 * Play services and showing its error dialog are separate helpers the caller may run before
 * starting sign-in.
 */
package app.helper

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import logging.Logger

open class GoogleSignInHelper(val activity: Activity, var listener: GoogleSignListener) {
    interface GoogleSignListener {
        fun onSignInSuccess(account: GoogleSignInAccount)  // 登录成功回调
        fun onSignInFailed(msg: String)                           // 登录失败回调
    }

    // 监听器实例
    private var signListener: GoogleSignListener? = listener
    /**
     * The caller's onActivityResult should compare the incoming request code with this value
     * before handing the data to handleSignInResult.
     */
    val RC_GOOGLE_SIGN_IN = 10
    private var googleSignInClient: GoogleSignInClient? = null

    /** The request code the sign-in activity is started with (see [RC_GOOGLE_SIGN_IN]). */
    fun getRequestCode(): Int = RC_GOOGLE_SIGN_IN

    init {

        // This runs during construction, so the client exists before any startSignIn call; with
        // requestIdToken the returned account carries an ID token for the given web client ID.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(activity, gso)
    }

    /**
     * 检查Google Play服务是否可用
     *
     * @param activity 由于检查方法是由Google提供的GoogleApiAvailability中获取的，因此这是必需的。
     * @return 由GoogleApiAvailability中提供。 如果是 `ConnectionResult.SUCCESS` 那么这就可以 另外被使用。
     */
    fun checkPlayServices(activity: Activity): Int {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity)
    }

    /**
     * **表示失败时显示Google Play服务不可用对话框**
     *
     * @param activity 由于检查方法是由Google提供的GoogleApiAvailability中获取的，因此这是必需的。
     * @param errorCode Play服务连接失败的错误代码
     */
    open fun showErrorDialog(activity: Activity, errorCode: Int) {
        //尝试让Play服务可用
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity)

        //检查当前错误是否可解决
        //换句话说：play服务可以通过显示对话框来纠正错误。
        if (GoogleApiAvailability.getInstance()
                .isUserResolvableError(errorCode)
        ) { //那就显示错误对话框
            // 200 is the request code that the resolution screen opened from this dialog reports
            // back with.
            val dialog =
                GoogleApiAvailability.getInstance().getErrorDialog(activity, errorCode, 200)
            dialog?.show()
        }
    }

    // 开始登录过程
    open fun startSignIn() {
        // The non-null assertion holds because the init block always assigns the client.
        val signInIntent: Intent = googleSignInClient!!.signInIntent
        // 请注意，这是我们自己定义的变量。这个变量将用于识别回调结果
        activity.startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN)
    }

    fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException on failure. That path logs the status code and
            // calls onSignInFailed.
            val account = completedTask.getResult(ApiException::class.java)
            // This is reached only when getResult did not throw; a null account is reported with
            // the same failure message as the exception path.
            if (completedTask.isSuccessful) {
                if (account != null) {
                    // 调用回调函数通知用户登录成功
                    signListener?.onSignInSuccess(account)
                    Logger.info("account = ${account.account}")
                } else {
                    signListener?.onSignInFailed("登录失败！")
                }
            }
        } catch (e: ApiException) {
            Logger.logError("signInResult:failed code = " + e.statusCode)
            signListener?.onSignInFailed("登录失败！")
        }
    }

    open fun setSignInListener(listener: GoogleSignListener) {
        this.signListener = listener
    }

}
