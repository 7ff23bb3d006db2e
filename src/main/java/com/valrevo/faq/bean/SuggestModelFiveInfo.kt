/*
 * Carries the text that SuggestModelFiveViewBinder writes into its suggestContent view.
 */
package com.valrevo.faq.bean

class SuggestModelFiveInfo(var suggestContent: String)
