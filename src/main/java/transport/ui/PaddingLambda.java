/*
 * Two shared three-argument functions that take a Modifier and return it decorated by
 * RadiusModel.decorate. Index 0 uses the colors from SectionComponentsKt.currentCardColors; any
 * other index uses field c of the value composer.k returns for c4_2.a. Each does its work between
 * composer.Q with a fixed key and composer.p(false).
 */
package transport.ui;

import S.b4_2;
import S.c4_2;
import W.o_2;
import app.arrivals.SectionComponentsKt;
import app.arrivals.StopItemScreens;
import components.RadiusModel;
import d8.Function3;
import androidx.compose.ui.Modifier;

public final class PaddingLambda implements Function3 {
    /**
     * Apart from index the instances hold no state, so these two statics are shared. iconItemStyle
     * and stopItemStyle are aliases of the same objects.
     */
    public static final PaddingLambda first = new PaddingLambda(0);
    public static final PaddingLambda second = new PaddingLambda(1);
    /** The factories under the names the search's rows give them: a route's row, a stop's row. */
    public static final PaddingLambda iconItemStyle = first;
    public static final PaddingLambda stopItemStyle = second;
    public final int index;

    public PaddingLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object input, Object composerParam, Object changed) {
        switch (this.index) {
            case 0:
                Modifier modifier = (Modifier) input;
                o_2 composer = (o_2) composerParam;
                ((Number) changed).intValue();
                composer.Q(1226943543);
                Modifier result = RadiusModel.decorate(modifier, SectionComponentsKt.currentCardColors(composer));
                // p(false) closes what Q opened above, so the decorated modifier is returned only
                // after that pair is complete.
                composer.p(false);
                return result;
            default:
                Modifier modifier2 = (Modifier) input;
                o_2 composer2 = (o_2) composerParam;
                ((Number) changed).intValue();
                composer2.Q(1415283700);
                float smallSpacing = StopItemScreens.SmallSpacing;
                b4_2 outline = (b4_2) composer2.k(c4_2.a);
                Modifier result2 = RadiusModel.decorate(modifier2, outline.c);
                composer2.p(false);
                return result2;
        }
    }
}
