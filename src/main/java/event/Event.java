/*
 * Immutable event that carries a payload and a priority, with a code that the constructor always
 * leaves null. Equality and hashing combine code, payload and priority, so an instance compares
 * equal to any library Event with the same three values.
 */
package event;

import com.google.android.datatransport.Priority;

public final class Event<T> extends com.google.android.datatransport.Event<T>
{
    public final Integer code;
    public final T payload;
    public final Priority priority;

    public Event(final Object payload, final Priority priority) {
        // This is the only constructor and it sets code to null, so getCode always returns null
        // for these events.
        this.code = null;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        // The cast is unchecked, so a payload of the wrong type only fails later, where it is used
        // as T.
        this.payload = (T) payload;
        this.priority = priority;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean same = true;
        if (o == this) {
            return true;
        }
        // Any library Event is accepted, not just this subclass, and is compared through its
        // getters. The null-aware check on code is needed because code here is null.
        if (o instanceof com.google.android.datatransport.Event) {
            final com.google.android.datatransport.Event event = (com.google.android.datatransport.Event) o;
            final Integer code = this.code;
            if (code == null ? event.getCode() == null : code.equals(event.getCode())) {
                final Object otherPayload = event.getPayload();
                if (this.payload.equals(otherPayload) && this.priority.equals(event.getPriority())) {
                    return same;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final Integer code = this.code;
        int hashCode;
        if (code == null) {
            hashCode = 0;
        }
        else {
            hashCode = code.hashCode();
        }
        return (((hashCode ^ 1000003) * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode());
    }

    @Override
    public final String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
