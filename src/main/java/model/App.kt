/*
 * Immutable record holding an app's identifier, status, name and multi-conversation flag.
 */
package model

data class App(
    val id: String,
    val status: String,
    val name: String,
    val isMultiConvoEnabled: Boolean
)
