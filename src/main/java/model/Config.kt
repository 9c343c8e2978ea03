/*
 * Internal holder of setup values; data-class equality compares all four fields.
 */
package model

internal data class Config(
    val app: App,
    val baseUrl: String,
    val integration: Integration,
    val restRetryPolicy: RestRetryPolicy
)
