/*
 * Lists the five phases a sport session's status can take.
 */
package com.valrevo.device

enum class SportStatus {
    READY,
    START,
    PAUSE,
    RESUME,
    STOP
}
