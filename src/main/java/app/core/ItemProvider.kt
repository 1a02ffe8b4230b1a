/*
 * Serves the items of a VideoItems source to a lazy list. Count and content type come from
 * videoSource, while keys and index lookup go through keyMapper. Each item is drawn by
 * LazyListItemHost with the scroll props from items and an ItemContent bound to this provider and
 * index.
 */
package app.core

import A0.A_2
import androidx.compose.runtime.Composable
import app.animation.ItemContent
import app.ui2.LazyItemProvider
import app.ui2.LazyListItemHost

class ItemProvider(
    val items: UpdateWidgetContinuation,
    val videoSource: VideoItems,
    val keyMapper: A_2,
) : LazyItemProvider {

    override fun indexOf(item: Any?): Int = keyMapper.a(item)

    override fun itemCount(): Int = videoSource.info().count

    override fun key(index: Int): Any = keyMapper.k(index) ?: videoSource.keyAt(index)

    override fun contentType(index: Int): Any? = videoSource.itemAt(index)

    @Composable
    override fun Item(index: Int, item: Any?) {
        LazyListItemHost.Item(
            animationHost = item,
            index = index,
            scrollProps = items.scrollProps,
            content = ItemContent(this, index, 1)
        )
    }

    /**
     * Only videoSource is compared, so providers with different items or keyMapper still count as
     * equal, and hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemProvider) return false

        return videoSource == other.videoSource
    }

    override fun hashCode(): Int = videoSource.hashCode()
}
