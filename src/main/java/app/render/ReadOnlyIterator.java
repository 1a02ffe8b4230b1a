/*
 * Iterates over the I_2 list by index, reading the size through h() and elements through i(), and
 * rejects every remove. Both kind branches of each method act alike, so kind only selects a
 * branch. index starts at 0 and moves up one per next, so for a size of 3 hasNext is false after
 * three calls.
 */
package app.render;

import java.util.Iterator;

import r.I_2;

public final class ReadOnlyIterator implements Iterator, e8.a_2 {

    public int index;
    public final int kind;
    public final I_2 list;

    public ReadOnlyIterator(I_2 list, int kind) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        I_2 items = list;

        switch (this.kind) {
            case 0:
                return items.h() > this.index;
            default:
                return this.index < items.h();
        }
    }

    @Override
    public final Object next() {
        // next does not check hasNext first, so reading past the end depends on what I_2.i does
        // with that index.
        int current = this.index;
        I_2 items = list;

        switch (this.kind) {
            case 0:
                this.index++;
                return items.i(current);
            default:
                this.index++;
                return items.i(current);
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
        }
    }
}
