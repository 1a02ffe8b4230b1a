/*
 * Builds a table from lifecycle event ordinals to switch labels: ON_START gives 1, ON_STOP gives
 * 2, and any other ordinal, or a constant missing at run time, stays 0.
 */
package app.lifecycle;

import lifecyclecore.LifecycleEvent;

/**
 * Maps lifecycle event ordinals to switch case labels.
 */
public abstract class LifecycleEventSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        int[] labels = new int[LifecycleEvent.values().length];
        try {
            labels[LifecycleEvent.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            labels[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = labels;
    }
}
