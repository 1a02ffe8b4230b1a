/*
 * Builds the stop-list item UI by emitting nodes through the Composer. PlaceholderRows emits fixed
 * bars and five small blocks and reads no item data. StopItem emits the StopUiState name, its
 * routesDirection subtitle and a CardSurface filled by SectionListLambda. StopItemWithAction wraps
 * the same content in a Boxes.e node with a tinted ProgressIndicator.a added after it, and
 * StopItemHost picks one of the two by item.isPinned. Each function folds changed with
 * per-argument checks into one value, calls K when that value and composer.x() allow, and finally
 * gives r()'s d an object built from its original arguments.
 */
package app.arrivals

import material.ColorScheme
import material.LocalColors
import material.LocalTypography
import material.TextKt
import material.Typography
import runtime.Composer
import W.O
import W.P
import ui.a
import runtime.CompositionScope
import runtime.ComposeUpdaters
import node.NodeLayout
import functions.ContentSlot
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import ui.AlignmentValues
import ui.Modifier
import ui.ModifierCompanion
import ui.ModifierLayouts
import graphics.ColorFilterCompat
import graphics.ColorFilterHolder
import graphics.ColorUtils
import image.ProgressIndicator
import helpers.CompositionHelpers
import icons.Alignments
import app.dispatch3.DisplayUtils
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.layout.Arrangements
import app.layout.Boxes
import app.layout.CardSurface
import app.layout.ColumnLayouts
import app.layout.ContentAlpha
import app.layout.RowLayouts
import app.layout.Spacers
import app.arrivals.StopItemRestart as ScreenLambda
import app.arrivals.PlaceholderRowsRestart as ScreenDisplayAction

/** Stop list item composables and their shared modifiers. */
object StopItemScreens {

    /**
     * The fields initialize top to bottom, so each must stay below the fields it reads:
     * ContentPadding after LargeSpacing, ItemSpacing after SmallSpacing, FillHeight after
     * FullWidthFill and ListItemPadding after ItemSpacing.
     */
    @JvmField
    val SmallSpacing: Float = 8f
    val LargeSpacing: Float = 16f

