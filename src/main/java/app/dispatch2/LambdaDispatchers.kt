/*
 * Runs one of three bodies, picked by kind, on the captured value and the call's argument. Kind 2
 * runs the captured controller's invoker and returns a CallbackHolder for the lifecycle owner.
 * Kind 3 walks a map from section kind to section state and adds each section's items to a
 * LazyListScope. Kind 15 uses only its captured object, and any other kind throws.
 */
package app.dispatch2

import androidx.compose.foundation.lazy.LazyListScope
import bridge.n
import app.common.Invoker
import app.flow.PrimaryKey
import app.flow.SecondaryKey
import app.flow.ValueBox
import app.lifecycle.LifecycleOwnerWrapper
import app.screen.ScreenController
import app.transit.CallbackHolder
import app.transit.Section
import app.transit.SectionKind
import app.transit.TransitScreens
import app.transit.TransitSlots
import app.translate.ui.TransitScreenLambda

/**
 * One function object that runs one of several lambda bodies, chosen by [kind], on the value it
 * captured: the app roles of the R8-merged app/dispatch2/LambdaDispatcher.kt that the screens in
 * the build use, moved here under the name their callers use: 2 the My tab's start and stop, 3 its
 * list of sections, 15 the search field's focus.
 */
class LambdaDispatcher(val captured: Any?, val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      2 -> {
        p1 as LifecycleOwnerWrapper
        val action = captured as ScreenController
        (action.kind as Invoker).invoke()
        // The invoker runs before the holder is made, so every call of this body runs it again.
        return CallbackHolder(p1, action, 0)
      }
      3 -> {
        val scope = p1 as LazyListScope
        // Sections are added in the map's iteration order, so that order is the order on screen.
        for (entry in (captured as Map<*, *>).entries) {
          val value = entry.value
          // A key-only section is drawn as a header followed by five spacer items. The padding of
          // the spacers depends on the section kind's ordinal.
          if (value is SecondaryKey || value is PrimaryKey) {
            // The string built from the ordinal, such as "section_2" for ordinal 2, is the same
            // one the loaded branch builds for that kind, and the map holds each kind only once.
            scope.n("section_${(entry.key as SectionKind).ordinal}", "a", e0.a_2(-1106475559, TransitScreenLambda(entry, 1), true))
            // The padding is chosen per item: ordinals 0 and 4 get contentPadding, 1 and 3 get
            // topPadding4, and 2 gets topPadding8. An ordinal above 4 throws, so a new section
            // kind needs a branch here.
            kotlin.repeat(5) {
              when ((entry.key as SectionKind).ordinal) {
                0 -> A.B_2.q(scope, null, TransitSlots.contentPadding, 3)
                1 -> A.B_2.q(scope, null, TransitSlots.topPadding4, 3)
                2 -> A.B_2.q(scope, null, TransitSlots.topPadding8, 3)
                3 -> A.B_2.q(scope, null, TransitSlots.topPadding4, 3)
                4 -> A.B_2.q(scope, null, TransitSlots.contentPadding, 3)
                else -> throw NoWhenBranchMatchedException()
              }
            }
          } else if (value !is ValueBox) {
            // Map values other than SecondaryKey, PrimaryKey or ValueBox are not expected and
            // abort list building.
            throw NoWhenBranchMatchedException()
          } else {
            val sectionKind = entry.key as SectionKind
            // A payload other than a Section inside the box throws ClassCastException.
            val section = value.value as Section
            // A loaded section with no subsections adds nothing, not even its header.
            if (section.subsections.isNotEmpty()) {
              scope.n("section_${sectionKind.ordinal}", "a", e0.a_2(-3286896, TransitScreenLambda(sectionKind, 2), true))
              for (subsection in section.subsections) {
                // A subsection with no id gets no title item, but its items, filter items and
                // toggle are still added.
                val subsectionId = subsection.subsectionId
                if (subsectionId != null) {
                  scope.n("section_${sectionKind.ordinal}_sub_${subsectionId}", "b", e0.a_2(-1768952471, TransitScreenLambda(subsection, 3), true))
                }
                val number = subsection.subsectionId
                val hasNumber = number != null
                val ml = subsection.moreLess
                val hasMore = ml != null
                // The same two flags go to both addSectionItems calls, except that the filter rows
                // always get false for having more.
                TransitScreens.addSectionItems(scope, subsection.items, hasNumber, hasMore)
                if (ml != null) {
                  // Subsections without an id share -1 in the expand item's key. The key is
                  // therefore unique only when at most one such subsection has a moreLess.
                  val num = number ?: -1
                  // The filter items are listed only while collapsed, and the expand toggle
                  // follows them either way.
                  if (!ml.isExpanded()) {
                    TransitScreens.addSectionItems(scope, ml.filterItems, hasNumber, false)
                  }
                  // For id 7 in the kind with ordinal 1 this gives "section_1_sub_7_expand"; with
                  // no id it gives "section_1_sub_-1_expand".
                  scope.n("section_${sectionKind.ordinal}_sub_${num}_expand", "f", e0.a_2(-372951612, TransitScreenLambda(ml, 4), true))
                }
              }
            }
          }
        }
        return Unit
      }
      // The search field's focus, asked for once its first composition is done.
      15 -> {
        // The argument is only cast, never read; a non-null value that is not a Throwable throws
        // ClassCastException.
        p1 as Throwable?
        (captured as n0.n_2).b()
        return Unit
      }
      else -> throw IllegalArgumentException("LambdaDispatcher kind $kind")
    }
  }
}
