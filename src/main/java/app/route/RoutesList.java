/*
 * Value type for two route lists, pinned and all. equals and hashCode go by list contents, so
 * lists holding equal items compare equal.
 */
package app.route;

import java.util.ArrayList;

public final class RoutesList {
   public final ArrayList pinnedRoutes;
   public final ArrayList allRoutes;

   public RoutesList(ArrayList pinnedRoutes, ArrayList allRoutes) {
      this.pinnedRoutes = pinnedRoutes;
      this.allRoutes = allRoutes;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoutesList)) {
         return false;
      } else {
         RoutesList list = (RoutesList)other;
         // The pinned lists are compared first, and allRoutes is checked only when they match.
         if (!this.pinnedRoutes.equals(list.pinnedRoutes)) {
            return false;
         } else {
            return this.allRoutes.equals(list.allRoutes);
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.pinnedRoutes.hashCode();
      // Lists with hashes 2 and 5 give 2*31 + 5 = 67.
      return hash * 31 + this.allRoutes.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("RoutesList(pinnedRoutes=");
      builder.append(this.pinnedRoutes);
      builder.append(", allRoutes=");
      builder.append(this.allRoutes);
      builder.append(')');
      return builder.toString();
   }
}
