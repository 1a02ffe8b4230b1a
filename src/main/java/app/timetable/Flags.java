/*
 * Immutable holder of two booleans, enabled and active, set once at construction.
 */
package app.timetable;

public final class Flags {
    public final boolean enabled;
    public final boolean active;

    public Flags(boolean enabled, boolean active) {
        this.enabled = enabled;
        this.active = active;
    }
}
