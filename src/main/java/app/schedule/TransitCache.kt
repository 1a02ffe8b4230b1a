/*
 * Reads a timetable file for one city name and slot into memory once and decodes parts of it on
 * demand: the timestamp, the transport types, the route labels per type, a single route's
 * timetable, and a stop index. Each reader parses a DataInputStream over the shared byte array
 * from the start, skipping length-prefixed blocks to reach its section. Decoded results can be
 * kept in per-view caches. clear() empties every cache and bumps a generation counter, and
 * storeIfCurrent only writes a result when that counter is unchanged since the read began. reload
 * and runLocked hold the same mutex as getBytes, so readers that find no bytes wait until a reload
 * or file update is finished.
 */
package app.schedule

import android.content.Context
import androidx.collection.LruCache
import app.timetable.model.ArrivalsIndex
import app.timetable.model.TimetableSlot
import app.timetable.model.OrderedMap
import app.timetable.model.RouteDetails
import app.timetable.model.RouteKey
import app.timetable.model.RouteLabel
import app.timetable.model.RouteRef
import app.timetable.model.RouteVariant
import app.timetable.model.SortKey
import app.timetable.model.Stop
import app.timetable.model.StopEntry
import app.timetable.model.TimetableInterval
import app.timetable.model.TransportType
import app.schedule.LeadingIntParser.parseLeadingInt as parseTimeValue
import app.schedule.SparseCache.entries as intervalCache
import app.settings.CitySettingsHolder
import java.io.DataInputStream
import java.io.File
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The name and slot pick the file path filesDir/v1/<name>/timetable_<slot.name>, so each pair has
 * its own file and caches.
 */
