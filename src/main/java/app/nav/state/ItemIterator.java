/*
 * Steps through the values of the owner's items sparse array by position, and can remove the
 * element it last returned. Removal detaches that node from its owner and marks its slot as
 * deleted in place.
 */
package app.nav.state;

import java.util.Iterator;
import java.util.NoSuchElementException;

import e8.KMutableIterator;
import r.Placeholders;
import r.SparseArrayCompat;

public final class ItemIterator implements Iterator, KMutableIterator {
   /**
    * Position of the last value returned. It starts at -1, so the first next() reads position 0.
    */
   public int index;
   /**
    * Set by next() and cleared by remove(), so each element can be removed at most once.
    */
   public boolean canRemove;
   public final LoadLargeViewsContinuation owner;

   public ItemIterator(LoadLargeViewsContinuation owner) {
      this.owner = owner;
      this.index = -1;
   }

   @Override
   public final boolean hasNext() {
      // With 3 items the loop runs while index is -1, 0 or 1, so it returns 3 values.
      return this.index + 1 < this.owner.items.size();
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         this.canRemove = true;
         SparseArrayCompat items = this.owner.items;
         int next = this.index + 1;
         this.index = next;
         return items.valueAt(next);
      } else {
         throw new NoSuchElementException();
      }
   }

   @Override
   public final void remove() {
      if (this.canRemove) {
         SparseArrayCompat items = this.owner.items;
         int index = this.index;
         PinSessionState node = (PinSessionState)items.valueAt(index);
         // The removed node's owner link is cleared before its slot is marked deleted.
         node.owner = null;
         // the slot is only marked as deleted; the array is compacted later
         Object value = items.values[index];
         Object deleted = Placeholders.PLACEHOLDER;
         // When the slot already holds the placeholder it is left as is, and garbage is not set
         // again.
         if (value != deleted) {
            items.values[index] = deleted;
            items.garbage = true;
         }

         // The cursor steps back one place, so the next hasNext and next calls look at the removed
         // position again.
         --this.index;
         this.canRemove = false;
      } else {
         // Thrown when remove() comes before next(), or comes twice in a row.
         throw new IllegalStateException("You must call next() before you can remove an element");
      }
   }
}
