/*
 * Shows a web page in a WebView that is created in code, loading the address and title read from
 * the "web_url" and "web_title" Intent extras or set through the setters. initData registers the
 * permission launcher, then initView builds the WebView, configures it in setupWebView and loads
 * the page. A page's file input goes to onShowFileChooser, which either starts a camera-or-gallery
 * chooser at once or stores the callback and asks for permissions first. The permission handler
 * and onActivityResult then answer that one stored callback and clear it. Page scripts reach the
 * activity through JavaScriptObj, registered as "androidForJs".
 */
package com.valrevo.web

import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityWebviewBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.lang.ref.WeakReference
import app.date.LanguageManager
import app.helper.PermissionHelper
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.ui.ext.setDebouncedClickListener
import logging.Logger

/**
 * description : webview页面
 */
@Route(path = "/web/activity")
@AndroidEntryPoint
open class WebActivity : Hilt_WebActivity<WebViewModel, ActivityWebviewBinding>() {

    /**
     * Built in initView with the application context rather than inflated from the layout;
     * onKeyDown and onDestroy read it, so initView must have run before either is called.
     */
    private lateinit var webView: WebView
    /**
     * Read by loadPage and by the reload button; when it is null, no page is loaded.
     */
    var webUrl: String? = null
    var webTitle: String? = null

    /** Subclasses set the page title and address in initData, before initView loads them. */
    @JvmName("applyWebTitle")
    fun setWebTitle(title: String?) {
        webTitle = title
    }

    /**
     * The JVM name is changed because the public var already generates a setWebUrl(String)
     * accessor with the same signature, so Java callers use applyWebUrl.
     */
    @JvmName("applyWebUrl")
    fun setWebUrl(url: String?) {
        webUrl = url
    }
    /**
     * The WebView upload request still waiting for an answer; it is answered once, with URIs or
     * with null, and then set back to null so a later result is not delivered twice.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * The camera's output location, kept so onActivityResult can use it when the camera returns no
     * data Intent.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Shared by the file chooser flow and the JS bridge, so permission results from both arrive in
     * the same handler.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * onActivityResult matches this code to tell chooser results apart from those handled by
     * PermissionHelper.
     */
    private val fileChooserRequestCode = 10000

    /**
     * 权限
     */
    private val requiredPermissions = arrayOf(
        permission.CAMERA,
        permission.WRITE_EXTERNAL_STORAGE,
    )

    /**
     * 注册权限请求回调，并读取 Intent 中传入的网址和标题
     * @param savedInstanceState Activity重新初始化时需要处理的数据
     */
    override fun initData(savedInstanceState: Bundle?) {
        // setupWebView passes this field to the JS bridge, so it must be assigned before initView
        // runs or the bridge gets null.
        permissionLauncher = registerPermissionLauncher()
        webUrl = intent.getStringExtra("web_url")
        webTitle = intent.getStringExtra("web_title")
    }

    /**
     * A different callback that is still pending is cancelled with null so the page doesn't wait
     * forever. The same callback passes the identity check and is kept, as when the permission
     * handler relaunches with the callback stored by onShowFileChooser. Returns false only if no
     * app can handle the chooser.
     */
    private fun launchFileChooser(filePathCallback: ValueCallback<Array<Uri>>?): Boolean {
        if (this.filePathCallback != null && this.filePathCallback !== filePathCallback) {
            try {
                this.filePathCallback?.onReceiveValue(null)
            } catch (e: Exception) {
                Logger.logError(e)
            }
            this.filePathCallback = null
        }
        this.filePathCallback = filePathCallback
        val intent = createChooserIntent()
        try {
            startActivityForResult(intent, this.fileChooserRequestCode)
            return true
        } catch (e: ActivityNotFoundException) {
            Logger.logError(e)
            return false
        }
    }

