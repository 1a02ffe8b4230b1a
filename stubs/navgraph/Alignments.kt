// Bridge: Navigation's NavGraph.findStartDestination under an invented name (its id, as a
// app.nav.state.Destination).
package navgraph

import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.nav.state.Destination

object Alignments {
    @JvmStatic
    fun findStartDestination(graph: NavGraph) = Destination(graph.findStartDestination().id)
}
