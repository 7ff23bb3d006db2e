/*
 * Pages a user's exercise records for the current device into a month-grouped list and loads their
 * totals. refresh resets the paging state, bumps generation and starts loadSummary and
 * loadNextPage. Each loadNextPage call reads PAGE_SIZE records from the server or the local
 * database, appends them to records and republishes the grouped list. The generation counter drops
 * results of requests started before the latest refresh. The loading flag stops a second page call
 * from starting while one is pending.
 */
package com.valrevo.sport.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.sport.bean.SportSummaryRespData
import com.valrevo.user.UserModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject

/**
 * 运动记录列表：[recordsLiveData] holds month titles ("yyyy.MM") each followed by that month's
 * records, newest first; [summaryLiveData] the totals. With the cloud setting for exercise data
 * the records come from the server (their detail is read from there too), else from the local
 * database.
 */
@HiltViewModel
class DortaNixListViewModel @Inject constructor(
    app: Application,
    private val model: DortaNixListModel,
    private val userModel: UserModel
) : BaseViewModel<DortaNixListModel>(app, model) {

    /**
     * Month titles (String) interleaved with records (DBDortaNixBean), rebuilt from records after
     * every page or failure.
     */
    val recordsLiveData = MutableLiveData<List<Any>>()

    val summaryLiveData = MutableLiveData<SportSummaryRespData>()

    /**
     * All pages loaded so far, in load order. grouped() only starts a new title when the month
     * differs from the previous record, so records of one month must be adjacent to get a single
     * title.
     */
    private val records = ArrayList<DBDortaNixBean>()
    private var pageNum = 0
    private var hasMore = true
    private var loading = false
    /**
     * Each request captures this value and ignores its own result if it changed meanwhile, so a
     * late page from before a refresh is never appended to the new list.
     */
    private var generation = 0

    companion object {
        private const val PAGE_SIZE = 20
    }

    /** Reads the totals and the first page. */
    fun refresh() {
        records.clear()
        pageNum = 0
        hasMore = true
        // Clearing loading lets the new first page start even while an old-generation request is
        // still pending; that request later sees a changed generation and does nothing.
        generation++
        loading = false
        loadSummary()
        loadNextPage()
    }

    /** Reads the next page, if there is one. */
    fun loadNextPage() {
        // Drops calls while a page is in flight or once paging has ended, so scroll triggers can
        // call this freely.
        if (loading || !hasMore) return
        loading = true
        val userId = userModel.userId
        val deviceId = userModel.getCurrentDeviceId()
        // Pages are 1-based: the first call after refresh asks for page 1.
        val page = pageNum + 1
        val gen = generation
        launch(page == 1, {
            // Read inside the coroutine, so the setting current at request time picks the source.
            val fromServer = userModel.isExerciseDataAllowed()
            var more = false
            val list = if (fromServer) {
                val data = model.requestPage(userId, deviceId, page, PAGE_SIZE).data
                more = data?.hasNextPage == true
                // 服务器上的记录从服务器读详情
                data?.list.orEmpty().onEach { it.isQueryDetail = true }
            } else {
                // A full local page means there may be more. For example, 20 rows keep hasMore
                // true and 7 rows end paging; exactly 20 remaining rows cost one more call that
                // returns empty.
                model.queryPage(userId, deviceId, page, PAGE_SIZE).also { more = it.size == PAGE_SIZE }
            }
            // A stale result leaves loading alone, because refresh has already reset it for the
            // new generation.
            if (gen != generation) return@launch
            hasMore = more
            pageNum = page
            records.addAll(list)
            recordsLiveData.value = grouped()
            loading = false
        }, {
            // On failure, paging stops until the next refresh, and the list is republished so
            // observers still get the records loaded so far.
            if (gen != generation) return@launch
            hasMore = false
            loading = false
            recordsLiveData.value = grouped()
        })
    }

    private fun loadSummary() {
        val userId = userModel.userId
        val deviceId = userModel.getCurrentDeviceId()
        launch(false) {
            val remote = if (userModel.isExerciseDataAllowed()) {
                try {
                    // A missing body or an exception falls back to the local summary instead of
                    // leaving summaryLiveData unset.
                    model.requestSummary(userId, deviceId).data
                } catch (e: Exception) {
                    null
                }
            } else null
            summaryLiveData.value = remote ?: model.querySummary(userId, deviceId)
        }
    }

    private fun grouped(): List<Any> {
        val items = ArrayList<Any>()
        var month = ""
        records.forEach { record ->
            val title = String.format(Locale.ENGLISH, "%04d.%02d", record.year, record.month)
            // Example: records of months 5, 5 and 4 of one year give title, r1, r2, title, r3.
            if (title != month) {
                items.add(title)
                month = title
            }
            items.add(record)
        }
        return items
    }
}
