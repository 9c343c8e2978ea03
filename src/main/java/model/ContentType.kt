package model

/** The content types of a message as the conversation API names them. */
internal enum class ContentType(val value: String) {
    TEXT("text"),
    FILE("file"),
    CAROUSEL("carousel"),
    FORM("form"),
    FORM_RESPONSE("formResponse"),
    QUOTED("quoted"),
    UNSUPPORTED("unsupported")
}
