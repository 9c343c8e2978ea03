package app.image3

/** Provides the current time in milliseconds. */
internal val clock: () -> Long = System::currentTimeMillis
