/*
 * Converts REST message DTOs into Message2 models and reconciles messages against a conversation.
 * toMessageDefault hands off to toMessage, which maps the author and content types with fallbacks
 * for unknown values and marks every result as Sent. applyQuotedUpdate then enriches quoted form
 * fields with data from the form message they reference. isSameMessage and findTriggeredAction are
 * lookups over existing messages and actions. All functions are pure and keep no shared state.
 */
package model

import app.rest.model.MessageDto
import java.time.LocalDateTime
import zendesk.core.android.internal.toLocalDateTime

/**
 * Returns the first action that is a HandoffAction whose triggered flag is true, or null if there
 * is none, including when the list is empty.
 */
internal fun List<Action>.findTriggeredAction(): Action.HandoffAction? =
    firstNotNullOfOrNull { it.takeIf { it is Action.HandoffAction && it.triggered } as? Action.HandoffAction }

// Filling the missing data for QuotedContent extracting it from the referenced conversation
internal fun Message2.applyQuotedUpdate(conversation: Conversation): Message2 {
    // Messages that are not quoted content come back unchanged.
    return if (content !is MessageContent.QuotedContent) {
        this
    } else {
        // The elvis return leaves the whole function with the message unchanged when the
        // referenced message is missing or is not items content.
        val itemsContent =
            conversation.messages.firstOrNull { content.quotedMessageId == it.id }?.content as? MessageContent.ItemsContent ?: return this

        this.copy(
            content = content.copy(
                items = content.items.map { quotedField ->
                    when (quotedField) {
                        is FormField.EmailField -> {
                            // Each quoted field is matched by id in the referenced form. Data is
                            // copied only when the matched field has the same type; a missing id
                            // or a different type keeps the quoted field as it is.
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
 * Either id matching is enough, so a locally sent copy matches its server echo through localId
 * even when the ids differ.
 */
internal fun Message2.isSameMessage(message: Message2): Boolean {
    return this.localId == message.localId || this.id == message.id
}

/**
 * localId is the source session id, falling back to the server id. The null time makes received
 * the current time.
 */
internal fun MessageDto.toMessageDefault(): Message2 = this.toMessage(null, source?.sessionId ?: id)

internal fun MessageDto.toMessage(time: LocalDateTime?, localId: String): Message2 {
    // An unrecognised or missing author type defaults to USER.
    val authorType = AuthorType.values().firstOrNull { it.value == authorType } ?: AuthorType.USER
    // Subtypes are matched by enum name, not value, and unknown names are dropped; for example, a
    // known name plus "foo" yields a one-item list.
    val subtypes = subtypes?.mapNotNull { subtype -> AuthorSubtype.values().firstOrNull { it.name == subtype } } ?: emptyList()
    // A missing userId or displayName becomes an empty string.
    val author = Author(
        userId = userId ?: "",
        type = authorType,
        subtypes = subtypes,
        displayName = displayName ?: "",
        avatarUrl = avatarUrl
    )
    // A null timestamp leaves created null, while beforeTimestamp keeps the raw value or 0.0.
    val timestamp = timestamp?.toLocalDateTime()
    // An unknown content type becomes UNSUPPORTED and falls to the last branch. That branch gives
    // UnsupportedContent when the fallback text is null or blank, and text content otherwise.
    val content = when (ContentType.values().firstOrNull { it.value == contentType } ?: ContentType.UNSUPPORTED) {
        ContentType.TEXT -> MessageContent.TextContent(
            text = text ?: ""
        )
        // The single url fills both url and mediaUrl, and a missing size counts as 0.
        ContentType.FILE -> MessageContent.FileContent(
            text = text ?: "",
            url = url ?: "",
            mediaUrl = url ?: "",
            mediaType = mediaType ?: "",
            mediaSize = size ?: 0L
        )
        // The model has no carousel content, so a carousel (ContentType.CAROUSEL) takes the
        // fallback branch below.
        ContentType.FORM_RESPONSE -> MessageContent.FormResponseContent(
            quotedMessageId = quotedMessageId ?: "",
            response = fields?.mapNotNull { it.toField() } ?: emptyList()
        )
        // The form's local id is the message id, and fields that toField maps to null are dropped.
        ContentType.FORM -> MessageContent.ItemsContent(
            hasMore = hasMore ?: false,
            items = fields?.mapNotNull { it.toField() } ?: emptyList(),
            formLocalId = id
        )
        // Quoted fields carry only what the DTO provides; applyQuotedUpdate can fill placeholders,
        // options and sizes from the referenced form.
        ContentType.QUOTED -> MessageContent.QuotedContent(
            quotedMessageId = quotedMessageId ?: "",
            items = fields?.mapNotNull { it.toField() } ?: emptyList()
        )
        else -> if (fallbackText.isNullOrBlank()) MessageContent.UnsupportedContent()
        else MessageContent.TextContent(fallbackText)
    }
    // The parsed timestamp and the raw value are both kept: the message was created at the
    // parsed time and received at the given local time (now when none is given).
    return Message2(
        id = id,
        author = author,
        status = MessageStatus.Sent(),
        created = timestamp,
        received = time ?: LocalDateTime.now(),
        beforeTimestamp = this.timestamp ?: 0.0,
        content = content,
        metadata = metadata,
        sourceId = source?.id,
        localId = localId,
        payload = null
    )
}