class TransitCache(
    val name: String,
    val slot: TimetableSlot,
) {
    private val context: Context = CitySettingsHolder.instance.appContext.value
    /**
     * lock serialises loading bytes with reload and runLocked, while fileLock only guards the
     * one-time creation of the File object, so getFile can run while lock is held.
     */
    private val lock = Mutex()
    private val fileLock = Mutex()
    private var file: File? = null

    /**
     * The file's full content, shared by all readers; null until first loaded or after clear().
     */
    @Volatile private var bytes: ByteArray? = null
    @Volatile private var transportTypes: LinkedHashSet<TransportType>? = null
    @Volatile private var routeIndex: ArrivalsIndex? = null
    /**
     * Only changed inside cacheLock by clear(); readers capture it before parsing and compare it
     * again before storing.
     */
    @Volatile private var generation = 0
    private val cacheLock = Any()
    private val routeMaps: ConcurrentHashMap<TransportType, Map<RouteRef, RouteLabel>> =
        ConcurrentHashMap(TransportType.entries.size)
    /**
     * One LRU cache of up to 128 decoded routes per transport type, indexed by
     * TransportType.ordinal.
     */
    private val lruCaches: Array<LruCache<RouteRef, RouteVariant>> = Array(TransportType.entries.size) {
        object : LruCache<RouteRef, RouteVariant>(128) {}
    }

    /**
     * This resets every cached view and advances the generation, so a reader that started before
     * can no longer store a result parsed from the old bytes.
     */
    fun clear() {
        synchronized(cacheLock) {
            bytes = null
            transportTypes = null
            routeMaps.clear()
            routeIndex = null
            lruCaches.forEach { it.evictAll() }
            // Advanced last, so a reader that sees the new generation also sees no old bytes.
            generation++
        }
    }

    /**
     * Runs store under the same monitor as clear(), so a result is either stored before a clear
     * (and then wiped) or skipped because the generation moved on.
     */
    private fun storeIfCurrent(gen: Int, store: () -> Unit) {
        synchronized(cacheLock) {
            if (gen == generation) store()
        }
    }

    /**
     * Clears first, then reads the file while still holding lock; readers arriving in between find
     * bytes null and suspend in getBytes until the new content is in place.
     */
    suspend fun reload() {
        lock.withLock {
            clear()
            withContext(Dispatchers.IO) {
                bytes = getFile().readBytes()
            }
        }
    }

    /**
     * Double-checked creation: mkdir and createNewFile leave existing directories and files alone,
     * so a new file starts empty and readers then fail on the first readByte with an EOF error.
     */
    suspend fun getFile(): File = file
        ?: fileLock.withLock {
            file ?: withContext(Dispatchers.IO) {
                File(
                    File(File(context.filesDir, "v1").apply { mkdir() }, name).apply { mkdir() },
                    "timetable_${slot.name}",
                ).apply { createNewFile() }.also { file = it }
            }
        }

    /**
     * Fast path without locking; on a miss the second check inside lock stops two callers from
     * both reading the file.
     */
    suspend fun getBytes(): ByteArray = bytes
        ?: lock.withLock {
            bytes ?: withContext(Dispatchers.IO) {
                getFile().readBytes().also { bytes = it }
            }
        }

    /**
     * Decodes one route by walking the header, skipping the blocks of the transport types before
     * the requested one, then the bodies of the routes before the requested sequence number;
     * throws through check if either is absent.
     */
    suspend fun getRoute(
        transportType: TransportType,
        routeSequenceNumber: Short,
        isUpdateCache: Boolean,
    ): RouteVariant {
        lruCaches[transportType.ordinal].get(RouteRef(routeSequenceNumber))?.let { return it }
        // Taken before reading the bytes, so a clear() during parsing makes storeIfCurrent drop
        // this result.
        val gen = generation
        return getBytes().inputStream().let { bs ->
            val dis = DataInputStream(
                bs,
            )
            dis.use {
                // The first byte must have bit value 4 set, otherwise check throws
                // IllegalStateException.
                check((dis.readByte().toInt() and 4) == 4)
                dis.skipBytes(Long.SIZE_BYTES)
                // Skips the 8-byte timestamp (see getTimestamp) and the following 4-byte int.
                dis.skipBytes(Long.SIZE_BYTES / 2)
                val transportIndex = dis.readByte().let { size ->
                    var transportIndex = -1
                    // The loop has no break because every type byte has to be consumed to position
                    // the stream; with duplicate codes the last index wins, and unknown codes map
                    // to null and never match.
                    for (i in 0..<size) {
                        val type = when (dis.readByte().toInt()) {
                            1 -> TransportType.Bus
                            2 -> TransportType.RouteTaxi
                            3 -> TransportType.Trolleybus
                            else -> null
                        }
                        if (transportType == type) {
                            transportIndex = i
                        }
                    }
                    transportIndex
                }
                check(transportIndex >= 0) { "Transport type=$transportType is not found!" }
                // Skips a block whose size is given by the int just read, then one more int before
                // the per-type blocks.
                dis.skipBytes(dis.readInt())
                dis.skipBytes(Int.SIZE_BYTES)
                // Each earlier type block is prefixed by its byte length; e.g. for transportIndex
                // 2 two length-prefixed blocks are skipped.
                for (i in 0..<transportIndex) {
                    val entry = dis.readInt()
                    dis.skipBytes(entry)
                }
                dis.skipBytes(Int.SIZE_BYTES)
                // Number of route sequence numbers in this type, read as a signed short.
                val length = dis.readShort()
                dis.skipBytes(Int.SIZE_BYTES)
                val routeIndex = run {
                    var routeIndex = -1
                    // As with types, all shorts are read so the stream lands after the list; the
                    // position found selects how many route bodies to skip below.
                    for (i in 0..<length) {
                        val sequenceNumber = dis.readShort()
                        if (routeSequenceNumber == sequenceNumber) {
                            routeIndex = i
                        }
                    }
                    routeIndex
                }
                check(routeIndex >= 0) {
                    "Route=${RouteRef(routeSequenceNumber)} is not found in type=$transportType!"
                }
                // Skips a length-prefixed block, then the length-prefixed bodies of routes before
                // routeIndex, then one more int before the chosen body.
                dis.skipBytes(dis.readInt())
                for (i in 0..<routeIndex) {
                    val entry = dis.readInt()
                    dis.skipBytes(entry)
                }
                dis.skipBytes(Int.SIZE_BYTES)
                // Route notes as modified UTF-8; a blank value later becomes null in the
                // RouteVariant.
                val notes = dis.readUTF()
                val routeKeys = List(dis.readByte().toInt()) {
                    SortKey(
                        dis.readShort(),
                    )
                }
                // Bit value 1 means each row lists every route key in order; bit value 2 means
                // times are single bytes (direction 1), otherwise strings (direction 2).
                val (isSortedByDirection, direction) = dis.readByte().toInt().let {
                    val isSortedByDirection = (it and 1) == 1
                    val direction = if ((it and 2) == 2) 1 else 2
                    isSortedByDirection to direction
                }
                val flag = dis.readByte()
                // Flag 8 stands for exactly two intervals, WEEKDAYS then WEEKEND, with no code
                // bytes; any other value is the interval count, each prefixed by a code byte, e.g.
                // flag 3 gives three coded intervals.
                val dataSize = flag.toInt().let {
                    when (it) {
                        8 -> 2
                        else -> it
                    }
                }
                val sortKeys = TreeMap<TimetableInterval, List<OrderedMap>>().also { sortKeysFull ->
                    repeat(dataSize) { intervalIndex ->
                        val interval = when (flag.toInt()) {
                            8 -> when (intervalIndex) {
                                0 -> TimetableInterval.WEEKDAYS
                                1 -> TimetableInterval.WEEKEND
                                else -> error("Broken contract for flag=8!")
                            }

                            else -> dis.readByte().toInt().let { code ->
                                when (code) {
                                    // For an unlisted code such as 19, the low three bits give 3
                                    // and bits 3 to 5 give (16 shr 3) = 2, so TimetableInterval(3,
                                    // 2) is created and cached.
                                    41 -> TimetableInterval.WEEKDAYS
                                    57 -> TimetableInterval.FULL_WEEK
                                    62 -> TimetableInterval.WEEKEND
                                    // Other codes are decoded from their bit fields once and then reused.
                                    else -> intervalCache.get(code)
                                        ?: TimetableInterval(code and 7, (code and 0x38) shr 3).also {
                                            intervalCache.put(code, it)
                                        }
                                }
                            }
                        }
                        // The row count is masked with 0xFF, so it runs 0 to 255, unlike the
                        // signed counts elsewhere.
                        val sortKeys = mutableListOf<OrderedMap>().also { list ->
                            repeat(dis.readByte().toInt() and 0xFF) {
                                // Sorted rows reuse routeKeys.size as their length; otherwise each
                                // row has its own count byte and each entry names its key by an
                                // index byte into routeKeys.
                                val count = if (isSortedByDirection) routeKeys.size else dis.readByte().toInt()
                                val routeTargetMap = LinkedHashMap<SortKey, RouteKey>(count).also { targets ->
                                    repeat(count) { position ->
                                        val routeKey = if (isSortedByDirection) {
                                            routeKeys[position].id
                                        } else {
                                            routeKeys[dis.readByte().toInt()].id
                                        }
                                        val type = dis.readByte().toInt()
                                        // Direction 1 reads a byte, e.g. 7 gives variant 7 and
                                        // note "07"; direction 2 reads a string kept as the note
                                        // and parses its leading integer as the variant.
                                        val (variant, note) = when (direction) {
                                            1 -> dis.readByte().let { it.toInt() to "%02d".format(it) }
                                            else -> dis.readUTF().let { parseTimeValue(it) to it }
                                        }
                                        val routeDetails = RouteDetails(type, variant, note)
                                        targets[SortKey(routeKey)] = RouteKey(routeKey, routeDetails)
                                    }
                                }
                                val sortKey = OrderedMap(routeTargetMap)
                                list.add(sortKey)
                            }
                        }
                        // Intervals with no rows are left out of the map; a repeated interval
                        // replaces the earlier entry.
                        if (sortKeys.isNotEmpty()) {
                            sortKeysFull[interval] = sortKeys
                        }
                    }
                }
                RouteVariant(
                    transportType,
                    routeSequenceNumber,
                    notes.takeIf { it.isNotBlank() },
                    sortKeys,
                    routeKeys,
                )
            }
        }.also {
            // Only cached when the caller asks for it and no clear() happened since gen was
            // captured.
            if (isUpdateCache) storeIfCurrent(gen) {
                lruCaches[transportType.ordinal].put(RouteRef(routeSequenceNumber), it)
            }
        }
    }

    /**
     * Builds a label for every route of one type, keyed by RouteRef and kept in file order; unlike
     * getRoute, a missing type returns an empty map, which is also cached when isUpdateCache is
     * true.
     */
    suspend fun getStopNames(
        transportType: TransportType,
        isUpdateCache: Boolean,
    ): Map<RouteRef, RouteLabel> {
        routeMaps[transportType]?.let { return it }
        val gen = generation
        return getBytes().inputStream().let { bs ->
            val dis = DataInputStream(bs)
            dis.use {
                check((dis.readByte().toInt() and 4) == 4)
                dis.skipBytes(Long.SIZE_BYTES)
                dis.skipBytes(Long.SIZE_BYTES / 2)
                val transportIndex = dis.readByte().let { size ->
                    var index = -1
                    for (i in 0..<size) {
                        val type = when (dis.readByte().toInt()) {
                            1 -> TransportType.Bus
                            2 -> TransportType.RouteTaxi
                            3 -> TransportType.Trolleybus
                            else -> null
                        }
                        if (transportType == type) {
                            index = i
                        }
                    }
                    index
                }
                if (transportIndex < 0) return@use emptyMap<RouteRef, RouteLabel>()

                dis.skipBytes(dis.readInt())
                dis.skipBytes(Int.SIZE_BYTES)
                for (i in 0..<transportIndex) {
                    val entry = dis.readInt()
                    dis.skipBytes(entry)
                }
                dis.skipBytes(Int.SIZE_BYTES)
                val length = dis.readShort()
                dis.skipBytes(Int.SIZE_BYTES)
                // The route sequence numbers come first as one array; labels then follow in the
                // same order, matched by position.
                val keys = Array(length.toInt()) {
                    dis.readShort()
                }
                dis.skipBytes(Int.SIZE_BYTES)

                val results = LinkedHashMap<RouteRef, RouteLabel>(length.toInt()).also { labels ->
                    repeat(length.toInt()) { index ->
                        val variant = dis.readByte().let {
                            // Flag 0 stores the variant as an unsigned byte rendered as decimal,
                            // e.g. 0xC8 gives "200"; flag 1 stores it as a string; any other flag
                            // throws.
                            when (it.toInt()) {
                                0 -> (dis.readByte().toInt() and 0xFF).toString()
                                1 -> dis.readUTF()
                                else -> error("Unknown flag=${it.toInt()}")
                            }
                        }
                        val text = dis.readUTF()
                        val label = RouteLabel(keys[index], variant, text)
                        val ref = RouteRef(keys[index])
                        labels[ref] = label
                    }
                }

                results
            }
        }.also {
            // Same generation guard as getRoute, storing into the per-type label map.
            if (isUpdateCache) storeIfCurrent(gen) {
                routeMaps[transportType] = it
            }
        }
    }

    /**
     * Decodes the stop index: named groups, each holding stops with coordinates and the routes per
     * transport type that serve them.
     */
    suspend fun getIndex(isUpdateCache: Boolean): ArrivalsIndex {
        routeIndex?.let { return it }
        val gen = generation
        return getBytes().inputStream().let { bs ->
            val dis = DataInputStream(bs)
            dis.use {
                check((dis.readByte().toInt() and 4) == 4)
                dis.skipBytes(Long.SIZE_BYTES)
                // The int after the timestamp is the number of bytes to skip before the stop
                // section, which starts after one more int.
                val entry = dis.readInt()
                dis.skipBytes(entry)
                dis.skipBytes(Int.SIZE_BYTES)
                // Both counts are read as unsigned shorts, 0 to 65535; itemsSize only sizes the
                // maps, while group drives the loop.
                val itemsSize = dis.readShort().toInt() and 0xFFFF
                val group = dis.readShort().toInt() and 0xFFFF

                val items = LinkedHashMap<SortKey, Stop>(itemsSize)
                val groups = LinkedHashMap<String, Set<Stop>>(itemsSize)
                repeat(group) {
                    val name = dis.readUTF()
                    val locationCount = dis.readByte().toInt()
                    val locations = LinkedHashSet<Stop>(locationCount).also { stops ->
                        repeat(locationCount) {
                            val sequenceNumber = dis.readShort()
                            val latitude = dis.readDouble()
                            val longitude = dis.readDouble()
                            val typeCount = dis.readByte().toInt()
                            val transportTypes = LinkedHashMap<TransportType, Set<RouteRef>>(typeCount).also { types ->
                                repeat(typeCount) {
                                    // Unknown type codes still have their route list read, so the
                                    // stream stays aligned, but the list is not added to the stop.
                                    val transportType = when (dis.readByte().toInt()) {
                                        1 -> TransportType.Bus
                                        2 -> TransportType.RouteTaxi
                                        3 -> TransportType.Trolleybus
                                        else -> null
                                    }
                                    val size = dis.readByte().toInt()
                                    val routes = LinkedHashSet<RouteRef>(size).also { refs ->
                                        repeat(size) {
                                            val sequenceNumber = dis.readShort()
                                            refs.add(RouteRef(sequenceNumber))
                                        }
                                    }
                                    transportType?.let {
                                        types[it] = routes
                                    }
                                }
                            }
                            // items is keyed by the stop's sequence number across all groups, so a
                            // repeated number keeps the stop parsed last, while each group still
                            // keeps its own copy.
                            val stop = Stop(sequenceNumber, name, latitude, longitude, transportTypes)
                            val reference = SortKey(sequenceNumber)
                            items[reference] = stop
                            stops.add(stop)
                        }
                    }
                    groups[name] = locations
                }
                ArrivalsIndex(items, groups)
            }
        }.also {
            if (isUpdateCache) storeIfCurrent(gen) {
                routeIndex = it
            }
        }
    }

    /**
     * Not cached: each call reads the header byte and the long right after it from the current
     * bytes.
     */
    suspend fun getTimestamp(): Long = getBytes().inputStream().let { bs ->
        val dis = DataInputStream(bs)
        dis.use {
            check((dis.readByte().toInt() and 4) == 4)
            dis.readLong()
        }
    }

    suspend fun getTransportTypes(
        isUpdateCache: Boolean,
    ): LinkedHashSet<TransportType> {
        transportTypes?.let { return it }
        val gen = generation
        return getBytes().inputStream().let { bs ->
            val dis = DataInputStream(bs)
            dis.use {
                check((dis.readByte().toInt() and 4) == 4)
                dis.skipBytes(Long.SIZE_BYTES)
                dis.skipBytes(Long.SIZE_BYTES / 2)
                // Unknown codes are dropped and repeated ones collapse in the LinkedHashSet, which
                // keeps the order of the file.
                val types = dis.readByte().let { count ->
                    LinkedHashSet<TransportType>(count.toInt()).also { items ->
                        for (i in 0..<count) {
                            val type = when (dis.readByte().toInt()) {
                                1 -> TransportType.Bus
                                2 -> TransportType.RouteTaxi
                                3 -> TransportType.Trolleybus
                                else -> null
                            }
                            type?.let { transportType ->
                                items.add(
                                    transportType,
                                )
                            }
                        }
                    }
                }
                types
            }
        }.also {
            if (isUpdateCache) storeIfCurrent(gen) {
                transportTypes = it
            }
        }
    }

    /**
     * Both steps cache their results, so after the first call this mostly returns cached data;
     * types with no block give empty maps.
     */
    suspend fun getRoutesByType(): Map<TransportType, Map<RouteRef, RouteLabel>> =
        getTransportTypes(
            isUpdateCache = true,
        ).let { types ->
            LinkedHashMap<TransportType, Map<RouteRef, RouteLabel>>(types.size).also {
                types.forEach { type ->
                    val stopRecordCache = getStopNames(
                        transportType = type,
                        isUpdateCache = true,
                    )
                    it[type] = stopRecordCache
                }
            }
        }

    /**
     * Runs block with the file while holding lock, so loading the bytes waits until it finishes;
     * block must not call getBytes or any reader that needs the bytes, since Mutex is not
     * reentrant and the bytes were just cleared.
     */
    suspend fun runLocked(
        block: suspend (File) -> Unit,
    ) {
        lock.withLock {
            // Clearing before block means no cached view of the old content survives, and the next
            // getBytes reads the file as block left it.
            clear()
            block(getFile())
        }
    }
}
