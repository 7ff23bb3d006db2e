package com.valrevo.mvvm.base

import android.app.Application
import android.os.Looper
import android.os.Message
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.log.LogHelper
import com.valrevo.mvvm.base.livedata.SingleLiveEvent
import com.valrevo.mvvm.base.livedata.StatusEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the view models. It follows the lifecycle of its screen (the screen adds it as an
 * observer), runs coroutines with an optional loading state, and offers three channels the
 * screen observes: [loadingEvent], [messageEvent] (a Message whose `what` is an event code) and
 * [statusLiveData] (an Int status code).
 */
abstract class BaseViewModel<M : BaseModel>(application: Application, model: M) :
    AndroidViewModel(application), DefaultLifecycleObserver {

    /** true while a loading view should be shown. */
    val loadingEvent = MutableLiveData<Boolean>()

    val messageEvent = SingleLiveEvent<Message>()

    val statusLiveData = StatusEvent()

    /**
     * Runs [block] on the main dispatcher of this view model; with [showLoading] the loading state
     * is on while it runs. A failure other than cancellation is logged.
     */
    fun launch(showLoading: Boolean = false, block: suspend CoroutineScope.() -> Unit): Job =
        launch(showLoading, block) { LogHelper.error("launch: $it") }

    /**
     * As above, a failure other than cancellation goes to [error].
     */
    fun launch(
        showLoading: Boolean = false,
        block: suspend CoroutineScope.() -> Unit,
        error: (Throwable) -> Unit,
    ): Job = viewModelScope.launch {
        if (showLoading) showLoading()
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error(e)
        } finally {
            if (showLoading) hideLoading()
        }
    }

    fun showLoading() {
        postOrSet(loadingEvent, true)
    }

    fun hideLoading() {
        postOrSet(loadingEvent, false)
    }

    /**
     * Sends the event code [what] to [messageEvent]; with [post] it is posted (safe from any
     * thread).
     */
    fun sendEvent(what: Int, post: Boolean = false) {
        val message = Message.obtain().apply { this.what = what }
        if (post) messageEvent.postValue(message) else postOrSet(messageEvent, message)
    }

    /**
     * Sends [message] itself to [messageEvent]; with [post] it is posted (safe from any thread).
     */
    fun sendMessage(message: Message, post: Boolean = false) {
        if (post) messageEvent.postValue(message) else postOrSet(messageEvent, message)
    }

    /**
     * Sends the text [msg] to [messageEvent] as the message's `obj`.
     */
    fun showMessage(msg: String, post: Boolean = false) {
        val message = Message.obtain().apply { obj = msg }
        if (post) messageEvent.postValue(message) else postOrSet(messageEvent, message)
    }

    /**
     * Sets the status code [step]; with [clear] the loading state ends as well.
     */
    fun setStep(step: Int, clear: Boolean = false) {
        postOrSet(statusLiveData, step)
        if (clear) hideLoading()
    }

    private fun <T> postOrSet(liveData: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value else liveData.postValue(value)
    }

    override fun onCreate(owner: LifecycleOwner) = onCreate()
    override fun onStart(owner: LifecycleOwner) = onStart()
    override fun onResume(owner: LifecycleOwner) = onResume()
    override fun onPause(owner: LifecycleOwner) = onPause()
    override fun onStop(owner: LifecycleOwner) = onStop()
    override fun onDestroy(owner: LifecycleOwner) = onDestroy()

    open fun onCreate() {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onDestroy() {}
}
