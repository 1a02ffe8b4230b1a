/*
 * Two-argument callback that forwards a stored theme, color scheme and four callbacks to
 * RouteScreens.content. invoke casts the first argument to the composer, checks that the second is
 * an Integer, and passes W.c_2.Y(1) as the last argument. It returns Q7.w_2.a.
 */
package app.transit;

import A.o0_2;

import app.callbacks.Callback;

public final class ContentLambda implements d8.e_2 {
    public final o0_2 contentTheme;
    public final z0.a_2 contentColorScheme;
    public final Callback contentOnBack;
    public final Callback contentOnSelect;
    public final Callback contentOnRefresh;
    public final Callback contentOnError;

    /**
     * The trailing int is not kept; only the six references are stored, in the order
     * RouteScreens.content takes them.
     */
    public ContentLambda(o0_2 theme, z0.a_2 colorScheme, Callback onBack, Callback onSelect, Callback onRefresh, Callback onError, int i) {
        this.contentTheme = theme;
        this.contentColorScheme = colorScheme;
        this.contentOnBack = onBack;
        this.contentOnSelect = onSelect;
        this.contentOnRefresh = onRefresh;
        this.contentOnError = onError;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.o_2 $composer = (W.o_2) obj;
        ((Integer) obj2).intValue();
        int changed = W.c_2.Y(1);
        Callback onBack = this.contentOnBack;
        Callback onSelect = this.contentOnSelect;
        Callback onRefresh = this.contentOnRefresh;
        Callback onError = this.contentOnError;
        RouteScreens.content(this.contentTheme, this.contentColorScheme, onBack, onSelect, onRefresh, onError, $composer, changed);
        return Q7.w_2.a;
    }
}
