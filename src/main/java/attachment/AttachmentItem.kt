package attachment

/** An attachment listed under a help-center article. */
data class AttachmentItem(val id: String, val name: String, val url: String)
