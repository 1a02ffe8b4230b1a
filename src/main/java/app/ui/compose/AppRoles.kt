package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DirectionsBus
import app.layout.Arrangements
import app.ui.layout.Alignment
import borderkit.Borders
import cardparts.CardAction
import cardparts.CardRestartLambda
import composablekit.ComposableLambdas
import composehelper.KeyHashes
import layoutkit.Columns
import layoutkit.RowScopeDefault
import layoutkit.Rows
import materialkit.ColorSchemes
import materialkit.Controls
import materialkit.IconDrawer
import materialkit.Palette
import materialkit.ShapeSet
import materialkit.ShapeSets
import materialkit.TextBlocks
import materialkit.TypeScale
import materialkit.TypeScales
import nodekit.NodeOps
import runtimekit.GroupComposer
import runtimekit.Updaters
import screenparts.ActionContentLambda
import uikit.Alignments
import uikit.EmptyModifier
import uikit.Modifiers
import uikit.UiModifier
import uikit.chain
import vectorkit.VectorImage

/**
 * The app's roles of the R8-merged app/ui/compose/AppUtils.kt, under the name their callers use;
 * that file's library code stays out of the build.
 */
object AppUtils {
    /** The trip, the root nav graph's route_trip dialog (app.transit4.OverlayContent; no file holds it): app.trips.TripScreen. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun ScreenEntry(changed: Int, composer: androidx.compose.runtime.Composer) = bridge.Call.composable(composer) { app.trips.TripScreen() }

    /** Material icons' Outlined.DirectionsBus, which R8 merged into this class. */
    @JvmStatic
    fun getDirectionsBusIcon(): Alignment = Alignment(Icons.Outlined.DirectionsBus)

    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic
    fun TitledCard(
        title: String,
        subtitle: String,
        icon: VectorImage,
        action: CardAction,
        modifier: UiModifier,
        composer: GroupComposer,
        changed: Int
    ) {
        composer.startRestartGroup(-689891466)
        // Bit pairs: title 0x6, subtitle 0x30, icon 0x180, action 0xc00, modifier 0x6000.
        val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(subtitle)) 32 else 16) or
            (if (composer.changed(icon)) 256 else 128) or (if (composer.changed(action)) 2048 else 1024) or
            (if (composer.changed(modifier)) 16384 else 8192)
        if ((dirty and 0x2493) == 9362 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val root = EmptyModifier.instance
            val fillWidth = androidx.compose.foundation.layout.c_2.a
            val filled = modifier.chain(fillWidth)
            val colorScheme = ColorSchemes.localScheme
            val background = (composer.consume(colorScheme) as Palette).background
            val shapes = ShapeSets.localShapes
            val bordered = Borders.outline(
                androidx.compose.foundation.a_2.b(filled, background, (composer.consume(shapes) as ShapeSet).cardShape),
                1,
                (composer.consume(colorScheme) as Palette).outline,
                (composer.consume(shapes) as ShapeSet).cardShape
            )
            val padding = 16f
            val padded = androidx.compose.foundation.layout.a_2.j(bordered, padding)
            val top = Arrangements.topRule
            val start = Alignments.startAlign
            val columnPolicy = Columns.policy(top, start, composer, 0)
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocals()
            val columnModifier = Modifiers.materialize(composer, padded)
            val factory = NodeOps.factory
            // Each layout node is opened here and closed by a matching endGroup(true) further
            // down. The order is column, row, text column, so adding or removing a node needs a
            // matching endGroup.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeOps.setPolicy
            Updaters.set(composer, setPolicy, columnPolicy)
            val setLocals = NodeOps.setLocals
            Updaters.set(composer, setLocals, columnLocals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only on insert or when it differs, to avoid needless node
            // updates.
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                KeyHashes.update(columnHash, composer, columnHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            Updaters.set(composer, setModifier, columnModifier)
            val centerVertical = Alignments.centerVertical
            val rowPolicy = Rows.policy(Arrangements.startRule, centerVertical, composer, 48)
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentLocals()
            val rowModifier = Modifiers.materialize(composer, fillWidth)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, setPolicy, rowPolicy)
            Updaters.set(composer, setLocals, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                KeyHashes.update(rowHash, composer, rowHash, setKeyHash)
            }
            Updaters.set(composer, setModifier, rowModifier)
            val textColumnModifier = RowScopeDefault.instance.weighted(
                androidx.compose.foundation.layout.a_2.n(root, 0.0f, 0.0f, padding, 0.0f, 11),
                true
            )
            val textColumnPolicy = Columns.policy(top, start, composer, 0)
            val textColumnHash = composer.compoundKeyHash
            val textColumnLocals = composer.currentLocals()
            val textColumnMaterialized = Modifiers.materialize(composer, textColumnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.set(composer, setPolicy, textColumnPolicy)
            Updaters.set(composer, setLocals, textColumnLocals)
            if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                KeyHashes.update(textColumnHash, composer, textColumnHash, setKeyHash)
            }
            Updaters.set(composer, setModifier, textColumnMaterialized)
            val titleColor = (composer.consume(colorScheme) as Palette).onBackground
            val typography = TypeScales.localTypography
            TextBlocks.text(
                title, null, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                (composer.consume(typography) as TypeScale).titleStyle, composer, dirty and 0xe, 0, 65530
            )
            TextBlocks.text(
                subtitle, androidx.compose.foundation.layout.a_2.n(root, 0.0f, 4f, 0.0f, 0.0f, 13),
                (composer.consume(colorScheme) as Palette).onBackground, 0L, 0L, null, 0L, 0, false, 0, 0,
                (composer.consume(typography) as TypeScale).captionStyle, composer, ((dirty shr 3) and 0xe) or 0x30, 0, 65528
            )
            // Closes the text column. The next endGroup closes the row, and the last one closes
            // the outer column.
            composer.endGroup(true)
            IconDrawer.draw(icon, null, null, 0L, composer, ((dirty shr 6) and 0xe) or 0x30, 12)
            composer.endGroup(true)
            val buttonBase = androidx.compose.foundation.layout.a_2.n(root, 0.0f, 8f, 0.0f, 0.0f, 13)
            val trailing = Alignments.trailingAlign
            val buttonModifier = buttonBase.chain(Alignments.alignEnd(trailing))
            val buttonContent = ComposableLambdas.remember(91886910, ActionContentLambda(action, 11), composer)
            Controls.textButton(action.onClick, buttonModifier, false, null, null, null, null, buttonContent, composer, 805306368)
            composer.endGroup(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = CardRestartLambda(title, subtitle, icon, action, modifier, changed)
        }
    }
}
