// Bridge: the minified iterator R8 made of Kotlin's collection iterators (kind 5: a list's).
package C8;

import java.util.Iterator;
import java.util.List;

public final class i implements Iterator<Object> {
    private final Iterator<?> real;

    public i(Object list, int kind) {
        this.real = ((List<?>) list).iterator();
    }

    @Override
    public boolean hasNext() {
        return real.hasNext();
    }

    @Override
    public Object next() {
        return real.next();
    }
}
