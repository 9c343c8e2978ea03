/*
 * Pairs a fixed int code with a replaceable value; the one-argument constructor leaves value null.
 */
package app.invoice.data;

public final class TaggedValue {

    public final int code;
    public Object value;

    public TaggedValue(int code) {
        this.code = code;
    }

    public TaggedValue(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
