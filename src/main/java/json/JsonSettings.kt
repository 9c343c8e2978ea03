package json

import kotlinx.serialization.json.JsonBuilder

/**
 * Passed to Json(builderAction) when JsonSerializer builds its shared json instance.
 */
object JsonSettings : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
