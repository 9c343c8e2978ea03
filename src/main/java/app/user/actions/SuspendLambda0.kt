package app.user.actions

/** A suspending action without arguments that answers with [T]. */
internal abstract class SuspendLambda0<T> : suspend () -> T {
    abstract override suspend operator fun invoke(): T
}
