/*
 * A mutable titled list: an empty items list plus a nullable title.
 */
package app.nav.state;

import java.util.ArrayList;

public final class TitledItems {
   public final ArrayList items = new ArrayList();
   public String title;
}
