// Bridge: the compound-key step of a layout's node setup under an invented name (see r8.a_2.k).
package composehelper;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class KeyHashes {
    private KeyHashes() {}

    public static void update(int hash, Composer composer, int value, Function2 block) {
        r8.a_2.k(hash, composer, value, block);
    }
}
