// Bridge: the one class behind every composer name that the compiled screens use (W.o_2,
// W.Composer, W.ComposerImpl, runtime.Composer, app.runtime.Composer, runtime.UiComposer,
// app.runtime.UiComposer, runtimekit.GroupComposer, runtime.ComposeContext). It wraps the real
// Compose Composer, hands every call on to it and is itself a Composer, so compiled code can pass
// it to real composables. Wherever Compose calls compiled code back (composable lambdas, restart
// blocks) the real composer is wrapped again with wrap(). Written in Java: Kotlin may not
// implement Compose's sealed Composer.
package bridge;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComposerBridge implements W.o_2, W.Composer, W.ComposerImpl, runtime.Composer,
        app.runtime.Composer, runtime.UiComposer, app.runtime.UiComposer, runtimekit.GroupComposer,
        runtime.ComposeContext {
    public final Composer real;

    private ComposerBridge(Composer real) {
        this.real = real;
    }

    /** The bridge for a composer that Compose hands in (the same one if it is already one). */
    public static ComposerBridge wrap(Composer composer) {
        return composer instanceof ComposerBridge ? (ComposerBridge) composer : new ComposerBridge(composer);
    }

    /** The real composer behind a bridge. */
    public static Composer unwrap(Composer composer) {
        return composer instanceof ComposerBridge ? ((ComposerBridge) composer).real : composer;
    }

    // Groups under the compiled code's names
    @Override public ComposerBridge startRestartGroup(int key) { real.startRestartGroup(key); return this; }
    @Override public ComposerBridge S(int key) { return startRestartGroup(key); }
    // Compose's endRestartGroup returns its ScopeUpdateScope directly, but this stub hands it back
    // wrapped in W.i0_2. A null scope still comes back as null, as in Compose.
    @Override public W.i0_2 endRestartGroup() {
        ScopeUpdateScope scope = real.endRestartGroup();
        return scope == null ? null : new W.i0_2(scope);
    }
    @Override public W.i0_2 r() { return endRestartGroup(); }
    @Override public void Q(int key) { real.startReplaceGroup(key); }
    @Override public void startGroup(int key) { real.startReplaceGroup(key); }
    @Override public void p(boolean isNode) { end(isNode); }
    @Override public void end(boolean isNode) { if (isNode) real.endNode(); else real.endReplaceGroup(); }
    @Override public void endGroup(boolean isNode) { end(isNode); }
    @Override public void endReplaceGroup(boolean isNode) { end(isNode); }
    @Override public void endReplaceableGroup(boolean isNode) { end(isNode); }
    @Override public void beginDefaults() { real.startDefaults(); }
    @Override public boolean defaultsInvalid() { return real.getDefaultsInvalid(); }

    // Skipping
    @Override public boolean x() { return real.getSkipping(); }
    @Override public boolean canSkip() { return real.getSkipping(); }
    @Override public boolean isSkipping() { return real.getSkipping(); }
    @Override public void K() { real.skipToGroupEnd(); }
    @Override public void skipToEnd() { real.skipToGroupEnd(); }
    @Override public void skipRest() { real.skipToGroupEnd(); }
    @Override public void skipGroup() { real.skipToGroupEnd(); }

    // Remembered values and change checks
    @Override public Object G() { return real.rememberedValue(); }
    @Override public Object nextSlot() { return real.rememberedValue(); }
    @Override public void a0(Object value) { real.updateRememberedValue(value); }
    @Override public void storeSlot(Object value) { real.updateRememberedValue(value); }
    @Override public boolean f(Object value) { return real.changed(value); }
    @Override public boolean h(Object value) { return real.changedInstance(value); }
    @Override public boolean c(float value) { return real.changed(value); }
    @Override public boolean d(int value) { return real.changed(value); }
    @Override public boolean e(long value) { return real.changed(value); }
    @Override public boolean g(boolean value) { return real.changed(value); }
    @Override public boolean changedBoolean(boolean value) { return real.changed(value); }
    @Override public boolean changedFlag(boolean value) { return real.changed(value); }
    @Override public boolean changedFloat(float value) { return real.changed(value); }
    @Override public boolean changedLong(long value) { return real.changed(value); }

    // Composition locals
    @Override public Object k(Object local) { return read(local); }
    @Override public Object readLocal(Object local) { return read(local); }
    @Override public Object consume(BridgeLocal<?, ?> local) { return local.read(real); }
    @Override public CompositionLocalMap m() { return real.getCurrentCompositionLocalMap(); }
    @Override public CompositionLocalMap currentLocals() { return real.getCurrentCompositionLocalMap(); }

    private Object read(Object local) {
        return local instanceof BridgeLocal ? ((BridgeLocal) local).read(real) : real.consume((CompositionLocal) local);
    }

    // Nodes
    @Override public void U() { real.startReusableNode(); }
    @Override public void l(Function0<?> factory) { real.createNode(factory); }
    @Override public void d0() { real.useNode(); }
    @Override public void reuseNode() { real.useNode(); }
    @Override public boolean getO() { return real.getInserting(); }
    @Override public boolean isInserting() { return real.getInserting(); }
    @Override public int getP() { return real.getCompoundKeyHash(); }
    @Override public int getKeyHash() { return real.getCompoundKeyHash(); }

    // The real Composer, handed on
    @Override public Applier<?> getApplier() { return real.getApplier(); }
    @Override public boolean getInserting() { return real.getInserting(); }
    @Override public boolean getSkipping() { return real.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return real.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return real.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return real.getCompoundKeyHash(); }
    @Override public void startReplaceableGroup(int key) { real.startReplaceableGroup(key); }
    @Override public void endReplaceableGroup() { real.endReplaceableGroup(); }
    @Override public void startReplaceGroup(int key) { real.startReplaceGroup(key); }
    @Override public void endReplaceGroup() { real.endReplaceGroup(); }
    @Override public void startMovableGroup(int key, Object dataKey) { real.startMovableGroup(key, dataKey); }
    @Override public void endMovableGroup() { real.endMovableGroup(); }
    @Override public void startDefaults() { real.startDefaults(); }
    @Override public void endDefaults() { real.endDefaults(); }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { real.insertMovableContent(value, parameter); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { real.insertMovableContentReferences(references); }
    @Override public void sourceInformation(String sourceInformation) { real.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { real.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { real.skipToGroupEnd(); }
    @Override public void deactivateToEndGroup(boolean changed) { real.deactivateToEndGroup(changed); }
    @Override public void skipCurrentGroup() { real.skipCurrentGroup(); }
    @Override public void startNode() { real.startNode(); }
    @Override public void startReusableNode() { real.startReusableNode(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { real.createNode(factory); }
    @Override public void useNode() { real.useNode(); }
    @Override public void endNode() { real.endNode(); }
    @Override public void startReusableGroup(int key, Object dataKey) { real.startReusableGroup(key, dataKey); }
    @Override public void endReusableGroup() { real.endReusableGroup(); }
    @Override public void disableReusing() { real.disableReusing(); }
    @Override public void enableReusing() { real.enableReusing(); }
    @Override public int getCurrentMarker() { return real.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { real.endToMarker(marker); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { real.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return real.joinKey(left, right); }
    @Override public Object rememberedValue() { return real.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { real.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return real.changed(value); }
    @Override public boolean changed(boolean value) { return real.changed(value); }
    @Override public boolean changed(char value) { return real.changed(value); }
    @Override public boolean changed(byte value) { return real.changed(value); }
    @Override public boolean changed(short value) { return real.changed(value); }
    @Override public boolean changed(int value) { return real.changed(value); }
    @Override public boolean changed(float value) { return real.changed(value); }
    @Override public boolean changed(long value) { return real.changed(value); }
    @Override public boolean changed(double value) { return real.changed(value); }
    @Override public boolean changedInstance(Object value) { return real.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { real.recordUsed(scope); }
    @Override public void recordSideEffect(Function0<Unit> effect) { real.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { return real.consume(key); }
    @Override public void startProviders(ProvidedValue<?>[] values) { real.startProviders(values); }
    @Override public void endProviders() { real.endProviders(); }
    @Override public void startProvider(ProvidedValue<?> value) { real.startProvider(value); }
    @Override public void endProvider() { real.endProvider(); }
    @Override public CompositionData getCompositionData() { return real.getCompositionData(); }
    @Override public void collectParameterInformation() { real.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { return real.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return real.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return real.getComposition(); }
    @Override public void disableSourceInformation() { real.disableSourceInformation(); }

    // Each wrap of a plain composer makes a new bridge, so equality compares the wrapped composer
    // by identity. Two bridges over one real composer are therefore equal, though they are not the
    // same object.
    @Override public boolean equals(Object other) { return other instanceof ComposerBridge && ((ComposerBridge) other).real == real; }
    @Override public int hashCode() { return System.identityHashCode(real); }
}
