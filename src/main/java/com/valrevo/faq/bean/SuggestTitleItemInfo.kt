/*
 * Groups SuggestTitleInfo entries into one list-holding model object.
 */
package com.valrevo.faq.bean

class SuggestTitleItemInfo(var suggestTitleInfos: List<SuggestTitleInfo>)
