// Bridge: an R8-outlined StringBuilder step (append an int and a char, then toString) under an
// invented name.
package strings;

public final class RouteIdTable {
    private RouteIdTable() {}

    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
