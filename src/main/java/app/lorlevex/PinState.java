/*
 * Holds the stop screen's observable values and event channels in one object, which StopViewModel
 * creates. title starts empty, pinned starts false, uiState starts at InitialState.INSTANCE and
 * widgetState starts at R7.v_2.b_3. The two ActionAdapter callbacks come from the caller.
 */
package app.lorlevex;

import W.N;
import W.b0_2;
import app.widget4.ActionAdapter;

/**
 * Observable state of the stop screen, its pin actions and its event channels.
 */
public final class PinState
{
    public final r8.e_2 pinToggleEvents;
    public final ActionAdapter onPinToggled;
    public final ActionAdapter onPinWidgetClicked;
    public final r8.e_2 pinWidgetEvents;
    public final b0_2 pinned;
    public final b0_2 title;
    public final r8.e_2 refreshEvents;
    public final b0_2 uiState;
    public final b0_2 widgetState;

    public PinState(ActionAdapter onPinToggled, ActionAdapter onPinWidgetClicked)
    {
        this.onPinToggled = onPinToggled;
        this.onPinWidgetClicked = onPinWidgetClicked;

        N policy = N.g;
        this.title = W.c_2.M("", policy);
        this.pinned = W.c_2.M(Boolean.FALSE, policy);
        this.uiState = W.c_2.M(InitialState.INSTANCE, policy);
        this.widgetState = W.c_2.M(R7.v_2.b_3, policy);
        // All three event channels are built by r8.j_2.a with the same arguments.
        this.pinToggleEvents = r8.j_2.a(-1, 0, 6);
        this.pinWidgetEvents = r8.j_2.a(-1, 0, 6);
        this.refreshEvents = r8.j_2.a(-1, 0, 6);
    }
}
