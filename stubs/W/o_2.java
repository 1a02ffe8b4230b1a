// Bridge: the minified Compose ComposerImpl, with the members compiled code calls under their
// minified names; implemented by bridge.ComposerBridge, which hands each on to the real composer.
// (Java, as Kotlin may not extend Compose's sealed Composer.) Kotlin code reads O and P through
// the extension properties in W/Props.kt.
package W;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;

public interface o_2 extends Composer {
    /** skipping */
    boolean x();
    /** skipToGroupEnd */
    void K();
    /** startReplaceGroup */
    void Q(int key);
    /** end(isNode): endNode or endReplaceGroup */
    void p(boolean isNode);
    /** rememberedValue / updateRememberedValue */
    Object G();
    void a0(Object value);
    /** changed(Object) / changedInstance */
    boolean f(Object value);
    boolean h(Object value);
    /** changed for float, int, long, boolean */
    boolean c(float value);
    boolean d(int value);
    boolean e(long value);
    boolean g(boolean value);
    /** consume(CompositionLocal) */
    Object k(Object local);
    /** startRestartGroup / endRestartGroup */
    o_2 S(int key);
    i0_2 r();
    /** currentCompositionLocalMap */
    CompositionLocalMap m();
    /** startReusableNode, createNode, useNode */
    void U();
    void l(Function0<?> factory);
    void d0();
    /** inserting */
    boolean getO();
    /** compoundKeyHash */
    int getP();
}
