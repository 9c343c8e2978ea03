package conversation.memory

import model.Message2

/**
 * Orders messages ascending by their sort key.
 */
internal class MessageTimestampComparator : Comparator<Message2> {

    /**
     * Null arguments throw NullPointerException.
     */
    override fun compare(m1: Message2?, m2: Message2?) = compareValues(m1!!.sortKey(), m2!!.sortKey())

}

/** Messages sort by the time they were created, or received when the creation time is unknown. */
internal fun Message2.sortKey() = createdOrReceived
