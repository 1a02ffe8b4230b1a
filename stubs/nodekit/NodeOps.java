// Bridge: ComposeUiNode.Companion under an invented name (see G0.j_2).
package nodekit;

@SuppressWarnings("rawtypes")
public final class NodeOps {
    private NodeOps() {}

    public static final kotlin.jvm.functions.Function0 factory = G0.j_2.b;
    public static final kotlin.jvm.functions.Function2 setPolicy = G0.j_2.f;
    public static final kotlin.jvm.functions.Function2 setLocals = G0.j_2.e;
    public static final kotlin.jvm.functions.Function2 setKeyHash = G0.j_2.g;
    public static final kotlin.jvm.functions.Function2 setModifier = G0.j_2.d;
}
