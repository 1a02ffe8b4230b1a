/*
 * Search state that holds a finished list of rows. Equality, hash and text all delegate to that
 * list, so two Results with equal lists are equal.
 */
package transport.ui;

import java.util.List;

public final class Results implements SearchState {
    public final Object items;

    /**
     * The list is stored as given, not copied.
     */
    public Results(List items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Results)) {
            return false;
        }
        Results results = (Results) other;
        if (!this.items.equals(results.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Results(items=" + this.items + ")";
    }
}
