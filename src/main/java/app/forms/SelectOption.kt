package app.forms

/** One choice of a select input (InputStyle.Select): the text shown and the value it stands for. */
data class SelectOption(val label: String, val value: String)
