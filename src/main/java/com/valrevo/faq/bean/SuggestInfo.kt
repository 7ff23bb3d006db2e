/*
 * Holds a list of suggestion strings as one mutable property.
 */
package com.valrevo.faq.bean

class SuggestInfo(var suggestList: List<String>)
