/*
 * Navigation destination content. Depending on mode it renders the city screen, the destination
 * screen or the overview screen, and in each case passes the stored target as the Navigator. The
 * content scope, the back stack entry and the flags argument are cast but their values are never
 * used, and the changed flags passed on are 0 in every branch.
 */
package app.widget2;

import app.actions.BoundAction;

import animation.ContentScope;

import base.UnitValue;

import app.cities.CityScreensKt;

import destinations.DestinationScreensKt;

import finish.BrushSpec;

import functions.Lambda0;
import functions.Lambda4;

import navigation.BackStackEntry;

import overview.OverviewScreensKt;

import routing.Navigator;

import runtime.ComposerSlots;
import runtime.UiComposer;

import app.widget3.TimetableViewModel;

public final class WidgetLambda implements Lambda4 {
    public final int mode;
    public final Object target;

    /**
     * Every branch casts target to Navigator, so a value of any other type fails on the first
     * invoke.
     */
    public WidgetLambda(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Mode 2 shows the city screen and mode 3 the destination screen. Any other value,
        // including 0 or 1, shows the overview screen.
        switch (mode) {
            case 2:
                ContentScope contentScope2 = (ContentScope) obj;
                BackStackEntry backstackEntry2 = (BackStackEntry) obj2;
                UiComposer composer3 = (UiComposer) obj3;
                ((Number) obj4).intValue();
                CityScreensKt.cityScreen((Navigator) this.target, composer3, 0);
                return UnitValue.INSTANCE;
            case 3:
                ContentScope contentScope3 = (ContentScope) obj;
                BackStackEntry backstackEntry3 = (BackStackEntry) obj2;
                UiComposer composer4 = (UiComposer) obj3;
                ((Number) obj4).intValue();
                DestinationScreensKt.destinationScreen((Navigator) this.target, composer4, 0);
                return UnitValue.INSTANCE;
            default:
                ContentScope contentScope4 = (ContentScope) obj;
                BackStackEntry backstackEntry4 = (BackStackEntry) obj2;
                UiComposer composer5 = (UiComposer) obj3;
                ((Number) obj4).intValue();
                OverviewScreensKt.overviewScreen((Navigator) this.target, composer5, 0);
                return UnitValue.INSTANCE;
        }
    }
}
