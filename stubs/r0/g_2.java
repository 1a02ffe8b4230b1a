// Bridge: Compose's draw style Fill under a minified name (a).
package r0;

public final class g_2 {
    private g_2() {}

    public static final androidx.compose.ui.graphics.drawscope.DrawStyle a = androidx.compose.ui.graphics.drawscope.Fill.INSTANCE;
}
