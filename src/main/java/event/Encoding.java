/*
 * Wraps a non-null name as a value object. Two encodings are equal exactly when their names are
 * equal, and the hash and text form come from the name alone.
 */
package event;

public final class Encoding
{
    public final String name;

    public Encoding(final String name) {
        // Rejecting null here lets equals and hashCode call methods on name without checks.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        final String name = ((Encoding)o).name;
        return this.name.equals(name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode() ^ 0xF4243;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Encoding{name=\"");
        sb.append(this.name);
        sb.append("\"}");
        return sb.toString();
    }
}
