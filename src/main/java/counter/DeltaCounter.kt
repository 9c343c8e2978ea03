package counter

/**
 * Data class used to hold the counter value
 */
data class DeltaCounter(
    var count: Int = 0,
)
