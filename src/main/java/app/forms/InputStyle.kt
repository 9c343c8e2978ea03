/*
 * Describes how a form input is styled and what it starts with, as a closed set of three immutable
 * variants: free text with length limits, a choice among option lists, and email. Each variant
 * overrides the shared abstract label and colour properties with defaulted constructor values, so
 * calling a variant with no arguments gives zero colours and no label. Because the variants are
 * data classes, copy() builds changed styles. Each variant nests a holder class whose mutable
 * instance starts at that variant's default.
 */
package app.forms

sealed class InputStyle(
    label: String?,
    borderColor: Int,
    focusedBorderColor: Int
) {

    data class Text(
        val text: String? = null,
        val minLength: Int = 0,
        val maxLength: Int = Int.MAX_VALUE,
        val placeholder: String? = null,
        override val label: String? = null,
        override val onDangerColor: Int = 0,
        override val borderColor: Int = 0,
        override val focusedBorderColor: Int = 0,
        override val textColor: Int = 0,
    ) : InputStyle(label = label, borderColor = borderColor, focusedBorderColor = focusedBorderColor) {

        class TextStyleHolder {
            var instance: Text = Text()
        }
    }

    data class Select(
        val options: List<SelectOption> = listOf(),
        val select: List<SelectOption> = listOf(),
        val placeholder: String? = null,
        override val label: String? = null,
        override val onDangerColor: Int = 0,
        override val borderColor: Int = 0,
        override val focusedBorderColor: Int = 0,
        override val textColor: Int = 0
    ) : InputStyle(label = label, borderColor = borderColor, focusedBorderColor = focusedBorderColor) {

        class SelectStyleHolder {
            var instance: Select = Select()
        }
    }

    data class Email(
        val email: String? = null,
        val placeholder: String? = null,
        override val label: String? = null,
        override val onDangerColor: Int = 0,
        override val borderColor: Int = 0,
        override val focusedBorderColor: Int = 0,
        override val textColor: Int = 0,
    ) : InputStyle(label = label, borderColor = borderColor, focusedBorderColor = focusedBorderColor) {

        class EmailStyleHolder {
            var instance: Email = Email()
        }
    }

    abstract val borderColor: Int
    abstract val focusedBorderColor: Int
    abstract val label: String?
    abstract val onDangerColor: Int
    abstract val textColor: Int
}