    /**
     * Equals LargeSpacing (16f) and is passed to a_2.j for the outer column in PlaceholderRows and
     * StopItem and inside PaddedFill, so changing LargeSpacing moves all three.
     */
    val ContentPadding: Float = LargeSpacing
    @JvmField
    val ItemSpacing: Float = SmallSpacing
    /**
     * PlaceholderRows, StopItem and StopItemWithAction add this to the caller's modifier first, so
     * each outer node gets the same base whatever the caller passes.
     */
    val AlignedFill: Modifier = ModifierLayouts.b(androidx.compose.foundation.layout.c_2.a, ItemModifierFactory.instance)
    /**
     * Read only by the inner column of StopItemWithAction. There the fixed padding sits on that
     * column while the caller's modifier goes on the surrounding box, whereas StopItem puts both
     * on one column.
     */
    val PaddedFill: Modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, ContentPadding)
    /**
     * FillWidth, FullWidthFill and ContentRowFill all hold this same c_2.a instance, so a new
     * value for one name reaches only the places that read that name.
     */
    val FillWidth: Modifier = androidx.compose.foundation.layout.c_2.a
    val FullWidthFill: Modifier = FillWidth
    /**
     * Derived from FullWidthFill with 4f in the second float slot. The routes subtitle in both
     * item layouts uses it, and PlaceholderRows extends it with 40f for its second bar.
     */
    val FillHeight: Modifier = androidx.compose.foundation.layout.a_2.l(FullWidthFill, 0.0f, 4f, 1)
    val ContentRowFill: Modifier = FullWidthFill
    /**
     * Puts ItemSpacing (8f) in the third float slot. Only the repeated blocks in PlaceholderRows
     * use it, and each of those blocks is also followed by an 8f spacer.
     */
    @JvmField
    val ListItemPadding: Modifier = androidx.compose.foundation.layout.a_2.n(ModifierCompanion.a, 0.0f, 0.0f, ItemSpacing, 0.0f, 11)

    // Placeholder bars laid out like a stop item
    @JvmStatic
    fun PlaceholderRows(modifier: Modifier, composer: Composer, changed: Int) {
        // Output depends only on modifier and on ColorScheme.B from LocalColors; no StopUiState is
        // involved.
        composer.S(85558448)
        // The body runs unless the low two bits equal 2 and composer.x() returns true. For
        // example, changed 0 with composer.f(modifier) false gives 2, so K is called when x() is
        // true; with f true the value is 4, and 4 and 3 = 0, so the body runs.
        if ((((if (composer.f(modifier)) 4 else 2) or changed) and 3) != 2 || !composer.x()) {
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier.a(AlignedFill), ContentPadding)
            val columnArrangement = Arrangements.c
            val columnMeasurer = ColumnLayouts.a(columnArrangement, AlignmentValues.n, composer, 0)
            val compositeKeyHash = composer.P
            val compositionScope: CompositionScope = composer.m()
            val modifier2 = ModifierLayouts.d(composer, paddedModifier)
            val materialize = NodeLayout.b
            // With composer.O true, the NodeLayout.b value goes to l; otherwise d0 runs. Every
            // row, column and box in this file repeats this U, O, T sequence, and its order must
            // be kept.
            composer.U()
            if (composer.O) {
                composer.l(materialize)
            } else {
                composer.d0()
            }
            // The measure policy, scope and modifier are written under the NodeLayout.f, e and d
            // keys. CompositionHelpers.k runs only when composer.O is true or G() differs from the
            // hash read before U.
            ComposeUpdaters.T(composer, NodeLayout.f, columnMeasurer)
            ComposeUpdaters.T(composer, NodeLayout.e, compositionScope)
            val updater = NodeLayout.g
            if (composer.O || composer.G() != compositeKeyHash) {
                CompositionHelpers.k(compositeKeyHash, composer, compositeKeyHash, updater)
            }
            ComposeUpdaters.T(composer, NodeLayout.d, modifier2)
            val paddedRow = androidx.compose.foundation.layout.c_2.d(FullWidthFill, 24f)
            // Both bars and all five blocks share ColorScheme.B and rectangleShape, so one theme
            // color drives the whole placeholder. The first bar is FullWidthFill with 24f, and the
            // second is FillHeight with 40f.
            val barColor = (composer.k(LocalColors.a) as ColorScheme).B
            val barColorHolder = ColorUtils.rectangleShape
            Boxes.a(androidx.compose.foundation.a_2.b(paddedRow, barColor, barColorHolder), composer, 0)
            Boxes.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(FillHeight, 40f), (composer.k(LocalColors.a) as ColorScheme).B, barColorHolder), composer, 0)
            val column = ModifierCompanion.a
            val rowArrangement2 = Arrangements.a
            // The row is opened inside the column, so its closing p(true) has to come before the
            // column's.
            val rowMeasurePolicy = RowLayouts.b(rowArrangement2, AlignmentValues.k, composer, 0)
            val rowCompositeKeyHash = composer.P
            val rowCompositionScope: CompositionScope = composer.m()
            val rowModifier = ModifierLayouts.d(composer, StopItemScreens.ContentRowFill)
            composer.U()
            if (composer.O) {
                composer.l(materialize)
            } else {
                composer.d0()
            }
            ComposeUpdaters.T(composer, NodeLayout.f, rowMeasurePolicy)
            ComposeUpdaters.T(composer, NodeLayout.e, rowCompositionScope)
            if (composer.O || composer.G() != rowCompositeKeyHash) {
                CompositionHelpers.k(rowCompositeKeyHash, composer, rowCompositeKeyHash, updater)
            }
            ComposeUpdaters.T(composer, NodeLayout.d, rowModifier)
            composer.Q(-1804053174)
            // The range 0..4 is inclusive, so five 26f-by-18f blocks are emitted. Each is followed
            // by an ItemSpacing spacer on plain ModifierCompanion.a, which means the last block
            // also gets a trailing 8f.
            for (i in 0..4) {
                val dotPlaceholder = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.n(StopItemScreens.ListItemPadding, 26f, 18f), (composer.k(LocalColors.a) as ColorScheme).B, barColorHolder)
                Boxes.a(dotPlaceholder, composer, 0)
                Spacers.b(composer, androidx.compose.foundation.layout.c_2.q(column, StopItemScreens.ItemSpacing))
            }
            // The closings mirror the openings in reverse: p(false) for the Q(-1804053174) block,
            // then p(true) for the row and p(true) for the column. Adding or removing a node means
            // changing both ends.
            composer.p(false)
            composer.p(true)
            composer.p(true)
        } else {
            composer.K()
        }
        // The PlaceholderRowsRestart stored here holds this call's modifier and the incoming
        // changed, not the computed value, with 2 as the last argument.
        val endRestartGroup = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = ScreenDisplayAction(modifier, changed, 2)
        }
    }

    @JvmStatic
    fun StopItem(item: StopUiState, modifier: Modifier, agencyContent: ContentSlot?, composer: Composer, changed: Int) {
        // Each parameter owns a pair of bits: 4/2 for item, 32/16 for modifier and 256/128 for
        // agencyContent. A pair is filled from composer.f or composer.h only when changed has
        // neither of its bits set (masks 6, 48 and 384).
        composer.S(-1685854334)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.f(item)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }
        if ((changed and 384) == 0) {
            dirty = dirty or (if (composer.h(agencyContent)) 256 else 128)
        }
        // 147 is 1+2+16+128 and 146 is 2+16+128, so K needs bit 0 clear and each pair's lower bit
        // set. For example, item 2, modifier 16 and content 128 give exactly 146; item 4 instead
        // gives 148, which masks to 144, so the body runs.
        if ((dirty and 147) == 146 && composer.x()) {
            composer.K()
        } else {
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier.a(AlignedFill), ContentPadding)
            val columnArrangement = Arrangements.c
            val columnMeasurer = ColumnLayouts.a(columnArrangement, AlignmentValues.n, composer, 0)
            val compositeKeyHash = composer.P
            val compositionScope: CompositionScope = composer.m()
            val modifier2 = ModifierLayouts.d(composer, paddedModifier)
            val materialize = NodeLayout.b
            composer.U()
            if (composer.O) {
                composer.l(materialize)
            } else {
                composer.d0()
            }
            ComposeUpdaters.T(composer, NodeLayout.f, columnMeasurer)
            ComposeUpdaters.T(composer, NodeLayout.e, compositionScope)
            val updater = NodeLayout.g
            if (composer.O || composer.G() != compositeKeyHash) {
                CompositionHelpers.k(compositeKeyHash, composer, compositeKeyHash, updater)
            }
            ComposeUpdaters.T(composer, NodeLayout.d, modifier2)
            // A null agencyContent gives one name line on FullWidthFill with flags 48. Otherwise
            // the name goes into a row, with its modifier from ContentAlpha.a.a(FullWidthFill,
            // true) and flags 0, followed by agencyContent.
            if (agencyContent == null) {
                composer.Q(-288024776)
                val textString = item.name
                val textColor = (composer.k(LocalColors.a) as ColorScheme).q
                val typographyValue = (composer.k(LocalTypography.a) as Typography).h
                TextKt.b(textString, StopItemScreens.FullWidthFill, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, typographyValue, composer, 48, 0, 65528)
                composer.p(false)
            } else {
                composer.Q(-287764376)
                val verticalAlignment = AlignmentValues.l
                val rowArrangement2 = Arrangements.a
                val rowMeasurePolicy = RowLayouts.b(rowArrangement2, verticalAlignment, composer, 48)
                val rowCompositeKeyHash = composer.P
                val rowCompositionScope: CompositionScope = composer.m()
                val rowModifier = ModifierLayouts.d(composer, StopItemScreens.FillWidth)
                composer.U()
                if (composer.O) {
                    composer.l(materialize)
                } else {
                    composer.d0()
                }
                ComposeUpdaters.T(composer, NodeLayout.f, rowMeasurePolicy)
                ComposeUpdaters.T(composer, NodeLayout.e, rowCompositionScope)
                if (composer.O || composer.G() != rowCompositeKeyHash) {
                    CompositionHelpers.k(rowCompositeKeyHash, composer, rowCompositeKeyHash, updater)
                }
                ComposeUpdaters.T(composer, NodeLayout.d, rowModifier)
                val contentModifier = ContentAlpha.a.a(StopItemScreens.FullWidthFill, true)
                val textString = item.name
                val textColor = (composer.k(LocalColors.a) as ColorScheme).q
                val typographyValue = (composer.k(LocalTypography.a) as Typography).h
                TextKt.b(textString, contentModifier, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, typographyValue, composer, 0, 0, 65528)
                // Shifting by 6 moves agencyContent's 256/128 pair down to the 4/2 positions, and
                // 14 keeps bits 1 to 3. For example, 292 (4+32+256) shr 6 = 4, and 4 and 14 = 4.
                agencyContent.invoke(composer, (dirty shr 6) and 14)
                // p(true) closes the row and then p(false) closes the Q(-287764376) branch; the
                // null branch needs only its p(false).
                composer.p(true)
                composer.p(false)
            }

            // The subtitle comes from DisplayUtils.s0 with the same fixed number
            // StopItemWithAction uses and item.routesDirection as its only argument. It uses
            // Typography.k, while the name uses Typography.h.
            val formattedRoutes = DisplayUtils.s0(2131624297, arrayOf<Any>(item.routesDirection), composer)
            val subtitleColor = (composer.k(LocalColors.a) as ColorScheme).q
            val subtitleTypographyValue = (composer.k(LocalTypography.a) as Typography).k
            TextKt.b(formattedRoutes, StopItemScreens.FillHeight, subtitleColor, 0L, 0L, null, 0L, 0, false, 0, 0, subtitleTypographyValue, composer, 48, 0, 65528)
            // SectionListLambda(item, 0) is wrapped with its own key here; StopItemWithAction
            // passes 1 and a different key.
            val columnContentLambda = ComposableLambdas.b(-174491065, SectionListLambda(item, 0), composer)
            CardSurface.a(StopItemScreens.ContentRowFill, null, null, 0, 0, null, columnContentLambda, composer, 1572870, 62)
            composer.p(true)
        }
        // StopItemRestart receives item, modifier, agencyContent and the original changed, with 3
        // last.
        val endRestartGroup = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = ScreenLambda(item, modifier, agencyContent, changed, 3)
        }
    }

    // Pinned stop: the item inside a box with a tinted icon on top
    @JvmStatic
    fun StopItemWithAction(
        item: StopUiState, modifier: Modifier, agencyContent: ContentSlot?,
        composer: Composer, changed: Int, defaultsChanged: Int,
    ) {
        composer.S(-461082503)
        var dirty = changed
        // These are the same bit pairs as in StopItem except for the third. When defaultsChanged
        // has bit 4, 384 is set without calling composer.h, and content becomes null in the body.
        // For example, defaultsChanged 4 with a non-null agencyContent still takes the name-only
        // branch.
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.f(item)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }
        val mask1 = defaultsChanged and 4
        var content: ContentSlot? = agencyContent
        if (mask1 != 0) {
            dirty = dirty or 384
        } else if ((changed and 384) == 0) {
            dirty = dirty or (if (composer.h(agencyContent)) 256 else 128)
        }
        if ((dirty and 147) == 146 && composer.x()) {
            composer.K()
        } else {
            // Content is nulled only inside the body, so on the K path it keeps agencyContent,
            // which is the value captured at the end.
            if (mask1 != 0) {
                content = null
            }
            // The caller's modifier and AlignedFill go on the outer box, which also holds the
            // ProgressIndicator.a node added after the inner column closes.
            val fillParent = modifier.a(AlignedFill)
            val rowArrangement = AlignmentValues.b
            val rowMeasurePolicy = Boxes.e(rowArrangement, false)
            val rowCompositeKeyHash = composer.P
            val rowCompositionScope: CompositionScope = composer.m()
            val rowModifier = ModifierLayouts.d(composer, fillParent)
            val materialize = NodeLayout.b
            composer.U()
            if (composer.O) {
                composer.l(materialize)
            } else {
                composer.d0()
            }
            ComposeUpdaters.T(composer, NodeLayout.f, rowMeasurePolicy)
            ComposeUpdaters.T(composer, NodeLayout.e, rowCompositionScope)
            val updater = NodeLayout.g
            if (composer.O || composer.G() != rowCompositeKeyHash) {
                CompositionHelpers.k(rowCompositeKeyHash, composer, rowCompositeKeyHash, updater)
            }
            ComposeUpdaters.T(composer, NodeLayout.d, rowModifier)
            // Read here but used only by the icon modifier, through materializer.a(column,
            // AlignmentValues.d).
            val materializer = androidx.compose.foundation.layout.b_2.a
            val columnArrangement2 = Arrangements.c
            val arrangementColumn = ColumnLayouts.a(columnArrangement2, AlignmentValues.n, composer, 0)
            val compositeKeyHash = composer.P
            val compositionScope: CompositionScope = composer.m()
            val modifier2 = ModifierLayouts.d(composer, StopItemScreens.PaddedFill)
            composer.U()
            if (composer.O) {
                composer.l(materialize)
            } else {
                composer.d0()
            }
            ComposeUpdaters.T(composer, NodeLayout.f, arrangementColumn)
            ComposeUpdaters.T(composer, NodeLayout.e, compositionScope)
            if (composer.O || composer.G() != compositeKeyHash) {
                CompositionHelpers.k(compositeKeyHash, composer, compositeKeyHash, updater)
            }
            ComposeUpdaters.T(composer, NodeLayout.d, modifier2)
            if (content == null) {
                composer.Q(-233429320)
                val textColor = (composer.k(LocalColors.a) as ColorScheme).q
                val typographyValue = (composer.k(LocalTypography.a) as Typography).h
                TextKt.b(item.name, StopItemScreens.FullWidthFill, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, typographyValue, composer, 48, 0, 65528)
                composer.p(false)
            } else {
                composer.Q(-233140400)
                val verticalAlignment = AlignmentValues.l
                val rowArrangement2 = Arrangements.a
                val rowMeasurePolicy2 = RowLayouts.b(rowArrangement2, verticalAlignment, composer, 48)
                val rowCompositeKeyHash2 = composer.P
                val rowCompositionScope2: CompositionScope = composer.m()
                val rowModifier2 = ModifierLayouts.d(composer, StopItemScreens.FillWidth)
                composer.U()
                if (composer.O) {
                    composer.l(materialize)
                } else {
                    composer.d0()
                }
                ComposeUpdaters.T(composer, NodeLayout.f, rowMeasurePolicy2)
                ComposeUpdaters.T(composer, NodeLayout.e, rowCompositionScope2)
                if (composer.O || composer.G() != rowCompositeKeyHash2) {
                    CompositionHelpers.k(rowCompositeKeyHash2, composer, rowCompositeKeyHash2, updater)
                }
                ComposeUpdaters.T(composer, NodeLayout.d, rowModifier2)
                val contentModifier = ContentAlpha.a
                val modifier3 = contentModifier.a(StopItemScreens.FullWidthFill, true)
                val textColor2 = (composer.k(LocalColors.a) as ColorScheme).q
                val typographyValue2 = (composer.k(LocalTypography.a) as Typography).h
                TextKt.b(item.name, modifier3, textColor2, 0L, 0L, null, 0L, 0, false, 0, 0, typographyValue2, composer, 0, 0, 65528)
                // Content is non-null here only when the default bit was clear; with bit 4 set,
                // the null check above already chose the name-only branch.
                content.invoke(composer, (dirty shr 6) and 14)
                composer.p(true)
                composer.p(false)
            }
            val formattedRoutes = DisplayUtils.s0(2131624297, arrayOf<Any>(item.routesDirection), composer)
            val subtitleColor = (composer.k(LocalColors.a) as ColorScheme).q
            val subtitleTypographyValue = (composer.k(LocalTypography.a) as Typography).k
            TextKt.b(formattedRoutes, StopItemScreens.FillHeight, subtitleColor, 0L, 0L, null, 0L, 0, false, 0, 0, subtitleTypographyValue, composer, 48, 0, 65528)
            val columnContentLambda = ComposableLambdas.b(-1161897318, SectionListLambda(item, 1), composer)
            CardSurface.a(StopItemScreens.ContentRowFill, null, null, 0, 0, null, columnContentLambda, composer, 1572870, 62)
            // Closes the inner column; everything up to the last p(true) belongs to the outer box.
            composer.p(true)
            val iconAlignment = Alignments.n()
            val column = ModifierCompanion.a
            // Applies a_2.n with 20f in the third float slot and 11, the same 0, 0, x, 0, 11 shape
            // as ListItemPadding, and then a_2.h with -3f.
            val iconModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.a_2.n(materializer.a(column, AlignmentValues.d), 0.0f, 0.0f, 20f, 0.0f, 11), -3f)
            // ColorScheme.w is passed both as the holder's color and into the platform filter, and
            // the same 5 goes to ColorFilterHolder, ColorFilterCompat.a.a and ColorUtils.H, so
            // both SDK branches get the same inputs.
            val iconTint = (composer.k(LocalColors.a) as ColorScheme).w
            val iconTintColor = iconTint
            // Platform blend-mode filter from API 29, PorterDuff filter below
            val colorFilter = ColorFilterHolder(iconTintColor, 5, if (Build.VERSION.SDK_INT >= 29) {
                ColorFilterCompat.a.a(iconTintColor, 5)
            } else {
                PorterDuffColorFilter(ColorUtils.D(iconTintColor), ColorUtils.H(5))
            })
            ProgressIndicator.a(iconAlignment, iconModifier, colorFilter, composer, 48, 56)
            // Closes the outer box opened with the Boxes.e policy.
            composer.p(true)
        }
        // KindSwitchLambda receives content, the original changed and defaultsChanged, with 0
        // last; StopItemHost passes 1 there.
        val endRestartGroup = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = KindSwitchLambda(item, modifier, content, changed, defaultsChanged, 0)
        }
    }

    // Shows the pinned layout for pinned stops, the plain one otherwise
    @JvmStatic
    fun StopItemHost(
        item: StopUiState, modifier: Modifier, agencyContent: ComposableLambda?,
        composer: Composer, changed: Int, defaultsChanged: Int,
    ) {
        composer.S(1675223281)
        var dirty1: Int
        // Unlike StopItem, the item and modifier pairs are always computed and or-ed onto changed,
        // with no test of masks 6 or 48. When the 384 test fails, mask0 keeps changed's own
        // third-pair bits.
        dirty1 = changed or (if (composer.f(item)) 4 else 2)
        val mask0 = dirty1 or (if (composer.f(modifier)) 32 else 16)
        val mask1 = defaultsChanged and 4
        var slot: ComposableLambda? = agencyContent
        if (mask1 != 0) {
            dirty1 = mask0 or 384
        } else if ((changed and 384) == 0) {
            dirty1 = mask0 or (if (composer.h(agencyContent)) 256 else 128)
        } else {
            dirty1 = mask0
        }
        // This uses the same 147/146 test. For example, item 2, modifier 16 and the forced 384
        // give 402, which masks to 146, so a defaulted slot alone does not block the K path.
        if ((dirty1 and 147) == 146 && composer.x()) {
            composer.K()
        } else {
            if (mask1 != 0) {
                slot = null
            }
            // Each layout call sits in its own Q group with a distinct key.
            if (item.isPinned) {
                composer.Q(1742327931)
                // Masking with 1022 clears bit 0 and keeps bits 1 to 9, so 293 becomes 292.
                // defaultsChanged is 0 because slot already holds the defaulted value, so
                // StopItemWithAction uses slot as given.
                StopItemWithAction(item, modifier, slot, composer, dirty1 and 1022, 0)
                composer.p(false)
            } else {
                composer.Q(1742500632)
                StopItem(item, modifier, slot, composer, dirty1 and 1022)
                composer.p(false)
            }
        }
        val ep = composer.r()
        // Slot is null only when the body ran with the default bit set; on the K path it is still
        // agencyContent.
        if (ep != null) ep.d = KindSwitchLambda(item, modifier, slot, changed, defaultsChanged, 1)
    }

}
