/*
 * Draws each ListItemData held in items as a clickable text entry that carries the item's label,
 * the shared colour and the item's own onClick. The entry at selectedIndex also gets an extra
 * modifier built from that colour and a shared shape. The three arguments are a scope, the
 * composer and an integer of flags.
 */
package app.widget4;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ItemListContent implements Function3 {
    public final long color;
    public final ItemsHolder items;
    public final Integer selectedIndex;

    public ItemListContent(ItemsHolder itemsHolder, long j, Integer num) {
        this.items = itemsHolder;
        this.color = j;
        this.selectedIndex = num;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = 0;
        Object scope = obj;
        W.o_2 composer = (W.o_2) obj2;
        // The body is skipped only when flags & 17 equals 16 and composer.x() returns true;
        // composer.K() then runs and nothing is emitted. For example, flags 16 can skip, while
        // flags 17 gives 17 and always draws.
        if ((((Number) obj3).intValue() & 17) != 16 || !composer.x()) {
            ArrayList arrayList = this.items.items;
            int size = arrayList.size();
            while (i < size) {
                Object obj4 = arrayList.get(i);
                ListItemData listItemData = (ListItemData) obj4;
                int i2 = i + 1;
                String str = listItemData.label;
                i0.n_2 companion = i0.n_2.a;
                androidx.compose.ui.graphics.Shape shape = H.g_2.a;
                androidx.compose.ui.Modifier modifier = D5.u0.v(companion, shape);
                long j = this.color;
                Integer num = this.selectedIndex;
                // A null selectedIndex marks no entry. Because i counts from 0, selectedIndex 2
                // marks the third item only.
                if (num != null && i == num.intValue()) {
                    modifier = q7.a_2.d(modifier, 1, j, shape);
                }
                // Each entry gets its own listItemData.onClick, and the click modifier is wrapped
                // by layout.a_2.j with 8. The last styling argument is field j of what composer.k
                // returns for S.a6_2.a.
                S.m5_2.b(str, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.d(modifier, false, null, listItemData.onClick, 7), 8), j, 0L, 0L, null, 0L, 0, false, 0, 0, ((S.Z5_2) composer.k(S.a6_2.a)).j, composer, 0, 0, 65528);
                i = i2;
            }
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }
}
