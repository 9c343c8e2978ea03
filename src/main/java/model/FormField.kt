/*
 * Models form fields as a sealed hierarchy serialized with kotlinx.serialization, where each
 * subclass's serial name ("text", "select" or "email") picks the concrete type in encoded data.
 * Each subclass passes a fixed FieldType to the base constructor and adds its own value property,
 * while id, name, label and placeholder are shared. Each also overrides toString with a short type
 * name.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name replaces the default fully qualified class name, so moving or renaming
 * the class leaves the encoded name unchanged.
 */
@Serializable
@SerialName("zendesk.lorlavex.android.model.Field")
internal sealed class FormField(val fieldType: FieldType) {
    abstract val id: String
    abstract val name: String
    abstract val label: String
    abstract val placeholder: String

    /**
     * minSize and maxSize are stored as given and are never checked against the length of text
     * here.
     */
    @Serializable
    @SerialName("text")
    data class TextField(
        override val id: String,
        override val name: String,
        override val label: String,
        override val placeholder: String,
        val minSize: Int,
        val maxSize: Int,
        val text: String
    ) : FormField(fieldType = FieldType.TEXT) {
        // Text form uses the short type name "Text".
        override fun toString(): String =
            "Text(id=$id, name=$name, label=$label, placeholder=$placeholder, minSize=$minSize, maxSize=$maxSize, text=$text)"
    }

    /**
     * Both options and select hold FieldOption lists; selectSize is stored as given, not derived
     * from either list.
     */
    @Serializable
    @SerialName("select")
    data class SelectField(
        override val id: String,
        override val name: String,
        override val label: String,
        override val placeholder: String,
        val options: List<FieldOption>,
        val selectSize: Int,
        val select: List<FieldOption>
    ) : FormField(fieldType = FieldType.SELECT) {
        // Text form uses the short type name "Select".
        override fun toString(): String =
            "Select(id=$id, name=$name, label=$label, placeholder=$placeholder, options=$options, selectSize=$selectSize, select=$select)"
    }

    @Serializable
    @SerialName("email")
    data class EmailField(
        override val id: String,
        override val name: String,
        override val label: String,
        override val placeholder: String,
        val email: String
    ) : FormField(fieldType = FieldType.EMAIL) {
        // Text form uses the short type name "Email".
        override fun toString(): String =
            "Email(id=$id, name=$name, label=$label, placeholder=$placeholder, email=$email)"
    }
}
