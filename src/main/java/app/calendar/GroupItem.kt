/*
 * Wraps a single year value in an immutable data class with value equality.
 */
package app.calendar

data class GroupItem(val year: Int)
