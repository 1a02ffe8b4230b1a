// Bridge: foundation-layout's BoxScope instance under a minified name: a.a(modifier, alignment) is
// Modifier.align(alignment) in a Box. In Java, as the instance is internal there.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {}

    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
