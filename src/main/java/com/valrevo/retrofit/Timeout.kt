/*
 * Carries connect, read and write timeouts for a class or function, all counted in one TimeUnit,
 * seconds by default.
 */
package com.valrevo.retrofit

import java.util.concurrent.TimeUnit

@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Timeout(
    val connectTimeout: Int = 15,
    val readTimeout: Int = 30,
    val writeTimeout: Int = 30,
    val timeUnit: TimeUnit = TimeUnit.SECONDS
)
