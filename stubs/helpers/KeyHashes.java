// Bridge: the compound-key-hash step of a layout node (composehelper.KeyHashes) under another
// invented name (helpers.KeyHashes.apply).
package helpers;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class KeyHashes {
    private KeyHashes() {}

    public static void apply(int hash, Composer composer, int value, Function2 block) {
        composehelper.KeyHashes.update(hash, composer, value, block);
    }
}
