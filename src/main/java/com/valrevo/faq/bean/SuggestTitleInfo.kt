package com.valrevo.faq.bean

/**
 * Holds a suggestion's name, image URL and mutable selection flag.
 */
class SuggestTitleInfo(var suggestName: String, var suggestImgUrl: String, var isSelect: Boolean)
