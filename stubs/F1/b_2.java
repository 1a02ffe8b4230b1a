// Bridge: androidx.datastore's MutablePreferences under a minified name (a store edit's session),
// holding the real one: d(key, value) is set.
package F1;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public final class b_2 {
    public final MutablePreferences preferences;

    public b_2(MutablePreferences preferences) {
        this.preferences = preferences;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void d(Preferences.Key key, Object value) {
        preferences.set(key, value);
    }
}
