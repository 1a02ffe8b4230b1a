// Bridge: androidx.lifecycle.SavedStateHandle under a minified name, get(key) as b(key). The
// handle is final, so this wraps the real one; the view models that take it get it from their
// SavedStateHandle constructor.
package L1;

import androidx.lifecycle.SavedStateHandle;

public final class E_2 {
    private final SavedStateHandle real;

    public E_2(SavedStateHandle real) {
        this.real = real;
    }

    public Object b(String key) {
        return real.get(key);
    }
}
