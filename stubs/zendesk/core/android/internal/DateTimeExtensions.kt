// Stand-in for the date helpers of zendesk.core.android.internal (Zendesk core SDK internals, not
// served by any registry): ISO-8601 / epoch conversions used by the conversation models.
package zendesk.core.android.internal

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/** Epoch milliseconds of this local date-time in the device's zone. */
fun LocalDateTime.toTimestamp(): Long = atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

/** A server timestamp in epoch seconds (with fraction) as a local date-time; null stays null. */
fun Double?.toLocalDateTime(): LocalDateTime? =
    this?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli((it * 1000).toLong()), ZoneId.systemDefault()) }

/** An ISO-8601 instant ("2021-01-01T10:00:00.000Z") as a UTC local date-time; null or bad text gives null. */
fun String?.toLocalDateTime(): LocalDateTime? =
    this?.let { runCatching { LocalDateTime.ofInstant(Instant.parse(it), ZoneOffset.UTC) }.getOrNull() }
