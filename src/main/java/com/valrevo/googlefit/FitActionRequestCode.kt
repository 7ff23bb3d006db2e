/*
 * Fit request kinds whose ordinal serves as the activity request code.
 */
package com.valrevo.googlefit

enum class FitActionRequestCode {
    INSERT_AND_READ_DATA,
    UPDATE_AND_READ_DATA,
    DELETE_DATA,
    INSERT_SLEEP_SESSIONS,
    INSERT_HEART_RATE_BPM
}
