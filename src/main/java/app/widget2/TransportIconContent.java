/*
 * Draws one of two widget configuration screens inside the app theme. Kinds 0 and 1 each create a
 * nav controller and read a ThemeSettingValue from their view model. When that value is non-null,
 * they pass it to ThemeContent.render along with a ConfigurationContent that gets the same nav
 * controller, flag, view-model lazy and kind. Any other kind throws IllegalArgumentException.
 */
package app.widget2;

import app.theme.ThemeContent;
import app.widget3.TimetableViewModel;

import com.cyribex.p.barbuses.app.widgets.routestop.RouteLorleVexConfigurationActivity;
import com.cyribex.p.barbuses.app.widgets.stoptimetableboard.StopTimetableBoardWidgetConfigurationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import settings.ThemeSettingValue;

/**
 * Kind 0 is the route-stop configuration screen, kind 1 is the timetable-board configuration
 * screen, and kind 2 is a transport-mode icon. The type of payload depends on kind, being a
 * view-model lazy for kinds 0 and 1 and a TransportMode for kind 2, so the cast in each branch
 * must match how the object was built.
 * (Kind 2 moved out to TransportModeIcon.)
 */
public final class TransportIconContent implements Function2 {
    public final int kind;
    /**
     * Holds the view-model lazy passed to the only constructor; both handled branches cast it back
     * to G7.i.
     */
    public final Object payload;
    public final boolean enabled;

    public TransportIconContent(G7.i viewModelLazy, boolean enabled, int kind) {
        this.kind = kind;
        this.payload = viewModelLazy;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        boolean enabled = this.enabled;
        // Stays true and is used as the dark-theme decision whenever alwaysUseDarkTheme is set.
        boolean fallback = true;
        switch (kind) {
            case 0:
                {
                    W.o_2 composer = (W.o_2) composerArg;
                    // When the low two bits of changed equal 2 and composer.x() is true, the call
                    // is skipped and nothing is read from the view model.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.K();
                    } else {
                        // A new nav controller is created on each run of this branch and is handed
                        // to the content below.
                        S1.z_2 navController = o6.d_2.Q(new S1.G_2[0], composer);
                        int stable = RouteLorleVexConfigurationActivity.stable;
                        G7.i viewModelLazy = (G7.i) payload;
                        ThemeSettingValue value = (ThemeSettingValue) ((RouteStopViewModel) viewModelLazy.getValue()).state.getValue();
                        // While the setting is still null, nothing is drawn for this frame.
                        if (value != null) {
                            composer.Q(930381462);
                            // If alwaysUseDarkTheme is true the result is true; otherwise
                            // q7.g_2.g(composer) decides.
                            boolean allowed = !value.alwaysUseDarkTheme ? q7.g_2.g(composer) : fallback;
                            composer.p(false);
                            // ConfigurationContent gets kind 0 here so it matches this route-stop
                            // branch.
                            e0.a_2 content = e0.f_2.b(1491001344, new ConfigurationContent(navController, enabled, viewModelLazy, 0), composer);
                            ThemeContent.render(value, allowed, (kotlin.jvm.functions.Function2) content, composer, 384);
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    W.o_2 composer = (W.o_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                        composer.K();
                    } else {
                        S1.z_2 navController = o6.d_2.Q(new S1.G_2[0], composer);
                        int stable = StopTimetableBoardWidgetConfigurationActivity.stable;
                        G7.i viewModelLazy = (G7.i) payload;
                        // The selectedStop value is cast to ThemeSettingValue, so it must hold
                        // that type.
                        ThemeSettingValue value = (ThemeSettingValue) ((TimetableViewModel) viewModelLazy.getValue()).selectedStop.getValue();
                        if (value != null) {
                            composer.Q(156392124);
                            // Written differently from kind 0 but gives the same result: true when
                            // alwaysUseDarkTheme is set, otherwise q7.g_2.g(composer).
                            boolean allowed = value.alwaysUseDarkTheme ? true : q7.g_2.g(composer);
                            composer.p(false);
                            // ConfigurationContent gets kind 1 here to match the timetable branch.
                            e0.a_2 content = e0.f_2.b(261006340, new ConfigurationContent(navController, enabled, viewModelLazy, 1), composer);
                            ThemeContent.render(value, allowed, (kotlin.jvm.functions.Function2) content, composer, 384);
                        }
                    }
                    return unit;
                }
            default:
                // Every kind other than 0 and 1 ends here, including 2.
                throw new IllegalArgumentException("TransportIconContent kind " + kind);
        }
    }
}
