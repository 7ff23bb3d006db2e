/*
 * Plays the default alarm sound in a loop on the alarm stream through one shared MediaPlayer,
 * reached through the lazily created instance. It also offers two static phone controls: ending
 * the current call and switching the ringer to vibrate. play replaces any player already running,
 * so this player sounds at most one alarm at a time. stop releases the player and clears the
 * field, and a failed play clears it too, so the next play or stop starts from null.
 */
package app.device2

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.telecom.TelecomManager
import androidx.core.content.ContextCompat
import com.android.internal.telephony.ITelephony
import java.io.IOException
import logging.Logger

/**
 * 默认铃声
 */
class RingtonePlayer private constructor() {
    /**
     * Null while idle or after a failed play. Each call to play sets a new player.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * 循环播放默认闹铃铃声
     */
    fun play(mContext: Context) {
        val mUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        try {
            // Stopping and releasing the previous player first keeps repeated play calls from
            // stacking looping sounds.
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
            }
            mediaPlayer = MediaPlayer()
            //设置音源文件
            mediaPlayer!!.setDataSource(mContext, mUri)
            val audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // 如果闹铃音量为0，将音量调到最大，否则会听不到铃声~
            if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) == 0) {
                val mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
                audioManager.setStreamVolume(
                    AudioManager.STREAM_ALARM,
                    mMaxVolume,
                    AudioManager.FLAG_VIBRATE
                )
            }
            //指定为闹铃铃声
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_ALARM)
            //设为循环播放
            mediaPlayer!!.isLooping = true
            //初始化播放器
            mediaPlayer!!.prepare()
            //开始播放
            mediaPlayer!!.start()
        } catch (ignored: IllegalStateException) {
            // Failures from setDataSource, prepare or start are logged and the failed player is
            // released. The alarm stays silent and the caller is not told.
            Logger.error(ignored)
            releaseFailedPlayer()
        } catch (ignored: IOException) {
            Logger.error(ignored)
            releaseFailedPlayer()
        }
    }

    /**
     * Nulling the field after release keeps stop and the next play from calling into a released
     * player.
     */
    private fun releaseFailedPlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * When no player exists, this only clears the field.
     */
    fun stop() {
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
        }
        mediaPlayer = null
    }

    companion object {
        @Volatile
        var instance: RingtonePlayer? = null
            get() {
                if (field == null) {
                    synchronized(RingtonePlayer::class.java) {
                        if (field == null) {
                            field = RingtonePlayer()
                        }
                    }
                }
                return field!!
            }
            private set

        fun endCall(context: Context) {
            val telecomManager =
                context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            // On API 28 or later with ANSWER_PHONE_CALLS granted, the public
            // TelecomManager.endCall is used. Otherwise, including API 28 or later without the
            // permission, the telephony service is fetched from ServiceManager and its endCall is
            // invoked by reflection. Any Throwable on that path is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ANSWER_PHONE_CALLS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                telecomManager.endCall()
            } else {
                try {
                    val clazz = Class.forName("android.os.ServiceManager")
                    val method = clazz.getMethod("getService", String::class.java)
                    val `object` = method.invoke(null, Context.TELEPHONY_SERVICE) as IBinder
                    val service = ITelephony.Stub.asInterface(`object`)
                    service.javaClass.getMethod("endCall").invoke(service)
                } catch (throwable: Throwable) {
                    Logger.error(throwable)
                }
            }

        }

        /**
         * 设置手机为震动模式
         */
        fun  setVibrateMode(context: Context) {
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            /*
        RINGER_MODE_SILENT                    静音
        RINGER_MODE_VIBRATE                       震动
        RINGER_MODE_NORMAL                             响铃
     */  //有勿扰权限或当前不是震动模式时，切换为震动
            if (mNotificationManager.isNotificationPolicyAccessGranted
                || audioManager.ringerMode != AudioManager.RINGER_MODE_VIBRATE
            ) {
                audioManager.ringerMode = AudioManager.RINGER_MODE_VIBRATE
            }
        }
    }

}
