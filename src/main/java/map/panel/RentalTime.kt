/*
 * Holds mutable second counters for riding, pause and pass overtime, plus a paused flag.
 */
package map.panel

data class RentalTime(
    var ridingSec: Int = 0,
    var pauseSec: Int = 0,
    var passOverTimeSec: Int = 0,
    var isRentalPaused: Boolean = false
)
