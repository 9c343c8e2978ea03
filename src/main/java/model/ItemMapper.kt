/*
 * Converts a message field DTO into a typed form field, filling absent values with defaults, and
 * returns null when the type string matches no known field kind.
 */
package model

import app.rest.model.MessageFieldDto

internal fun MessageFieldDto.toField(): FormField? {
    // Matching is exact and case-sensitive against FieldType.value, so "Text" finds nothing and
    // the result is null.
    val fieldType = FieldType.values().find { it.value == type }
    return when (fieldType) {
        FieldType.TEXT -> FormField.TextField(
            id,
            name,
            label,
            placeholder ?: "",
            minSize ?: 1,
            maxSize ?: 128,
            text ?: ""
        )
        FieldType.EMAIL -> FormField.EmailField(
            id,
            name,
            label,
            placeholder ?: "",
            email ?: ""
        )
        FieldType.SELECT -> FormField.SelectField(
            id,
            name,
            label,
            placeholder ?: "",
            options = options?.map { FieldOption(it.name, it.label) } ?: emptyList(),
            selectSize ?: 1,
            select = select?.map { FieldOption(it.name, it.label) } ?: emptyList()
        )
        else -> null
    }
}
