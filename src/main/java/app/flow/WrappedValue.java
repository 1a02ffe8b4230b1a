/*
 * A Variant carrying a StopsState and compared by value: two instances are equal when their states
 * are equal, and the hash is the state's own, so equal wrappers behave alike as map keys.
 */
package app.flow;

import app.stops.StopsState;

public final class WrappedValue implements Variant {

    /**
     * Must not be null, since equals and hashCode both call methods on it.
     */
    public final StopsState value;

    public WrappedValue(StopsState value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof WrappedValue)) return false;

        StopsState other = ((WrappedValue) o).value;

        return value.equals(other);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
