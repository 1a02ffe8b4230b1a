/*
 * A sortable record of one route with its args bundle and flags. The order it defines compares
 * pinned first, then order, then args, then flagged, and last index.
 */
package app.nav.state;

import android.os.BaseBundle;
import android.os.Bundle;

public final class RouteEntry implements Comparable {
   public final PinSessionState route;
   public final Bundle args;
   public final boolean pinned;
   public final int order;
   public final boolean flagged;
   public final int index;

   public RouteEntry(PinSessionState route, Bundle args, boolean pinned, int order, boolean flagged, int index) {
      this.route = route;
      this.args = args;
      this.pinned = pinned;
      this.order = order;
      this.flagged = flagged;
      this.index = index;
   }

   /**
    * Returns only 1, -1 or the index difference. For example, two unpinned entries with equal
    * order and null args, one flagged, compare with the flagged one greater. Otherwise, entries 5
    * and 3 give 2.
    */
   public final int compareWith(RouteEntry other) {
      boolean otherPinned = other.pinned;
      boolean pinned = this.pinned;
      // A pinned entry is greater than an unpinned one whatever its other fields hold.
      if (pinned && !otherPinned) {
         return 1;
      }
      if (!pinned && otherPinned) {
         return -1;
      }
      int orderDiff = this.order - other.order;
      if (orderDiff > 0) {
         return 1;
      }
      if (orderDiff < 0) {
         return -1;
      }
      BaseBundle otherArgs = other.args;
      BaseBundle args = this.args;
      // A null bundle is smaller than any non-null one, and two null bundles fall through to the
      // flag check.
      if (args != null && otherArgs == null) {
         return 1;
      }
      if (args == null && otherArgs != null) {
         return -1;
      }
      // At this point both bundles are non-null or both are null, so otherArgs.size() cannot be
      // called on null here.
      if (args != null) {
         int sizeDiff = args.size() - otherArgs.size();
         if (sizeDiff > 0) {
            return 1;
         }
         if (sizeDiff < 0) {
            return -1;
         }
      }
      boolean otherFlagged = other.flagged;
      boolean flagged = this.flagged;
      if (flagged && !otherFlagged) {
         return 1;
      }
      if (!flagged && otherFlagged) {
         return -1;
      }
      return this.index - other.index;
   }

   @Override
   public final int compareTo(Object other) {
      return this.compareWith((RouteEntry)other);
   }
}
