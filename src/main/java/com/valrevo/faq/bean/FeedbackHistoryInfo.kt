/*
 * Holds feedback history entries, each a question and reply with times.
 */
package com.valrevo.faq.bean

class FeedbackHistoryInfo(var feedbackHistoryInfo: List<HistoryInfo>) {
    class HistoryInfo(var questionTxt: String, var questionTime: String, var replyTxt: String, var replayTime: String)
}
