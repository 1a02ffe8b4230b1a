/*
 * An immutable set of fourteen colors, each stored as a packed long, with value semantics. equals
 * compares every field with ColorValue.areEqual, hashCode folds all fourteen into one int with
 * multiplier 31, and toString prints each field by name through the color formatter. The
 * constructor and all three methods go through the fields in one order, so a field that is added
 * or removed has to be handled in all four places.
 */
package app.theme;

import base.UnsignedLong;

import datahelpers.DataClassSupport;

import graphics.ColorValue;

public final class AppColorScheme {

    /**
     * Each field holds one packed color as produced by GraphicsUtils.color or taken from a
     * ColorValue constant.
     */
    public final long city1;

    public final long onCity1;

    public final long city2;

    public final long onCity2;

    public final long transportBusContainer;

    public final long transportBusOnContainer;

    public final long transportRouteTaxiContainer;

    public final long transportRouteTaxiOnContainer;

    public final long transportTrolleyContainer;

    public final long transportTrolleyOnContainer;

    public final long arrivalAlmostHereContainer;

    public final long arrivalAlmostHereOnContainer;

    public final long arrivalJustLeftContainer;

    public final long arrivalJustLeftOnContainer;

    /**
     * All fourteen parameters are longs, so two colors passed in swapped order still compile;
     * callers must keep this exact order.
     */
    public AppColorScheme(
            long city1,
            long onCity1,
            long city2,
            long onCity2,
            long transportBusContainer,
            long transportBusOnContainer,
            long transportRouteTaxiContainer,
            long transportRouteTaxiOnContainer,
            long transportTrolleyContainer,
            long transportTrolleyOnContainer,
            long arrivalAlmostHereContainer,
            long arrivalAlmostHereOnContainer,
            long arrivalJustLeftContainer,
            long arrivalJustLeftOnContainer) {
        this.city1 = city1;
        this.onCity1 = onCity1;
        this.city2 = city2;
        this.onCity2 = onCity2;
        this.transportBusContainer = transportBusContainer;
        this.transportBusOnContainer = transportBusOnContainer;
        this.transportRouteTaxiContainer = transportRouteTaxiContainer;
        this.transportRouteTaxiOnContainer = transportRouteTaxiOnContainer;
        this.transportTrolleyContainer = transportTrolleyContainer;
        this.transportTrolleyOnContainer = transportTrolleyOnContainer;
        this.arrivalAlmostHereContainer = arrivalAlmostHereContainer;
        this.arrivalAlmostHereOnContainer = arrivalAlmostHereOnContainer;
        this.arrivalJustLeftContainer = arrivalJustLeftContainer;
        this.arrivalJustLeftOnContainer = arrivalJustLeftOnContainer;
    }

