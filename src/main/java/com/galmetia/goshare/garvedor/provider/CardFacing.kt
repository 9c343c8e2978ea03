package com.galmetia.goshare.garvedor.provider

/**
 * Which side of a card a scan or confirm screen is for. Passed in fragment arguments as a
 * Serializable (enums are).
 */
enum class CardFacing {
    FRONT,
    BACK,
}
