package lorlavex

import zendesk.lorlavex.android.ZendeskEvent

/** An event the store hands to its subscribers; subscribers filter by equality. */
internal interface StoreEvent {
    /** A state change of the kit, handed on as a store event. */
    data class Wrapped(val event: ZendeskEvent) : StoreEvent
}
