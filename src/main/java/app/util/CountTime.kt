/*
 * Immutable hours and minutes pair with value equality.
 */
package app.util

data class CountTime (val hours: Int, val minutes: Int)
