/*
 * Holds state for CommonFunctions.loadRoutes across re-entry: a map plus route and stop lists.
 * invokeSuspend saves its argument in loadResult, sets the sign bit of loadLabel and calls
 * loadRoutes with nulls and itself.
 */
package app.transit;

import app.common.CommonFunctions;

import java.util.ArrayList;
import java.util.Map;

public final class RouteLoadContinuation extends W7.c_2 {
    public Map loadedMap;
    public ArrayList loadedRoutes;
    public ArrayList loadedStops;
    public Object loadResult;
    public int loadLabel;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.loadResult = obj;
        this.loadLabel |= Integer.MIN_VALUE;
        return CommonFunctions.loadRoutes(null, null, null, this);
    }

    public RouteLoadContinuation(U7.d_2 completion) {
        super(completion);
    }
}
