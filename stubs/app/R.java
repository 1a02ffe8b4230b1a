// Bridge: the app's R (com.cyribex.p.barbuses.R) under the package name the city screens import
// it by (app.R), with the strings they read through it.
package app;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int placeName_brest = com.cyribex.p.barbuses.R.string.placeName_brest;
        public static final int placeName_baranavicy = com.cyribex.p.barbuses.R.string.placeName_baranavicy;
        public static final int choose_route_title = com.cyribex.p.barbuses.R.string.choose_route_title;
        public static final int choose_route_prompt = com.cyribex.p.barbuses.R.string.choose_route_prompt;
    }
}
