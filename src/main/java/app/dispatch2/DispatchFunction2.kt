/*
 * A two-argument counterpart in which `kind` picks the body. The bodies fall into three groups:
 * serializer lookup for parameterized classes, screen render calls that take a Composer, and fold
 * steps over CoroutineContext elements where the first argument is the running accumulator. The
 * file-level suppression allows references to declarations that would otherwise not be visible
 * here, such as CombinedContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.about.AboutContent
import app.browse.BrowseContent
import app.builtins.SerializerExtensions
import app.history.HistoryRow
import app.home.HomeContent
import app.modules.SerializerModules
import app.onboarding.OnboardingContent
import app.player.PlayerContent
import app.queue.QueueContent
import app.screens.ScreenContent
import app.search.SearchRow
import app.serializers.SerializerLookup
import app.settings.SettingsContent
import app.settings.SettingsRow
import app.splash.SplashContent
import app.threads.FoldState
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.ThreadContextElement

// Two-argument lambdas merged into one class; [kind] selects the body.
class DispatchFunction2(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    // The first argument is not used.
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Kind 4 has no branch, so it reaches the else branch along with any number above 22.
     */
    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {

        0 -> run {
            val kClass = a as KClass<*>; val types = b as List<*>
            // Serializers for the type arguments are resolved against SerializerModules.empty and
            // passed in together with a TypeArgumentFunction over the same list. Kind 1 differs
            // only in its TypeArgumentFunction index and the nullable wrap.
            SerializerLookup.forParameterizedClass(kClass, SerializerLookup.forTypeArguments(SerializerModules.empty, types, true), TypeArgumentFunction(types, 0))
        }
        1 -> run {
            val kClass = a as KClass<*>; val types = b as List<*>
            val serializer = SerializerLookup.forParameterizedClass(kClass, SerializerLookup.forTypeArguments(SerializerModules.empty, types, true), TypeArgumentFunction(types, 1))
            serializer?.let { SerializerExtensions.nullable(it) }
        }
        // The Int argument is cast but not passed on; each render call gets the constant
        // updateChangedFlags(1) and the composer.
        2 -> { val composer = a as Composer; b as Int; HomeContent.render(updateChangedFlags(1), composer); Unit }
        3 -> { val composer = a as Composer; b as Int; ScreenContent.render(updateChangedFlags(1), composer); Unit }
        5 -> { val composer = a as Composer; b as Int; BrowseContent.render(updateChangedFlags(1), composer); Unit }
        // The index is ignored, so the key depends only on the row.
        6 -> { val index = a as Int; val row = b as HistoryRow; row.key }
        7 -> { val composer = a as Composer; b as Int; PlayerContent.render(updateChangedFlags(1), composer); Unit }
        8 -> { val composer = a as Composer; b as Int; SplashContent.render(updateChangedFlags(1), composer); Unit }
        9 -> { val composer = a as Composer; b as Int; QueueContent.render(updateChangedFlags(1), composer); Unit }
        10 -> { val composer = a as Composer; b as Int; SettingsContent.render(updateChangedFlags(1), composer); Unit }
        11 -> { val index = a as Int; val row = b as SettingsRow; row.key }
        12 -> { val composer = a as Composer; b as Int; AboutContent.render(updateChangedFlags(1), composer); Unit }
        // An empty accumulator takes the element alone; after that, elements are joined with ", ".
        // For example, "" with A, then B, gives "A, B".
        13 -> { val acc = a as String; val element = b as CoroutineContext.Element; if (acc.isEmpty()) element.toString() else "$acc, $element" }
        // The new element replaces any element with the same key because that key is removed
        // first. If nothing else is left, the result is the element alone. For example, with acc =
        // Job plus interceptor D and element N: removed is unchanged, left = Job, and the result
        // is ((Job, N), D).
        14 -> run {
            val acc = a as CoroutineContext
            val element = b as CoroutineContext.Element
            var result: CoroutineContext = element
            val removed = acc.minusKey(element.key)
            val empty = EmptyCoroutineContext
            if (removed !== empty) {
                val interceptorKey = ContinuationInterceptor.Key
                val interceptor = removed[interceptorKey]
                if (interceptor == null) {
                    result = CombinedContext(removed, element)
                } else {
                    // Keep the interceptor last so it is found quickly.
                    val left = removed.minusKey(interceptorKey)
                    result = if (left === empty) {
                        // Only the interceptor remained besides the new element, so the result is
                        // the element followed by the interceptor.
                        CombinedContext(result, interceptor)
                    } else {
                        CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
            result
        }
        // Kind 15 leaves the Boolean accumulator unchanged, and kind 22 does the same with the
        // FoldState accumulator.
        15 -> { val result = a as Boolean; val element = b as CoroutineContext.Element?; result }
        16 -> { val context = a as CoroutineContext; context.plus(b as CoroutineContext.Element) }
        17 -> { val context = a as CoroutineContext; context.plus(b as CoroutineContext.Element) }
        18 -> a == b
        // Every element, including null, adds one to the count.
        19 -> { val count = a as Int; val element = b as CoroutineContext.Element?; count + 1 }
        20 -> run {
            var result = a
            val element = b as CoroutineContext.Element?
            if (element is ThreadContextElement<*>) {
                // A non-Int accumulator means an element is already held, so it counts as 1.
                // Starting from 0, the first ThreadContextElement becomes the result, the second
                // gives 2 and the third gives 3. Other elements leave the accumulator unchanged.
                val count = (a as? Int) ?: 1
                result = if (count == 0) element else count + 1
            }
            result
        }
        // The first ThreadContextElement found is kept; otherwise the current element is returned
        // if it is one, or else null.
        21 -> { val found = a as ThreadContextElement<*>?; val element = b as CoroutineContext.Element?; found ?: element as? ThreadContextElement<*> }
        22 -> { val state = a as FoldState?; val element = b as CoroutineContext.Element?; state }
        else -> { val composer = a as Composer; b as Int; OnboardingContent.render(updateChangedFlags(1), composer); Unit }
    }
}
