/*
 * Tracks the device's active media sessions and lets callers control the most recent one,
 * reporting what is playing to a single listener. Each tracked session gets a ControllerCallback,
 * and the one with the highest sequence number is the target for play, pause, skip and volume
 * commands. Session callbacks and the volume broadcast receiver update songName, singer, playing
 * and currentVolume, then post a message to a main-looper handler. When the "music_switch"
 * preference is on, that handler calls the listener with volume rescaled to 0–15. enable() must
 * run before any command takes effect. The actionPending and volumeAdjusting flags hold back
 * reports of changes this class started, unless changingVolume is true.
 */
package com.valrevo.device

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import com.blankj.utilcode.util.SPUtils
import java.util.concurrent.atomic.AtomicInteger
import logging.Logger

/**
 * Also extends MediaController.Callback itself, but no override of its methods appears at this
 * level; session events arrive through ControllerCallback instead.
 */
class MusicController constructor(private val context: Context, private val componentName: ComponentName) : MediaController.Callback() {
    /**
     * The string keys are the values of Context.MEDIA_SESSION_SERVICE and Context.AUDIO_SERVICE.
     */
    private val sessionManager = context.getSystemService("media_session") as MediaSessionManager
    private val audioManager = context.getSystemService("audio") as AudioManager
    /**
     * Only loadActiveSessions adds entries, and it skips packages already present, so there is at
     * most one callback per package.
     */
    private val callbacks = mutableListOf<ControllerCallback>()
    /**
     * songName, singer and playing are the last reported state, written by updateSongInfo and
     * syncFromController and read by the handler and togglePlayPause.
     */
    var songName: String? = null
    var singer: String? = null
    var playing = false
    /**
     * Set by play2 and pause2, then consumed by the next real playback-state change from whichever
     * tracked session reports first.
     */
    var actionPending = false
    /**
     * Set by the volume methods when they actually change the level, so the volume broadcast that
     * follows can be told apart from external changes.
     */
    var volumeAdjusting = false
    /**
     * Posting through this handler means listener calls made here always run on the main thread,
     * and the switch is checked when the message is handled, not when it is sent.
     */
    private val handler = object :Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (!isMusicSwitchOn()){
                Logger.info("音乐开关未打开")
                return
            }
            when (msg.what) {
                 // Both message kinds take the same path.
                 UPDATE_VOLUME, UPDATE_MUSIC -> {
                    if (songName.isNullOrEmpty()){
                        Logger.error("歌曲名称为空！！！")
                    }else{
                        Logger.info("歌曲：${songName} 作者:${singer} 状态:${playing}")
                        // Volume is rescaled to the 0–15 range with integer division, e.g.
                        // currentVolume 10 of maxVolume 30 gives 10*15/30 = 5. The songName!! is
                        // covered by the empty check above.
                        listener?.invoke(songName!!,singer,playing,MAX_VOLUME_DEVICE,currentVolume * MAX_VOLUME_DEVICE / maxVolume)
                    }
                 }
            }
        }
    }
    /**
     * 监听歌名、歌手、播放状态、最大音量、当前音量
     */
     var listener:((String,String?,Boolean,Int,Int)->Unit)? = null

    fun setCallback(callback: ((String, String?, Boolean, Int, Int) -> Unit)?) {
        listener = callback
    }

    companion object{
        /**
         * 为 true 时，本端发起的播放控制和音量调节引起的变化也会上报
         */
        var changingVolume = false
        /**
         * Shared across all instances and callbacks, so a higher sequence always means a more
         * recent event, whichever session it came from.
         */
        private var sequenceCounter: AtomicInteger = AtomicInteger()
        private const val UPDATE_VOLUME = 1
        private const val UPDATE_MUSIC = 2
        private const val MAX_VOLUME_DEVICE = 15
    }
     /**
      * These start from the music stream. syncFromController later overwrites maxVolume and
      * currentVolume with the session's values, and the receiver overwrites currentVolume with the
      * stream's value.
      */
     var maxVolume = 15
    var volumeStep = 1
    var currentVolume = 0
    private var volumeReceiver: MyVolumeReceiver? = null
    var enabled = false
