/*
 * Embeds Yandex's BannerAdView in Compose through AndroidView. The banner is sized as a sticky
 * banner to the screen width in dp and requests an ad as soon as the view is created.
 */
package banners

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.viewinterop.AndroidView
import bridge.Call
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

/** The banner ad under the main host: a Yandex sticky banner of the screen's width for [adUnitId]. */
object BannerAds {
    @JvmStatic
    fun banner(adUnitId: String, modifier: Modifier?, composer: Composer, changed: Int) = Call.composable(composer) {
        // The width is read during composition, but the factory runs once per view. A later width
        // change therefore does not resize a banner that already exists.
        val width = LocalConfiguration.current.screenWidthDp
        AndroidView(
            factory = { context ->
                BannerAdView(context).apply {
                    setAdUnitId(adUnitId)
                    setAdSize(BannerAdSize.stickySize(context, width))
                    loadAd(AdRequest.Builder().build())
                }
            },
            modifier = (modifier ?: Modifier).fillMaxWidth(),
        )
    }
}
