/*
 * Carries no data; DortaNixPaceMoreViewBinder is typed on this class and binds nothing from it.
 */
package com.valrevo.sport.record.detail.bean

class DortaNixPaceMore
