/*
 * Orders values by one of ten rules chosen by kind, each casting both arguments to the type it
 * expects: files by age, name or name prefix, entries by name, records by rank and then pairs,
 * scene nodes by depth and then order, pairs by span, items by position, byte arrays by length and
 * then content, or a shared ordering function. An argument of the wrong type throws
 * ClassCastException.
 */
package app.sort

import common.ValuePair

import entries.Entry
import entries.NamedEntry

import items.Item

import naming.FileNaming

import platform.Ordering

import records.Record

import scene.SceneNode

import java.io.File
import java.util.Comparator

/**
 * kind is fixed at construction; values 0 to 8 pick a rule, and any other value compares byte
 * arrays.
 */
class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a0: Any?, b0: Any?): Int {
        return when (kind) {
            // The arguments are swapped, so newer files come first.
            0 -> java.lang.Long.compare((b0 as File).lastModified(), (a0 as File).lastModified())
            1 -> {
                val a = a0 as Entry
                val b = b0 as Entry
                (a as NamedEntry).name.compareTo((b as NamedEntry).name)
            }
            2 -> {
                val a = a0 as Record
                val b = b0 as Record
                val rank = a.rank
                val rank1 = b.rank
                // When every shared position matches, the shorter list sorts first, so 2 pairs
                // against 3 gives -1.
                if (rank == rank1) {
                    val pairs = a.pairs
                    val pairs1 = b.pairs
                    val min = Math.min(pairs.size, pairs1.size)
                    // Same rank: order by the pairs, first by first value, then by second value
                    for (i in 0 until min) {
                        val pair = pairs[i] as ValuePair
                        val pair1 = pairs1[i] as ValuePair
                        val compareFirst = (pair.first as String).compareTo(pair1.first as String)
                        if (compareFirst != 0) return compareFirst
                        val compareSecond = (pair.second as String).compareTo(pair1.second as String)
                        if (compareSecond != 0) return compareSecond
                    }
                    pairs.size - pairs1.size
                } else {
                    (rank - rank1).toInt()
                }
            }
            3 -> {
                val a = a0 as SceneNode
                val b = b0 as SceneNode
                val depth = a.layer.placement.depth
                val depth1 = b.layer.placement.depth
                // Depths compare with Float.compare, and equal depths fall back to order().
                if (depth == depth1) a.order().compareTo(b.order()) else java.lang.Float.compare(depth, depth1)
            }
            // The swapped arguments give names in descending order.
            4 -> (b0 as File).name.compareTo((a0 as File).name)
            5 -> {
                val file = a0 as File
                val file1 = b0 as File
                val name = file.name
                val prefixLength = FileNaming.prefixLength
                // Only the first prefixLength characters count, and a name shorter than that makes
                // substring throw.
                name.substring(0, prefixLength).compareTo(file1.name.substring(0, prefixLength))
            }
            6 -> (Ordering.comparison.invoke(a0, b0) as Number).toInt()
            7 -> {
                // Compares spans, second minus first: (2, 5) has span 3 and (1, 2) has span 1,
                // giving 2, so the wider pair sorts after.
                val a = a0 as ValuePair
                val b = b0 as ValuePair
                ((a.second as Number).toInt() - (a.first as Number).toInt()) -
                    ((b.second as Number).toInt() - (b.first as Number).toInt())
            }
            8 -> {
                val a = a0 as Item
                val b = b0 as Item
                a.position.compareTo(b.position)
            }
            else -> {
                val ah = a0 as ByteArray; val bh = b0 as ByteArray
                // Shorter arrays come first; arrays of equal length compare by their first
                // differing byte as a signed value, so -1 sorts before 1.
                if (ah.size != bh.size) ah.size - bh.size else {
                    for (i in ah.indices) if (ah[i] != bh[i]) return ah[i] - bh[i]
                    0
                }
            }
        }
    }
}
