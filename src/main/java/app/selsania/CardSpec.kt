package app.selsania

/**
 * Target pixel sizes of the uploaded images: a card photo keeps the ID-1 card ratio (85.6 x 54 mm),
 * a face photo is portrait.
 */
enum class CardSpec(@JvmField val size: SizeF) {
    CARD(SizeF(856f, 540f)),
    FACE(SizeF(480f, 640f)),
}
