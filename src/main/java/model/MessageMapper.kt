package model

import app.rest.model.MessageDto
import java.time.LocalDateTime
import zendesk.core.android.internal.toLocalDateTime

/**
 * Returns the first handoff action whose triggered flag is set, or null when none is.
 */
internal fun List<Action>.findTriggeredAction(): Action.HandoffAction? =
    firstNotNullOfOrNull { it.takeIf { it is Action.HandoffAction && it.triggered } as? Action.HandoffAction }

// Filling the missing data for QuotedContent extracting it from the referenced conversation
fun Message2.applyQuotedUpdate(conversation: Conversation): Message2 {
    return if (content !is MessageContent.QuotedContent) {
        this
    } else {
        // A quoted message that is missing or does not hold form items leaves this message
        // unchanged.
        val itemsContent =
            conversation.messages.firstOrNull { content.quotedMessageId == it.id }?.content as? MessageContent.ItemsContent ?: return this

        this.copy(
            content = content.copy(
                items = content.items.map { quotedField ->
                    when (quotedField) {
                        is FormField.EmailField -> {
                            // Details are copied only from a field with the same id and the same
                            // kind; a field without such a match is kept as it is.
                            when (val quoted = itemsContent.items.firstOrNull { it.id == quotedField.id }) {
                                is FormField.EmailField -> quotedField.copy(
                                    placeholder = quoted.placeholder
                                )
                                else -> quotedField
                            }
                        }
                        is FormField.SelectField -> {
                            when (val quoted = itemsContent.items.firstOrNull { it.id == quotedField.id }) {
                                is FormField.SelectField -> quotedField.copy(
                                    placeholder = quoted.placeholder,
                                    options = quoted.options,
                                    selectSize = quoted.selectSize
                                )
                                else -> quotedField
                            }
                        }
                        is FormField.TextField -> {
                            when (val quoted = itemsContent.items.firstOrNull { it.id == quotedField.id }) {
                                is FormField.TextField -> quotedField.copy(
                                    placeholder = quoted.placeholder,
                                    minSize = quoted.minSize,
                                    maxSize = quoted.maxSize
                                )
                                else -> quotedField
                            }
                        }
                    }
                }
            )
        )
    }
}

/**
 * Either a matching local id or a matching id is enough, so a locally created message and its
 * server copy compare as the same.
 */
fun Message2.isSameMessage(message: Message2): Boolean {
    return this.localId == message.localId || this.id == message.id
}

/**
 * Without a source session id, the message id also serves as the local id; no local time is set.
 */
fun MessageDto.toMessageDefault(): Message2 = this.toMessage(null, source?.sessionId ?: id)

fun MessageDto.toMessage(time: LocalDateTime?, localId: String): Message2 {
    // An unknown author type is treated as USER, and unknown subtype names are dropped rather than
    // failing.
    val authorType = AuthorType.values().firstOrNull { it.value == authorType } ?: AuthorType.USER
    val subtypes = subtypes?.mapNotNull { subtype -> AuthorSubtype.values().firstOrNull { it.name == subtype } } ?: emptyList()
    val author = Author(
        userId = userId,
        type = authorType,
        subtypes = subtypes,
        displayName = displayName ?: "",
        avatarUrl = avatarUrl
    )
    val timestamp = timestamp.toLocalDateTime()
    // Unknown content types become UNSUPPORTED. Any type not handled below shows non-blank
    // fallback text, or else unsupported content.
    val content = when (ContentType.values().firstOrNull { it.value == contentType } ?: ContentType.UNSUPPORTED) {
        ContentType.TEXT -> MessageContent.TextContent(
            text = text ?: "",
            actions = actions?.mapNotNull { ActionMapper.toAction(it) } ?: emptyList()
        )
        ContentType.FILE -> MessageContent.FileContent(
            text = text ?: "",
            url = url ?: "",
            mediaUrl = fileName ?: "",
            mediaType = mediaType ?: "",
            mediaSize = size ?: 0L
        )
        // A carousel item size of "large" gives LARGE; any other value gives COMPACT.
        ContentType.CAROUSEL -> MessageContent.CarouselContent(
            items = items?.map { item ->
                CarouselItem(
                    title = item.title,
                    description = item.description,
                    actions = item.actions.mapNotNull { ActionMapper.toAction(it) },
                    size = if (item.size == "large") CarouselSize.LARGE else CarouselSize.COMPACT,
                    metaData = item.metadata,
                    mediaUrl = item.mediaUrl,
                    mediaType = item.mediaType
                )
            } ?: emptyList()
        )

        ContentType.FORM_RESPONSE -> MessageContent.FormResponseContent(
            mediaSize = size ?: 0L,
            text = text ?: "",
            mediaUrl = fileName ?: "",
            mediaType = mediaType ?: "",
            actions = actions?.mapNotNull { ActionMapper.toAction(it) } ?: emptyList()
        )
        // The form's local id is the id of the message that carries it.
        ContentType.FORM -> MessageContent.ItemsContent(
            hasMore = hasMore ?: false,
            items = fields?.mapNotNull { ItemMapper.toFormField(it) } ?: emptyList(),
            formLocalId = id
        )
        ContentType.QUOTED -> MessageContent.QuotedContent(
            quotedMessageId = quotedMessageId ?: "",
            items = fields?.mapNotNull { ItemMapper.toFormField(it) } ?: emptyList()
        )
        else -> if (fallbackText.isNullOrBlank()) MessageContent.UnsupportedContent()
        else MessageContent.TextContent(fallbackText, null)
    }
    // The parsed timestamp and the raw value are both kept. The source is always a new default
    // MessageSource.
    return Message2(
        id = id,
        author = author,
        source = MessageSource(),
        time = time,
        timestamp = timestamp,
        rawTimestamp = this.timestamp,
        content = content,
        metadata = metadata,
        sourceMessageId = source?.messageId ?: "",
        localId = localId,
        externalId = externalId,
    )
}
