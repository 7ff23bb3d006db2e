/*
 * Tags a function with a domain name string, kept at runtime by Kotlin's default retention.
 */
package com.valrevo.retrofit

@Target(AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class DomainName(val value: String)
