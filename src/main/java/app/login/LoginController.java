/*
 * Holds the login screen's observable state, which starts as IdleState, and a stream of login
 * events. The owner's retry action is bound in at construction. Each handler does its main work
 * first and then logs an analytics event.
 */
package app.login;

import app.actions.BoundAction;

import app.analytics.AnalyticsHolder;
import app.logging.CrashLogger;

import W.N;
import W.b0_2;
import W.c_2;

import Q7.w_2;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import r8.e_2;

public final class LoginController {
    public final BoundAction retryAction;
    public final b0_2 state;
    public final e_2 loginEvents;

    public LoginController(BoundAction retryAction) {
        this.retryAction = retryAction;
        this.state = c_2.M(IdleState.instance, N.g);
        this.loginEvents = r8.j_2.a(-1, 0, 6);
    }

    public final void onLoginComplete() {
        Object unit = w_2.a;
        // The unit event is sent before logging, so an analytics failure cannot stop it.
        this.loginEvents.g(unit);
        try {
            FirebaseAnalytics analytics = AnalyticsHolder.analytics;
            (analytics == null ? null : analytics).a.zza("b_login_complete", (Bundle) null);
        } catch (Exception e) {
            CrashLogger.instance.logError("Failed to log the event=b_login_complete.", e);
        }
    }

    public final void onRetryClicked() {
        // The retry action runs before logging, so a logging failure never blocks it.
        this.retryAction.invoke();
        try {
            FirebaseAnalytics analytics = AnalyticsHolder.analytics;
            (analytics == null ? null : analytics).a.zza("b_login_retry_click", (Bundle) null);
        } catch (Exception e) {
            CrashLogger.instance.logError("Failed to log the event=b_login_retry_click.", e);
        }
    }
}
