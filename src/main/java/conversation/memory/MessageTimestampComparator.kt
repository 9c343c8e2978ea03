package conversation.memory

import model.Message2

/**
 * Orders messages ascending by their sort key.
 */
class MessageTimestampComparator : Comparator<Message2> {

    /**
     * Null arguments throw NullPointerException.
     */
    override fun compare(m1: Message2?, m2: Message2?) = compareValues(m1!!.sortKey(), m2!!.sortKey())

}