    /**
     * Every permission must be granted, so granting CAMERA alone still returns false and leads to
     * a permission request.
     */
    private fun hasRequiredPermissions(): Boolean {
        return requiredPermissions.all { permission ->
            ContextCompat.checkSelfPermission(
                baseContext, permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Builds Pictures/<app name>/IMG_<current millis>.jpg but doesn't create the file, only a URI
     * the camera can write to. From API 24 a FileProvider content URI is used, and its authority
     * must match the registered provider or getUriForFile throws.
     */
    private fun createImageUri(): Uri {
        val storageDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            getString(R.string.app_name)
        )
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        val imageFile =
            File(storageDir.absolutePath + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                this,
                "com.renrolin.talbeto.fileProvider",
                imageFile
            )
        } else {
            Uri.fromFile(imageFile)
        }
    }

    /**
     * Used by the download listener: the URL goes to any app that handles VIEW with the BROWSABLE
     * category, and when none exists the error is only logged.
     */
    private fun openInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.logError(e)
        }
    }

    /**
     * 创建 binding 对象
     * @return ActivityWebviewBinding 对象，用于绑定 Activity 视图
     */
    override fun inflateBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }

    /**
     * 设置 WebView 的相关配置和监听器
     * 初始化 WebView 的设置、JavaScript 交互、页面加载监听以及文件上传等功能
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.loadWithOverviewMode = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.useWideViewPort = true
        webSettings.allowFileAccess = true
        webSettings.domStorageEnabled = true
        webSettings.setSupportZoom(true)
        // Every load goes to the network, so pages are never served from the WebView cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The app name is appended to the default user agent, so the page and its server can see
        // it.
        webSettings.userAgentString = webSettings.userAgentString + "; " + getString(R.string.app_name)
        // JavaScript 接口
        webView.addJavascriptInterface(JavaScriptObj(WeakReference(this), permissionLauncher), "androidForJs")
        // 请求焦点
        webView.requestFocusFromTouch()
        webView.webViewClient = object : WebViewClient() {
            // 页面加载完成的回调
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            // 页面加载错误的回调（废弃）
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Logger.logError("WebViewClient->onReceivedError: ------->errorCode$errorCode:$description")
            }

            // 请求拦截
            override fun shouldInterceptRequest(webView: WebView, webResourceRequest: WebResourceRequest): WebResourceResponse? {
                return super.shouldInterceptRequest(webView, webResourceRequest)
            }

            // 拦截 URL 加载（废弃）
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Non-http(s) schemes return true, so the WebView does not load them and nothing
                // else opens them. http and https return false and load normally.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    return true
                }
                return false
            }

            // 拦截 URL 加载
            override fun shouldOverrideUrlLoading(webView: WebView, webResourceRequest: WebResourceRequest?): Boolean {
                // The framework's default implementation forwards the request's URL to the string
                // overload above, so the same scheme filter applies on both paths.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest)
            }

            // 页面加载错误的回调
            override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                Logger.logError("WebViewClient->onReceivedError: ------->errorCode" + error.errorCode + ":" + error.description)
                // Only main-frame failures show the error view; failed subresources such as images
                // are only logged. The reload button hides the view again.
                if (request?.isForMainFrame == true) {
                    viewBinding.loadingError.root.visibility = View.VISIBLE
                }
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            // 页面加载进度变化的回调
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // For example, progress 40 shows the bar at 40, and reaching 100 hides it.
                if (newProgress == 100) {
                    viewBinding.progressBar.visibility = View.GONE
                } else {
                    viewBinding.progressBar.visibility = View.VISIBLE
                    viewBinding.progressBar.progress = newProgress
                }
            }

            // 页面标题接收的回调
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
            }

            // 文件选择的回调
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // 是否有文件选择所需的权限
                if (hasRequiredPermissions()) {
                    // The return value tells the WebView whether the callback will be answered:
                    // true if the chooser started, false if no app could handle it.
                    return launchFileChooser(filePathCallback)
                }
                // The callback is stored so the permission handler can answer it later, either by
                // launching the chooser or by sending null on denial. That is why true is
                // returned.
                this@WebActivity.filePathCallback = filePathCallback
                permissionLauncher?.launch(requiredPermissions)
                return true
            }
        }
        // 下载监听
        webView.setDownloadListener { url, _, _, _, _ -> openInBrowser(url) }
    }

    /**
     * 加载网页
     */
    private fun loadPage() {
        // An empty title leaves the toolbar's current title unchanged.
        if (!TextUtils.isEmpty(webTitle)) {
            viewBinding.toolbar.setToolbarTitle(webTitle)
        }
        Logger.info(webUrl)
        webUrl?.let { webView.loadUrl(it) }
    }

    /**
     * 注册权限结果的回调
     * @return 权限请求的 launcher
     */
    fun registerPermissionLauncher(): ActivityResultLauncher<Array<String>> {
        // The handler is registered once and receives results for every request made through this
        // launcher, whether from the chooser flow or from the JS bridge.
        val permRequester = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean> ->
            val grantedPermissions = permissions.filter { it.value }.mapNotNull { it.key }
            // For example, {CAMERA: true, WRITE_EXTERNAL_STORAGE: false} gives one granted out of
            // two, so not all are granted; the toast is shown and the stored callback receives
            // null.
            val areAllGranted = grantedPermissions.size == permissions.size
            val deniedPermissions = (permissions - grantedPermissions).map { it.key }
            val rationalePermissions = deniedPermissions.filter { permission ->
                ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
            }
            val permanentlyDeniedPermissions = deniedPermissions - rationalePermissions
            // A result containing CAMERA is treated as the chooser's request. Results without it,
            // such as those the JS bridge starts, go to PermissionHelper.
            if (permissions.keys.contains(permission.CAMERA)) {
                if (areAllGranted) {
                    launchFileChooser(filePathCallback)
                } else {
                    showToastRes(R.string.dialog_message_camera_permissions_rationale)
                    filePathCallback?.onReceiveValue(null)
                    filePathCallback = null
                }
            } else {
                PermissionHelper.handlePermissionResult(this, permissions)
            }
        }
        return permRequester
    }

    /**
     * 创建文件选择的 intent【标准拍摄和相册选择】
     * @return 文件选择的 intent【标准拍摄和相册选择】
     */
    private fun createChooserIntent(): Intent {
        // The gallery pick is the main intent, and camera capture is offered as an extra initial
        // choice. Each call creates a new image URI and replaces cameraImageUri.
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraImageUri = createImageUri()
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        // These flags let the camera app write to the FileProvider URI passed as EXTRA_OUTPUT.
        takePictureIntent.flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION
                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePictureIntent))
        val galleryIntent = Intent(Intent.ACTION_PICK, null)
        galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent)
        return chooserIntent
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // The view is added to the container here, and onDestroy removes it again.
        webView = WebView(applicationContext)
        webView.setBackgroundColor(ContextCompat.getColor(this, R.color.main_background))
        viewBinding.webViewContainer.addView(webView)
        // 返回按钮
        viewBinding.toolbar.setBackAction {
            // Going back shows the close button, so the user can leave in one tap from deeper
            // pages. On the first page, the activity finishes instead.
            if (webView.canGoBack()) {
                webView.goBack()
                viewBinding.toolbar.webCloseVisible(true)
            } else {
                finish()
            }
        }
        // 关闭按钮
        viewBinding.toolbar.setWebCloseAction { finish() }
        // 设置 WebView
        setupWebView()
        // 重新加载按钮
        viewBinding.loadingError.btnReload.setDebouncedClickListener {
            viewBinding.loadingError.root.visibility = View.GONE
            // Reloads webUrl, the starting address, not the page that failed.
            webUrl?.let { it1 -> webView.loadUrl(it1) }
        }
        // 加载网页
        loadPage()
    }

    /**
     * 处理文件选择的 intent 结果
     * @param requestCode 请求码，用于与 startActivityForResult 发送出去的 intent 区分
     * @param resultCode 结果码
     * @param intent 包含结果数据的 Intent
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == fileChooserRequestCode) {
            // Nothing is pending when the callback was already answered. This early return also
            // skips PermissionHelper.onActivityResult for this request code.
            if (filePathCallback == null) {
                return
            }
            // 拍照没有返回数据时，使用拍照输出的 Uri
            val intent = intent ?: Intent().also { it.data = cameraImageUri }
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
            filePathCallback = null
        }
        //权限回调
        PermissionHelper.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Activity创建时调用，在 super.onCreate 之前应用语言设置
     * @param savedInstanceState Activity重新初始化时需要处理的数据
     *                           Activity非首次创建状态下,被系统杀死时保存的数据等
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LanguageManager.applyLanguageQuietly()
        super.onCreate(savedInstanceState)
    }

    /**
     * 此Activity被销毁时调用此方法，页面彻底被销毁，需要清理缓存，避免内存泄露
     */
    override fun onDestroy() {
        // Loading an empty document first replaces the current page before its history and cache
        // are cleared and the WebView is destroyed.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.clearHistory()
        webView.clearCache(true)
        webView.removeAllViews()
        webView.destroy()
        viewBinding.webViewContainer.removeAllViews()
        super.onDestroy()
    }

    /**
     * 键盘点击事件
     * @param keyCode 点击的键盘的 code
     * @param event 键盘事件
     * @return 是否拦截返回
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Matches the toolbar back action. Returning true consumes the key so the activity stays
        // open while history remains.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            viewBinding.toolbar.webCloseVisible(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 是否为沉浸式主题
     * @return 是否为沉浸式主题
     */
    override fun isImmersive(): Boolean {
        return true
    }

    /**
     * 供 WebView 中 JavaScript 调用的接口类
     * @property actReference Activity 的弱引用
     * @property permissionLauncher 权限请求的 Launcher
     */
    class JavaScriptObj(
        val actReference: WeakReference<Activity>, val permissionLauncher: ActivityResultLauncher<Array<String>>?
    ) {

        /**
         * Page scripts call these as androidForJs.name(). The WebView runs them on its own thread,
         * not the main thread, and each does nothing once the weakly held activity has been
         * collected.
         */
        @JavascriptInterface
        fun gotoAutoStart() {
            actReference.get()?.let { PermissionHelper.openAutoStartSettings(it) }
        }

        @JavascriptInterface
        fun requestLocationPermission() {
            // The result returns through the activity's shared launcher. Unless the request
            // includes CAMERA, it is passed to PermissionHelper.handlePermissionResult.
            actReference.get()?.let { PermissionHelper.requestLocationPermissions(it, permissionLauncher) }
        }

        @JavascriptInterface
        fun requestCallPermission() {
            actReference.get()?.let { PermissionHelper.requestBasicPermissions(it, permissionLauncher) }
        }

        @JavascriptInterface
        fun requestIgnoreBatteryOptimizations() {
            actReference.get()?.let { PermissionHelper.requestIgnoreBatteryOptimization(it) }
        }

        @JavascriptInterface
        fun finish() {
            actReference.get()?.finish()
        }

        @JavascriptInterface
        fun toast(msg: String?) {
            // A null message is turned into the text "null" by toString, so the toast still
            // appears.
            actReference.get()?.let { it.showToast(msg.toString()) }
        }
    }
}
