// Bridge: Kotlin's KMutableProperty0 under a minified name (the members code calls: get, set).
package k8;

public interface f_2 {
    Object get();

    void set(Object value);
}
