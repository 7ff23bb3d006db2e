/*
 * Runs the live workout screen. It shows GPS level, duration, distance, pace and calories from
 * view-model LiveData, and turns button taps into start, pause, lock, unlock and stop calls.
 * initView reads the injected sportType and tempSportData. It then either resumes a saved session
 * parsed from tempSportData or posts a 3-second countdown on the main handler that ends in
 * setSportTarget. The locked flag is shared by the lock button, the long-press unlock and the
 * detail link. While it is set, the map screen cannot open and the activity shows over the
 * keyguard.
 */
package com.valrevo.sport.execute

import router.RouterHelper as RouterHolder
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.databinding.ActivitySportExecuteBinding
import com.valrevo.sport.bean.TempSportData
import com.valrevo.widget.HintDialog
import com.valrevo.widget.SportTargetReachedDialog
import app.sport.label.GpsStatusIcons
import app.sport.label.SportTypeResources
import app.ui.ext.hide
import app.ui.ext.invisible
import app.ui.ext.show
import app.user.session.UserSession
import app.ui.ext.setDebouncedClickListener
import logging.Logger
import app.prompt.gson
import app.prompt.getDefaultSize
import org.greenrobot.eventbus.EventBus

@Route(path = "/sportexecute/activity")
class SportExecuteActivity : Hilt_SportExecuteActivity<SportExecuteViewModel, ActivitySportExecuteBinding>() {

    /**
     * Filled from the "sport_type" extra and stays 0 when the extra is absent. It picks the type
     * label and is passed to setSportTarget and to the map and record-detail routes.
     */
    @JvmField
    @Autowired(name = "sport_type")
    var sportType = 0

    /**
     * JSON for a TempSportData. When it is non-empty and parses to an object, initView resumes
     * that session instead of counting down.
     */
    @JvmField
    @Autowired(name = "temp_sport_data")
    var tempSportData: String? = null

    /**
     * Uses the main looper, so countdown runs can update views. onDestroy removes any pending
     * countdownTask.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    // Shows a 3-second countdown, then starts the sport
    private inner class CountdownTask : Runnable {
        // Counts 3, 2, 1. Each run shows the value, decrements it and reposts after 1000 ms, so
        // the fourth run, about 3 s after the first, hides the label and sets the target.
        private var remainingSeconds: Int = 3

        override fun run() {
            if (remainingSeconds > 0) {
                viewBinding.sportStartCountdown.text = remainingSeconds.toString()
                remainingSeconds--
                handler.postDelayed(this, 1000L)
            } else {
                viewBinding.sportStartCountdown.visibility = View.GONE
                viewModel?.setSportTarget(sportType)
                handler.removeCallbacks(this)
            }
        }
    }

    /**
     * A single instance whose count never resets. If it is posted again after finishing, it goes
     * straight to the else branch.
     */
    private val countdownTask = CountdownTask()

    /**
     * Set only by the lock button and cleared only by unlockScreen.
     */
    private var locked = false

    override fun inflateBinding(): ActivitySportExecuteBinding {
        return ActivitySportExecuteBinding.inflate(layoutInflater)
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // Fills sportType and tempSportData from the intent extras, which initView and the
        // countdown then read.
        RouterHolder.getInstance().inject(this)
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each observer uses this activity as its lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel?.gpsaccuracyLiveData?.observe(this) {
            updateGpsStatusIcon(it)
        }
        viewModel?.sportDurationLiveData?.observe(this) {
            setStatusText(it)
        }
        viewModel?.sportDistanceLiveData?.observe(this) {
            setDistanceText(it)
        }
        viewModel?.sportPaceLiveData?.observe(this) {
            setPaceText(it)
        }
        viewModel?.sportCalorieLiveData?.observe(this) {
            setCalorieText(it)
        }
        viewModel?.targetReachedLiveData?.observe(this) {
            showTargetReachedDialog(it)
        }
    }

    private fun updateGpsStatusIcon(level: Int?) {
        // A null level is shown as level 0.
        GpsStatusIcons.setStatusIcon(viewBinding.sportGpsStatusIv, level ?: 0)
    }

    private fun setDistanceText(text: String?) {
        viewBinding.sportDistanceTv.text = text
    }

    private fun setPaceText(text: String?) {
        viewBinding.sportPaceTv.text = text
    }

    private fun setCalorieText(text: String?) {
        viewBinding.sportCalorieTv.text = text
    }

    private fun setStatusText(text: String?) {
        viewBinding.sportStatusTv.text = text
    }

    private fun showTargetReachedDialog(target: Pair<Int, Int>) {
        // Only target.first reaches the dialog, as its target time.
        val dialog = SportTargetReachedDialog.newInstance()
            .setTargetTime(target.first)
        dialog.show(supportFragmentManager)
    }

