// Bridge: Compose UI's ComposeUiNode constructor and setters under invented names
// (node.NodeSetters), as the main host's column calls them.
package node;

@SuppressWarnings("rawtypes")
public final class NodeSetters {
    private NodeSetters() {}

    public static final kotlin.jvm.functions.Function0 CONSTRUCTOR = G0.j_2.b;
    public static final kotlin.jvm.functions.Function2 SET_POLICY = G0.j_2.f;
    public static final kotlin.jvm.functions.Function2 SET_LOCALS = G0.j_2.e;
    public static final kotlin.jvm.functions.Function2 SET_KEY_HASH = G0.j_2.g;
    public static final kotlin.jvm.functions.Function2 SET_MODIFIER = G0.j_2.d;
}
