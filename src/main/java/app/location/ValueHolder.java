/*
 * Holds a single final reference of any type; nothing checks it for null.
 */
package app.location;

public final class ValueHolder<T> {

	public final T value;

	public ValueHolder(T value) {
		this.value = value;
	}

}
