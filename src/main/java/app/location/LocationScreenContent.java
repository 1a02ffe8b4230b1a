/*
 * Row content that draws one line of text from a string resource, in five shared instances that
 * differ only by mode. In every branch it first tests the changed flags. When the composer may
 * skip, it jumps to the group end. Otherwise it calls Texts.text with the resource string resolved
 * through the composer.
 */
package app.location;

import base.UnitValue;

import functions.Lambda3;

import layout.RowContentScope;

import material.Palette;
import material.PaletteLocal;
import material.Texts;

import resources.ResourceText;

import runtime.UiComposer;

public final class LocationScreenContent implements Lambda3 {
    public static final LocationScreenContent TEXT_PRIMARY = new LocationScreenContent(0);
    public static final LocationScreenContent TEXT_SECONDARY = new LocationScreenContent(1);
    public static final LocationScreenContent TEXT_TERTIARY = new LocationScreenContent(2);
    public static final LocationScreenContent TEXT_TERTIARY_ACCENT = new LocationScreenContent(3);
    public static final LocationScreenContent TEXT_SECONDARY_COPY = new LocationScreenContent(4);
    /**
     * Chooses the branch in invoke. Values 0 to 3 have their own cases. Every other value,
     * including 4 for TEXT_SECONDARY_COPY, runs the code after the switch.
     */
    public final int mode;

    public LocationScreenContent(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowContentScope rowScope = (RowContentScope) obj;
        UiComposer composer = (UiComposer) obj2;
        // The third argument carries the changed flags, and (i & 17) == 16 asks for bit 16 set
        // with bit 1 clear. For example, i = 16 gives 16, so the composer's skipping state
        // decides; i = 17 or i = 0 does not match, so the text is drawn.
        int i = ((Number) obj3).intValue();
        switch (mode) {
            case 0:
                // nothing changed and the composer may skip this group
                if (((i & 17) == 16 ? composer.getSkipping() : false)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                Texts.text(ResourceText.string(2131624084, composer),
                        null, 0L, 0L, 0L,
                        null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            case 1:
                if (((i & 17) == 16 ? composer.getSkipping() : false)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }

                Texts.text(ResourceText.string(2131624309, composer),
                        null, 0L,
                        0L, 0L, null,
                        0L, 0, false,
                        0, 0, null, composer,
                        0, 0, 131070);
                return UnitValue.INSTANCE;
            case 2:
                if (((i & 17) == 16 ? composer.getSkipping() : false)) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }

                // This case and case 3 show the same resource.
                Texts.text(ResourceText.string(2131624090, composer),
                        null, 0L, 0L, 0L,
                        null, 0L, 0,
                        false, 0, 0, null,
                        composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            case 3:
                boolean bool = (i & 17) == 16 ? composer.getSkipping() : false;
                if (bool) {
                    composer.skipToGroupEnd();
                    return UnitValue.INSTANCE;
                }
                // Case 2 shows the same resource; here the third argument is the palette's accent
                // color instead of 0. The final mask is 131066, not 131070, and the two differ
                // only in bit value 4.
                Texts.text(ResourceText.string(2131624090, composer),
                        null, ((Palette) composer.consume(PaletteLocal.CURRENT)).accent,
                        0L, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 0,
                        0, 131066);
                return UnitValue.INSTANCE;
        }

        // Only unlisted modes reach this point, such as 4. It behaves exactly like case 1.
        if (((i & 17) == 16 ? composer.getSkipping() : false)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        Texts.text(ResourceText.string(2131624309, composer),
                null, 0L,
                0L, 0L, null,
                0L, 0, false,
                0, 0, null, composer,
                0, 0, 131070);
        return UnitValue.INSTANCE;
    }
}
