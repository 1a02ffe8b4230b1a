/*
 * Two-argument function object that draws one of two RadiusModel lists for the list and modifier
 * it was built with, choosing by the index field. Each call passes through the stored changed
 * flags and returns Unit.
 */
package transport.ui;

import Q7.Unit;
import W.o_2;
import components.RadiusModel;
import d8.Function2;
import androidx.compose.ui.Modifier;
import java.util.List;

public final class ContentLambda implements Function2 {
    public final int index;
    public final Object list;
    public final Modifier state;
    public final int changedFlags;

    public ContentLambda(List list, Modifier state, int changedFlags, int index) {
        this.index = index;
        this.list = list;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument is never used, but calling getClass on it makes a null throw
     * NullPointerException. Index 0 selects primaryList; any other index selects secondaryList.
     */
    @Override
    public final Object invoke(Object input, Object param) {
        int index = this.index;
        o_2 composer = (o_2) input;
        ((Integer) param).getClass();
        switch (index) {
            case 0:
                // changedFlags is ORed with 1 before W.c_2.Y, so bit 0 is always set in what Y
                // receives.
                int flags = W.c_2.Y(changedFlags | 1);
                RadiusModel.primaryList((List) this.list, this.state, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = W.c_2.Y(changedFlags | 1);
                RadiusModel.secondaryList((List) this.list, this.state, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
