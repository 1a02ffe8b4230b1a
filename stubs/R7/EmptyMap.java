// Bridge: Kotlin's EmptyMap (internal to the standard library) under an invented name: an empty
// read-only map, INSTANCE.
package R7;

public final class EmptyMap extends java.util.AbstractMap<Object, Object> {
    /**
     * Unlike Kotlin's EmptyMap, this map is not Serializable.
     */
    public static final EmptyMap INSTANCE = new EmptyMap();

    private EmptyMap() {}

    @Override
    public java.util.Set<java.util.Map.Entry<Object, Object>> entrySet() {
        return java.util.Collections.emptySet();
    }
}
