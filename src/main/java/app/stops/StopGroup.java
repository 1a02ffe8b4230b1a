package app.stops;

import app.actions.MultiCaseFunction;

import runtime.ComposeUpdaters;
import runtime.EqualityPolicies;
import runtime.InputViewModel;

import java.util.ArrayList;

/**
 * One route's section; expansion is observable state so toggling it recomposes the section alone.
 */
public final class StopGroup {
    public final String routeName;
    public final ArrayList stops;
    public final MultiCaseFunction onClick;
    public final InputViewModel isExpanded;

    public StopGroup(String routeName,
                     ArrayList stops,
                     boolean isExpanded,
                     MultiCaseFunction onClick) {
        this.routeName      = routeName;
        this.stops          = stops;
        this.onClick        = onClick;
        // The starting expansion comes from the view model's map, but later toggles change only
        // this state.
        this.isExpanded = ComposeUpdaters.createState(isExpanded, EqualityPolicies.defaultPolicy);
    }

    /** The group's name, as its row (StopPinSection) shows it. */
    public final String getLabel() {
        return this.routeName;
    }

    /** Whether the group is open, as its row reads it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final androidx.compose.runtime.State<Boolean> getChecked() {
        return (androidx.compose.runtime.State) this.isExpanded;
    }

    /** The group's row opened or closed it. */
    public final void onCheckedChange(boolean expanded) {
        new StopGroupToggle(this).invoke(expanded);
    }
}
