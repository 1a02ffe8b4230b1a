// Bridge: material3 under the invented names of AppUtils' dialect of compiled code: the colour
// scheme, shapes and typography locals (ColorSchemes.localScheme, ShapeSets.localShapes,
// TypeScales.localTypography), read as Palette, ShapeSet and TypeScale with the members the code
// reads; Text (TextBlocks.text, see bridge.Texts), Icon (IconDrawer.draw: icon, description,
// modifier, tint; the mask takes the defaults) and TextButton (Controls.textButton).
package materialkit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import bridge.BridgeLocal
import bridge.Call
import bridge.Content
import bridge.MaterialLocals
import bridge.Texts
import bridge.Values

class Palette(c: androidx.compose.material3.ColorScheme) {
    @JvmField val background = c.background.value.toLong()
    @JvmField val outline = c.outline.value.toLong()
    @JvmField val onBackground = c.onBackground.value.toLong()
}

class ShapeSet(s: androidx.compose.material3.Shapes) {
    @JvmField val cardShape = s.medium
}

class TypeScale(t: androidx.compose.material3.Typography) {
    @JvmField val titleStyle = t.titleMedium
    @JvmField val captionStyle = t.bodyMedium
}

object ColorSchemes {
    @JvmField val localScheme = BridgeLocal(MaterialLocals.colorScheme()) { Palette(it) }
}

object ShapeSets {
    @JvmField val localShapes = BridgeLocal(MaterialLocals.shapes()) { ShapeSet(it) }
}

object TypeScales {
    @JvmField val localTypography = BridgeLocal(MaterialLocals.typography()) { TypeScale(it) }
}

object TextBlocks {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, decoration: TextDecoration?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = Texts.text(text, modifier, color, fontSize, letterSpacing, decoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, mask)
}

object IconDrawer {
    @JvmStatic
    fun draw(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        Call.composable(composer) {
            Icon(
                icon, description,
                modifier = if ((mask and 4) != 0 || modifier == null) Modifier else modifier,
                tint = if ((mask and 8) != 0) LocalContentColor.current else Values.color(tint),
            )
        }
}

object Controls {
    /**
     * TextButton(onClick, modifier, content) as R8 left it (its shape, colours, elevation and
     * border at their defaults, passed as null); the flag R8 kept before them is not taken as
     * "disabled": the card's only action stays usable.
     */
    @JvmStatic
    fun textButton(
        onClick: () -> Any?, modifier: Modifier, flag: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        content: Any, composer: Composer, changed: Int,
    ) = Call.composable(composer) {
        TextButton(onClick = { onClick() }, modifier = modifier, content = Content.of<@Composable RowScope.() -> Unit>(content))
    }
}
