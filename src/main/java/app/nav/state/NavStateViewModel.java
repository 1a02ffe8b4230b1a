/*
 * A view model that keeps a ViewModelStore per string key in insertion order. Clearing it clears
 * every stored store before emptying the map. toString lists the keys in that same order.
 */
package app.nav.state;

import L1.ViewModel;
import L1.ViewModelStore;
import app.ui.lifecycle.ViewModelFactory;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavStateViewModel extends ViewModel {
   /**
    * A shared static factory, built with the argument 4.
    */
   public static final ViewModelFactory pool = new ViewModelFactory(4);
   public final LinkedHashMap stores = new LinkedHashMap();

   @Override
   public final void onCleared() {
      LinkedHashMap stores = this.stores;
      Iterator iterator = stores.values().iterator();

      // Each store is cleared first, so entries dropped by the later map clear have already
      // released their view models.
      while(iterator.hasNext()) {
         ((ViewModelStore)iterator.next()).clear();
      }

      stores.clear();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("NavControllerViewModel{");
      builder.append(Integer.toHexString(System.identityHashCode(this)));
      builder.append("} ViewModelStores (");
      Iterator iterator = this.stores.keySet().iterator();

      // The separator is added only when more keys follow. Keys a and b give "(a, b)", and no keys
      // give "()".
      while(iterator.hasNext()) {
         builder.append((String)iterator.next());
         if (iterator.hasNext()) {
            builder.append(", ");
         }
      }

      builder.append(')');
      return builder.toString();
   }
}
