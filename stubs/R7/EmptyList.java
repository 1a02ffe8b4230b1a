// Bridge: Kotlin's EmptyList (internal to the standard library) under an invented name: an empty
// read-only list, INSTANCE.
package R7;

public final class EmptyList extends java.util.AbstractList<Object> implements java.util.RandomAccess {
    /**
     * Unlike Kotlin's EmptyList, this list is not Serializable.
     */
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {}

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
