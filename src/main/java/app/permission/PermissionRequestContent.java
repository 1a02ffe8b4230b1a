/*
 * Captures every argument of one permission row so the row can be recomposed later as a
 * two-argument slot; invoke replays them against the composer it is given.
 */
package app.permission;

import lang.Unit;

import runtime.Composer;
import runtime.ComposeUpdaters;

import functions.ContentSlot;
import functions.Supplier;

import rows.BrushSpec;

import ui.Modifier;

public final class PermissionRequestContent implements ContentSlot {
    public final String description;
    public final boolean enabled;
    public final int extraFlags;
    public final int flags;
    public final int iconRes;
    public final Modifier modifier;
    public final Supplier onClick;
    public final String title;

    public PermissionRequestContent(String str, String str2, int i, boolean z, Supplier supplier, Modifier modifier, int i2, int i3) {
        this.title = str;
        this.description = str2;
        this.iconRes = i;
        this.enabled = z;
        this.onClick = supplier;
        this.modifier = modifier;
        this.flags = i2;
        this.extraFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is forced on in the stored flags before updating them, so 0 becomes 1 and 6
        // becomes 7; extraFlags passes through untouched.
        BrushSpec.PermissionRow(this.title, this.description, this.iconRes, this.enabled, this.onClick, this.modifier, (Composer) obj, ComposeUpdaters.updateChangedFlags(this.flags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
