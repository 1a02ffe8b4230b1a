/*
 * A zero-argument action with three behaviours that reuse the same fields. Kinds 0 and 1 launch a
 * SyncStops or ReloadRoutes coroutine in the stored scope for a stop selection and index. Kind 2
 * returns an array of C8.g_2 descriptors, one per element name. Depending on the kind, receiver
 * holds a scope or a serial name, target a selection or an E8.y_2, and value an index or a count.
 */
package app.widget4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetDeferredAction implements Function0 {
    public final int variant;
    public final int value;
    public final Object receiver;
    public final Object target;

    /**
     * This is the only constructor that gives kind 2.
     */
    public WidgetDeferredAction(int count, String serialName, E8.y_2 descriptor) {
        this.variant = 2;
        this.value = count;
        this.receiver = serialName;
        this.target = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                SyncStops syncStops = new SyncStops((E.d_2) this.target, this.value, null);
                p8.C_2.B((u8.c_2) this.receiver, null, 0, syncStops, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                ReloadRoutes reloadRoutes = new ReloadRoutes((E.d_2) this.target, this.value, null);
                p8.C_2.B((u8.c_2) this.receiver, null, 0, reloadRoutes, 3);
                return Unit.INSTANCE;
            }
            default: {
                int count = this.value;
                C8.g_2[] descriptors = new C8.g_2[count];
                for (int i = 0; i < count; i++) {
                    // Each name is serialName, a dot and the element name at that position, so Foo
                    // with element bar gives Foo.bar. If count exceeds the length of e, indexing
                    // throws.
                    descriptors[i] = o6.d_2.o((String) this.receiver + "." + ((E8.y_2) this.target).e[i], C8.m_2.j, new C8.g_2[0]);
                }
                return descriptors;
            }
        }
    }

    /**
     * StopListContent passes 0 or 1 as the variant here.
     */
    public WidgetDeferredAction(u8.c_2 scope, E.d_2 stopSelection, int index, int variant) {
        this.variant = variant;
        this.receiver = scope;
        this.target = stopSelection;
        this.value = index;
    }
}
