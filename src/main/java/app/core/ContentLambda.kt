/*
 * Captures every argument of one Content call so the same call can be replayed later with a fresh
 * composer. Each invoke passes the stored values in their original order, with the given composer
 * and a changed value built by W.c_2.Y from a fixed constant.
 */
package app.core

import app.filter.Modifier
import app.layout.LayoutConfig
import app.layout.LayoutSession
import app.layout.ListItemProps
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that calls [Content] again with the captured arguments.
 */
class ContentLambda(
    val pageState: PageState,
    val theme: Modifier,
    val viewModel: UpdateWidgetContinuation,
    val navigator: ListItemProps,
    val config: LayoutConfig,
    val session: LayoutSession,
    val styles: x.o_2,
    val enabled: Boolean,
    val onAction: d8.c_2,
    changed: Int,
) : Lambda<Unit>(2),
    (W.o_2, Int) -> Unit {

    override operator fun invoke(
        composer: W.o_2,
        changed: Int,
    ) {
        Content(
            pageState,
            theme,
            viewModel,
            navigator,
            config,
            session,
            styles,
            enabled,
            onAction,
            composer,
            W.c_2.Y(1769473),
        )
    }
}
