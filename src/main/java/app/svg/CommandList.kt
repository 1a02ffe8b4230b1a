/*
 * Keeps one mutable list, items, that serves several roles. It can be a list of binders kept
 * ordered by key kind, each of which binds or unbinds views for a matching payload. It can be a
 * sequence of path nodes appended by the add methods. It can also be a set of Command entries
 * looked up by name and argument matcher. The mode picks the starting list and how toString
 * renders it. Most methods use items!!, so the list must exist, either passed in or created by
 * mode 2 or 3, before they are called.
 */
package app.svg

import android.view.View
import binding.Payload
import checks.ArgumentMatcher
import com.yandex.mobile.ads.impl.hy1
import evaluation.EvaluationContext
import functions.Command
import functions.FunctionException
import functions.FunctionNotFoundException
import functions.FunctionProvider
import functions.MatchResult
import pathnodes.ArcNode
import pathnodes.CloseNode
import pathnodes.CubicNode
import pathnodes.HorizontalNode
import pathnodes.LineToNode
import pathnodes.MoveToNode
import pathnodes.PointNode
import pathnodes.QuadNode
import pathnodes.RectNode
import pathnodes.RelativeHorizontalNode
import pathnodes.RelativeVerticalNode
import pathnodes.VerticalNode
import app.layout2.DivViewGroup

class CommandList private constructor(val mode: Int, data: ArrayList<Any>?) : FunctionProvider {

    /**
     * Null until it is supplied, created by mode 2 or 3, or made lazily by insertSorted or addAll.
     */
    var items: ArrayList<Any>? = data

    /**
     * Same as the primary constructor, with the arguments swapped so it can be called with the
     * list first.
     */
    constructor(data: ArrayList<Any>?, mode: Int) : this(mode, data)

    // Modes 2 and 3 start with an empty list, every other mode with none.
    constructor(mode: Int) : this(
        mode,
        when (mode) {
            2 -> ArrayList()
            3 -> ArrayList(32)
            else -> null
        },
    )

    /**
     * Inserts before the first entry whose kind is strictly greater, so entries with equal kinds
     * keep their insertion order. For example, with kinds [1, 3, 3], inserting 2 lands at index 1,
     * and inserting 3 is appended after both existing 3s.
     */
    fun insertSorted(binder: ViewBinder) {
        if (items == null) {
            items = ArrayList()
        }
        for (i in items!!.indices) {
            val other = items!![i] as ViewBinder
            if (other.key.kind > binder.key.kind) {
                items!!.add(i, binder)
                return
            }
        }
        items!!.add(binder)
    }

    /**
     * Each entry goes through insertSorted, so the result stays ordered by kind even if the other
     * list was not. The size hint only applies when this list has not been created yet.
     */
    fun addAll(other: CommandList) {
        if (other.items == null) return
        if (items == null) {
            items = ArrayList(other.items!!.size)
        }
        for (binder in other.items!!) {
            insertSorted(binder as ViewBinder)
        }
    }

    /**
     * Handlers run in list order, and only those whose matches(payload) is true bind the view.
     */
    fun bind(group: DivViewGroup, context: EvaluationContext, view: View, payload: Payload) {
        if (!hasData(payload)) return
        @Suppress("UNCHECKED_CAST")
        val collected = items as ArrayList<hy1>
        for (handler in collected) {
            if (handler.matches(payload)) handler.bindView(group, context, view, payload)
        }
    }

    /**
     * Every add method throws if items is null, so these need a list that already exists.
     */
    fun addClose() { items!!.add(CloseNode) }
    fun addCubic(f: Float, f1: Float, f2: Float, f3: Float, f4: Float, f5: Float) { items!!.add(CubicNode(f, f1, f2, f3, f4, f5)) }
    fun addArc(f: Float, f1: Float, f2: Float, f3: Float, f4: Float, f5: Float) { items!!.add(ArcNode(f, f1, f2, f3, f4, f5)) }
    fun addHorizontal(f: Float) { items!!.add(HorizontalNode(f)) }
    fun addVertical(f: Float) { items!!.add(VerticalNode(f)) }
    fun addLineTo(f: Float, f1: Float) { items!!.add(LineToNode(f, f1)) }
    fun addMoveTo(f: Float, f1: Float) { items!!.add(MoveToNode(f, f1)) }
    fun addPoint(f: Float, f1: Float) { items!!.add(PointNode(f, f1)) }
    fun addQuad(f: Float, f1: Float, f2: Float, f3: Float) { items!!.add(QuadNode(f, f1, f2, f3)) }
    fun addRect(f: Float, f1: Float, f2: Float, f3: Float) { items!!.add(RectNode(f, f1, f2, f3)) }
    fun addRelativeHorizontal(f: Float) { items!!.add(RelativeHorizontalNode(f)) }
    fun addRelativeVertical(f: Float) { items!!.add(RelativeVerticalNode(f)) }

    /**
     * Collects every entry with this name for which the matcher returns MatchResult.MATCH. No hit
     * gives null, one hit returns that entry, and two or more throw a FunctionException that names
     * the first.
     */
    fun findFunction(name: String, matcher: (Command) -> Any?): Command? {
        @Suppress("UNCHECKED_CAST")
        val list = items as List<Command>
        val found = ArrayList<Any>()
        for (u in list) {
            if (u.name == name && matcher(u) == MatchResult.MATCH) found.add(u)
        }
        return when (found.size) {
            0 -> null
            1 -> found[0] as Command
            else -> throw FunctionException("Function ${found[0]} declared multiple times.", null)
        }
    }

    /**
     * The matcher built with 10 is tried only when the one built with 9 finds nothing. If neither
     * finds a match, FunctionNotFoundException is thrown.
     */
    override fun resolveFunctionPrimary(name: String, args: ArrayList<Any>): Command =
        findFunction(name, ArgumentMatcher(args, 9))
            ?: findFunction(name, ArgumentMatcher(args, 10))
            ?: throw FunctionNotFoundException(name, args)

    /**
     * Same fallback order as resolveFunctionPrimary, but with matchers built from 7 and then 8.
     */
    override fun resolveFunctionSecondary(name: String, args: ArrayList<Any>): Command =
        findFunction(name, ArgumentMatcher(args, 7))
            ?: findFunction(name, ArgumentMatcher(args, 8))
            ?: throw FunctionNotFoundException(name, args)

    /**
     * True only when the payload has a non-null, non-empty set of entries and this list is
     * non-empty. A null items list throws here instead of returning false.
     */
    fun hasData(payload: Payload): Boolean {
        val collected = payload.entries() as Collection<*>?
        return !collected.isNullOrEmpty() && items!!.isNotEmpty()
    }

    /**
     * Mirrors bind: the same guard and match check, but calling unbindView.
     */
    fun unbind(group: DivViewGroup, context: EvaluationContext, view: View, payload: Payload) {
        if (!hasData(payload)) return
        @Suppress("UNCHECKED_CAST")
        val collected = items as ArrayList<hy1>
        for (handler in collected) {
            if (handler.matches(payload)) handler.unbindView(group, context, view, payload)
        }
    }

    /**
     * Mode 0 prints each item followed by a newline, or an empty string when there is no list.
     * Other modes fall back to the default object text.
     */
    override fun toString(): String {
        return when (mode) {
            0 -> {
                if (items == null) return ""
                val builder = StringBuilder()
                for (binder in items!!) {
                    builder.append(binder.toString())
                    builder.append('\n')
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }
}
