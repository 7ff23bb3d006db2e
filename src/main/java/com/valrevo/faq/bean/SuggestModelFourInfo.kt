/*
 * Wraps a single mutable suggestResult string as a model object.
 */
package com.valrevo.faq.bean

class SuggestModelFourInfo(var suggestResult: String)