init {
    maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    // Spreads the stream range over 15 steps, e.g. a max of 30 gives a step of 2, while 25 gives 1
    // because of integer division.
    volumeStep = if (maxVolume > MAX_VOLUME_DEVICE) maxVolume / MAX_VOLUME_DEVICE else 1
}
     fun enable() {
        enabled = true
        registerVolumeReceiver()
    }
     /**
      * Each callback unregisters from its controller before the list is emptied, so no further
      * session events reach this instance.
      */
     fun clearCallbacks() {
        for (callback in callbacks) {
            callback.release()
        }
        callbacks.clear()
    }

     fun disable() {
        unregisterVolumeReceiver()
        clearCallbacks()
        enabled = false
    }
     /**
      * Works from the session's own current volume rather than the cached field. It sets
      * volumeAdjusting only when the value really changes, so a clamp at 0 leaves the flag false.
      */
     fun decreaseVolume() {
        Logger.info("音量- enable=${enabled}")
        if (!enabled) {
            return
        }
        val controller = getActiveController()
        if (controller != null) {
            val playbackInfo = controller.playbackInfo
            if (playbackInfo != null) {
                // E.g. current 1 with step 2 gives -1, which is clamped to 0.
                var volume = playbackInfo.currentVolume - volumeStep
                if (volume <= 0) {
                    volume = 0
                }
                Logger.info("watchToDownVolume=音量：$volume, max=$maxVolume")
                volumeAdjusting = volume != playbackInfo.currentVolume
                // A flags value of 0 passes no volume flags.
                controller.setVolumeTo(volume, 0)
            }
        } else {
            Logger.info("没打开播放器")
        }
    }
     /**
      * Returns true if a callback for the package already exists. Otherwise it refreshes the
      * session list once and checks again, and it always returns false while disabled.
      */
     fun trackPackage(packageName: String):Boolean {
        if (!enabled) {
            Logger.info("Not enable")
            return false
        }
        if (hasCallbackFor(packageName)) {
            return true
        }
        loadActiveSessions()
        return hasCallbackFor(packageName)
    }
    /**
     * Picks the callback with the highest sequence. Only when the list gives no controller does it
     * reload sessions and pick again, so a stale but non-empty list is not refreshed here.
     */
    private fun getActiveController(): MediaController? {
        var controller = callbacks.maxByOrNull {
            it.sequence
        }?.controller
        if (controller == null) {
            loadActiveSessions()
            controller = callbacks.maxByOrNull {
                it.sequence
            }?.controller
        }
        return controller
    }
    private fun hasCallbackFor(packageName: String): Boolean {
        return callbacks.find {
            it.packageName == packageName
        } != null
    }
    /**
     * Sessions lacking playback info, metadata or playback state are skipped by loadActiveSessions
     * and can be picked up on a later reload.
     */
    private fun isControllerReady(controller: MediaController): Boolean {
        val playbackInfo = controller.playbackInfo
        val metadata = controller.metadata
        val playbackState = controller.playbackState
        return playbackInfo != null && metadata != null && playbackState != null
    }
    fun isMusicSwitchOn():Boolean{
        return SPUtils.getInstance().getBoolean("music_switch")
    }
    /**
     * Exact package match. For this package the play, pause and skip commands go out as media key
     * presses instead of transport controls.
     */
    private fun isQqMusic(pkg:String):Boolean{
        return "com.tencent.qqmusic" == pkg
    }
     /**
      * actionPending is set before the command so the playback-state change it causes is not
      * reported unless changingVolume is true.
      */
     fun pause2() {
        Logger.info("暂停 enable=$enabled")
        if (!enabled) {
            return
        }
        val controller = getActiveController()

        if (controller != null) {
            actionPending = true
            if(isQqMusic(controller.packageName)){
                //QQ音乐改用媒体按键事件控制
                sendMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE)
            }else{
                controller.transportControls.pause()
            }
        } else {
            Logger.info("没打开播放器")
        }
    }
     fun play2() {
        Logger.info("播放 enable=$enabled")
        if (!enabled) {
            return
        }
        val controller = getActiveController()
        if (controller != null) {
            actionPending = true
            if(isQqMusic(controller.packageName)){
                //QQ音乐改用媒体按键事件控制
                sendMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY)
            }else{
                controller.transportControls.play()
            }
        } else {
            Logger.info("没打开播放器")
        }
    }
     /**
      * The local maxVolume is the session's maximum and shadows the field. E.g. current 14, step 2
      * and max 15 gives 16, which is clamped to 15.
      */
     fun increaseVolume() {
        Logger.info("音量+ enable=$enabled")
        if (!enabled) {
            return
        }
        val controller = getActiveController()
        if (controller != null) {
            val playbackInfo = controller.playbackInfo
            if (playbackInfo != null) {
                val nowVolume = playbackInfo.currentVolume
                val maxVolume = playbackInfo.maxVolume
                var volume = nowVolume + volumeStep
                if (volume >= maxVolume) {
                    volume = maxVolume
                }
                Logger.info("watchToUpVolume=音量：$volume, max=$maxVolume")
                volumeAdjusting = volume != nowVolume
                controller.setVolumeTo(volume, 0)
            }
        } else {
            Logger.info("没打开播放器")
        }
    }
     /**
      * Pulls fresh state from the active controller into the shared fields, then reports through
      * the handler. With no controller it reports an empty song.
      */
     fun syncMusicInfo() {
        Logger.info("sync current music info, enable=$enabled")
        if (!enabled) {
            return
        }
        val controller = getActiveController()
        if (controller != null) {
            syncFromController(controller)
            handler.sendEmptyMessage(UPDATE_MUSIC)
        } else {
            Logger.info("没打开播放器")
            // With no session available and the music switch on, the listener gets an empty song
            // marked as not playing.
            if (isMusicSwitchOn()) {
                // Called directly rather than through the handler, so this runs on the caller's
                // thread.
                listener?.invoke("","",false, MAX_VOLUME_DEVICE, currentVolume * MAX_VOLUME_DEVICE / maxVolume)
            }
        }
    }
     /**
      * Decides from the cached playing flag, not from the session's current state.
      */
     fun togglePlayPause() {
        if (playing) {
            pause2()
        } else {
            play2()
        }
    }
    /**
     * An existing receiver is unregistered and re-registered rather than replaced, so it is never
     * registered twice.
     */
    fun registerVolumeReceiver() {
        if (volumeReceiver != null) {
            context.unregisterReceiver(volumeReceiver)
        } else {
            volumeReceiver = MyVolumeReceiver()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION")
        context.registerReceiver(volumeReceiver, intentFilter)
    }
    /**
     * This is the only place a callback leaves the list apart from clearCallbacks.
     */
    private fun removeCallback(callback: ControllerCallback) {
        callbacks.remove(callback)
        // When the last session goes away and the music switch is on, the listener is told that
        // nothing is playing.
        if (callbacks.isEmpty() && isMusicSwitchOn()){
            listener?.invoke("","",false,MAX_VOLUME_DEVICE, currentVolume * MAX_VOLUME_DEVICE / maxVolume)
        }
    }
    /**
     * Looks up the active controller again. If there is none, neither event is sent.
     */
    private fun sendMediaKey(keyCode:Int){
        val activeController = getActiveController()
        // The player needs both ACTION_DOWN and ACTION_UP to see a full key press.
        val downEvent = KeyEvent(KeyEvent.ACTION_DOWN, keyCode)
        activeController?.dispatchMediaButtonEvent(downEvent)
        val upEvent = KeyEvent(KeyEvent.ACTION_UP, keyCode)
        activeController?.dispatchMediaButtonEvent(upEvent)
    }
     /**
      * Does nothing and logs nothing further when disabled or when no controller is found.
      */
     fun previous() {
        Logger.info("上一曲")
        if (enabled) {
            val controller = getActiveController()
            if (controller != null) {
                if (isQqMusic(controller.packageName)) {
                    sendMediaKey(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
                } else {
                    controller.transportControls.skipToPrevious()
                }
            }
        }
    }
     fun next() {
        Logger.info("下一曲 enable=$enabled")
        if (!enabled) {
            return
        }
        val controller = getActiveController()
        if (controller != null) {
            if (isQqMusic(controller.packageName)){
                //QQ音乐改用媒体按键事件控制
                sendMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT)
            }else{
                controller.transportControls.skipToNext()
            }
        } else {
            Logger.info("没打开播放器")
        }
    }

     /**
      * packageName is only logged. Whichever session calls last overwrites the shared fields, even
      * if it is not the one with the highest sequence.
      */
     fun updateSongInfo(packageName: String, songName: String, author:String,playing:Boolean) {
        Logger.info("$packageName, song name:${songName}, singer:${author}")
        this.songName = songName
        this.singer = author
        this.playing = playing
        handler.sendEmptyMessage(UPDATE_MUSIC)
    }

    private fun unregisterVolumeReceiver() {
        if (volumeReceiver != null) {
            context.unregisterReceiver(volumeReceiver)
            volumeReceiver = null
        }
    }
    /**
     * Each part is copied only when the session provides it. Missing parts leave the old field
     * values, and an empty title or subtitle becomes "".
     */
    private fun syncFromController( controller: MediaController) {
        val playbackInfo = controller.playbackInfo
        if (playbackInfo != null) {
            currentVolume = playbackInfo.currentVolume
            maxVolume = playbackInfo.maxVolume
        }
        val metadata = controller.metadata
        if (metadata != null) {
            val title = metadata.description.title
            songName = if (TextUtils.isEmpty(title)) {
                ""
            } else {
                title.toString()
            }
            val subtitle = metadata.description.subtitle
            singer = if (TextUtils.isEmpty(subtitle)) {
                ""
            } else {
                    subtitle.toString()
            }
        }
        val playbackState = controller.playbackState
        if (playbackState != null) {
            playing = playbackState.state == PlaybackState.STATE_PLAYING
        }
    }

    /**
     * getActiveSessions throws SecurityException unless the component is an enabled notification
     * listener, in which case nothing changes. Callbacks already in the list are never dropped
     * here, and for a package with several sessions the first ready one is kept.
     */
    private fun loadActiveSessions() {
        val activeSessionsForUser: List<MediaController>
        try {
            activeSessionsForUser = sessionManager.getActiveSessions(componentName)
        } catch (e: SecurityException) {
            Logger.info("未开启消息通知权限")
            return
        }
        activeSessionsForUser.filter {
            isControllerReady(it)
        }.forEach {
            val packageName = it.packageName
            if (!hasCallbackFor(packageName)) {
                callbacks.add(ControllerCallback(it))
            }
        }
    }
     /**
      * Construction registers with the controller, copies its state and takes a new sequence
      * number, so a newly tracked session immediately becomes the active one.
      */
     inner class ControllerCallback(val controller:MediaController) : MediaController.Callback() {
        var sequence = 0
        private var singer =""
        var title:String =""
        var playing = false
        init {
            controller.registerCallback(this)
            updateFromController(controller)
            nextSequence()
        }
        val packageName: String
            get() {
                return controller.packageName
            }

        /**
         * Resets sequence so a released callback ranks lowest if it is still in the list.
         */
        fun release() {
            sequence = 0
            controller.unregisterCallback(this)
        }

         /**
          * Unlike syncFromController, missing metadata clears the title and singer here.
          */
         fun updateFromController(controller: MediaController) {
            val metadata = controller.metadata
            if (metadata != null) {
                val title = metadata.description.title
                this.title = if (TextUtils.isEmpty(title)) {
                    ""
                } else {
                    title.toString()
                }
                val subtitle = metadata.description.subtitle
                singer = if (TextUtils.isEmpty(subtitle)) {
                    ""
                } else {
                    subtitle.toString()
                }
            } else {
                title = ""
                singer =""
            }
            val playbackState = controller.playbackState
            if (playbackState != null) {
                playing = playbackState.state == PlaybackState.STATE_PLAYING
            }
        }

        /**
         * Moves this session to the front for getActiveController.
         */
        fun nextSequence() {
            sequence = sequenceCounter.incrementAndGet()
            Logger.info("%s - %d", packageName, sequence)
        }

        /**
         * Volume-related changes mark the session as recent and re-report its stored song state.
         */
        override fun onAudioInfoChanged(playbackInfo: MediaController.PlaybackInfo) {
            Logger.info(packageName + " onAudioInfoChanged=%s", playbackInfo.toString())
            nextSequence()
            updateSongInfo(packageName, title, singer,playing)
        }

        override fun onExtrasChanged(extras: Bundle?) {
            if (extras != null) {
                Logger.info("onExtrasChanged=%s", extras.toString())
            }
        }

        /**
         * Null metadata is ignored entirely and does not change the sequence.
         */
        override fun onMetadataChanged(metadata: MediaMetadata?) {
            if (metadata != null) {
                nextSequence()
                val title = metadata.description.title
                this.title = if (TextUtils.isEmpty(title)) {
                    ""
                } else {
                    title.toString()
                }
                val subtitle = metadata.description.subtitle
                singer = if (TextUtils.isEmpty(subtitle)) {
                    ""
                } else {
                    subtitle.toString()
                }
                updateSongInfo(packageName, this.title,singer,playing)
            }
        }

        /**
         * A repeated state returns early before actionPending is checked. E.g. pausing an already
         * paused player leaves the flag set for the next real change.
         */
        override fun onPlaybackStateChanged(playbackState: PlaybackState?) {
            if (playbackState == null) {
                return
            }
            val playing = playbackState.state == PlaybackState.STATE_PLAYING
            Logger.info("%s status=%s", packageName, playing)
            if (this.playing == playing) {
                return
            }
            nextSequence()
            this.playing = playing
            // actionPending belongs to the outer class, so the first real state change from any
            // tracked session clears it.
            if (actionPending) {
                actionPending = false
                if (changingVolume){
                    updateSongInfo(packageName, title, singer,playing)
                }
            } else {
                updateSongInfo(packageName, title, singer,playing)
            }
        }

        override fun onQueueChanged(queue: MutableList<MediaSession.QueueItem>?) {
            if (queue != null) {
                Logger.info("onQueueChanged=%s", queue.toString())
            }
        }

        override fun onQueueTitleChanged(title: CharSequence?) {
            if (title != null) {
                Logger.info("onQueueTitleChanged=%s", title.toString())
            }
        }

        /**
         * The callback is released before removal, and removing the last one can trigger the
         * empty-song report.
         */
        override fun onSessionDestroyed() {
            Logger.info("$packageName, 播放器退出了")
            release()
            removeCallback(this)
        }

        override fun onSessionEvent(event: String, extras: Bundle?) {
            Logger.info("onSessionEvent=%s", event)
        }
    }

    /**
     * Only music-stream changes are handled, and they are ignored while disabled.
     */
    inner class MyVolumeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger.info("onReceive, isChangeVolume=$volumeAdjusting, enable=$enabled")
            if (!enabled) {
                return
            }
            val streamType =
                intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1)
            Logger.info("streamType=%s", streamType)
            if (streamType != AudioManager.STREAM_MUSIC) {
                return
            }
            // Reads the stream's volume, which may differ from the session volume used by the
            // volume methods.
            currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            Logger.info("音量：%s", currentVolume)
            if (volumeAdjusting) {
                volumeAdjusting = false
                if (changingVolume){
                    handler.sendEmptyMessage(UPDATE_MUSIC)
                }
                return
            }
            // External changes are reported only when there is an active controller. This lookup
            // may reload sessions as a side effect.
            val controller = getActiveController()
            if (controller != null) {
                handler.sendEmptyMessage(UPDATE_MUSIC)
            }
        }
    }
}
