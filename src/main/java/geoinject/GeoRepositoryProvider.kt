package geoinject

import geo.GeoRepository
import inject.LazyValue
import inject.lazyValue

/** The one GeoRepository, made on first use. */
object GeoRepositoryProvider {
    @JvmField
    val lazy: LazyValue<GeoRepository> = lazyValue { GeoRepository() }
}
