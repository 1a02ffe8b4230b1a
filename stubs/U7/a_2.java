// Bridge: Kotlin's AbstractCoroutineContextElement under a minified name, built with the key as
// compiled code passes it (p8.y_2).
package U7;

import kotlin.coroutines.AbstractCoroutineContextElement;

public abstract class a_2 extends AbstractCoroutineContextElement {
    protected a_2(p8.y_2 key) {
        super(key.key);
    }
}