    override fun initView() {
        viewBinding.sportTypeTv.text = SportTypeResources.getSportTypeName(this, sportType)
        viewModel?.bindSportService(this)
        viewBinding.sportViewDetail.setDebouncedClickListener {
            // The map screen opens only while the screen is not locked.
            if (!locked) {
                RouterHolder.getInstance().build("/sportmap/activity")
                    .withInt("sport_type", sportType)
                    .navigation(this)
            }
        }
        viewBinding.sportTastPauseBtn.setDebouncedClickListener {
            // Calls resumeSport, then swaps the pause and lock buttons for start and stop.
            viewModel?.resumeSport()
            viewBinding.sportTastPauseBtn.hide()
            viewBinding.sportLockBtn.hide()
            viewBinding.sportTastStartBtn.show()
            viewBinding.sportTastStopBtn.show()
        }
        viewBinding.sportTastStartBtn.setDebouncedClickListener {
            // Calls setSportTarget with the same sport type and brings back the pause and lock
            // buttons.
            viewModel?.setSportTarget(sportType)
            viewBinding.sportTastPauseBtn.show()
            viewBinding.sportLockBtn.show()
            viewBinding.sportTastStartBtn.hide()
            viewBinding.sportTastStopBtn.hide()
        }
        viewBinding.sportTastStopBtn.setDebouncedClickListener {
            // The first lambda receives the saved record and opens its detail screen with a
            // DBDortaNixBean built from the record's id and type, with isQueryDetail false. The
            // trailing lambda shows the short-distance dialog instead.
            viewModel?.requestStopSport({ detailInfo ->
                val dortaNixBean = DBDortaNixBean(detailInfo.id)
                dortaNixBean.type = detailInfo.type
                dortaNixBean.isQueryDetail = false
                RouterHolder.getInstance().build("/sport_record_detail/activity")
                    .withInt("sport_type", sportType)
                    .withParcelable("sport_record", dortaNixBean)
                    .navigation(this)
                val message = Message.obtain()
                // The value 7 is posted as-is on the default EventBus before finish.
                message.what = 7
                EventBus.getDefault().post(message)
                finish()
            }) {
                showDistanceLessDialog()
            }
        }
        viewBinding.sportLockBtn.setDebouncedClickListener {
            if (!locked) {
                // Locking pins the button to the parent start with no end margin. unlockScreen
                // reverses this with UNSET and the dp_48 margin.
                val params = viewBinding.sportLockBtn.layoutParams as ConstraintLayout.LayoutParams
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.setMarginEnd(0)
                viewBinding.sportLockBtn.setLayoutParams(params)
                viewBinding.sportTastPauseBtn.invisible()
                viewBinding.sportUnlockHint.show()
                locked = true
                // setShowWhenLocked exists from API 27 (O_MR1). Older versions use the window
                // flag.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    setShowWhenLocked(true)
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
                }
                viewModel?.pauseSport()
                onLockStateChanged()
            }
        }
        viewBinding.sportLockBtn.setOnLongClickListener { view: View -> unlockScreen(view) }
        val loginResult = UserSession.getLoginResult()
        // A unit of 0 shows km and any other value shows mile. For example, unit 1 gives mile.
        // With no login result or unit, getDefaultSize() decides.
        viewBinding.sportUnitTv.text = if ((if (loginResult?.unit != null) loginResult.unit else getDefaultSize()) == 0) getString(R.string.sport_km) else getString(R.string.sport_mile)
        onUnitChanged()

        // A null or empty string, or JSON that parses to null, falls through to the countdown.
        if (!TextUtils.isEmpty(tempSportData)) {
            val resultData = gson.fromJson(
                tempSportData,
                TempSportData::class.java
            )
            if (resultData != null) {
                viewBinding.sportStartCountdown.visibility = View.GONE
                viewModel?.startLastSport(resultData)
                return
            }
        }

        // The first run shows "3" at once, and the label is made visible right after posting.
        handler.post(countdownTask)
        viewBinding.sportStartCountdown.show()
    }

    override fun onBackPressed() {
        // The back key is intentionally ignored on this screen
    }

    fun onUnitChanged() {

    }

    fun onLockStateChanged() {

    }

    /**
     * Returns true on both paths, so the long press is always consumed. When the screen is not
     * locked, it changes nothing. When locked, it also clears the lock button background and calls
     * resetSport.
     */
    private fun unlockScreen(view: View): Boolean {
        if (!locked) {
            return true
        }
        val params = viewBinding.sportLockBtn.layoutParams as ConstraintLayout.LayoutParams
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.setMarginEnd(resources.getDimension(R.dimen.dp_48).toInt())
        viewBinding.sportLockBtn.setLayoutParams(params)
        viewBinding.sportTastPauseBtn.show()
        viewBinding.sportUnlockHint.hide()
        viewBinding.sportLockBtn.background = null
        locked = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(false)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        viewModel?.resetSport()
        onUnitChanged()
        return true
    }

    override fun onDestroy() {
        // Drops a pending countdown post so it cannot touch views or the view model after
        // destruction.
        handler.removeCallbacks(countdownTask)
        super.onDestroy()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back key-up reaches the empty onBackPressed, and the default onKeyUp handling
            // still runs afterward.
            onBackPressed()
        }
        return super.onKeyUp(keyCode, event)
    }

    fun showDistanceLessDialog() {
        val hintDialog = HintDialog.newInstance()
            .setMessage(getString(R.string.distance_less_200))
            .setOnPositiveClickListener(R.string.done) {
                // Confirming calls stopSport(true) with an empty callback and finishes without
                // opening record detail. The cancel handler does nothing.
                viewModel?.stopSport(true) { }
                finish()
            }
            .setOnNegativeClickListener(R.string.cancel) { }
        hintDialog.show(supportFragmentManager)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only logs. The new intent's extras are not injected into sportType or tempSportData.
        Logger.info("onNewIntent")
    }
}
