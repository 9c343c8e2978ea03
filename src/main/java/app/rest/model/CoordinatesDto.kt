/*
 * Serializable holder of two required Double values, lat and long.
 */
package app.rest.model

import kotlinx.serialization.Serializable

@Serializable
internal data class CoordinatesDto(val lat: Double,
                                   val long: Double)
