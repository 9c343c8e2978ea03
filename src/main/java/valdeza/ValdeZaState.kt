/*
 * Immutable state whose type and response-time bounds default to null and whose six color values
 * default to 0.
 */
package valdeza

internal data class ValdeZaState(
    val type: ValdeZaType? = null,
    val lowerResponseTime: Long? = null,
    val upperResponseTime: Long? = null,
    val backgroundColor: Int = 0,
    val iconColor: Int = 0,
    val borderColor: Int = 0,
    val focusedBorderColor: Int = 0,
    val statusColor: Int = 0,
    val descriptionColor: Int = 0,
)
