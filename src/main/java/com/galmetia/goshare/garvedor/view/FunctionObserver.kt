/*
 * Adapts a lambda to a LiveData Observer and takes equality and hash from the wrapped lambda, so
 * two wrappers of the same lambda compare equal.
 */
package com.galmetia.goshare.garvedor.view

import androidx.lifecycle.Observer

class FunctionObserver<T>(
    private val callback: (T) -> Unit
) : Observer<T> {
    val function: Function<*> get() = callback
    override fun onChanged(value: T) = callback(value)
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionObserver<*> && callback == other.function
    override fun hashCode(): Int = callback.hashCode()
}
