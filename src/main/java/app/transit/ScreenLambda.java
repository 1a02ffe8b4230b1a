/*
 * Two-argument callback that calls one screen function with three stored objects, chosen by
 * screenKind. invoke casts the first argument to the composer, checks that the second is an
 * Integer, and passes W.c_2.Y(screenFlags | 1). Every branch returns Q7.w_2.a. What screenData,
 * screenContent and screenTheme hold depends on the kind, as the casts in each branch show.
 */
package app.transit;

import A.o0_2;

import app.details.DetailScreens;
import app.lists.ListScreens;
import app.overview.OverviewScreens;
import app.results.ErrorResult;
import app.routeinfo.RouteInfoComposables;
import app.screen.ScreenController;
import app.stopui.StopComposables;
import app.stopui.StopItem;

import java.util.ArrayList;
import java.util.List;

public final class ScreenLambda implements d8.e_2 {
    public final int screenKind;
    public final Object screenData;
    public final Object screenTheme;
    public final Object screenContent;
    public final int screenFlags;

    /**
     * General form: obj goes to screenData, obj2 to screenContent and obj3 to screenTheme, while i
     * becomes the flags and i2 the kind.
     */
    public ScreenLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.screenKind = i2;
        this.screenData = obj;
        this.screenContent = obj2;
        this.screenTheme = obj3;
        this.screenFlags = i;
    }

    /**
     * Error form fixes kind 5. It stores the color scheme in screenTheme and the layout in
     * screenContent, matching the casts in case 5.
     */
    public ScreenLambda(ErrorResult crashData, z0.a_2 colorScheme, i0.q_2 layoutType, int i) {
        this.screenKind = 5;
        this.screenData = crashData;
        this.screenTheme = colorScheme;
        this.screenContent = layoutType;
        this.screenFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Q7.w_2 unit = Q7.w_2.a;
        int flags = this.screenFlags;
        switch (this.screenKind) {
            case 0: {
                ((Integer) obj2).intValue();
                W.o_2 $composer = (W.o_2) obj;
                // Bit 0 is set before Y in every branch: flags 6 become 7, and flags 1 stay 1.
                int changed = W.c_2.Y(flags | 1);
                RouteScreens.screen((ScreenController) this.screenData, (o0_2) this.screenContent, (z0.a_2) this.screenTheme, $composer, changed);
                return unit;
            }
            case 1: {
                ((Integer) obj2).intValue();
                W.o_2 $composer = (W.o_2) obj;
                int changed = W.c_2.Y(flags | 1);
                ListScreens.listScreen((List) this.screenData, (o0_2) this.screenContent, (z0.a_2) this.screenTheme, $composer, changed);
                return unit;
            }
            case 2: {
                ((Integer) obj2).intValue();
                W.o_2 $composer = (W.o_2) obj;
                int changed = W.c_2.Y(flags | 1);
                // Here screenTheme holds a modifier and screenContent a P0.f_2, not a theme.
                v0.e_2 thinDotData = (v0.e_2) this.screenData;
                i0.q_2 modifier = (i0.q_2) this.screenTheme;
                h.a_2.f(thinDotData, (P0.f_2) this.screenContent, modifier, $composer, changed);
                return unit;
            }
            case 4: {
                ((Integer) obj2).intValue();
                W.o_2 $composer = (W.o_2) obj;
                int changed = W.c_2.Y(flags | 1);
                DetailScreens.detailScreen((x2.i) this.screenData, (o0_2) this.screenContent, (z0.a_2) this.screenTheme, $composer, changed);
                return unit;
            }
            case 5: {
                ((Integer) obj2).intValue();
                W.o_2 $composer = (W.o_2) obj;
                int changed = W.c_2.Y(flags | 1);
                DetailScreens.errorScreen((ErrorResult) this.screenData, (z0.a_2) this.screenTheme, (i0.q_2) this.screenContent, $composer, changed);
                return unit;
            }
            case 6: {
                ((Integer) obj2).intValue();
                W.o_2 $composer = (W.o_2) obj;
                int changed = W.c_2.Y(flags | 1);
                OverviewScreens.overviewScreen((G7.i) this.screenData, (o0_2) this.screenContent, (z0.a_2) this.screenTheme, $composer, changed);
                return unit;
            }
            // Kind 3, which has no case, and any kind above 6 land here. Their screenData must be
            // an ArrayList or the cast throws ClassCastException.
            default: {
                ((Integer) obj2).intValue();
                W.o_2 $composer = (W.o_2) obj;
                int changed = W.c_2.Y(flags | 1);
                RouteInfoComposables.routeList((ArrayList) this.screenData, (A0.E_2) this.screenContent, (i0.q_2) this.screenTheme, $composer, changed);
                return unit;
            }
        }
    }
}
