/*
 * A function object whose `kind`, fixed at construction, picks one of many unrelated one-argument
 * bodies each time it is invoked. Each body casts its argument to the type it expects, so passing
 * the wrong type throws ClassCastException. The bodies cover several jobs: serializer lookup, text
 * tags for sealed types, JSON descriptor setup, entry formatting, screen transitions and lists of
 * store migrations. No state is shared, so a result depends only on `kind` and the argument.
 */
package app.dispatch2

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import app.about.AboutItem
import app.animation.ItemScope
import app.builtins.SerializerExtensions
import app.descriptors.DescriptorBuilder
import app.dimens.Dimensions
import app.elements.ElementDescriptorFunction
import app.json.DeferredDescriptor
import app.json.JsonValue
import app.kinds.Kind
import app.kinds.PrimaryKind
import app.kinds.QuaternaryKind
import app.kinds.QuinaryKind
import app.kinds.SecondaryKind
import app.kinds.TertiaryKind
import app.library.LibraryFilter
import app.library.PrimaryFilter
import app.library.SecondaryFilter
import app.library.TertiaryFilter
import app.lists.ListItems
import app.migrations.AccountStore
import app.migrations.CacheStore
import app.migrations.FavoritesStore
import app.migrations.HistoryStore
import app.migrations.LibraryCleanup
import app.migrations.LibraryStore
import app.migrations.ProfileStore
import app.migrations.SettingsStore
import app.migrations.VersionMigration
import app.render.Frame
import app.screens.ScreenHolder
import app.serializers.SerializerLookup
import app.settings.SettingsItem
import app.settings.SettingsSingletons
import app.storage.StoreMigration
import app.text.StringQuoting
import app.theme.ColorSource
import app.theme.ThemeSettings
import app.transitions.Transitions
import java.util.Collections
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

// Single-argument lambdas merged into one class; [kind] selects the body.
class DispatchFunction(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 21 has no branch of its own and, like any unlisted value, reaches the else branch,
     * which returns "c" for any AboutItem or null.
     */
    override fun invoke(a: Any?): Any? = when (kind) {

        // A direct lookup comes first; only when it yields null and the class's Java class is an
        // interface does InterfaceSerializer stand in, otherwise the result is null. The cast to
        // ClassReference needs that KClass implementation.
        0 -> run {
            val kClass = a as KClass<*>
            SerializerLookup.forClass(kClass) ?: if ((kClass as ClassReference).jClass.isInterface) InterfaceSerializer(kClass) else null
        }
        1 -> run {
            val kClass = a as KClass<*>
            val serializer = SerializerLookup.forClass(kClass) ?: if ((kClass as ClassReference).jClass.isInterface) InterfaceSerializer(kClass) else null
            // Only a found serializer is passed through SerializerExtensions.nullable; a failed
            // lookup stays null, so callers can still tell that nothing was found.
            serializer?.let { SerializerExtensions.nullable(it) }
        }
        2 -> { val holder = a as ScreenHolder; holder.screen.route }
        // The when covers every Kind subtype without an else, and the tags do not follow subtype
        // order: SecondaryKind gives "e" and TertiaryKind gives "b".
        3 -> when (a as Kind) { is PrimaryKind -> "a"; is SecondaryKind -> "e"; is TertiaryKind -> "b"; is QuaternaryKind -> "c"; is QuinaryKind -> "d" }
        4 -> {
            val builder = a as DescriptorBuilder
            // Five elements are registered in this order, paired with ElementDescriptorFunction
            // kinds 2 to 6. The block returns Unit because it only adds to the builder.
            DescriptorBuilder.element(builder, "JsonPrimitive", DeferredDescriptor(ElementDescriptorFunction(2)))
            DescriptorBuilder.element(builder, "JsonNull", DeferredDescriptor(ElementDescriptorFunction(3)))
            DescriptorBuilder.element(builder, "JsonLiteral", DeferredDescriptor(ElementDescriptorFunction(4)))
            DescriptorBuilder.element(builder, "JsonObject", DeferredDescriptor(ElementDescriptorFunction(5)))
            DescriptorBuilder.element(builder, "JsonArray", DeferredDescriptor(ElementDescriptorFunction(6)))
            Unit
        }
        // The key is written through StringQuoting.printQuoted, then ':' and the value's string
        // form are appended, all into one StringBuilder.
        5 -> { val e = a as Map.Entry<*, *>; val key = e.key as String; val value = e.value as JsonValue; buildString { StringQuoting.printQuoted(key, this); append(':'); append(value) } }
        6 -> { val text = a as String?; Dimensions.base; Unit }
        // Kinds 7 and 8 return their argument after a checked cast, so any other type throws.
        7 -> { val v = a as Boolean; v }
        8 -> { val value = a as Int; value }
        9 -> { val frame = a as Frame?; Unit }
        10 -> { val filter = a as LibraryFilter; filter.label() }
        11 -> when (a as LibraryFilter) { is PrimaryFilter -> "a"; is SecondaryFilter -> "b"; is TertiaryFilter -> "c" }
        // Kinds 12 and 14 are the same (enter with 0), and so are 13 and 15 (exit with 1).
        12 -> { val scope = a as AnimatedContentTransitionScope<*>; Transitions.enter(scope, 0) }
        13 -> { val scope = a as AnimatedContentTransitionScope<*>; Transitions.exit(scope, 1) }
        14 -> { val scope = a as AnimatedContentTransitionScope<*>; Transitions.enter(scope, 0) }
        15 -> { val scope = a as AnimatedContentTransitionScope<*>; Transitions.exit(scope, 1) }
        // The scope argument does not affect the result: it is always a 220 ms fade-in paired with
        // a 220 ms fade-out through togetherWith.
        16 -> { val scope = a as AnimatedContentTransitionScope<*>?; fadeIn(tween(220)) togetherWith fadeOut(tween(220)) }
        17 -> { val settings = a as ThemeSettings; settings.mode.ordinal }
        // Only DynamicColors gives "a". A null argument or any other source gives "b".
        18 -> if ((a as ColorSource?) == ColorSource.DynamicColors) "a" else "b"
        19 -> { val item = a as SettingsItem; item.option.id }
        20 -> when ((a as SettingsItem).option.enabled) { true -> "a"; false -> "b" }
        // The Context argument is not read. Each of these kinds returns a one-element list with a
        // version-1 migration for a single store.
        22 -> { val c = a as Context?; Collections.singletonList(VersionMigration(SettingsStore.instance, 1)) }
        23 -> { val c = a as Context?; Collections.singletonList(VersionMigration(HistoryStore.instance, 1)) }
        24 -> { val c = a as Context?; Collections.singletonList(VersionMigration(ProfileStore.instance, 1)) }
        // LibraryStore is the only store with a version-2 migration, and LibraryCleanup follows
        // it; listOf keeps that order.
        25 -> { val c = a as Context?; listOf<StoreMigration>(VersionMigration(LibraryStore.instance, 2), LibraryCleanup()) }
        26 -> { val c = a as Context?; Collections.singletonList(VersionMigration(FavoritesStore.instance, 1)) }
        27 -> { val c = a as Context?; Collections.singletonList(VersionMigration(CacheStore.instance, 1)) }
        28 -> { val c = a as Context?; Collections.singletonList(VersionMigration(AccountStore.instance, 1)) }
        else -> { val item = a as AboutItem?; "c" }
    }
}
