// Bridge: androidx.lifecycle.SavedStateHandle under a minified name (the view model's argument):
// b(key) is get(key). The real handle is final, so this holds it.
package L1;

import androidx.lifecycle.SavedStateHandle;

public final class E_2 {
    public final SavedStateHandle handle;

    public E_2(SavedStateHandle handle) {
        this.handle = handle;
    }

    public Object b(String key) {
        return handle.get(key);
    }
}
