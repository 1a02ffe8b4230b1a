/*
 * One function class where kind chooses the result: 0 returns a StopGroup's route name, 1 returns
 * the constant "c", and any other kind returns an AvailableCity's city id.
 */
package app.stops;

import app.cities.AvailableCity;

import functions.Lambda1;

public final class SelectorFunction implements Lambda1 {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0:
                return ((StopGroup) p).routeName;
            case 1:
                return "c";
            default:
                return ((AvailableCity) p).cityId;
        }
    }
}
