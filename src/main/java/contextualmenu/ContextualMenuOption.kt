package contextualmenu

/** An entry of a message's long-press menu (copy, retry, delete...). */
data class ContextualMenuOption(val id: String, val text: String)
