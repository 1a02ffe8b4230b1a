/*
 * Holds one of several unrelated roles, chosen by the constructor used: most constructors put a
 * role-specific pair of objects into source and target, and each method casts those two fields
 * back to the types its role expects. The roles include a list-update callback that copies pending
 * items into a visibility adapter, a slot reuse policy that caps slots per content type, a
 * concurrent serializer cache, an image loader that rewrites asset URLs, an edit-text helper, a
 * record-store reader, a template parser, a backend-factory lookup and a stored-user JSON reader.
 * A method called on a holder built for another role fails at its first cast of source or target.
 * Some methods keep state between calls: applyBatch replaces source with the value it returns, and
 * createBackendFactory fills target on its first call and reuses it after that.
 */
package app.dispatch3

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.inputmethod.InputConnection
import android.widget.EditText

import androidx.datastore.preferences.protobuf.g0_2
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.work.impl.WorkDatabase_Impl

import accounts.StoredUser
import accounts.UserInfoEntry
import accounts.UserMetadataEntry

import apps.AppInstance

import arraymaps.CompactMap
import arraymaps.CompactMapIterator
import arraymaps.SimpleCompactMap

import assets.AssetUrlHandler

import auth.PasskeyEntry
import auth.PhoneFactor
import auth.TotpFactor

import binding.BindingState
import binding.KeyedLogger

import catalog.SharedCatalog

import collections.EmptySetHolder
import collections.Joins
import collections.Lookups

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.common.internal.G_2
import com.google.android.gms.internal.firebase_auth_api.zzagw
import com.google.android.gms.internal.firebase_auth_api.zzzp
import com.yandex.mobile.ads.impl.n10

import debugging.ClassTags

import dependencies.DependencyGraph

import divmodel.ItemVisibility
import divmodel.TemplateParser

import editing.EditBuffer
import editing.EditOperation
import editing.FieldValue

import edithelper.EditTextHelper

import environment.ParseContext
import environment.SharedParsers

import extras.ModelExtras

import flows.Flows

import format.CommandFormatter

import gallery.VisibilityAdapter

import images.ImageCallback
import images.ImageLoader
import images.LoadHandle

import inputwrap.ToggleTextWatcher
import inputwrap.WrappedInputConnection
import inputwrap.WrappedKeyListener

import items.BoundItem

import java.io.PrintWriter
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

import kotlin.reflect.KClass
import kotlin.reflect.KType

import lazylayout.ContentFactory

import lazyvalues.SyncLazy

import lifecycle.ModelStore
import lifecycle.ObservableData
import lifecycle.Owner

import loaders.LoaderEntry
import loaders.LoaderRegistry

import logs.LogTag

import org.json.JSONException
import org.json.JSONObject

import packing.Ranges

import parsing.ErrorLogger
import parsing.ParsedTemplate
import parsing.ParsingError

import registry.Category
import registry.Group
import registry.KindEntry
import registry.KindKey
import registry.Record
import registry.Snapshot

import res.Styleables

import serializers.Serializer

import slots.SlotIdSet
import slots.SlotReusePolicy

import storage.StorageModule

import store.RecordStore

import strings.StringChecks
import strings.StringParts

import support.TemplateStore

import templating.MapTemplateProvider
import templating.TemplateCache
import templating.TemplateProvider

import textrange.SelectionRange
import textrange.StyledText

import typecache.CacheEntry
import typecache.ParametrizedCache
import typecache.TypeKey

import work.Processor
import work.WorkToken

import worktasks.StopTask

/**
 * Only toString reads kind, where 7 selects the loader-manager text. source and target are var
 * because applyBatch, createBackendFactory and the owner/store constructor assign them after the
 * primary constructor has run.
 */
