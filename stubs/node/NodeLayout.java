// Bridge: ComposeUiNode.Companion under an invented name (see G0.j_2: b constructor, f measure
// policy, e composition locals, g compound key hash, d modifier).
package node;

@SuppressWarnings("rawtypes")
public final class NodeLayout {
    private NodeLayout() {}

    public static final kotlin.jvm.functions.Function0 b = G0.j_2.b;
    public static final kotlin.jvm.functions.Function2 f = G0.j_2.f;
    public static final kotlin.jvm.functions.Function2 e = G0.j_2.e;
    public static final kotlin.jvm.functions.Function2 g = G0.j_2.g;
    public static final kotlin.jvm.functions.Function2 d = G0.j_2.d;
}
