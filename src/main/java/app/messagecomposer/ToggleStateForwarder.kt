package app.messagecomposer

class ToggleStateForwarder(val callback: (Boolean) -> Unit) : Function1<d2.t_2, Unit> {
    override operator fun invoke(it: d2.t_2) {
        // Only the Boolean from it.a() reaches callback; the object itself is dropped.
        val b = it.a()
        callback(b)
    }
}
