/*
 * Abstract base holding one d8.Function0, set once by the constructor and exposed as spec.
 */
package app.arrivals;

public abstract class ItemModel {
    public final d8.Function0 spec;

    public ItemModel(d8.Function0 supplier) {
        this.spec = supplier;
    }
}
