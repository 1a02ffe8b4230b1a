/*
 * Value type pairing a route's UI state with its click and long-click actions. It compares, hashes
 * and prints all three fields.
 */
package app.route;

import app.arrivals.RouteUiState;

public final class RouteItem {
   public final RouteUiState routeUiState;
   public final ActionRunner onClicked;
   public final ActionRunner onLongClicked;

   public RouteItem(RouteUiState routeUiState, ActionRunner onClicked, ActionRunner onLongClicked) {
      this.routeUiState = routeUiState;
      this.onClicked = onClicked;
      this.onLongClicked = onLongClicked;
   }

   @Override
   public final boolean equals(Object other) {
      // All three fields are compared with equals, so actions that are distinct but equal objects
      // still count as equal.
      if (this == other) {
         return true;
      } else if (!(other instanceof RouteItem)) {
         return false;
      } else {
         RouteItem item = (RouteItem)other;
         if (!this.routeUiState.equals(item.routeUiState)) {
            return false;
         } else if (!this.onClicked.equals(item.onClicked)) {
            return false;
         } else {
            return this.onLongClicked.equals(item.onLongClicked);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.routeUiState.hashCode();
      // Combines the hashes the usual 31-multiplier way. Hashes 1, 2 and 3 give (2 + 1*31)*31 + 3
      // = 1026.
      return (this.onClicked.hashCode() + hash * 31) * 31 + this.onLongClicked.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Route(routeUiState=");
      builder.append(this.routeUiState);
      builder.append(", onClicked=");
      builder.append(this.onClicked);
      builder.append(", onLongClicked=");
      builder.append(this.onLongClicked);
      builder.append(')');
      return builder.toString();
   }
}
