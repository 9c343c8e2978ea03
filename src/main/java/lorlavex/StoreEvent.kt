package lorlavex

/** An event the store hands to its subscribers; subscribers filter by equality. */
internal interface StoreEvent
