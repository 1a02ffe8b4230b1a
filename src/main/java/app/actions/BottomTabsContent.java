/*
 * Emits five bottom-bar items, home, routes, stops, a mine item and settings, in that order on
 * each composition pass, with a D2_2.f call between stops and mine. Each item's click handler is
 * read back with composer.G() and rebuilt only when composer.f, or composer.h for the context,
 * reports a changed input or the slot still holds W.k_2.a, then stored with a0. The handlers wrap
 * the NavLambda callbacks, onMyTabClick and onNavigate together with selectedTab.
 */
package app.actions;

import S.D2_2;

import W.U_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.routes.NavLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BottomTabsContent implements Function3 {
    public final NavLambda homeContent;
    public final NavLambda routesContent;
    public final NavLambda stopsContent;
    public final Function0 onMyTabClick;
    public final Function1 onNavigate;
    /**
     * Passed into every click handler but not part of any change check, so a kept handler holds
     * the selectedTab it was built with.
     */
    public final U_2 selectedTab;
    /**
     * Read only to build the home item's icon content through FlagContent.
     */
    public final boolean showBottomBar;

    public BottomTabsContent(NavLambda homeContent, NavLambda routesContent, NavLambda stopsContent, Function0 onMyTabClick, Function1 onNavigate, U_2 selectedTab, boolean showBottomBar) {
        this.homeContent = homeContent;
        this.routesContent = routesContent;
        this.stopsContent = stopsContent;
        this.onMyTabClick = onMyTabClick;
        this.onNavigate = onNavigate;
        this.selectedTab = selectedTab;
        this.showBottomBar = showBottomBar;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changedFlags) {
        W.o_2 composer = (W.o_2) composerObject;
        // With changedFlags 0x10, 0x10 & 0x11 is 16 and, if composer.x() is true, only
        // composer.K() runs and no item is emitted; flags 0x11 or 0x01 give 17 or 1 and emit every
        // item.
        if ((((Number) changedFlags).intValue() & 0x11) == 16 && composer.x()) {
            composer.K();
        } else {
            // Each item remembers its click handler until the callback it wraps changes.
            e0.a_2 homeText = ComposableSingletons$BottomTabsHostKt.homeText;
            // Each item's handler lookup is opened by Q with its own key and closed by p(false)
            // once the handler is resolved.
            composer.Q(-988455818);
            NavLambda homeContent = this.homeContent;
            boolean homeChanged = composer.f(homeContent);
            Object homeClick = composer.G();
            // A slot still equal to W.k_2.a counts as empty, so the first pass always builds the
            // handler.
            Object empty = W.k_2.a;
            U_2 selectedTab = this.selectedTab;
            if (homeChanged || homeClick == empty) {
                homeClick = new UiEventHandler(0, homeContent, selectedTab);
                composer.a0(homeClick);
            }
            Function0 onHomeClick = (Function0) homeClick;
            composer.p(false);
            // The home icon is rebuilt with e0.f_2.b from showBottomBar on every pass, while the
            // other items take fixed icons from ComposableSingletons$BottomTabsHostKt.
            S.u_2.b(homeText, onHomeClick, null, e0.f_2.b(2075869698, new FlagContent(this.showBottomBar, 1), composer), false, null, null, composer, 3078, 500);
            e0.a_2 routesText = ComposableSingletons$BottomTabsHostKt.routesText;
            composer.Q(-988425322);
            NavLambda routesContent = this.routesContent;
            boolean routesChanged = composer.f(routesContent);
            Object routesClick = composer.G();
            if (routesChanged || routesClick == empty) {
                routesClick = new UiEventHandler(1, routesContent, selectedTab);
                composer.a0(routesClick);
            }
            Function0 onRoutesClick = (Function0) routesClick;
            composer.p(false);
            S.u_2.b(routesText, onRoutesClick, null, ComposableSingletons$BottomTabsHostKt.routesIcon, false, null, null, composer, 3078, 500);
            e0.a_2 stopsText = ComposableSingletons$BottomTabsHostKt.stopsText;
            composer.Q(-988404236);
            NavLambda stopsContent = this.stopsContent;
            boolean stopsChanged = composer.f(stopsContent);
            Object stopsClick = composer.G();
            if (stopsChanged || stopsClick == empty) {
                stopsClick = new UiEventHandler(2, stopsContent, selectedTab);
                composer.a0(stopsClick);
            }
            Function0 onStopsClick = (Function0) stopsClick;
            composer.p(false);
            S.u_2.b(stopsText, onStopsClick, null, ComposableSingletons$BottomTabsHostKt.stopsIcon, false, null, null, composer, 3078, 500);
            D2_2.f(null, 0.0F, 0L, composer, 0, 7);
            e0.a_2 mineText = ComposableSingletons$BottomTabsHostKt.mineText;
            composer.Q(-988381979);
            Function0 onMyTabClick = this.onMyTabClick;
            boolean mineChanged = composer.f(onMyTabClick);
            Object mineClick = composer.G();
            if (mineChanged || mineClick == empty) {
                // The mine item wraps onMyTabClick in FlagResetAction, whereas home, routes and
                // stops use UiEventHandler with indices 0, 1 and 2.
                mineClick = new FlagResetAction(onMyTabClick, selectedTab, 0);
                composer.a0(mineClick);
            }
            Function0 onMineClick = (Function0) mineClick;
            composer.p(false);
            S.u_2.b(mineText, onMineClick, null, ComposableSingletons$BottomTabsHostKt.mineIcon, false, null, null, composer, 3078, 500);
            // The context is read from LocalContext on each pass and checked with composer.h, so a
            // new Context rebuilds the settings handler just as a changed onNavigate does.
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.getLocalContext());
            e0.a_2 settingsText = ComposableSingletons$BottomTabsHostKt.settingsText;
            composer.Q(-988361841);
            boolean contextChanged = composer.h(context);
            Function1 onNavigate = this.onNavigate;
            boolean settingsChanged = contextChanged | composer.f(onNavigate);
            Object settingsClick = composer.G();
            if (settingsChanged || settingsClick == empty) {
                settingsClick = new ActionRunner(context, onNavigate, selectedTab, 0);
                composer.a0(settingsClick);
            }
            Function0 onSettingsClick = (Function0) settingsClick;
            composer.p(false);
            S.u_2.b(settingsText, onSettingsClick, null, ComposableSingletons$BottomTabsHostKt.settingsIcon, false, null, null, composer, 3078, 500);
        }
        return Unit.INSTANCE;
    }
}