class VariantHolder(
    @JvmField val kind: Int,
    @JvmField var source: Any?,
    @JvmField var target: Any?,
) : SlotReusePolicy,
    ParametrizedCache,
    ListUpdateCallback,
    ParseContext,
    ImageLoader {
    constructor(kind: Int) : this(
        kind = kind,
        source = null,
        target = null,
    )

    /**
     * target starts null on purpose, because createBackendFactory builds its name-to-class map
     * only when it finds target null.
     */
    constructor(context: Context, kind: Int) : this(
        kind = kind,
        source = context,
        target = null,
    )

    constructor(state: BindingState) : this(
        kind = 8,
        source = null,
        target = state,
    )

    /**
     * The same store sits in both fields: templates() reads it from target, and parseTemplates
     * reads its cache through source.
     */
    constructor(templates: TemplateStore) : this(
        kind = 11,
        source = templates,
        target = templates,
    )

    /**
     * The loader is wrapped before it is stored, and target becomes a one-element list that
     * resolveAssetUrl walks, so its rewrite check runs once per call.
     */
    constructor(adsLoader: n10) : this(
        kind = 19,
        source = AdsImageLoader(adsLoader),
        target = Collections.singletonList(AssetUrlHandler()),
    )

    constructor(database: WorkDatabase_Impl) : this(
        kind = 0,
        source = database,
        target = WorkEntityAdapter(database, 6),
    ) {
        WorkStatement(database, 20)
    }

    /**
     * The role fields are filled after delegating to this(7), so toString reports the owner and
     * dump reads the registry taken from the provider.
     */
    constructor(owner: Owner, store: ModelStore) : this(7) {
        this.source = owner
        val provider = ModelProvider(store, LoaderRegistry.FACTORY, ModelExtras.EMPTY, 11)
        val modelClass = LoaderRegistry::class
        val className =
            modelClass.qualifiedName
                ?: throw IllegalArgumentException(
                    "Local and anonymous classes can not be ViewModels",
                )
        // The provider key is the default-key prefix followed by the qualified class name, for
        // example "androidx.lifecycle.ViewModelProvider.DefaultKey:loaders.LoaderRegistry".
        this.target =
            provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as LoaderRegistry
    }

    constructor(editText: EditText) : this(
        kind = 15,
        source = editText,
        target = EditTextHelper(editText),
    )

    /**
     * The name in source is passed to RecordStore.read by readRecords, and target is the store
     * held by StorageModule's recordStore lazy value.
     */
    constructor(name: String) : this(
        kind = 13,
        source = name,
        target = (StorageModule.INSTANCE.recordStore as SyncLazy<*>).value as RecordStore,
    )

    /**
     * source is the list of pending items that onInserted copies from, and target is the adapter
     * whose items list both onInserted and onRemoved change.
     */
    constructor(adapter: VisibilityAdapter, items: ArrayList<*>) : this(
        kind = 6,
        source = items,
        target = adapter,
    )

    /**
     * The LinkedHashMap is scratch space that retainSlots clears and refills with per-content-type
     * counts on every call.
     */
    constructor(factory: ContentFactory) : this(
        kind = 1,
        source = factory,
        target = LinkedHashMap<Any?, Int>(),
    )

    /**
     * The producer builds serializers on a cache miss in lookup, and the concurrent map holds one
     * CacheEntry per Java class.
     */
    constructor(producer: (KClass<*>, ArrayList<*>) -> Any?) : this(
        kind = 2,
        source = producer,
        target = ConcurrentHashMap<Class<*>, Any>(),
    )

    // a move is handled as a single removal followed by a single insertion
    override fun onMoved(
        fromPosition: Int,
        toPosition: Int,
    ) {
        onRemoved(fromPosition, 1)
        onInserted(toPosition, 1)
    }

    override fun logger(): ErrorLogger = ErrorLogger.DEFAULT

    override fun templates(): TemplateProvider = target as TemplateStore

    /**
     * Copies count items from the pending list in source into the adapter's items at position, and
     * sets each inserted item's visibility from its own div.
     */
    override fun onInserted(
        position: Int,
        count: Int,
    ) {
        var startIndex = position
        val pending = source as ArrayList<*>
        // keep the copied range inside the pending items
        if (startIndex + count > pending.size) {
            // The source start index is moved back but the adapter index is not: with 5 pending
            // items, position 4 and count 2, pending[3] and pending[4] go to adapter indices 4 and
            // 5.
            startIndex = pending.size - count
        }
        var offset = 0
        while (offset < count) {
            val adapter = target as VisibilityAdapter
            val adapterItems = adapter.items
            val index = position + offset
            adapterItems.add(index, pending[startIndex + offset])
            // The item is read back from the adapter list after insertion, and its visibility
            // comes from its div's base evaluated with that item's own resolver.
            val item = adapterItems[index] as BoundItem
            adapter.updateVisibility(
                index,
                item.div
                    .base()
                    .getVisibility()
                    .evaluate(item.resolver) as ItemVisibility,
            )
            offset++
        }
    }

    override fun isReady(): Boolean = true

    /**
     * Two slots are compatible when the factory reports equal content types, compared with ==, so
     * two null content types also count as compatible.
     */
    override fun areCompatible(
        slotId: Any?,
        otherSlotId: Any?,
    ): Boolean {
        val factory: ContentFactory = source as ContentFactory
        return factory.contentTypeOf(slotId) == factory.contentTypeOf(otherSlotId)
    }

    // keeps at most 7 slots of each content type
    override fun retainSlots(slotIds: SlotIdSet) {
        // Clearing first means counts reflect only this slot set. Slots are kept in iteration
        // order, so with 9 slots of one type the first 7 stay and the 8th and 9th are removed. A
        // null content type is counted under its own null key.
        val countPerType = target as LinkedHashMap<Any?, Int>
        countPerType.clear()
        val iterator = slotIds.ids.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val contentType = (source as ContentFactory).contentTypeOf(slotId)
            val count: Int = countPerType[contentType] ?: 0
            if (count == 7) {
                iterator.remove()
            } else {
                countPerType[contentType] = count + 1
            }
        }
    }

    override fun hasSvgSupport(): Boolean? = false

    /**
     * Removes count items that all start at the same index, because each removal shifts later
     * items down: position 2 with count 3 removes the items that were at 2, 3 and 4.
     */
    override fun onRemoved(
        position: Int,
        count: Int,
    ) {
        var removed = 0
        while (removed < count) {
            val visibility = ItemVisibility.GONE
            val adapter = target as VisibilityAdapter
            // The visibility is set to GONE while the item is still in the list, so the adapter
            // sees the change for an item that still exists.
            adapter.updateVisibility(position, visibility)
            adapter.items.removeAt(position)
            removed++
        }
    }

    /**
     * Changes to existing items are ignored: neither the adapter's items nor their visibility are
     * touched.
     */
    override fun onChanged(
        position: Int,
        count: Int,
        payload: Any?,
    ) {
    }

    /**
     * Applies each EditOperation in order to the EditBuffer in target, then builds the field value
     * that results, stores it in source and returns it, so the next call compares against this
     * value's selection.
     */
    fun applyBatch(commands: List<*>): FieldValue {
        var failedCommand: EditOperation? = null
        try {
            val size = commands.size
            failedCommand = null
            for (index in 0 until size) {
                // failedCommand is set before each apply, so when an operation throws it still
                // holds that operation and the formatter can single it out in the message.
                failedCommand = commands[index] as EditOperation
                failedCommand.applyTo(target as EditBuffer)
            }
        } catch (e: Exception) {
            val builder = StringBuilder()
            val buffer = target as EditBuffer
            val length = buffer.text.length()
            val composition = buffer.composition().toString()
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" +
                    length + ", composition=" + composition + ", selection=" +
                    SelectionRange.describe(Ranges.pack(buffer.selectionStart, buffer.selectionEnd)) + "):",
            )
            builder.append('\n')
            Joins.joinInto(commands, builder, CommandFormatter(9, failedCommand, this), 60)
            // The original exception stays attached as the cause, and the message records the
            // buffer length, composition and selection as they were when the failure happened.
            throw RuntimeException(builder.toString(), e)
        }
        val buffer = target as EditBuffer
        // The returned value is built from the buffer after every operation has run, so it
        // includes all edits in the batch.
        val content = StyledText(6, buffer.text.toString(), null)
        val packed = Ranges.pack(buffer.selectionStart, buffer.selectionEnd)
        val range = SelectionRange(packed)
        var selection: SelectionRange? = null
        // a reversed previous selection gets its ends swapped
        if (!SelectionRange.isReversed((source as FieldValue).selection)) {
            selection = range
        }
        // When the previous selection was not reversed the buffer's selection is kept as packed.
        // Otherwise it is packed end-first, so a buffer selection of 2..5 is stored as 5..2.
        val selectionValue =
            if (selection != null) selection.packed else Ranges.pack(SelectionRange.endOf(packed), SelectionRange.startOf(packed))
        val value = FieldValue(content, selectionValue, buffer.composition())
        source = value
        return value
    }

    /**
     * A two-level cache: the first level maps a Java class to a CacheEntry, and the second maps
     * the list of wrapped type arguments to a stored Result.
     */
    override fun lookup(
        key: KClass<*>,
        types: ArrayList<*>,
    ): Result<Any?> {
        val entries = target as ConcurrentHashMap<Class<*>, Any>
        val javaClass = key.java
        var entry = entries[javaClass]
        if (entry == null) {
            entry = CacheEntry()
            // putIfAbsent makes threads that race on the same class share whichever entry was
            // stored first, rather than each keeping its own.
            val previous = entries.putIfAbsent(javaClass, entry)
            if (previous != null) {
                entry = previous
            }
        }
        val cacheEntry = entry as CacheEntry
        val wrappedTypes = types.map { TypeKey(it as KType) }

        val byTypes = cacheEntry.byTypes as ConcurrentHashMap<List<TypeKey>, Result<Any?>>
        var result = byTypes[wrappedTypes]
        if (result == null) {
            // runCatching turns an exception from the producer, or a value that is not a
            // Serializer, into a failure Result, and that failure is cached like a success.
            val computed: Result<Any?> =
                runCatching {
                    (source as (KClass<*>, ArrayList<*>) -> Any?).invoke(key, types) as Serializer?
                }
            // If another thread stored a result first, its result is returned and the one just
            // computed is dropped, so every caller sees the same Result for a key.
            result = byTypes.putIfAbsent(wrappedTypes, computed) ?: computed
        }
        return result
    }

    /**
     * Both image methods pass the URL through resolveAssetUrl before handing it to the wrapped
     * loader.
     */
    override fun loadImage(
        imageURL: String,
        callback: ImageCallback,
    ): LoadHandle =
        (source as AdsImageLoader).loadImage(
            resolveAssetUrl(imageURL),
            callback,
        )

    override fun loadImageBytes(
        imageURL: String,
        callback: ImageCallback,
    ): LoadHandle =
        (source as AdsImageLoader).loadImageBytes(
            resolveAssetUrl(imageURL),
            callback,
        )

    /**
     * Prints every loader in the registry with its state, indented below prefix, and prints
     * nothing at all when the registry is empty.
     */
    fun dump(
        prefix: String,
        writer: PrintWriter,
    ) {
        val registry = target as LoaderRegistry
        if (registry.loaders.size() > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            val innerPrefix = prefix + "    "
            var index = 0
            while (index < registry.loaders.size()) {
                val entry = registry.loaders.valueAt(index) as LoaderEntry
                writer.print(prefix)
                writer.print("  #")
                writer.print(registry.loaders.keyAt(index))
                writer.print(": ")
                writer.println(entry.toString())
                writer.print(innerPrefix)
                writer.print("mId=")
                writer.print(0)
                writer.print(" mArgs=")
                // data stays null unless the entry's data is not the NOT_SET sentinel, which is
                // compared by identity, so an unset value prints as null.
                var data: Any? = null
                writer.println(null as Any?)
                writer.print(innerPrefix)
                writer.print("mLoader=")
                writer.println(entry.loader)
                val loader = entry.loader
                val loaderPrefix = innerPrefix + "  "
                writer.print(loaderPrefix)
                writer.print("mId=")
                writer.print(0)
                writer.print(" mListener=")
                writer.println(loader.listener)
                // The flag lines appear only when at least one flag in the pair is true, so a
                // loader in its default state prints just its id and listener lines.
                if (loader.started || loader.contentChanged) {
                    writer.print(loaderPrefix)
                    writer.print("mStarted=")
                    writer.print(loader.started)
                    writer.print(" mContentChanged=")
                    writer.print(loader.contentChanged)
                    writer.print(" mProcessingChange=")
                    writer.println(false)
                }
                if (loader.abandoned || loader.reset) {
                    writer.print(loaderPrefix)
                    writer.print("mAbandoned=")
                    writer.print(loader.abandoned)
                    writer.print(" mReset=")
                    writer.println(loader.reset)
                }
                if (loader.task != null) {
                    writer.print(loaderPrefix)
                    writer.print("mTask=")
                    writer.print(loader.task)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (loader.cancellingTask != null) {
                    writer.print(loaderPrefix)
                    writer.print("mCancellingTask=")
                    writer.print(loader.cancellingTask)
                    writer.print(" waiting=")
                    writer.println(false)
                }
                if (entry.callbacks != null) {
                    writer.print(innerPrefix)
                    writer.print("mCallbacks=")
                    writer.println(entry.callbacks)
                    val callbacks = entry.callbacks
                    val callbacksPrefix = innerPrefix + "  "
                    writer.print(callbacksPrefix)
                    writer.print("mDeliveredData=")
                    writer.println(callbacks.deliveredData)
                }
                writer.print(innerPrefix)
                writer.print("mData=")
                val currentData = entry.data
                if (currentData !== ObservableData.NOT_SET) {
                    data = currentData
                }
                val dataBuilder = StringBuilder(64)
                ClassTags.appendShortTag(dataBuilder, data)
                writer.println(dataBuilder.append("}").toString())
                writer.print(innerPrefix)
                writer.print("mStarted=")
                // mStarted is derived here from whether the entry has any active observers, not
                // from a stored flag.
                writer.println(entry.activeObservers > 0)
                index++
            }
        }
    }

    /**
     * On the first call, builds a map from backend name to factory class name out of the discovery
     * service's metadata and keeps it in target. Later calls reuse the map and create the factory
     * by reflection through its no-argument constructor.
     */
    fun createBackendFactory(name: String): CctBackendFactory? {
        if (target as Map<*, *>? == null) {
            val context = source as Context
            val metaData: BaseBundle? =
                try {
                    val packageManager = context.packageManager
                    if (packageManager != null) {
                        val serviceInfo =
                            packageManager.getServiceInfo(
                                ComponentName(context, TransportBackendDiscovery::class.java),
                                128,
                            )
                        if (serviceInfo != null) serviceInfo.metaData else null
                    } else {
                        null
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // A missing service, like a missing package manager, leads to an empty map,
                    // which is also cached, so later calls do not query again.
                    null
                }
            val backends: Map<String, String>
            if (metaData == null) {
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                // keys look like "backend:<class name>", values list backend names separated by commas
                for (key in metaData.keySet()) {
                    val value = metaData.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backendName = part.trim { it <= ' ' }
                            if (!backendName.isEmpty()) {
                                // substring(8) drops the eight-character "backend:" prefix. A key
                                // "backend:a.B" with value "cct, x" maps "cct" and "x" to "a.B". A
                                // name listed under two keys keeps whichever key is visited last.
                                found.put(backendName, key.substring(8))
                            }
                        }
                    }
                }
                backends = found
            }
            target = backends
        }
        val className = (target as Map<*, *>).get(name) as String? ?: return null
        try {
            // asSubclass throws ClassCastException when the class is not a CctBackendFactory, and
            // that exception is not caught here. The listed reflective failures instead fall
            // through to return null.
            return Class.forName(className)
                .asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            StringBuilder("Class ").append(className).append(" is not found.")
        } catch (e: IllegalAccessException) {
            StringBuilder("Could not instantiate ").append(className).append(".")
        } catch (e: InstantiationException) {
            StringBuilder("Could not instantiate ").append(className).append(".")
        } catch (e: NoSuchMethodException) {
            "Could not instantiate ".plus(className)
        } catch (e: InvocationTargetException) {
            "Could not instantiate ".plus(className)
        }
        return null
    }

    /**
     * Suspends until the record store's first snapshot, throws the failure if that snapshot is a
     * failed Result, and otherwise returns the keys of its groups.
     */
    suspend fun availableKinds(): Set<*> {
        val snapshot = Flows.firstValue((target as RecordStore).snapshots) as Result<*>
        return (snapshot.getOrThrow() as Snapshot).groups.keys
    }

    /**
     * Null stays null, and NumberKeyListener and WrappedKeyListener instances are returned as they
     * are. Any other listener is wrapped in a new WrappedKeyListener.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        var result = listener
        if (result !is NumberKeyListener) {
            if (result !is WrappedKeyListener) {
                if (result == null) {
                    result = null
                } else if (result !is NumberKeyListener) {
                    result = WrappedKeyListener(result)
                }
            }
        }
        return result
    }

    fun resolveAssetUrl(url: String): String {
        var result = url
        for (handler in target as List<*>) {
            if (StringChecks.matches(result, "divkit-asset", false)) {
                result =
                    "file:///android_asset/divkit/" + StringParts.after(
                        result,
                        "divkit-asset://",
                    )
            }
        }
        return result
    }

    /**
     * Reads the first snapshot, finds the group for the given kind, and reads one record per entry
     * listed under the category, using the name in source.
     */
    suspend fun readRecords(
        category: Category,
        kind: Short,
    ): Collection<*> {
        val snapshot = Flows.firstValue((target as RecordStore).snapshots) as Result<*>
        val groups = (snapshot.getOrThrow() as Snapshot).groups
        // A category with no member set gives the shared empty set, so no store reads are made.
        val entries =
            (Lookups.valueFor(KindKey(kind), groups) as Group).members[category] as Set<*>?
                ?: return EmptySetHolder.VALUE
        // Records are gathered in a HashSet, so records that compare equal appear only once in the
        // result.
        val records = HashSet<Record>(entries.size)
        for (entry in entries) {
            val code = (entry as KindEntry).code
            val store = target as RecordStore
            records.add(store.read(source as String, category, code) as Record)
        }
        return records
    }

    fun loadFromAttributes(
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {
        val editText = source as EditText
        val typedArray = editText.context.obtainStyledAttributes(attrs, Styleables.editText, defStyleAttr, 0)
        // attribute 14, true when absent
        val enabled =
            try {
                if (typedArray.hasValue(14)) typedArray.getBoolean(14, true) else true
            } finally {
                // Recycling in finally releases the typed array even when reading the attribute
                // throws.
                typedArray.recycle()
            }
        setWatcherEnabled(enabled)
    }

    /**
     * Null stays null and an existing WrappedInputConnection is returned as it is. Any other
     * connection is wrapped together with the helper's EditText.
     */
    fun wrapInputConnection(inputConnection: InputConnection?): WrappedInputConnection? {
        val helper = target as EditTextHelper
        var connection = inputConnection
        if (connection == null) {
            connection = null
        } else {
            val impl = helper.impl as EditHelperImpl
            if (connection !is WrappedInputConnection) {
                connection =
                    WrappedInputConnection(
                        impl.editText as EditText,
                        connection,
                    )
            }
        }
        return connection as WrappedInputConnection?
    }

    /**
     * For kind 7 the text is "LoaderManager{", the identity hash in hex, " in ", the owner's short
     * tag and "}}", for example "LoaderManager{1a2b in ...}}". Every other kind uses the default
     * toString.
     */
    override fun toString(): String =
        when (kind) {
            7 -> {
                val sb = StringBuilder(128)
                sb.append("LoaderManager{")
                sb.append(Integer.toHexString(System.identityHashCode(this)))
                sb.append(" in ")
                ClassTags.appendShortTag(sb, source)
                sb.append("}}").toString()
            }

            else -> {
                super.toString()
            }
        }

    /**
     * Parses the JSON templates in the order given by the dependency graph and copies every parsed
     * template into the store's cache.
     */
    fun parseTemplates(json: JSONObject) {
        val cache = (source as TemplateStore).cache as TemplateCache
        val logger = ErrorLogger.DEFAULT
        val parsed = CompactMap<String, Any?>(0)
        val dependencies: SimpleCompactMap<String, Any?> = CompactMap(0)
        try {
            val graph = DependencyGraph.collect(this, json)
            // The working map starts with the templates already cached, and the provider is built
            // over it so that new templates can refer to them.
            parsed.putAll(cache.templates)
            val provider = MapTemplateProvider(parsed)
            for (entry in graph.entries) {
                val key = entry.key as String
                val value = entry.value as Set<*>
                try {
                    // Each template gets its own KeyedLogger under its key, so errors are reported
                    // against the template being parsed.
                    val environment = TemplateEnvironment(provider, KeyedLogger(13, logger, key))
                    val templateJson = json.getJSONObject(key)
                    parsed.put(key, (SharedParsers.INSTANCE.templateParser.value as TemplateParser).parse(environment, templateJson))
                    if (!value.isEmpty()) {
                        dependencies.put(key, value)
                    }
                } catch (e: ParsingError) {
                    // a template that fails to parse is skipped
                }
            }
        } catch (e: Exception) {
        }
        // Every entry is written back, including the previously cached templates that seeded the
        // working map.
        val iterator = (parsed.entries as g0_2).iterator()
        while (true) {
            // the iterator itself is the current entry
            val entryIterator = iterator as CompactMapIterator
            if (!entryIterator.hasNext()) {
                return
            }
            entryIterator.next()
            val entry = entryIterator as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value as ParsedTemplate
            cache.templates.put(key, value)
        }
    }

    /**
     * Does nothing when the watcher already has the requested state, so only a real change takes
     * the branch below.
     */
    fun setWatcherEnabled(enabled: Boolean) {
        val impl = (target as EditTextHelper).impl as EditHelperImpl
        val watcher = impl.watcher as ToggleTextWatcher
        if (watcher.enabled != enabled) {
            watcher.enabled = enabled
            if (enabled) {
                SharedCatalog.get()
                // enabling always ends in a NullPointerException after the catalog lookup
                throw NullPointerException()
            }
        }
    }

    /**
     * Wraps the token and reason in a StopTask that uses the Processor in source with its flag set
     * to false, and runs it on the TaskRunner in target.
     */
    fun stopWork(
        token: WorkToken,
        reason: Int,
    ) {
        val task = StopTask(source as Processor, token, false, reason)
        (target as TaskRunner).execute(task)
    }

    /**
     * Rebuilds a stored user from its JSON form and returns null on the failures caught below.
     * getString, getBoolean and getJSONArray throw JSONException for a missing key, so a missing
     * required field also ends in the catch.
     */
    fun readUser(json: JSONObject): StoredUser? {
        val error: Exception =
            try {
                val tokenState = json.getString("cachedTokenState")
                val applicationName = json.getString("applicationName")
                val anonymous = json.getBoolean("anonymous")
                var version = "2"
                val storedVersion = json.getString("version")
                if (storedVersion != null) {
                    version = storedVersion
                }
                val userInfos = json.getJSONArray("userInfos")
                val length = userInfos.length()
                // An empty userInfos array returns null directly, without reaching the logging
                // below.
                if (length == 0) {
                    return null
                }
                val userInfoList = ArrayList<Any?>(length)
                for (index in 0 until length) {
                    userInfoList.add(UserInfoEntry.fromJson(userInfos.getString(index)))
                }
                val app = AppInstance.getInstance(applicationName)
                val user = StoredUser(app, userInfoList)
                // The token state is parsed and set only when the stored string is not empty.
                if (!TextUtils.isEmpty(tokenState)) {
                    val parsedState = zzagw.zzb(tokenState)
                    G_2.h(parsedState)
                    user.tokenState = parsedState
                }
                // Only a false flag is written, so for an anonymous user the StoredUser keeps the
                // value it was created with.
                if (!anonymous) {
                    user.anonymous = false
                }
                user.version = version
                if (json.has("userMetadata")) {
                    val metadata = UserMetadataEntry.fromJson(json.getJSONObject("userMetadata"))
                    if (metadata != null) {
                        user.metadata = metadata
                    }
                }
                if (json.has("userMultiFactorInfo")) {
                    val factorArray = json.getJSONArray("userMultiFactorInfo")
                    if (factorArray != null) {
                        val factors = ArrayList<Any?>()
                        // Each array element is a JSON string parsed on its own. factorIdKey
                        // "phone" or "totp" selects the parser, and any other id adds null, so the
                        // list always has as many items as the array.
                        for (index in 0 until factorArray.length()) {
                            val factorString = factorArray.getString(index)
                            val factorJson = JSONObject(factorString)
                            val factorId = factorJson.optString("factorIdKey")
                            factors.add(
                                when {
                                    "phone" == factorId -> PhoneFactor.fromJson(factorJson)
                                    Objects.equals(factorId, "totp") -> TotpFactor.fromJson(factorJson)
                                    else -> null
                                },
                            )
                        }
                        user.setFactors(factors)
                    }
                }
                if (json.has("passkeyInfo")) {
                    val passkeyArray = json.getJSONArray("passkeyInfo")
                    if (passkeyArray != null) {
                        val passkeys = ArrayList<Any?>()
                        for (index in 0 until passkeyArray.length()) {
                            val passkeyString = passkeyArray.getString(index)
                            // Each passkey element is also a JSON string, parsed into its own
                            // JSONObject before conversion.
                            passkeys.add(PasskeyEntry.fromJson(JSONObject(passkeyString)))
                        }
                        user.passkeys = passkeys
                        return user
                    }
                }
                return user
            } catch (e: JSONException) {
                e
            } catch (e: ArrayIndexOutOfBoundsException) {
                e
            } catch (e: IllegalArgumentException) {
                e
            } catch (e: zzzp) {
                e
            }
        // Only the four caught exception types are logged, through Log.wtf under the tag held in
        // target. Any other exception leaves the method.
        Log.wtf((target as LogTag).tag, error)
        return null
    }
}
