/*
 * Wraps a single mutable suggestTitle string as a model object.
 */
package com.valrevo.faq.bean

class SuggestModelThreeInfo(var suggestTitle: String)
