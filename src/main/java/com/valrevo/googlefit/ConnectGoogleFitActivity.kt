/*
 * Screen that links the app to Google Fit, keeping a preference flag
 * "upload_data_to_google_fit_tip" beside the Fit write permissions. The UI shows the connected
 * state only when the flag is true and the permissions are granted. The button's current text
 * picks the action: the connect text either sets the flag at once or opens a login dialog that
 * requests permissions, while any other text opens the disconnect dialog. The outcome of a
 * permission request comes back through onActivityResult.
 */
package com.valrevo.googlefit

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityConnectGoogleFitBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.GoogleLoginDialog
import com.valrevo.widget.HintDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.showToast
import app.ui.ext.setDebouncedClickListener
import logging.Logger

@Route(path = "/googlefit/ConnectGoogleFitActivity")
@AndroidEntryPoint
class ConnectGoogleFitActivity :
    Hilt_ConnectGoogleFitActivity<ConnectGoogleFitViewModel, ActivityConnectGoogleFitBinding>() {

    override fun inflateBinding(): ActivityConnectGoogleFitBinding {
        return ActivityConnectGoogleFitBinding.inflate(layoutInflater)
    }

    override fun initView() {

        // A missing flag reads as false, so a first launch shows the connect state.
        if (SPUtils.getInstance().getBoolean("upload_data_to_google_fit_tip") && hasFitPermissions()) {
            showConnectedState()
        } else {
            showConnectState()
        }
        viewBinding.btnSetConnectGoogleFit.setDebouncedClickListener {
            // The label doubles as the state: whichever of showConnectedState or showConnectState
            // ran last decides this branch.
            if (viewBinding.btnSetConnectGoogleFit.text.equals(getString(R.string.google_fit_connect))) {
                // Permissions that are already granted skip the login dialog; only the flag and
                // the UI change.
                if (hasFitPermissions()) {
                    showConnectedState()
                    SPUtils.getInstance()
                        .put("upload_data_to_google_fit_tip", true)
                } else {
                    showLoginDialog()
                }
            } else {
                showDisconnectDialog()
            }
        }

        viewBinding.titleBar.setBackAction {
            finish()
        }

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    private fun showDisconnectDialog() {
        val baseDialog = HintDialog
            .newInstance()
            .setTitle(getString(R.string.google_fit_disconnect_title))
            .setMessage(
                getString(R.string.google_fit_disconnect_conect)
            )
            .setOnNegativeClickListener {
                // Cancelling writes true again, so the connection stays as it was.
                SPUtils.getInstance().put("upload_data_to_google_fit_tip", true)
            }
            .setOnPositiveClickListener(R.string.google_fit_disconnect) {
                // Only the local flag is cleared and Fit permissions stay granted, so a later
                // connect press takes the hasFitPermissions branch with no dialog.
                SPUtils.getInstance()
                    .put("upload_data_to_google_fit_tip", false)
                showConnectState()
            }

        baseDialog.show(supportFragmentManager)

    }

    /**
     * The same options build the account, the permission check and the request, so all three cover
     * the same five write-access data types.
     */
    private val fitnessOptions: FitnessOptions by lazy {
        FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_SLEEP_SEGMENT, FitnessOptions.ACCESS_WRITE)
            .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_WRITE)
            .build()
    }

    /**
     * A fresh lookup runs on every read, so each check uses the account for the current options.
     */
    private val googleAccount: GoogleSignInAccount
        get() = GoogleSignIn.getAccountForExtension(
            this, fitnessOptions
        )

    /**
     * The enum ordinal becomes the request code, for example INSERT_AND_READ_DATA gives 0.
     */
    private fun requestFitPermissions(requestCode: FitActionRequestCode) {
        GoogleSignIn.requestPermissions(
            this, requestCode.ordinal, googleAccount, fitnessOptions
        )
    }

    private fun hasFitPermissions(): Boolean {
        return GoogleSignIn.hasPermissions(googleAccount, fitnessOptions)
    }

    /**
     * Updates the UI only when permissions exist; without them, whatever state was already shown
     * stays.
     */
    fun refreshConnectionState() {
        if (hasFitPermissions()) {
            if (SPUtils.getInstance().getBoolean("upload_data_to_google_fit_tip")) {
                showConnectedState()
            } else {
                showConnectState()
            }
        }
    }

    private fun showLoginDialog() {
        val dialog = GoogleLoginDialog.newInstance()
            .setLoginGoogle {
                requestFitPermissions(FitActionRequestCode.INSERT_AND_READ_DATA)
            }

        dialog.show(supportFragmentManager)
    }

    private fun showConnectedState() {
        viewBinding.btnSetConnectGoogleFit.text = getString(R.string.google_fit_disconnect)
        viewBinding.tvGoogleFitTip.text = getString(R.string.google_fit_connected)
        viewBinding.tvGoogleFitContent.text = getString(R.string.google_fit_connected_content)
    }


    private fun showConnectState() {
        viewBinding.btnSetConnectGoogleFit.text = getString(R.string.google_fit_connect)
        // Both texts are format strings filled with the app's name.
        viewBinding.tvGoogleFitTip.text = getString(R.string.google_fit_tip, AppUtils.getAppName())
        viewBinding.tvGoogleFitContent.text = getString(R.string.google_fit_content, AppUtils.getAppName())
    }

    private fun showSignInError(requestCode: Int, resultCode: Int) {
        // Logs both codes so a failed request can be told apart.
        Logger.error(
            """
            There was an error signing into Fit. Check the troubleshooting section of the README
            for potential issues.
            Request code was: $requestCode
            Result code was: $resultCode
        """.trimIndent())
        showConnectState()
        showToast(getString(R.string.google_fit_conntect_error))
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is never checked, so any RESULT_OK result counts as connected, and
        // every other result, a user cancel included, shows the error toast.
        if (resultCode == RESULT_OK) {
            showConnectedState()
            SPUtils.getInstance().put("upload_data_to_google_fit_tip", true)
        } else {
            showSignInError(requestCode, resultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, relying on viewBinding being usable by then.
        refreshConnectionState()
    }


}
