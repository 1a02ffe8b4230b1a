/*
 * Builds the app's top-level screen: a full-size scaffold whose snackbar host and content are
 * remembered composable lambdas, followed by a snackbar effect built from two resource strings.
 * One SnackbarState, remembered in its own group, is shared by the host that displays snackbars
 * and the effect that posts them. The activity and the navigation node arrive as untyped
 * constructor values and are cast on each composition. The composer is the first argument and the
 * changed flags are the second.
 */
package app.compose.content

import app.actions.ScreenContentLambda
import app.common.StringResources
import app.lambdas.ComposableLambdas
import app.location.NavigationContentLambda
import app.material.Scaffolds
import app.material.SnackbarState
import app.messages.SnackbarEffect
import app.nav.state.NavGraphNode
import app.runtime.ComposeUpdaters
import app.runtime.RememberSentinel
import app.runtime.UiComposer
import com.cyribex.p.barbuses.main.MainActivity
import androidx.compose.foundation.layout.c_2

/**
 * The main scaffold (the top-level body, id 8 and up, of the R8-merged
 * app/compose/content/ComposableContent.kt, moved out): the snackbar host, the main host
 * ([NavigationContentLambda] kind 10 over the navigator [data2] and the activity [data1]) and the
 * snackbar effect.
 */
class MainScaffoldContent(
    @JvmField val data1: Any?,
    @JvmField val data2: Any?
) : (Any?, Any?) -> Any? {

    override operator fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        val p1 = p1 as UiComposer
        val p2 = (p2 as Number).toInt()
        // The body is skipped only when the low two bits of the flags are 2 and the composer
        // allows skipping. Flags 6 give 6 and 3 = 2 and may skip, while flags 1 give 1 and always
        // recompose.
        if (p2 and 3 != 2 || !p1.isSkipping()) {
            p1.startGroup(1480712939)
            var lambdaState = p1.rememberedValue()
            // The snackbar state is created once and keyed to nothing. It therefore
            // survives every recomposition for as long as this group stays in the
            // composition.
            if (lambdaState === RememberSentinel.empty) {
                lambdaState = SnackbarState()
                p1.updateRememberedValue(lambdaState)
            }
            val state = lambdaState as SnackbarState
            p1.endGroup(false)
            val fillModifier = c_2.c
            // The host wraps ScreenContentLambda kind 1 over the shared state and is remembered
            // under a fixed key, so recompositions reuse it.
            val snackbarHost = ComposableLambdas.remember(
                -2104787800,
                ScreenContentLambda(state, 1),
                p1,
            )
            // These casts throw ClassCastException on every composition if the constructor was
            // given other types.
            val activity = this.data1 as MainActivity
            val controller = this.data2 as NavGraphNode
            Scaffolds.scaffold(
                fillModifier,
                null,
                null,
                snackbarHost,
                null,
                0,
                0L,
                0L,
                null,
                ComposableLambdas.remember(
                    92917809,
                    NavigationContentLambda(10, controller, activity),
                    p1,
                ),
                p1,
                805309446,
                502
            )
            // The message text and the action label are resolved during composition from
            // resource ids. A change of locale produces new strings, which triggers a
            // rebuild of the effect below.
            val messageText = StringResources.stringResource(2131623989, p1)
            val actionLabel = StringResources.stringResource(2131624080, p1)
            p1.startGroup(1480858777)
            // The effect is rebuilt if the activity instance changes or if either string
            // changes, so the snackbar never shows stale text.
            val changed1 = p1.changedInstance(activity) or p1.changed(messageText) or p1.changed(actionLabel)
            var snackbarLambda = p1.rememberedValue()
            if (changed1 || snackbarLambda === RememberSentinel.empty) {
                snackbarLambda = SnackbarEffect(
                    activity,
                    state,
                    messageText,
                    actionLabel,
                    null,
                )
                p1.updateRememberedValue(snackbarLambda)
            }
            // The remembered effect is used as a two-argument lambda, the form passed to
            // launchEffect.
            val effect = snackbarLambda as (Any?, Any?) -> Any?
            p1.endGroup(false)
            // The effect is keyed on Unit, so it launches once when it enters the
            // composition. A rebuilt effect lambda alone does not restart it.
            ComposeUpdaters.launchEffect(p1, effect, Unit)
            return Unit
        }
        // When skipped, skipGroup keeps the group's earlier output and nothing inside runs.
        p1.skipGroup()
        return Unit
    }
}
