// Bridge: navigation's NavDestination under a minified name, as compiled code reads it after a
// cast: h its route.
package S1;

public final class t_2 {
    public final String h;

    public t_2(androidx.navigation.NavDestination destination) {
        this.h = destination.getRoute();
    }
}
