/*
 * Finds, by depth-first search, the first xl element in a tree of C5_2 elements whose t equals a
 * given string. Each container type exposes its children differently: some return
 * child-and-resolver pairs, which switch the resolver for that subtree, while others give plain
 * children that inherit the current resolver. The search stops at the first match, so the order of
 * children decides which of several equal matches wins.
 */
package app.video

import C7.h_2
import L7.A9
import L7.C5_2
import L7.Hh
import L7.M6_2
import L7.M9
import L7.bh
import L7.ld
import L7.q7_2
import L7.xl
import o6.H
import o6.k
import o6.l
import o6.m

/**
 * The search lives in the companion object and reads nothing from videoViews, so it can run
 * without an instance.
 */
class VideoSourceFinder(
    val videoViews: VideoViews,
) {

    companion object {

        /**
         * Recursively searches the given [div] and its children for an [xl] element
         * whose `t` equals [url], and returns the first one found.
         *
         * Children that come with their own resolver are searched with that resolver,
         * all other children with [expressionResolver].
         *
         * @param div the current element to inspect.
         * @param url the value compared with the element's `t`.
         * @param expressionResolver the resolver used for [div].
         * @return the matching [xl], or null if none is found.
         */
        @JvmStatic
        fun findVideoSource(
            div: C5_2,
            url: String,
            expressionResolver: h_2,
        ): xl? {
            // An xl is treated as a leaf: a mismatch returns null instead of looking further
            // inside it.
            if (div is xl) {
                return div.takeIf { it.t == url }
            }

            if (div is A9) {
                // For example, if the first child's subtree has no match, the loop moves on to the
                // second child and uses the resolver paired with that child.
                for (childOfContext in div.l(expressionResolver)) {
                    val source = findVideoSource(
                        div = childOfContext.a.d(),
                        url = url,
                        expressionResolver = childOfContext.b,
                    )

                    if (source != null) {
                        return source
                    }
                }

                // A container whose children all fail yields null without trying the later type
                // checks.
                return null
            }

            if (div is M6_2) {
                for (childOfContext in div.k(expressionResolver)) {
                    val source = findVideoSource(
                        div = childOfContext.a.d(),
                        url = url,
                        expressionResolver = childOfContext.b,
                    )

                    if (source != null) {
                        return source
                    }
                }

                return null
            }

            if (div is M9) {
                // Children of M9 and Hh are searched with the caller's resolver, since these paths
                // carry no resolver of their own.
                for (child in div.H()) {
                    val source = findVideoSource(
                        div = child.d(),
                        url = url,
                        expressionResolver = expressionResolver,
                    )

                    if (source != null) {
                        return source
                    }
                }

                return null
            }

            if (div is ld) {
                for (childOfContext in div.m(expressionResolver)) {
                    val source = findVideoSource(
                        div = childOfContext.a.d(),
                        url = url,
                        expressionResolver = childOfContext.b,
                    )

                    if (source != null) {
                        return source
                    }
                }

                return null
            }

            if (div is Hh) {
                for (item in div.q) {
                    val source = findVideoSource(
                        div = item.a.d(),
                        url = url,
                        expressionResolver = expressionResolver,
                    )

                    if (source != null) {
                        return source
                    }
                }

                return null
            }

            if (div is q7_2) {
                // A null q list is treated as having no thumbnails.
                div.q?.let { thumbnails ->
                    for (thumbnail in thumbnails) {
                        val source = findVideoSource(
                            div = thumbnail.d(),
                            url = url,
                            expressionResolver = expressionResolver,
                        )

                        if (source != null) {
                            return source
                        }
                    }
                }

                return null
            }

            if (div is bh) {
                for (pager in div.y) {
                    // Pagers whose c, or whose d() result, is null are skipped rather than ending
                    // the search.
                    val source = pager.c?.d()?.let { pagerChild ->
                        findVideoSource(
                            div = pagerChild,
                            url = url,
                            expressionResolver = expressionResolver,
                        )
                    }

                    if (source != null) {
                        return source
                    }
                }

                return null
            }

            // Any other element type, including ones with children not listed above, yields null.
            return null
        }
    }
}
