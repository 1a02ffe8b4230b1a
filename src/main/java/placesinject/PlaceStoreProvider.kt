package placesinject

import inject.LazyValue
import inject.lazyValue
import places.PlaceStore

/** The one PlaceStore, made on first use. */
object PlaceStoreProvider {
    @JvmField
    val lazy: LazyValue<PlaceStore> = lazyValue { PlaceStore() }
}
