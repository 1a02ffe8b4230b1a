/*
 * An effect that, outside edit mode, sets the window's status bar and navigation bar appearance
 * through an insets controller chosen by platform level, then returns a DisposeResult. Its scope
 * argument is never read.
 */
package app.theme;

import functions.OneArgFunction;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerApi35;
import insets.InsetsControllerLegacy;
import insets.ViewCallback;

import insetsbase.InsetsController;

public final class SystemBarsEffect implements OneArgFunction {
    public final View view;
    public final boolean lightStatusBars;

    public SystemBarsEffect(View view, boolean lightStatusBars) {
        this.view = view;
        this.lightStatusBars = lightStatusBars;
    }

    @Override
    public final Object invoke(Object scope) {
        final View view = this.view;
        if (!view.isInEditMode()) {
            // The view's context is cast to Activity to reach the window, so a view whose context
            // is not an Activity throws ClassCastException here.
            Window window = ((Activity) view.getContext()).getWindow();
            if (Build.VERSION.SDK_INT >= 30) {
                new ViewCallback(view, 25).target = view;
            }

            // Picks the insets controller matching the platform level
            InsetsController controller;
            if (Build.VERSION.SDK_INT >= 35) {
                controller = new InsetsControllerApi35(window);
            } else if (Build.VERSION.SDK_INT >= 30) {
                controller = new InsetsControllerApi30(window);
            } else if (Build.VERSION.SDK_INT >= 26) {
                controller = new InsetsControllerApi26(window);
            } else {
                controller = new InsetsControllerLegacy(window);
            }

            // Both bars get the negation of lightStatusBars: with true, light appearance is turned
            // off for the status and navigation bars; with false, it is turned on for both.
            controller.setLightStatusBars(true ^ lightStatusBars);
            controller.setLightNavigationBars(true ^ lightStatusBars);
        }

        return new DisposeResult(0);
    }
}