    @java.lang.Override
    public final boolean equals(java.lang.Object o) {
        if (this == o) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof AppColorScheme)) return false;
        AppColorScheme that = (AppColorScheme) o;
        // Fields are compared in declaration order, and the chain stops at the first pair that
        // differs.
        return ColorValue.areEqual(city1, that.city1) &&
                ColorValue.areEqual(onCity1, that.onCity1) &&
                ColorValue.areEqual(city2, that.city2) &&
                ColorValue.areEqual(onCity2, that.onCity2) &&
                ColorValue.areEqual(transportBusContainer, that.transportBusContainer) &&
                ColorValue.areEqual(transportBusOnContainer, that.transportBusOnContainer) &&
                ColorValue.areEqual(transportRouteTaxiContainer, that.transportRouteTaxiContainer) &&
                ColorValue.areEqual(transportRouteTaxiOnContainer, that.transportRouteTaxiOnContainer) &&
                ColorValue.areEqual(transportTrolleyContainer, that.transportTrolleyContainer) &&
                ColorValue.areEqual(transportTrolleyOnContainer, that.transportTrolleyOnContainer) &&
                ColorValue.areEqual(arrivalAlmostHereContainer, that.arrivalAlmostHereContainer) &&
                ColorValue.areEqual(arrivalAlmostHereOnContainer, that.arrivalAlmostHereOnContainer) &&
                ColorValue.areEqual(arrivalJustLeftContainer, that.arrivalJustLeftContainer) &&
                ColorValue.areEqual(arrivalJustLeftOnContainer, that.arrivalJustLeftOnContainer);
    }

    @java.lang.Override
    public final int hashCode() {
        int typeId = ColorValue.TYPE_ID;
        // city1 seeds the hash and is multiplied by 31 before the next field is mixed in.
        int result = UnsignedLong.hashCodeOf(city1) * 31;
        // Each of the twelve middle fields is combined with the running result through hashWith
        // with multiplier 31; the order of these calls affects the value, so reordering them
        // changes every hash.
        result = DataClassSupport.hashWith(result, 31, onCity1);
        result = DataClassSupport.hashWith(result, 31, city2);
        result = DataClassSupport.hashWith(result, 31, onCity2);
        result = DataClassSupport.hashWith(result, 31, transportBusContainer);
        result = DataClassSupport.hashWith(result, 31, transportBusOnContainer);
        result = DataClassSupport.hashWith(result, 31, transportRouteTaxiContainer);
        result = DataClassSupport.hashWith(result, 31, transportRouteTaxiOnContainer);
        result = DataClassSupport.hashWith(result, 31, transportTrolleyContainer);
        result = DataClassSupport.hashWith(result, 31, transportTrolleyOnContainer);
        result = DataClassSupport.hashWith(result, 31, arrivalAlmostHereContainer);
        result = DataClassSupport.hashWith(result, 31, arrivalAlmostHereOnContainer);
        result = DataClassSupport.hashWith(result, 31, arrivalJustLeftContainer);
        // The last field's hash is added with no further multiplication, which closes the fold.
        return UnsignedLong.hashCodeOf(arrivalJustLeftOnContainer) + result;
    }

    @java.lang.Override
    public final java.lang.String toString() {
        // The builder opens with the first label; each appendColorField call then writes one
        // field's formatted color and the next field's label, so each value is paired with the
        // label set up by the call before it.
        StringBuilder builder = new StringBuilder("AppColorScheme(city1=");
        DataClassSupport.appendColorField(city1, ", onCity1=", builder);
        DataClassSupport.appendColorField(onCity1, ", city2=", builder);
        DataClassSupport.appendColorField(city2, ", onCity2=", builder);
        DataClassSupport.appendColorField(onCity2, ", transportBusContainer=", builder);
        DataClassSupport.appendColorField(transportBusContainer, ", transportBusOnContainer=", builder);
        DataClassSupport.appendColorField(transportBusOnContainer, ", transportRouteTaxiContainer=", builder);
        DataClassSupport.appendColorField(transportRouteTaxiContainer, ", transportRouteTaxiOnContainer=", builder);
        DataClassSupport.appendColorField(transportRouteTaxiOnContainer, ", transportTrolleyContainer=", builder);
        DataClassSupport.appendColorField(transportTrolleyContainer, ", transportTrolleyOnContainer=", builder);
        DataClassSupport.appendColorField(transportTrolleyOnContainer, ", arrivalAlmostHereContainer=", builder);
        DataClassSupport.appendColorField(arrivalAlmostHereContainer, ", arrivalAlmostHereOnContainer=", builder);
        DataClassSupport.appendColorField(arrivalAlmostHereOnContainer, ", arrivalJustLeftContainer=", builder);
        DataClassSupport.appendColorField(arrivalJustLeftContainer, ", arrivalJustLeftOnContainer=", builder);
        // The last field has no label after it, so it is formatted directly with
        // ColorValue.describe and the closing parenthesis is added, giving text of the form
        // AppColorScheme(city1=..., arrivalJustLeftOnContainer=...).
        return builder.append((Object) ColorValue.describe(arrivalJustLeftOnContainer)).append(')').toString();
    }
}
